/*
 * Binds a ChatWebActivity's views with ButterKnife. The constructor looks up each view under the
 * given root and stores typed references in the activity's fields. Clicks on the two kefu rows and
 * on the action bar's left button are routed to the activity's clickView. Those three clicked
 * views are also kept here, so unbind can detach their listeners after clearing the activity's
 * fields. unbind must run only once, after the views are no longer used; a second call throws.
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

public class ChatWebActivity_ViewBinding implements Unbinder {
  private ChatWebActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own field is cleared
   * separately.
   */
  private View llKefuInlineView;

  private View llKefuPhoneView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public ChatWebActivity_ViewBinding(ChatWebActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatWebActivity_ViewBinding(final ChatWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.et_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    // A required view that also takes clicks: it is found once, cast for the field, then given a
    // listener. A missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.ll_kefu_inline, "field 'll_kefu_inline' and method 'clickView'");
    target.ll_kefu_inline = Utils.castView(view, R.id.ll_kefu_inline, "field 'll_kefu_inline'", LinearLayout.class);
    llKefuInlineView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu_phone, "field 'll_kefu_phone' and method 'clickView'");
    target.ll_kefu_phone = Utils.castView(view, R.id.ll_kefu_phone, "field 'll_kefu_phone'", LinearLayout.class);
    llKefuPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    // Only the click is bound for this view; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatWebActivity target = this.target;
    // The target doubles as the bound flag, so a repeated call fails instead of acting on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.newWeb = null;
    target.ll_kefu_inline = null;
    target.ll_kefu_phone = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so these views can
    // no longer call into it.
    llKefuInlineView.setOnClickListener(null);
    llKefuInlineView = null;
    llKefuPhoneView.setOnClickListener(null);
    llKefuPhoneView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
