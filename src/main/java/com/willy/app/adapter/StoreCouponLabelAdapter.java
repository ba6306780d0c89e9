/*
 * Supplies one TextView per coupon to the tag layout, reading "满X减Y" from each coupon's threshold
 * and amount off. The list is held by reference, and a recycled view is reused as the label
 * directly.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.entity.StroreCouponLabelBean;

import java.util.List;

/**
 * The store's coupons as small tags under its name; the tag layout places one view per coupon.
 */
public class StoreCouponLabelAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<StroreCouponLabelBean> mLabels;

    public StoreCouponLabelAdapter(Activity activity, List<StroreCouponLabelBean> labels) {
        mActivity = activity;
        mLabels = labels;
    }

    @Override
    public int getCount() {
        return mLabels.size();
    }

    @Override
    public Object getItem(int position) {
        return mLabels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the list order rather than the coupon.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflated layout must have a TextView as its root; any other root fails this cast.
        TextView label = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_store_coupon_label, parent, false));
        StroreCouponLabelBean coupon = mLabels.get(position);
        label.setText("满" + coupon.getFullMoney() + "减" + coupon.getMoney());
        return label;
    }
}
