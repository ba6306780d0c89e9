/*
 * Connects StoreOrderDetailActivity's 39 view fields to views found under a root view, and routes
 * clicks from 13 views to the activity's single clickView method. Three clickable views, the store
 * mobile, submit and courier phone views, also go into activity fields. The other ten receive only
 * a listener. The constructor looks up and wires everything in one pass. unbind nulls the same 39
 * fields and detaches all 13 listeners through the view references kept here. Call it once, after
 * construction.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

/**
 * Class: StoreOrderDetailActivity_ViewBinding </br>
 * Description: 超市详情的butterknife </br>
 */

public class StoreOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind nulls it, and a null value means the binding was already
     * cleared.
     */
    private StoreOrderDetailActivity target;
    /**
     * One reference per clickable view, each kept only so unbind can remove its listener; ten of
     * these views have no activity field, so these are their only references here.
     */
    private View viewStoreMobile;
    private View viewStoreSubmit;
    private View viewRunPhone;
    private View viewActionbarLeft;
    private View viewStoreMap;
    private View viewPhoneImage;
    private View viewReturnOrder;
    private View viewReturnRevoke;
    private View viewCallStore;
    private View viewCanelOrder;
    private View viewCallStore2;
    private View viewReApply;
    private View viewCancellAtion;

    @UiThread
    public StoreOrderDetailActivity_ViewBinding(StoreOrderDetailActivity target) {
        // Searches from the window's decor view, so every id below must be present in the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreOrderDetailActivity_ViewBinding(final StoreOrderDetailActivity target, View source) {
        // Stored before any lookup so unbind can later reach the same activity.
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_actionbar, "field 'mTvTitle'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_status, "field 'mTvStatus'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_name, "field 'mTvName'", TextView.class);
        // This field is filled from the tv_storeorder_list id, and that view must be a
        // RecyclerView or the lookup throws.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_list, "field 'mRvList'", RecyclerView.class);
        target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post, "field 'mTvPost'", TextView.class);
        target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_coupon, "field 'mTvCoupon'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_total, "field 'mTvTotal'", TextView.class);
        target.mTvPostType = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post_type, "field 'mTvPostType'", TextView.class);
        target.mTvPostAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post_address, "field 'mTvPostAddress'", TextView.class);
        target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_address, "field 'mTvStoreAddress'", TextView.class);
        target.mLlPostAddress = Utils.findRequiredViewAsType(source, R.id.ll_storeorder_post_address, "field 'mLlPostAddress'", LinearLayout.class);
        target.mLlStoreAddress = Utils.findRequiredViewAsType(source, R.id.ll_storeorder_store_address, "field 'mLlStoreAddress'", LinearLayout.class);
        // Looked up as a plain View so the one object can be cast into mTvStoreMobile and also
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_storeorder_store_mobile, "field 'mTvStoreMobile' and method 'clickView'");
        target.mTvStoreMobile = Utils.castView(view, R.id.tv_storeorder_store_mobile, "field 'mTvStoreMobile'", TextView.class);
        // Keeping the reference lets unbind clear the listener even after mTvStoreMobile on the
        // activity is nulled.
        viewStoreMobile = view;
        // After a click, DebouncingOnClickListener ignores more clicks until the main thread runs
        // the re-enable it posts, so a quick double tap on any bound view calls clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener forwards the clicked view itself, which is all clickView receives
                // to tell the 13 sources apart.
                target.clickView(view);
            }
        });
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_no, "field 'mTvNo'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_time, "field 'mTvTime'", TextView.class);
        // Same pattern as the store mobile view: it is cast into tvStoreSubmit and also given a
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_store_submit, "field 'tvStoreSubmit' and method 'clickView'");
        target.tvStoreSubmit = Utils.castView(view, R.id.tv_store_submit, "field 'tvStoreSubmit'", TextView.class);
        viewStoreSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        target.myquan = Utils.findRequiredViewAsType(source, R.id.myquan, "field 'myquan'", TextView.class);
        target.tvStoreMarket = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_market, "field 'tvStoreMarket'", TextView.class);
        // Plain field bindings with no listeners; each still throws if its id is missing from the
        // layout.
        target.showReturn = Utils.findRequiredViewAsType(source, R.id.showReturn, "field 'showReturn'", RelativeLayout.class);
        target.userAuditRemark = Utils.findRequiredViewAsType(source, R.id.userAuditRemark, "field 'userAuditRemark'", TextView.class);
        target.userAuditRemark2 = Utils.findRequiredViewAsType(source, R.id.userAuditRemark2, "field 'userAuditRemark2'", TextView.class);
        target.showTimeComeTv = Utils.findRequiredViewAsType(source, R.id.showTimeComeTv, "field 'showTimeComeTv'", TextView.class);
        target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'mTvServiceCharge'", TextView.class);
        target.ordeDetailSendName = Utils.findRequiredViewAsType(source, R.id.order_detail_send_name, "field 'ordeDetailSendName'", LinearLayout.class);
        target.runName = Utils.findRequiredViewAsType(source, R.id.run_name, "field 'runName'", TextView.class);
        // The courier phone view is both a field and a click source, handled like the store mobile
        // view.
        view = Utils.findRequiredView(source, R.id.run_phone, "field 'runPhone' and method 'clickView'");
        target.runPhone = Utils.castView(view, R.id.run_phone, "field 'runPhone'", TextView.class);
        viewRunPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        target.tvStoreorderGoodsm = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_goodsm, "field 'tvStoreorderGoodsm'", TextView.class);
        target.showRevoke = Utils.findRequiredViewAsType(source, R.id.showRevoke, "field 'showRevoke'", RelativeLayout.class);
        target.showReturnY = Utils.findRequiredViewAsType(source, R.id.showReturnY, "field 'showReturnY'", LinearLayout.class);
        target.showReturnMoney = Utils.findRequiredViewAsType(source, R.id.showReturnMoney, "field 'showReturnMoney'", TextView.class);
        target.tv_return_money_type = Utils.findRequiredViewAsType(source, R.id.tv_return_money_type, "field 'tv_return_money_type'", TextView.class);
        target.returnText = Utils.findRequiredViewAsType(source, R.id.returnText, "field 'returnText'", TextView.class);
        target.applyReturnImages = Utils.findRequiredViewAsType(source, R.id.applyReturnImages, "field 'applyReturnImages'", RecyclerView.class);
        target.canelOrderLy = Utils.findRequiredViewAsType(source, R.id.canelOrderLy, "field 'canelOrderLy'", RelativeLayout.class);
        target.showReturnN = Utils.findRequiredViewAsType(source, R.id.showReturnN, "field 'showReturnN'", LinearLayout.class);
        target.showReturnYs = Utils.findRequiredViewAsType(source, R.id.showReturnYs, "field 'showReturnYs'", LinearLayout.class);
        target.showTimeCome = Utils.findRequiredViewAsType(source, R.id.showTimeCome, "field 'showTimeCome'", LinearLayout.class);
        // These two lookups fill the last field bindings; every binding after this point is
        // click-only.
        target.rlDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.rl_discounts_price, "field 'rlDiscountsPrice'", RelativeLayout.class);
        target.tvDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounts_price, "field 'tvDiscountsPrice'", TextView.class);
        // Click-only binding: the description string names just the method, because no activity
        // field takes this view.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        viewActionbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        // Click-only, like the remaining views below; each is stored only in its own listener
        // field here.
        view = Utils.findRequiredView(source, R.id.tv_storeorder_store_map, "method 'clickView'");
        viewStoreMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        // The image and the store mobile text both forward to clickView, which receives the
        // specific view clicked.
        view = Utils.findRequiredView(source, R.id.phone_image, "method 'clickView'");
        viewPhoneImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        // Return-order and return-revoke are separate click sources, each with its own kept
        // reference.
        view = Utils.findRequiredView(source, R.id.returnOrder, "method 'clickView'");
        viewReturnOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.returnRevoke, "method 'clickView'");
        viewReturnRevoke = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        // callStore and callStore2 are distinct ids with separate listeners, even though both
        // forward to the same handler.
        view = Utils.findRequiredView(source, R.id.callStore, "method 'clickView'");
        viewCallStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        // Click-only binding for the canelOrder id; its field name keeps that spelling.
        view = Utils.findRequiredView(source, R.id.canelOrder, "method 'clickView'");
        viewCanelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.callStore2, "method 'clickView'");
        viewCallStore2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        // Click-only binding for reApply.
        view = Utils.findRequiredView(source, R.id.reApply, "method 'clickView'");
        viewReApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        // This is the last listener; unbind must clear this one and the other twelve.
        view = Utils.findRequiredView(source, R.id.cancellAtion, "method 'clickView'");
        viewCancellAtion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be reached after this.target is nulled.
        StoreOrderDetailActivity target = this.target;
        // A second unbind fails here because the first call already cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 39 fields the constructor filled, so the activity no longer points at its old
        // views.
        target.mTvTitle = null;
        target.mTvStatus = null;
        target.mTvName = null;
        target.mRvList = null;
        target.mTvPost = null;
        target.mTvCoupon = null;
        target.mTvTotal = null;
        target.mTvPostType = null;
        target.mTvPostAddress = null;
        target.mTvStoreAddress = null;
        target.mLlPostAddress = null;
        target.mLlStoreAddress = null;
        target.mTvStoreMobile = null;
        target.mTvNo = null;
        target.mTvTime = null;
        target.tvStoreSubmit = null;
        target.myquan = null;
        target.tvStoreMarket = null;
        target.showReturn = null;
        target.userAuditRemark = null;
        target.userAuditRemark2 = null;
        target.showTimeComeTv = null;
        target.mTvServiceCharge = null;
        target.ordeDetailSendName = null;
        target.runName = null;
        target.runPhone = null;
        target.tvStoreorderGoodsm = null;
        target.showRevoke = null;
        target.showReturnY = null;
        target.showReturnMoney = null;
        target.tv_return_money_type = null;
        target.returnText = null;
        target.applyReturnImages = null;
        target.canelOrderLy = null;
        target.showReturnN = null;
        target.showReturnYs = null;
        target.showTimeCome = null;
        target.rlDiscountsPrice = null;
        target.tvDiscountsPrice = null;

        // Removes each of the 13 listeners so the views stop holding anonymous classes that
        // capture the activity. Then each reference is nulled, so this binding no longer points at
        // the views.
        viewStoreMobile.setOnClickListener(null);
        viewStoreMobile = null;
        viewStoreSubmit.setOnClickListener(null);
        viewStoreSubmit = null;
        viewRunPhone.setOnClickListener(null);
        viewRunPhone = null;
        viewActionbarLeft.setOnClickListener(null);
        viewActionbarLeft = null;
        viewStoreMap.setOnClickListener(null);
        viewStoreMap = null;
        viewPhoneImage.setOnClickListener(null);
        viewPhoneImage = null;
        viewReturnOrder.setOnClickListener(null);
        viewReturnOrder = null;
        viewReturnRevoke.setOnClickListener(null);
        viewReturnRevoke = null;
        viewCallStore.setOnClickListener(null);
        viewCallStore = null;
        viewCanelOrder.setOnClickListener(null);
        viewCanelOrder = null;
        viewCallStore2.setOnClickListener(null);
        viewCallStore2 = null;
        viewReApply.setOnClickListener(null);
        viewReApply = null;
        viewCancellAtion.setOnClickListener(null);
        viewCancellAtion = null;
    }
}
