/*
 * Assigns ShareStatisticActivity's view fields from views found by id under a root view, and sends
 * back-arrow clicks to clickView. unbind undoes this exactly once.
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

public class ShareStatisticActivity_ViewBinding implements Unbinder {
  private ShareStatisticActivity target;

  private View mIvActionbarLeftView;

  @UiThread
  public ShareStatisticActivity_ViewBinding(ShareStatisticActivity target) {
    // The root is the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareStatisticActivity_ViewBinding(final ShareStatisticActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvCount'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_share_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvActionbarLeftView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to clickView.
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
    ShareStatisticActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCount = null;
    target.mRvList = null;
    target.mSrlRefresh = null;

    // Removing the listener stops the click handler from keeping a reference to the released
    // activity.
    mIvActionbarLeftView.setOnClickListener(null);
    mIvActionbarLeftView = null;
  }
}
