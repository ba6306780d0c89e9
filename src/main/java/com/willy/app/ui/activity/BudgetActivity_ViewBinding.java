/*
 * Fills BudgetActivity's pager, tab strip and title fields from a root view and routes a debounced
 * back-arrow click to clickView. unbind reverses this, and only the first call succeeds.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;

/**
 * Binds BudgetActivity's pager, tab strip and title, and routes the back arrow to clickView.
 */
public class BudgetActivity_ViewBinding implements Unbinder {
  private BudgetActivity target;

  private View leftView;

  @UiThread
  public BudgetActivity_ViewBinding(BudgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BudgetActivity_ViewBinding(final BudgetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, and the message names
    // the field.
    target.goodsViewpager = Utils.findRequiredViewAsType(source, R.id.goodsViewpager, "field 'goodsViewpager'", ViewPager.class);
    target.typeTab = Utils.findRequiredViewAsType(source, R.id.typeTab, "field 'typeTab'", SlidingTabLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    // Held only so unbind can clear its click listener.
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
    BudgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check.
    this.target = null;

    target.goodsViewpager = null;
    target.typeTab = null;
    target.mTvTitle = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
