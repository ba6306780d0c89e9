/*
 * Shows shopping-cart goods through BaseQuickAdapter. For each CartGood, convert sets the selector
 * and cash-mode states and loads the goods image with rounded corners. It fills in the name, spec
 * and count, and chooses between price, gift points and points-only displays. It also swaps the
 * info area for a quantity editor in edit mode. Selection, quantity and cash taps are all handed
 * to the owning screen as child clicks.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.CartGood;

import java.util.List;

public class CartGoodAdapter extends BaseQuickAdapter<CartGood, BaseViewHolder> {

    private Context mContext;
    private final StringBuffer mBuffer;
    private TextView mTvPrice;
    private TextView mTvCoupon;
    private ImageView mIvIcon;

    public CartGoodAdapter(int layoutResId, List<CartGood> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // A single buffer is reused for each row's image URL and is emptied at the start of every
        // bind.
        mBuffer = new StringBuffer();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGood bean) {
        // Selected states drive the checked look of the selector and the cash toggle, through
        // their state-list drawables.
        helper.getView(R.id.iv_item_carttab_selector).setSelected(bean.isSelector());
        helper.getView(R.id.tv_item_carttab_cashSelector).setSelected(bean.isCash());

        mIvIcon = helper.getView(R.id.iv_item_carttab_icon);
        //拼接图片地址
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // The URL is the consumer host with the item's photo path appended directly, with no
        // subfolder.
        mBuffer.append("http://image.shop.example/consumer/").append(bean.getPhotoUrl());
        // A new 10-pixel RoundedCorners transform and RequestOptions are built on every bind. Only
        // a placeholder is set, with no error or fallback drawable.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        options.transform(roundedCorners);

        options.placeholder(R.drawable.pic_seize_seat_03);
        Glide.with(mContext).load(mBuffer.toString()).apply(options).into(mIvIcon);

        // The count goes through the count string resource from the application context. The four
        // registered views report taps to the owning screen, which changes the selection, quantity
        // or cash mode.
        helper.setText(R.id.tv_item_carttab_name, bean.getGoodsName())
                .setText(R.id.tv_item_carttab_space, bean.getSpecInfo())
                .setText(R.id.tv_item_carttab_total, String.format(MyApplication.getContext().getString(R.string.count), bean.getCount() + ""))
                .setText(R.id.tv_item_carttab_space2, bean.getSpecInfo())
                .setText(R.id.tv_item_carttab_count, bean.getCount() + "")
                .addOnClickListener(R.id.iv_item_carttab_selector)
                .addOnClickListener(R.id.tv_item_carttab_reduce)
                .addOnClickListener(R.id.tv_item_carttab_increase)
                .addOnClickListener(R.id.ll_item_carttab_cash);
        // These fields keep only the most recently bound row's views.
        mTvPrice = helper.getView(R.id.tv_item_carttab_price);
        mTvCoupon = helper.getView(R.id.tv_item_carttab_coupon);
        // Price type 2 shows the cash price. In cash mode the gift points are then hidden,
        // otherwise they are shown with the points value. Other types hide the price and the give
        // label and show the points text and icon.
        if (bean.getPriceType() == 2) {
            mTvPrice.setVisibility(View.VISIBLE);
            // The price is formatted through the price_number resource. Each branch below sets
            // every affected view's visibility, so a recycled row never keeps the previous item's
            // state.
            mTvPrice.setText(String.format(MyApplication.getContext().getString(R.string.price_number), bean.getPrice() + ""));
            if (bean.isCash()) {
                helper.getView(R.id.tv_item_carttab_give).setVisibility(View.GONE);
                mTvCoupon.setVisibility(View.GONE);
                helper.getView(R.id.iv_item_carttab_coupon).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_item_carttab_give).setVisibility(View.VISIBLE);
                mTvCoupon.setVisibility(View.VISIBLE);
                mTvCoupon.setText(bean.getIntegral() + "");
                helper.getView(R.id.iv_item_carttab_coupon).setVisibility(View.VISIBLE);
            }
        } else {
            mTvPrice.setVisibility(View.GONE);
            helper.getView(R.id.tv_item_carttab_give).setVisibility(View.GONE);
            mTvCoupon.setVisibility(View.VISIBLE);
            mTvCoupon.setText(bean.getIntegral() + "");
            helper.getView(R.id.iv_item_carttab_coupon).setVisibility(View.VISIBLE);
        }
        // Edit mode hides the info block and the total and shows the quantity editor, and normal
        // mode does the opposite.
        helper.getView(R.id.ll_item_carttab_info).setVisibility(bean.isEdit() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_item_carttab_total).setVisibility(bean.isEdit() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.ll_item_carttab_number).setVisibility(bean.isEdit() ? View.VISIBLE : View.GONE);
    }
}
