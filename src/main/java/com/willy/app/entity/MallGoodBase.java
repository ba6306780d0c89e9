/*
 * goodsPrice is a double, while goodsSalenum and integral are Strings, and every field stays null
 * or zero until set.
 */
package com.willy.app.entity;

/**
 * Fields shared by the mall goods rows MallGoodd and MallPurGood.
 */
public class MallGoodBase {

    /**
     * The fields are private, so subclasses reach them only through these getters and setters.
     */
    private String goodsName;
    private double goodsPrice;
    /**
     * goodsSalenum and integral must be parsed before any arithmetic, and that parsing throws on
     * null or non-numeric text.
     */
    private String goodsSalenum;
    private String integral;
    private String photoType;
    private String photoUrl;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsSalenum() {
        return goodsSalenum;
    }

    public void setGoodsSalenum(String goodsSalenum) {
        this.goodsSalenum = goodsSalenum;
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
}
