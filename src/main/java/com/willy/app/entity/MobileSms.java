/*
 * Holds a mobile number, a type and a long time, fixed by the three-argument constructor because
 * there are no setters.
 */
package com.willy.app.entity;

public class MobileSms {

    private String mobile;
    private String type;
    private long time;

    public MobileSms() {
    }

    /**
     * Arguments are stored as given, while the no-argument constructor leaves nulls and a time of
     * 0.
     */
    public MobileSms(String mobile, String type, long time) {
        this.mobile = mobile;
        this.type = type;
        this.time = time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }
}
