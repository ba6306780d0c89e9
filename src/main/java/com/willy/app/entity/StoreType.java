/*
 * Mutable record of a string id, a className and a selector flag. selector starts false and both
 * strings start null, and the setters can change any of them freely.
 */
package com.willy.app.entity;

public class StoreType {

    private String id;
    private String className;
    private boolean selector;

    public StoreType() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
