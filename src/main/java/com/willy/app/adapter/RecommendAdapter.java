package com.willy.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.ShopGoodsInfo;

import java.util.List;

/**
 * The store's recommended goods in a sideways row: picture, name, cash price and the basket count
 * with its minus and plus marks. Minus and the count only show once the count is above 0. Picture,
 * plus and minus are child clicks.
 */
public class RecommendAdapter extends BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder> {

    private RequestOptions mOptions;

    public RecommendAdapter(int layoutResId, List<ShopGoodsInfo> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
        mOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.adapters_pic_default)
                .error(R.drawable.adapters_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsInfo item) {
        ImageView image = helper.getView(R.id.goodsImage);
        Glide.with(mContext)
                .load("http://image.shop.example/consumer/goods/" + item.getGoodsimg())
                .apply(mOptions)
                .into(image);
        helper.setText(R.id.tv_item_recommend_name, item.getGoodsname())
                .setText(R.id.tv_item_recommend_price, String.format("￥%.2f", item.getVipprice()))
                .setText(R.id.tv_item_recommend_count, String.valueOf(item.getNumber()))
                .addOnClickListener(R.id.goodsImage)
                .addOnClickListener(R.id.iv_item_businessdetail_add)
                .addOnClickListener(R.id.iv_item_businessdetail_sub);
        int shown = item.getNumber() > 0 ? View.VISIBLE : View.INVISIBLE;
        helper.getView(R.id.iv_item_businessdetail_sub).setVisibility(shown);
        helper.getView(R.id.tv_item_recommend_count).setVisibility(shown);
    }
}
