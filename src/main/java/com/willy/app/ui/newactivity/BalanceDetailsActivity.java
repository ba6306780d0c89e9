/*
 * Shows the user's balance screen: a paged list of balance log entries with pull-to-refresh and
 * load-more, plus income, cost and withdrawable totals. initData builds the list and adapter,
 * shows the cached commission, then starts the list request and the totals request. The refresh
 * layout's callbacks set pageNumber and mUpOrDown before calling queryGoodsInfo again, and each
 * network callback reads mUpOrDown to finish the matching refresh or load-more indicator. The user
 * is read from preferences as JSON under key "u" wherever an id is needed.
 */
package com.willy.app.ui.newactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.BalanceAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Balance;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.BudgetActivity2;
import com.willy.app.ui.activity.ForwardActivity;
import com.willy.app.ui.activity.OrderDetailActivity;
import com.willy.app.ui.cashwithdrawalactivity.CashWithdrawalActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class BalanceDetailsActivity extends BaseActivity {

	@BindView(R.id.mTvTitle)
	TextView        mTvTitle;
	@BindView(R.id.balanceSmartRefreshLayout)
	SmartRefreshLayout balanceSmartRefreshLayout;
	@BindView(R.id.balanceRecyclerView)
	RecyclerView    balanceRecyclerView;
	@BindView(R.id.mTvPutForward)
	TextView        mTvPutForward;
	@BindView(R.id.getMoney)
	TextView        getMoney;
	@BindView(R.id.comeMoney)
	TextView        comeMoney;
	@BindView(R.id.getMoneyLy)
	LinearLayout    getMoneyLy;
	@BindView(R.id.comeMoneyLy)
	LinearLayout    comeMoneyLy;
	/**
	 * 1-based page sent as the "start" parameter; load-more raises it and refresh resets it to 1.
	 */
	private int                 pageNumber = 1; //当前页
	private int                 pageSize   = 10; //每页条数
	/**
	 * true while a pull-to-refresh is running, false for load-more; it starts false, so the first
	 * load finishes the load-more indicator.
	 */
	private boolean             mUpOrDown; //下拉刷新或者上拉加载
	/**
	 * Backing list shared with the adapter; requests append to it and refresh clears it.
	 */
	private ArrayList<Balance>  mBalances;
	private BalanceAdapter      mBalanceAdapter;

	@Override
	protected int initView() {
		return R.layout.activity_balancedetails;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mTvTitle.setText("余额");
		mBalances = new ArrayList<>();
		// The empty-view layout is inflated against the bound RecyclerView, so bindToRecyclerView
		// has to run before setEmptyView.
		mBalanceAdapter = new BalanceAdapter(R.layout.item_balance, mBalances, this);
		balanceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		balanceRecyclerView.setAdapter(mBalanceAdapter);
		mBalanceAdapter.bindToRecyclerView(balanceRecyclerView);
		mBalanceAdapter.setEmptyView(R.layout.layout_balance_empty);


		UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
		// Shows the cached commission with two decimals, e.g. "12.5" becomes "￥12.50"; a
		// successful totals response later overwrites this text with usableQuota.
		mTvPutForward.setText("￥" + String.format("%.2f", Double.valueOf(userInfo.getCommissionMoney())));

		// Both requests are sent at once and tagged with this activity; their callbacks run
		// independently and in any order.
		queryGoodsInfo(userInfo.getId() + "");

		queryMyAssetsSum(userInfo.getId() + "");

	}

	@Override
	protected void initEvent() {
		balanceSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				mUpOrDown = false;
				UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
				// The page is raised before the request; onError in queryGoodsInfo lowers it again
				// if the request fails.
				pageNumber++;
				queryGoodsInfo(userInfo.getId() + "");
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				mUpOrDown = true;
				pageNumber = 1;
				// Clearing before the request means page 1's results replace the list instead of
				// being appended to stale rows.
				mBalances.clear();
				mBalanceAdapter.notifyDataSetChanged();
				UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
				queryGoodsInfo(userInfo.getId() + "");
			}
		});

		mBalanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Bundle bundle = new Bundle();
				// Each row opens the order detail screen, passing the entry's changeNo under the
				// key "orderNo".
				bundle.putString("orderNo", mBalances.get(position).getChangeNo());
				startActivity(OrderDetailActivity.class, bundle);
			}
		});
	}

	@OnClick({R.id.iv_activity_actionbar_left, R.id.toBalance,R.id.getMoneyLy,R.id.comeMoneyLy})
	public void clickView(View view) {
		switch (view.getId()) {
			case R.id.iv_activity_actionbar_left:
				finish();
				break;
			case R.id.toBalance:
				UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
				// Only users of type 1 get the day-of-month check; other types open the withdrawal
				// screen directly.
				if (userInfo.getUserType()==1) {
					Calendar instance = Calendar.getInstance();
					int i = instance.get(Calendar.DATE);
					// Calendar.DATE is the day of the month, so the range 1 to 5 inclusive passes;
					// on day 6 the toast is shown and the withdrawal screen still opens.
					if (i>0 && i< 6){
						startActivity(CashWithdrawalActivity.class);
					}else {
						Toast.makeText(this, "请在每月1-5号之间进行提现操作", Toast.LENGTH_SHORT).show();
						startActivity(CashWithdrawalActivity.class);
					}
				}else{
					startActivity(CashWithdrawalActivity.class);
				}
				break;
			// Both the income and cost rows open the same budget screen.
			case R.id.comeMoneyLy:

				startActivity(new Intent(this,BudgetActivity2.class ));
				break;
			case R.id.getMoneyLy: //余额收入

				startActivity(new Intent(this,BudgetActivity2.class ));
				break;
		}
	}

	/**
	 * 查询可提现金额
	 */
	private void queryMyAssetsSum(String userId) {
		// Requests the totals with quryType 1; on code 200 the "data" string is parsed and fills
		// the income, cost and withdrawable views, otherwise the server message is shown in a
		// dialog.
		OkGo.<JSONObject>get(UrlUtil.getMyAssetsSum())
				.tag(this)
				.params("userId", userId)
				.params("quryType", 1)
				.execute(new JsonObjectCallback() {
					@Override
					public void onSuccess(Response<JSONObject> response) {
						// Also finishes whichever indicator mUpOrDown names, the same one the list
						// request finishes.
						setRefreshOrLoadmoreState(mUpOrDown, true);
						JSONObject responseJson = response.body();
						Logger.d(responseJson);
						Log.e("测试id",responseJson.toString());
						if (responseJson.containsKey("code") && responseJson.getInteger("code") == 200) {
							JSONObject  data        = JSON.parseObject(responseJson.getString("data"));
							// Values are shown as raw doubles, so 10.0 displays as "10.0" without
							// two-decimal formatting.
							getMoney.setText(data.getDouble("incomeQuota")+"");
							comeMoney.setText(data.getDouble("costQuota")+"");
							mTvPutForward.setText("￥" + data.getDouble("usableQuota"));
						} else {
							new TipDialog(BalanceDetailsActivity.this, responseJson.getString("message")).show();
						}
						// Empties the parsed body map once its values have been copied into the
						// views.
						responseJson.clear();
					}

					@Override
					public void onError(Response<JSONObject> response) {
						setRefreshOrLoadmoreState(mUpOrDown, false);
						super.onError(response);
					}
				});
	}

	/**
	 * 查询可提现金额
	 */
	private void queryMyAssetsSum2(String userId) {
		// Same request and view updates as queryMyAssetsSum, but on success it also opens
		// ForwardActivity with usableQuota as a double extra named "money".
		OkGo.<JSONObject>get(UrlUtil.getMyAssetsSum())
				.tag(this)
				.params("userId", userId)
				.params("quryType", 1)
				.execute(new JsonObjectCallback() {
					@Override
					public void onSuccess(Response<JSONObject> response) {
						setRefreshOrLoadmoreState(mUpOrDown, true);
						JSONObject responseJson = response.body();
						Logger.d(responseJson);
						Log.e("测试id",responseJson.toString());
						if (responseJson.containsKey("code") && responseJson.getInteger("code") == 200) {
							JSONObject  data        = JSON.parseObject(responseJson.getString("data"));
							getMoney.setText(data.getDouble("incomeQuota")+"");
							comeMoney.setText(data.getDouble("costQuota")+"");
							mTvPutForward.setText("￥" + data.getDouble("usableQuota"));
							Intent intent = new Intent(BalanceDetailsActivity.this, ForwardActivity.class);
							intent.putExtra("money",data.getDouble("usableQuota"));
							startActivity(intent);
						} else {
							new TipDialog(BalanceDetailsActivity.this, responseJson.getString("message")).show();
						}
						responseJson.clear();
					}

					@Override
					public void onError(Response<JSONObject> response) {
						setRefreshOrLoadmoreState(mUpOrDown, false);
						super.onError(response);
					}
				});
	}
	/**
	 * 我的收益 listInfo
	 */
	private void queryGoodsInfo(String userId) {
		Log.e("测试id",userId);
		// Fetches one page of balance log entries filtered by changeType "3,5,6,12,16" and logType
		// 2, using the current pageNumber and pageSize of 10.
		OkGo.<JSONObject>get(UrlUtil.getBalanceLogInfoPage())
				.tag(this)
				.params("userId", userId)
				.params("start", pageNumber)
				.params("pageSize", pageSize)
				.params("changeType", "3,5,6,12,16")
				.params("logType", 2)
				.execute(new JsonObjectCallback() {
					@Override
					public void onSuccess(Response<JSONObject> response) {
						setRefreshOrLoadmoreState(mUpOrDown, true);
						JSONObject responseJson = response.body();
						Logger.d(responseJson);
						if (responseJson.containsKey("code") && responseJson.getInteger("code") == 200) {
							JSONObject  data        = JSON.parseObject(responseJson.getString("data"));
							// The server's nextPage flag turns pull-up loading on or off, so after
							// the last page load-more is disabled until a refresh returns true.
							balanceSmartRefreshLayout.setEnableLoadMore(data.getBoolean("nextPage"));
							Log.e("测试hhg",data.toString());
							if (data.containsKey("result")) {
								// Each array element is turned back into a string and parsed as a
								// Balance, then appended; replacement happens only through
								// onRefresh clearing the list first.
								JSONArray contracts = JSON.parseArray(data.getString("result"));
								for (Object object : contracts) {
									mBalances.add(JSON.parseObject(object.toString(), Balance.class));
								}
								mBalanceAdapter.notifyDataSetChanged();
							}
						} else {
							new TipDialog(BalanceDetailsActivity.this, responseJson.getString("message")).show();
						}
						responseJson.clear();
					}

					@Override
					public void onError(Response<JSONObject> response) {
						// Undoes the increment from onLoadMore, e.g. a failed request for page 3
						// sets pageNumber back to 2 so the next pull asks for page 3 again;
						// refresh failures leave it at 1.
						if (!mUpOrDown && pageNumber > 1) {
							pageNumber--;
						}
						setRefreshOrLoadmoreState(mUpOrDown, false);
						super.onError(response);
					}
				});
	}

	/**
	 * true finishes the pull-to-refresh indicator and false the load-more one; successOrFailure
	 * tells the layout whether the load worked.
	 */
	private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
		if (upOrDown) {
			balanceSmartRefreshLayout.finishRefresh(successOrFailure);
		} else {
			balanceSmartRefreshLayout.finishLoadMore(successOrFailure);
		}
	}
}
