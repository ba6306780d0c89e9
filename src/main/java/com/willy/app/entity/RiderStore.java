/*
 * Holds a record id, rider id, state and true name as strings, plus an ischoose flag that starts
 * false.
 */
package com.willy.app.entity;

public class RiderStore {

    private String id;
    private String riderId;
    private String state;
    private String trueName;
    /**
     * The boolean getter is named isIschoose, which follows the field name. A mapper that derives
     * property names from accessors therefore sees the property as ischoose.
     */
    private boolean ischoose;

    public RiderStore() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRiderId() {
        return riderId;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public boolean isIschoose() {
        return ischoose;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }
}
