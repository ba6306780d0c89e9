/*
 * Shows browse-history goods through BaseQuickAdapter, whose convert fills one row per
 * BrowseGoodsItem. Each row loads the goods picture with a shared set of Glide options that falls
 * back to a default drawable. It shows or hides the selection checkbox according to the item's
 * edit flag and picks its checked icon from the choose flag. It also fills the name, price and
 * points texts, and registers child clicks that the owning screen handles through the adapter's
 * child click listener.
 */
package com.willy.app.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.BrowseGoodsItem;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 浏览足迹适配器
 */

public class BrowseGoodsAdapter extends BaseQuickAdapter<BrowseGoodsItem, BaseViewHolder> {

    /**
     * Radius 0 leaves the corners square. The options are shared by every row of this adapter.
     */
    private RequestOptions mOptions = RequestOptions
            .bitmapTransform(new MultiTransformation<Bitmap>(
                    new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.TOP)))
            .format(DecodeFormat.PREFER_RGB_565);

    public BrowseGoodsAdapter(int layoutResId, @Nullable List<BrowseGoodsItem> data) {
        super(layoutResId, data);
        // One default drawable serves on load error, while loading, and when the model is null
        // (fallback).
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseGoodsItem item) {
        ImageView ivGoodsImages = helper.getView(R.id.ivGoodsImages);
        Glide.with(mContext)
                .load("http://image.shop.example/consumer/" + item.getPathName())
                .apply(mOptions)
                .into(ivGoodsImages);
        // isEdit equal to 1 shows the checkbox, and any other value removes it from the layout
        // with GONE.
        helper.getView(R.id.ivChoose).setVisibility(item.getIsEdit() == 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.goodsPrice, "￥" + String.valueOf(item.getVipPrice()));
        helper.setText(R.id.sendIntegral, "赠送" + item.getIntegral() + "潮币");
        helper.setText(R.id.integral, item.getIntegral() + "潮币");
        ImageView ivChoose = helper.getView(R.id.ivChoose);
        // ischoose equal to 0 shows the unchecked icon, and any other value shows the checked
        // icon.
        ivChoose.setImageResource(item.getIschoose() == 0 ? R.drawable.icon_uncheck : R.drawable.icon_check);
        // The image and the checkbox report clicks through the adapter's child click listener
        // rather than handling them here.
        helper.addOnClickListener(R.id.ivGoodsImages)
                .addOnClickListener(R.id.ivChoose)
                .addOnClickListener(R.id.ivGoodsImages);
    }
}
