/*
 * Holds one saved search word, the element type of SaveSearchHistory's list.
 */
package com.willy.app.ui.search;

public class History {

    private String name;

    public History() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
