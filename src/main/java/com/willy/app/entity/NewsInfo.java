/*
 * Wraps a single title string in a bean; the title is null until it is set.
 */
package com.willy.app.entity;

public class NewsInfo {

    private String title;

    public NewsInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
