/*
 * Sets four NewsActivity fields from the window and forwards the back arrow's debounced clicks to
 * clickView. unbind clears both and may run only once.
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
 * Binds NewsActivity's title, class strip and article list, and routes the back arrow to
 * clickView.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View mIvActivityActionbarLeftView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Uses the decor view, so the activity's layout must be set before binding, or each required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvClass = Utils.findRequiredViewAsType(source, R.id.rv_news_class, "field 'mRvClass'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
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
    NewsActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvClass = null;
    target.mSrlRefresh = null;
    target.mRvNews = null;

    // Removing the listener releases its captured reference to the activity.
    mIvActivityActionbarLeftView.setOnClickListener(null);
    mIvActivityActionbarLeftView = null;
  }
}
