/*
 * Binds one category cell in a grid: the name, an icon loaded by Glide from a fixed icon path plus
 * the icon name, and a width forced on every cell. A tap on the icon is reported through the
 * adapter's child-click listener.
 */
package com.willy.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.CouponType;

import java.util.List;

public class MallNewTabTypeAdapter extends BaseQuickAdapter<CouponType,BaseViewHolder> {

    private TextView mTvType;
    private ImageView mImageView;
    /**
     * Pixel width applied to every cell, taken from the constructor argument.
     */
    private int width;
    private LinearLayout myClassView;

    public MallNewTabTypeAdapter(int layoutResId, List<CouponType> data,int p) {
        super(layoutResId, data);
        width=p;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponType bean) {
        mTvType = helper.getView(R.id.classlv2name);
        myClassView = helper.getView(R.id.myclassview);
        mImageView = helper.getView(R.id.classlv2image);
        mTvType.setText(bean.getClassName());
        //重新调整分类的宽度。
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)myClassView.getLayoutParams();
        lp.width = width;
        myClassView.setLayoutParams(lp);
        // The icon name is appended as is. A null name produces a path ending in "null".
        Glide.with(mContext).load("http://image.shop.example/consumer/icon/" + bean.getIconAccName()).into(mImageView);
        // Registers the icon for the adapter's item-child-click callback, so click handling stays
        // with the owning screen.
        helper.addOnClickListener(R.id.classlv2image);
    }
}
