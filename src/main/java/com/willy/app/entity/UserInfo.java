/*
 * Mutable holder for one user's record: id, add time, birthday, commission money, head image,
 * integral, mobile, real_name, sex, status, user name and user type. It has only a no-argument
 * constructor and one getter and setter per field, with no checks or conversion, so a caller fills
 * it field by field and reads back exactly what it set.
 */
package com.willy.app.entity;

public class UserInfo {

    private int id;
    /**
     * Dates are kept as strings, unparsed, in whatever form the setter was given.
     */
    private String addTime;
    private String birthday;
    /**
     * Held as a double, so sums of money can carry binary rounding error.
     */
    private double commissionMoney;
    private String headimg;
    private int integral;
    private String mobile;
    private String real_name;
    /**
     * sex, status and userType are ints that default to 0 until set, so 0 cannot be told apart
     * from never set.
     */
    private int sex;
    private int status;
    private String userName;
    private int userType;

    public UserInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(double commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
