/*
 * A multi-type list row holding a user id and a list of goods entries, with item type 6.
 */
package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewGoodsList implements MultiItemEntity {

    /**
     * Reuses NewMainNear's nested goods bean, so both rows carry goods in the same shape.
     */
    private List<NewMainNear.GoodsVOListBean> goodsVOList;
    private String userId;

    public NewGoodsList() {
    }

    public List<NewMainNear.GoodsVOListBean> getGoodsVOList() {
        return goodsVOList;
    }

    public void setGoodsVOList(List<NewMainNear.GoodsVOListBean> goodsVOList) {
        this.goodsVOList = goodsVOList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int getItemType() {
        // Type 6 separates this row from NewMainNear's type 5, even though both carry the same
        // goods list.
        return 6;
    }
}
