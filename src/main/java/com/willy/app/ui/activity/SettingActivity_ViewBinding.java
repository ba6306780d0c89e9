/*
 * Binds SettingActivity's six view fields and forwards clicks from five views (back, user, about,
 * logout, cache) to its single clickView method, which tells them apart by view id. Each bound
 * view is required, so a layout missing any id throws during construction. unbind nulls the
 * activity's fields, detaches every listener and may succeed only once.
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

import com.willy.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these click-view fields is kept only so unbind can remove its listener.
   */
  private View ivActivityActionbarLeftView;

  private View llSettingUserView;

  private View llSettingAboutView;

  private View tvSettingLogoutView;

  private View llSettingCacheView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the decor view, so lookups cover the whole window content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts each view, so a wrong view type or a missing id
    // throws here with the field's description.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mCivUserIcon = Utils.findRequiredViewAsType(source, R.id.civ_setting_userIcon, "field 'mCivUserIcon'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_setting_userName, "field 'mTvUserName'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_setting_list, "field 'mRvList'", RecyclerView.class);
    target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
    target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", TextView.class);
    // All five click targets share target.clickView; the listener passes the clicked view so
    // clickView can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_user, "method 'clickView'");
    llSettingUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_about, "method 'clickView'");
    llSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'clickView'");
    tvSettingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_cache, "method 'clickView'");
    llSettingCacheView = view;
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
    SettingActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the target has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCivUserIcon = null;
    target.mTvUserName = null;
    target.mRvList = null;
    target.tvSettingVersion = null;
    target.tvSettingCache = null;

    // Removing the listeners ensures the views no longer call into the activity after unbinding.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    llSettingUserView.setOnClickListener(null);
    llSettingUserView = null;
    llSettingAboutView.setOnClickListener(null);
    llSettingAboutView = null;
    tvSettingLogoutView.setOnClickListener(null);
    tvSettingLogoutView = null;
    llSettingCacheView.setOnClickListener(null);
    llSettingCacheView = null;
  }
}
