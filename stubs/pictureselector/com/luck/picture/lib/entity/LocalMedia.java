/*
 * Stand-in for PictureSelector 2.x's com.luck.picture.lib.entity.LocalMedia, written from this
 * app's calls (not the library's source): a chosen file; the compress path is a local file the
 * app can read and upload.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
