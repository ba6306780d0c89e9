/*
 * Links StoreCouponActivity's title, tab strip, pager and right action to layout views, and sends
 * clicks on the back arrow and tv_right to clickView through debouncing listeners. unbind clears
 * these fields and listeners, and a second call throws.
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

public class StoreCouponActivity_ViewBinding implements Unbinder {
  private StoreCouponActivity target;

  private View rightView;
  private View leftView;

  @UiThread
  public StoreCouponActivity_ViewBinding(StoreCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCouponActivity_ViewBinding(final StoreCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right serves both as the mRight field and as a click source. One lookup feeds both
    // castView and the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_right, "field 'mRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.incomeSliding = Utils.findRequiredViewAsType(source, R.id.incomeSliding, "field 'incomeSliding'", SlidingTabLayout.class);
    target.incomeViewPager = Utils.findRequiredViewAsType(source, R.id.incomeViewPager, "field 'incomeViewPager'", ViewPager.class);
    // The back arrow has only a listener and no field, so only leftView keeps a reference to it
    // for unbind.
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
    StoreCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRight = null;
    target.incomeSliding = null;
    target.incomeViewPager = null;

    // Removing the listeners stops clicks from reaching the activity once the target reference is
    // gone.
    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
