/*
 * Holds a single image address String, imgUrl, and nothing else.
 */
package com.willy.app.entity;

public class Banner {

    private String imgUrl;

    public Banner() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
