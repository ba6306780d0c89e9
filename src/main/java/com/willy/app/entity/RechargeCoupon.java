/*
 * Holds a discount as a double, an integral money amount as a string, and a selector flag that
 * starts false and changes only through setSelector. Any rule that only one coupon may be selected
 * must be kept by the caller.
 */
package com.willy.app.entity;

public class RechargeCoupon {

    private double discount;
    private String integralMoney;
    private boolean selector;

    public RechargeCoupon() {
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
