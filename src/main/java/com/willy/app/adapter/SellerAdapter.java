/*
 * Binds each Seller to a list row with its picture, name, area and class line, activity text and
 * distance. A single StringBuffer is cleared and reused within one bind, first for the type line
 * and then for the distance text.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.entity.Seller;

import java.util.List;

/**
 * 商家列表适配器
 */

public class SellerAdapter extends BaseQuickAdapter<Seller, BaseViewHolder> {

    private Activity mActivity;

    private ImageView mIvPic;

    /**
     * Reused on each bind and cleared before each of its two uses.
     */
    private StringBuffer mBuffer = new StringBuffer();

    public SellerAdapter(int layoutResId, List<Seller> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Seller bean) {
        mIvPic = helper.getView(R.id.iv_item_seller_pic);
        Glide.with(mActivity).load(bean.getAcImgPath()).into(mIvPic);

        if (mBuffer.length() > 0) mBuffer.delete(0, mBuffer.length());
        // With no area name only the class name shows; otherwise area and class are joined with "
        // -- ", e.g. "Downtown -- Food".
        if(bean.getAreaName()==null){
            mBuffer.append(bean.getClassName());
        }else {
            mBuffer.append(bean.getAreaName()==null?"    ":bean.getAreaName()).append(" -- ").append(bean.getClassName());
        }

        helper.setText(R.id.tv_item_seller_name, bean.getTrueName())
              .setText(R.id.tv_item_seller_type, mBuffer.toString())
              .setText(R.id.tv_item_seller_desc, bean.getStore_activity());

        mBuffer.delete(0, mBuffer.length());
        Logger.d(bean.getDistance());
        // getDistance is parsed as a decimal and truncated to whole meters, and a null or
        // non-numeric value throws. From 1000 up, whole kilometers come from integer division:
        // 1530.7 gives 1km, while 850.2 gives 850m.
        int distance = (int)Double.parseDouble(bean.getDistance());
        if (distance >= 1000) {
            mBuffer.append(distance / 1000).append("km");
        } else {
            mBuffer.append(distance).append("m");
        }
        helper.setText(R.id.tv_item_seller_distance, mBuffer.toString());
    }
}
