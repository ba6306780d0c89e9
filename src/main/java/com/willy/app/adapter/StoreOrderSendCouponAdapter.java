/*
 * Binds each FullCouponToUserBean into a coupon row: the store photo loaded through Glide, the
 * store name, the discount amount, a "spend X, save Y" label and the validity range. Image loads
 * use the mContext supplied by the base adapter.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.FullCouponToUserBean;
import com.willy.app.view.NoPaddingTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class StoreOrderSendCouponAdapter extends BaseQuickAdapter<FullCouponToUserBean, BaseViewHolder> {


    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public StoreOrderSendCouponAdapter(int layoutResId, @Nullable List<FullCouponToUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullCouponToUserBean item) {

        ImageView iv_goods_photo = helper.getView(R.id.iv_goods_photo);

        NoPaddingTextView ntv_store_name = helper.getView(R.id.ntv_store_name);

        NoPaddingTextView ntv_coupon_price = helper.getView(R.id.ntv_coupon_price);

        TextView ntv_coupon_name = helper.getView(R.id.ntv_coupon_name);

        NoPaddingTextView couponTime = helper.getView(R.id.couponTime);

        // Photo address is the image host prefix joined straight to the store photo path, with no
        // folder added.
        Glide.with(mContext).load("http://image.app.example/consumer/" + item.getStorePhoto()).into(iv_goods_photo);

        ntv_store_name.setText(item.getStoreName());

        ntv_coupon_price.setText(item.getMoney() + "");
        // Label reads "spend full amount, save money", e.g. full money 100 and money 10 give
        // "满100减10".
        ntv_coupon_name.setText("满" + item.getFullMoney() + "减" + item.getMoney());
        // Start and end dates are shown exactly as the bean returns them, joined by a hyphen.
        couponTime.setText(item.getStartTime() + "-" + item.getEffectiveDate());


    }


}
