/*
 * Payment request made of order id, payment id and total. It has no setters, so values only come
 * in through the three-argument constructor. The no-argument constructor leaves orderId null and
 * both numbers zero.
 */
package com.willy.app.entity;

public class AppPay {

    private String orderId;
    private int paymentId;
    private double totalmoney;

    public AppPay() {
    }

    public AppPay(String orderId, int paymentId, double totalmoney) {
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.totalmoney = totalmoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public double getTotalmoney() {
        return totalmoney;
    }
}
