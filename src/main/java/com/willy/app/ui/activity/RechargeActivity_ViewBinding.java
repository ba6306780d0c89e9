/*
 * Binds RechargeActivity's views and click handlers for ButterKnife. The constructor looks up each
 * required view by id in the window's decor view or a given root and stores it in the activity's
 * fields. It then wires four views to clickView through debouncing listeners. The clickable views
 * are kept so unbind can detach their listeners and null every bound field; a second unbind
 * throws.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private RechargeActivity target;

  private View ivActivityActionbarLeftView;

  private View llRechargeAlipayView;

  private View llRechargeWechatView;

  private View tvRechargeRechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The one-argument form binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title2, "field 'mTvTitle'", TextView.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_recharge_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_recharge_wechat, "field 'mIvWechat'", ImageView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderAccoumt = Utils.findRequiredViewAsType(source, R.id.orderAccoumt, "field 'orderAccoumt'", TextView.class);
    target.showMoney = Utils.findRequiredViewAsType(source, R.id.showMoney, "field 'showMoney'", LinearLayout.class);
    // Each clickable view is kept in its own field so unbind can remove its listener.
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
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
    RechargeActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvAlipay = null;
    target.mIvWechat = null;
    target.orderNum = null;
    target.orderAccoumt = null;
    target.showMoney = null;

    // Removing the listeners leaves the views with no reference back to the activity after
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
