/*
 * Connects ClearCacheActivity to its layout. The constructor looks up the title and cache labels
 * by id into the activity's fields and attaches debouncing click listeners to the back arrow and
 * the clear row, both calling clickView; unbind reverses all of this.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class ClearCacheActivity_ViewBinding implements Unbinder {
  private ClearCacheActivity target;

  private View llClearClearView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public ClearCacheActivity_ViewBinding(ClearCacheActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearCacheActivity_ViewBinding(final ClearCacheActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_clear, "method 'clickView'");
    llClearClearView = view;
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
    ClearCacheActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCache = null;

    // Listeners are removed so the views no longer reference the activity.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    llClearClearView.setOnClickListener(null);
    llClearClearView = null;
  }
}
