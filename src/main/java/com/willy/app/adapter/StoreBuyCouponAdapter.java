/*
 * Binds each coupon on sale to a card: Glide loads the store photo from a fixed image path plus
 * the item's photo name, and the texts show the store, the amount off, the spending threshold, the
 * validity period and the sale price. The buy button and the sold-out label swap on the remaining
 * stock, and taps on the button reach the owner's child-click listener.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.StoreBuyCouponItem;

import java.util.List;

/**
 * Store coupons on sale, on the same card as MyStoreCouponAdapter; the button shows the price and
 * its tap goes to the child-click listener. A sold-out coupon shows "已抢光" and no button.
 */
public class StoreBuyCouponAdapter extends BaseQuickAdapter<StoreBuyCouponItem, BaseViewHolder> {

    public StoreBuyCouponAdapter(int layoutResId, @Nullable List<StoreBuyCouponItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBuyCouponItem item) {
        ImageView iv_goods_photo = helper.getView(R.id.iv_goods_photo);
        Glide.with(mContext).load("http://image.app.example/consumer/" + item.getStorePhoto()).into(iv_goods_photo);
        helper.setText(R.id.ntv_store_name, item.getStoreName())
                .setText(R.id.ntv_price, item.getMoney())
                .setText(R.id.ntv_coupon_name, "满" + item.getFullMoney() + "减" + item.getMoney())
                .setText(R.id.tv_use_date, String.format("限%1$s至%2$s使用", item.getEffectiveDateStart(), item.getEffectiveDate()))
                .setText(R.id.tv_to_use, "￥" + item.getPrice() + " 抢购");
        helper.getView(R.id.iv_status).setVisibility(View.GONE);
        // Surplus 0 or below hides the button and shows the label; surplus 3 shows the button and
        // hides the label.
        helper.getView(R.id.tv_to_use).setVisibility(item.getSurplus() > 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_store_status).setVisibility(item.getSurplus() > 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_store_status, "已抢光");
        helper.addOnClickListener(R.id.tv_to_use);
    }
}
