/*
 * Pairs an image name with an image path, both Strings that stay null until set and are stored
 * without checks.
 */
package com.willy.app.entity;

public class HomeBanner {

    private String imgName;
    private String imgPath;

    public HomeBanner() {
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
