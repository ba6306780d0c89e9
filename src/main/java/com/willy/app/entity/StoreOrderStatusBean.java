/*
 * Immutable triple of fragmentId, orderstatus and distributionType. The values come only from the
 * three-argument constructor; the no-argument one leaves them at 0, 0 and null, with no way to
 * change them.
 */
package com.willy.app.entity;

public class StoreOrderStatusBean {

    private int fragmentId;
    private int orderstatus;
    private String distributionType;

    public StoreOrderStatusBean() {
    }

    public StoreOrderStatusBean(int fragmentId, int orderstatus, String distributionType) {
        this.fragmentId = fragmentId;
        this.orderstatus = orderstatus;
        this.distributionType = distributionType;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public String getDistributionType() {
        return distributionType;
    }
}
