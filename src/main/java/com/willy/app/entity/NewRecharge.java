/*
 * Carries the values for one recharge request: user id, user type, recharge type, payment source
 * and amount. There are no setters, so the five-argument constructor is the only way to fill the
 * fields, and the no-argument constructor leaves them at null and zero.
 */
package com.willy.app.entity;

public class NewRecharge {

    private String userId;
    private int userType;
    private int rechargeType;
    private int payFrom;
    private double payMoney;

    public NewRecharge() {
    }

    public NewRecharge(String userId, int userType, int rechargeType, int payFrom, double payMoney) {
        this.userId = userId;
        this.userType = userType;
        this.rechargeType = rechargeType;
        this.payFrom = payFrom;
        this.payMoney = payMoney;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getPayFrom() {
        return payFrom;
    }

    public double getPayMoney() {
        return payMoney;
    }
}
