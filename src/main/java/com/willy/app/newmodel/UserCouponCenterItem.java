/*
 * The coupon-centre row of type 0, which adds a goodsJson string to the shared fields.
 */
package com.willy.app.newmodel;

public class UserCouponCenterItem extends UserCouponCenterBase {

    /**
     * Kept as raw JSON text and never parsed in this class.
     */
    private String goodsJson;

    public UserCouponCenterItem() {
    }

    public String getGoodsJson() {
        return goodsJson;
    }

    public void setGoodsJson(String goodsJson) {
        this.goodsJson = goodsJson;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
