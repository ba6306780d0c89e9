package com.willy.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewAdvertis implements MultiItemEntity {

    public NewAdvertis() {
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
