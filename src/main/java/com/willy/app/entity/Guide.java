/*
 * Holds one image entry with a floor name, an image name, a jump type and a URL, all Strings.
 */
package com.willy.app.entity;

public class Guide {

    private String floorName;
    private String imgName;
    /**
     * jumpType is kept as given and the bean does not act on it, so the caller decides what is
     * done with url.
     */
    private String jumpType;
    private String url;

    public Guide() {
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
