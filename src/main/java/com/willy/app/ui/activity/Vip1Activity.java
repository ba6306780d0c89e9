/*
 * Lists the user's upgrade applications in pages of ten, one row per record. initData builds the
 * list and loads page one. A pull-down resets to page one and clears the rows, and a pull-up asks
 * for the next page; both go through queryUpgradeInfo. Its callback uses mUpOrDown to close
 * whichever gesture started the request. Received pages are handed to RecordRecordActivity.addPage
 * together with the refresh layout, record list and adapter.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.Optional;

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
import com.willy.app.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 升级记录: the user's upgrade applications, paged, each with its package, amount and state.
 */
public class Vip1Activity extends BaseActivity {

    private SmartRefreshLayout mSrlRefresh;
    /**
     * Shared with the adapter, so clearing or adding here changes what the list shows once the
     * adapter is notified.
     */
    private ArrayList<JSONObject> mRecords;
    private UpgradeAdapter mAdapter;
    /**
     * The page number is 1-based and sent as start. It is raised before a load-more request and
     * lowered again if that request fails, so a retry asks for the same page.
     */
    private int mPageNumber = 1;
    /**
     * True when the request in flight came from a refresh, false when it came from load-more. It
     * decides between finishRefresh and finishLoadMore.
     */
    private boolean mUpOrDown;
    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.activity_vip_1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("升级记录");
        mSrlRefresh = findViewById(R.id.srl_vip_record_refresh);
        RecyclerView list = findViewById(R.id.rv_vip_record_list);
        mRecords = new ArrayList<>();
        mAdapter = new UpgradeAdapter(mRecords);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The user id stored under key "ui" is reused for every page request.
        mUserId = PreferencesUtil.getString("ui", true);
        queryUpgradeInfo(mUserId);
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber++;
                queryUpgradeInfo(mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // Rows are cleared before the request, so page one does not land after stale rows.
                mRecords.clear();
                // Notifying right away empties the list on screen before the new page arrives.
                mAdapter.notifyDataSetChanged();
                queryUpgradeInfo(mUserId);
            }
        });
    }

    @Optional
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        finish();
    }

    /**
     * 根据UserId分页查询申请升级用户信息
     */
    private void queryUpgradeInfo(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getQueryUpgradeInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The gesture is closed first, whatever code the reply carries.
                        if (mUpOrDown) {
                            mSrlRefresh.finishRefresh(true);
                        } else {
                            mSrlRefresh.finishLoadMore(true);
                        }
                        JSONObject object = response.body();
                        Logger.d(object);
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            RecordRecordActivity.addPage(mSrlRefresh, object, mRecords, JSONObject.class, mAdapter);
                        }
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        if (mUpOrDown) {
                            mSrlRefresh.finishRefresh(false);
                        } else {
                            // Example: at page 3, a failed load-more drops mPageNumber back to 2,
                            // so the next pull-up asks for page 3 again.
                            mPageNumber--;
                            mSrlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    private static class UpgradeAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
        /**
         * createTime is taken as milliseconds since the epoch and shown in the device's time zone.
         */
        private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        UpgradeAdapter(List<JSONObject> data) {
            super(R.layout.item_upgrade_record, data);
        }

        /**
         * The *Value getters return 0 for missing fields. A record without state therefore shows
         * 待支付, and one without money shows ¥ followed by zero formatted.
         */
        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            // state 1 is paid, 0 still waits for payment.
            helper.setText(R.id.tv_item_upgrade_name, item.getString("upgradeName"))
                    .setText(R.id.tv_item_upgrade_time, mFormat.format(new Date(item.getLongValue("createTime"))))
                    .setText(R.id.tv_item_upgrade_money, "¥" + StringUtil.doubleFormat(item.getDoubleValue("money")))
                    .setText(R.id.tv_item_upgrade_state, item.getIntValue("state") == 1 ? "已支付" : "待支付");
        }
    }
}
