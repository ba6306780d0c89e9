/*
 * Shows a paged list of balance detail records from the commission query endpoint inside a
 * pull-to-refresh list. initData builds the list and adapter and requests the first page using the
 * id from the stored "u" user JSON. The refresh and load-more listeners, and refreshData, reset or
 * advance mPageNumber and request again using the "ui" preference value. queryGoodsList appends
 * each returned page to the shared list, and mUpOrDown tells the response handler which spinner to
 * finish and whether to undo a page advance.
 */
package com.willy.app.ui.statisticalfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kline.kline.adapter.BanlanceAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.BanlanceDetail;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;

public class InComeFragment extends BaseFragment {


    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.goodsRefreshLayout)
    RecyclerView goodsRefreshLayout;


    /**
     * True while a refresh is in flight and false for load-more. It starts false, so the first
     * request from initData is finished as a load-more.
     */
    private boolean mUpOrDown;
    private BanlanceAdapter mBanlanceAdapter;
    private ArrayList<BanlanceDetail> mBanlanceList;


    /**
     * 1-based page index sent as "start". Load-more raises it before the request, so paging from 1
     * asks for 2, and a failed load-more brings it back to 1.
     */
    private int mPageNumber = 1;
    private int pageSize = 14;
    private int mytype;



    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_voucher, container, false);
    }

    @Override
    protected void initData() {
        mBanlanceList = new ArrayList<>();
        mBanlanceAdapter = new BanlanceAdapter(R.layout.item_banlace_detail, mBanlanceList);
        goodsRefreshLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsRefreshLayout.setAdapter(mBanlanceAdapter);
        mBanlanceAdapter.bindToRecyclerView(goodsRefreshLayout);
        mBanlanceAdapter.setEmptyView(R.layout.layout_balance_income_empty);


        // The first page is keyed by the id in the stored user JSON, while later requests use the
        // separate "ui" preference string.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        queryGoodsList(userInfo.getId() + "", mytype);
    }

    @Override
    protected void initEvent() {
        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page is advanced before the request so that queryGoodsList sends the next
                // page; onError decrements it again if the request fails.
                mPageNumber++;
                queryGoodsList(PreferencesUtil.getString("ui", true) + "",mytype);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // onSuccess only appends, so the list must be emptied before page 1 is requested,
                // or a refresh would show the old rows twice.
                mBanlanceList.clear();
                mBanlanceAdapter.notifyDataSetChanged();
                mPageNumber = 1;
                queryGoodsList(PreferencesUtil.getString("ui", true) + "",mytype);
            }
        });
    }

    public void newInstance(int Statistical) {
        this.mytype = Statistical;
    }

    public void refreshData() {
        mUpOrDown = true;
        mBanlanceList.clear();
        mBanlanceAdapter.notifyDataSetChanged();
        mPageNumber = 1;
        queryGoodsList(PreferencesUtil.getString("ui", true) + "",mytype);
    }

    private void queryGoodsList(String userId, final int typeId) {
        // The request is tagged with the fragment, which lets OkGo cancel its requests together by
        // that tag.
        OkGo.<JSONObject>get(UrlUtil.getQueryCommissionURL())
                .tag(this)
                .params("userId", userId)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .execute(new JsonObjectCallback(mContext) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The spinner is finished before the body is checked, so a non-200 reply
                        // still stops the refresh or load-more animation.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject object = response.body();
                        Logger.d(object);
                        Log.e("商品库参数",object.toString()+"");
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            object = JSON.parseObject(object.getString("data"));
                            // The server's nextPage flag decides whether load-more stays enabled,
                            // so the footer stops firing onLoadMore after the last page.
                            RefreshLayout.setEnableLoadMore(object.getBoolean("nextPage"));
                            if (object.containsKey("result")) {
                                JSONArray result = JSON.parseArray(object.getString("result"));
                                // Each array element is re-serialised and parsed into a
                                // BanlanceDetail, then added after the rows already shown.
                                for (Object o : result)
                                    mBanlanceList.add(JSON.parseObject(o.toString(), BanlanceDetail.class));
                                mBanlanceAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A reply without code 200 shows the server's message, and the list is
                            // left unchanged.
                            new TipDialog(mContext, object.getString("message")).show();
                        }
                        // On the success path, object now refers to the parsed "data" object,
                        // whose rows have already been copied into the list.
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        // Only a load-more advanced the page, so only that case is rolled back; a
                        // failed refresh keeps page 1.
                        if (!mUpOrDown)
                            mPageNumber--;
                        super.onError(response);
                    }
                });

    }


    /**
     * Maps the request kind onto the matching SmartRefreshLayout finish call and passes on whether
     * it succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown)
            RefreshLayout.finishRefresh(successOrFailure);
        else
            RefreshLayout.finishLoadMore(successOrFailure);
    }

}
