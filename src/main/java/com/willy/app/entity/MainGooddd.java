/*
 * Extends MainFragmentItem with a classType and a settable item type, so one class can serve
 * several layouts of a multi-type list.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.newmodel.MainFragmentItem;

public class MainGooddd extends MainFragmentItem implements MultiItemEntity {

    /**
     * classType is a boxed Integer, so it may be null, and unboxing a null into an int throws.
     */
    private Integer classType;
    private int itemType;

    public MainGooddd() {
    }

    public Integer getClassType() {
        return classType;
    }

    public void setClassType(Integer classType) {
        this.classType = classType;
    }

    @Override
    public int getItemType() {
        // Returns whatever setItemType stored, or 0 if it was never called.
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
