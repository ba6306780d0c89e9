/*
 * Shows the signed-in user's recharge history as a paged list with pull-to-refresh and load-more.
 * initData reads the extras and the stored user id, puts an empty list into RecordAdapter and
 * fetches page 1. After that, the refresh listener moves mPageNumber and calls queryRechargeInfo
 * again. A code-200 page is appended through RecordRecordActivity.addPage, which also turns
 * load-more on or off from the server's nextPage flag. mUpOrDown tells the reply which spinner to
 * stop.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 充值记录, paged. Extras: "type" true lists the 潮币 recharges (rechargeType 0), false the card
 * top-ups (rechargeType 1); "money" true shows each row as the amount paid, false as the 潮币 it
 * brought.
 */
public class RechargeRecordActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.srl_record_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_record_list)
    RecyclerView mRvList;

    private boolean mType;
    /**
     * RecordAdapter receives its own copy of this value when it is built, so changing the field
     * later would not change how rows are drawn.
     */
    private boolean mMoney;
    /**
     * One-based page number, sent as "start". Load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int mPageNumber = 1;
    /**
     * True for a pull-to-refresh request and false for load-more. The first load from initData
     * runs with the default false, so its reply goes through the load-more branch.
     */
    private boolean mUpOrDown;
    private String mUserId;
    /**
     * The adapter draws this same list, so it is cleared and appended in place and never replaced.
     */
    private ArrayList<JSONObject> mRecords;
    private RecordAdapter mAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without the extra the screen asks for rechargeType 0. Without "money", rows show the 潮币
        // gained rather than the amount paid.
        mType = getIntent().getBooleanExtra("type", true);
        mMoney = getIntent().getBooleanExtra("money", false);
        mTvTitle.setText("充值记录");
        // The user id is read once under key "ui", so every later page and refresh sends the same
        // id.
        mUserId = PreferencesUtil.getString("ui", true);
        mRecords = new ArrayList<>();
        mAdapter = new RecordAdapter(mRecords, mMoney);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        // Loads the first page while mPageNumber is still 1.
        queryRechargeInfo(mUserId);
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber++;
                queryRechargeInfo(mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // The page is reset and the list emptied before the request, so the reply fills
                // the list from scratch. Notifying at once keeps the view from showing rows that
                // are no longer in the list.
                mPageNumber = 1;
                mRecords.clear();
                mAdapter.notifyDataSetChanged();
                queryRechargeInfo(mUserId);
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        finish();
    }

    /**
     * 通过用户userId查询充值信息
     */
    private void queryRechargeInfo(String userId) {
        // "start" carries the page number (1, 2, 3…), not a row offset. Each page holds up to 10
        // rows.
        OkGo.<JSONObject>get(UrlUtil.getQueryRechargeInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("rechargeType", mType ? 0 : 1)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The matching spinner is stopped before the body is inspected, so a
                        // non-200 reply still ends the animation.
                        if (mUpOrDown) {
                            mSrlRefresh.finishRefresh(true);
                        } else {
                            mSrlRefresh.finishLoadMore(true);
                        }
                        JSONObject object = response.body();
                        Logger.d(object);
                        // containsKey comes first because getInteger returns null for a missing
                        // "code", and comparing that null with 200 would fail on unboxing.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            // Parses data.result into JSONObject rows, appends them to mRecords,
                            // sets load-more from data.nextPage and redraws.
                            RecordRecordActivity.addPage(mSrlRefresh, object, mRecords, JSONObject.class, mAdapter);
                        } else {
                            ToastUtil.showShort(object.getString("message"));
                        }
                        // The rows added to mRecords were parsed from strings into new objects, so
                        // clearing the response body afterwards leaves them intact.
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        if (mUpOrDown) {
                            mSrlRefresh.finishRefresh(false);
                        } else {
                            // A failed load-more takes the page back, for example from 3 to 2, so
                            // the next pull up asks for page 3 again.
                            mPageNumber--;
                            mSrlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    private static class RecordAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
        /**
         * One formatter per adapter, used from convert as rows bind. createTime is read as
         * milliseconds since the epoch and shown in the device's time zone.
         */
        private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        private final boolean mMoney;

        RecordAdapter(List<JSONObject> data, boolean money) {
            super(R.layout.item_recharge_record, data);
            mMoney = money;
        }

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            // payFrom: 0 微信, 1 支付宝, 2 充值卡.
            int payFrom = item.getIntValue("payFrom");
            // A missing payFrom reads as 0 and so shows 微信充值, and any value besides 0 and 1 shows
            // 充值卡充值. The amount is either ￥ plus payMoney through StringUtil.doubleFormat, or "+"
            // plus integral plus 潮币 (for example, 50 gives "+50潮币"). The last view shows
            // rechargeNo.
            helper.setText(R.id.tv_item_recharge_record_name, payFrom == 0 ? "微信充值" : payFrom == 1 ? "支付宝充值" : "充值卡充值")
                    .setText(R.id.tv_item_recharge_record_time, mFormat.format(new Date(item.getLongValue("createTime"))))
                    .setText(R.id.tv_item_recharge_record_money, mMoney ? "￥" + StringUtil.doubleFormat(item.getDoubleValue("payMoney"))
                            : "+" + item.getIntValue("integral") + "潮币")
                    .setText(R.id.tv_item_recharge_record_state, item.getString("rechargeNo"));
        }
    }
}
