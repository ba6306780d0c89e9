/*
 * Address record that can be written to and rebuilt from a Parcel, so it can be put into a Bundle
 * or Intent extra. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, and CREATOR connects the two.
 */
package com.willy.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

    private int id;
    private String areaInfo;
    private String areaName;
    private String doorInformation;
    private String isDefault;
    private String lngAndLat;
    private String mobile;
    private String telephone;
    private String trueName;
    private String zip;

    public Address() {
    }

    /**
     * Reads id first as an int, then the nine Strings in declaration order; a Parcel carries no
     * field names, so this order must match writeToParcel or values land in the wrong fields.
     */
    protected Address(Parcel in) {
        id = in.readInt();
        areaInfo = in.readString();
        areaName = in.readString();
        doorInformation = in.readString();
        // isDefault is held as text, not a boolean; this class does not fix which values it may
        // take.
        isDefault = in.readString();
        // lngAndLat is a single String; nothing here splits or parses it.
        lngAndLat = in.readString();
        mobile = in.readString();
        telephone = in.readString();
        trueName = in.readString();
        zip = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDoorInformation() {
        return doorInformation;
    }

    public void setDoorInformation(String doorInformation) {
        this.doorInformation = doorInformation;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getLngAndLat() {
        return lngAndLat;
    }

    public void setLngAndLat(String lngAndLat) {
        this.lngAndLat = lngAndLat;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; a new field must be
        // added at the same position in both, or every later field shifts by one.
        dest.writeInt(id);
        dest.writeString(areaInfo);
        dest.writeString(areaName);
        dest.writeString(doorInformation);
        dest.writeString(isDefault);
        dest.writeString(lngAndLat);
        dest.writeString(mobile);
        dest.writeString(telephone);
        dest.writeString(trueName);
        dest.writeString(zip);
    }

    /**
     * Parcelable finds its factory through a public static field named CREATOR; it rebuilds single
     * objects through the Parcel constructor and sizes arrays with newArray.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
