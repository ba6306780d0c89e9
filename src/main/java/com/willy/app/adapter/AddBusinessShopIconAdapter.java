/*
 * Shows shop photos in the add-business form, loading each with Glide from either a remote URL or
 * a local drawable. An entry with no URL is drawn from its drawable and has its delete button
 * hidden. Clicks on delete are reported through the adapter's child-click listener.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.ShopIcon;

import java.util.List;

/**
 * Describe:添加商家-店铺照片展示item
 */

public class AddBusinessShopIconAdapter extends BaseQuickAdapter<ShopIcon, BaseViewHolder> {
    /**
     * Activity that the Glide loads are tied to.
     */
    private Activity mActivity;

    private ImageView mIvIcon;//图片
    private ImageView mIvDel;//删除
    public AddBusinessShopIconAdapter(int layoutResId, List<ShopIcon> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopIcon bean) {
        mIvIcon = helper.getView(R.id.iv_item_addbusiness_icon);
        mIvDel = helper.getView(R.id.iv_item_addbusiness_del);
        // A null URL selects the drawable branch. INVISIBLE rather than GONE keeps the row's
        // layout size the same whether or not delete is shown.
        if (bean.getImgUrl() == null) {
            Glide.with(mActivity).load(bean.getDrawableId()).into(mIvIcon);
            mIvDel.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(mActivity).load(bean.getImgUrl()).into(mIvIcon);
            mIvDel.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_item_addbusiness_del);
    }
}
