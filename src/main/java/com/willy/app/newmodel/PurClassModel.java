/*
 * A class-name entry with a selection flag, typically used in a choosable list.
 */
package com.willy.app.newmodel;

public class PurClassModel {

    private String className;
    /**
     * choose starts false and stays false after either constructor until setChoose is called.
     */
    private boolean choose;

    public PurClassModel() {
    }

    public PurClassModel(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
