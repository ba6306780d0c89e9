/*
 * Mutable holder pairing a className string with a selector flag; a new instance has a null
 * className and selector false until the setters run.
 */
package com.willy.app.entity;

public class SellerTab {

    private String className;
    private boolean selector;

    public SellerTab() {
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
