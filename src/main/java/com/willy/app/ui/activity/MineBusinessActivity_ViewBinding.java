/*
 * Connects MineBusinessActivity's annotated fields to views looked up by id, and routes clicks on
 * the right action-bar text, the add button and the back icon to clickView. A required view that
 * is missing makes the lookup throw, with the quoted description in the message. unbind reverses
 * every assignment and listener, and a second call to it throws.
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

public class MineBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind uses the null to detect a repeated call.
   */
  private MineBusinessActivity target;

  /**
   * The three clickable views are kept so unbind can detach the listeners that reference the
   * target.
   */
  private View tvActivityActionbarRightView;

  private View tvMinebusinessAddView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public MineBusinessActivity_ViewBinding(MineBusinessActivity target) {
    // With no root given, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBusinessActivity_ViewBinding(final MineBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the mTvRight field and its click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    tvActivityActionbarRightView = view;
    // The debouncing listener drops rapid repeat clicks before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minebusiness_add, "field 'mTvAdd' and method 'clickView'");
    target.mTvAdd = Utils.castView(view, R.id.tv_minebusiness_add, "field 'mTvAdd'", TextView.class);
    tvMinebusinessAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_minebusiness_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_minebusiness_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // The back icon only gets a click handler and has no field, so nothing on the target is
    // assigned for it.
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
    // The field is nulled before the cleanup, so any later call hits the null check and throws.
    MineBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvAdd = null;
    target.mRvList = null;
    target.mSrlRefresh = null;

    // Removing the listeners drops their hold on the activity along with the cleared fields.
    tvActivityActionbarRightView.setOnClickListener(null);
    tvActivityActionbarRightView = null;
    tvMinebusinessAddView.setOnClickListener(null);
    tvMinebusinessAddView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
