/*
 * Connects ReturnLogisticsActivity to its layout with ButterKnife. The constructor looks up seven
 * views under a root view and stores them in the activity's fields. It routes taps on three of
 * them (the action-bar back icon, logisticsLy and upLogistics) to the activity's clickView. Those
 * three views are also kept here so that unbind can detach their listeners. Each required lookup
 * throws if its id is absent, and the quoted field name appears in the message. unbind may run
 * only once; after it, the activity's bound fields are null.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class ReturnLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ReturnLogisticsActivity target;

  private View ivActivityActionbarLeftView;

  private View logisticsLyView;

  private View upLogisticsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ReturnLogisticsActivity_ViewBinding(ReturnLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnLogisticsActivity_ViewBinding(final ReturnLogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_logistics_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'mIvActivityActionbarLeft' and method 'clickView'");
    target.mIvActivityActionbarLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mIvActivityActionbarLeft'", ImageView.class);
    ivActivityActionbarLeftView = view;
    // DebouncingOnClickListener passes a tap to doClick and drops taps that arrive before it
    // re-enables itself on the main thread, so one quick double tap does not enter clickView
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logisticsLy, "field 'logisticsLy' and method 'clickView'");
    target.logisticsLy = Utils.castView(view, R.id.logisticsLy, "field 'logisticsLy'", LinearLayout.class);
    logisticsLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.logisticsTv = Utils.findRequiredViewAsType(source, R.id.logisticsTv, "field 'logisticsTv'", TextView.class);
    target.logisticsNum = Utils.findRequiredViewAsType(source, R.id.logisticsNum, "field 'logisticsNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upLogistics, "field 'upLogistics' and method 'clickView'");
    target.upLogistics = Utils.castView(view, R.id.upLogistics, "field 'upLogistics'", TextView.class);
    upLogisticsView = view;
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
    ReturnLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind call fails at the check above
    // instead of touching released views.
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
    target.mIvActivityActionbarLeft = null;
    target.logisticsLy = null;
    target.logisticsTv = null;
    target.logisticsNum = null;
    target.upLogistics = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    logisticsLyView.setOnClickListener(null);
    logisticsLyView = null;
    upLogisticsView.setOnClickListener(null);
    upLogisticsView = null;
  }
}
