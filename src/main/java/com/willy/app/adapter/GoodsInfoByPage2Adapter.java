/*
 * Binds a goods row to a rounded product picture, its name, its price with a yuan sign, its points
 * labelled 潮币 and its minimum wholesale quantity.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.GoodsInfoByPage;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsInfoByPage2Adapter extends BaseQuickAdapter<GoodsInfoByPage, BaseViewHolder> {
    private RequestOptions mOptions;

    /**
     * The shared options, built once for every row, round all four corners by 4 pixels, decode in
     * RGB_565 and show the default picture on error, while loading or for a null source.
     */
    public GoodsInfoByPage2Adapter(int layoutResId, @Nullable List<GoodsInfoByPage> data) {
        super(layoutResId, data);
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.ALL))).format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoByPage item) {
        ImageView purImage = helper.getView(R.id.purImage);
        // The picture path is appended straight to the image host, with no check for a null path.
        Glide.with(mContext).load("http://image.example/consumer/"+item.getPhotoUrl()).apply(mOptions).into(purImage);
        helper.setText(R.id.purName, item.getGoodsName());
        helper.setText(R.id.price,("￥"+item.getVipprice()));
        helper.setText(R.id.integral, item.getIntegral()+"潮币");
        // getIsPromote is displayed as the minimum batch size, followed by the "pieces minimum
        // order" suffix.
        helper.setText(R.id.isPromoteTv, item.getIsPromote()+"件起批");
    }
}
