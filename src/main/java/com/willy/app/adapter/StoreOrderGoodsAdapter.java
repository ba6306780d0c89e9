/*
 * Binds each OrderGoods into a single-layout row: a rounded thumbnail loaded through Glide, the
 * title, a count and a price whose form depends on the order type. The Glide options and the
 * address buffer are built once in the constructor and reused by every bind.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.OrderGoods;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StoreOrderGoodsAdapter extends BaseQuickAdapter<OrderGoods, BaseViewHolder> {

    private Context mContext;

    private ImageView mIvIcon;

    private final RequestOptions mOptions;

    private StringBuffer mBuffer;

    public StoreOrderGoodsAdapter(int layoutResId, List<OrderGoods> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();

        // Rounds all four corners with a 15 px radius and no margin, and asks Glide for 16-bit
        // pixels without alpha to use less memory per bitmap.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15,0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoods bean) {
        mIvIcon = helper.getView(R.id.iv_item_storeorder_goods_image);

        // The buffer is shared across rows, so it is emptied before the new address is built.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        mBuffer.append("http://image.app.example/consumer/").append("goods/").append(bean.getGoodsImage());
        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvIcon);

        helper.setText(R.id.tv_item_storeorder_goods_name, bean.getGoodsTitle())
                .setText(R.id.tv_item_storeorder_goods_type, "")
                .setText(R.id.tv_item_storeorder_goods_count, String.format("x %1$s",bean.getGoodsCount()));
        // Order type "1" prices in coins from the integral price; every other type shows the goods
        // price in yuan with two decimals, e.g. 9.9 becomes "¥ 9.90".
        if(bean.getOrderType().equals("1")){
            helper.setText(R.id.tv_item_storeorder_goods_price,String.format("%1$s潮币",bean.getIntegralPrice()));
        }else{
            helper.setText(R.id.tv_item_storeorder_goods_price,String.format("¥ %1$s",String.format("%.2f",bean.getGoodsPrice())));
        }



    }
}
