/*
 * Lists the signed-in user's coupons for one state at a time and rebuilds the list whenever a tab
 * is picked. initData reads the user id from preferences and calls showType(0), and each tab click
 * calls showType again. showType recolours the tabs, empties the shared mCoupons list, sets a
 * fresh MyCouponAdapter over it and starts queryCoupons. The reply fills mCoupons in place, so the
 * adapter and the item click listener read the same rows by position. A reply that arrives after
 * another tab was chosen is dropped by comparing the adapter it was started for with the current
 * one.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.MyCouponAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.newmodel.CouponItem;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * 我的优惠券: the user's coupons by state, 0 未使用, 1 已使用, 2 已过期, one tab each. A usable
 * coupon's 去使用 goes where the coupon applies, as in the coupon centre.
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_my_coupon_unused)
    TextView mTvUnused;
    @BindView(R.id.tv_my_coupon_used)
    TextView mTvUsed;
    @BindView(R.id.tv_my_coupon_expired)
    TextView mTvExpired;
    @BindView(R.id.rv_my_coupon_list)
    RecyclerView mRvList;

    /**
     * Read once from the "ui" preference in initData and sent as the userId parameter of every
     * coupon query.
     */
    private String mUserId;
    /**
     * Backing list for every adapter built in showType; it is cleared, never replaced, so the
     * adapter and the click listener index the same rows.
     */
    private ArrayList<CouponItem> mCoupons;
    /**
     * Replaced on each showType call; queryCoupons uses its identity to tell whether a reply still
     * belongs to the tab on screen.
     */
    private MyCouponAdapter mCouponAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的优惠券");
        mUserId = PreferencesUtil.getString("ui", true);
        mCoupons = new ArrayList<>();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Opens on the unused tab, which also sends the first request.
        showType(0);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The tab ids map to the type codes 0, 1 and 2 that MyCouponAdapter and queryCoupons both
     * take.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_my_coupon_unused, R.id.tv_my_coupon_used, R.id.tv_my_coupon_expired})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_my_coupon_unused:
                showType(0);
                break;
            case R.id.tv_my_coupon_used:
                showType(1);
                break;
            case R.id.tv_my_coupon_expired:
                showType(2);
                break;
        }
    }

    /**
     * Shows the coupons of one state: the tab turns red and the list is loaded again.
     */
    private void showType(int type) {
        // #E8333A marks the selected tab and #333333 the others; for type 0, 1 or 2 exactly one of
        // the three lines matches.
        mTvUnused.setTextColor(type == 0 ? Color.parseColor("#E8333A") : Color.parseColor("#333333"));
        mTvUsed.setTextColor(type == 1 ? Color.parseColor("#E8333A") : Color.parseColor("#333333"));
        mTvExpired.setTextColor(type == 2 ? Color.parseColor("#E8333A") : Color.parseColor("#333333"));
        // Clearing first makes the old tab's rows vanish at once while the new request is still
        // pending.
        mCoupons.clear();
        // The type is a constructor argument, so each tab gets a new adapter; the new instance
        // also marks replies to earlier requests as stale.
        mCouponAdapter = new MyCouponAdapter(R.layout.item_my_coupon, mCoupons, type);
        mRvList.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mCoupons directly, which holds because the adapter was built
                // over that same list.
                CouponItem item = mCoupons.get(position);
                switch (view.getId()) {
                    case R.id.showMoreImage:
                    case R.id.goTohtml:
                        // Both the arrow and the detail link flip isShow between 1 and 0 (any
                        // value other than 1 becomes 1), and the full refresh redraws the item
                        // expanded or collapsed.
                        item.setIsShow(item.getIsShow() == 1 ? 0 : 1);
                        mCouponAdapter.notifyDataSetChanged();
                        break;
                    case R.id.goNow:
                        // Only the 去使用 button leaves this screen, following the coupon's scope.
                        useCoupon(item.getQueryUserCouponCenterVO());
                        break;
                }
            }
        });
        queryCoupons(mUserId, type);
    }

    /**
     * scopeOfApplication 1 opens WelFareActivity, 2 searches by source id, 3 opens a special and
     * 4 one commodity.
     */
    private void useCoupon(CouponItem.QueryUserCouponCenterVOBean bean) {
        // Scope values outside 1 to 4 match no case and start nothing.
        switch (bean.getScopeOfApplication()) {
            case 1:
                startActivity(new Intent(this, WelFareActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, SearchGoodsTypeIdActivity.class).putExtra("search", bean.getApplicableSourcesId() + ""));
                break;
            case 3:
                startActivity(new Intent(this, SpecialDetailActivity.class).putExtra("classId", bean.getApplicableSourcesId() + ""));
                break;
            case 4:
                startActivity(new Intent(this, CommodityDetailActivity.class).putExtra("goodId", Integer.valueOf(bean.getApplicableSourcesId())).putExtra("activitygoods", "1"));
                break;
        }
    }

    private void queryCoupons(String userId, int type) {
        // Type 0 uses the unused address, 1 the used one, and any other value the expired one.
        String url = type == 0 ? UrlUtil.queryUnusedCoupons() : type == 1 ? UrlUtil.queryUsedCoupons() : UrlUtil.queryExpiredCoupon();
        // Captured at send time: if showType runs again before the reply, mCouponAdapter changes
        // and the reply returns early. Example: tapping 已使用 and then 已过期 quickly makes the first
        // reply see requestAdapter != mCouponAdapter, so its rows never land under 已过期.
        final MyCouponAdapter requestAdapter = mCouponAdapter;
        OkGo.<JSONObject>get(url)
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        if (requestAdapter != mCouponAdapter) {
                            return;
                        }
                        JSONObject object = response.body();
                        Logger.d(object);
                        // Only code 200 fills the list; a missing key or any other code shows the
                        // server's message and leaves the list empty.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            JSONArray data = JSON.parseArray(object.getString("data"));
                            // A null data array still reaches notifyDataSetChanged, so the empty
                            // list is drawn.
                            if (data != null) {
                                for (Object o : data) {
                                    // Each element is turned back into JSON text and bound to
                                    // CouponItem, then appended in server order.
                                    mCoupons.add(JSON.parseObject(o.toString(), CouponItem.class));
                                }
                            }
                            mCouponAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(object.getString("message"));
                        }
                        object.clear();
                    }
                });
    }
}
