/*
 * Binds a flat, mixed list into grouped order cards: a type 0 header with the creation time and
 * status, type 1 goods lines with image, name, spec, count and price, and a type 2 footer with
 * item count, total and up to two action buttons. The constructor maps each view type to its
 * layout, and convert casts every entry to the entity class that matches its view type. The date
 * format, address buffer and view fields are shared across all binds and are overwritten on each
 * call, so they only ever hold the row bound most recently. Taps on the header, the goods line and
 * both footer buttons are registered as child clicks, which the library hands to the adapter's
 * child-click listener.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.R;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.StoreGoods;
import com.willy.app.entity.StoreOrderCount;
import com.willy.app.entity.StoreOrderInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StoreOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Activity that Glide ties each image load to, so loads follow its lifecycle.
     */
    private Activity mActivity;

    /**
     * View type keys; the casts in convert assume type 0 is StoreOrderInfo, type 1 is StoreGoods
     * and type 2 is StoreOrderCount, so each entity must report the matching type.
     */
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    public final int TYPE_LEVEL_2 = 2;

    /**
     * Pattern puts two spaces between the date and the 24-hour time; it uses the default locale
     * and time zone.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Reused for every goods image address and emptied before each use, so one row's address never
     * runs into the next.
     */
    private StringBuffer mBuffer;

    private TextView mTvPrice;

    private TextView mTvGive;

    private TextView mTvCoupon;

    private StoreOrderInfo mOrderInfo;
    private StoreGoods mGood;
    private StoreOrderCount mOrderCount;

    private ImageView mIvIcon;

    private TextView mTvCancel;
    private TextView mTvSure;

    public StoreOrderAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_myorder_info_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_myorder_info_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_order_bottom_payment_lv2);
        mActivity = activity;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        mBuffer = new StringBuffer();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity bean) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                mOrderInfo = (StoreOrderInfo) bean;
                // The creation time is read as epoch milliseconds and wrapped in a Date before
                // formatting.
                helper.setText(R.id.tv_item_myorder_time, mSimpleDateFormat.format(new Date(mOrderInfo.getCreatetime())))
                        .addOnClickListener(R.id.rl_item_myorder_lv0);
                // Status 0 shows "paid", 1 "awaiting use" and 2 "completed"; any other code sets
                // no status text here.
                switch (mOrderInfo.getOrderstatus()) {
                    case 0:
                        helper.setText(R.id.tv_item_myorder_state, "已付款");
                        break;
                    case 1:
                        helper.setText(R.id.tv_item_myorder_state, "待使用");
                        break;
                    case 2:
                        helper.setText(R.id.tv_item_myorder_state, "已完成");
                        break;
                }
                break;
            case TYPE_LEVEL_1:
                mGood = (StoreGoods) bean;
                mIvIcon = helper.getView(R.id.iv_item_myorder_icon);

                // Emptying the buffer first keeps the new address from being appended to the one
                // left by the previous row.
                if (mBuffer.length() > 0) {
                    mBuffer.delete(0, mBuffer.length());
                }
                // Goods image address is the image host prefix, then the goods folder, then the
                // goods image name.
                mBuffer.append("http://image.app.example/consumer/").append("goods/").append(mGood.getGoodsimg());
                Glide.with(mActivity).load(mBuffer.toString()).into(mIvIcon);

                helper.setText(R.id.tv_item_myorder_name, mGood.getGoodsname())
                        .setText(R.id.tv_item_myorder_space, mGood.getSpec_info())
                        .setText(R.id.tv_item_myorder_count, String.format(MyApplication.getContext().getString(R.string.count), String.valueOf(mGood.getGoodsCount())))
                        .addOnClickListener(R.id.ll_item_myorder_lv1);

                mTvPrice = helper.getView(R.id.tv_item_myorder_price);
                mTvGive = helper.getView(R.id.tv_item_myorder_give);
                mTvCoupon = helper.getView(R.id.tv_item_myorder_coupon);

                // The commission flag is compared as the string "1", so it must not be null; only
                // then are the VIP price and the give label shown.
                if (mGood.getIscommission().equals("1")) {
                    mTvPrice.setVisibility(View.VISIBLE);
                    mTvPrice.setText(String.format(MyApplication.getContext().getString(R.string.price_number), String.valueOf(mGood.getVipprice())));
                    mTvGive.setVisibility(View.VISIBLE);
                } else {
                    mTvPrice.setVisibility(View.GONE);
                    mTvGive.setVisibility(View.GONE);
                }
                // The coupon view shows the commission value whatever the flag, even when price
                // and give are hidden.
                mTvCoupon.setText(String.valueOf(mGood.getCommission()));
                break;
            case TYPE_LEVEL_2:
                mOrderCount = (StoreOrderCount) bean;
                // Total is rounded to two decimals before it goes into the price resource, e.g.
                // 12.5 becomes "12.50".
                helper.setText(R.id.tv_item_order_bottom_payment_count, String.format(MyApplication.getContext().getString(R.string.order_count), String.valueOf(mOrderCount.getCount())))
                        .setText(R.id.tv_item_order_bottom_payment_total, String.format(MyApplication.getContext().getString(R.string.price_number), String.format("%.2f", mOrderCount.getPrice())))
                        .addOnClickListener(R.id.tv_item_order_bottom_payment_cancel)
                        .addOnClickListener(R.id.tv_item_order_bottom_payment_sure);

                mTvCancel = helper.getView(R.id.tv_item_order_bottom_payment_cancel);
                mTvSure = helper.getView(R.id.tv_item_order_bottom_payment_sure);

                // With both labels empty, the divider and the whole button bar are hidden;
                // otherwise each button shows only when its label is non-empty, e.g. left "" and
                // right "Pay" shows only the sure button with "Pay".
                if (mOrderCount.getLeft().isEmpty() && mOrderCount.getRight().isEmpty()) {
                    helper.getView(R.id.view_item_order_bottom_payment_line).setVisibility(View.GONE);
                    helper.getView(R.id.rl_item_order_bottom_payment_button).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.view_item_order_bottom_payment_line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_item_order_bottom_payment_button).setVisibility(View.VISIBLE);
                    if (mOrderCount.getLeft().isEmpty()) mTvCancel.setVisibility(View.GONE);
                    else {
                        mTvCancel.setVisibility(View.VISIBLE);
                        mTvCancel.setText(mOrderCount.getLeft());
                    }

                    if (mOrderCount.getRight().isEmpty()) mTvSure.setVisibility(View.GONE);
                    else {
                        mTvSure.setVisibility(View.VISIBLE);
                        mTvSure.setText(mOrderCount.getRight());
                    }
                }
                break;
        }

    }
}
