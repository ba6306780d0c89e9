/*
 * Lists store types in one column and stores of the selected type in another, measured from the
 * coordinates passed in the intent. The flow is a single path: initData reads the extras, and
 * getStoreTypes fetches the types and calls choose. choose marks the selection, resets paging,
 * cancels older store requests and calls getStores. Pull-to-refresh re-runs choose, and load-more
 * asks for the next page. Store requests share their own tag so they can be cancelled without
 * touching the types request.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.SellerAdapter;
import com.willy.app.adapter.StoreTypeAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Seller;
import com.willy.app.entity.StoreType;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.other.networkcallback.PageCallback;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * Nearby stores by store type: the types down the left, the stores of the chosen type on the right,
 * nearest first, paged 10 at a time. Callers send the type position to open on ("position", an int
 * from the home tab or text from a push) and the point to measure from ("lng", "lat").
 */
public class StoreTypeActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_store_type)
    RecyclerView mRvType;
    @BindView(R.id.srl_store_list)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_store_list)
    RecyclerView mRvStores;

    private ArrayList<StoreType> mStoreTypes = new ArrayList<>();
    private StoreTypeAdapter mStoreTypeAdapter;
    private ArrayList<Seller> mSellers = new ArrayList<>();
    private SellerAdapter mSellerAdapter;
    /**
     * Index into mStoreTypes of the selected type. Before the types arrive it holds the requested
     * starting position.
     */
    private int mChoose;
    private double mLng;
    private double mLat;
    /**
     * 1-based page number sent as "start". choose resets it and load-more advances it.
     */
    private int mPageNumber = 1;
    /**
     * True makes the next store response replace the list; false makes it append.
     */
    private boolean mUpOrDown;
    /**
     * A separate tag for store requests, so cancelTag here leaves the types request, tagged with
     * the activity, running.
     */
    private final Object mStoreTag = new Object();

    @Override
    protected int initView() {
        return R.layout.activity_store_type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("附近商家");
        Bundle extras = getIntent().getExtras();
        Object position = extras == null ? null : extras.get("position");
        // toString covers both an int extra and a text extra: Integer 2 and "2" both give 2.
        // Non-numeric text throws NumberFormatException here.
        mChoose = position == null ? 0 : Integer.parseInt(position.toString());
        // Missing coordinates default to 0.
        mLng = getIntent().getDoubleExtra("lng", 0);
        mLat = getIntent().getDoubleExtra("lat", 0);
        mStoreTypeAdapter = new StoreTypeAdapter(R.layout.item_mall_tab, mStoreTypes);
        mRvType.setLayoutManager(new LinearLayoutManager(this));
        mRvType.setAdapter(mStoreTypeAdapter);
        mSellerAdapter = new SellerAdapter(R.layout.item_seller, mSellers, this);
        mRvStores.setLayoutManager(new LinearLayoutManager(this));
        mRvStores.setAdapter(mSellerAdapter);
        // No store request is sent yet; stores load only once the types response calls choose.
        getStoreTypes();
    }

    @Override
    protected void initEvent() {
        mStoreTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped type reloads from page 1, even when it is already the selected one.
                choose(position);
            }
        });
        mSellerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the store page, keyed by the seller's userId.
                startActivity(new Intent(StoreTypeActivity.this, NewStoreDetailActivity.class)
                        .putExtra("storeId", mSellers.get(position).getUserId()));
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page is incremented before the request, so after page 1 this asks for page
                // 2.
                getStores(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the selected type from page 1 through the same path as a tap.
                choose(mChoose);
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

    /**
     * Marks the type at position and loads its first page of stores.
     */
    private void choose(int position) {
        mChoose = position;
        // Exactly one type ends up selected, and only if position is within the list.
        for (int i = 0; i < mStoreTypes.size(); i++) {
            mStoreTypes.get(i).setSelector(i == position);
        }
        mStoreTypeAdapter.notifyDataSetChanged();
        mUpOrDown = true;
        mPageNumber = 1;
        // The old type's stores are removed before the request, so they never show under the new
        // selection.
        mSellers.clear();
        mSellerAdapter.notifyDataSetChanged();
        // Cancels any store request still in flight, so a late page of the previous type cannot
        // land in the new list.
        OkGo.getInstance().cancelTag(mStoreTag);
        getStores(mPageNumber);
    }

    private void getStoreTypes() {
        OkGo.<JSONObject>get(UrlUtil.getQueryStoreClassURL())
                .tag(this)
                .params("parentId", 0)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            JSONArray array = JSON.parseArray(body.getString("data"));
                            // Each element is written back to text and parsed as a StoreType.
                            for (Object o : array) {
                                mStoreTypes.add(JSON.parseObject(o.toString(), StoreType.class));
                            }
                            // A position past the last type opens on the first.
                            if (!mStoreTypes.isEmpty()) {
                                // For example, with 5 types and a requested position of 7, the
                                // first type opens.
                                choose(mChoose < mStoreTypes.size() ? mChoose : 0);
                            }
                        }
                    }
                });
    }

    private void getStores(int pageNumber) {
        // A refresh or load-more before any types exist just stops the spinners and sends no
        // request.
        if (mStoreTypes.isEmpty()) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
            return;
        }
        // The mode is captured when the request is sent, so a later change to mUpOrDown cannot
        // alter how this response is applied.
        final boolean refresh = mUpOrDown;
        OkGo.<JSONObject>get(UrlUtil.getQueryStoreInfoURL())
                .tag(mStoreTag)
                .params("classId", mStoreTypes.get(mChoose).getId())
                .params("lng", mLng)
                .params("lat", mLat)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .execute(new PageCallback<Seller>(mSrlRefresh, mSellers, Seller.class, mSellerAdapter) {
                    @Override
                    protected boolean isRefresh() {
                        return refresh;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending store request once the activity is gone.
        OkGo.getInstance().cancelTag(mStoreTag);
    }
}
