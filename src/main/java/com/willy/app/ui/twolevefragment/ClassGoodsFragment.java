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

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.ShoppingMallGoodAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.MainGoods;
import com.willy.app.other.networkcallback.PageCallback;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.VpRecyView;

import java.util.ArrayList;

/**
 * The goods of one class, two to a row, paged 14 at a time: the tab page ClassgoodsActivity builds
 * from the goods class endpoint. It stores the tab's class id under "classlv2" plus the tab index
 * before it hands the index to newInstance. ClassGoodsLv2Fragment, ClassGoodsLv3Fragment and
 * ClassGoodsLv3NewFragment are this page with another class id or a sub-class strip.
 */
public class ClassGoodsFragment extends BaseFragment {

    @BindView(R.id.classlist)
    VpRecyView classList;
    @BindView(R.id.exchange_goods_list)
    RecyclerView exchangeGoodsList;
    @BindView(R.id.reorload)
    SmartRefreshLayout reorLoad;

    private ArrayList<MainGoods> mGoods = new ArrayList<>();
    private ShoppingMallGoodAdapter mGoodsAdapter;
    String classid;
    private int mPageNumber = 1;
    /**
     * True while the pending request came from pull-to-refresh, false for load-more.
     */
    private boolean mUpOrDown;

    public static ClassGoodsFragment newInstance(int index) {
        ClassGoodsFragment fragment = new ClassGoodsFragment();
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
            classid = readClassId(arguments);
        }
    }

    /**
     * @return the class id of this page, stored under "classlv2" plus the index given to newInstance
     */
    String readClassId(Bundle arguments) {
        return PreferencesUtil.getString("classlv2" + arguments.getInt("index"), true);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.item_fragment_tab_new_mall, container, false);
    }

    @Override
    protected void initData() {
        initClassList();
        mGoodsAdapter = new ShoppingMallGoodAdapter(R.layout.item_shopping_goods, mGoods, getActivity());
        exchangeGoodsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        exchangeGoodsList.setAdapter(mGoodsAdapter);
        getProductList(mPageNumber);
    }

    /**
     * Sets up the sub-class strip above the goods; this page has none.
     */
    void initClassList() {
        classList.setVisibility(View.GONE);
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
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), CommodityDetailActivity.class)
                        .putExtra("goodId", mGoods.get(position).getId()));
            }
        });
    }

    private void getProductList(int pageNumber) {
        OkGo.<JSONObject>get(UrlUtil.getQueryShoppInfoByTypeURL())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 14)
                .params("gcIds", classid)
                .execute(new PageCallback<MainGoods>(reorLoad, mGoods, MainGoods.class, mGoodsAdapter) {
                    @Override
                    protected boolean isRefresh() {
                        return mUpOrDown;
                    }
                });
    }
}
