/*
 * Shows a people-count report as three rows (yesterday, this month, last month), each with an
 * added count and a reduced count. initData binds the adapter to communityReportBeanList and fills
 * it with zero-count rows so the screen has content at once. It then requests the real figures;
 * the response callback clears the list and appends three rows built from the server data.
 * initEvent registers on the adapter created in initData, so it needs initData to have run first.
 * Tapping a row's hint icon shows an explaining popup over a gray overlay, and tapping a count
 * area opens VipStatistics2Activity for that row.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.willy.app.R;
import com.willy.app.adapter.CommunityReportAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.CommunityReportBean;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityReportActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @BindView(R.id.rcy_community_report)
    RecyclerView mRcyCommunityReport;

    private CommunityReportAdapter mCommunityReportAdapter;
    private PopupWindow mPopupWindow;

    /**
     * Handed to the adapter at construction; the network callback clears this list directly before
     * adding fresh rows.
     */
    List<CommunityReportBean> communityReportBeanList = new ArrayList<>();

    @BindView(R.id.gray_layout)
    View gray_layout;

    @Override
    protected int initView() {
        return R.layout.activity_community_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.community_report));
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        mCommunityReportAdapter = new CommunityReportAdapter(R.layout.item_community_report, communityReportBeanList, this);
        mRcyCommunityReport.setLayoutManager(new LinearLayoutManager(this));
        mRcyCommunityReport.setAdapter(mCommunityReportAdapter);


        // Zero-count placeholder rows keep the three period labels visible until the request
        // succeeds, and stay if it fails. This order fixes positions 0, 1 and 2, which are passed
        // on to VipStatistics2Activity.
        mCommunityReportAdapter.addData(new CommunityReportBean("昨日", 0, 0));
        mCommunityReportAdapter.addData(new CommunityReportBean("本月", 0, 0));
        mCommunityReportAdapter.addData(new CommunityReportBean("上月", 0, 0));
        // The value stored under the key "ui" is sent as the userId parameter of the report
        // request.
        getStatisticsPresentationInfo(PreferencesUtil.getString("ui",true));
    }

    @Override
    protected void initEvent() {
        mCommunityReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The two iv_ ids show a hint popup and the two ll_ ids open the detail screen;
                // clicks on any other child fall through the switch with no effect.
                switch (view.getId()) {
                    case R.id.iv_addNumber:
                        showHintPopu(true, view);
                        break;
                    case R.id.iv_reduceNumber:
                        showHintPopu(false, view);
                        break;
                    case R.id.ll_addNumber:
                        // The detail screen receives which count was tapped plus the row position.
                        // For example, tapping the reduced area of the second row sends
                        // addNumber=false and position=1.
                        Intent intentAddNumber = new Intent(CommunityReportActivity.this, VipStatistics2Activity.class);
                        intentAddNumber.putExtra("addNumber", true);
                        intentAddNumber.putExtra("position", position);
                        startActivity(intentAddNumber);
                        break;
                    case R.id.ll_reduceNumber:
                        Intent intentReduceNumber = new Intent(CommunityReportActivity.this, VipStatistics2Activity.class);
                        intentReduceNumber.putExtra("addNumber", false);
                        intentReduceNumber.putExtra("position", position);
                        startActivity(intentReduceNumber);
                        break;
                }
            }
        });
    }

    /**
     * A new popup is built on every call and stored in mPopupWindow, replacing the reference to
     * any earlier one.
     */
    private void showHintPopu(boolean isAdd, View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_community_report_hint, null, false);
        // Passing true makes the popup focusable, so it takes touches and the back key while it is
        // shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView mTextView = contentView.findViewById(R.id.tv_text_hint);
        mTextView.setText(isAdd ? "新增的人数(原本不存在的人)" : "减少的人数(包含禁用的人)");
        mPopupWindow.setOutsideTouchable(true);
        // Setting a background drawable lets touches outside the window dismiss it together with
        // setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below the tapped view, shifted left by the dp_51 dimension and down by dp_3.
        mPopupWindow.showAsDropDown(view, -getResources().getDimensionPixelSize(R.dimen.dp_51), getResources().getDimensionPixelSize(R.dimen.dp_3));
        // The overlay is hidden only from this dismiss listener, so every way the popup closes
        // restores the screen.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gray_layout.setVisibility(View.GONE);
            }
        });
        gray_layout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }
    //获取数据
    private void getStatisticsPresentationInfo( String userId) {
        // Tagged with this activity so that OkGo can match the request to it by tag, for example
        // when cancelling.
        OkGo.<JSONObject>get(UrlUtil.queryStatisticsPresentationInfo())
                .tag(this)
                .params("userId",userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject responseData = response.body();
                            // Only code 200 updates the list; any other code shows the server's
                            // message instead. A missing code or count field fails while unboxing
                            // and ends in the catch, which shows a generic parse-error toast.
                            if (responseData.getInteger("code") == 200) {
                                // The counts sit in the nested data string, which is parsed as its
                                // own JSON object and assigned back to responseData.
                                responseData = JSON.parseObject(responseData.getString("data"));
                                // Clearing first drops the placeholder rows before the three
                                // server rows are appended in the same period order.
                                communityReportBeanList.clear();
                                mCommunityReportAdapter.addData(new CommunityReportBean("昨日", responseData.getInteger("yesterdayAddNumber"), responseData.getInteger("yesterdayReduceNumber")));
                                mCommunityReportAdapter.addData(new CommunityReportBean("本月", responseData.getInteger("thisMonthAddNumber"), responseData.getInteger("thisMonthReduceNumber")));
                                mCommunityReportAdapter.addData(new CommunityReportBean("上月", responseData.getInteger("lastMonthAddNumber"), responseData.getInteger("lastMonthReduceNumber")));
                            } else {
                                ToastUtil.showShort(responseData.getString("message"));
                            }
                            responseData.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("解析数据错误");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Failure handling is left entirely to JsonObjectCallback, and the
                        // placeholder rows stay on screen.
                        super.onError(response);
                    }
                });
    }
}
