/*
 * Binds two optional search-bar icons of VipFristActivity, the left one and the action one. Both
 * forward to the same clickView through debounced listeners, so clickView must tell them apart by
 * view id. A missing id is skipped when binding and again in unbind. unbind clears both listeners
 * once and throws IllegalStateException if called again.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class VipFristActivity_ViewBinding implements Unbinder {
  private VipFristActivity target;

  private View searchLeftView;

  private View searchActionView;

  @UiThread
  public VipFristActivity_ViewBinding(VipFristActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipFristActivity_ViewBinding(final VipFristActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_search_left);
    if (view != null) {
      searchLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // The view variable is reused here. searchActionView is set only when this second id exists,
    // whether or not the first one was found.
    view = source.findViewById(R.id.iv_activity_search_action);
    if (view != null) {
      searchActionView = view;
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

    // Each null check mirrors its optional lookup, so an icon missing from the layout is skipped
    // without error.
    if (searchLeftView != null) {
      searchLeftView.setOnClickListener(null);
      searchLeftView = null;
    }
    if (searchActionView != null) {
      searchActionView.setOnClickListener(null);
      searchActionView = null;
    }
  }
}
