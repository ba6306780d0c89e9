/*
 * Holds a return request's apply time as a long and its status and type as strings. It is a
 * multi-item list row whose getItemType is fixed at 0.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderReturnInfos implements MultiItemEntity {

    /**
     * Nothing here formats this value or fixes its unit; it defaults to 0 until set.
     */
    private long applyReturnTime;
    private String returnStatus;
    private String returnType;

    public OrderReturnInfos() {
    }

    public long getApplyReturnTime() {
        return applyReturnTime;
    }

    public void setApplyReturnTime(long applyReturnTime) {
        this.applyReturnTime = applyReturnTime;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
