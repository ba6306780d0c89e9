/*
 * Binds the back arrow of Vip1Activity, when the layout has one, to clickView through a debounced
 * listener. The lookup is optional, so a layout without that id binds nothing and unbind skips it.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class Vip1Activity_ViewBinding implements Unbinder {
  private Vip1Activity target;

  private View actionbarLeftView;

  @UiThread
  public Vip1Activity_ViewBinding(Vip1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Vip1Activity_ViewBinding(final Vip1Activity target, View source) {
    this.target = target;

    View view;
    // A plain findViewById lookup: a missing view is allowed and leaves actionbarLeftView null.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      actionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // This null check mirrors the optional lookup in the constructor.
    if (actionbarLeftView != null) {
      actionbarLeftView.setOnClickListener(null);
      actionbarLeftView = null;
    }
  }
}
