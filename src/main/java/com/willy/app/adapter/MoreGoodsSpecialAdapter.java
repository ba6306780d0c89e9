/*
 * Shows goods cards in a two-column grid, each with a square picture, name, VIP price, brand logo,
 * serial text and sales count. Pictures are loaded by Glide from a fixed image-host prefix joined
 * with the bean's relative path, using one shared set of request options. The picture size is
 * computed once on the first bind and reused for later binds. When a view is recycled, its pending
 * picture load is cleared.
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

public class MoreGoodsSpecialAdapter extends BaseQuickAdapter<SpecialGoodsBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Used for both the goods picture and the brand logo, so both get rounded top corners and the
     * same 380 by 380 decode size.
     */
    private RequestOptions mOptions;
    /**
     * These view fields hold only the views of the most recent bind; they are overwritten each
     * time a row is bound.
     */
    private ImageView mIvPic,goodsBrandImg;
    private TextView mTvName;
    /**
     * Stays null until the first bind, then keeps the square size for every later row.
     */
    private ViewGroup.LayoutParams mParams;
    public MoreGoodsSpecialAdapter(int layoutResId, List<SpecialGoodsBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        // The top corners are rounded with radius 15, and RGB_565 halves the memory per pixel. The
        // memory cache is skipped while all variants go to disk, and decoding is capped at 380 by
        // 380 pixels.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP))).format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).override(380, 380);
    }
    @Override
    protected void convert(BaseViewHolder helper, SpecialGoodsBean bean) {
        mIvPic = helper.getView(R.id.iv_item_goods_pic);
        if (mParams == null) {
            mParams = mIvPic.getLayoutParams();
            // The space is split between two columns after a margin. For example, a 1080 px wide
            // screen with dp_30 at 90 px gives (1080 - 90) / 2 = 495 px, and the width is set to
            // the same value.
            mParams.height = (int) ((ScreenUtils.getScreenWidth() - mContext.getResources().getDimension(R.dimen.dp_30)) / 2);
            mParams.width = mParams.height;
            mIvPic.setLayoutParams(mParams);
        } else {
            mIvPic.setLayoutParams(mParams);
        }
        Glide.with(mContext).load("http://image.app.example/consumer/" + bean.getImgUrl()).apply(mOptions).into(mIvPic);
        mTvName = helper.getView(R.id.tv_item_goods_name);
        mTvName.setText(bean.getGoodsName());
        helper.setText(R.id.vipprice,""+bean.getVipPrice());
        goodsBrandImg=helper.getView(R.id.goodsBrandImg);
        if(bean.getGoodsBrandImg()!=null && bean.getGoodsBrandImg().length()>0) {
            Glide.with(mContext).load("http://image.app.example/consumer/" + bean.getGoodsBrandImg()).apply(mOptions).into(goodsBrandImg);
        } else {
            // A recycled row may still show or be loading an earlier brand logo, so it is cleared
            // when this bean has none.
            Glide.with(mContext).clear(goodsBrandImg);
        }
        // The serial text is shown when it is non-null, otherwise it is emptied.
        if(bean.getGoodsSerial()!=null) {
            helper.setText(R.id.goodsSerial,bean.getGoodsSerial());
        } else {
            helper.setText(R.id.goodsSerial,"");
        }
        // The sales count is shown with a fixed Chinese suffix appended.
        helper.setText(R.id.integral,bean.getGoodsSalenum()+"人付款");
    }
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView iv_goods_pic = holder.getView(R.id.iv_item_goods_pic);
        // Only the main goods picture is released here; the brand logo is reset in convert on the
        // next bind.
        if (iv_goods_pic != null) Glide.with(mContext).clear(iv_goods_pic);
    }
}
