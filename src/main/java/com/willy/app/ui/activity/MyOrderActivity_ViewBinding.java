/*
 * Binds MyOrderActivity's order screen views to the activity's fields and sends taps on seven
 * views to its single clickView handler. The constructor searches the given root for each id,
 * storing widgets on the target and keeping private references to the clickable views. unbind
 * later clears both, and may run only once: a second call throws. The back icon and the four tab
 * rows ("all" plus three tabs) are bound for clicks only and have no activity field.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind nulls it, so it also marks whether bindings are already
   * cleared.
   */
  private MyOrderActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View tvActionbarLeftView;

  private View tvActionbarRightView;

  private View ivActionbarLeftView;

  private View llMyorderAllView;

  private View llMyorderTab1View;

  private View llMyorderTab2View;

  private View llMyorderTab3View;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is missing,
    // so a layout without any of these ids fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_left, "field 'mTvActionbarLeft' and method 'clickView'");
    // castView checks that the found view really is a TextView and fails with the field
    // description if not.
    target.mTvActionbarLeft = Utils.castView(view, R.id.tv_actionbar_left, "field 'mTvActionbarLeft'", TextView.class);
    tvActionbarLeftView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'mTvActionbarRight' and method 'clickView'");
    target.mTvActionbarRight = Utils.castView(view, R.id.tv_actionbar_right, "field 'mTvActionbarRight'", TextView.class);
    tvActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    // These views get no listener, so unbind only has to null their fields.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_myorder_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_myorder_all, "field 'mTvAll'", TextView.class);
    target.mViewAll = Utils.findRequiredView(source, R.id.view_myorder_all, "field 'mViewAll'");
    target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_myorder_tab1, "field 'mTvTab1'", TextView.class);
    target.mViewTab1 = Utils.findRequiredView(source, R.id.view_myorder_tab1, "field 'mViewTab1'");
    target.mTvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_myorder_tab2, "field 'mTvTab2'", TextView.class);
    target.mViewTab2 = Utils.findRequiredView(source, R.id.view_myorder_tab2, "field 'mViewTab2'");
    target.mTvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_myorder_tab3, "field 'mTvTab3'", TextView.class);
    target.mViewTab3 = Utils.findRequiredView(source, R.id.view_myorder_tab3, "field 'mViewTab3'");
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_myorder_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_myorder_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // All seven click sources share clickView, which receives the tapped view and so can tell them
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.iv_activity_order_actionbar_left, "method 'clickView'");
    ivActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myorder_all, "method 'clickView'");
    llMyorderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myorder_tab1, "method 'clickView'");
    llMyorderTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myorder_tab2, "method 'clickView'");
    llMyorderTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.clickView(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myorder_tab3, "method 'clickView'");
    llMyorderTab3View = view;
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
    // The target is copied to a local and the field nulled first, so a repeated unbind reaches the
    // exception instead of failing on already cleared listeners.
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbarLeft = null;
    target.mTvActionbarRight = null;
    target.mLlTop = null;
    target.mTvAll = null;
    target.mViewAll = null;
    target.mTvTab1 = null;
    target.mViewTab1 = null;
    target.mTvTab2 = null;
    target.mViewTab2 = null;
    target.mTvTab3 = null;
    target.mViewTab3 = null;
    target.mRvList = null;
    target.mSrlRefresh = null;

    // Each listener captures the final target from the constructor; removing them stops these
    // views from keeping the activity reachable.
    tvActionbarLeftView.setOnClickListener(null);
    tvActionbarLeftView = null;
    tvActionbarRightView.setOnClickListener(null);
    tvActionbarRightView = null;
    ivActionbarLeftView.setOnClickListener(null);
    ivActionbarLeftView = null;
    llMyorderAllView.setOnClickListener(null);
    llMyorderAllView = null;
    llMyorderTab1View.setOnClickListener(null);
    llMyorderTab1View = null;
    llMyorderTab2View.setOnClickListener(null);
    llMyorderTab2View = null;
    llMyorderTab3View.setOnClickListener(null);
    llMyorderTab3View = null;
  }
}
