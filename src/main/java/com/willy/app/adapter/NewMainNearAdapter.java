/*
 * Binds nearby goods rows with a picture, a name, a member price and a points price. convert
 * empties a reused buffer, builds the picture address under the goods folder of the image host,
 * and loads the picture with rounded corners and the default drawable.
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
import com.willy.app.newmodel.NewMainNear;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewMainNearAdapter extends BaseQuickAdapter<NewMainNear.GoodsVOListBean, BaseViewHolder> {

    private ImageView mIvImage;

    /**
     * Reused address buffer, emptied at the start of each convert so addresses never run together.
     */
    private StringBuffer mBuffer;

    private final RequestOptions mOptions;

    public NewMainNearAdapter(int layoutResId, @Nullable List<NewMainNear.GoodsVOListBean> data) {
        super(layoutResId, data);
        mBuffer = new StringBuffer();
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0,
                RoundedCornersTransformation.CornerType.ALL))).format(
                DecodeFormat.PREFER_RGB_565);

        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMainNear.GoodsVOListBean item) {

        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // Every address includes the goods/ segment, whatever the item is.
        mBuffer.append("http://image.shop.example/consumer/").append("goods/").append(item.getGoodsImg());


        mIvImage = helper.getView(R.id.iv_item_main_near_image);
        Glide.with(mContext)
                .load(mBuffer.toString())
                .apply(mOptions)
                .into(mIvImage);


        helper.setText(R.id.tv_item_main_goods_near_name, item.getGoodsName());
        // Both prices are joined to an empty string so setText receives text and is not read as a
        // resource id.
        helper.setText(R.id.vipprice, "" + item.getVipPrice());
        helper.setText(R.id.integral, "" + item.getIntegralPrice());


    }


}
