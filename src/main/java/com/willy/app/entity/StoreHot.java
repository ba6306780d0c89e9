/*
 * Single mutable goodsname string, null until setGoodsname is called.
 */
package com.willy.app.entity;

public class StoreHot {

    private String goodsname;

    public StoreHot() {
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }
}
