/*
 * Holds an order's add time and status, both as strings, as a row for a multi-item list.
 * getItemType is fixed at 0, so these rows share view type 0 with NewCarItem, OrderInfo1 and
 * OrderReturnInfos.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderInfo implements MultiItemEntity {

    private String addTime;
    private String status;

    public OrderInfo() {
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
