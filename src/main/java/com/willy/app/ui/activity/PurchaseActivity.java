/*
 * Shows a two-column grid of goods fetched page by page from the goods query endpoint, with
 * pull-to-refresh and load-more. initData builds the adapter over mMallGoods and requests page 1.
 * The listeners set in initEvent adjust mPageNumber and mUpOrDown, then call getPurProductList.
 * Its callback appends parsed items to the same list the adapter shows and finishes whichever
 * indicator mUpOrDown names. mSearchParams is one shared object whose page number is rewritten
 * before each request, and tapping an item opens CommodityDetailActivity for that item's id.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.MallGood3Adapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MallPurGood;
import com.willy.app.entity.SearchParams;
import com.willy.app.util.JsonNewObjectCallback;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

public class PurchaseActivity extends BaseActivity {
    @BindView(R.id.rv_malltab_list)
    RecyclerView        mRvList;
    @BindView(R.id.srl_malltab_refresh2)
    SmartRefreshLayout  srlMalltabRefresh;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView            mTvTitle;

    /**
     * Backing list shared with the adapter: responses append to it and refresh clears it, each
     * followed by notifyDataSetChanged.
     */
    private ArrayList<MallPurGood>      mMallGoods;
    private MallGood3Adapter            mMallGoodAdapter;
    private SearchParams                mSearchParams;

    /**
     * 1-based page sent as start; load-more pre-increments it and a failed load-more steps it
     * back.
     */
    private int     mPageNumber = 1;
    /**
     * True while a refresh is in flight, false for load-more; the response callback reads it to
     * pick which indicator to finish.
     */
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("特价采购");
        mMallGoods      =   new ArrayList<>();
        mMallGoodAdapter =  new MallGood3Adapter(R.layout.item_malltab_goods, mMallGoods,this);
        mRvList.setLayoutManager(new GridLayoutManager(this,2));
        // Binding comes before setEmptyView because the layout-id form of setEmptyView inflates
        // the empty view into the bound RecyclerView.
        mMallGoodAdapter.bindToRecyclerView(mRvList);
        mMallGoodAdapter.setEmptyView(R.layout.tab_mall_empty);
        mRvList.setAdapter(mMallGoodAdapter);
        // gcIds 88888 and integralOrderBy -1 both make getPurProductList omit those parameters, so
        // the first request sends start 1, the fixed fields and goodsSaleOrderBy 0.
        mSearchParams       =   new SearchParams(mPageNumber,88888,-1,0,true);
        getPurProductList(mSearchParams);
    }

    @Override
    protected void initEvent() {
        srlMalltabRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.color_f2f2f2)));
        srlMalltabRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown       =   false;
                // Pre-increment so the request asks for the next page: with page 2 shown this
                // sends start 3, and onError returns mPageNumber to 2 if it fails.
                mSearchParams.setPageNumber(++mPageNumber);
                getPurProductList(mSearchParams);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown       =   true;
                mPageNumber     =   1;
                // Emptying the list before the request makes the page-1 results replace the old
                // items instead of being appended after them.
                clearData();
                mSearchParams.setPageNumber(mPageNumber);
                getPurProductList(mSearchParams);
            }
        });

        mMallGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Bounds check keeps get from throwing if the position falls outside the current
                // list, for example just after a refresh has cleared it.
                if (mMallGoods.size() > 0 && position < mMallGoods.size() && position >= 0) {
                    // ispur is put as the String "1", so it can only be read back with a String
                    // getter.
                    startActivity(new Intent(PurchaseActivity.this, CommodityDetailActivity.class)
                            .putExtra("goodId",mMallGoods.get(position).getId())
                            .putExtra("ispur","1"));
                }
            }
        });
    }

    @OnClick({ R.id.iv_activity_actionbar_left })
    @Optional
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a GET request from params, tagged with this activity, and appends results to
     * mMallGoods. It never clears the list itself, so replacing versus appending depends on
     * whether onRefresh called clearData first.
     */
    private void getPurProductList(SearchParams params) {
        // Fixed page size 14, with priceType 1 and isOnSale "1" on every request.
        GetRequest<JSONObject> getRequest = OkGo
                .<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL())
                .tag(this)
                .params("start",params.getPageNumber())
                .params("pageSize",14)
                .params("priceType",1)
                .params("isOnSale","1");


        // 88888 acts as the value meaning no gcIds filter; any other value, including 0, is sent.
        // A negative integralOrderBy likewise omits that parameter, while goodsSaleOrderBy is
        // always sent.
        if (params.getGcIds() != 88888){
            getRequest.params("gcIds",params.getGcIds());
        }if (params.getIntegralOrderBy() >= 0){
            getRequest.params("integralOrderBy",params.getIntegralOrderBy());
        }
        getRequest.params("goodsSaleOrderBy",params.getGoodsSaleOrderBy());
        getRequest.execute(new JsonNewObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                Log.e("采购商品",body.toString());
                // The indicator is finished as a success as soon as the code is 200, before the
                // result array is parsed.
                if (body.getInteger("code") == 200){
                    // data arrives as a string and is parsed again; from here on body refers to
                    // the payload object, not the outer envelope.
                    body    =   JSON.parseObject(body.getString("data"));
                    setRefreshOrLoadmoreState(mUpOrDown,true);
                    if (body.containsKey("result")) {
                        JSONArray array =   JSON.parseArray(body.getString("result"));
                        // Each element is turned back into JSON text and mapped onto MallPurGood,
                        // appended in response order.
                        for (Object item : array) {
                            mMallGoods.add(JSON.parseObject(item.toString(), MallPurGood.class));
                        }
                        mMallGoodAdapter.notifyDataSetChanged();
                        array.clear();
                    }
                } else {
                    setRefreshOrLoadmoreState(mUpOrDown,false);
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // Only load-more moved the page forward, so only it is rolled back; refresh
                // already reset the page to 1.
                if (!mUpOrDown) {
                    mPageNumber--;
                }
                setRefreshOrLoadmoreState(mUpOrDown,false);
            }
        });
    }

    private void clearData() {
        if (mMallGoods.size() > 0) {
            mMallGoods.clear();
            mMallGoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates mSearchParams if absent, otherwise overwrites each field in place and returns the
     * same instance; in that branch the page comes from mPageNumber and the pageNumber argument is
     * not read.
     */
    private SearchParams setParams(int pageNumber, int gcIds, int integralOrderBy, int goodsSaleOrderBy, boolean showDialog) {
        if (mSearchParams ==null){
            mSearchParams   =   new SearchParams(pageNumber, gcIds, integralOrderBy, goodsSaleOrderBy,  showDialog);
        }else {
            mSearchParams.setPageNumber(mPageNumber);
            mSearchParams.setGcIds(gcIds);
            mSearchParams.setIntegralOrderBy(integralOrderBy);
            mSearchParams.setGoodsSaleOrderBy(goodsSaleOrderBy);
            mSearchParams.setShowDialog(showDialog);
        }
        return mSearchParams;
    }

    /*
    * 刷新结束
    * */
    private void setRefreshOrLoadmoreState(boolean upOrDown,boolean successOrFailure) {
        // true finishes the refresh header, false the load-more footer; successOrFailure is passed
        // through as the success flag.
        if (upOrDown){
            srlMalltabRefresh.finishRefresh(successOrFailure);

        }else {
            srlMalltabRefresh.finishLoadMore(successOrFailure);
        }
    }
}
