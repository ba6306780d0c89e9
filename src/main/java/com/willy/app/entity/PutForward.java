/*
 * Carries amount, type, user id and pay password for one request. These are set only by the
 * four-argument constructor and read through getters, so any change needs a new instance.
 */
package com.willy.app.entity;

public class PutForward {

    private double amount;
    private String type;
    private String userId;
    private String payPassword;

    public PutForward() {
    }

    public PutForward(double amount, String type, String userId, String payPassword) {
        this.amount = amount;
        this.type = type;
        this.userId = userId;
        this.payPassword = payPassword;
    }

    public double getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getPayPassword() {
        return payPassword;
    }
}
