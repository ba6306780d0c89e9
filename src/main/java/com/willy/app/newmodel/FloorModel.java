/*
 * Holds a floor name, a jump type and a URL as strings, each with a getter and setter; it shares
 * jumpType and url with UpperShelf but keeps a floorName instead of an image name.
 */
package com.willy.app.newmodel;

public class FloorModel {

    private String floorName;
    private String jumpType;
    private String url;

    public FloorModel() {
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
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
