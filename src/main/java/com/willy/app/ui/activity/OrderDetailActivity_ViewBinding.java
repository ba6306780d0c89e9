/*
 * Connects an OrderDetailActivity to its layout: the constructor looks up each view by id, stores
 * it in the matching activity field, and routes taps on eight views to the activity's single
 * clickView handler, which must tell them apart by view id. Lookups go through Butter Knife's
 * Utils, which raise an IllegalStateException naming the field or method when an id is missing or
 * has the wrong type, so the layout and the activity fields must stay in step. unbind undoes both
 * halves and may run only once per binding.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Held so unbind can remove the listener; the same holds for the other seven View fields below.
   */
  private View lookLogisticsView;

  private View confirmReceiptView;

  private View copyOrderNoView;

  private View ivActivityActionbarLeftView;

  private View afterSaleView;

  private View callPhoneView;

  private View cancelOrderView;

  private View yesPayView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message raised when the id is absent or the
    // view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_state, "field 'mTvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_address, "field 'mTvAddress'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_remark, "field 'mTvRemark'", TextView.class);
    target.mRvGood = Utils.findRequiredViewAsType(source, R.id.rv_orderdetail_good, "field 'mRvGood'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_price, "field 'mTvPrice'", TextView.class);
    target.mTvPostage = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_postage, "field 'mTvPostage'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_total, "field 'mTvTotal'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_sn, "field 'mTvSn'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_time, "field 'mTvTime'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goodsNumber2, "field 'goodsNumber'", TextView.class);
    target.vouchers = Utils.findRequiredViewAsType(source, R.id.vouchers, "field 'vouchers'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    // Views that are both fields and click targets are found untyped first, cast separately, then
    // kept and given a listener; the description names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.lookLogistics, "field 'lookLogistics' and method 'clickView'");
    target.lookLogistics = Utils.castView(view, R.id.lookLogistics, "field 'lookLogistics'", TextView.class);
    lookLogisticsView = view;
    // Every listener forwards to the same target.clickView; DebouncingOnClickListener drops clicks
    // on any bound view that arrive before its re-enabling runnable has run on the main thread, so
    // a fast double tap on confirmReceipt calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmReceipt, "field 'confirmReceipt' and method 'clickView'");
    target.confirmReceipt = Utils.castView(view, R.id.confirmReceipt, "field 'confirmReceipt'", TextView.class);
    confirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.bottomLayout2 = Utils.findRequiredViewAsType(source, R.id.bottomLayout2, "field 'bottomLayout2'", RelativeLayout.class);
    target.serverMoney = Utils.findRequiredViewAsType(source, R.id.serverMoney, "field 'serverMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyOrderNo, "field 'copyOrderNo' and method 'clickView'");
    target.copyOrderNo = Utils.castView(view, R.id.copyOrderNo, "field 'copyOrderNo'", TextView.class);
    copyOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'couponMoney'", TextView.class);
    target.couponMoneyLy = Utils.findRequiredViewAsType(source, R.id.couponMoneyLy, "field 'couponMoneyLy'", RelativeLayout.class);
    // From here on the views only trigger clickView and have no activity field, so only the local
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterSale, "method 'clickView'");
    afterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "method 'clickView'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelOrder, "method 'clickView'");
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesPay, "method 'clickView'");
    yesPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // with the exception below instead of clearing again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // lives on; any later use of these fields gets a NullPointerException.
    target.mTvTitle = null;
    target.mTvState = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvRemark = null;
    target.mRvGood = null;
    target.mTvPrice = null;
    target.mTvPostage = null;
    target.mTvTotal = null;
    target.mTvSn = null;
    target.mTvTime = null;
    target.goodsNumber = null;
    target.vouchers = null;
    target.bottomLayout = null;
    target.lookLogistics = null;
    target.confirmReceipt = null;
    target.bottomLayout2 = null;
    target.serverMoney = null;
    target.copyOrderNo = null;
    target.couponMoney = null;
    target.couponMoneyLy = null;

    // Listeners are removed before the references are dropped, so a click delivered later cannot
    // call clickView on an unbound activity.
    lookLogisticsView.setOnClickListener(null);
    lookLogisticsView = null;
    confirmReceiptView.setOnClickListener(null);
    confirmReceiptView = null;
    copyOrderNoView.setOnClickListener(null);
    copyOrderNoView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    afterSaleView.setOnClickListener(null);
    afterSaleView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    yesPayView.setOnClickListener(null);
    yesPayView = null;
  }
}
