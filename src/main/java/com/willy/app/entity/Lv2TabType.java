/*
 * Pairs a String id with a class name; both stay null until set, and the bean checks neither.
 */
package com.willy.app.entity;

public class Lv2TabType {

    private String id;
    private String className;

    public Lv2TabType() {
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
}
