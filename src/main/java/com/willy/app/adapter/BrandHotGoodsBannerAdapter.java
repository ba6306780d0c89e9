/*
 * Binds brand goods records into rows of a banner list. The base adapter takes the row layout from
 * getItemLayoutId and calls bindData for each position. Each bind loads the goods picture through
 * Glide with the shared mOptions, which rounds the top corners, and fills in the name, VIP price
 * and integral. A tap on the row container is passed on as the bound position to the
 * OnBannerItemClickListener, if one has been set. The cache flag and the background color drawable
 * are kept with chainable setters and plain getters.
 */
package com.willy.app.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.willy.app.R;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.BrandGoodsBean;
import com.willy.app.view.NoPaddingTextView;
import com.willy.app.view.bannerlayout.BannerLayout;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BrandHotGoodsBannerAdapter extends BaseRecyclerAdapter<BrandGoodsBean> {
    /*** 是否开启缓存*/
    private boolean mEnableCache = true;
    /*** 图片底色*/
    private ColorDrawable mColorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    /*** Glide加载图片设置*/
    public RequestOptions mOptions = RequestOptions
            .bitmapTransform(new MultiTransformation<Bitmap>(
                    new RoundedCornersTransformation((int) MyApplication.getContext().getResources().getDimension(R.dimen.dp_5), 0, RoundedCornersTransformation.CornerType.TOP)))
            .format(DecodeFormat.PREFER_RGB_565);
    /*** 条目点击事件*/
    private BannerLayout.OnBannerItemClickListener mOnBannerItemClickListener;

    public BrandHotGoodsBannerAdapter() {
        super();
    }

    public BrandHotGoodsBannerAdapter(List<BrandGoodsBean> data) {
        super(data);
    }

    /**
     * Arrays.asList gives a fixed-size list view that stays backed by the caller's array.
     */
    public BrandHotGoodsBannerAdapter(BrandGoodsBean[] data) {
        super(Arrays.asList(data));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hot_brand_goods;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, final int position, BrandGoodsBean model) {
        RelativeLayout relativeLayout = holder.findViewById(R.id.rl_item);
        ImageView iv_goods_image = holder.findViewById(R.id.iv_item_goods_pic);
        NoPaddingTextView tv_item_goods_name = holder.findViewById(R.id.tv_item_goods_name);
        NoPaddingTextView vipprice = holder.findViewById(R.id.vipprice);
        NoPaddingTextView integral = holder.findViewById(R.id.integral);
        // The URL is the fixed consumer image host followed by the model's relative image path. A
        // null path would be appended as the text "null".
        Glide.with(MyApplication.getContext()).load("http://image.shop.example/consumer/" + model.getImgUrl()).apply(mOptions).into(iv_goods_image);
        tv_item_goods_name.setText(model.getGoodsName());
        // Appending an empty string turns each value into a String before it is shown, so setText
        // always receives text.
        vipprice.setText(model.getVipPrice()+"");
        integral.setText(model.getIntegral()+"");
        // A fresh listener is set on every bind and replaces the one from the row's previous item
        // when the view is recycled.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerItemClickListener != null) {
                    mOnBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * 开启或关闭缓存
     */
    public BrandHotGoodsBannerAdapter enableCache(boolean enableCache) {
        // Returns this, like the other setters, so that configuration calls can be chained.
        mEnableCache = enableCache;
        return this;
    }

    public boolean getEnableCache() {
        return mEnableCache;
    }

    public ColorDrawable getColorDrawable() {
        return mColorDrawable;
    }

    /**
     * 设置图片底色
     */
    public BrandHotGoodsBannerAdapter setColorDrawable(ColorDrawable colorDrawable) {
        mColorDrawable = colorDrawable;
        return this;
    }

    /**
     * 设置RecyclerView item点击事件
     */
    public BrandHotGoodsBannerAdapter setOnBannerItemClickListener(final BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.mOnBannerItemClickListener = onBannerItemClickListener;
        return this;
    }
}
