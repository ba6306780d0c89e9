/*
 * Shows up to 20 on-sale goods of one category in a two-column grid and opens the detail screen of
 * a tapped item. Two paths can start the load: initData when a category is already set, and
 * refData when the adapter already exists. Whichever of the two comes second does the load. mGoods
 * is shared with the adapter and refilled in place.
 */
package com.willy.app.ui.fragment;

import android.content.Intent;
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
import com.willy.app.R;
import com.willy.app.adapter.MainFragmentItemsAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.newmodel.MainFragmentItem;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * One category page of the home tab: the goods of the category, two to a row. The home tab
 * creates the page and names its category through refData, usually before the page has a view, so
 * the goods load when the view is made or, if it already exists, at once.
 */
public class TabMainItemFragment extends BaseFragment {

    @BindView(R.id.rv_main_item_goods)
    RecyclerView mRvGoods;

    /**
     * Null until refData runs; while it is null, initData loads nothing.
     */
    private String mClassId;
    private ArrayList<MainFragmentItem> mGoods = new ArrayList<>();
    private MainFragmentItemsAdapter mGoodsAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tab_main_item, container, false);
    }

    @Override
    protected void initData() {
        mGoodsAdapter = new MainFragmentItemsAdapter(R.layout.item_shopping_goods, mGoods, mContext);
        mRvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvGoods.setAdapter(mGoodsAdapter);
        if (mClassId != null) {
            getGoods();
        }
    }

    @Override
    protected void initEvent() {
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mGoods directly because the adapter shows that same list.
                startActivity(new Intent(mContext, CommodityDetailActivity.class)
                        .putExtra("goodId", mGoods.get(position).getId()));
            }
        });
    }

    /**
     * Sets the category of this page and loads its goods once the page has a view.
     */
    public void refData(String classId) {
        mClassId = classId;
        // The adapter is built in initData, so a null adapter means the view does not exist yet
        // and initData will load instead.
        if (mGoodsAdapter != null) {
            getGoods();
        }
    }

    private void getGoods() {
        // Only the first page is asked for, with 20 items; the grid has no paging.
        OkGo.<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL())
                .tag(this)
                .params("start", 1)
                .params("pageSize", 20)
                .params("isOnSale", "1")
                .params("gcIds", mClassId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Any other code leaves the list as it was.
                        if (body.getInteger("code") == 200) {
                            // data arrives as a JSON string whose result field holds the goods
                            // array; each element is parsed into a MainFragmentItem.
                            JSONArray result = JSON.parseArray(JSON.parseObject(body.getString("data")).getString("result"));
                            // Clearing first makes a second refData replace the goods rather than
                            // add to them.
                            mGoods.clear();
                            for (Object o : result) {
                                mGoods.add(JSON.parseObject(o.toString(), MainFragmentItem.class));
                            }
                            // One notify after the loop redraws the whole grid.
                            mGoodsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
