/*
 * Shows each new activity as an image in a GifImageView, loaded by Glide from a fixed image-host
 * prefix joined with the item's image path. Taps on the image are passed to the host as child
 * clicks, so the host decides what opening an activity does.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.NewActivityItem;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class NewActivityItemAdapter extends BaseQuickAdapter<NewActivityItem, BaseViewHolder> {
    public NewActivityItemAdapter(int layoutResId, @Nullable List<NewActivityItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewActivityItem item) {
        GifImageView gifActivity = helper.getView(R.id.gifActivity);
        // The listener is registered before the load starts, so the row responds to taps while the
        // image is still loading.
        helper.addOnClickListener(R.id.gifActivity);
        Glide.with(mContext).load("http://image.app.example/consumer/"+item.getActivityImages()).into(gifActivity);

    }
}
