/*
 * Four string values, commissionMoney, orderNumber, totalMoney and trueName, held with getter and
 * setter pairs. The amounts stay text, so summing or sorting needs parsing first: sorting the
 * strings directly would put "100" before "9".
 */
package com.willy.app.entity;

public class StatisticalItem {

    private String commissionMoney;
    private String orderNumber;
    private String totalMoney;
    private String trueName;

    public StatisticalItem() {
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
