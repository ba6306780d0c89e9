/*
 * Binds RiderManagementActivity's title, buttons, list and refresh layout from its layout. Clicks
 * on the title-bar right button, the bottom add/delete button and the back arrow are forwarded,
 * debounced, to clickView. Every lookup is required, so a missing id makes binding throw, with the
 * field or method named in the message. unbind nulls the five fields and detaches the three
 * listeners, and a second call throws IllegalStateException.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class RiderManagementActivity_ViewBinding implements Unbinder {
  private RiderManagementActivity target;

  private View mIvRightView;

  private View textviewAddriderView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public RiderManagementActivity_ViewBinding(RiderManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiderManagementActivity_ViewBinding(final RiderManagementActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click listener. Its description names both uses, so
    // an error message covers each.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'clickView'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", TextView.class);
    mIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_addrider, "field 'textviewAddrider' and method 'clickView'");
    target.textviewAddrider = Utils.castView(view, R.id.textview_addrider, "field 'textviewAddrider'", TextView.class);
    textviewAddriderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.riderList = Utils.findRequiredViewAsType(source, R.id.rider_list, "field 'riderList'", RecyclerView.class);
    target.referee = Utils.findRequiredViewAsType(source, R.id.referee, "field 'referee'", SmartRefreshLayout.class);
    // The back arrow has no activity field; it is kept here only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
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
    RiderManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.textviewAddrider = null;
    target.riderList = null;
    target.referee = null;

    // No null checks are needed, because the required lookups guarantee these views were set in
    // the constructor.
    mIvRightView.setOnClickListener(null);
    mIvRightView = null;
    textviewAddriderView.setOnClickListener(null);
    textviewAddriderView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
