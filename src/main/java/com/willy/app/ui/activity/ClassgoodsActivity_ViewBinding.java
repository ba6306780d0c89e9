/*
 * Binds ClassgoodsActivity's views with ButterKnife. The action bar's left image becomes mTvLeft
 * and sends its clicks to clickView. The pager and the tab layout fill lv2Goods and classtablay.
 * unbind clears those fields and the listener, and it may run only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;

public class ClassgoodsActivity_ViewBinding implements Unbinder {
  private ClassgoodsActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public ClassgoodsActivity_ViewBinding(ClassgoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassgoodsActivity_ViewBinding(final ClassgoodsActivity target, View source) {
    this.target = target;

    View view;

    // This lookup is required even though the click is marked optional in the activity, because
    // the mTvLeft field needs the view; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'mTvLeft'");
    target.mTvLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mTvLeft'", ImageView.class);
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.lv2Goods = Utils.findRequiredViewAsType(source, R.id.lv2goods, "field 'lv2Goods'", ViewPager.class);
    target.classtablay = Utils.findRequiredViewAsType(source, R.id.classtablay, "field 'classtablay'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassgoodsActivity target = this.target;
    // A second call throws; the nulled target marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.lv2Goods = null;
    target.classtablay = null;

    // Detaching the listener stops the view from calling back into a finished activity.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
