/*
 * Lists the users whose parentId is the logged-in user's id, loading them ten per page into a
 * RecyclerView with pull-to-refresh and load-more, and opens TransferDetailActivity with the
 * tapped Seller. The stored user JSON read in initData supplies the id used by every request. The
 * refresh listener sets mPageNumber and mUpOrDown before calling getUnionUserList, and the network
 * callback later reads both to close the right indicator and to step the page back after a failed
 * load. The search action clears the list and calls getSearchData.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.TransferAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Seller;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.ClassicsHeaderDefault;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 选择转账用户
 */

public class TransferActivity extends BaseActivity {

    @BindView(R.id.rv_transfer_list)
    RecyclerView mRvList;

    @BindView(R.id.et_transfer_search)
    EditText mEtSearch;

    @BindView(R.id.srl_transfer_refresh)
    SmartRefreshLayout mSrlRefresh;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private TransferAdapter mTransferAdapter;
    /**
     * This same instance is handed to the adapter, so rows are added or cleared in place and
     * followed by notifyDataSetChanged.
     */
    private ArrayList<Seller> mSellerList;
    /**
     * One-based page sent as "start"; it is increased before each load-more and lowered again when
     * that load fails.
     */
    private int mPageNumber = 1;
    /**
     * true means the current request came from pull-to-refresh and false means load-more; it
     * starts false, so the first request from initData is closed as a load-more.
     */
    private boolean mUpOrDown;
    private String mUserId;
    /**
     * Read only by getSearchData, which logs it.
     */
    private int mUserType;

    @Override
    protected int initView() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.transfer_accounts));

        mSrlRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));
        // When nothing usable is parsed, mUserType and mUserId keep their defaults of 0 and null.
        UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (null != user) {
            mUserType = user.getUserType();
            mUserId = String.valueOf(user.getId());
        }
        mSellerList = new ArrayList<>();
        mTransferAdapter = new TransferAdapter(R.layout.item_transfer_list, mSellerList, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mTransferAdapter);
        // Loads page 1 with mUpOrDown still false.
        getUnionUserList(mPageNumber, mUserId);
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // For example, after page 1 a pull-up requests page 2, and a failure in onError
                // moves mPageNumber back to 1.
                getUnionUserList(++mPageNumber, mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // The old rows are cleared before the request, so the fresh first page is not
                // appended after stale entries.
                mPageNumber = 1;
                if (mSellerList.size() > 0)
                    mSellerList.clear();
                mTransferAdapter.notifyDataSetChanged();
                getUnionUserList(mPageNumber, mUserId);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // soft keyboard search actions come without a key event
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            mPageNumber = 1;
                            if (mSellerList.size() > 0)
                                mSellerList.clear();
                            mTransferAdapter.notifyDataSetChanged();
                            getSearchData(mPageNumber, mEtSearch.getText().toString());
                            break;
                    }
                    // Returning true consumes both the down and the up event, not only the one
                    // that searched.
                    return true;
                }
                return false;
            }
        });
        mTransferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped Seller goes to the detail screen as a Parcelable extra under the key
                // "seller".
                startActivity(new Intent(TransferActivity.this, TransferDetailActivity.class).putExtra("seller", (Parcelable) mSellerList.get(position)));
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {
        finish();
    }

    /**
     * Posts the page, a fixed page size of 10 and the parent id, tagging the request with this
     * activity; results are appended to mSellerList.
     */
    private void getUnionUserList(int page, String id) {
        OkGo.<JSONObject>post(UrlUtil.getQueryUserShopListURL())
                .tag(this)
                .params("start", page)
                .params("pageSize", 10)
                .params("parentId", id)
                .execute(new JsonObjectCallback(this) {

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is closed as successful once the HTTP call succeeds, even
                        // if the body's code is not 200.
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONObject result = response.body();
                        Logger.d(result);
                        if (result.getInteger("code") == 200) {
                            // The "data" field is itself parsed as JSON holding the "nextPage"
                            // flag and the "result" array.
                            result = JSON.parseObject(result.getString("data"));
                            // A false nextPage turns load-more off, so the footer stops asking for
                            // further pages until a response sets it again.
                            mSrlRefresh.setEnableLoadMore(result.getBoolean("nextPage"));
                            JSONArray list = JSON.parseArray(result.getString("result"));
                            if (null != list && list.size() > 0) {
                                for (Object obj : list) {
                                    mSellerList.add(JSON.parseObject(obj.toString(), Seller.class));
                                }
                                mTransferAdapter.notifyDataSetChanged();
                                // Each element has already been copied into a Seller, so the
                                // parsed array is emptied once the adapter has been notified.
                                list.clear();
                            }
                        }
                        result.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // Refreshes already reset the page to 1, so only a failed load-more past
                        // page 1 is rolled back, letting the next pull-up retry the same page.
                        if (!mUpOrDown && mPageNumber > 1)
                            mPageNumber--;
                        setRefreshOrLoadmoreState(mUpOrDown, false);
                    }
                });
    }

    /**
     * state picks the header (true) or the footer (false) to close; response tells the layout
     * whether the load succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean state, boolean response) {
        if (state) {
            mSrlRefresh.finishRefresh(response);
        } else {
            mSrlRefresh.finishLoadMore(response);
        }
    }

    /**
     * Only logs mUserType and uses neither argument, so nothing here refills the list that the
     * search action has just cleared.
     */
    private void getSearchData(int page,String str){
        Logger.d(mUserType);
    }

}
