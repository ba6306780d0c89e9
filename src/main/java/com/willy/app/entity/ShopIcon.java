/*
 * Holds an int drawableId and an imgUrl string, either or both. Each constructor sets only what it
 * takes, so an id left out stays 0 and a URL left out stays null.
 */
package com.willy.app.entity;

public class ShopIcon {

    private int drawableId;
    private String imgUrl;

    public ShopIcon() {
    }

    public ShopIcon(int drawableId) {
        this.drawableId = drawableId;
    }

    public ShopIcon(String imgUrl, int drawableId) {
        this.imgUrl = imgUrl;
        this.drawableId = drawableId;
    }

    public ShopIcon(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
