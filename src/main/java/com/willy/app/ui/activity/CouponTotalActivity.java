/*
 * Shows the coins given to stores for the current user: the number of stores, the total coins and
 * a list of stores, filtered by month. The month sent is "0" for the day tab, the current calendar
 * month (1 to 12) for the month tab, or a month chosen in a picker for the other tab. Each filter
 * change and each pull-to-refresh calls resetSetting, which goes back to page 1, empties the list
 * and marks the coming reply as a refresh. storeNameIntegral then fetches a page, and load-more
 * fetches the next one. mPageNumber and mUpOrDown are shared by all requests.
 */
package com.willy.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kline.kline.adapter.CouponTotalAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.base.NewBaseActivity;
import com.willy.app.entity.CouponTotal;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.ClassicsHeaderDefault;

import java.util.ArrayList;
import java.util.Calendar;

public class CouponTotalActivity extends NewBaseActivity implements View.OnClickListener {

    /**
     * Page to request. It starts at 1, goes up on each load-more, goes back down when that
     * load-more fails, and resetSetting sets it to 1 again.
     */
    private int mPageNumber = 1;
    private String mUserId;
    /**
     * true when the pending reply ends a refresh or a filter change, false when it ends a
     * load-more. It starts false, so the first load from initData finishes as a load-more.
     */
    private Boolean mUpOrDown = false;
    private ArrayList<CouponTotal> mCouponList = new ArrayList<>();
    private CouponTotalAdapter mCouponAdapter;
    /**
     * Month filter sent with each request: "0" from the day tab, otherwise "1" to "12".
     */
    private String mMonth = "0";

    private TextView tv_activity_actionbar_title;
    private TextView tv_coupon_total_day;
    private TextView tv_coupon_total_other;
    private TextView tv_coupon_total_number;
    private TextView tv_coupon_total_coupon;
    private RecyclerView rv_coupon_total_list;
    private SmartRefreshLayout srl_coupon_total_refresh;

    @Override
    protected int initView() {
        return R.layout.activity_coupon_total;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = $(R.id.tv_actionbar_title);
        srl_coupon_total_refresh = $(R.id.srl_coupon_total_refresh);
        tv_coupon_total_day = $(R.id.tv_coupon_total_day);
        rv_coupon_total_list = $(R.id.rv_coupon_total_list);
        tv_coupon_total_number = $(R.id.tv_coupon_total_number);
        tv_coupon_total_coupon = $(R.id.tv_coupon_total_coupon);
        tv_coupon_total_other = $(R.id.tv_coupon_total_other);
        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.tv_coupon_total_day).setOnClickListener(this);
        $(R.id.tv_coupon_total_month).setOnClickListener(this);
        $(R.id.tv_coupon_total_other).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        tv_activity_actionbar_title.setText("赠潮币统计");
        srl_coupon_total_refresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        srl_coupon_total_refresh.setRefreshFooter(new ClassicsFooter(this));
        // The day tab is highlighted at start to match the initial mMonth of "0".
        showDateType(0);
        mCouponAdapter = new CouponTotalAdapter(R.layout.item_coupon_total, mCouponList);
        // The list itself never scrolls vertically.
        rv_coupon_total_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // 禁止滑动
                return false;
            }
        });
        rv_coupon_total_list.setAdapter(mCouponAdapter);
        // The user id is read once here and reused by every later request.
        mUserId = PreferencesUtil.getString("ui", true);
        storeNameIntegral(mUserId, mPageNumber, mMonth);
    }

    @Override
    protected void initEvent() {
        srl_coupon_total_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the rows already shown. The pre-increment asks for page 2 after
                // page 1.
                mUpOrDown = false;
                storeNameIntegral(mUserId, ++mPageNumber, mMonth);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 with the same month.
                resetSetting();
                storeNameIntegral(mUserId, mPageNumber, mMonth);
            }
        });
    }

    /**
     * Selects the tab at index date: 0 is day and 2 is other. No field here stands for the month
     * tab, so passing 1 only clears the other two.
     */
    private void showDateType(int date) {
        tv_coupon_total_day.setSelected(date == 0);
        tv_coupon_total_other.setSelected(date == 2);
    }

    /**
     * Asks for one page of 10 store rows for the month. On code 200, data holds nextPage and a
     * result array. The totals replace the shown ones, and the stores are appended to mCouponList.
     * Any reply that reaches onSuccess ends the refresh or load-more as a success, before the code
     * is checked.
     */
    private void storeNameIntegral(String userId, int page_number, String month) {
        OkGo.<JSONObject>get(UrlUtil.getStoreNameIntegralURL())
                .tag(this)
                .params("start", page_number)
                .params("pageSize", 10)
                .params("userId", userId)
                .params("month", month)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        if (jsonObject.getInteger("code") == 200) {
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));
                            srl_coupon_total_refresh.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
                            // Only the first element of result is read; it carries the totals and
                            // the storeNameIntegralVO store list.
                            jsonObject = JSON.parseObject(JSON.parseArray(jsonObject.getString("result")).get(0).toString());
                            tv_coupon_total_number.setText(jsonObject.getInteger("totalStoreCount") + "家");
                            tv_coupon_total_coupon.setText(jsonObject.getInteger("totalIntegral") + "");
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("storeNameIntegralVO"));
                            // A page without storeNameIntegralVO leaves the list and the adapter
                            // as they were.
                            if (null != jsonArray) {
                                for (Object data : jsonArray) {
                                    mCouponList.add(JSON.parseObject(data.toString(), CouponTotal.class));
                                }
                                mCouponAdapter.notifyDataSetChanged();
                                jsonArray.clear();
                            }
                            jsonObject.clear();
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // A failed load-more undoes its increment, so the next try asks for the
                        // same page. For example, a failed request for page 3 leaves mPageNumber
                        // at 2, and the next load-more asks for 3 again. A failed refresh keeps
                        // page 1.
                        if (!mUpOrDown) {
                            mPageNumber--;
                        }
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                    }
                });
    }

    /**
     * upOrDown picks which gesture to end: true ends the pull-to-refresh, false ends the
     * load-more. state marks it as a success or a failure.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean state) {
        if (upOrDown) {
            srl_coupon_total_refresh.finishRefresh(state);
        } else {
            srl_coupon_total_refresh.finishLoadMore(state);
        }
    }

    /**
     * The binding's click target; the same handler as the listeners set in bindView.
     */
    public void clickView(View v) {
        onClick(v);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            // Day tab: the month filter becomes "0" and loading starts again from page 1.
            case R.id.tv_coupon_total_day:
                showDateType(0);
                resetSetting();
                mMonth = "0";
                storeNameIntegral(mUserId, mPageNumber, mMonth);
                break;
            case R.id.tv_coupon_total_month:
                showDateType(1);
                resetSetting();
                // Calendar.MONTH counts from 0. In March it gives 2, so mMonth becomes "3".
                Calendar calendar = Calendar.getInstance();
                mMonth = (calendar.get(Calendar.MONTH) + 1) + "";
                storeNameIntegral(mUserId, mPageNumber, mMonth);
                break;
            case R.id.tv_coupon_total_other:
                // This tab only opens the picker. Nothing reloads until a month is picked.
                showDateType(2);
                showSheetDateDialog();
                break;
        }
    }

    /**
     * The list is emptied before the new request so its rows don't mix with the old ones. The
     * adapter is notified only when there were rows to remove. mUpOrDown is set to true so the
     * reply ends the refresh.
     */
    private void resetSetting() {
        mUpOrDown = true;
        mPageNumber = 1;
        if (mCouponList.size() > 0) {
            mCouponList.clear();
            mCouponAdapter.notifyDataSetChanged();
        }
    }

    private void showSheetDateDialog() {
        //定长行数
        String[] arr = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
        // The picker offers the months 1 to 12 as text.
        OptionPicker picker = new OptionPicker(this, arr);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(Float.valueOf("0.3333333333333333"));
        picker.setTopPadding(ConvertUtils.toPx(this, 5));
        picker.setTopLineColor(Color.LTGRAY);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTitleTextSize(14);
        picker.setTitleText("选择月份");
        // Index 0 opens the picker on month 1.
        picker.setSelectedIndex(0);

        picker.setCycleDisable(true);
        //文字大小
        picker.setTextSize(16);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // item is the picked text, "1" to "12", and it is sent unchanged as the month
                // filter. resetSetting doesn't touch mMonth, so setting it first is safe.
                mMonth = item;
                resetSetting();
                storeNameIntegral(mUserId, mPageNumber, mMonth);
            }
        });
        picker.show();
    }
}
