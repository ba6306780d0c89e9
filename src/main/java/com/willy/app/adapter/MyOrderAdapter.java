/*
 * Shows the user's orders as a two-level list: order header rows (OrderInfo) followed by their
 * goods rows (Goods). The view type of each row picks its layout and decides which branch of
 * convert binds it. Header rows show the time and status. Goods rows show the picture, name, spec,
 * count, an optional price and the points value. Taps on either row type are passed to the host as
 * child clicks.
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
import com.willy.app.entity.Goods;
import com.willy.app.entity.OrderInfo;

import java.util.List;

public class MyOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match the item type that each entity in the data list reports.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * These fields hold only the views and item of the last bind and are overwritten on every
     * call.
     */
    private ImageView mIvIcon;
    private TextView mTvPrice;
    private TextView mTvGive;
    private TextView mTvCoupon;
    private OrderInfo mOrderInfo;
    private Goods mGood;
    private Activity mActivity;

    /**
     * Each view type is registered with its own layout before any row is bound.
     */
    public MyOrderAdapter(List<MultiItemEntity> data,Activity activity) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_myorder_info_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_myorder_info_lv1);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast assumes every type 0 item is an OrderInfo. An item of another class
                // with this type throws ClassCastException, and the type 1 branch has the same
                // rule for Goods.
                mOrderInfo = (OrderInfo) item;
                holder.setText(R.id.tv_item_myorder_time, mOrderInfo.getAddTime())
                        .setText(R.id.tv_item_myorder_state, mOrderInfo.getStatus())
                        .addOnClickListener(R.id.rl_item_myorder_lv0);
                break;
            case TYPE_LEVEL_1:
                mGood = (Goods) item;
                mIvIcon = holder.getView(R.id.iv_item_myorder_icon);
                // The load is bound to the activity, so Glide follows that activity's lifecycle.
                Glide.with(mActivity).load(mGood.getImgUrl()).into(mIvIcon);
                holder.setText(R.id.tv_item_myorder_name, mGood.getGoods_name())
                        .setText(R.id.tv_item_myorder_space, mGood.getSpec_info())
                        .setText(R.id.tv_item_myorder_count, String.format(
                                MyApplication.getContext().getString(R.string.count), String.valueOf(mGood.getCount())))
                        .addOnClickListener(R.id.ll_item_myorder_lv1);
                mTvPrice = holder.getView(R.id.tv_item_myorder_price);
                mTvGive = holder.getView(R.id.tv_item_myorder_give);
                mTvCoupon = holder.getView(R.id.tv_item_myorder_coupon);
                // Only price type 2 shows the price and the "give" label; every other type hides
                // both.
                if (mGood.getPrice_type() == 2) {
                    mTvPrice.setVisibility(View.VISIBLE);
                    mTvPrice.setText(String.format(MyApplication.getContext().getString(R.string.price_number),
                            String.valueOf(mGood.getPrice())));
                    mTvGive.setVisibility(View.VISIBLE);
                } else {
                    mTvPrice.setVisibility(View.GONE);
                    mTvGive.setVisibility(View.GONE);
                }
                // The points value is set for every goods row, whatever its price type.
                mTvCoupon.setText(String.valueOf(mGood.getIntegral()));
                break;
            default:
                break;
        }
    }

}
