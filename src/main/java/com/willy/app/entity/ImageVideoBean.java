/*
 * Holds a type code, a URL and a video image reference. The constructor fixes them because there
 * are no setters, and Serializable lets the whole object be passed along.
 */
package com.willy.app.entity;

import java.io.Serializable;

public class ImageVideoBean implements Serializable {

    private int type;
    private String url;
    private String videoImg;

    public ImageVideoBean() {
    }

    /**
     * Arguments are stored as given, and the no-argument constructor leaves type 0 and both
     * Strings null.
     */
    public ImageVideoBean(int type, String url, String videoImg) {
        this.type = type;
        this.url = url;
        this.videoImg = videoImg;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoImg() {
        return videoImg;
    }
}
