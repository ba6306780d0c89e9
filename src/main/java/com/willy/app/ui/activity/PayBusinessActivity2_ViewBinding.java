/*
 * The constructor finds each of the six views under a root, keeps every one it finds and gives it
 * a debouncing listener, and unbind undoes this exactly once. Because every listener calls the
 * same clickView with the tapped view, that method has to branch on the view's id to know which
 * action was chosen.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

/**
 * Routes clicks from six views of PayBusinessActivity2 to its single clickView. This covers the
 * back button, bill detail, confirm, the cash and integral pay-type choices and the coin deduction.
 */
public final class PayBusinessActivity2_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can detect a repeated call; the listeners capture the constructor's final
   * target parameter rather than reading this field.
   */
  private PayBusinessActivity2 target;

  private View ivActivityActionbarLeftView;

  private View tvBillDetailView;

  private View tvPaybusinessSureView;

  private View tvPayTypeCashView;

  private View tvPayTypeIntegralView;

  /**
   * Holds the view found by id tv_paybusiness_use; unbind clears it like the other five.
   */
  private View viewPaybusinessUse;

  @UiThread
  public PayBusinessActivity2_ViewBinding(PayBusinessActivity2 target) {
    // Searches from the window's decor view, so it belongs after the content view is set; before
    // that every lookup returns null and no listener is installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBusinessActivity2_ViewBinding(final PayBusinessActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup reuses the local view variable, and a missing id simply skips that view rather
    // than failing.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the tapped view itself, passed on so that clickView can read its id.
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_bill_detail);
    if (view != null) {
      tvBillDetailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_paybusiness_sure);
    if (view != null) {
      tvPaybusinessSureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_pay_type_cash);
    if (view != null) {
      tvPayTypeCashView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_pay_type_integral);
    if (view != null) {
      tvPayTypeIntegralView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_paybusiness_use);
    if (view != null) {
      viewPaybusinessUse = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PayBusinessActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw, and removing the listeners below, each of
    // which holds the activity, stops the views from keeping it reachable.
    this.target = null;

    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
    if (tvBillDetailView != null) {
      tvBillDetailView.setOnClickListener(null);
      tvBillDetailView = null;
    }
    if (tvPaybusinessSureView != null) {
      tvPaybusinessSureView.setOnClickListener(null);
      tvPaybusinessSureView = null;
    }
    if (tvPayTypeCashView != null) {
      tvPayTypeCashView.setOnClickListener(null);
      tvPayTypeCashView = null;
    }
    if (tvPayTypeIntegralView != null) {
      tvPayTypeIntegralView.setOnClickListener(null);
      tvPayTypeIntegralView = null;
    }
    if (viewPaybusinessUse != null) {
      viewPaybusinessUse.setOnClickListener(null);
      viewPaybusinessUse = null;
    }
  }
}
