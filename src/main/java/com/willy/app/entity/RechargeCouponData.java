/*
 * Carries store id, order number, total money and payfrom for one request, fixed by the
 * four-argument constructor and read through getters only. Unlike RechargeData, it is keyed by
 * storeId and keeps payfrom as a string.
 */
package com.willy.app.entity;

public class RechargeCouponData {

    private String storeId;
    private String orderno;
    private double totalmoney;
    private String payfrom;

    public RechargeCouponData() {
    }

    public RechargeCouponData(String storeId, String orderno, double totalmoney, String payfrom) {
        this.storeId = storeId;
        this.orderno = orderno;
        this.totalmoney = totalmoney;
        this.payfrom = payfrom;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getOrderno() {
        return orderno;
    }

    public double getTotalmoney() {
        return totalmoney;
    }

    public String getPayfrom() {
        return payfrom;
    }
}
