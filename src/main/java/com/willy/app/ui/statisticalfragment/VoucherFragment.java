/*
 * The two @BindView fields are filled by VoucherFragment_ViewBinding. initData and initEvent
 * dereference them, so the binding has to run first. Each request picks its endpoint from mytype
 * and appends up to 14 entries to mAssets, which the adapter shows. Pull-to-refresh and
 * refreshData both clear the list and restart at page 1, and setRefreshOrLoadmoreState lets the
 * success and error paths finish the matching indicator.
 */
package com.willy.app.ui.statisticalfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.AssetsAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.Asset;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;

/**
 * One page of BudgetActivity: the 潮币 income (type 0) or expense (type 1) log, 14 per page, with
 * pull-to-refresh starting again at page 1 and load-more fetching the next page.
 */
public class VoucherFragment extends BaseFragment {

    /**
     * Filled by the generated binding; the field names match the view ids.
     */
    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.goodsRefreshLayout)
    RecyclerView goodsRefreshLayout;

    /**
     * True while the pending request is a refresh or refreshData call, false for load-more.
     */
    private boolean mUpOrDown;
    /**
     * Created in initData together with mAssets, which it displays.
     */
    private AssetsAdapter mAssetsAdapter;
    private ArrayList<Asset> mAssets;
    /**
     * The 1-based page number sent as "start".
     */
    private int mPageNumber = 1;
    /**
     * Fixed page size of 14 entries per request.
     */
    private int pageSize = 14;
    /**
     * 0 收入明细, 1 支出明细.
     */
    private int mytype;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_voucher, container, false);
    }

    @Override
    protected void initData() {
        mAssets = new ArrayList<>();
        mAssetsAdapter = new AssetsAdapter(R.layout.item_assets, mAssets);
        goodsRefreshLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsRefreshLayout.setAdapter(mAssetsAdapter);
        mAssetsAdapter.bindToRecyclerView(goodsRefreshLayout);
        mAssetsAdapter.setEmptyView(R.layout.layout_balance_income_empty);
        // The user id is read from preferences again on each request instead of being kept in a
        // field.
        queryAssets(PreferencesUtil.getString("ui", true), mytype);
    }

    @Override
    protected void initEvent() {
        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page advances before the request is sent.
                mPageNumber++;
                queryAssets(PreferencesUtil.getString("ui", true), mytype);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mAssets.clear();
                mPageNumber = 1;
                queryAssets(PreferencesUtil.getString("ui", true), mytype);
            }
        });
    }

    /**
     * Stores which log this page shows: 0 income, 1 expense.
     */
    public void newInstance(int type) {
        // Must run before initData, because the first request already reads mytype; the default is
        // 0, the income log.
        this.mytype = type;
    }

    /**
     * Same reset as pull-to-refresh: the list is emptied and the page set to 1 before the request.
     */
    public void refreshData() {
        // Requires initData to have run: mAssets is created there, so an earlier call throws
        // NullPointerException.
        mUpOrDown = true;
        mAssets.clear();
        mPageNumber = 1;
        queryAssets(PreferencesUtil.getString("ui", true), mytype);
    }

    private void queryAssets(String userId, int type) {
        // Type 0 selects the income endpoint; any other value selects the expense endpoint.
        OkGo.<JSONObject>get(type == 0 ? UrlUtil.getQueryIncomeTypeURL() : UrlUtil.getQueryExpenditureTypeURL())
                .tag(this)
                .params("userId", userId)
                .params("start", mPageNumber)
                .params("pageSize", pageSize)
                .execute(new JsonObjectCallback(mContext) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is finished before parsing, so it also stops on a
                        // server-side error.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject object = response.body();
                        Logger.d(object);
                        // The containsKey check sends a body without "code" to the dialog branch
                        // instead of unboxing null.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            object = JSON.parseObject(object.getString("data"));
                            RefreshLayout.setEnableLoadMore(object.getBoolean("nextPage"));
                            // Without "result", the list and adapter are left as they were.
                            if (object.containsKey("result")) {
                                JSONArray result = JSON.parseArray(object.getString("result"));
                                for (Object o : result) {
                                    mAssets.add(JSON.parseObject(o.toString(), Asset.class));
                                }
                                mAssetsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            new TipDialog(mContext, object.getString("message")).show();
                        }
                        // Empties the parsed data on success or the response body otherwise.
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // The indicator is finished before the base error handling runs.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        super.onError(response);
                    }
                });
    }

    /**
     * upOrDown true finishes the refresh indicator and false finishes load-more; successOrFailure
     * is passed through to either call.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            RefreshLayout.finishRefresh(successOrFailure);
        } else {
            RefreshLayout.finishLoadMore(successOrFailure);
        }
    }
}
