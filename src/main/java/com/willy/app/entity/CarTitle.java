/*
 * A one-field list item for the BaseRecyclerViewAdapterHelper multi-type adapter.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CarTitle implements MultiItemEntity {

    private String noGoodsNum;

    public CarTitle() {
    }

    public String getNoGoodsNum() {
        return noGoodsNum;
    }

    public void setNoGoodsNum(String noGoodsNum) {
        this.noGoodsNum = noGoodsNum;
    }

    @Override
    public int getItemType() {
        // Always type 1, so the adapter binds this with the layout registered for 1.
        return 1;
    }
}
