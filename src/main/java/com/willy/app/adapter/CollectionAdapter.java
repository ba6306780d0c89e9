package com.willy.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Favorite;

import java.util.List;

/**
 * Favourite goods: picture, name and price. In edit mode each row shows a check mark that follows
 * the favourite's selection; outside edit mode the mark is hidden.
 */
public class CollectionAdapter extends BaseQuickAdapter<Favorite, BaseViewHolder> {

    public CollectionAdapter(int layoutResId, List<Favorite> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Favorite item) {
        View selector = helper.getView(R.id.iv_item_collection_selector);
        selector.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        selector.setSelected(item.isSelector());
        helper.setText(R.id.tv_item_collection_name, item.getGoodsName())
                .setText(R.id.tv_item_collection_price, "\u00a5" + item.getVipprice());
        Glide.with(mContext).load("http://image.shop.example/consumer/" + item.getImgUrl())
                .into((ImageView) helper.getView(R.id.iv_item_collection_photo));
    }
}
