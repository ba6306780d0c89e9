/*
 * Searches members by the name or phone text in the input box and shows the matching statistics
 * rows in a paged list. The keyboard search action resets the list and page, then getVipNumber
 * sends a GET with the current page, page size and query text. Its callback appends the parsed
 * rows, turns load-more on or off from the server's nextPage flag and ends the refresh or
 * load-more animation. mUpOrDown records whether the pending request is a fresh search (true) or a
 * next-page load (false); both the finish call and the page rollback on failure depend on it.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.VipStatisticsAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.VipStatisticsBean;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.search.KeyBordS;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;

public class VipStatisticsSearchActivity extends BaseActivity {




	/**
	 * Result list, bound by ButterKnife to the view with id statisticsRefreshLayout, which must be
	 * a RecyclerView in act_vip_statistics_search.
	 */
	@BindView(R.id.statisticsRefreshLayout)
	RecyclerView mRcySearchResultList;
	/**
	 * Backing list shared with the adapter; code mutates it in place and then notifies the
	 * adapter, so it must not be reassigned after initData.
	 */
	private ArrayList<VipStatisticsBean> mVipStatisticsSearchList;
	private VipStatisticsAdapter mVipStatisticsSearchAdapter;
	@BindView(R.id.ll_statistics_seach)
	LinearLayout llStatisticsSeach;
	@BindView(R.id.et_input)
	EditText etInput;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.RefreshLayout)
	SmartRefreshLayout RefreshLayout;
	
	@BindView(R.id.iv_first)
	ImageView iv_first;
	
	/**
	 * 1-based page sent as "start"; raised before a load-more request and lowered again if that
	 * request fails, so after a failed load-more it points back at the last page that loaded.
	 */
	private int mPageNumber = 1;
	private int pageSize = 10;
	/**
	 * True when the pending request replaces the list (search or refresh), false for a load-more
	 * that appends; selects the finish call and whether a failure rolls the page back.
	 */
	private boolean mUpOrDown;
	/**
	 * Cleared on the first successful response so iv_first is hidden once and not touched again.
	 */
	private boolean isFrist = true;
	@Override
	protected int initView() {
		return R.layout.act_vip_statistics_search;
	}

	
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
		// Both gestures start off; load-more is switched on only by a successful response's
		// nextPage flag, and nothing here re-enables refresh.
		RefreshLayout.setEnableLoadMore(false);
		RefreshLayout.setEnableRefresh(false);
		mVipStatisticsSearchList = new ArrayList<VipStatisticsBean>();
		mVipStatisticsSearchAdapter = new VipStatisticsAdapter(R.layout.item_vip_statistics, mVipStatisticsSearchList,this);
		mRcySearchResultList.setLayoutManager(new LinearLayoutManager(this));
		mRcySearchResultList.setAdapter(mVipStatisticsSearchAdapter);
		mVipStatisticsSearchAdapter.bindToRecyclerView(mRcySearchResultList);
		mVipStatisticsSearchAdapter.setEmptyView(R.layout.layout_vip_statistics_search_empty);

	}

	@Override
	protected void initEvent() {
		etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				 // Only the IME search action starts a query; an empty box shows a toast asking
				 // for a member name or phone number and sends nothing. Returning false keeps the
				 // default editor handling.
				 if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					 if(etInput.getText().toString().isEmpty()){
						 ToastUtil.showShort("请输入会员名或手机号");
					 }else{
						 // Fresh search: the list is cleared and the adapter notified before the
						 // request so old rows disappear at once, and the page goes back to 1.
						 mUpOrDown = true;
						 mVipStatisticsSearchList.clear();
						 mVipStatisticsSearchAdapter.notifyDataSetChanged();
						 mPageNumber = 1;
						 getVipNumber();
						 // The keyboard is hidden only if it is showing, leaving the results
						 // visible.
						 if(KeyBordS.isSoftInputShow(VipStatisticsSearchActivity.this)){
							 KeyBordS.closeKeybord(etInput,VipStatisticsSearchActivity.this);
						 }
					 }
				 }
				return false;
			}
		});
		RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				mUpOrDown = false;
				// The page is advanced before the request; the callbacks lower it again if the
				// request fails.
				++mPageNumber;
				getVipNumber();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				mUpOrDown = true;
				// Rows are cleared without notifying; the list redraws only when a successful
				// response carrying "result" arrives.
				mVipStatisticsSearchList.clear();
				mPageNumber = 1;
				getVipNumber();
			}

		});
	}
	
	/**
	 * Fetches one page for the text in etInput at call time, sending the stored "ui" preference as
	 * id, with userType and queryTime fixed at 0.
	 */
	private void getVipNumber() {
		OkGo.<JSONObject> get(UrlUtil.queryUserAddDetailed()).tag(this)// 请求方式和请求url
				.params("start", mPageNumber)
				.params("pageSize", pageSize)
				.params("id", PreferencesUtil.getString("ui", true))
				.params("userType", 0)
				.params("queryTime", 0)
				.params("queryContent", etInput.getText().toString())
				.execute(new JsonObjectCallback(this) {
					@Override
					public void onSuccess(Response<JSONObject> response) {
						// The animation is finished as successful on any HTTP success, even when
						// the body's code is not 200.
						setRefreshOrLoadmoreState(mUpOrDown, true);
						JSONObject entity = response.body();
						try {
							Logger.d(entity);
							Log.e("会员统计列表","" + entity.toString());
							// Code 200 means "data" holds an object with nextPage and result; for
							// example start=2 with pageSize=10 appends up to 10 rows after the
							// first 10.
							if (entity.containsKey("code") && entity.getInteger("code") == 200) {
								entity = JSON.parseObject(entity.getString("data"));
								if(isFrist){
									isFrist = false;
									iv_first.setVisibility(View.GONE);
								}
								// Load-more stays enabled only while the server reports another
								// page.
								RefreshLayout.setEnableLoadMore(entity.getBoolean("nextPage"));
								if (entity.containsKey("result")) {
									JSONArray result = JSON.parseArray(entity.getString("result"));
									// Each array element is re-serialized and parsed into a
									// VipStatisticsBean, then appended, so pages extend the list
									// in order.
									for (Object t : result) {
										VipStatisticsBean bean = JSON.parseObject(t.toString(),VipStatisticsBean.class);
										mVipStatisticsSearchList.add(bean);
									}
									mVipStatisticsSearchAdapter.notifyDataSetChanged();
								}
							} else {
								// A rejected load-more returns the counter to its previous page so
								// the next swipe asks for the same page again; a search stays on
								// page 1. The server's message is shown in a dialog.
								if (!mUpOrDown) {
									--mPageNumber;
								}
								new TipDialog(VipStatisticsSearchActivity.this, entity.getString("message"))
								.show();
							}
						} catch (Exception e) {

						}
						entity.clear();
					}

					@Override
					public void onError(Response<JSONObject> response) {
						// Transport failure: the animation ends as failed, a load-more page is
						// rolled back, and the base callback handles the error.
						setRefreshOrLoadmoreState(mUpOrDown, false);
						if (!mUpOrDown) {
							--mPageNumber;
						}
						super.onError(response);
					}
				});
	}
	/**
	 * upOrDown true ends the refresh animation, false ends load-more; successOrFailure is passed
	 * through as the success flag.
	 */
	private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
		if (upOrDown) {
			RefreshLayout.finishRefresh(successOrFailure);
		} else {
			RefreshLayout.finishLoadMore(successOrFailure);
		}
	}

	@OnClick(R.id.tv_cancel)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel:
				finish();
				break;
		}
	}
}
