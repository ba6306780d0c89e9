package com.willy.app.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.MallClassityOneNew;

import java.util.List;

public class GoodsClassifyOneAdapter extends BaseQuickAdapter<MallClassityOneNew, BaseViewHolder> {

    public GoodsClassifyOneAdapter(int layoutResId, @Nullable List<MallClassityOneNew> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallClassityOneNew item) {
        helper.setText(R.id.tv_title_name, item.getClassName());
        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        // Each branch sets the marker line, background, text colour and typeface alike, so a
        // recycled row never keeps the previous item's styling. A selected row shows the left line
        // with the f2 background and bold coloured text, and any other row is white with normal
        // black6 text.
        if (item.isSelector()) {
            helper.setVisible(R.id.tv_line_l, true);
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.color_f2));
            helper.setTextColor(R.id.tv_title_name, mContext.getResources().getColor(R.color.color_AF31AF));
            tv_title_name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            helper.setVisible(R.id.tv_line_l, false);
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_title_name, mContext.getResources().getColor(R.color.black6));
            tv_title_name.setTypeface(Typeface.DEFAULT);
        }
    }

}
