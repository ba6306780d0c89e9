/*
 * Renders a payment order list as a flat sequence of three row kinds. An OrderInfo1 header (type
 * 0) shows the order time and a status label. Goods1 lines (type 1) show a photo, the name, the
 * spec, the count and a price. An OrderCount footer (type 2) shows the totals and up to three
 * action buttons. convert picks the layout branch from the holder's view type and casts the item
 * to match, so each item's type must agree with its class. Many fields are per-bind scratch values
 * that every bind overwrites.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.R;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.Goods1;
import com.willy.app.entity.OrderCount;
import com.willy.app.entity.OrderInfo1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaymentOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match what each item's getItemType returns: 0 for OrderInfo1, 1 for Goods1
     * and 2 for OrderCount. Otherwise the casts in convert fail.
     */
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    public final int TYPE_LEVEL_2 = 2;

    /**
     * The Activity passed in is the Glide context for the goods photos.
     */
    private Activity mActivity;

    private SimpleDateFormat mSimpleDateFormat;
    private OrderInfo1 mOrderInfo;
    private Goods1 mGood;
    private OrderCount mOrderCount;
    /**
     * This field keeps its value across binds. A header whose status code is not listed reuses the
     * label from the previous header, or null on the first bind.
     */
    private String mOrderStatusValue;
    private ImageView mIvIcon;
    private TextView mTvPrice;
    private TextView mTvGive;
    private TextView mTvCoupon;
    private TextView mTvCoupon1;
    private ImageView mTvCouponimg;
    /**
     * One buffer is shared by all goods rows. It is emptied before each URL is built.
     */
    private final StringBuffer mBuffer;
    private TextView mTvSure;
    private TextView mTvCancel;
    private TextView orderLeft;

    public PaymentOrderAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        // Each item type is tied to its own layout. The view IDs looked up in each convert branch
        // must exist in the matching layout.
        addItemType(TYPE_LEVEL_0, com.willy.app.R.layout.item_myorder_info_lv0);
        addItemType(TYPE_LEVEL_1, com.willy.app.R.layout.item_myorder_info_lv1);
        addItemType(TYPE_LEVEL_2, com.willy.app.R.layout.item_order_bottom_payment_lv2);
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mBuffer = new StringBuffer();
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                mOrderInfo = (OrderInfo1) item;
                // 订单状态 0已取消，10待付款，20待发货，30待收货，40已收货，50已完成，100已删除
                switch (mOrderInfo.getOrderStatus()) {
                    case 0:
                        mOrderStatusValue = "已取消";
                        break;
                    case 10:
                        mOrderStatusValue = "待付款";
                        break;
                    case 20:
                        mOrderStatusValue = "待发货";
                        break;
                    case 30:
                        mOrderStatusValue = "待收货";
                        break;
                    case 40:
                        mOrderStatusValue = "已收货";
                        break;
                    case 50:
                        mOrderStatusValue = "已完成";
                        break;
                    case 100:
                        mOrderStatusValue = "已删除";
                        break;
                }
                // The tap target on the header row is registered so the host can react to a tap on
                // the order header.
                holder.setText(R.id.tv_item_myorder_time, mSimpleDateFormat.format(new Date(mOrderInfo.getAddtime())))
                      .setText(R.id.tv_item_myorder_state, mOrderStatusValue)
                      .addOnClickListener(R.id.rl_item_myorder_lv0);
                break;
            case TYPE_LEVEL_1:
                mGood = (Goods1) item;
                mIvIcon = holder.getView(R.id.iv_item_myorder_icon);
                // This clears the previous goods row's URL so the buffer holds only this photo's
                // address.
                if(mBuffer.length()>0) {
                    mBuffer.delete(0,mBuffer.length());
                }
                if(mGood.getPhotoType().equals("0")) {
                    mBuffer.append("http://image.shop.example/consumer/").append(mGood.getPhotoUrl());
                }else{
                    mBuffer.append("http://image.shop.example/consumer/").append(mGood.getPhotoUrl());
                }
                // The image is decoded at 192×192 and its corners are rounded by 10 px, which
                // bounds the memory each thumbnail uses.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(192, 192);
                Glide.with(mActivity)
                        .load(mBuffer.toString()).apply(options)
                        .into(mIvIcon);
                holder.setText(R.id.tv_item_myorder_name, mGood.getGoodsName())
                      .setText(R.id.tv_item_myorder_space, mGood.getSpecInfo())
                          .setText(R.id.tv_item_myorder_count, String.format("x%1$s", mGood.getCount()))
                      .addOnClickListener(R.id.ll_item_myorder_lv1);
                mTvPrice = holder.getView(R.id.tv_item_myorder_price);
                mTvGive = holder.getView(R.id.tv_item_myorder_give);
                mTvCoupon = holder.getView(R.id.tv_item_myorder_coupon);
                mTvCoupon1 = holder.getView(R.id.tv_item_myorder_coupon1);
                mTvCouponimg = holder.getView(R.id.tv_item_myorder_coupon_img);

                // The visibility calls here run in order and the last one wins. In the end, price
                // and coupon1 are visible, while give, coupon and the coupon image are hidden.
                // mTvCoupon still gets its text even though it ends up hidden.
                if (mGood.getPriceType()==2) {
                    mTvPrice.setVisibility(View.VISIBLE);
                    mTvPrice.setText(String.format("¥ %1$s", mGood.getPrice()));

                    mTvGive.setVisibility(View.VISIBLE);
                    mTvCoupon1.setVisibility(View.VISIBLE);
                    mTvCoupon1.setText("赠"+String.valueOf(mGood.getGiveIntegral())+"潮币");
                    mTvCoupon.setText(String.valueOf(mGood.getIntegral())+"潮币");

                    mTvGive.setVisibility(View.GONE);
                        mTvCoupon.setVisibility(View.GONE);
                    mTvCouponimg.setVisibility(View.GONE);
                } else {
                    // A non-cash price hides everything except the coin amount, for example
                    // "120潮币".
                    mTvPrice.setVisibility(View.GONE);
                    mTvGive.setVisibility(View.GONE);
                    mTvCoupon1.setVisibility(View.GONE);
                    mTvCoupon.setVisibility(View.VISIBLE);
                    mTvCouponimg.setVisibility(View.GONE);

                    mTvCoupon1.setVisibility(View.GONE);
                    mTvCoupon.setText(String.valueOf(mGood.getIntegral())+"潮币");
                }
                break;
            case TYPE_LEVEL_2:
                mOrderCount = (OrderCount) item;
                // The count and total are placed into formats from string resources. The price is
                // first formatted with "%.2f" in the default locale, so 12.5 becomes "12.50".
                holder.setText(R.id.tv_item_order_bottom_payment_count,
                    String.format(MyApplication.getContext().getString(R.string.order_count), String.valueOf(mOrderCount.getCount())))
                      .setText(R.id.tv_item_order_bottom_payment_total,
                    String.format(MyApplication.getContext().getString(R.string.price_number),
                                String.format("%.2f", mOrderCount.getPrice())))
                      .addOnClickListener(R.id.tv_item_order_bottom_payment_cancel)
                     .addOnClickListener(R.id.tv_item_order_bottom_payment_sure)
                      .addOnClickListener(R.id.orderLeft)
                      ;
                mTvCancel = holder.getView(R.id.tv_item_order_bottom_payment_cancel);
                mTvSure = holder.getView(R.id.tv_item_order_bottom_payment_sure);
                orderLeft = holder.getView(R.id.orderLeft);
                // isEmpty needs all three labels to be non-null. When all three are empty, the
                // divider, the button bar and orderLeft are hidden together.
                if(mOrderCount.getLeft().isEmpty()&&mOrderCount.getRight().isEmpty()&&mOrderCount.getOrderLeft().isEmpty()) {
                    holder.getView(R.id.view_item_order_bottom_payment_line).setVisibility(View.GONE);
                    holder.getView(R.id.rl_item_order_bottom_payment_button).setVisibility(View.GONE);
                    holder.getView(R.id.orderLeft).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.view_item_order_bottom_payment_line).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_item_order_bottom_payment_button).setVisibility(View.VISIBLE);
                    // orderLeft is shown here first, and the check below can then hide it again
                    // when its label is empty.
                    holder.getView(R.id.orderLeft).setVisibility(View.VISIBLE);
                    // Each button is shown only when its own label is non-empty, and it displays
                    // that label. For example, left "" and right "付款" shows only the sure button.
                    if(mOrderCount.getLeft().isEmpty()) {
                        mTvCancel.setVisibility(View.GONE);
                    }else {
                        mTvCancel.setVisibility(View.VISIBLE);
                        mTvCancel.setText(mOrderCount.getLeft());
                    }

                    if(mOrderCount.getRight().isEmpty()) {
                        mTvSure.setVisibility(View.GONE);
                    }else {
                        mTvSure.setVisibility(View.VISIBLE);
                        mTvSure.setText(mOrderCount.getRight());
                    }

                    if(mOrderCount.getOrderLeft().isEmpty()) {
                        orderLeft.setVisibility(View.GONE);
                    }else {
                        orderLeft.setVisibility(View.VISIBLE);
                        orderLeft.setText(mOrderCount.getOrderLeft());
                    }
                }
                break;
        }

    }
}
