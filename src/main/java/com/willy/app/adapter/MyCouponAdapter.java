/*
 * Binds the user's coupons into cards that show the full/reduce rule, amount, title, description
 * and validity period. One status mode, chosen when the adapter is built, decides whether the use
 * button or a used/expired stamp appears. Each item's own show flag expands or collapses the
 * explanation section. Clicks on the expand icon, the use button and the detail link are passed to
 * the host as child clicks.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.CouponItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {
    /**
     * Only 0 (usable), 1 (used) and 2 (expired) are handled. Any other value leaves the stamp and
     * the button as the layout or the previous bind left them.
     */
    private int mType;
    public MyCouponAdapter(int layoutResId,@Nullable List<CouponItem> data,int type) {
        super(layoutResId, data);
        this.mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItem item) {

        // If the coupon's center VO is null, the first getter throws. The catch then hides the
        // currency icon and empties both amount texts instead of failing the bind.
        try {
            helper.getView(R.id.iconMoney).setVisibility(View.VISIBLE);
            // Produces text such as 满100减20, built from the full and reduce amounts.
            helper.setText(R.id.describe, "满" + item.getQueryUserCouponCenterVO().getFull() + "减" + item.getQueryUserCouponCenterVO().getReduce());
            helper.setText(R.id.money, item.getQueryUserCouponCenterVO().getReduce() + "");
        }catch (Exception e){
            helper.getView(R.id.iconMoney).setVisibility(View.INVISIBLE);
            helper.setText(R.id.describe, "");
            helper.setText(R.id.money, "");
        }

        ImageView couponStatus=helper.getView(R.id.couponStatus);
        ImageView showMoreImage=helper.getView(R.id.showMoreImage);
        TextView goNow=helper.getView(R.id.goNow);
        final LinearLayout expendLay=helper.getView(R.id.expendLay);

        if (item.getQueryUserCouponCenterVO()!=null) {
            helper.setText(R.id.describe1, item.getQueryUserCouponCenterVO().getDescribe());
            helper.setText(R.id.title, item.getQueryUserCouponCenterVO().getTitle());
            // The creation time and the effective date are passed to Date as millisecond
            // timestamps, formatted as year.month.day and joined with a dash.
            helper.setText(R.id.time, new SimpleDateFormat("yyyy.MM.dd").format(new Date(item.getCreateTime())) + "-" + new SimpleDateFormat("yyyy.MM.dd").format(new Date(item.getEffectiveDate())));
        } else {
            helper.setText(R.id.describe1, "");
            helper.setText(R.id.title, "");
            helper.setText(R.id.time, "");
        }

        if (mType==0){
            couponStatus.setVisibility(View.INVISIBLE);
            goNow.setVisibility(View.VISIBLE);
        }
        if (mType==1){
            couponStatus.setVisibility(View.VISIBLE);
            couponStatus.setImageResource(R.drawable.coupon_alreadyused);
            goNow.setVisibility(View.INVISIBLE);
        }
        if (mType==2){
            couponStatus.setVisibility(View.VISIBLE);
            couponStatus.setImageResource(R.drawable.coupon_expired);
            goNow.setVisibility(View.INVISIBLE);
        }
        // A value of 1 expands the explanation and shows the retract icon; any other value
        // collapses it.
        if (item.getIsShow()==1){
            showMoreImage.setImageResource(R.drawable.coupon_explain_retract_icon);
            expendLay.setVisibility(View.VISIBLE);
        }else {
            showMoreImage.setImageResource(R.drawable.coupon_explain_open_icon);
            expendLay.setVisibility(View.GONE);
        }
        // All three ids are registered on every bind, including the use button while it is hidden.
        helper.addOnClickListener(R.id.showMoreImage);
        helper.addOnClickListener(R.id.goNow);
        helper.addOnClickListener(R.id.goTohtml);
    }


}
