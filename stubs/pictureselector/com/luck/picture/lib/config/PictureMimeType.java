/*
 * Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureMimeType, written from
 * this app's calls (not the library's source).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
