/*
 * A coupon the user already holds at one store, plus a choose flag for selecting it in a list.
 * Apart from that flag, every field is a string set and read as is.
 */
package com.willy.app.newmodel;

public class StoreCouponItem {

    private String storeId;
    /**
     * The validity dates are strings and are not compared or checked here.
     */
    private String effectiveDate;
    private String effectiveDateStart;
    private String fullMoney;
    private String money;
    private String storeName;
    private String storePhoto;
    /**
     * storeStatus is a string, not an enum, so its values are only those the data source sends.
     */
    private String storeStatus;
    /**
     * userCouponId names the user's own copy of the coupon, unlike StoreBuyCouponItem's couponId
     * for a coupon still on sale.
     */
    private String userCouponId;
    /**
     * choose defaults to false and is only changed through setChoose.
     */
    private boolean choose;

    public StoreCouponItem() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getEffectiveDateStart() {
        return effectiveDateStart;
    }

    public void setEffectiveDateStart(String effectiveDateStart) {
        this.effectiveDateStart = effectiveDateStart;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
