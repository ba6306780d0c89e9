/*
 * Binds the user's store coupons into cards that show the store photo and name, amount,
 * full/reduce rule and validity dates. A status mode fixed at construction decides whether a used
 * or expired stamp replaces the price and button area. A separate per-item store status decides
 * whether the use button or a closed/resting notice is shown. Taps on the use button are passed to
 * the host as child clicks.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.common.MyApplication;
import com.willy.app.newmodel.StoreCouponItem;
import com.willy.app.view.NoPaddingTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyStoreCouponAdapter extends BaseQuickAdapter<StoreCouponItem, BaseViewHolder> {
    /**
     * Handles 0 (usable), 1 (used) and 2 (expired). Any other value leaves the stamp, price and
     * button visibility as the layout or the previous bind left them.
     */
    private int mType = 0;
    private final RequestOptions mOptions;
    public MyStoreCouponAdapter(int layoutResId,@Nullable List<StoreCouponItem> data,int type) {
        super(layoutResId, data);
        this.mType=type;
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new RoundedCornersTransformation((int) MyApplication.getContext().getResources().getDimension(R.dimen.dp_2_5), 0, RoundedCornersTransformation.CornerType.ALL))).format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCouponItem item) {
        ImageView iv_status = helper.getView(R.id.iv_status);
        LinearLayout ll_price = helper.getView(R.id.ll_price);
        RelativeLayout rl_button = helper.getView(R.id.rl_button);
        ImageView iv_goods_photo = helper.getView(R.id.iv_goods_photo);
        // mContext is the base adapter's own field, because this class has no constructor
        // parameter for a context. The photo path is appended to a fixed image-host prefix.
        Glide.with(mContext).load("http://image.app.example/consumer/" + item.getStorePhoto()).into(iv_goods_photo);
        NoPaddingTextView ntv_store_name = helper.getView(R.id.ntv_store_name);
        ntv_store_name.setText(item.getStoreName());
        NoPaddingTextView ntv_price = helper.getView(R.id.ntv_price);
        ntv_price.setText(item.getMoney()+"");
        // The amount and the full amount are joined with string concatenation, so the text shows
        // whatever each getter returns.
        helper.setText(R.id.ntv_coupon_name, "满" + item.getFullMoney() + "减" + item.getMoney());
        // The positional arguments put the start date first and the end date second in the
        // validity text.
        helper.setText(R.id.tv_use_date, String.format("限%1$s至%2$s使用", item.getEffectiveDateStart(), item.getEffectiveDate()));
        // In modes 1 and 2, the price block and the button area are hidden so that only the stamp
        // shows the coupon state.
        if (mType==0){
            iv_status.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
            rl_button.setVisibility(View.VISIBLE);
        }
        if (mType==1){
            iv_status.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.GONE);
            rl_button.setVisibility(View.GONE);
            iv_status.setImageResource(R.drawable.store_coupon_alreadyused);
        }
        if (mType==2){
            iv_status.setVisibility(View.VISIBLE);
            ll_price.setVisibility(View.GONE);
            rl_button.setVisibility(View.GONE);
            iv_status.setImageResource(R.drawable.store_coupon_expired);
        }

        TextView tv_to_use = helper.getView(R.id.tv_to_use);
        TextView tv_store_status = helper.getView(R.id.tv_store_status);
        // "0" shows a closed-for-business notice and "1" a store-resting notice, both hiding the
        // use button. "2" shows the button and hides the notice. Null, empty or any other value
        // leaves both views as they were.
        if (item.getStoreStatus()!=null && !item.getStoreStatus().isEmpty()) {
            if (item.getStoreStatus().equals("0")) {
                tv_to_use.setVisibility(View.GONE);
                tv_store_status.setVisibility(View.VISIBLE);
                tv_store_status.setText("停止营业");
            } else if (item.getStoreStatus().equals("1")) {
                tv_to_use.setVisibility(View.GONE);
                tv_store_status.setVisibility(View.VISIBLE);
                tv_store_status.setText("商家休息中");
            } else if (item.getStoreStatus().equals("2")) {
                tv_to_use.setVisibility(View.VISIBLE);
                tv_store_status.setVisibility(View.GONE);
            }
        }
        // This is registered even when the button is hidden, so the host only receives taps while
        // it is visible.
        helper.addOnClickListener(R.id.tv_to_use);
    }
}
