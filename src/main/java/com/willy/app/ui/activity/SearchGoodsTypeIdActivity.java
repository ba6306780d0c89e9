package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.willy.app.R;
import com.willy.app.adapter.ShoppingMallGoodAdapter;
import com.willy.app.entity.MainGoods;
import com.willy.app.util.UrlUtil;

/**
 * The goods of the goods class whose id arrives in the "search" extra (from the home router's
 * jumpType 0 and from coupons that apply to a class), two to a row, paged 14 at a time.
 */
public class SearchGoodsTypeIdActivity extends GoodsListActivity<MainGoods> {

    private String mTypeId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("商品列表");
        mTypeId = getIntent().getStringExtra("search");
        mGoodsAdapter = new ShoppingMallGoodAdapter(R.layout.item_shopping_goods, mGoods, this);
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(mGoodsAdapter);
        getGoods(mPageNumber);
    }

    @Override
    int goodId(MainGoods goods) {
        return goods.getId();
    }

    @Override
    void getGoods(int pageNumber) {
        OkGo.<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 14)
                .params("isOnSale", "1")
                .params("gcIds", mTypeId)
                .execute(pageCallback(MainGoods.class));
    }
}
