package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.ShoppingMallGoodAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MainGoods;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * The goods of the goods class whose id arrives in the "search" extra (from the home router's
 * jumpType 0 and from coupons that apply to a class), two to a row, paged 14 at a time.
 */
public class SearchGoodsTypeIdActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.srl_goods_list)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvList;

    private String mTypeId;
    private ArrayList<MainGoods> mGoods = new ArrayList<>();
    private ShoppingMallGoodAdapter mGoodsAdapter;
    private int mPageNumber = 1;
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.activity_goods_list;
    }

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
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                getGoods(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                mGoods.clear();
                mGoodsAdapter.notifyDataSetChanged();
                getGoods(mPageNumber);
            }
        });
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(SearchGoodsTypeIdActivity.this, CommodityDetailActivity.class)
                        .putExtra("goodId", mGoods.get(position).getId()));
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }

    private void getGoods(int pageNumber) {
        OkGo.<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 14)
                .params("isOnSale", "1")
                .params("gcIds", mTypeId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            setRefreshOrLoadmoreState(true);
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            mSrlRefresh.setEnableLoadMore(data.getBoolean("nextPage"));
                            for (Object o : JSON.parseArray(data.getString("result"))) {
                                mGoods.add(JSON.parseObject(o.toString(), MainGoods.class));
                            }
                            mGoodsAdapter.notifyDataSetChanged();
                        } else {
                            setRefreshOrLoadmoreState(false);
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        setRefreshOrLoadmoreState(false);
                    }
                });
    }

    private void setRefreshOrLoadmoreState(boolean success) {
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(success);
        } else {
            mSrlRefresh.finishLoadMore(success);
        }
    }
}
