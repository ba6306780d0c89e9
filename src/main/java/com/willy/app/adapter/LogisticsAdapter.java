package com.willy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.LogisticsNew;

import java.util.List;

/**
 * Parcel tracking as a time line, newest first: the first trace has the highlighted dot and no
 * line above it, the last no line below it.
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsNew, BaseViewHolder> {

    public LogisticsAdapter(int layoutResId, List<LogisticsNew> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsNew item) {
        int position = helper.getLayoutPosition();
        boolean first = position == 0;
        helper.getView(R.id.v_item_logistics_dot).setSelected(first);
        helper.setVisible(R.id.v_item_logistics_top, !first)
                .setVisible(R.id.v_item_logistics_bottom, position < getData().size() - 1)
                .setText(R.id.tv_item_logistics_station, item.getAcceptStation())
                .setText(R.id.tv_item_logistics_time, item.getAcceptTime());
    }
}
