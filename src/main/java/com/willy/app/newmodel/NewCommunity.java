/*
 * Holds one community section of a multi-type list: a city name, a coordinate pair and three lists
 * (communities, must-buy entries, upper-shelf entries), filled and read through plain accessors.
 * The fixed item type 3 is what a BaseRecyclerViewAdapterHelper multi-item adapter uses to choose
 * this row's layout.
 */
package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.entity.Community;
import com.willy.app.entity.MustBuy;
import com.willy.app.entity.UpperShelf;

import java.util.ArrayList;

public class NewCommunity implements MultiItemEntity {

    private String cityName;
    private ArrayList<Community> communitys;
    /**
     * Boxed Double, so latitude and longitude stay null until set and unboxing them before then
     * throws.
     */
    private Double latitude;
    private Double longitude;
    private ArrayList<MustBuy> mustBuys;
    private ArrayList<UpperShelf> upperShelfs;

    public NewCommunity() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object.
     */
    public ArrayList<Community> getCommunitys() {
        return communitys;
    }

    public void setCommunitys(ArrayList<Community> communitys) {
        this.communitys = communitys;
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

    public ArrayList<MustBuy> getMustBuys() {
        return mustBuys;
    }

    public void setMustBuys(ArrayList<MustBuy> mustBuys) {
        this.mustBuys = mustBuys;
    }

    public ArrayList<UpperShelf> getUpperShelfs() {
        return upperShelfs;
    }

    public void setUpperShelfs(ArrayList<UpperShelf> upperShelfs) {
        this.upperShelfs = upperShelfs;
    }

    @Override
    public int getItemType() {
        // Constant type 3 sets this row apart from the other types shown here: NewTab 1,
        // NewMainNear 5, NewGoodsList 6.
        return 3;
    }
}
