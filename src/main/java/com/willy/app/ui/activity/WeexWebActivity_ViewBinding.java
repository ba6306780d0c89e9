/*
 * Binds WeexWebActivity's title, web container, loading animation and animation container, and
 * routes clicks on the left action-bar icon to clickView. The one-argument constructor searches
 * the window's decor view, so the activity's content must be set first. unbind nulls each field
 * and removes the click listener; because it clears target first, a second call throws
 * IllegalStateException.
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

public class WeexWebActivity_ViewBinding implements Unbinder {
  private WeexWebActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public WeexWebActivity_ViewBinding(WeexWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeexWebActivity_ViewBinding(final WeexWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    target.lottie_likeanim= Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly= Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    // DebouncingOnClickListener drops clicks that repeat too quickly, so a double tap calls
    // clickView only once.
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
    WeexWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.newWeb = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
