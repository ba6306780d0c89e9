/*
 * Connects SpecialDetailActivity's fields to views found under a root view, and sends back-arrow
 * taps to the activity's clickView. unbind reverses this. It clears the fields and the listener so
 * the views no longer point at the activity, and it may run only once per binding.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

/**
 * Binds SpecialDetailActivity's title, picture, description and goods grid, and routes the back
 * arrow to clickView.
 */
public class SpecialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SpecialDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener afterwards.
   */
  private View mIvActivityActionbarLeftView;

  @UiThread
  public SpecialDetailActivity_ViewBinding(SpecialDetailActivity target) {
    // The window's decor view is the root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialDetailActivity_ViewBinding(final SpecialDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type fails here at bind time, with the quoted field
    // name in the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_special_image, "field 'mIvImage'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_special_desc, "field 'mTvDesc'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_goods_list, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvActivityActionbarLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the back arrow calls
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
    SpecialDetailActivity target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvImage = null;
    target.mTvDesc = null;
    target.mSrlRefresh = null;
    target.mRvList = null;

    // The listener is detached so the view no longer holds the activity through the anonymous
    // class.
    mIvActivityActionbarLeftView.setOnClickListener(null);
    mIvActivityActionbarLeftView = null;
  }
}
