/*
 * Connects a CommunityReportActivity to its layout. It finds the title text, the report
 * RecyclerView and the gray overlay view, stores them in the activity, and routes taps on the
 * action bar's left image to clickView. The left image is bound only for its click, so no activity
 * field receives it; this object keeps it just so unbind can remove the listener. Each lookup
 * fails with an exception naming the field if its id is absent, and unbind throws if called a
 * second time.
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

public class CommunityReportActivity_ViewBinding implements Unbinder {
  private CommunityReportActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public CommunityReportActivity_ViewBinding(CommunityReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityReportActivity_ViewBinding(CommunityReportActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mRcyCommunityReport = Utils.findRequiredViewAsType(source, R.id.rcy_community_report, "field 'mRcyCommunityReport'", RecyclerView.class);
    // Bound as a plain View, so any view type carrying this id is accepted.
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
    View view;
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
    CommunityReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyCommunityReport = null;
    target.gray_layout = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
