/*
 * Pairs a spec value string with an int checkNow. They start as null and 0 and change only through
 * the setters.
 */
package com.willy.app.entity;

public class NewSpec {

    private int checkNow;
    private String value;

    public NewSpec() {
    }

    public int getCheckNow() {
        return checkNow;
    }

    public void setCheckNow(int checkNow) {
        this.checkNow = checkNow;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
