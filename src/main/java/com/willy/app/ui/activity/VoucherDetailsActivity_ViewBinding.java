/*
 * Connects a VoucherDetailsActivity to its views. The constructor looks up each id under the
 * source view and stores the result in the activity's fields. It gives the back arrow and the
 * income and expend rows listeners that all forward to clickView. The three clickable views are
 * also kept here, because unbind must detach their listeners. unbind then clears every field it
 * set and may run only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

/**
 * Binds VoucherDetailsActivity's totals and list, and routes the back arrow and the two totals to
 * clickView.
 */
public class VoucherDetailsActivity_ViewBinding implements Unbinder {
  private VoucherDetailsActivity target;

  private View leftView;

  private View incomeView;

  private View expendView;

  @UiThread
  public VoucherDetailsActivity_ViewBinding(VoucherDetailsActivity target) {
    // Without an explicit root the whole activity window is searched, through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherDetailsActivity_ViewBinding(final VoucherDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or its view is not of the given class; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_voucher_total, "field 'mTvTotal'", TextView.class);
    target.mTvNotYet = Utils.findRequiredViewAsType(source, R.id.tv_voucher_not_yet, "field 'mTvNotYet'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_voucher_income, "field 'mTvIncome'", TextView.class);
    target.mTvExpend = Utils.findRequiredViewAsType(source, R.id.tv_voucher_expend, "field 'mTvExpend'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_voucher_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_voucher_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    // Held so that unbind can remove the listener from this view.
    leftView = view;
    // The debouncing listener drops a tap that follows an accepted one too quickly, so a double
    // tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voucher_income, "method 'clickView'");
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voucher_expend, "method 'clickView'");
    expendView = view;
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
    VoucherDetailsActivity target = this.target;
    // target is set to null right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTotal = null;
    target.mTvNotYet = null;
    target.mTvIncome = null;
    target.mTvExpend = null;
    target.mSrlRefresh = null;
    target.mRvList = null;

    // Detaching the listeners drops their reference to the old activity.
    leftView.setOnClickListener(null);
    leftView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    expendView.setOnClickListener(null);
    expendView = null;
  }
}
