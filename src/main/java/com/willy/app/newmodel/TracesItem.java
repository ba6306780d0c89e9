/*
 * One step of a tracking trace: where it was accepted, when, what happened, and an isNow marker,
 * shown as item type 0 in a multi-item list.
 */
package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TracesItem implements MultiItemEntity {

    private String acceptStation;
    private String acceptTime;
    private String action;
    /**
     * isNow is an int that defaults to 0; this class gives no other value a meaning.
     */
    private int isNow;

    public TracesItem() {
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getIsNow() {
        return isNow;
    }

    public void setIsNow(int isNow) {
        this.isNow = isNow;
    }

    @Override
    public int getItemType() {
        // Every trace returns type 0, so all steps share one layout unless the adapter checks
        // isNow itself.
        return 0;
    }
}
