/*
 * Describes one chosen media item by an int type and a path, with an optional videoFirstImagePath.
 */
package com.willy.app.entity;

public class SelectPhotoInfo {

    private int type;
    private String path;
    private String videoFirstImagePath;

    public SelectPhotoInfo() {
    }

    /**
     * Leaves videoFirstImagePath null; a caller fills it separately through its setter.
     */
    public SelectPhotoInfo(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideoFirstImagePath() {
        return videoFirstImagePath;
    }

    public void setVideoFirstImagePath(String videoFirstImagePath) {
        this.videoFirstImagePath = videoFirstImagePath;
    }
}
