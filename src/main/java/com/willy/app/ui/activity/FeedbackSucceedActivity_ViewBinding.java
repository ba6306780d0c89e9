/*
 * Attaches FeedbackSucceedActivity's back icon and back text to its clickView method through
 * debouncing click listeners. Both are found as required views in the given source, or in the
 * window's decor view when none is passed. No fields are injected; the two views are kept only so
 * unbind can detach their listeners. unbind may run once and throws IllegalStateException after
 * that.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public final class FeedbackSucceedActivity_ViewBinding implements Unbinder {
  private FeedbackSucceedActivity target;

  private View ivActivityActionbarLeftView;

  private View tvBackView;

  @UiThread
  public FeedbackSucceedActivity_ViewBinding(FeedbackSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSucceedActivity_ViewBinding(final FeedbackSucceedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickView'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above.
    this.target = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
