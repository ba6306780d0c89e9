/*
 * The coupon-centre row of type 1, which adds a goods image URL to the shared fields.
 */
package com.willy.app.newmodel;

public class UserCouponCenterItem2 extends UserCouponCenterBase {

    private String goodsImgUrl;

    public UserCouponCenterItem2() {
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    @Override
    public int getItemType() {
        // Type 1 gives this row a different layout from UserCouponCenterItem's type 0.
        return 1;
    }
}
