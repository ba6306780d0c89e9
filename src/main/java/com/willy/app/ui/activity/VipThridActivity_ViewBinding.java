/*
 * Wires the back arrow and three price views of VipThridActivity to its clickView method, and
 * detaches them in unbind. Each view is looked up with plain findViewById, so an id absent from
 * the layout is skipped instead of failing, and only found views are remembered. Listeners extend
 * DebouncingOnClickListener, which drops rapid repeated clicks.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class VipThridActivity_ViewBinding implements Unbinder {
  private VipThridActivity target;

  /**
   * Held only so unbind can detach its listener; stays null when the layout lacks the id.
   */
  private View ivActivityActionbarLeftView;

  private View vipPriceFiveView;

  private View vipPriceThreeView;

  private View vipPriceTwoView;

  @UiThread
  public VipThridActivity_ViewBinding(VipThridActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipThridActivity_ViewBinding(final VipThridActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // All four views call the same clickView, which has to tell them apart by view id.
          target.clickView(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.vip_price_five);
    if (view != null) {
      vipPriceFiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickView(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.vip_price_three);
    if (view != null) {
      vipPriceThreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickView(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.vip_price_two);
    if (view != null) {
      vipPriceTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickView(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    VipThridActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the views are released, so a repeated unbind fails at the check
    // above.
    this.target = null;

    // These null checks mirror the optional lookups in the constructor.
    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
    if (vipPriceFiveView != null) {
      vipPriceFiveView.setOnClickListener(null);
      vipPriceFiveView = null;
    }
    if (vipPriceThreeView != null) {
      vipPriceThreeView.setOnClickListener(null);
      vipPriceThreeView = null;
    }
    if (vipPriceTwoView != null) {
      vipPriceTwoView.setOnClickListener(null);
      vipPriceTwoView = null;
    }
  }
}
