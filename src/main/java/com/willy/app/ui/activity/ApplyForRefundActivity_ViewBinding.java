/*
 * Binds the title, goods list, type label and next button of ApplyForRefundActivity's layout into
 * its fields, and sends clicks on the next button and the action-bar back image to clickView.
 * unbind clears those fields and both listeners, and it throws if called a second time.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class ApplyForRefundActivity_ViewBinding implements Unbinder {
  private ApplyForRefundActivity target;

  /**
   * Kept so unbind can detach the listener after the target's field is nulled.
   */
  private View tvNextView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target) {
    // Resolves ids from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForRefundActivity_ViewBinding(final ApplyForRefundActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.applyList = Utils.findRequiredViewAsType(source, R.id.applyList, "field 'applyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'clickView'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    // Only a click listener is attached here; the target has no field for this view, so the stored
    // reference is the only one.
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
    ApplyForRefundActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.applyList = null;
    target.tvNext = null;
    target.typeText = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
