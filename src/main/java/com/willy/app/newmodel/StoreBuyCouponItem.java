/*
 * A flat record of one purchasable store coupon, with plain getters and setters and no checks. The
 * amounts and dates are kept as strings, and the remaining count is the only numeric field.
 */
package com.willy.app.newmodel;

/**
 * A store coupon on sale: worth money off an order of fullMoney at its store, sold for price,
 * with surplus copies left.
 */
public class StoreBuyCouponItem {

    private String couponId;
    private String storeId;
    private String storeName;
    private String storePhoto;
    /**
     * money and fullMoney are strings; to compare an order total against fullMoney, parse them
     * first.
     */
    private String money;
    private String fullMoney;
    private String price;
    /**
     * The start and end of the validity window are unparsed strings, so this class never checks
     * whether the coupon is currently valid.
     */
    private String effectiveDateStart;
    private String effectiveDate;
    /**
     * surplus is a primitive int, so a missing value reads as 0 copies left.
     */
    private int surplus;

    public StoreBuyCouponItem() {
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEffectiveDateStart() {
        return effectiveDateStart;
    }

    public void setEffectiveDateStart(String effectiveDateStart) {
        this.effectiveDateStart = effectiveDateStart;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}
