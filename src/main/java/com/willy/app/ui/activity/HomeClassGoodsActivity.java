/*
 * Fills the shared goods list from one class id. initData sets the title, stores the class id,
 * installs a two-column grid with AllGoodsBrandAdapter and requests page 1. getGoods sends start,
 * pageSize 10, classId and classType "1", and the base class's pageCallback appends the reply.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.willy.app.R;
import com.willy.app.adapter.AllGoodsBrandAdapter;
import com.willy.app.entity.SpecialGoodsBean;
import com.willy.app.util.UrlUtil;

/**
 * A home floor's goods: the floor's "url" carries its goods class id and "title" its name. Two to a
 * row, paged 10 at a time.
 */
public class HomeClassGoodsActivity extends GoodsListActivity<SpecialGoodsBean> {

    private String mClassId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mClassId = getIntent().getStringExtra("url");
        mGoodsAdapter = new AllGoodsBrandAdapter(R.layout.item_more_goods_special, mGoods, this);
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(mGoodsAdapter);
        getGoods(mPageNumber);
    }

    @Override
    int goodId(SpecialGoodsBean goods) {
        // This id goes as goodId to CommodityDetailActivity when a grid cell is tapped.
        return goods.getId();
    }

    @Override
    void getGoods(int pageNumber) {
        // Refresh calls this with page 1 and load-more with the next page number.
        OkGo.<JSONObject>get(UrlUtil.queryGoodsByClassId())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("classId", mClassId)
                .params("classType", "1")
                .execute(pageCallback(SpecialGoodsBean.class));
    }
}
