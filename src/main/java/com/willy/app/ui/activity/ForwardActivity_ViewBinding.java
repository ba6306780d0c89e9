/*
 * Routes clicks on six views of a ForwardActivity to its clickView method, and treats each view as
 * optional. The constructor looks up each view by id and attaches a debouncing listener only when
 * the view exists. unbind removes whichever listeners were attached. No view is stored into the
 * activity, so this binding only forwards clicks. The one-argument constructor searches from the
 * window's decor view, and a second unbind call throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class ForwardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. The check at the start of unbind relies on this.
   */
  private ForwardActivity target;

  /**
   * Each of these fields stays null when its view is absent from the layout, and unbind then skips
   * it.
   */
  private View actionbarLeftView;

  private View actionbarRightView;

  private View forwardAllView;

  private View wechatLayoutView;

  private View alipayLayoutView;

  private View forwardView;

  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    // findViewById returns null for a missing view instead of failing, so a layout that lacks this
    // view still binds.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      actionbarLeftView = view;
      // The debouncing listener ignores a click that follows another too closely, so a quick
      // double tap does not call clickView twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_activity_actionbar_right);
    if (view != null) {
      actionbarRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_forward_all);
    if (view != null) {
      forwardAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_forward_wechat);
    if (view != null) {
      wechatLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_forward_alipay);
    if (view != null) {
      alipayLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_forward_forward);
    if (view != null) {
      forwardView = view;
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
    // target is cleared before the views, so a repeated call throws at the check above.
    target = null;

    // Each view is null-checked because the constructor may have skipped it when it was missing.
    if (actionbarLeftView != null) {
      actionbarLeftView.setOnClickListener(null);
      actionbarLeftView = null;
    }
    if (actionbarRightView != null) {
      actionbarRightView.setOnClickListener(null);
      actionbarRightView = null;
    }
    if (forwardAllView != null) {
      forwardAllView.setOnClickListener(null);
      forwardAllView = null;
    }
    if (wechatLayoutView != null) {
      wechatLayoutView.setOnClickListener(null);
      wechatLayoutView = null;
    }
    if (alipayLayoutView != null) {
      alipayLayoutView.setOnClickListener(null);
      alipayLayoutView = null;
    }
    if (forwardView != null) {
      forwardView.setOnClickListener(null);
      forwardView = null;
    }
  }
}
