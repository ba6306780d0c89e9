/*
 * Record with an int id and seven string fields, all changeable through setters. id defaults to 0
 * and each string to null until it is set.
 */
package com.willy.app.entity;

public class SpecialGoodsBean {

    /**
     * The only numeric field; an id of 0 cannot be told apart from one that was never set.
     */
    private int id;
    private String goodsBrandImg;
    private String goodsName;
    /**
     * goodsSalenum, integral and vipPrice are strings, so a value such as "19.9" has to be parsed
     * before it can be compared or summed, and a null or non-numeric string would then fail to
     * parse.
     */
    private String goodsSalenum;
    private String goodsSerial;
    private String imgUrl;
    private String integral;
    private String vipPrice;

    public SpecialGoodsBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsBrandImg() {
        return goodsBrandImg;
    }

    public void setGoodsBrandImg(String goodsBrandImg) {
        this.goodsBrandImg = goodsBrandImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSalenum() {
        return goodsSalenum;
    }

    public void setGoodsSalenum(String goodsSalenum) {
        this.goodsSalenum = goodsSalenum;
    }

    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
