/*
 * Payment data made of integral and money amounts, message, source, type, payer id, price type,
 * service money and store id, kept in plain fields with getters and setters. Nothing is checked or
 * computed here.
 */
package com.willy.app.entity;

public class BusinessPayDTO {

    /**
     * payIntegral is a long while payMoney is a double, so the two amounts use different number
     * types and need converting before they are combined.
     */
    private long payIntegral;
    private String payMessage;
    /**
     * payMoney and serviceMoney are doubles, so decimal sums can drift; for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double payMoney;
    /**
     * paySrc and payType are free Strings; no set of allowed values is enforced here.
     */
    private String paySrc;
    private String payType;
    /**
     * payUserId, priceType and storeId are ints that read 0 until set.
     */
    private int payUserId;
    private int priceType;
    private double serviceMoney;
    private int storeId;

    public BusinessPayDTO() {
    }

    public long getPayIntegral() {
        return payIntegral;
    }

    public void setPayIntegral(long payIntegral) {
        this.payIntegral = payIntegral;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public void setPayMessage(String payMessage) {
        this.payMessage = payMessage;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getPaySrc() {
        return paySrc;
    }

    public void setPaySrc(String paySrc) {
        this.paySrc = paySrc;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(int payUserId) {
        this.payUserId = payUserId;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
