/*
 * Multi-item entry of view type 0 holding a long createtime and an int orderstatus, both zero
 * until they are set.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StoreOrderInfo implements MultiItemEntity {

    private long createtime;
    private int orderstatus;

    public StoreOrderInfo() {
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    /**
     * Type 0 sets these rows apart from StoreOrderCount's type 2 in the same adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
