/*
 * One detail entry made of remark, commissionMoney, orderNo and createTime, held in plain fields
 * with getters and setters and no checks.
 */
package com.willy.app.entity;

public class BanlanceDetail {

    private String remark;
    /**
     * commissionMoney is a double, not a String, so it reads 0.0 when unset and sums of it can
     * carry binary rounding.
     */
    private double commissionMoney;
    private String orderNo;
    /**
     * A long that reads 0 until set.
     */
    private long createTime;

    public BanlanceDetail() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(double commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
