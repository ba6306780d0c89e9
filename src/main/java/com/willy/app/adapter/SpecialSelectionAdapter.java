/*
 * Shows each MustBuy entry as one banner picture, loading the consumer image host's banner/ folder
 * plus the item's image name into the row's image view with Glide and no extra options.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.MustBuy;

import java.util.List;

public class SpecialSelectionAdapter extends BaseQuickAdapter<MustBuy, BaseViewHolder> {

    public SpecialSelectionAdapter(int layoutResId, @Nullable List<MustBuy> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MustBuy item) {
        ImageView images = helper.getView(R.id.images);
        Glide.with(mContext).load("http://image.mall.example/consumer/banner/"+item.getImgName()).into(images);
    }
}
