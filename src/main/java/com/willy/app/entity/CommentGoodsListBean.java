/*
 * Holds one goods line shown as an item of a BaseRecyclerViewAdapterHelper multi-type list. Counts
 * and amounts are kept as Strings, and priceType is an int. Because getItemType returns the
 * constant 1, every instance is bound with the layout registered for type 1.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentGoodsListBean implements MultiItemEntity {

    /**
     * count, giveIntegral, integral and price are Strings, so callers must parse them before any
     * arithmetic; null or non-numeric text makes that parsing throw.
     */
    private String count;
    private String giveIntegral;
    private String goodsName;
    private String goodsPhotoUrl;
    private String integral;
    private String price;
    /**
     * priceType is 0 until set.
     */
    private int priceType;
    private String specInfo;

    public CommentGoodsListBean() {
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

    public String getGoodsPhotoUrl() {
        return goodsPhotoUrl;
    }

    public void setGoodsPhotoUrl(String goodsPhotoUrl) {
        this.goodsPhotoUrl = goodsPhotoUrl;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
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
        // The constant does not depend on any field, so changing it moves every instance to
        // another layout at once.
        return 1;
    }
}
