/*
 * Binds VipStatistics2Activity to its layout. The constructor looks up the title, pager and tab
 * bar as required views and sends back-icon clicks to clickView through a debouncing listener.
 * unbind later clears those fields and removes the listener. The one-argument constructor searches
 * the activity window's decor view, so the layout must already be set when it runs.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;

public class VipStatistics2Activity_ViewBinding implements Unbinder {
  private VipStatistics2Activity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public VipStatistics2Activity_ViewBinding(VipStatistics2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipStatistics2Activity_ViewBinding(final VipStatistics2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the description string
    // names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.classtablay = Utils.findRequiredViewAsType(source, R.id.classtablay, "field 'classtablay'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one.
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
    VipStatistics2Activity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.pager = null;
    target.classtablay = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
