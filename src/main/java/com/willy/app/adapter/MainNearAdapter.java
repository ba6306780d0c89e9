/*
 * Binds one nearby-store goods row: a square product image, the name, a VIP price, a coin reward
 * text and a struck-through market price. The URL is rebuilt in a reused StringBuffer for each
 * bind. The image LayoutParams object is taken from the first bound row, resized once, and then
 * set on every later row.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.StoreInfo;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MainNearAdapter extends BaseQuickAdapter<StoreInfo, BaseViewHolder> {

    private Context mContext;
    private StringBuffer sb;
    private ImageView mIvImage;
    private TextView mTvOldPrice;
    private ViewGroup.LayoutParams mPara;
    private final RequestOptions mOptions;

    public MainNearAdapter(int layoutResId, List<StoreInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        sb = new StringBuffer();
        // A radius of 0 leaves the corners square. The transform mainly sets RGB_565 decoding and
        // the shared default drawables.
        mOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfo bean) {
        if (sb.length() > 0) {
            sb.delete(0, sb.length());
        }
        sb.append("http://image.shop.example/consumer/").append("goods/").append(bean.getGoodsImg());

        mIvImage = helper.getView(R.id.iv_item_main_near_image);
        // Size is a quarter of the screen width minus 80 px. For example, a 1080 px screen gives
        // (1080 - 80) / 4 = 250, so the image is 250 by 250 px. The result is computed once and
        // reused for every row.
        if (mPara == null) {
            mPara = mIvImage.getLayoutParams();
            mPara.width = (ScreenUtils.getScreenWidth() - 80) / 4;
            mPara.height = (ScreenUtils.getScreenWidth() - 80) / 4;
            mIvImage.setLayoutParams(mPara);
        } else {
            mIvImage.setLayoutParams(mPara);
        }

        Glide.with(mContext).load(sb.toString())
                .apply(mOptions).into(mIvImage);
        // The VIP price is formatted to two decimals, like the market price below. The commission
        // is put in unformatted through %1$s, so it shows in its default string form.
        helper.setText(R.id.tv_item_main_near_goods, bean.getGoodsName())
                .setText(R.id.tv_item_main_near_new, String.format("¥ %1$s", String.format("%.2f", bean.getVipPrice())))
                .setText(R.id.tv_item_main_near_coupon, String.format("赠送%1$s潮币", bean.getCommission()));
        mTvOldPrice = helper.getView(R.id.tv_item_main_near_old);
        mTvOldPrice.getPaint().setAntiAlias(true);
        // The strike-through flag marks the market price as the original price next to the VIP
        // price.
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOldPrice.setText(String.format("¥ %1$s", String.format("%.2f", bean.getMarketPrice())));
    }
}
