/*
 * Shows special goods as a grid of square product images, each with the product's name, VIP price
 * and points. The image size is worked out once, from the screen width, on the first bind. After
 * that, the same LayoutParams object is applied to every row. Images load through Glide with
 * top-rounded corners at a fixed decode size, and a recycled row's pending load is cleared.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.SpecialGoodsBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AllGoodsBrandAdapter extends BaseQuickAdapter<SpecialGoodsBean, BaseViewHolder> {

    private RequestOptions mOptions;
    private ImageView mIvPic;
    private TextView mTvName;
    /**
     * Filled from the first bound row's image view and then shared by every later row, so all rows
     * get the same size.
     */
    private ViewGroup.LayoutParams mParams;
    private Context mContext;

    public AllGoodsBrandAdapter(int layoutResId, List<SpecialGoodsBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // Only the top corners are rounded (radius 15, margin 0), and the bitmap is decoded at
        // 380×380 whatever the view's size is.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0,
                RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(380, 380);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialGoodsBean item) {
        mIvPic = helper.getView(R.id.iv_item_goods_pic);
        if (mParams == null) {
            mParams = mIvPic.getLayoutParams();
            // The image takes half of the screen width minus the `dp_30` dimension, and its width
            // is set equal to its height. For example, a 1080 px screen with `dp_30` at 90 px
            // gives (1080 − 90) / 2 = 495 px.
            float width = ScreenUtils.getScreenWidth() - mContext.getResources().getDimension(R.dimen.dp_30);
            mParams.height = (int) (width / 2);
            mParams.width = mParams.height;
            mIvPic.setLayoutParams(mParams);
        } else {
            mIvPic.setLayoutParams(mParams);
        }
        Glide.with(mContext)
                .load("http://image.mall.example/consumer/" + item.getImgUrl())
                .apply(mOptions)
                .into(mIvPic);


        mTvName = helper.getView(R.id.tv_item_goods_name);
        mTvName.setText(item.getGoodsName());
        // The VIP price and the points are turned into text by joining them with an empty string,
        // so they appear exactly as stored, with no currency or unit.
        helper.setText(R.id.vipprice, item.getVipPrice() + "");
        helper.setText(R.id.integral, item.getIntegral() + "");
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView mIvPickPic = holder.getView(R.id.iv_item_goods_pic);
        if (mIvPickPic != null) {
            // Cancels any load still pending for this view and lets Glide free its bitmap before
            // the row is bound again.
            Glide.with(mContext).clear(mIvPickPic);
        }
    }
}
