/*
 * Holds nine string fields, among them count, price, integral values, photo fields and specInfo,
 * and marks the object as a multi-item entry for an adapter. Any numeric use needs parsing by the
 * caller, which must cope with null or non-numeric text.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShoppingGoodsCartlistVOsBean implements MultiItemEntity {

    /**
     * Stored as a string like the other fields, so a value such as "2" must be parsed before any
     * arithmetic.
     */
    private String count;
    private String giveIntegral;
    private String goodsName;
    private String integral;
    private String photoType;
    private String photoUrl;
    private String price;
    private String priceType;
    private String specInfo;

    public ShoppingGoodsCartlistVOsBean() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(String giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    /**
     * Reports view type 1 to the com.chad.library multi-item adapter, so that adapter picks the
     * layout registered for type 1. The value is the same for every instance regardless of its
     * fields. StoreGoods also returns 1, so the two would share a layout if mixed in one adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
