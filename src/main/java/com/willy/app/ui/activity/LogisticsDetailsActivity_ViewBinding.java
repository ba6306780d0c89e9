/*
 * Binds LogisticsDetailsActivity's title, icon, carrier name, hotline, waybill and trace-list
 * views from a root view. It sends clicks on the hotline and the back icon to the activity's one
 * clickView method. The constructor resolves each required view by id and type and keeps the
 * clickable ones. unbind nulls the activity fields, detaches both listeners and drops its own
 * references; calling it twice throws IllegalStateException.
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

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {

  private LogisticsDetailsActivity target;

  /**
   * Both View fields exist only so unbind can remove the listeners it installed.
   */
  private View mServiceHotlineView;

  private View mIvActionbarLeftView;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity.
   */
  @UiThread
  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailsActivity_ViewBinding(final LogisticsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // only labels the member in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_center, "field 'mTvTitle'", TextView.class);
    target.iconUrl = Utils.findRequiredViewAsType(source, R.id.iconUrl, "field 'iconUrl'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    // The hotline is both a field and a click target, so it is found once, cast for the field and
    // kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.serviceHotline, "field 'serviceHotline' and method 'clickView'");
    target.serviceHotline = Utils.castView(view, R.id.serviceHotline, "field 'serviceHotline'", TextView.class);
    mServiceHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.logisticCode = Utils.findRequiredViewAsType(source, R.id.logisticCode, "field 'logisticCode'", TextView.class);
    target.tracesList = Utils.findRequiredViewAsType(source, R.id.tracesList, "field 'tracesList'", RecyclerView.class);
    // The back icon has no field on the activity; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvActionbarLeftView = view;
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
    LogisticsDetailsActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.iconUrl = null;
    target.companyName = null;
    target.serviceHotline = null;
    target.logisticCode = null;
    target.tracesList = null;

    // Removes each listener before dropping the reference, so the views no longer hold the
    // activity through them.
    mServiceHotlineView.setOnClickListener(null);
    mServiceHotlineView = null;
    mIvActionbarLeftView.setOnClickListener(null);
    mIvActionbarLeftView = null;
  }
}
