/*
 * Mutable pair of an int drawable and a text string; drawable stays 0 and text stays null until
 * they are set.
 */
package com.willy.app.entity;

public class ShareIcon {

    private int drawable;
    private String text;

    public ShareIcon() {
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
