/*
 * Binds the invite web screen: the constructor writes four required views straight into the
 * activity's package-private fields and routes clicks on the back button to target.clickView
 * through a debouncing listener. Every lookup is required, so a missing id or a view of the wrong
 * type throws while binding instead of leaving a null field. unbind clears those fields and the
 * listener, and it may be called only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.willy.app.R;

public class InvitationWebActivity_ViewBinding implements Unbinder {
  private InvitationWebActivity target;

  private View ivActivityActionbarLeft;

  @UiThread
  public InvitationWebActivity_ViewBinding(InvitationWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationWebActivity_ViewBinding(final InvitationWebActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the exception names when the id is missing or the view cannot
    // be cast to the requested class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeft = view;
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
    // The local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null.
    InvitationWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.newWeb = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;

    // No null check is needed here, because the constructor would already have thrown if this view
    // were missing.
    ivActivityActionbarLeft.setOnClickListener(null);
    ivActivityActionbarLeft = null;
  }
}
