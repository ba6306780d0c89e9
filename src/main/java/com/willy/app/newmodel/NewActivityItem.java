/*
 * Holds an activity's images, title and URL as strings plus latitude and longitude, and reports
 * list item type 2 so a multi-type adapter can choose its layout.
 */
package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewActivityItem implements MultiItemEntity {

    private String activityImages;
    private String activityTitle;
    private String activityUrl;
    /**
     * Latitude and longitude are boxed Doubles that stay null until set; unboxing a null into a
     * double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;

    public NewActivityItem() {
    }

    public String getActivityImages() {
        return activityImages;
    }

    public void setActivityImages(String activityImages) {
        this.activityImages = activityImages;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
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
        // Every instance returns 2, so all activity items share one view type in the adapter.
        return 2;
    }
}
