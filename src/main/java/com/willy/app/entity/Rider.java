package com.willy.app.entity;

/**
 * Holds a rider's id, phone, name and state strings, plus two boolean selection flags, choose and
 * chooseRider.
 */
public class Rider {

    private String riderId;
    private String riderIphone;
    private String riderName;
    private String riderState;
    /**
     * Both flags start false and have separate setters. Setting one never changes the other, so
     * code that treats them as linked must set both.
     */
    private boolean choose;
    private boolean chooseRider;

    public Rider() {
    }

    public String getRiderId() {
        return riderId;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public String getRiderIphone() {
        return riderIphone;
    }

    public void setRiderIphone(String riderIphone) {
        this.riderIphone = riderIphone;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getRiderState() {
        return riderState;
    }

    public void setRiderState(String riderState) {
        this.riderState = riderState;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isChooseRider() {
        return chooseRider;
    }

    public void setChooseRider(boolean chooseRider) {
        this.chooseRider = chooseRider;
    }
}
