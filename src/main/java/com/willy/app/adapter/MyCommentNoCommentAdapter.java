/*
 * Shows one thumbnail per order that still awaits a comment, sized so that five fit across the
 * screen. The size is computed once in the constructor and applied as a new square layout on each
 * bind. The first goods photo of the order is loaded through Glide, with a default image for
 * loading, failure and a null URL. Taps on the thumbnail are passed to the host as child clicks.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.NoCommentOrders;
import com.willy.app.ui.test.DensityUtils;
import com.willy.app.ui.test.ScreenUtils;
import com.willy.app.util.StringUtil;

import java.util.List;

public class MyCommentNoCommentAdapter extends BaseQuickAdapter<NoCommentOrders, BaseViewHolder> {
    private Context mContext;
    private RequestOptions mOptions;
    private ImageView mIvImage;
    private int photoWidth = 0;
    public MyCommentNoCommentAdapter(int layoutResId, List<NoCommentOrders> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        // The same default drawable serves as placeholder, error and fallback, so a missing or
        // broken photo always looks the same.
        mOptions =new RequestOptions().placeholder(R.drawable.songbei_pic_default);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
        // For example, a 1080 px screen at density 3 gives dip2px of 32 as 96, and (1080 - 96) / 5
        // = 196 px after integer division.
        photoWidth = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext,32)) / 5;

    }
    @Override
    protected void convert(BaseViewHolder helper, NoCommentOrders bean) {
        mIvImage = helper.getView(R.id.iv_no_comment_photo);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(photoWidth,photoWidth);
        mIvImage.setLayoutParams(params);
        // Only the first goods item's photo is shown. An empty list clears any load still running
        // on the recycled view before setting the default image.
        if (bean.getCommentGoodsList().size()>0){
            String pUrl = "http://image.app.example/consumer/" + StringUtil.otherToString(bean.getCommentGoodsList().get(0).getGoodsPhotoUrl());
            Glide.with(mContext).load(pUrl).apply(mOptions).into(mIvImage);
        } else {
            Glide.with(mContext).clear(mIvImage);
            mIvImage.setImageResource(R.drawable.songbei_pic_default);
        }

        helper.addOnClickListener(R.id.iv_no_comment_photo);
    }
}
