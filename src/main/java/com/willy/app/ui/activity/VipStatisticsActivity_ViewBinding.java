/*
 * Binds VipStatisticsActivity to its layout. The constructor finds the pager and tab bar, finds
 * and casts the report text and the search row, and routes clicks on those two and on the back
 * icon to clickView. Each listener is a DebouncingOnClickListener, which ignores a click that
 * follows too closely on the previous one. unbind undoes this: it nulls the activity's bound
 * fields and removes all three listeners.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;

public class VipStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means unbind has already run.
   */
  private VipStatisticsActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View communityReportView;

  private View llStatisticsSeachView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public VipStatisticsActivity_ViewBinding(VipStatisticsActivity target) {
    // Looks views up under the activity window's decor view, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipStatisticsActivity_ViewBinding(final VipStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.classtablay = Utils.findRequiredViewAsType(source, R.id.classtablay, "field 'classtablay'", SlidingTabLayout.class);
    // A required lookup throws if the id is missing from the layout, and the description string
    // names the field and method in that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.community_report, "field 'mCommunityReport' and method 'clickView'");
    target.mCommunityReport = Utils.castView(view, R.id.community_report, "field 'mCommunityReport'", TextView.class);
    communityReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statistics_seach, "field 'mLlStatisticsSeach' and method 'clickView'");
    target.mLlStatisticsSeach = Utils.castView(view, R.id.ll_statistics_seach, "field 'mLlStatisticsSeach'", LinearLayout.class);
    llStatisticsSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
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
    VipStatisticsActivity target = this.target;
    // Calling unbind a second time throws instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.classtablay = null;
    target.mCommunityReport = null;
    target.mLlStatisticsSeach = null;

    communityReportView.setOnClickListener(null);
    communityReportView = null;
    llStatisticsSeachView.setOnClickListener(null);
    llStatisticsSeachView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
