/*
 * Binds each StoreOrder to one order row: it builds the store image URL in a reused buffer, loads
 * it through Glide with shared rounded-corner options, and fills in the store name, order time,
 * total and coin text. It then picks the status text, its color and the action button from the pay
 * type, the selected tab, the order status code and the distribution type. The view fields and the
 * buffer are overwritten on every convert call, so they only hold the row bound most recently.
 * Taps on the action button reach the hosting screen through the adapter's child-click listener.
 */
package com.willy.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.StoreOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 商家订单
 */

public class NewStoreOrderAdapter extends BaseQuickAdapter<StoreOrder, BaseViewHolder> {
    private ImageView mIvIcon;
    private TextView mTvButton;
    private TextView mTvStatus;
    private Context mContext;
    private StringBuffer mBuffer;
    /**
     * Formats getCreatetime(), read as epoch milliseconds, with two spaces between the date and
     * the time, in the device's default locale and time zone.
     */
    private final SimpleDateFormat mSimpleDateFormat;
    private final RequestOptions mOptions;

    public NewStoreOrderAdapter(int layoutResId, List<StoreOrder> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        // Rounds every corner by 15 px with no margin, and decodes as RGB_565, which takes half
        // the memory per pixel of ARGB_8888 but has no alpha channel.
        mOptions = (RequestOptions) RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        // The same default drawable is shown while loading, when the load fails and when the model
        // is null.
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, StoreOrder bean) {
        mIvIcon = helper.getView(R.id.iv_item_storeorder_image);
        // The buffer is shared by all rows, so it must be emptied first; otherwise this row's URL
        // would be appended after the previous row's URL.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        try {
            // The stored path decides the prefix: "upload/a.jpg" becomes base + "upload/a.jpg",
            // "x/business/b.jpg" is used as it is, and a bare "c.jpg" becomes base +
            // "business/c.jpg".
            if (bean.getStoreImage().contains("upload")) {
                mBuffer.append("http://image.storefront.example/consumer/").append(bean.getStoreImage());
            } else {
                if (bean.getStoreImage().contains("business")) {
                    mBuffer.append("http://image.storefront.example/consumer/").append(bean.getStoreImage());
                } else {
                    mBuffer.append("http://image.storefront.example/consumer/").append("business/").append(bean.getStoreImage());
                }
            }
        } catch (Exception e) {

        }


        Log.e("测试图片", mBuffer.toString());
        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvIcon);
        // The total set here is replaced below in both pay-type branches, so only the coupon text
        // and the click registration actually last from this chain.
        helper.setText(R.id.tv_item_storeorder_name, bean.getStoreName())
                .setText(R.id.tv_item_storeorder_time, String.format("下单时间 : %1$s", mSimpleDateFormat.format(new Date(bean.getCreatetime()))))
                .setText(R.id.tv_item_storeorder_total, String.format("总价 : ¥ %1$s", bean.getTotalmoney()))
                .setText(R.id.tv_item_storeorder_coupon, String.format("已送%1$s潮币", bean.getCouponmoney()))
                .addOnClickListener(R.id.tv_item_storeorder_button);
        mTvStatus = helper.getView(R.id.tv_item_storeorder_status);
        mTvButton = helper.getView(R.id.tv_item_storeorder_button);
        // Pay type "3" shows both coins and cash and hides the coin-reward line. For example,
        // coupons 100 and totalmoney 9.9 give "总价 :100潮币+¥ 9.9". Any other pay type shows cash
        // only and shows the reward line again.
        if (bean.getPaytype().equals("3")) {
            helper.setText(R.id.tv_item_storeorder_total, String.format("总价 :" + bean.getCoupons() + "潮币" + "+¥ %1$s", bean.getTotalmoney()));
            helper.getView(R.id.tv_item_storeorder_coupon).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_item_storeorder_total, String.format("总价 : ¥ %1$s", bean.getTotalmoney()));
            helper.getView(R.id.tv_item_storeorder_coupon).setVisibility(View.VISIBLE);
        }

        // On tab 3, status text and button are cleared here and not set again. The same holds for
        // any order status not listed below.
        mTvStatus.setText("");
        // Rows are recycled, so without this reset a row could keep the text and button of the
        // order it showed before.
        mTvButton.setVisibility(View.INVISIBLE);
        if (bean.getSelectorTabPosition() == 3) {
            Log.e("136", "进入买单: ");
        } else {
            Log.e("136", "getOrderstatus: " + bean.getOrderstatus());
            // Statuses 20, 21, 24, 25, 2 and 7 are final or return states and never show the
            // button. Status 8 uses GONE, which also takes the button out of the layout. Statuses
            // 0 and 1 also depend on the distribution type.
            switch (bean.getOrderstatus()) {
                case 20://退货中
                    mTvStatus.setText("退货中");
                    mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_F56B27));
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 21://退货失败
                    mTvStatus.setText("退货失败");
                    mTvStatus.setTextColor(Color.RED);
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 24:
                    mTvStatus.setText("已取消");
                    mTvStatus.setTextColor(Color.GRAY);
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 25:
                    mTvStatus.setText("已完成");
                    mTvStatus.setTextColor(Color.GRAY);
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 8:

                    mTvStatus.setText("配送中");
                    mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                    mTvButton.setVisibility(View.GONE);
                    break;
                case 0:
                    // Distribution type "2" and "3" each get their own waiting label. Any other
                    // value, including an unrecognised one, falls through to the paid label. The
                    // button stays hidden in every case.
                    if (bean.getDistributionType().equals("2")) {
                        mTvStatus.setText("待配送");
                    } else {
                        if (bean.getDistributionType().equals("3")) {
                            mTvStatus.setText("待确认");
                        } else {
                            mTvStatus.setText("已付款");
                        }
                    }

                    mTvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                // Status 1 is the only case that can show the button. Type "2" offers
                // confirm-receipt, type "3" removes the button, and every other type offers
                // use-now. The hosting screen has to tell these actions apart by the button text
                // or the order data.
                case 1:
                    if (bean.getDistributionType().equals("2")) {
                        mTvStatus.setText("配送中");
                        mTvButton.setText("确认收货");
                        mTvButton.setVisibility(View.VISIBLE);
                        mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                    } else {
                        if (bean.getDistributionType().equals("3")) {
                            mTvStatus.setText("待配送");
                            mTvStatus.setTextColor(Color.RED);
                            mTvButton.setVisibility(View.GONE);
                        } else {
                            mTvStatus.setText("待使用");
                            mTvButton.setText("立即使用");
                            mTvButton.setVisibility(View.VISIBLE);
                            mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                        }
                    }

                    break;
                case 2:
                    mTvStatus.setText("已完成");
                    mTvStatus.setTextColor(Color.GRAY);
                    mTvButton.setVisibility(View.VISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
                case 7://退货成功
                    mTvStatus.setText("退货成功");
                    mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00CA12));
                    mTvButton.setVisibility(View.INVISIBLE);
                    mTvButton.setVisibility(View.INVISIBLE);
                    break;
            }
        }


    }
}
