/*
 * Extends MainFragmentItem with a double goodsPrice and a String integral.
 */
package com.willy.app.entity;

import com.willy.app.newmodel.MainFragmentItem;

public class MainGoods extends MainFragmentItem {

    private double goodsPrice;
    /**
     * integral is a String, so it must be parsed before arithmetic, unlike goodsPrice.
     */
    private String integral;

    public MainGoods() {
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
