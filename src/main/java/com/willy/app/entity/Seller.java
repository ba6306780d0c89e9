/*
 * Holds a seller's user id, image path, area and class names, distance, store_activity and true
 * name, all as strings, and can be passed between Android components as a Parcelable.
 * writeToParcel writes the seven strings in field order, and the Parcel constructor reads them
 * back in that same order. CREATOR links the two for the framework.
 */
package com.willy.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Seller implements Parcelable {

    private String userId;
    private String acImgPath;
    private String areaName;
    private String className;
    /**
     * The distance is kept as text and returned as set, so sorting sellers by it needs parsing
     * first.
     */
    private String distance;
    private String store_activity;
    private String trueName;

    public Seller() {
    }

    /**
     * Each readString returns the next string in sequence, so this order must match writeToParcel
     * exactly. Adding a field means inserting its write and its read at the same position on both
     * sides.
     */
    protected Seller(Parcel in) {
        userId = in.readString();
        acImgPath = in.readString();
        areaName = in.readString();
        className = in.readString();
        distance = in.readString();
        store_activity = in.readString();
        trueName = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAcImgPath() {
        return acImgPath;
    }

    public void setAcImgPath(String acImgPath) {
        this.acImgPath = acImgPath;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStore_activity() {
        return store_activity;
    }

    public void setStore_activity(String store_activity) {
        this.store_activity = store_activity;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    @Override
    public int describeContents() {
        // A value of 0 declares that no special objects, such as file descriptors, are written
        // into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(acImgPath);
        dest.writeString(areaName);
        dest.writeString(className);
        dest.writeString(distance);
        dest.writeString(store_activity);
        dest.writeString(trueName);
    }

    /**
     * The framework finds this field by name when unparceling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<Seller> CREATOR = new Creator<Seller>() {
        @Override
        public Seller createFromParcel(Parcel in) {
            return new Seller(in);
        }

        @Override
        public Seller[] newArray(int size) {
            return new Seller[size];
        }
    };
}
