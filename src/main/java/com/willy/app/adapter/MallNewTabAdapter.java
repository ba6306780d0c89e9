/*
 * Binds one category tab: the category name and its selected state, with yellow text when selected
 * and dark text otherwise.
 */
package com.willy.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.CouponType;

import java.util.List;

public class MallNewTabAdapter extends BaseQuickAdapter<CouponType,BaseViewHolder>{


    public MallNewTabAdapter(int layoutResId, List<CouponType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponType bean) {
        TextView top2 = helper.getView(R.id.classtext);
        top2.setText(bean.getClassName());
        top2.setSelected(bean.isSelector());
        if(bean.isSelector()){
            // mContext is the inherited adapter context. Color is set in code as well as through
            // setSelected, so it does not depend on state-list resources in the layout.
            top2.setTextColor(mContext.getResources().getColor(R.color.color_FFF000));
        }else{
            // Both branches set a color, so a recycled tab never keeps the highlight from an
            // earlier row.
            top2.setTextColor(mContext.getResources().getColor(R.color.black3));
        }
    }
}
