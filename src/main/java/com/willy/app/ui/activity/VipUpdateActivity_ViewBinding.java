/*
 * Attaches a debounced click listener from the back arrow to VipUpdateActivity.clickView and
 * detaches it on unbind. The lookup is optional, so a layout without the id binds nothing and
 * unbind skips it.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class VipUpdateActivity_ViewBinding implements Unbinder {
  private VipUpdateActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public VipUpdateActivity_ViewBinding(VipUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipUpdateActivity_ViewBinding(final VipUpdateActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickView(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    VipUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of running
    // twice.
    this.target = null;

    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
  }
}
