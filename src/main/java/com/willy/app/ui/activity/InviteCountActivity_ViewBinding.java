/*
 * Binds the invite-count screen: the back button and three count views are required, and clicks on
 * all four go through debouncing listeners to the same target.clickView, which gets the clicked
 * view as its argument to tell them apart. A missing id throws while binding, so after
 * construction all four fields are non-null. unbind must be called exactly once; it clears the
 * activity reference, detaches each listener and drops the stored views so the binding holds
 * nothing from the screen.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public final class InviteCountActivity_ViewBinding implements Unbinder {
  private InviteCountActivity target;

  private View ivActivityActionbarLeft;

  /**
   * The three count views are kept only so unbind can detach their listeners; they are never
   * assigned into the activity.
   */
  private View firstCountView;

  private View secondCountView;

  private View thirdCountView;

  @UiThread
  public InviteCountActivity_ViewBinding(InviteCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCountActivity_ViewBinding(final InviteCountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_count_view, "method 'clickView'");
    firstCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_count_view, "method 'clickView'");
    secondCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_count_view, "method 'clickView'");
    thirdCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed without null checks, which relies on the constructor having stored all
    // four views.
    ivActivityActionbarLeft.setOnClickListener(null);
    ivActivityActionbarLeft = null;
    firstCountView.setOnClickListener(null);
    firstCountView = null;
    secondCountView.setOnClickListener(null);
    secondCountView = null;
    thirdCountView.setOnClickListener(null);
    thirdCountView = null;
  }
}
