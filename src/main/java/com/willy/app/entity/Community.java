/*
 * Pairs an image name with a URL, both Strings that stay null until set and that the bean never
 * checks.
 */
package com.willy.app.entity;

public class Community {

    private String imgName;
    private String url;

    public Community() {
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
