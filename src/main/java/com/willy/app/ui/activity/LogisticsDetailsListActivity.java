/*
 * Splits one order's items into packages by delivery number and lists one row per package; tapping
 * a row opens a detail screen for it. initData groups the order's JSON objects into an
 * insertion-ordered map keyed by "deliveryNo". It then builds a new OrderCount per group that
 * carries the parent order id, and hands the list to the adapter. initEvent wires row clicks to
 * that same list, so it relies on initData having run first.
 */
package com.willy.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.willy.app.R;
import com.willy.app.adapter.mOrderCountsAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.OrderCount;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LogisticsDetailsListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.splitQuantity)
    TextView splitQuantity;

    @BindView(R.id.splitList)
    RecyclerView splitList;

    private Context mContext;

    /**
     * Serves only as an ordered set of distinct delivery numbers: each key maps to itself, and
     * insertion order keeps packages in first-seen order.
     */
    private LinkedHashMap<String, String> mHashMap;
    /**
     * Maps each delivery number to every order object carrying it, in the same key order as
     * mHashMap.
     */
    private LinkedHashMap<String, ArrayList<JSONObject>> mHashMapGoods;

    private mOrderCountsAdapter mMOrderCountsAdapter;

    private ArrayList<OrderCount> mOrderCounts;

    private OrderCount orderCount;

    @Override
    protected int initView() {
        return R.layout.activity_logisticsdetailslist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("物流详情");
        mContext = this;
        mHashMap = new LinkedHashMap<>();
        mHashMapGoods = new LinkedHashMap<>();
        orderCount = getIntent().getParcelableExtra("order");
        // Example: objects with delivery numbers A, B, A give keys A then B, because a repeated
        // number overwrites the same entry.
        for (Object o :
                orderCount.getObjects()) {
            JSONObject jsonObject = JSON.parseObject(o.toString());
            mHashMap.put(jsonObject.getString("deliveryNo"), jsonObject.getString("deliveryNo"));
        }

        for (String key :
                mHashMap.keySet()) {
            ArrayList<JSONObject> data = new ArrayList<>();
            for (int i = 0; i < orderCount.getObjects().size(); i++) {
                JSONObject mObj = (JSONObject) orderCount.getObjects().get(i);
                String deliveryNo = mObj.getString("deliveryNo");
                // Null-aware match, so objects without a delivery number still group under the
                // null key instead of being skipped.
                if (key == null ? deliveryNo == null : key.equals(deliveryNo)) {
                    data.add(mObj);
                }
            }
            mHashMapGoods.put(key, data);
        }
        mOrderCounts = new ArrayList<>();
        int num = 0;
        for (String key :
                mHashMapGoods.keySet()) {
            OrderCount order = new OrderCount();
            ArrayList<JSONObject> mOrder = mHashMapGoods.get(key);
            JSONArray orderObjectArray = new JSONArray();
            for (JSONObject object :
                    mOrder) {
                orderObjectArray.add(object);
            }
            // get(0) always has an element, because every key came from at least one object of
            // this same list.
            order.setShipCode(mOrder.get(0).getString("deliveryNo"));
            order.setOrderId(orderCount.getOrderId());
            order.setObjects(orderObjectArray);
            mOrderCounts.add(order);
            // num ends equal to the number of distinct delivery numbers, for example 2 for A, B,
            // A, and drives the package count shown in splitQuantity.
            ++num;
        }
        splitQuantity.setText("订单已拆分为" + num + "个包裹发货！");
        mMOrderCountsAdapter = new mOrderCountsAdapter(R.layout.item_mordercounts,
                mOrderCounts, mContext);
        // Vertical scrolling is switched off in the list itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        splitList.setLayoutManager(layoutManager);
        splitList.setAdapter(mMOrderCountsAdapter);
    }

    @Override
    protected void initEvent() {
        // The position indexes mOrderCounts directly, since the adapter was built from that list;
        // the adapter comes from initData and is null if that has not run.
        mMOrderCountsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, LogisticsDetailsActivity.class).putExtra("order",
                        (Parcelable) mOrderCounts.get(position)));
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

}
