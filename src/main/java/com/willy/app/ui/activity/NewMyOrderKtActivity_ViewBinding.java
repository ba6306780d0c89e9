/*
 * Routes clicks from three optional views to the activity's clickView without storing any view in
 * the activity. Each id is looked up with findViewById and skipped when absent, so the layout may
 * omit any of them. unbind detaches only the listeners that were set and throws on a second call.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class NewMyOrderKtActivity_ViewBinding implements Unbinder {
  private NewMyOrderKtActivity target;

  /**
   * Stays null when the id is not in the layout; unbind checks for that.
   */
  private View actionbarLeftView;

  private View tvActionbarLeftView;

  private View tvActionbarRightView;

  @UiThread
  public NewMyOrderKtActivity_ViewBinding(NewMyOrderKtActivity target) {
    // Looks up ids under the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyOrderKtActivity_ViewBinding(final NewMyOrderKtActivity target, View source) {
    this.target = target;

    View view;
    // findViewById returns null instead of throwing, so a missing view just gets no listener.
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
    view = source.findViewById(R.id.mTvActionbarLeft);
    if (view != null) {
      tvActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.mTvActionbarRight);
    if (view != null) {
      tvActionbarRightView = view;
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
    NewMyOrderKtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null check mirrors the optional lookup; an unbound view is skipped.
    if (actionbarLeftView != null) {
      actionbarLeftView.setOnClickListener(null);
      actionbarLeftView = null;
    }
    if (tvActionbarLeftView != null) {
      tvActionbarLeftView.setOnClickListener(null);
      tvActionbarLeftView = null;
    }
    if (tvActionbarRightView != null) {
      tvActionbarRightView.setOnClickListener(null);
      tvActionbarRightView = null;
    }
  }
}
