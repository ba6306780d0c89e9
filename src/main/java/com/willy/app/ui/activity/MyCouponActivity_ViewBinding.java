/*
 * Finds the activity's views under a root view, fills its bound fields and sends clicks on the
 * back arrow and the three tabs to MyCouponActivity.clickView. The one-argument constructor uses
 * the window's decor view as that root. Each required lookup fails with the quoted field or method
 * name when the layout lacks the id. The four clickable views are held here so unbind can detach
 * their listeners and drop both sides of the link.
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

import com.willy.app.R;

/**
 * Binds MyCouponActivity's title, three state tabs and list, and routes back and the tabs to
 * clickView.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * The back arrow has no field in the activity, so it is kept only for unbind to clear its
   * listener.
   */
  private View leftView;

  private View unusedView;

  private View usedView;

  private View expiredView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_coupon_unused, "field 'mTvUnused' and method 'clickView'");
    target.mTvUnused = Utils.castView(view, R.id.tv_my_coupon_unused, "field 'mTvUnused'", TextView.class);
    unusedView = view;
    // The debouncing listener ignores a second click that comes before the first has been
    // dispatched, so a fast double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_coupon_used, "field 'mTvUsed' and method 'clickView'");
    target.mTvUsed = Utils.castView(view, R.id.tv_my_coupon_used, "field 'mTvUsed'", TextView.class);
    usedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_coupon_expired, "field 'mTvExpired' and method 'clickView'");
    target.mTvExpired = Utils.castView(view, R.id.tv_my_coupon_expired, "field 'mTvExpired'", TextView.class);
    expiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    leftView = view;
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
    MyCouponActivity target = this.target;
    // Calling unbind twice throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and then the listeners means no click reaches the activity after
    // unbinding and the views no longer hold it.
    target.mTvTitle = null;
    target.mTvUnused = null;
    target.mTvUsed = null;
    target.mTvExpired = null;
    target.mRvList = null;

    leftView.setOnClickListener(null);
    leftView = null;
    unusedView.setOnClickListener(null);
    unusedView = null;
    usedView.setOnClickListener(null);
    usedView = null;
    expiredView.setOnClickListener(null);
    expiredView = null;
  }
}
