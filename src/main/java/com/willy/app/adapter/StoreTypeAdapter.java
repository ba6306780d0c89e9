/*
 * Binds store category tabs: the class name, an underline shown only on the selected tab, and a
 * white background for the selected tab versus grey for the others. Selection is read from each
 * StoreType's flag on every bind, so the flags must change and rows be rebound for the highlight
 * to move.
 */
package com.willy.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.StoreType;

import java.util.List;

public class StoreTypeAdapter extends BaseQuickAdapter<StoreType, BaseViewHolder> {

    public StoreTypeAdapter(int layoutResId, List<StoreType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreType bean) {
        helper.setText(R.id.tv_item_mall_tab, bean.getClassName());
        // INVISIBLE rather than GONE keeps the underline's space, so selected and plain tabs keep
        // the same height.
        helper.getView(R.id.view_item_mall_line).setVisibility(bean.isSelector() ? View.VISIBLE: View.INVISIBLE);
        helper.getView(R.id.tv_item_mall_tab).setBackgroundResource(bean.isSelector()?R.color.white:R.color.color_f2);
    }
}
