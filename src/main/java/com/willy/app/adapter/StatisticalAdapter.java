/*
 * Fills a four-column statistics row from a StatisticalItem with the name, order count, total
 * amount and commission amount.
 */
package com.willy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.StatisticalItem;

import java.util.List;

public class StatisticalAdapter extends BaseQuickAdapter<StatisticalItem, BaseViewHolder> {

    public StatisticalAdapter(int layoutResId, List<StatisticalItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticalItem bean) {
        helper.setText(R.id.statis_tv1, bean.getTrueName());
        // Concatenating with an empty string turns each value into its string form before it is
        // set as text.
        helper.setText(R.id.statis_tv2, bean.getOrderNumber()+"");
        helper.setText(R.id.statis_tv3, bean.getTotalMoney()+"");
        helper.setText(R.id.statis_tv4, bean.getCommissionMoney()+"");
    }
}
