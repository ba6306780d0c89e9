/*
 * Holds one row of a goods list as a plain bean of ids, checked and effective states, quantity,
 * name, integral, image link, price, price type and spec text, and it serves as an entry for a
 * multi-item adapter from the BaseRecyclerViewAdapterHelper library. Most values are stored as
 * strings, so count and price come back exactly as set, and any arithmetic on them must parse them
 * first.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewCarItem implements MultiItemEntity {

    private String id;
    private int goodsId;
    private String skuId;
    /**
     * This is an int rather than a boolean, so it can carry more than two states. It starts at 0,
     * and the code here gives no meaning to any particular value.
     */
    private int checkedState;
    /**
     * The quantity is text. Code that adds or compares quantities must parse it and handle null or
     * non-numeric values itself.
     */
    private String count;
    private int effectiveState;
    private String goodsName;
    private String integral;
    private String photoUrl;
    private String price;
    private String priceType;
    private String specInfo;

    public NewCarItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getCheckedState() {
        return checkedState;
    }

    public void setCheckedState(int checkedState) {
        this.checkedState = checkedState;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getEffectiveState() {
        return effectiveState;
    }

    public void setEffectiveState(int effectiveState) {
        this.effectiveState = effectiveState;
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

    @Override
    public int getItemType() {
        // Every instance returns view type 0, so in a shared multi-item adapter these rows get the
        // same layout as other entities that also return 0.
        return 0;
    }
}
