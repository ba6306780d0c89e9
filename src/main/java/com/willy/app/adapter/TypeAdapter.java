package com.willy.app.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.StoreType;

import java.util.List;

/**
 * Store types to choose from when adding a business. The type name is a child click; the chosen
 * type is drawn selected.
 */
public class TypeAdapter extends BaseQuickAdapter<StoreType, BaseViewHolder> {

    public TypeAdapter(int layoutResId, List<StoreType> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreType item) {
        helper.setText(R.id.tv_item_type_name, item.getClassName())
                .addOnClickListener(R.id.tv_item_type_name);
        helper.getView(R.id.tv_item_type_name).setSelected(item.isSelector());
    }
}
