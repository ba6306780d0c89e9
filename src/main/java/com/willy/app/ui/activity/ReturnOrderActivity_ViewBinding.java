/*
 * Wires ReturnOrderActivity to its layout with ButterKnife. Five views are stored in the
 * activity's fields. Taps on the description icon, the back icon and the upData button all go to
 * clickView, which tells them apart by view id. The back icon and upData get only a listener and
 * no field, so they are kept here just for unbind to detach. unbind may run once; a second call
 * throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class ReturnOrderActivity_ViewBinding implements Unbinder {
  private ReturnOrderActivity target;

  private View ivDescView;

  private View ivActivityActionbarLeftView;

  private View upDataView;

  @UiThread
  public ReturnOrderActivity_ViewBinding(ReturnOrderActivity target) {
    // Searches from the window's decor view, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrderActivity_ViewBinding(final ReturnOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvTitle'", TextView.class);
    target.mRvShopIcon = Utils.findRequiredViewAsType(source, R.id.rv_addbusiness_shopIcon, "field 'mRvShopIcon'", RecyclerView.class);
    target.tvApplyReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_return_money, "field 'tvApplyReturnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_desc, "field 'ivDesc' and method 'clickView'");
    target.ivDesc = Utils.castView(view, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
    ivDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.applyReturnRemark = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark, "field 'applyReturnRemark'", EditText.class);
    // Found only to attach the listener; the description names the method alone because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upData, "method 'clickView'");
    upDataView = view;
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
    ReturnOrderActivity target = this.target;
    // A second call lands here because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvShopIcon = null;
    target.tvApplyReturnMoney = null;
    target.ivDesc = null;
    target.applyReturnRemark = null;

    // Each listener reaches the activity through its captured target, so clearing it lets the
    // activity be released once unbound.
    ivDescView.setOnClickListener(null);
    ivDescView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    upDataView.setOnClickListener(null);
    upDataView = null;
  }
}
