/*
 * Binds MyStoreCouponActivity's title, right-hand action text, tab strip and pager to its fields,
 * and sends taps on the right text and the back icon to clickView. The constructor searches the
 * given root for each id and fails fast if one is missing. unbind clears fields and listeners and
 * may run only once.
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

public class MyStoreCouponActivity_ViewBinding implements Unbinder {
  private MyStoreCouponActivity target;

  private View mRightView;

  private View ivActionbarLeftView;

  @UiThread
  public MyStoreCouponActivity_ViewBinding(MyStoreCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreCouponActivity_ViewBinding(final MyStoreCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_cancle is both the mRight field and a click source, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_cancle, "field 'mRight'", TextView.class);
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    target.incomeSliding = Utils.findRequiredViewAsType(source, R.id.incomeSliding, "field 'incomeSliding'", SlidingTabLayout.class);
    target.incomeViewPager = Utils.findRequiredViewAsType(source, R.id.incomeViewPager, "field 'incomeViewPager'", ViewPager.class);
    // The back icon is bound for clicks only and has no activity field.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreCouponActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRight = null;
    target.incomeSliding = null;
    target.incomeViewPager = null;

    // Detaching listeners that capture the activity stops these views from keeping it reachable.
    mRightView.setOnClickListener(null);
    mRightView = null;
    ivActionbarLeftView.setOnClickListener(null);
    ivActionbarLeftView = null;
  }
}
