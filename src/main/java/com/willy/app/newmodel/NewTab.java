/*
 * A multi-type list row with item type 1, holding a list of Guide entries and a coordinate pair.
 */
package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.entity.Guide;

import java.util.ArrayList;

public class NewTab implements MultiItemEntity {

    private ArrayList<Guide> guide;
    /**
     * Boxed Doubles, which are null until set.
     */
    private Double latitude;
    private Double longitude;

    public NewTab() {
    }

    public ArrayList<Guide> getGuide() {
        return guide;
    }

    public void setGuide(ArrayList<Guide> guide) {
        this.guide = guide;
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
        // Type 1; the other rows shown here use 3, 5 and 6.
        return 1;
    }
}
