/*
 * Wires a CommonWebActivity to its layout. The constructor finds these views and stores each one
 * in an activity field: the title text, the web container, the two action bar images, the Lottie
 * animation view and its wrapper, and the title row. It also routes taps on both action bar images
 * to the activity's clickView. The two clickable views are also kept in this object so that unbind
 * can detach their listeners. Binding must happen after the activity's content is in place,
 * because each lookup fails when its id is missing, and unbind may run only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.willy.app.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private CommonWebActivity target;

  private View ivActivityActionbarLeftView;

  private View ivActivityActionbarRightView;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so
    // that a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'mImageView' and method 'clickView'");
    target.mImageView = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mImageView'", ImageView.class);
    ivActivityActionbarLeftView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a fast double
    // tap does not call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'ivRight' and method 'clickView'");
    target.ivRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'ivRight'", ImageView.class);
    ivActivityActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.titleLy, "field 'titleLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // The field is nulled right after this check, so any later unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.newWeb = null;
    target.mImageView = null;
    target.ivRight = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;
    target.titleLy = null;

    // Removing the listeners breaks the link from these views back to the activity that the
    // anonymous listener classes hold.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    ivActivityActionbarRightView.setOnClickListener(null);
    ivActivityActionbarRightView = null;
  }
}
