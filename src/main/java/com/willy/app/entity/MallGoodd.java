/*
 * Adds a class type and a settable item type to MallGoodBase, so each instance can pick its layout
 * in a multi-type list.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MallGoodd extends MallGoodBase implements MultiItemEntity {

    private int classType;
    private int itemType;

    public MallGoodd() {
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    @Override
    public int getItemType() {
        // Returns the value from setItemType, or 0 if it was never set.
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
