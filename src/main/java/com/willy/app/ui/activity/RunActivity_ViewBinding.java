/*
 * Binds RunActivity's title text view and routes back-arrow clicks, debounced, to clickView. The
 * lookup root is the window decor view unless another view is passed. Both lookups are required,
 * so binding throws if the layout lacks either id. unbind clears the title field and the listener,
 * and throws IllegalStateException on a second call.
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

public class RunActivity_ViewBinding implements Unbinder {
  private RunActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public RunActivity_ViewBinding(RunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunActivity_ViewBinding(final RunActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Only the listener needs this view, so the reference is kept in the binding rather than in
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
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
    RunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // No null check is needed, because the required lookup guarantees this view was set.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
