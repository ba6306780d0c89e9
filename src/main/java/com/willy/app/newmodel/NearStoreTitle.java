/*
 * Carries no data; it only reports item type 4 to a multi-type list adapter.
 */
package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NearStoreTitle implements MultiItemEntity {

    public NearStoreTitle() {
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
