/*
 * Holds one image URL String, photoUrl, which is null until set.
 */
package com.willy.app.entity;

public class CommodityBanner1 {

    private String photoUrl;

    public CommodityBanner1() {
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
