/*
 * Binds title tabs in one of two styles fixed by the mode given to the constructor. Mode 0 shows
 * only the name and reports clicks on it; mode 1 adds a content text, reports clicks on the
 * chooseLy container and hides the content for the item named "全部". In both modes an item whose
 * choose flag is 1 gets dark text drawn with synthetic bold, and every other item grey regular
 * text; any other mode binds nothing.
 */
package com.willy.app.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.titleModel;

import java.util.List;

public class TitleAdapter extends BaseQuickAdapter<titleModel, BaseViewHolder> {
    /**
     * Display mode: 0 for name-only tabs, 1 for tabs with a content line.
     */
    private int mType;

    public TitleAdapter(int layoutResId, @Nullable List<titleModel> data, int mType) {
        super(layoutResId, data);
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, titleModel item) {
        if (mType == 0) {
            TextView tv = helper.getView(R.id.tabName);
            helper.setText(R.id.tabName, item.getName());
            // In mode 0 the click is reported on the name view itself.
            helper.addOnClickListener(R.id.tabName);
            if (item.getIsCoose() == 1) {
                tv.setTextColor(Color.parseColor("#333333"));
                tv.getPaint().setFakeBoldText(true); //设置中粗体
            } else {
                tv.setTextColor(Color.parseColor("#999999"));
                tv.getPaint().setFakeBoldText(false); //不为中粗体
            }
        }
        if (mType == 1) {
            TextView tv = helper.getView(R.id.tabName);
            TextView tvContent = helper.getView(R.id.tvContent);
            // In mode 1 the click is reported on the surrounding container, not on the name.
            helper.addOnClickListener(R.id.chooseLy);
            // Content is set only when non-null, so a null content leaves whatever text the reused
            // view already holds.
            if (item.getContent() != null) {
                tvContent.setText("" + item.getContent());
            }

            helper.setText(R.id.tabName, item.getName());
            if (item.getIsCoose() == 1) {
                // Name and content share the same colour and weight, so both follow the chosen
                // state together.
                tv.setTextColor(Color.parseColor("#333333"));
                tvContent.setTextColor(Color.parseColor("#333333"));
                tv.getPaint().setFakeBoldText(true); //设置中粗体
                tvContent.getPaint().setFakeBoldText(true); //设置中粗体

            } else {
                tv.setTextColor(Color.parseColor("#999999"));
                tvContent.setTextColor(Color.parseColor("#999999"));
                tv.getPaint().setFakeBoldText(false); //不为中粗体
                tvContent.getPaint().setFakeBoldText(false); //不为中粗体

            }
            // The "all" entry hides its content text; the name must not be null for this check.
            if (item.getName().equals("全部")) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
            }
        }
    }
}
