/*
 * Connects TabLeagueStoreFragment's annotated fields to views in its inflated layout, and sends
 * clicks on the left action-bar icon and the more icon to clickView. The constructor looks up each
 * required view by id and type and fails if one is missing. It keeps the two clickable views so
 * their listeners can later be removed. unbind clears the fragment's fields and those listeners
 * and may run only once; a second call throws.
 */
package com.willy.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;

public class TabLeagueStoreFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what rejects a repeated call.
   */
  private TabLeagueStoreFragment target;

  private View mTvLeftView;

  private View mIvMoreView;

  @UiThread
  public TabLeagueStoreFragment_ViewBinding(final TabLeagueStoreFragment target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'mTvLeft' and method 'clickView'");
    target.mTvLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mTvLeft'", ImageView.class);
    mTvLeftView = view;
    // Debounced so a rapid double tap delivers only one clickView call; the fragment's clickView
    // ignores this icon's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.lv2Goods = Utils.findRequiredViewAsType(source, R.id.lv2goods, "field 'lv2Goods'", ViewPager.class);
    target.classtablay = Utils.findRequiredViewAsType(source, R.id.classtablay, "field 'classtablay'", SlidingTabLayout.class);
    target.etMaintabActionbarSearch = Utils.findRequiredViewAsType(source, R.id.et_maintab_actionbar_search, "field 'etMaintabActionbarSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'clickView'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    mIvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabLeagueStoreFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvLeft = null;
    target.lv2Goods = null;
    target.classtablay = null;
    target.etMaintabActionbarSearch = null;
    target.iv_more = null;
    target.mLlSearch = null;

    // Removing the listeners drops the views' path to the fragment, which each anonymous listener
    // holds.
    mTvLeftView.setOnClickListener(null);
    mTvLeftView = null;
    mIvMoreView.setOnClickListener(null);
    mIvMoreView = null;
  }
}
