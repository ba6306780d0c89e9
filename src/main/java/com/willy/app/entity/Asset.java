/*
 * One entry with addTime as a long, integral and remark as Strings, and a type int. Nothing is
 * parsed or checked.
 */
package com.willy.app.entity;

public class Asset {

    /**
     * Reads 0 until set, because a long field defaults to zero.
     */
    private long addTime;
    private String integral;
    private String remark;
    private int type;

    public Asset() {
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
