/*
 * One goods item with an int id, a name, an image address, and integral and vipPrice values, held
 * in plain fields with getters and setters.
 */
package com.willy.app.entity;

public class BrandGoodsBean {

    /**
     * Reads 0 until setId is called.
     */
    private int id;
    private String goodsName;
    private String imgUrl;
    /**
     * integral and vipPrice are Strings, so they must be parsed before any comparison or
     * arithmetic; a null or non-numeric value fails at that point, not here.
     */
    private String integral;
    private String vipPrice;

    public BrandGoodsBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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
