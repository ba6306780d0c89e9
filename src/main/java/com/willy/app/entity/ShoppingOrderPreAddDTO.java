/*
 * Flat set of order fields filled through setters and read back through getters, with no logic or
 * validation between them. The types are mixed: addressId, couponmoney, coupons, identifying and
 * isCoupons are ints that default to 0, and deliverMoney is a double that defaults to 0.0.
 * totalmoney is a boxed Double that stays null until set, and every other field is a string that
 * starts null. goodsList is a single string, so any list of goods must be encoded into it by the
 * caller.
 */
package com.willy.app.entity;

public class ShoppingOrderPreAddDTO {

    private int addressId;
    private String addressText;
    private String buyUserId;
    /**
     * An int, unlike the double deliverMoney, so it cannot hold fractions: setting it from 2.5
     * needs a cast that drops the fraction and stores 2.
     */
    private int couponmoney;
    private int coupons;
    private double deliverMoney;
    private String distributionType;
    private String goodsList;
    private int identifying;
    private int isCoupons;
    /**
     * A single string with no format imposed by this class, so any splitting of its contents is
     * left to whoever reads it.
     */
    private String lngAndLat;
    private String orderremarks;
    private String ordersrc;
    private String paytype;
    private String storeImage;
    private String storeIphone;
    private String storeName;
    /**
     * Boxed, unlike deliverMoney, so null means it was never set. Unboxing getTotalmoney() into a
     * double before setTotalmoney has been called throws a NullPointerException.
     */
    private Double totalmoney;
    private String userCouponId;
    private String userid;

    public ShoppingOrderPreAddDTO() {
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public int getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(int couponmoney) {
        this.couponmoney = couponmoney;
    }

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public double getDeliverMoney() {
        return deliverMoney;
    }

    public void setDeliverMoney(double deliverMoney) {
        this.deliverMoney = deliverMoney;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    public int getIdentifying() {
        return identifying;
    }

    public void setIdentifying(int identifying) {
        this.identifying = identifying;
    }

    public int getIsCoupons() {
        return isCoupons;
    }

    public void setIsCoupons(int isCoupons) {
        this.isCoupons = isCoupons;
    }

    public String getLngAndLat() {
        return lngAndLat;
    }

    public void setLngAndLat(String lngAndLat) {
        this.lngAndLat = lngAndLat;
    }

    public String getOrderremarks() {
        return orderremarks;
    }

    public void setOrderremarks(String orderremarks) {
        this.orderremarks = orderremarks;
    }

    public String getOrdersrc() {
        return ordersrc;
    }

    public void setOrdersrc(String ordersrc) {
        this.ordersrc = ordersrc;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreIphone() {
        return storeIphone;
    }

    public void setStoreIphone(String storeIphone) {
        this.storeIphone = storeIphone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Double getTotalmoney() {
        return totalmoney;
    }

    /**
     * Accepts null, which clears the value back to the unset state.
     */
    public void setTotalmoney(Double totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
