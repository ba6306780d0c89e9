/*
 * Holds one history entry: a goodsname string with a getter and setter, null until set.
 */
package com.willy.app.ui.storesearch;

public class StoreHistory {

    private String goodsname;

    public StoreHistory() {
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }
}
