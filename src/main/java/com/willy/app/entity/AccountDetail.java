/*
 * Plain holder of three String values (addTime, pd_amount and trueName), read and written only
 * through getters and setters; nothing is parsed or checked, so the formats of the time and the
 * amount are left to whoever reads them.
 */
package com.willy.app.entity;

public class AccountDetail {

    private String addTime;
    private String pd_amount;
    private String trueName;

    public AccountDetail() {
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getPd_amount() {
        return pd_amount;
    }

    public void setPd_amount(String pd_amount) {
        this.pd_amount = pd_amount;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
