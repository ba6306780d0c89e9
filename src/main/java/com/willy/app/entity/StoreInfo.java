/*
 * Store record that can be flattened into an Android Parcel and rebuilt from one. writeToParcel
 * emits the seventeen fields in declaration order: id, seven strings, distance, three doubles,
 * three strings, then two doubles. The protected Parcel constructor reads them in that same order,
 * and CREATOR is the entry point the framework calls to run that constructor. Besides the parcel
 * pair, each field has a plain getter and setter with no checks. distance is an int while lat, lng
 * and the prices are doubles.
 */
package com.willy.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreInfo implements Parcelable {

    private int id;
    private String userId;
    private String trueName;
    private String address;
    private String mobile;
    private String photoUrl;
    private String storeActivity;
    private String backCard;
    private int distance;
    private double lat;
    private double lng;
    private double ecSalt;
    /**
     * commission is a string while vipPrice and marketPrice are doubles, so they go through
     * writeString and writeDouble respectively.
     */
    private String commission;
    private String goodsImg;
    private String goodsName;
    private double vipPrice;
    private double marketPrice;

    public StoreInfo() {
    }

    /**
     * Reads values back in writeToParcel's order. The Parcel holds no field names, so one
     * mismatched type or position misaligns every field after it. For example, swapping lat and
     * lng here but not in writeToParcel would silently exchange the two values.
     */
    protected StoreInfo(Parcel in) {
        id = in.readInt();
        userId = in.readString();
        trueName = in.readString();
        address = in.readString();
        mobile = in.readString();
        photoUrl = in.readString();
        storeActivity = in.readString();
        backCard = in.readString();
        distance = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        ecSalt = in.readDouble();
        commission = in.readString();
        goodsImg = in.readString();
        goodsName = in.readString();
        vipPrice = in.readDouble();
        marketPrice = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getStoreActivity() {
        return storeActivity;
    }

    public void setStoreActivity(String storeActivity) {
        this.storeActivity = storeActivity;
    }

    public String getBackCard() {
        return backCard;
    }

    public void setBackCard(String backCard) {
        this.backCard = backCard;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getEcSalt() {
        return ecSalt;
    }

    public void setEcSalt(double ecSalt) {
        this.ecSalt = ecSalt;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * No field is a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must stay in lockstep with the Parcel constructor, so a new field has to be
     * written and read at the same position in both. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userId);
        dest.writeString(trueName);
        dest.writeString(address);
        dest.writeString(mobile);
        dest.writeString(photoUrl);
        dest.writeString(storeActivity);
        dest.writeString(backCard);
        dest.writeInt(distance);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeDouble(ecSalt);
        dest.writeString(commission);
        dest.writeString(goodsImg);
        dest.writeString(goodsName);
        dest.writeDouble(vipPrice);
        dest.writeDouble(marketPrice);
    }

    /**
     * Must remain public static final and named CREATOR, because the framework finds it by that
     * name when unparceling StoreInfo values.
     */
    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel in) {
            return new StoreInfo(in);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            // Creates a null-filled array of the given size for the framework to fill.
            return new StoreInfo[size];
        }
    };
}
