/*
 * A named entry with content text and an int choice flag, isCoose, which keeps that spelling in
 * its accessors.
 */
package com.willy.app.newmodel;

public class titleModel {

    private String content;
    /**
     * An int rather than a boolean; it defaults to 0.
     */
    private int isCoose;
    private String name;

    public titleModel() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsCoose() {
        return isCoose;
    }

    public void setIsCoose(int isCoose) {
        this.isCoose = isCoose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
