/*
 * Connects SetResultActivity2's three TextView fields to views found under a source view, and
 * routes clicks on both the back icon and the finish button to clickView, which tells them apart
 * by view id. The one-argument constructor uses the activity window's decor view as the source.
 * Every lookup is required, so a missing id or a view of the wrong type throws during
 * construction.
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

public class SetResultActivity2_ViewBinding implements Unbinder {
  private SetResultActivity2 target;

  private View ivActivityActionbarLeftView;

  private View setfinishView;

  @UiThread
  public SetResultActivity2_ViewBinding(SetResultActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetResultActivity2_ViewBinding(final SetResultActivity2 target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.settitle, "field 'mTvTitle'", TextView.class);
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.firsttitle, "field 'firstTitle'", TextView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.secondtext, "field 'secondText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    // The debouncing listener ignores further clicks until the current one is dispatched, so a
    // double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setfinish, "method 'clickView'");
    setfinishView = view;
    // Both views share the same target method; clickView finishes the activity for either id.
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
    SetResultActivity2 target = this.target;
    // Calling unbind twice throws; otherwise the target is cleared first, then the fields, and
    // both click listeners are removed so the views no longer keep the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.firstTitle = null;
    target.secondText = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    setfinishView.setOnClickListener(null);
    setfinishView = null;
  }
}
