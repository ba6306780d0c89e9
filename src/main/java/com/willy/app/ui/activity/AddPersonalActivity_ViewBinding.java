/*
 * Attaches click handling for four views of AddPersonalActivity by id, each through a
 * DebouncingOnClickListener that forwards the tapped view to the activity's clickView. No activity
 * fields are filled in; the binding only keeps each view so unbind can remove its listener, and a
 * second unbind throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public final class AddPersonalActivity_ViewBinding implements Unbinder {
  private AddPersonalActivity target;

  private View ivActivityActionbarLeftView;

  private View rlAddpersonalImageView;

  private View ivAddpersonalImageView;

  private View tvAddpersonalSubmitView;

  @UiThread
  public AddPersonalActivity_ViewBinding(AddPersonalActivity target) {
    // Looks the ids up in the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonalActivity_ViewBinding(final AddPersonalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, so all four views must exist in the
    // layout.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addpersonal_image, "method 'clickView'");
    rlAddpersonalImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addpersonal_image, "method 'clickView'");
    ivAddpersonalImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addpersonal_submit, "method 'clickView'");
    tvAddpersonalSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target marks the binding as cleared; that is the only state a repeat call checks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Dropping each listener removes its reference to the activity held through the anonymous
    // class.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    rlAddpersonalImageView.setOnClickListener(null);
    rlAddpersonalImageView = null;
    ivAddpersonalImageView.setOnClickListener(null);
    ivAddpersonalImageView = null;
    tvAddpersonalSubmitView.setOnClickListener(null);
    tvAddpersonalSubmitView = null;
  }
}
