/*
 * Binds a flattened return-order list to three row layouts. A header row shows an OrderReturnInfos
 * with its apply time and a colored status label. A goods row shows a ShoppingGoodsCartlistVOsBean
 * with its image, name, spec, count and price. A footer row shows an OrderCount with the return
 * type and an order-left button. The constructor maps each view type to its layout, and convert
 * switches on the holder's view type and casts the item to the matching entity, so the data list
 * must pair each type with that class. Fields such as mOrderInfo, mGood and mBuffer are reused
 * across rows and hold only the row being bound.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.willy.app.entity.OrderCount;
import com.willy.app.entity.OrderReturnInfos;
import com.willy.app.entity.ShoppingGoodsCartlistVOsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 订单页面主适配器，主要用于展示数据及跳转
 */
public class ReturnPaymentOrderAdapter extends
		BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

	// 一级退款订单
	public final int TYPE_LEVEL_0 = 0;
	// 二级商品信息
	public final int TYPE_LEVEL_1 = 1;
	// 三级订单金额/状态/按钮
	public final int TYPE_LEVEL_2 = 2;

	/**
	 * Footer buttons, looked up again on every level-2 bind and hidden there.
	 */
	private TextView mTvCancel;
	private TextView mTvSure;

	private Activity mActivity;

	/**
	 * Formats the apply time as year-month-day hour:minute:second; created once in the constructor
	 * and reused for every header row.
	 */
	private SimpleDateFormat mSimpleDateFormat;// 系统类：日期时间格式化

	private OrderReturnInfos mOrderInfo;// 退款订单父列表信息
	/**
	 * Carries the label from the status switch to setText; a status or return type with no
	 * matching case assigns nothing, so the label keeps the value from the row bound before.
	 */
	private String mOrderStatusValue;// 退货状态文字
	private ShoppingGoodsCartlistVOsBean mGood;// 订单商品信息
	private OrderCount mOrderCount;// 底部订单类型信息
	private ImageView mIvIcon;
	private TextView mTvPrice;
	private TextView mTvGive;
	private TextView mTvCoupon;
	private TextView mTvCoupon1;
	private ImageView mTvCouponimg;
	private TextView orderLeft;

	// 拼接字符串
	private final StringBuffer mBuffer;// 图片地址结尾

	public ReturnPaymentOrderAdapter(List<MultiItemEntity> data, Activity activity) {
		super(data);
		// The entities' item type must be 0, 1 or 2 to match these three registrations.
		addItemType(TYPE_LEVEL_0, R.layout.item_myorder_info_lv0);
		addItemType(TYPE_LEVEL_1, R.layout.item_myorder_info_lv1);
		addItemType(TYPE_LEVEL_2, R.layout.item_order_bottom_payment_lv2);
		mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Shared buffer for goods image URLs, emptied before each goods row appends to it.
		mBuffer = new StringBuffer();
		mActivity = activity;
	}

	@Override
	protected void convert(BaseViewHolder holder, MultiItemEntity item) {
		switch (holder.getItemViewType()) {
			case TYPE_LEVEL_0:// 一级订单父
				// Valid only when level-0 items are OrderReturnInfos.
				mOrderInfo = (OrderReturnInfos) item;
				TextView tvStatus = holder.getView(R.id.tv_item_myorder_state);
				// Integer.valueOf throws NumberFormatException when the return status is not a
				// numeric string; codes 1 to 7 map to labels and colors, and code 2 leaves the
				// text color unchanged.
				switch (Integer.valueOf(mOrderInfo.getReturnStatus())) {
					// 申请
				case 1:
					mOrderStatusValue = "已申请";
					tvStatus.setTextColor(mContext.getResources().getColor(R.color.black9));
					break;
					// 审核通过
				case 2:
					mOrderStatusValue = "审核通过";
					break;
					// 处理中
				case 3:
					// Statuses 3 and 4 word the label by return type: 1 refund, 2 goods return, 3
					// exchange. For example, status 4 with type 2 reads 退货成功. getReturnType must
					// also be numeric.
					tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
					// 申请类型 1:退款 2:退货 3:换货
					switch (Integer.valueOf(mOrderInfo.getReturnType())) {
					case 1:
						mOrderStatusValue = "退款中";
						break;
					case 2:
						mOrderStatusValue = "退货中";
						break;
					case 3:
						mOrderStatusValue = "换货中";
						break;
					}
					break;
					// 退货成功
				case 4:
					tvStatus.setTextColor(Color.GREEN);
					// 申请类型 1:退款 2:退货 3:换货
					switch (Integer.valueOf(mOrderInfo.getReturnType())) {
					case 1:
						mOrderStatusValue = "退款成功";
						break;
					case 2:
						mOrderStatusValue = "退货成功";
						break;
					case 3:
						mOrderStatusValue = "换货成功";
						break;
					}
					break;
					// 审核未通过
				case 5:
					tvStatus.setTextColor(Color.RED);
					mOrderStatusValue = "审核未通过";
					break;
					// 退货失败
				case 6:
					tvStatus.setTextColor(Color.RED);
					mOrderStatusValue = "退货失败";
					break;
					// 申请撤销
				case 7:
					tvStatus.setTextColor(mContext.getResources().getColor(R.color.black9));
					mOrderStatusValue = "已撤销";
					break;
				}

				// Parses the apply time as milliseconds since the epoch, so a non-numeric value
				// throws; the header container is registered for child clicks.
				holder.setText(R.id.tv_item_myorder_time, mSimpleDateFormat.format(new Date(Long.valueOf(mOrderInfo.getApplyReturnTime()))))
						.setText(R.id.tv_item_myorder_state, mOrderStatusValue)
						.addOnClickListener(R.id.rl_item_myorder_lv0);
				break;
			case TYPE_LEVEL_1:// 二级商品信息
				mGood = (ShoppingGoodsCartlistVOsBean) item;
				mIvIcon = holder.getView(R.id.iv_item_myorder_icon);
				// 清空StringBuffer
				if (mBuffer.length() > 0) mBuffer.delete(0, mBuffer.length());
				// getPhotoType must not be null, since equals is called on it; either branch
				// appends getPhotoUrl to the image base.
				if (mGood.getPhotoType().equals("0")) {
					mBuffer.append("http://image.shop.example/consumer/").append(mGood.getPhotoUrl());
				} else {
					mBuffer.append("http://image.shop.example/consumer/").append(mGood.getPhotoUrl());
				}

				// Loads the goods image with 10-pixel rounded corners, decoded at 192 by 192, into
				// the icon view.
				RoundedCorners roundedCorners = new RoundedCorners(10);
				RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(192, 192);
				Glide.with(mActivity).load(mBuffer.toString()).apply(options).into(mIvIcon);

				holder.setText(R.id.tv_item_myorder_name, mGood.getGoodsName())
						.setText(R.id.tv_item_myorder_space, mGood.getSpecInfo())
						.setText(R.id.tv_item_myorder_count, String.format("x%1$s", mGood.getCount()))
						.addOnClickListener(R.id.ll_item_myorder_lv1);
				mTvPrice = holder.getView(R.id.tv_item_myorder_price);
				mTvGive = holder.getView(R.id.tv_item_myorder_give);
				mTvCoupon = holder.getView(R.id.tv_item_myorder_coupon);
				mTvCoupon1 = holder.getView(R.id.tv_item_myorder_coupon1);
				mTvCouponimg = holder.getView(R.id.tv_item_myorder_coupon_img);
				// Price type 2 shows the cash price and the coin giveaway line, and ends with
				// mTvGive, the coupon value and its icon hidden. Any other numeric type shows only
				// the coupon value with its icon.
				if (Integer.valueOf(mGood.getPriceType()) == 2) {
					mTvPrice.setVisibility(View.VISIBLE);
					mTvPrice.setText(String.format("¥ %1$s", mGood.getPrice()));
					mTvGive.setVisibility(View.VISIBLE);
					mTvCoupon1.setVisibility(View.VISIBLE);
					mTvGive.setVisibility(View.GONE);
					mTvCoupon.setVisibility(View.GONE);
					mTvCouponimg.setVisibility(View.GONE);
				}else {
					mTvPrice.setVisibility(View.GONE);
					mTvGive.setVisibility(View.GONE);
					mTvCoupon1.setVisibility(View.GONE);
					mTvCoupon.setVisibility(View.VISIBLE);
					mTvCouponimg.setVisibility(View.VISIBLE);
				}
				// Both coupon texts are filled on every bind whatever their visibility; for
				// example, an integral of 50 and a give integral of 10 give "50" and "赠10潮币".
				mTvCoupon.setText(String.valueOf(mGood.getIntegral()));
				mTvCoupon1.setText("赠" + String.valueOf(mGood.getGiveIntegral()) + "潮币");

				break;
			case TYPE_LEVEL_2:// 三级订单类型
				// Level-2 rows must be OrderCount, whose count holds the return type: 1 refund
				// only, 2 return and refund, 3 exchange. Other values leave the total text as the
				// layout or a reused row left it.
				mOrderCount = (OrderCount) item;
				holder.setText(R.id.tv_item_order_bottom_payment_count, "订单类型");
				// Any exception while reading the count is caught and ignored, so the rest of the
				// footer still binds.
				try {
					switch (mOrderCount.getCount()) {
					case 1:
						holder.setText(R.id.tv_item_order_bottom_payment_total, "仅退款");
						break;
					case 2:
						holder.setText(R.id.tv_item_order_bottom_payment_total, "退货并退款");
						break;
					case 3:
						holder.setText(R.id.tv_item_order_bottom_payment_total, "换货");
						break;
					default:
						break;
					}
				} catch (Exception e) {
				}
				mTvCancel = holder.getView(R.id.tv_item_order_bottom_payment_cancel);
				mTvSure = holder.getView(R.id.tv_item_order_bottom_payment_sure);
				orderLeft = holder.getView(R.id.orderLeft);

				// The divider, button area and order-left view are set visible on each bind, since
				// row views are reused. The order-left text comes from getOrderLeft, and its
				// clicks go to the child click listener.
				holder.getView(R.id.view_item_order_bottom_payment_line).setVisibility(View.VISIBLE);
				holder.getView(R.id.rl_item_order_bottom_payment_button).setVisibility(View.VISIBLE);
				holder.getView(R.id.orderLeft).setVisibility(View.VISIBLE);
				orderLeft.setVisibility(View.VISIBLE);
				orderLeft.setText(mOrderCount.getOrderLeft());

				// Cancel and confirm are always hidden in this list.
				mTvCancel.setVisibility(View.GONE);
				mTvSure.setVisibility(View.GONE);
				holder.addOnClickListener(R.id.orderLeft);
				break;
		}
	}


}
