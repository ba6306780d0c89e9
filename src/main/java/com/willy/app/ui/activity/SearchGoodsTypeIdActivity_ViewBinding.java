/*
 * Assigns SearchGoodsTypeIdActivity's title, refresh layout and list from the given root, each of
 * which must exist. It routes the back arrow to clickView through a debounced listener. unbind
 * clears those fields and detaches the listener, and it throws if called twice.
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

/**
 * Binds SearchGoodsTypeIdActivity's title and goods grid, and routes the back arrow to clickView.
 */
public class SearchGoodsTypeIdActivity_ViewBinding implements Unbinder {
  private SearchGoodsTypeIdActivity target;

  private View mIvActivityActionbarLeftView;

  @UiThread
  public SearchGoodsTypeIdActivity_ViewBinding(SearchGoodsTypeIdActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsTypeIdActivity_ViewBinding(final SearchGoodsTypeIdActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_goods_list, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    // Kept so unbind can remove the listener set on it below.
    mIvActivityActionbarLeftView = view;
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
    SearchGoodsTypeIdActivity target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSrlRefresh = null;
    target.mRvList = null;

    // The listener captures target, so it is removed to drop that reference.
    mIvActivityActionbarLeftView.setOnClickListener(null);
    mIvActivityActionbarLeftView = null;
  }
}
