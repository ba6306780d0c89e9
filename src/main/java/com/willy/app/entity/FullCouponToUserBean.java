/*
 * Holds one coupon entry with its amounts, dates and store details, all as Strings that stay null
 * until set.
 */
package com.willy.app.entity;

public class FullCouponToUserBean {

    /**
     * effectiveDate and startTime are Strings, so any date comparison needs parsing by the caller.
     */
    private String effectiveDate;
    /**
     * fullMoney and money are Strings too; nothing here relates the two or checks that either is
     * numeric.
     */
    private String fullMoney;
    private String money;
    private String startTime;
    /**
     * storeId, storeName and storePhoto are set separately, and the bean does not keep them
     * consistent.
     */
    private String storeId;
    private String storeName;
    private String storePhoto;

    public FullCouponToUserBean() {
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
}
