/*
 * Connects the activity's annotated fields and its clickView handler to the views in its layout.
 * The constructor looks up six required views by ID and gives four clickable ones debounced
 * listeners that all forward to clickView. unbind undoes this by nulling the fields and listeners,
 * and it can run only once per binding.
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

import com.willy.app.R;

public class RechargeCouponActivity_ViewBinding implements Unbinder {
  private RechargeCouponActivity target;

  private View ivActivityActionbarLeftView;

  private View llRechargeAlipayView;

  private View llRechargeWechatView;

  private View tvRechargeRechargeView;

  @UiThread
  public RechargeCouponActivity_ViewBinding(RechargeCouponActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCouponActivity_ViewBinding(final RechargeCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title2, "field 'mTvTitle'", TextView.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_recharge_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_recharge_wechat, "field 'mIvWechat'", ImageView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderAccoumt = Utils.findRequiredViewAsType(source, R.id.orderAccoumt, "field 'orderAccoumt'", TextView.class);
    target.showMoney = Utils.findRequiredViewAsType(source, R.id.showMoney, "field 'showMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another, so a rapid
    // double tap on pay sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_alipay, "method 'clickView'");
    llRechargeAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_wechat, "method 'clickView'");
    llRechargeWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_recharge, "method 'clickView'");
    tvRechargeRechargeView = view;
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
    RechargeCouponActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mIvAlipay = null;
    target.mIvWechat = null;
    target.orderNum = null;
    target.orderAccoumt = null;
    target.showMoney = null;

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    llRechargeAlipayView.setOnClickListener(null);
    llRechargeAlipayView = null;
    llRechargeWechatView.setOnClickListener(null);
    llRechargeWechatView = null;
    tvRechargeRechargeView.setOnClickListener(null);
    tvRechargeRechargeView = null;
  }
}
