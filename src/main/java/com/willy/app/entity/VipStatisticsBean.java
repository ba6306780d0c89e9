/*
 * Holds three strings for one row (user name, mobile and add time), each with a getter and setter;
 * no field is checked or formatted, and unset ones stay null.
 */
package com.willy.app.entity;

public class VipStatisticsBean {

    private String userName;
    private String mobile;
    private String addTime;

    public VipStatisticsBean() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
