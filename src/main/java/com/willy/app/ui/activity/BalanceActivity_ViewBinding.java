/*
 * Wires BalanceActivity to its layout. The constructor looks up each required view under a root,
 * stores the title, the right-hand text and the amount in the activity's fields, and puts
 * debouncing listeners on the three tappable views, all of which call clickView. The views that
 * carry listeners are kept here so unbind can detach them after clearing the fields.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

/**
 * Binds BalanceActivity's title, 明细 and amount, and routes back, 明细 and 提现 to clickView.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View leftView;

  private View rightView;

  private View forwardView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // The 明细 text is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'mTvMoney'", TextView.class);
    // The back arrow has a click but no field, so it is kept only in leftView.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_forward, "method 'clickView'");
    forwardView = view;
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
    BalanceActivity target = this.target;
    // Binding is single-use: target is nulled next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvMoney = null;

    // Each stored view loses its listener, so no click can reach the activity after unbind.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
  }
}
