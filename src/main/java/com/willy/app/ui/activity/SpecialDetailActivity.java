package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.MoreGoodsSpecialAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.SpecialGoodsBean;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * A special (专场): its picture and description above its goods, two to a row, paged 10 at a time.
 * The special's id arrives in the "classId" extra (home router jumpType 5, coupons for a special).
 */
public class SpecialDetailActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_special_image)
    ImageView mIvImage;
    @BindView(R.id.tv_special_desc)
    TextView mTvDesc;
    @BindView(R.id.srl_goods_list)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvList;

    private String mClassId;
    private ArrayList<SpecialGoodsBean> mGoods = new ArrayList<>();
    private MoreGoodsSpecialAdapter mGoodsAdapter;
    private int mPageNumber = 1;
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.activity_special_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mClassId = getIntent().getStringExtra("classId");
        mGoodsAdapter = new MoreGoodsSpecialAdapter(R.layout.item_more_goods_special, mGoods, this);
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(mGoodsAdapter);
        getSpecial();
        getGoods(mPageNumber);
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                getGoods(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                mGoods.clear();
                mGoodsAdapter.notifyDataSetChanged();
                getGoods(mPageNumber);
            }
        });
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(SpecialDetailActivity.this, CommodityDetailActivity.class)
                        .putExtra("goodId", mGoods.get(position).getId()));
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }

    /**
     * The special's name, picture and description; an unknown special shows the server's message.
     */
    private void getSpecial() {
        OkGo.<JSONObject>get(UrlUtil.getGoodsSpecialById())
                .tag(this)
                .params("classId", mClassId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            mTvTitle.setText(data.getString("specialName"));
                            mTvDesc.setText(data.getString("description"));
                            Glide.with(SpecialDetailActivity.this)
                                    .load("http://image.shop.example/consumer/" + data.getString("imgUrl"))
                                    .into(mIvImage);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void getGoods(int pageNumber) {
        OkGo.<JSONObject>get(UrlUtil.queryGoodsByClassId())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("classId", mClassId)
                .params("classType", "3")
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            setRefreshOrLoadmoreState(true);
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            mSrlRefresh.setEnableLoadMore(data.getBoolean("nextPage"));
                            for (Object o : JSON.parseArray(data.getString("result"))) {
                                mGoods.add(JSON.parseObject(o.toString(), SpecialGoodsBean.class));
                            }
                            mGoodsAdapter.notifyDataSetChanged();
                        } else {
                            setRefreshOrLoadmoreState(false);
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        setRefreshOrLoadmoreState(false);
                    }
                });
    }

    private void setRefreshOrLoadmoreState(boolean success) {
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(success);
        } else {
            mSrlRefresh.finishLoadMore(success);
        }
    }
}
