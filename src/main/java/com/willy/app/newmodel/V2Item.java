/*
 * A single int id wrapper, defaulting to 0.
 */
package com.willy.app.newmodel;

public class V2Item {

    private int id;

    public V2Item() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
