/*
 * Pairs an int type with a data string in a mutable bean. The code gives no meaning to any
 * particular type value.
 */
package com.willy.app.entity;

public class PushGo {

    private String data;
    private int type;

    public PushGo() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
