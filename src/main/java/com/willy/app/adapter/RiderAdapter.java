/*
 * Binds each Rider to a row showing its verification status, name, phone and a selection tick. The
 * status code picks the label and its color. isChoose shows or hides the tick, and isChooseRider
 * picks the checked or unchecked icon. Clicks on the row container go to the adapter's child click
 * listener.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Rider;

import java.util.List;

public class RiderAdapter extends BaseQuickAdapter<Rider, BaseViewHolder> {
    /**
     * Used only to resolve status colors from resources.
     */
    private Activity mActivity;

    public RiderAdapter(int layoutResId, List<Rider> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Rider bean) {
        // getRiderState must be a numeric string or Integer.valueOf throws; codes 1 to 6 set
        // label, color and name, and other codes leave these views as last bound.
        TextView ridertype = helper.getView(R.id.ridertype);
        TextView ridername = helper.getView(R.id.ridername);
//       骑手认证状态：1或没认证 2：验证中 3：认证失败 4：认证成功 5：生效中 6：失效
        switch (Integer.valueOf(bean.getRiderState())) {
            // Unverified riders show a fixed store-rider title in place of their own name.
            case 1:
                ridertype.setText("未认证");
                ridername.setText("商城骑手");
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.black9));
                break;
            case 2:
                ridertype.setText("认证中");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.orange));
                break;
            case 3:
                ridertype.setText("认证失败");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.red));
                break;
            case 4:
                ridertype.setText("认证成功");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.color_20D131));
                break;
            case 5:
                ridertype.setText("生效中");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.color_20D131));
                break;
            case 6:
                ridertype.setText("已失效");
                ridername.setText(bean.getRiderName());
                ridertype.setTextColor(mActivity.getResources().getColor(R.color.red));
                break;
        }

        // isChoose decides whether the tick is shown at all, while isChooseRider picks its icon,
        // so a hidden tick still gets its icon set.
        if (bean.isChoose()) {
            helper.getView(R.id.chooserider).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.chooserider).setVisibility(View.GONE);
        }

        if (bean.isChooseRider()) {
            ((ImageView) helper.getView(R.id.chooserider)).setImageResource(R.drawable.icon_check);
        } else {
            ((ImageView) helper.getView(R.id.chooserider)).setImageResource(R.drawable.icon_uncheck);
        }

        // The click is registered on the row container, not on the tick image.
        helper.setText(R.id.rider_phonec, bean.getRiderIphone());
        helper.addOnClickListener(R.id.chooseriderl);

    }
}
