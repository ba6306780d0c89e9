/*
 * Holds money and fullMoney as strings with getters and setters; both are null until set, so
 * comparing them as numbers requires parsing first.
 */
package com.willy.app.entity;

public class StroreCouponLabelBean {

    private String money;
    private String fullMoney;

    public StroreCouponLabelBean() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }
}
