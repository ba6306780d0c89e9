/*
 * Binds one goods line of an order for a return request: product image, name, spec, quantity, and
 * either a cash price with bonus points or a points-only price, chosen by price type. A check icon
 * mirrors the item's `isChoose` flag. Taps on the icon are forwarded as child clicks, so the
 * screen that owns this adapter decides how the selection changes.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Goods1;

import java.util.List;

public class ApplyForReturnAdapter extends BaseQuickAdapter<Goods1, BaseViewHolder> {

    /**
     * A single buffer reused for every row's image URL; it is emptied at the start of each bind so
     * the previous row's URL is not carried over.
     */
    private final StringBuffer mBuffer;
    private ImageView mIvIcon;
    private TextView mTvPrice;
    private Context mContext;
    private TextView mTvGive;
    private TextView mTvCoupon;
    private ImageView imagequan;
    private ImageView chooseGoods;
    private TextView mTvCoupon1;

    public ApplyForReturnAdapter(int layoutResId, List<Goods1> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods1 item) {

        mIvIcon = helper.getView(R.id.iv_item_orderdetail_icon);
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // A photo type of "0" and any other value (marked as video) both build the URL from the
        // host prefix and `getPhotoUrl`. This is a string comparison, so `getPhotoType` must not
        // return null.
        if (item.getPhotoType().equals("0")) {
            mBuffer.append("http://image.mall.example/consumer/").append(item.getPhotoUrl());
        } else {
            //视频
            mBuffer.append("http://image.mall.example/consumer/").append(item.getPhotoUrl());
        }
        Glide.with(mContext)
                .load(mBuffer.toString())
                .into(mIvIcon);
        helper.setText(R.id.tv_item_orderdetail_name, item.getGoodsName())
                .setText(R.id.tv_item_orderdetail_space, item.getSpecInfo())
                .setText(R.id.tv_item_orderdetail_count, String.format("x%1$s", item.getCount()));

        mTvPrice = helper.getView(R.id.tv_item_orderdetail_price);

        mTvGive=helper.getView(R.id.tv_item_orderdetail_give);
        imagequan=helper.getView(R.id.imagequan);
        mTvCoupon=helper.getView(R.id.tv_item_orderdetail_coupon);

        chooseGoods = helper.getView(R.id.chooseGoods);
        mTvCoupon1 = helper.getView(R.id.tv_item_myorder_coupon1);
        // Price type 2 shows the cash price, such as "¥ 9.9", and a "赠N潮币" bonus line, and hides
        // the points figure and its icon. Any other type hides the cash price and bonus line and
        // shows the points value with its icon.
        if (item.getPriceType() == 2) {
            mTvPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText(String.format("\u00a5 %1$s", String.valueOf(item.getPrice())));
            mTvGive.setVisibility(View.GONE);
            mTvCoupon1.setVisibility(View.VISIBLE);
            mTvCoupon1.setText("赠"+item.getGiveIntegral()+"潮币");
            mTvCoupon.setVisibility(View.GONE);
            imagequan.setVisibility(View.GONE);
        }else{
            mTvPrice.setVisibility(View.GONE);
            mTvGive.setVisibility(View.GONE);
            mTvCoupon1.setVisibility(View.GONE);
            mTvCoupon.setVisibility(View.VISIBLE);
            imagequan.setVisibility(View.VISIBLE);
            mTvCoupon.setText(String.valueOf(item.getIntegral()));
        }

        // The icon only reflects the current flag; changing `isChoose` and refreshing the row is
        // left to whoever handles the child click.
        if (item.isChoose()){
            chooseGoods.setImageResource(R.drawable.icon_check);
        }else{
            chooseGoods.setImageResource(R.drawable.icon_uncheck);
        }

        helper.addOnClickListener(R.id.chooseGoods);

    }
}
