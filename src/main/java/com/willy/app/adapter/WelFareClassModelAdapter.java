/*
 * Draws each welfare category as a cell in the popup grid, using the item's selector flag to pick
 * both the text color and the rounded background.
 */
package com.willy.app.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.CouponType;
import com.willy.app.view.NoPaddingTextView;

import java.util.List;

/**
 * The welfare categories in the "more" popup grid; the category of the current tab is highlighted.
 */
public class WelFareClassModelAdapter extends BaseQuickAdapter<CouponType, BaseViewHolder> {

    public WelFareClassModelAdapter(int layoutResId, List<CouponType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponType item) {
        NoPaddingTextView name = helper.getView(R.id.tv_classify_name);
        RelativeLayout background = helper.getView(R.id.rl_bg);
        name.setText(item.getClassName());
        // Selected cells get yellow text on shape_main_5, others dark gray text on shape_eeeeee_5;
        // the adapter keeps no selection of its own, so the caller sets the flags and refreshes.
        name.setTextColor(Color.parseColor(item.isSelector() ? "#FFF100" : "#333333"));
        background.setBackgroundResource(item.isSelector() ? R.drawable.shape_main_5 : R.drawable.shape_eeeeee_5);
    }
}
