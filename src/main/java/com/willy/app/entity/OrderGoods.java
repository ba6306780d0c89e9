/*
 * Holds one goods line of an order in a mutable bean: count, image, title, order type, and two
 * prices in different forms.
 */
package com.willy.app.entity;

public class OrderGoods {

    private String goodsCount;
    private String goodsImage;
    /**
     * goodsPrice is a double while integralPrice and goodsCount are strings, so arithmetic that
     * mixes them must parse the strings first. A double also cannot hold every decimal amount
     * exactly; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double goodsPrice;
    private String goodsTitle;
    private String integralPrice;
    private String orderType;

    public OrderGoods() {
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(String integralPrice) {
        this.integralPrice = integralPrice;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
