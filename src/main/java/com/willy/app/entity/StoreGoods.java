/*
 * Seven string fields with getters and setters, marked as a multi-item entry for the
 * com.chad.library adapter. Numeric-looking fields such as goodsCount, commission and vipprice
 * stay text and need parsing before use.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StoreGoods implements MultiItemEntity {

    private String commission;
    private String goodsCount;
    private String goodsimg;
    private String goodsname;
    private String iscommission;
    /**
     * The underscore is kept in the accessor names too, so they are getSpec_info and setSpec_info.
     */
    private String spec_info;
    private String vipprice;

    public StoreGoods() {
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getIscommission() {
        return iscommission;
    }

    public void setIscommission(String iscommission) {
        this.iscommission = iscommission;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }

    /**
     * Always returns 1, the same type ShoppingGoodsCartlistVOsBean reports, so in one multi-type
     * adapter both would bind to the layout registered for 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
