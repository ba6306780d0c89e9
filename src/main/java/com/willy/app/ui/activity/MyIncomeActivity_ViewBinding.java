/*
 * Looks up the title text, sliding tab strip and view pager of a MyIncomeActivity, stores them in
 * its fields, and sends clicks on the action bar's left icon to its clickView method. Lookup and
 * wiring happen in the constructor, and unbind undoes them once.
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

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  private View ivActivityActionbarLeft;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // The window's decor view is used as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the view is missing or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.incomeSliding = Utils.findRequiredViewAsType(source, R.id.incomeSliding, "field 'incomeSliding'", SlidingTabLayout.class);
    target.incomeViewPager = Utils.findRequiredViewAsType(source, R.id.incomeViewPager, "field 'incomeViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    // Kept in a field so unbind can detach the listener later.
    ivActivityActionbarLeft = view;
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
    MyIncomeActivity target = this.target;
    // A second unbind call throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.incomeSliding = null;
    target.incomeViewPager = null;

    // Removing the listener drops the reference to the activity it holds.
    ivActivityActionbarLeft.setOnClickListener(null);
    ivActivityActionbarLeft = null;
  }
}
