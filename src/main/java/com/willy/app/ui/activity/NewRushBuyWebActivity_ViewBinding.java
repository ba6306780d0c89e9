/*
 * ButterKnife binder for NewRushBuyWebActivity. It assigns four views to the activity's fields and
 * sends back-button clicks to clickView. unbind nulls those fields, detaches the listener and
 * throws if it is called again.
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

public class NewRushBuyWebActivity_ViewBinding implements Unbinder {
  private NewRushBuyWebActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View ivActivityActionbarLeftView;

  @UiThread
  public NewRushBuyWebActivity_ViewBinding(NewRushBuyWebActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRushBuyWebActivity_ViewBinding(final NewRushBuyWebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all four views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    // The debouncing listener ignores rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRushBuyWebActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.newWeb = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;

    // Removing the listener releases the listener's reference to the activity.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
