/*
 * Binds one top tab: the category name, a purple or white text color depending on the selected
 * flag, and an underline shown only under the selected tab.
 */
package com.willy.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.CouponType;

import java.util.List;

public class MallTabAdapter extends BaseQuickAdapter<CouponType,BaseViewHolder>{


    public MallTabAdapter(int layoutResId, List<CouponType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponType bean) {
        TextView top2 = helper.getView(R.id.tv_item_mall_tab);
        top2.setText(bean.getClassName());
        top2.setSelected(bean.isSelector());
        if(bean.isSelector()){
            // The color is set in code on both branches, so a recycled view never keeps the
            // previous tab's highlight.
            top2.setTextColor(mContext.getResources().getColor(R.color.color_AF31AF));
        }else{
            top2.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // INVISIBLE instead of GONE keeps the underline's space, so the tab height does not change
        // when the selection moves.
        helper.getView(R.id.view_item_mall_line).setVisibility(bean.isSelector()
                ? View.VISIBLE : View.INVISIBLE);
    }
}
