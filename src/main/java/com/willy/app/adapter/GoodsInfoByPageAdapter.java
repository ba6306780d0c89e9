/*
 * Binds a goods row to a square picture with rounded top corners, a name, a formatted price and
 * points. The picture URL is built in a buffer shared by all binds, and the image size is computed
 * once from the screen width, then reused for every row.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.GoodsInfoByPage;
import com.willy.app.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import pl.droidsonroids.gif.GifImageView;

public class GoodsInfoByPageAdapter extends BaseQuickAdapter<GoodsInfoByPage, BaseViewHolder> {
    private GifImageView mIvPic;
    private ViewGroup.LayoutParams mPara;
    /**
     * Holds only one URL at a time; convert clears it at the start of each bind before appending.
     */
    private StringBuffer mBuffer = new StringBuffer();
    private RequestOptions mOptions;

    public GoodsInfoByPageAdapter(int layoutResId, @Nullable List<GoodsInfoByPage> data) {
        super(layoutResId, data);
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP))).format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoByPage item) {
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // A photoType of "0" loads the path straight from the image host, and any other value
        // loads it under "goods/". photoType must not be null, since equals is called on it.
        if (item.getPhotoType().equals("0")){
            mBuffer.append("http://image.example/consumer/").append(item.getPhotoUrl());
        }else{
            mBuffer.append("http://image.example/consumer/").append("goods/").append(item.getPhotoUrl());
        }

        mIvPic = helper.getView(R.id.iv_item_malltb_goods_pic);
        // Taken from the first bound row's image view and computed once: height is (screen width −
        // 60) / 2 and width equals height. For example, a 1080-pixel screen gives a 510 × 510
        // image.
        if (mPara == null) {
            mPara = mIvPic.getLayoutParams();
            mPara.height = (ScreenUtils.getScreenWidth() - 30 * 2) / 2;
            mPara.width = mPara.height;
        }
        // The same LayoutParams object is then set on every row's image view.
        mIvPic.setLayoutParams(mPara);
        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvPic);
        helper.setText(R.id.tv_item_malltb_goods_name, item.getGoodsName());
        helper.setText(R.id.price,(""+ StringUtil.doubleFormat(item.getVipprice())));
        helper.setText(R.id.integral, ""+item.getIntegral());

        // Taps on the picture go to the base adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_item_malltb_goods_pic);
    }
}
