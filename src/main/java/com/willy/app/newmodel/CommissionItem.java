/*
 * Holds a commission's id, its amount as a double and an int isChoose flag, with a getter and
 * setter each.
 */
package com.willy.app.newmodel;

public class CommissionItem {

    private String commissionId;
    private double commissionMoney;
    /**
     * isChoose starts at 0 and accepts any int.
     */
    private int isChoose;

    public CommissionItem() {
    }

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public double getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(double commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }
}
