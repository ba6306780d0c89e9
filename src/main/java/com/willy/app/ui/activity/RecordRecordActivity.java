/*
 * Lists the signed-in user's withdrawal records a page at a time, with pull-to-refresh and
 * load-more, and opens ScheduleActivity for a tapped row. initData builds the adapter over
 * mRecords and loads page 1. The refresh listener resets or advances mPageNumber before each
 * queryWithRecordInfo call, and mUpOrDown tells the reply which spinner to finish. The protected
 * openRecord, recordUrl and onRecordError let a subclass change the destination, the endpoint and
 * the failure handling. The static addPage appends a page of any row type and is also used by
 * RechargeRecordActivity.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.willy.app.adapter.WithRecordAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.ForwardRecord;
import com.willy.app.entity.WithRecord;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录 opened from the withdrawal screen, paged; a row shows its progress in ScheduleActivity.
 */
public class RecordRecordActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.srl_record_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_record_list)
    RecyclerView mRvList;

    private int mPageNumber = 1;
    /**
     * Sent as pageSize. Whether more pages exist comes from the server's nextPage flag, not from
     * comparing a page's row count with this value.
     */
    private int mPageSize = 10;
    /**
     * True for a pull-to-refresh request and false for load-more. The initial load keeps the
     * default false.
     */
    private boolean mUpOrDown;
    private String mUserId;
    /**
     * Shared with the adapter, so it is always cleared and appended in place.
     */
    private ArrayList<WithRecord> mRecords;
    private WithRecordAdapter mAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("提现记录");
        mUserId = PreferencesUtil.getString("ui", true);
        mRecords = new ArrayList<>();
        mAdapter = new WithRecordAdapter(R.layout.item_with_record, mRecords);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        // Loads the first page while mPageNumber is still 1.
        queryWithRecordInfo(mUserId);
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                mPageNumber++;
                queryWithRecordInfo(mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // Resets the page and empties the list before asking, so the reply rebuilds the
                // list from page 1.
                mPageNumber = 1;
                mRecords.clear();
                mAdapter.notifyDataSetChanged();
                queryWithRecordInfo(mUserId);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mRecords directly, because the adapter draws that same list.
                openRecord(mRecords.get(position));
            }
        });
    }

    /**
     * 提现进度
     */
    protected void openRecord(WithRecord record) {
        // Only the amount, status and status name are copied into a ForwardRecord. The cast
        // selects the Parcelable form of putExtra.
        startActivity(new Intent(this, ScheduleActivity.class)
                .putExtra("record", (Parcelable) new ForwardRecord(record.getWithMoney(),
                        record.getWithStatus(), record.getStatusName())));
    }

    /**
     * 记录列表的地址
     */
    protected String recordUrl() {
        return UrlUtil.getQueryWithRecordInfoURL();
    }

    /**
     * 请求失败时（WithdrawalsRecordActivity 结束刷新）
     */
    protected void onRecordError(boolean upOrDown) {
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        finish();
    }

    /**
     * 根据userId查询提现记录
     */
    private void queryWithRecordInfo(String userId) {
        // "start" is the page number and pageSize is taken from mPageSize. The URL comes from
        // recordUrl, so a subclass can point this at another endpoint.
        OkGo.<JSONObject>get(recordUrl())
                .tag(this)
                .params("userId", userId)
                .params("start", mPageNumber)
                .params("pageSize", mPageSize)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The spinner is finished before the body is checked, so an error code
                        // still ends the animation.
                        if (mUpOrDown) {
                            mSrlRefresh.finishRefresh(true);
                        } else {
                            mSrlRefresh.finishLoadMore(true);
                        }
                        JSONObject object = response.body();
                        Logger.d(object);
                        // containsKey guards against unboxing a null from getInteger when "code"
                        // is absent.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            addPage(mSrlRefresh, object, mRecords, WithRecord.class, mAdapter);
                        } else {
                            ToastUtil.showShort(object.getString("message"));
                        }
                        // Rows already added were parsed into new objects, so clearing the body
                        // does not touch them.
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Only a failed load-more rolls the page back, for example from 2 to 1. A
                        // failed refresh keeps page 1 and the list it already cleared. Stopping
                        // the spinner after a failure is left to onRecordError.
                        if (!mUpOrDown) {
                            mPageNumber--;
                        }
                        // Runs before super.onError, so a subclass sees the page number after it
                        // has been rolled back.
                        onRecordError(mUpOrDown);
                        super.onError(response);
                    }
                });
    }

    /**
     * 一页记录：data 的 nextPage 决定能否再加载，result 的每条按 type 解析后加入 records
     */
    static <T> void addPage(SmartRefreshLayout refreshLayout, JSONObject object, List<T> records, Class<T> type,
                            RecyclerView.Adapter adapter) {
        // The data field is read as text and parsed, which handles data sent either as an object
        // or as a JSON string.
        JSONObject data = JSON.parseObject(object.getString("data"));
        // A nextPage of false switches load-more off. A later refresh reads the flag again from
        // page 1.
        refreshLayout.setEnableLoadMore(data.getBoolean("nextPage"));
        // A missing result leaves the records unchanged, but the list is still redrawn below.
        JSONArray result = JSON.parseArray(data.getString("result"));
        if (result != null) {
            for (Object o : result) {
                // Each element is turned back into text and parsed into the requested type, such
                // as JSONObject for recharges or WithRecord here, so the rows are new objects
                // separate from the response.
                records.add(JSON.parseObject(o.toString(), type));
            }
        }
        // Redraws the whole list rather than just the rows that were inserted.
        adapter.notifyDataSetChanged();
    }
}
