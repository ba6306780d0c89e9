/*
 * Binds each CartGood to a row showing its spec info and count. The subtract and add views are
 * registered as child click targets, so taps on them reach the adapter's item-child click
 * listener.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.CartGood;

import java.util.List;

public class PurItemAdapter extends BaseQuickAdapter<CartGood, BaseViewHolder> {

    public PurItemAdapter(int layoutResId, @Nullable List<CartGood> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGood item) {
        helper.setText(R.id.specPurNamec, item.getSpecInfo());
        helper.setText(R.id.tvPurCount, "" + item.getCount());
        helper.addOnClickListener(R.id.tvSubPurGoods).addOnClickListener(R.id.tvAddPurGoods);
    }
}
