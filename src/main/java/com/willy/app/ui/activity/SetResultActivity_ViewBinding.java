/*
 * Binds the result screen's views into SetResultActivity's fields and forwards clicks on the
 * action bar's left image and the setfinish view to target.clickView. The constructor must run on
 * the UI thread after the activity's layout is in place, because every lookup is required. unbind
 * reverses the work and may succeed only once.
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

public class SetResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared and a second
   * unbind throws.
   */
  private SetResultActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View ivActivityActionbarLeftView;

  private View setfinishView;

  @UiThread
  public SetResultActivity_ViewBinding(SetResultActivity target) {
    // Uses the window's decor view as the root, so the required lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetResultActivity_ViewBinding(final SetResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.firsttitle, "field 'firstTitle'", TextView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.secondtext, "field 'secondText'", TextView.class);
    // findRequiredView throws with the given description if the id is absent, so a layout without
    // this view fails at bind time instead of on a click.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setfinish, "method 'clickView'");
    setfinishView = view;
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
    // Clear the field before nulling the views, so a repeated call fails fast instead of detaching
    // listeners twice.
    SetResultActivity target = this.target;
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
