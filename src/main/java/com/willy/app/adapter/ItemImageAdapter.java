/*
 * Binds each page of a post. An image view and a frame for a player share the page, and only one
 * of them is shown per item. A picture loads into the image view. A video gets a new JzvdStd
 * player in the frame, set to the video url, with its cover loaded into the player's thumbnail
 * view.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.ImageVideoBean;

import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * Pages of a buyer album post: a picture (type 0) fills the page; the video (type 1) gets a player
 * with its cover, made only for that page.
 */
public class ItemImageAdapter extends BaseQuickAdapter<ImageVideoBean, BaseViewHolder> {

    /**
     * Placeholder and error picture only, with no crop, so the image view's own scale type decides
     * how the picture fits.
     */
    private RequestOptions mOptions;

    public ItemImageAdapter(int layoutResId, List<ImageVideoBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mOptions = new RequestOptions()
                .placeholder(R.drawable.adapters_pic_default)
                .error(R.drawable.adapters_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageVideoBean item) {
        ImageView image = helper.getView(R.id.iv_item_image);
        FrameLayout videoBox = helper.getView(R.id.fl_item_video);
        // The holder may be recycled from a video page, so its old player is removed first.
        // Without this, a picture page would keep a hidden player and a video page would stack a
        // second one.
        videoBox.removeAllViews();
        if (item.getType() == 1) {
            image.setVisibility(View.GONE);
            videoBox.setVisibility(View.VISIBLE);
            JzvdStd player = new JzvdStd(mContext);
            videoBox.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            player.setUp(item.getUrl(), "");
            Glide.with(mContext).load(item.getVideoImg()).apply(mOptions).into(player.thumbImageView);
        } else {
            videoBox.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getUrl()).apply(mOptions).into(image);
        }
    }
}
