/*
 * Wraps a single content string in a bean; it stays null until setContent is called.
 */
package com.willy.app.entity;

public class Reason {

    private String content;

    public Reason() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
