/*
 * Carries user id, order number, total money and an int payform for one request, set by the
 * four-argument constructor and read through getters only. The no-argument constructor leaves a
 * null id and a zero amount.
 */
package com.willy.app.entity;

public class RechargeData {

    private String userId;
    private String orderno;
    private double totalmoney;
    private int payform;

    public RechargeData() {
    }

    public RechargeData(String userId, String orderno, double totalmoney, int payform) {
        this.userId = userId;
        this.orderno = orderno;
        this.totalmoney = totalmoney;
        this.payform = payform;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrderno() {
        return orderno;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public int getPayform() {
        return payform;
    }
}
