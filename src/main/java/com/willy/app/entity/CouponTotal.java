/*
 * Pairs a store name with an int integral that is 0 until set, so the integral needs no parsing.
 */
package com.willy.app.entity;

public class CouponTotal {

    private String storeName;
    private int integral;

    public CouponTotal() {
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
