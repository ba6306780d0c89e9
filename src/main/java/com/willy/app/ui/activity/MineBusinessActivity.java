/*
 * Shows the user's own shop list in a paged RecyclerView, with pull-to-refresh, load-more and an
 * edit mode for picking entries. initData builds the adapter on mBusinessList and asks for page 1.
 * Refresh and the EventBus handler clear the list and reset the page, load-more moves to the next
 * page, and getUnionUserList appends each returned page to the same list. mUpOrDown records which
 * gesture started a request so its callback finishes the matching indicator. In edit mode a row
 * tap toggles its selection in mIdSet and a child tap opens AddBusinessActivity with the shop id.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.MineBusinessAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Business;
import com.willy.app.entity.MessageEvent;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.ClassicsHeaderDefault;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 功   能：我的商家列表
 */

@BindEventBus
public class MineBusinessActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_minebusiness_add)
    TextView mTvAdd;
    @BindView(R.id.rv_minebusiness_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_minebusiness_refresh)
    SmartRefreshLayout mSrlRefresh;
    /**
     * Read once in initData and sent as parentId with every page request.
     */
    private String mUserId;
    /**
     * One-based page counter: refresh and the event handler reset it to 1, load-more increments
     * it, and a failed load-more rolls it back.
     */
    private int mPageNumber = 1;
    /**
     * The adapter is built on this same list, so every add or clear here must be followed by a
     * notify call on mMineBusinessAdapter.
     */
    private ArrayList<Business> mBusinessList;
    /**
     * True when the pending request came from pull-to-refresh and false for load-more. The first
     * request in initData runs with the default false, so its callback calls finishLoadMore.
     */
    private boolean mUpOrDown;
    /**
     * Toggled by the right action-bar text and copied onto each loaded Business, so pages fetched
     * later render in the current mode.
     */
    private boolean mIsEdit;
    private MineBusinessAdapter mMineBusinessAdapter;
    private Business mBusiness;
    /**
     * Ids of the rows currently selected in edit mode, kept in step with each Business's selector
     * flag by the item click listener.
     */
    private Set<Integer> mIdSet;

    @Override
    protected int initView() {
        return R.layout.activity_minebusiness;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.mine_business));
        mTvRight.setText(getResources().getString(R.string.edit));
        //初始化刷新
        mSrlRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));

        mUserId = PreferencesUtil.getString("ui",true);
        mBusinessList = new ArrayList<>();
        // The adapter must exist before the first getUnionUserList call, because the success
        // callback notifies it.
        mMineBusinessAdapter = new MineBusinessAdapter(R.layout.item_minebusiness_list, mBusinessList, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mMineBusinessAdapter);
        mIdSet = new HashSet<>();
        getUnionUserList(mPageNumber, mUserId);
    }

    @Override
    protected void initEvent() {
        mMineBusinessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mBusinessList directly, which matches the rows because the
                // adapter displays this list.
                mBusiness = mBusinessList.get(position);
                if (mIsEdit) {
                    // Flips the row's flag and mirrors it into mIdSet, so a second tap on the same
                    // row removes its id. Only that row is redrawn.
                    mBusiness.setSelector(!mBusiness.isSelector());
                    if (mBusiness.isSelector())
                        mIdSet.add(mBusiness.getId());
                    else
                        mIdSet.remove(mBusiness.getId());
                    mMineBusinessAdapter.notifyItemChanged(position);
                }
            }
        });
        mMineBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views act differently by mode: in edit mode they open the edit screen
                // keyed by id, otherwise they toast the row's check comment.
                mBusiness = mBusinessList.get(position);
                if (mIsEdit)
                    startActivity(new Intent(MineBusinessActivity.this,AddBusinessActivity.class).putExtra("id",mBusiness.getId()));
                else
                    ToastUtil.showLong(mBusiness.getCheckcomment());
            }
        });
        //上拉下拉
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with page 1 shown, load-more requests page 2; the rows it returns are
                // appended after the existing ten.
                mUpOrDown = false;
                mPageNumber++;
                getUnionUserList(mPageNumber, mUserId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The list is emptied before the request, so page 1 replaces the old rows instead
                // of being appended to them.
                if (mBusinessList.size() > 0) {
                    mBusinessList.clear();
                    mMineBusinessAdapter.notifyDataSetChanged();
                }
                getUnionUserList(mPageNumber, mUserId);
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.tv_minebusiness_add})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_actionbar_right:
                // Leaving edit mode also clears every selector flag, while entering it only sets
                // the edit flag on each row.
                mIsEdit = !mIsEdit;
                mTvRight.setText(mIsEdit ? "完成" : "编辑");
                for (Business bean : mBusinessList) {
                    bean.setEdit(mIsEdit);
                    if (!mIsEdit)
                        bean.setSelector(mIsEdit);
                }
                mMineBusinessAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_minebusiness_add:
                startActivity(AddBusinessActivity.class);
                break;
        }
    }

    /**
     * Posts start, a fixed pageSize of 10 and parentId. Rows are only appended here, so callers
     * that want a fresh list clear it first.
     */
    private void getUnionUserList(int pageNumber, String userId) {
        OkGo.<JSONObject>post(UrlUtil.getQueryUserShopListURL())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("parentId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(final Response<JSONObject> response) {
                        // The indicator is finished as successful whenever a response arrives,
                        // even when the body's code is not 200.
                        setRefreshOrLoadmoreState(mUpOrDown,true);
                        JSONObject body = response.body();
                        Log.e("测试图", body.toString());
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            // The server's nextPage flag turns load-more off on the last page, so
                            // the gesture cannot ask for pages past the end.
                            mSrlRefresh.setEnableLoadMore(body.getBoolean("nextPage"));
                            JSONArray array = JSON.parseArray(body.getString("result"));
                            // Example: with 10 rows shown and a page of 10 returned, the list
                            // grows to 20, and each new row takes the current edit flag.
                            if (array != null && array.size() > 0) {
                                for (Object bean : array) {
                                    Business business = JSON.parseObject(bean.toString(), Business.class);
                                    business.setEdit(mIsEdit);
                                    mBusinessList.add(business);
                                }
                                mMineBusinessAdapter.notifyDataSetChanged();
                                array.clear();
                            }
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // Example: a load-more from page 1 to page 2 fails, so the counter goes
                        // back to 1 and the next load-more asks for page 2 again. A failed refresh
                        // stays on page 1.
                        if (!mUpOrDown && mPageNumber > 1)
                            mPageNumber--;
                        setRefreshOrLoadmoreState(mUpOrDown,false);
                    }
                });
    }

    /**
     * 结束刷新或者加载更多
     *
     * @param upOrDonwn
     * @param successOrFailure
     */
    private void setRefreshOrLoadmoreState(boolean upOrDonwn, boolean successOrFailure) {
        // True finishes the pull-to-refresh header and false finishes the load-more footer. The
        // second flag reports success or failure to the layout.
        if (upOrDonwn) {
            mSrlRefresh.finishRefresh(successOrFailure);
        } else {
            mSrlRefresh.finishLoadMore(successOrFailure);
        }
    }

    /**
     * Runs on the main thread. Code 1119573 reloads from page 1 like a refresh, but it leaves
     * mUpOrDown unchanged, so the callback finishes whichever indicator the last gesture set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 1119573:
                if (mBusinessList.size() > 0) {
                    mBusinessList.clear();
                    mMineBusinessAdapter.notifyDataSetChanged();
                }
                mPageNumber = 1;
                getUnionUserList(mPageNumber, mUserId);
                break;
        }
    }

}
