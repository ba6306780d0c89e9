/*
 * Shows the user's withdrawable commission items, lets the user pick some, and starts a withdrawal
 * for the picked total. initData reads the stored user, sets the minimum total by user type, wires
 * the list and loads items. Tapping an item or the select-all row flips each item's isChoose flag,
 * and sumCash then recomputes the total, the select-all state and which withdraw control is
 * visible. Pressing withdraw fetches the usable quota and opens ForwardActivity with the quota,
 * the total and the chosen ids. Pull-to-refresh and one MessageEvent code reload the list.
 * mCommissionItems is shared with the adapter, so each change is followed by notifyDataSetChanged.
 */
package com.willy.app.ui.cashwithdrawalactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.willy.app.R;
import com.willy.app.adapter.CommissionItemAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.UserInfo;
import com.willy.app.newmodel.CommissionItem;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.ForwardActivity;
import com.willy.app.ui.activity.WithdrawalsRecordActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CashWithdrawalActivity extends BaseActivity {

    /**
     * Lowest selected total that shows the withdraw button; set once in initData from the user
     * type.
     */
    private double minMomey=0;
    /**
     * Selected total after StringUtil.doubleFormat rounding; zero blocks a withdrawal request.
     */
    private double cashMoney=0;
    /**
     * 1 when every item is selected, else 0; the select-all branch in clickView reads it to decide
     * whether to select or clear all.
     */
    private int isAll=0;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;
    @BindView(R.id.minMoneyTv)
    TextView minMoneyTv;
    @BindView(R.id.cashMoneyTv)
    TextView cashMoneyTv;
    @BindView(R.id.checkImage)
    ImageView checkImage;
    @BindView(R.id.cashYesLy)
    LinearLayout cashYesLy;
    @BindView(R.id.cashYesTv)
    TextView cashYesTv;
    @BindView(R.id.cashList)
    RecyclerView cashList;
    @BindView(R.id.cashSmartRefresh)
    SmartRefreshLayout cashSmartRefresh;
    private CommissionItemAdapter mCommissionItemAdapter;
    /**
     * The same list instance the adapter displays; it is only cleared and refilled in place, so
     * the adapter keeps seeing changes.
     */
    private ArrayList<CommissionItem> mCommissionItems;

    @Override
    protected int initView() {
        return R.layout.activity_cashwithdrawal;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("提现");
        mTvRight.setText("记录");
        // The user is stored as JSON under preference key "u" and is parsed again each time it is
        // needed here.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // For example, a user of type 1 may withdraw any positive total, while other users need at
        // least 100; the label then reads "大于等于100.0元" because a double is concatenated.
        if (userInfo.getUserType()==1){
            minMomey =0;
        }else {
            minMomey =100;
        }
        minMoneyTv.setText("大于等于"+minMomey+"元");
        mCommissionItems = new ArrayList<>();
        mCommissionItemAdapter = new CommissionItemAdapter(R.layout.item_commissionitems, mCommissionItems);
        cashList.setLayoutManager(new LinearLayoutManager(this));
        cashList.setAdapter(mCommissionItemAdapter);
        // The adapter is bound to cashList before setEmptyView(int), so the empty layout can be
        // inflated against that RecyclerView.
        mCommissionItemAdapter .bindToRecyclerView(cashList);
        mCommissionItemAdapter .setEmptyView(R.layout.layout_no_cash);
        queryAllWithdrawalCommissionInfo(""+userInfo.getId());
        // Load-more is off because one request returns the whole list; only pull-to-refresh
        // reloads it.
        cashSmartRefresh .setEnableLoadMore(false);
    }
    /**
     * Sums commissionMoney over items with isChoose == 1 and counts them. Example: chosen 12.5 and
     * 30 with an unchosen 5 gives 42.5 from 2 of 3 items, so isAll is 0, the check icon is
     * unchecked, and for a user with minimum 100 cashYesLy shows instead of cashYesTv.
     */
    public void sumCash(){
        double tempMoney=0;
        int tempcount=0;
        for (CommissionItem item : mCommissionItems) {
            if (item.getIsChoose()==1){
               tempMoney=tempMoney+item.getCommissionMoney();
                tempcount++;
            }else {
                isAll=0;
            }
        }
        // With an empty list the count 0 equals the size 0, so isAll becomes 1 and the checked
        // icon is shown.
        if (tempcount==mCommissionItems.size()){
            isAll=1;
        }else {
            isAll=0;
        }
        checkImage.setImageResource(tempcount==mCommissionItems.size()?R.drawable.icon_check:R.drawable.icon_uncheck);
        // Formats the sum with StringUtil.doubleFormat and parses it back, so cashMoney and the
        // label both use the formatted value.
        cashMoney = Double.valueOf(StringUtil.doubleFormat(tempMoney));
        cashMoneyTv .setText("￥"+cashMoney);
        // The withdraw button needs a total above zero and at least the minimum; even with minimum
        // 0, a zero total keeps it hidden.
        if (cashMoney>0){
            if (cashMoney>= minMomey){
                cashYesTv.setVisibility(View.VISIBLE);
                cashYesLy .setVisibility(View.GONE);
            }else{
                cashYesTv.setVisibility(View.GONE);
                cashYesLy .setVisibility(View.VISIBLE);
            }
        }else{
            cashYesTv.setVisibility(View.GONE);
            cashYesLy .setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {
        // Each refresh parses the stored user again and reloads the full list.
        cashSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                UserInfo userInfo =
                        JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                queryAllWithdrawalCommissionInfo(""+userInfo.getId());
            }
        });
        mCommissionItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item between 0 and 1, then refreshes the rows and recomputes
                // totals.
                mCommissionItems.get(position)
                    .setIsChoose(mCommissionItems.get(position).getIsChoose() == 0 ? 1 : 0);
                mCommissionItemAdapter.notifyDataSetChanged();
                sumCash();
            }
        });
    }

    /**
     * 查询我的佣金信息 -提现
     */
    private void queryAllWithdrawalCommissionInfo(String userId) {
        OkGo.<JSONObject>get(UrlUtil.queryAllWithdrawalCommissionInfo())
            .tag(this)
            .params("userId", userId)
            .execute(new JsonObjectCallback(this) {
                @Override
                public void onSuccess(Response<JSONObject> response) {
                    JSONObject jsonObject = response.body();
                    Logger.d(jsonObject);
                    // The refresh spinner stops before the response code is checked, so it stops
                    // on both success and error codes.
                    cashSmartRefresh.finishRefresh();
                    try {
                        if (jsonObject.getInteger("code") == 200) {
                            // On code 200 the list is emptied, then rebuilt from the data array,
                            // with each element parsed into a CommissionItem.
                            mCommissionItems.clear();
                            JSONArray array = JSONArray.parseArray(jsonObject.getString("data"));
                            if (array != null) {
                                // Old headers are removed on each load and a new one is added only
                                // when items exist, so reloads do not stack headers and an empty
                                // result shows none.
                                mCommissionItemAdapter.removeAllHeaderView();
                                if (array.size() > 0) {
                                    View headerView =
                                            LayoutInflater.from(CashWithdrawalActivity.this).
                                                    inflate(R.layout.item_cash_header,null);
                                    mCommissionItemAdapter.addHeaderView(headerView);
                                }
                                for (Object o : array) {
                                    mCommissionItems.add(JSON.parseObject(o.toString(),
                                            CommissionItem.class));
                                }
                                mCommissionItemAdapter.notifyDataSetChanged();
                                // Recomputes the total from the selection flags the server sent
                                // with the new items.
                                sumCash();

                            }
                        } else {
                            // On any other code the server message is shown and the current list
                            // is left unchanged.
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    } catch (Exception e) {

                    }
                }
            });
    }
    /**
     * One handler for the back arrow, the select-all row, the withdraw button and the record link,
     * dispatched by view id.
     */
    @OnClick({R.id.iv_activity_actionbar_left,R.id.checkLy, R.id.cashYesTv,R.id.tv_activity_actionbar_right})
    public void clickView(View view) {
            switch (view.getId()) {

                    case R.id.iv_activity_actionbar_left:
                            finish();
                    break;
                    case R.id.cashYesTv:
                            UserInfo userInfo =
                                    JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                            // A zero total means nothing with value is selected, so the user is
                            // told to choose orders; otherwise the usable quota is fetched before
                            // moving on.
                            if (cashMoney==0){
                                    Toast.makeText(this,"请选择提现订单",Toast.LENGTH_SHORT).show();
                            }else{
                                    queryMyAssetsSum2(""+userInfo.getId());
                            }
                        break;

                    case R.id.checkLy:
                            //全选
                            if (isAll==0){
                                    for (int i = 0; i <mCommissionItems.size() ; i++) {
                                            mCommissionItems.get(i).setIsChoose(1);
                                    }
                                    isAll=1;
                            }else{
                                    for (int i = 0; i <mCommissionItems.size() ; i++) {
                                            mCommissionItems.get(i).setIsChoose(0);
                                    }
                                    isAll=0;
                            }
                            mCommissionItemAdapter.notifyDataSetChanged();
                            sumCash();
                            break;
                    case R.id.tv_activity_actionbar_right:
                            startActivity(WithdrawalsRecordActivity.class);
                        break;
        }
    }

    /**
     * 总的账户余额
     */
    private void queryMyAssetsSum2(String userId) {
        // quryType 1 is sent together with the user id; the response's data object must contain
        // usableQuota.
        OkGo.<JSONObject>get(UrlUtil.getMyAssetsSum())
            .tag(this)
            .params("userId", userId)
            .params("quryType", 1)
            .execute(new JsonObjectCallback() {
                @Override
                public void onSuccess(Response<JSONObject> response) {
                    JSONObject jsonObject=response.body();
                    Logger.d(jsonObject);
                    Log.e("测试id",jsonObject.toString());
                    // containsKey is checked first so a response without code is handled by the
                    // else branch rather than unboxing a null Integer.
                    if (jsonObject.containsKey("code") && jsonObject.getInteger("code")==200) {
                        // jsonObject is replaced by the parsed data object, so usableQuota below
                        // is read from data.
                        jsonObject= JSON.parseObject(jsonObject.getString("data"));
                        // Joins the chosen commission ids with a trailing comma, e.g. ids 7 and 9
                        // give "7,9,".
                        String ids="";
                        for (int i = 0; i < mCommissionItems.size(); i++) {
                            if (mCommissionItems.get(i).getIsChoose()==1){
                                ids=ids+mCommissionItems.get(i).getCommissionId()+",";
                            }
                        }
                        // ForwardActivity receives money (the usable quota), cashMoney (the
                        // selected total) and ids.
                        startActivity(new Intent(CashWithdrawalActivity.this,ForwardActivity.class).putExtra("money",
                                jsonObject.getDouble("usableQuota")).putExtra("cashMoney",cashMoney).putExtra("ids",ids));
                    } else {
                        // On a non-200 code the server message is shown in a TipDialog and no
                        // screen is opened.
                        new TipDialog(CashWithdrawalActivity.this,jsonObject.getString("message")).show();
                    }
                    jsonObject.clear();
                }

                @Override
                public void onError(Response<JSONObject> response) {
                    super.onError(response);
                }
            });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // Only events with this code reload the list; the MAIN thread mode lets the callback touch
        // the adapter and views.
        if (messageEvent.getCode() == 1450777) {
            UserInfo userInfo =
                    JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            queryAllWithdrawalCommissionInfo(""+userInfo.getId());
        }
    }
}
