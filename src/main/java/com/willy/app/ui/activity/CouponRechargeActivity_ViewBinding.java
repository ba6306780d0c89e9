/*
 * Wires a CouponRechargeActivity to its layout: four TextView fields are looked up by id under a
 * root view, and two views get click listeners that call target.clickView. Every lookup is
 * required, so a missing id or a view of the wrong type throws while the constructor runs. unbind
 * reverses this by clearing the fields and listeners and can run once only; a second call throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class CouponRechargeActivity_ViewBinding implements Unbinder {
  private CouponRechargeActivity target;

  /**
   * Kept so unbind can detach the listener later, because the activity field for this view is not
   * bound.
   */
  private View ivActivityActionbarLeftView;

  private View tvCouponrechargeRechargeView;

  @UiThread
  public CouponRechargeActivity_ViewBinding(CouponRechargeActivity target) {
    // The window's decor view is the root, so every view in the activity's content can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponRechargeActivity_ViewBinding(final CouponRechargeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string is only the description used in the exception message when the id is
    // absent or not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvCardId = Utils.findRequiredViewAsType(source, R.id.tv_couponrecharge_cardId, "field 'mTvCardId'", TextView.class);
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_couponrecharge_password, "field 'mTvPassword'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_couponrecharge_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    // Both listeners call the same clickView, so that method must tell the back arrow from the
    // recharge button by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_couponrecharge_recharge, "method 'clickView'");
    tvCouponrechargeRechargeView = view;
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
    CouponRechargeActivity target = this.target;
    // Copying target to a local and then nulling the field makes unbind single-use, and a second
    // call fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCardId = null;
    target.mTvPassword = null;
    target.mTvNumber = null;

    // Removing the listener drops its hidden reference to the activity, so the views can no longer
    // reach it.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    tvCouponrechargeRechargeView.setOnClickListener(null);
    tvCouponrechargeRechargeView = null;
  }
}
