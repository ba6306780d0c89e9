package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.willy.app.R;
import com.willy.app.adapter.GoodsInfoByPageAdapter;
import com.willy.app.newmodel.GoodsInfoByPage;
import com.willy.app.util.UrlUtil;

/**
 * The home tab's lists behind its two images: "type" true lists the new goods (新品上架), false the
 * must-buy goods (今日必买), two to a row, paged 14 at a time.
 */
public class RecommendGoodsActivity extends GoodsListActivity<GoodsInfoByPage> {

    /**
     * True for the new goods, false for the must-buy goods.
     */
    private boolean mIsNew;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mIsNew = getIntent().getBooleanExtra("type", false);
        mTvTitle.setText(mIsNew ? "新品上架" : "今日必买");
        mGoodsAdapter = new GoodsInfoByPageAdapter(R.layout.item_goods_info_by_page, mGoods);
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(mGoodsAdapter);
        getGoods(mPageNumber);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The picture takes its own taps.
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openGoods(position);
            }
        });
    }

    @Override
    int goodId(GoodsInfoByPage goods) {
        return goods.getId();
    }

    @Override
    void getGoods(int pageNumber) {
        GetRequest<JSONObject> request;
        if (mIsNew) {
            request = OkGo.<JSONObject>get(UrlUtil.getQueryGoodsInfoURL2()).tag(this).params("isNew", 1);
        } else {
            request = OkGo.<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL()).tag(this).params("isHot", 1);
        }
        request.params("start", pageNumber)
                .params("pageSize", 14)
                .params("isOnSale", "1")
                .execute(pageCallback(GoodsInfoByPage.class));
    }
}
