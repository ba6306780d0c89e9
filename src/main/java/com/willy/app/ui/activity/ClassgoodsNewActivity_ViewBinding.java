/*
 * Binds ClassgoodsNewActivity's views with ButterKnife. The left action bar image, the pager and
 * the tab layout are required and stored in the activity's fields. The search box is optional and
 * gets a click listener only when the layout has it. Clicks on both views go to clickView. unbind
 * clears the fields and the listeners; a second call throws.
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

public class ClassgoodsNewActivity_ViewBinding implements Unbinder {
  private ClassgoodsNewActivity target;

  private View ivActivityActionbarLeftView;

  /**
   * Stays null when the layout has no search box; unbind checks for that.
   */
  private View etMaintabActionbarSearchView;

  @UiThread
  public ClassgoodsNewActivity_ViewBinding(ClassgoodsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassgoodsNewActivity_ViewBinding(final ClassgoodsNewActivity target, View source) {
    this.target = target;

    View view;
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
    // Uses plain findViewById instead of the required lookup because clickView is marked optional,
    // so an absent id causes no exception.
    view = source.findViewById(R.id.et_maintab_actionbar_search);
    if (view != null) {
      etMaintabActionbarSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickView(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassgoodsNewActivity target = this.target;
    // The nulled target marks the binding as released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.lv2Goods = null;
    target.classtablay = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    // Matches the optional lookup above; without this check, unbind would throw on layouts that
    // lack the search box.
    if (etMaintabActionbarSearchView != null) {
      etMaintabActionbarSearchView.setOnClickListener(null);
      etMaintabActionbarSearchView = null;
    }
  }
}
