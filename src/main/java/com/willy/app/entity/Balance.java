/*
 * One balance change, made of a type code, changed amount, number, remark and creation time,
 * exposed through getters and setters with no checks.
 */
package com.willy.app.entity;

public class Balance {

    /**
     * balanceType is a plain int; this class defines no values for it.
     */
    private int balanceType;
    /**
     * The changed amount is a String, so its sign and decimal format stay as given and must be
     * parsed before arithmetic.
     */
    private String changeBalance;
    private String changeNo;
    private String changeRemark;
    /**
     * A long that reads 0 until setCreateTime is called.
     */
    private long createTime;

    public Balance() {
    }

    public int getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public String getChangeBalance() {
        return changeBalance;
    }

    public void setChangeBalance(String changeBalance) {
        this.changeBalance = changeBalance;
    }

    public String getChangeNo() {
        return changeNo;
    }

    public void setChangeNo(String changeNo) {
        this.changeNo = changeNo;
    }

    public String getChangeRemark() {
        return changeRemark;
    }

    public void setChangeRemark(String changeRemark) {
        this.changeRemark = changeRemark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
