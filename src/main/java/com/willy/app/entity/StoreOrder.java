/*
 * Mutable holder for thirteen values: createtime as a long, orderstatus and selectorTabPosition as
 * ints, and ten strings that include couponmoney and totalmoney. Nothing is computed or checked;
 * getters return exactly what the setters stored, with 0 for numbers never set and null for
 * strings never set.
 */
package com.willy.app.entity;

public class StoreOrder {

    private String orderno;
    private String shopid;
    private String couponmoney;
    private String coupons;
    /**
     * A long, so values beyond the int range, such as a millisecond count, fit without overflow;
     * this class applies no unit or time zone.
     */
    private long createtime;
    private String distributionType;
    /**
     * A string rather than a boolean, so any check against it has to compare text.
     */
    private String ispay;
    private int orderstatus;
    private String paytype;
    /**
     * A plain int stored alongside the order data; nothing here ties it to orderstatus or checks
     * its range.
     */
    private int selectorTabPosition;
    private String storeImage;
    private String storeName;
    private String totalmoney;

    public StoreOrder() {
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getSelectorTabPosition() {
        return selectorTabPosition;
    }

    public void setSelectorTabPosition(int selectorTabPosition) {
        this.selectorTabPosition = selectorTabPosition;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }
}
