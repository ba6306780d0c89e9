/*
 * Wires the views of a store-order detail screen into fields of StorePayDetailActivity and routes
 * taps on thirteen of them to its clickView method. Construction looks up each view by id under a
 * root view, stores it in the activity, and attaches a debouncing click listener where a click is
 * wanted; the views that carry listeners are also kept in this object. unbind reverses that work
 * once: it clears the activity's view fields, detaches every listener and then refuses a second
 * call. The constructor must therefore run before the activity reads these fields, and unbind
 * after it stops using them.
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

public class StorePayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, and its null value is the
   * marker that unbinding has already happened.
   */
  private StorePayDetailActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * detach that listener later; they stay non-null until unbind runs.
   */
  private View mTvStoreMobileView;

  private View tvStoreSubmitView;

  private View runPhoneView;

  private View ivActivityActionbarLeftView;

  private View tvStoreorderStoreMapView;

  private View phoneImageView;

  private View returnOrderView;

  private View returnRevokeView;

  private View callStoreView;

  private View canelOrderView;

  private View callStore2View;

  private View reApplyView;

  private View cancellAtionView;

  /**
   * Searches the activity's whole window by starting from its decor view, so the content layout
   * must already be set or the required lookups below throw.
   */
  @UiThread
  public StorePayDetailActivity_ViewBinding(StorePayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; a missing id, or a view of the wrong class,
   * stops construction with an exception whose text names the field or method from the description
   * string.
   */
  @UiThread
  public StorePayDetailActivity_ViewBinding(StorePayDetailActivity target, View source) {
    this.target = target;

    // Each required lookup finds the id under source and casts it to the given class in one step,
    // so the activity field gets a typed view directly.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_status, "field 'mTvStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_name, "field 'mTvName'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_list, "field 'mRvList'", RecyclerView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post, "field 'mTvPost'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_total, "field 'mTvTotal'", TextView.class);
    target.mTvPostType = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post_type, "field 'mTvPostType'", TextView.class);
    target.mTvPostAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post_address, "field 'mTvPostAddress'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_address, "field 'mTvStoreAddress'", TextView.class);
    target.mLlPostAddress = Utils.findRequiredViewAsType(source, R.id.ll_storeorder_post_address, "field 'mLlPostAddress'", LinearLayout.class);
    target.mLlStoreAddress = Utils.findRequiredViewAsType(source, R.id.ll_storeorder_store_address, "field 'mLlStoreAddress'", LinearLayout.class);
    // This view serves as both a field and a click target, so it is fetched untyped first, which
    // lets the same reference be cast for the field and kept for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_storeorder_store_mobile, "field 'mTvStoreMobile' and method 'clickView'");
    target.mTvStoreMobile = Utils.castView(view, R.id.tv_storeorder_store_mobile, "field 'mTvStoreMobile'", TextView.class);
    // The raw view is kept here because unbind needs it to clear the listener even after the
    // activity's own field has been nulled.
    mTvStoreMobileView = view;
    // The debouncing listener drops further clicks until the main thread runs the re-enable step
    // it posts, so a quick double tap calls clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same clickView, so the activity must tell
        // the source apart by the passed view, typically by its id.
        target.clickView(p0);
      }
    });
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_no, "field 'mTvNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_time, "field 'mTvTime'", TextView.class);
    // The submit button follows the same pattern as the store mobile view: one lookup gives the
    // typed field, the retained view and the click target.
    view = Utils.findRequiredView(source, R.id.tv_store_submit, "field 'tvStoreSubmit' and method 'clickView'");
    target.tvStoreSubmit = Utils.castView(view, R.id.tv_store_submit, "field 'tvStoreSubmit'", TextView.class);
    tvStoreSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.myquan = Utils.findRequiredViewAsType(source, R.id.myquan, "field 'myquan'", TextView.class);
    target.tvStoreMarket = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_market, "field 'tvStoreMarket'", TextView.class);
    target.showReturn = Utils.findRequiredViewAsType(source, R.id.showReturn, "field 'showReturn'", RelativeLayout.class);
    target.userAuditRemark = Utils.findRequiredViewAsType(source, R.id.userAuditRemark, "field 'userAuditRemark'", TextView.class);
    target.userAuditRemark2 = Utils.findRequiredViewAsType(source, R.id.userAuditRemark2, "field 'userAuditRemark2'", TextView.class);
    target.showTimeComeTv = Utils.findRequiredViewAsType(source, R.id.showTimeComeTv, "field 'showTimeComeTv'", TextView.class);
    target.ordeDetailSendName = Utils.findRequiredViewAsType(source, R.id.order_detail_send_name, "field 'ordeDetailSendName'", LinearLayout.class);
    target.runName = Utils.findRequiredViewAsType(source, R.id.run_name, "field 'runName'", TextView.class);
    // The runner phone view is a field and a click target too, so it gets the same three-step
    // treatment as the two views above.
    view = Utils.findRequiredView(source, R.id.run_phone, "field 'runPhone' and method 'clickView'");
    target.runPhone = Utils.castView(view, R.id.run_phone, "field 'runPhone'", TextView.class);
    runPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvStoreorderGoodsm = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_goodsm, "field 'tvStoreorderGoodsm'", TextView.class);
    target.showRevoke = Utils.findRequiredViewAsType(source, R.id.showRevoke, "field 'showRevoke'", RelativeLayout.class);
    target.showReturnY = Utils.findRequiredViewAsType(source, R.id.showReturnY, "field 'showReturnY'", LinearLayout.class);
    target.showReturnMoney = Utils.findRequiredViewAsType(source, R.id.showReturnMoney, "field 'showReturnMoney'", TextView.class);
    target.returnText = Utils.findRequiredViewAsType(source, R.id.returnText, "field 'returnText'", TextView.class);
    target.applyReturnImages = Utils.findRequiredViewAsType(source, R.id.applyReturnImages, "field 'applyReturnImages'", RecyclerView.class);
    target.canelOrderLy = Utils.findRequiredViewAsType(source, R.id.canelOrderLy, "field 'canelOrderLy'", RelativeLayout.class);
    target.showReturnN = Utils.findRequiredViewAsType(source, R.id.showReturnN, "field 'showReturnN'", LinearLayout.class);
    target.showReturnYs = Utils.findRequiredViewAsType(source, R.id.showReturnYs, "field 'showReturnYs'", LinearLayout.class);
    target.showTimeCome = Utils.findRequiredViewAsType(source, R.id.showTimeCome, "field 'showTimeCome'", LinearLayout.class);
    target.tv_actualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actualPayment, "field 'tv_actualPayment'", TextView.class);
    target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
    target.tv_service_money = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tv_service_money'", TextView.class);
    // From here on, views are click targets only; nothing is stored in the activity, and the
    // description mentions just the method, so a missing id is reported against clickView.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The map entry has no activity field, so the reference kept here is the only handle this
    // class holds on it.
    view = Utils.findRequiredView(source, R.id.tv_storeorder_store_map, "method 'clickView'");
    tvStoreorderStoreMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_image, "method 'clickView'");
    phoneImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnOrder, "method 'clickView'");
    returnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnRevoke, "method 'clickView'");
    returnRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callStore, "method 'clickView'");
    callStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.canelOrder, "method 'clickView'");
    canelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callStore2, "method 'clickView'");
    callStore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reApply, "method 'clickView'");
    reApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This is the last listener attached, and unbind clears it last, so the two sequences run in
    // the same order and are easy to check against each other.
    view = Utils.findRequiredView(source, R.id.cancellAtion, "method 'clickView'");
    cancellAtionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Must be called at most once and from code that can still touch the views; subclasses
   * overriding it have to call this version so the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so that the field can be nulled before any other work
    // starts, while the clearing below still has the activity to write to.
    StorePayDetailActivity target = this.target;
    // A second unbind call fails here, before any view field is touched, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means that if a later step throws, the binding is still marked as
    // cleared and will not be used again.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object lives on, so any later use of these fields in the activity will hit null.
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
    target.ordeDetailSendName = null;
    target.runName = null;
    target.runPhone = null;
    target.tvStoreorderGoodsm = null;
    target.showRevoke = null;
    target.showReturnY = null;
    target.showReturnMoney = null;
    target.returnText = null;
    target.applyReturnImages = null;
    target.canelOrderLy = null;
    target.showReturnN = null;
    target.showReturnYs = null;
    target.showTimeCome = null;
    target.tv_actualPayment = null;
    target.tv_payType = null;
    target.tv_service_money = null;

    // Each listener is an anonymous class holding the activity, so clearing it from the view
    // removes that reference from the view tree before the stored view reference is dropped.
    mTvStoreMobileView.setOnClickListener(null);
    mTvStoreMobileView = null;
    tvStoreSubmitView.setOnClickListener(null);
    tvStoreSubmitView = null;
    runPhoneView.setOnClickListener(null);
    runPhoneView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    tvStoreorderStoreMapView.setOnClickListener(null);
    tvStoreorderStoreMapView = null;
    phoneImageView.setOnClickListener(null);
    phoneImageView = null;
    returnOrderView.setOnClickListener(null);
    returnOrderView = null;
    returnRevokeView.setOnClickListener(null);
    returnRevokeView = null;
    callStoreView.setOnClickListener(null);
    callStoreView = null;
    canelOrderView.setOnClickListener(null);
    canelOrderView = null;
    callStore2View.setOnClickListener(null);
    callStore2View = null;
    reApplyView.setOnClickListener(null);
    reApplyView = null;
    // Once the final listener is cleared, none of the thirteen views bound here holds a path back
    // to the activity through this class.
    cancellAtionView.setOnClickListener(null);
    cancellAtionView = null;
  }
}
