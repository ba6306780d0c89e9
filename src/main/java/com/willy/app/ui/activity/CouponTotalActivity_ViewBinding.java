/*
 * Attaches clicks on four optional views (back arrow, day, month, other) of a CouponTotalActivity,
 * each forwarding to target.clickView. No activity fields are set. Views are found with plain
 * findViewById, so a layout without one of these ids is accepted and its field stays null. unbind
 * detaches only the listeners that were set, and a repeated unbind throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class CouponTotalActivity_ViewBinding implements Unbinder {
  private CouponTotalActivity target;

  private View ivActivityActionbarLeftView;

  private View tvCouponTotalDayView;

  private View tvCouponTotalMonthView;

  private View tvCouponTotalOtherView;

  @UiThread
  public CouponTotalActivity_ViewBinding(CouponTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponTotalActivity_ViewBinding(final CouponTotalActivity target, View source) {
    this.target = target;

    View view;
    // Unlike a required lookup, an absent id returns null here and the view is skipped instead of
    // throwing.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_coupon_total_day);
    if (view != null) {
      tvCouponTotalDayView = view;
      // The debouncing listener suppresses a rapid repeat click, so quick double taps on day,
      // month or other reach clickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_coupon_total_month);
    if (view != null) {
      tvCouponTotalMonthView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_coupon_total_other);
    if (view != null) {
      tvCouponTotalOtherView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CouponTotalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each null check mirrors the optional lookup; for example, if the layout lacks
    // tv_coupon_total_other, that field stays null and this block skips it while the other three
    // are still cleared.
    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
    if (tvCouponTotalDayView != null) {
      tvCouponTotalDayView.setOnClickListener(null);
      tvCouponTotalDayView = null;
    }
    if (tvCouponTotalMonthView != null) {
      tvCouponTotalMonthView.setOnClickListener(null);
      tvCouponTotalMonthView = null;
    }
    if (tvCouponTotalOtherView != null) {
      tvCouponTotalOtherView.setOnClickListener(null);
      tvCouponTotalOtherView = null;
    }
  }
}
