package com.willy.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.businessGoodsType;

import java.util.List;

/**
 * The store's goods categories down the left side. The chosen one is white with a side bar; a
 * badge shows how many goods of the category are in the basket.
 */
public class GoodTypeAdapter extends BaseQuickAdapter<businessGoodsType, BaseViewHolder> {

    public GoodTypeAdapter(int layoutResId, List<businessGoodsType> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, businessGoodsType item) {
        TextView name = helper.getView(R.id.tv_item_goodstype_name);
        name.setText(item.getName());
        name.setTextColor(Color.parseColor(item.isChoose() ? "#333333" : "#666666"));
        name.getPaint().setFakeBoldText(item.isChoose());
        helper.getView(R.id.ll_item_goodstype).setBackgroundColor(Color.parseColor(item.isChoose() ? "#FFFFFF" : "#F2F2F2"));
        helper.getView(R.id.v_item_goodstype_line).setVisibility(item.isChoose() ? View.VISIBLE : View.INVISIBLE);
        TextView number = helper.getView(R.id.tv_item_goodstype_num);
        number.setVisibility(item.getChooseNum() > 0 ? View.VISIBLE : View.GONE);
        number.setText(String.valueOf(item.getChooseNum()));
    }
}
