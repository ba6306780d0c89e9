/*
 * Binds each shop the user can transfer to: Glide loads its picture with center crop and a default
 * image while loading or on error, and the texts show the shop name and its area and class.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Seller;

import java.util.List;

/**
 * Shops the user can transfer to: picture, name, and "area -- class" (just the class when the
 * shop has no area).
 */
public class TransferAdapter extends BaseQuickAdapter<Seller, BaseViewHolder> {

    /**
     * Built once in the constructor and shared by every row, so rows do not rebuild their load
     * options.
     */
    private RequestOptions mOptions;

    public TransferAdapter(int layoutResId, List<Seller> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
        mOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.adapters_pic_default)
                .error(R.drawable.adapters_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, Seller item) {
        ImageView pic = helper.getView(R.id.iv_item_transfer_pic);
        Glide.with(mContext).load(item.getAcImgPath()).apply(mOptions).into(pic);
        // A null area gives just the class, for example "Food"; with an area the text reads
        // "Downtown -- Food".
        String type = item.getAreaName() == null ? String.valueOf(item.getClassName())
                : item.getAreaName() + " -- " + item.getClassName();
        helper.setText(R.id.tv_item_transfer_name, item.getTrueName())
                .setText(R.id.tv_item_transfer_type, type);
    }
}
