/*
 * Fills three summary views and a paged list of 潮币 changes for the stored user id. initData and
 * every pull-down fire queryAssetsSum, queryNotYetAssets and queryAllTypeAssets together. Their
 * answers can arrive in any order, and each fills only its own views. Only the list request drives
 * the refresh layout: setRefreshOrLoadmoreState closes the refresh or load-more gesture according
 * to mUpOrDown, and a failed load-more rolls mPageNumber back. Pages go to
 * RecordRecordActivity.addPage with the layout, list and adapter.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.AssetsAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Asset;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;

/**
 * 潮币明细：the user's 潮币 (usable, total income, total expense, not yet arrived) and a paged log
 * of every change. The income and expense totals open BudgetActivity, one page each.
 */
public class VoucherDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_voucher_total)
    TextView mTvTotal;
    @BindView(R.id.tv_voucher_not_yet)
    TextView mTvNotYet;
    @BindView(R.id.tv_voucher_income)
    TextView mTvIncome;
    @BindView(R.id.tv_voucher_expend)
    TextView mTvExpend;
    @BindView(R.id.srl_voucher_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_voucher_list)
    RecyclerView mRvList;

    /**
     * The page number is 1-based and sent as start. A pull-down resets it to 1, and a pull-up
     * raises it before asking.
     */
    private int mPageNumber = 1;
    /**
     * Fixed at 10 and sent as pageSize with every list request.
     */
    private int mPageSize = 10;
    /**
     * True while the pending list request came from a refresh, false from load-more.
     */
    private boolean mUpOrDown;
    private String mUserId;
    /**
     * The backing list is shared with mAssetsAdapter and handed to addPage along with it.
     */
    private ArrayList<Asset> mAssets;
    private AssetsAdapter mAssetsAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_voucher_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("潮币明细");
        // The user id is read once from preferences under key "ui" and reused by all three queries
        // and by every refresh.
        mUserId = PreferencesUtil.getString("ui", true);
        mAssets = new ArrayList<>();
        mAssetsAdapter = new AssetsAdapter(R.layout.item_assets, mAssets);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAssetsAdapter);

        // The three requests are independent and may finish in any order.
        queryAssetsSum(mUserId);
        queryNotYetAssets(mUserId);
        queryAllTypeAssets(mUserId);
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request is sent, so the callback closes the load-more gesture and
                // not the refresh.
                mUpOrDown = false;
                mPageNumber++;
                queryAllTypeAssets(mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The list is emptied before page one is requested, so the new page is not
                // appended after the old rows.
                mAssets.clear();
                // The totals and the pending amount are reloaded too, so a pull-down refreshes the
                // whole page, not only the list.
                queryAssetsSum(mUserId);
                queryNotYetAssets(mUserId);
                queryAllTypeAssets(mUserId);
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_voucher_income, R.id.ll_voucher_expend})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_voucher_income:
            case R.id.ll_voucher_expend:
                // 收入明细 and 支出明细 are the two pages of BudgetActivity.
                startActivity(BudgetActivity.class);
                break;
        }
    }

    /**
     * 潮币 totals: quryType 2 asks for 潮币 (1 is the balance).
     */
    private void queryAssetsSum(String userId) {
        // The totals reply carries usableQuota, incomeQuota and costQuota inside a JSON string
        // under data.
        OkGo.<JSONObject>get(UrlUtil.getMyAssetsSum())
                .tag(this)
                .params("userId", userId)
                .params("quryType", 2)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // A failed code shows the server's message in a TipDialog, and the three
                        // views keep their old values.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(object.getString("data"));
                            // The values are shown as the server's strings, with no number
                            // formatting.
                            mTvTotal.setText(data.getString("usableQuota"));
                            mTvIncome.setText(data.getString("incomeQuota"));
                            mTvExpend.setText(data.getString("costQuota"));
                        } else {
                            new TipDialog(VoucherDetailsActivity.this, object.getString("message")).show();
                        }
                        object.clear();
                    }
                });
    }

    /**
     * 潮币 given but not yet arrived.
     */
    private void queryNotYetAssets(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getMyNotYetAssets())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // Any other code leaves the pending text as it was, with no message shown.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            mTvNotYet.setText("待到账潮币：" + object.getString("data"));
                        }
                        object.clear();
                    }
                });
    }

    /**
     * One page of every 潮币 change, appended to the list.
     */
    private void queryAllTypeAssets(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getQueryAllTypeAssetsURL())
                .tag(this)
                .params("userId", userId)
                .params("start", mPageNumber)
                .params("pageSize", mPageSize)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The gesture is closed before the code is checked, so even a refused page
                        // ends the spinner.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject object = response.body();
                        Logger.d(object);
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            RecordRecordActivity.addPage(mSrlRefresh, object, mAssets, Asset.class, mAssetsAdapter);
                        } else {
                            new TipDialog(VoucherDetailsActivity.this, object.getString("message")).show();
                        }
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Example: on page 4, a failed load-more returns mPageNumber to 3, so the
                        // next pull-up asks for page 4 again. A failed refresh keeps page 1.
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                        if (!mUpOrDown) {
                            mPageNumber--;
                        }
                        super.onError(response);
                    }
                });
    }

    /**
     * upOrDown true closes a pull-down and false closes a pull-up. successOrFailure is passed
     * through as the success flag that the layout shows.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            mSrlRefresh.finishRefresh(successOrFailure);
        } else {
            mSrlRefresh.finishLoadMore(successOrFailure);
        }
    }
}
