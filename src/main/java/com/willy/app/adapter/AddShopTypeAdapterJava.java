/*
 * Lists shop types as checkable rows showing each type's title.
 */
package com.willy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.ShopType;

import java.util.List;

/**
 * Describe:店铺类型
 */

public class AddShopTypeAdapterJava extends BaseQuickAdapter<ShopType, BaseViewHolder> {
    public AddShopTypeAdapterJava(int layoutResId, List<ShopType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopType bean) {
        helper.setText(R.id.cb_item_addshop_type, bean.getTitle());
        // The isSelector flag only toggles whether the checkbox accepts clicks; it does not set
        // its checked state here.
        helper.getView(R.id.cb_item_addshop_type).setClickable(bean.isSelector());
    }
}
