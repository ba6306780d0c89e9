package com.willy.app.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.FloorModel;

import java.util.List;

/**
 * Floors at the foot of the home page: the floor name over its picture area. A tap on the picture
 * is reported as a child click; the screen opens the floor by its jump type and url.
 */
public class FlooterAdapter extends BaseQuickAdapter<FloorModel, BaseViewHolder> {

    public FlooterAdapter(int layoutResId, List<FloorModel> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FloorModel item) {
        helper.setText(R.id.tv_item_floor_name, item.getFloorName())
                .addOnClickListener(R.id.footer_image);
    }
}
