/*
 * Plain holder for one withdrawal record that the setters fill and the getters return unchanged.
 */
package com.willy.app.entity;

/**
 * One withdrawal record: its id, amount, state ("2" 提现中, "3" 已到账, "4" 提现失败) with the
 * state's name, and when it was asked for.
 */
public class WithRecord {

    private String withId;
    private double withMoney;
    /**
     * withStatus and statusName are set separately, so nothing here keeps the name in step with
     * the code; a caller that changes one must set the other too.
     */
    private String withStatus;
    private String statusName;
    /**
     * createTime is a long that stays 0 until set.
     */
    private long createTime;

    public WithRecord() {
    }

    public String getWithId() {
        return withId;
    }

    public void setWithId(String withId) {
        this.withId = withId;
    }

    public double getWithMoney() {
        return withMoney;
    }

    public void setWithMoney(double withMoney) {
        this.withMoney = withMoney;
    }

    public String getWithStatus() {
        return withStatus;
    }

    public void setWithStatus(String withStatus) {
        this.withStatus = withStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
