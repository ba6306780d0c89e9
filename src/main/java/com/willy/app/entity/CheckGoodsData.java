/*
 * Groups a list of CheckGoods with a store id and a user id into one object.
 */
package com.willy.app.entity;

import java.util.ArrayList;

public class CheckGoodsData {

    /**
     * The getter returns the same ArrayList that was set, not a copy, so a change through either
     * reference shows in both; it is null until set.
     */
    private ArrayList<CheckGoods> goodsList;
    private String storeId;
    private String userId;

    public CheckGoodsData() {
    }

    public ArrayList<CheckGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<CheckGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
