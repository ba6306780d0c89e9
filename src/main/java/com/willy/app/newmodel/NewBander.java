/*
 * Holds banderList as a raw fastjson JSONArray plus nullable latitude and longitude, and reports
 * list item type 0 for a multi-type adapter.
 */
package com.willy.app.newmodel;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewBander implements MultiItemEntity {

    /**
     * Entries are untyped, so each must be read as a JSONObject or cast by the caller; the field
     * is null until set.
     */
    private JSONArray banderList;
    private Double latitude;
    private Double longitude;

    public NewBander() {
    }

    public JSONArray getBanderList() {
        return banderList;
    }

    public void setBanderList(JSONArray banderList) {
        this.banderList = banderList;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
