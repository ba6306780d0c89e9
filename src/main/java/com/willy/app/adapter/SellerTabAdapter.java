/*
 * Binds each SellerTab to a tab showing its class name, with the selected state and underline both
 * driven by the item's isSelector flag.
 */
package com.willy.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.SellerTab;

import java.util.List;

/**
 * 所有商品列表适配器 类目
 */

public class SellerTabAdapter extends BaseQuickAdapter<SellerTab, BaseViewHolder> {

    public SellerTabAdapter(int layoutResId, List<SellerTab> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerTab bean) {
        TextView tab = helper.getView(R.id.tv_item_seller_tab);
        tab.setText(bean.getClassName());
        tab.setSelected(bean.isSelector());
        // INVISIBLE keeps the underline's space when the tab is unselected, so the tab's height is
        // the same either way.
        helper.getView(R.id.view_item_seller_line).setVisibility(bean.isSelector() ? View.VISIBLE : View.INVISIBLE);
    }
}
