/*
 * Shows the share records of the user whose id is stored under the preference key "ui", as a paged
 * list of ten rows per request, along with a total figure. initData connects the adapter to
 * mRecommendInfoList and requests page 1. The listener set in initEvent either resets or advances
 * mPageNumber and then calls queryRecommendInfo again. The callbacks append the parsed
 * RecommendInfo rows to the shared list and stop the matching spinner through
 * setRefreshOrLoadmoreState. They use mUpOrDown to decide whether a failure must step the page
 * back. The back arrow only finishes the activity.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.MineShareAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.RecommendInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.ClassicsHeaderDefault;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * @description 我的分享
 */

public class ShareStatisticActivity extends BaseActivity {

    // view
    @BindView(R.id.tv_activity_actionbar_title) TextView mTvTitle;      // 标题
    @BindView(R.id.tv_share_count) TextView mTvCount;                   // 分享数量
    @BindView(R.id.rv_share_list) RecyclerView mRvList;                 // 已分享列表
    @BindView(R.id.srl_share_refresh) SmartRefreshLayout mSrlRefresh;   // 刷新控件

    // data
    private String mUserId;                                             // 用户标识
    /**
     * Page index starting at 1 and sent as "start". A pull-down refresh resets it to 1; load-more
     * raises it by one before the request is sent.
     */
    private int mPageNumber = 1;                                        // 页码
    private final int PAGESIZE = 10;                                   // 每页数据量
    /**
     * True when the most recent request was a pull-down refresh and false for load-more. It is
     * still false for the first request from initData. The callbacks read it when the response
     * arrives.
     */
    private boolean mUpOrDown;                                          // 上下拉
    private MineShareAdapter mMineShareAdapter;                         // 适配器
    /**
     * The same list object is shared with the adapter, so rows appended here are the adapter's
     * rows too.
     */
    private ArrayList<RecommendInfo> mRecommendInfoList;                // 分享列表


    /**
     * Returns the layout resource used for this screen.
     */
    @Override
    protected int initView() {
        return R.layout.activity_mineshare;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // 标题
        mTvTitle.setText("我的分享统计");

        // 刷新控件
        mSrlRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSrlRefresh.setRefreshHeader(new ClassicsHeaderDefault(this));

        // 适配器
        mRecommendInfoList = new ArrayList<>();
        // The adapter is given the list that the callbacks append to and that refresh clears.
        mMineShareAdapter = new MineShareAdapter(R.layout.item_mine_share, mRecommendInfoList);

        // 布局管理器
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mMineShareAdapter);

        // This id is kept and sent with every later page request.
        mUserId = PreferencesUtil.getString("ui", true);
        queryRecommendInfo(mUserId, mPageNumber, PAGESIZE);
    }


    // 点击事件
    @OnClick({R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {

        // 销毁自身
        finish();
    }


    @Override
    protected void initEvent() {

        // A single listener covers both gestures. Both paths end in queryRecommendInfo and differ
        // only in mUpOrDown and in the page they request.
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // 刷新到第一页
                mUpOrDown = true;
                mPageNumber = 1;

                // 清空数据
                if(mRecommendInfoList.size() > 0) {
                    mRecommendInfoList.clear();
                    mMineShareAdapter.notifyDataSetChanged();
                }

                queryRecommendInfo(mUserId, mPageNumber, PAGESIZE);
            }

            // 上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // 加载下一页
                mUpOrDown = false;
                // The page is advanced before the request and stepped back if the load-more fails.
                mPageNumber = mPageNumber + 1;
                queryRecommendInfo(mUserId, mPageNumber, PAGESIZE);
            }
        });
    }


    /**
     * @description 查询分享
     * @param userId 用户标识
     * @param pageNumber 页码
     * @param pagesize 每页数据量
     */
    private void queryRecommendInfo(String userId, int pageNumber, final int pagesize) {

        // The request is tagged with this activity and sends userId, start (the page number) and
        // pageSize.
        OkGo.<JSONObject>get(UrlUtil.getQueryRecommendInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("start", pageNumber)
                .params("pageSize", pagesize)
                .execute(new JsonObjectCallback(this) {

                    // The spinner is ended as a success even when the reply code is not 200. On
                    // code 200, load-more is enabled or disabled from data.nextPage, and
                    // data.totalIntegral is shown as the count.
                    @Override
                    public void onSuccess(Response<JSONObject> response) {

                        // 状态
                        ShareStatisticActivity.this.setRefreshOrLoadmoreState(mUpOrDown, true);

                        JSONObject jsonObject = response.body();
                        // Logs the whole reply body before it is parsed.
                        Logger.d(jsonObject);

                        // 结果解析
                        if(jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {

                            // 取data
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));

                            // 是否可以加载下一页
                            mSrlRefresh.setEnableLoadMore(jsonObject.getBoolean("nextPage"));

                            // 总计数量
                            mTvCount.setText(String.valueOf(jsonObject.getInteger("totalIntegral")));

                            // 解析列表信息
                            if(jsonObject.containsKey("result")) {

                                // result is read as text and parsed into an array. Each element is
                                // then converted to a RecommendInfo through its own JSON text.
                                JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));

                                for(Object object : jsonArray) {
                                    mRecommendInfoList.add(JSON.parseObject(object.toString(), RecommendInfo.class));
                                }

                                // setNewData gets the list the adapter already holds, so rows from
                                // earlier pages stay; only a refresh removes them.
                                mMineShareAdapter.setNewData(mRecommendInfoList);
                                mMineShareAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // 失败
                            if(!mUpOrDown) {
                                // Example: load-more raised the page from 2 to 3 and the reply
                                // code is not 200. The page returns to 2, so the next pull-up asks
                                // for page 3 again.
                                mPageNumber = mPageNumber - 1;
                            }
                            // message is read here, before the object is cleared below.
                            ToastUtils.showShort(jsonObject.getString("message"));
                        }

                        // On success this clears the parsed data object; otherwise it clears the
                        // reply body. In both cases everything needed has already been read.
                        jsonObject.clear();
                    }


                    // A transport or conversion failure ends the spinner as failed. For load-more
                    // it also undoes the page increment, so page 4 going back to 3 makes the next
                    // pull-up retry page 4.
                    @Override
                    public void onError(Response<JSONObject> response) {

                        // 状态
                        ShareStatisticActivity.this.setRefreshOrLoadmoreState(mUpOrDown, false);
                        if(!mUpOrDown) {
                            mPageNumber = mPageNumber - 1;
                        }

                        // The base callback's error handling runs after the local state has been
                        // restored.
                        super.onError(response);
                    }
                });
    }

    /**
     * @description 设置刷新/加载状态
     * @param upOrDown 刷新/加载
     * @param successOrFailure true成功,false失败
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {

        // upOrDown carries the value of mUpOrDown at the time the response arrives. true stops the
        // pull-down header and false stops the pull-up footer, and successOrFailure is passed
        // straight to the library.
        if(upOrDown) {
            // 刷新
            mSrlRefresh.finishRefresh(successOrFailure);
        } else {
            // 加载
            mSrlRefresh.finishLoadMore(successOrFailure);
        }
    }
}
