/*
 * Shows each cart item's spec and count in a menu row, and passes add and subtract taps to the
 * owner as child clicks for changing quantities.
 */
package com.willy.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.CartGood;

import java.util.List;

public class CartGoodMeunAdapter extends BaseQuickAdapter<CartGood, BaseViewHolder> {

    private Context mContext;

    public CartGoodMeunAdapter(int layoutResId, List<CartGood> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGood bean) {
        // The count is appended to an empty string, so setText receives text.
        helper.setText(R.id.item_meun_name, bean.getSpecInfo());
        helper.setText(R.id.meunnum, bean.getCount() + "");
        helper.addOnClickListener(R.id.meunadd);
        helper.addOnClickListener(R.id.meunsub);
    }
}
