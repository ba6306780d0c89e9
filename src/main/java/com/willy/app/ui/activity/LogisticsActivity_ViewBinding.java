/*
 * Binds LogisticsActivity's title, list, order id, carrier and ship-code views from a root view,
 * and sends back-icon clicks to the activity's clickView. The constructor finds each required view
 * by id and type. unbind nulls those fields, removes the one click listener and drops its
 * reference; a second call throws IllegalStateException.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class LogisticsActivity_ViewBinding implements Unbinder {

  private LogisticsActivity target;

  /**
   * Keeps the back icon so unbind can detach its listener.
   */
  private View mIvActionbarLeftView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {this(target, target.getWindow().getDecorView());}

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_center, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_logistics_list, "field 'mRvList'", RecyclerView.class);
    // Found once as a View, then cast to ImageView for the field. The plain reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'mIvActivityActionbarLeft' and method 'clickView'");
    target.mIvActivityActionbarLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mIvActivityActionbarLeft'", ImageView.class);
    mIvActionbarLeftView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_logistics_orderId, "field 'mTvId'", TextView.class);
    target.mTvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_logistics_business, "field 'mTvBusiness'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_no, "field 'mTvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // Guards against releasing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
    target.mIvActivityActionbarLeft = null;
    target.mTvId = null;
    target.mTvBusiness = null;
    target.mTvNo = null;

    // Removes the listener so the view stops referencing the anonymous class that holds the
    // activity.
    mIvActionbarLeftView.setOnClickListener(null);
    mIvActionbarLeftView = null;
  }
}
