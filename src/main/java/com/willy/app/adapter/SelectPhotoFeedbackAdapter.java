/*
 * Binds the feedback form's picked images. A type-0 item shows the add tile, and a type-2 item
 * shows its photo loaded with rounded corners. Other types leave the cell's visibility as last
 * bound. Clicks on the photo, add tile and close button go to the adapter's child click listener.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.SelectPhotoInfo;
import com.willy.app.ui.test.DensityUtils;
import com.willy.app.ui.test.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 意见反馈选择图片视频
 */
public class SelectPhotoFeedbackAdapter extends BaseQuickAdapter<SelectPhotoInfo, BaseViewHolder> {
    private final Context mContext;
    private SimpleDateFormat mSimpleDateFormat;
    private RequestOptions mOptions;

    public SelectPhotoFeedbackAdapter(int layoutResId, List<SelectPhotoInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

        // Rounds corners by 5dp converted to pixels with a zero margin, shows a default picture as
        // placeholder and on error, and decodes at 300 by 300.
        mOptions = RequestOptions
                .bitmapTransform(new MultiTransformation(
                        new RoundedCornersTransformation(DensityUtils.dip2px(mContext, 5), 0)))
                .placeholder(R.drawable.songbei_pic_default)
                .error(R.drawable.songbei_pic_default)
                .override(300, 300);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPhotoInfo item) {
        ImageView ivPhotos = helper.getView(R.id.iv_photos);
        RelativeLayout rlPhotosBig = helper.getView(R.id.rl_photos_big);
        RelativeLayout rlPhotosSmall = helper.getView(R.id.rl_photos_small);
        RelativeLayout rlAddPhoto = helper.getView(R.id.rl_add_photo);
        TextView tvAddPhoto = helper.getView(R.id.tv_add_photo);

        // 计算大小
        int rlWidthBig = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 110)) / 4;
        int ivWidthSmall = rlWidthBig - DensityUtils.dip2px(mContext, 6);

        int allPhotoCount = 0;
        for (SelectPhotoInfo selectPhotoInfo : getData()) {
            if (selectPhotoInfo.getType() == 2) {
                allPhotoCount++;
            }
        }
        // A type-0 item hides the photo frame; a type-2 item hides the add tile and loads getPath
        // appended to the image base.
        if (item.getType() == 0) {
            rlAddPhoto.setVisibility(View.VISIBLE);
            rlPhotosBig.setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            rlPhotosBig.setVisibility(View.VISIBLE);
            rlAddPhoto.setVisibility(View.GONE);
            // Glide is bound to the adapter's context, so the load follows that context's
            // lifecycle.
            Glide.with(mContext)
                    .load("http://image.shop.example/consumer/" + item.getPath())
                    .apply(mOptions)
                    .into(ivPhotos);
        }
        // 设置Item点击事件
        helper.addOnClickListener(R.id.rl_photos_small);
        // The close button is registered on every item, including the add tile.
        helper.addOnClickListener(R.id.rl_add_photo);
        helper.addOnClickListener(R.id.iv_photos_close);
    }
}
