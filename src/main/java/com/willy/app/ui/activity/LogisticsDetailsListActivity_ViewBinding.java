/*
 * Connects LogisticsDetailsListActivity to its layout: the constructor looks up three required
 * views into the activity's fields and routes clicks on the back icon to clickView. unbind
 * reverses both steps and may run only once, because a second call finds target null and throws.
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

public class LogisticsDetailsListActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsListActivity target;

  /**
   * Kept so unbind can detach the click listener from it.
   */
  private View leftView;

  @UiThread
  public LogisticsDetailsListActivity_ViewBinding(LogisticsDetailsListActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailsListActivity_ViewBinding(final LogisticsDetailsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.splitQuantity = Utils.findRequiredViewAsType(source, R.id.splitQuantity, "field 'splitQuantity'", TextView.class);
    target.splitList = Utils.findRequiredViewAsType(source, R.id.splitList, "field 'splitList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    leftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches clickView once.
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
    LogisticsDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.splitQuantity = null;
    target.splitList = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
