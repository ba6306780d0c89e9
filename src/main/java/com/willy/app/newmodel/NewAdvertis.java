/*
 * Holds an advertisement's image path and name, floor name, jump type and URL as strings, and
 * reports list item type 7 for a multi-type adapter.
 */
package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewAdvertis implements MultiItemEntity {

    private String imgPath;
    private String imgName;
    private String floorName;
    private String jumpType;
    private String url;

    public NewAdvertis() {
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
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

    @Override
    public int getItemType() {
        // The constant is fixed per class and differs from the 0, 2 and 4 returned by NewBander,
        // NewActivityItem and NearStoreTitle, so the four can share one adapter without clashing.
        return 7;
    }
}
