package com.willy.app.ui.twolevefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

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
import com.willy.app.adapter.MallNewTabTypeAdapter;
import com.willy.app.adapter.ShoppingMallGoodAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.CouponType;
import com.willy.app.entity.MainGoods;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.ClassgoodsActivity;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.VpRecyView;

import java.util.ArrayList;

/**
 * One class's page: a strip of its sub-classes above its goods, two to a row, paged 14 at a time.
 * It is a page of MallGoodsClassifyActivity's vertical pager (one per level-1 class) and a tab of
 * ClassgoodsActivity; both store the class id under "classlv2" plus the index given to newInstance.
 * The sub-classes are kept under "data" plus the class id, where ClassgoodsActivity reads its tabs
 * when a sub-class icon opens it.
 */
public class ClassGoodsLv2Fragment extends BaseFragment {

    @BindView(R.id.classlist)
    VpRecyView classList;
    @BindView(R.id.exchange_goods_list)
    RecyclerView exchangeGoodsList;
    @BindView(R.id.reorload)
    SmartRefreshLayout reorLoad;

    private ArrayList<CouponType> mClasses = new ArrayList<>();
    private MallNewTabTypeAdapter mClassAdapter;
    private ArrayList<MainGoods> mGoods = new ArrayList<>();
    private ShoppingMallGoodAdapter mGoodsAdapter;
    private String classid;
    private int mPageNumber = 1;
    /**
     * True while the pending request came from pull-to-refresh, false for load-more.
     */
    private boolean mUpOrDown;

    public static ClassGoodsLv2Fragment newInstance(int index) {
        ClassGoodsLv2Fragment fragment = new ClassGoodsLv2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            classid = PreferencesUtil.getString("classlv2" + arguments.getInt("index"), true);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.item_fragment_tab_new_mall, container, false);
    }

    @Override
    protected void initData() {
        // Four icons to a row.
        int width = getResources().getDisplayMetrics().widthPixels;
        mClassAdapter = new MallNewTabTypeAdapter(R.layout.item_class_1, mClasses, width / 4 - 15);
        classList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        classList.setAdapter(mClassAdapter);
        getClassList();
        mGoodsAdapter = new ShoppingMallGoodAdapter(R.layout.item_shopping_goods, mGoods, getActivity());
        exchangeGoodsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        exchangeGoodsList.setAdapter(mGoodsAdapter);
        getProductList(mPageNumber);
    }

    @Override
    protected void initEvent() {
        reorLoad.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                getProductList(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                mGoods.clear();
                mGoodsAdapter.notifyDataSetChanged();
                getProductList(mPageNumber);
            }
        });
        // An icon opens the tabs of this class's sub-classes on the one tapped.
        mClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.classlv2image) {
                    startActivity(new Intent(getActivity(), ClassgoodsActivity.class)
                            .putExtra("id", classid)
                            .putExtra("index", position + ""));
                }
            }
        });
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), CommodityDetailActivity.class)
                        .putExtra("goodId", mGoods.get(position).getId()));
            }
        });
    }

    /**
     * Loads the sub-classes; with none the strip is hidden.
     */
    private void getClassList() {
        OkGo.<JSONObject>get(UrlUtil.queryGoodsClassInfo())
                .tag(this)
                .params("classId", classid)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            PreferencesUtil.putString("data" + classid, body.getString("data"), true);
                            JSONArray array = JSON.parseArray(body.getString("data"));
                            mClasses.clear();
                            for (Object o : array) {
                                mClasses.add(JSON.parseObject(o.toString(), CouponType.class));
                            }
                            mClassAdapter.notifyDataSetChanged();
                            classList.setVisibility(mClasses.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }
                });
    }

    private void getProductList(int pageNumber) {
        OkGo.<JSONObject>get(UrlUtil.getQueryShoppInfoByTypeURL())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 14)
                .params("gcIds", classid)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            setRefreshOrLoadmoreState(true);
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            reorLoad.setEnableLoadMore(data.getBoolean("nextPage"));
                            JSONArray result = JSON.parseArray(data.getString("result"));
                            for (Object o : result) {
                                mGoods.add(JSON.parseObject(o.toString(), MainGoods.class));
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
            reorLoad.finishRefresh(success);
        } else {
            reorLoad.finishLoadMore(success);
        }
    }
}
