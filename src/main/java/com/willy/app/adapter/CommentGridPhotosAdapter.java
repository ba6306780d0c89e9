/*
 * Puts each picture or video of a comment into one grid cell. The picture, or the video's cover,
 * is loaded with shared Glide options, and the play mark is switched on or off.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.ImageVideoBean;

import java.util.List;

/**
 * Grid of a comment's pictures and video. A picture (type 0) shows its url; the video (type 1)
 * shows its cover with a play mark over it.
 */
public class CommentGridPhotosAdapter extends BaseQuickAdapter<ImageVideoBean, BaseViewHolder> {

    private RequestOptions mOptions;

    public CommentGridPhotosAdapter(int layoutResId, List<ImageVideoBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // Built once and applied to every cell. Centre-crop fills the cell, and the default
        // picture shows while loading and when loading fails.
        mOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.adapters_pic_default)
                .error(R.drawable.adapters_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageVideoBean item) {
        // Only type 1 counts as video. Any other type, not just 0, loads getUrl as a picture.
        boolean video = item.getType() == 1;
        ImageView photo = helper.getView(R.id.iv_item_comment_photo);
        Glide.with(mContext).load(video ? item.getVideoImg() : item.getUrl()).apply(mOptions).into(photo);
        helper.setVisible(R.id.iv_item_comment_play, video);
    }
}
