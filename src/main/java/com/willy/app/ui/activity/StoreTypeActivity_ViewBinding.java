/*
 * Wires StoreTypeActivity's views into its fields and hooks up the back arrow, following
 * ButterKnife's Unbinder pattern. The constructor finds each required view under the given root
 * and casts it to the field's type. unbind later nulls the same fields and detaches the click
 * listener, so the two halves must change together whenever a view is added. unbind may run only
 * once for each binding.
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
 * Binds StoreTypeActivity's title, type list and store list, and routes the back arrow to clickView.
 */
public class StoreTypeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; it is set to null on the first unbind,
   * and that is how a second call is detected.
   */
  private StoreTypeActivity target;

  private View mIvActivityActionbarLeftView;

  @UiThread
  public StoreTypeActivity_ViewBinding(StoreTypeActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTypeActivity_ViewBinding(final StoreTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_store_type, "field 'mRvType'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_store_list, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvStores = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'mRvStores'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    // Kept only so that unbind can remove the listener from the same view it was set on.
    mIvActivityActionbarLeftView = view;
    // The debouncing listener lets a quick double tap reach clickView only once.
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
    StoreTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvType = null;
    target.mSrlRefresh = null;
    target.mRvStores = null;

    mIvActivityActionbarLeftView.setOnClickListener(null);
    mIvActivityActionbarLeftView = null;
  }
}
