/*
 * Wires the click handling of four views in PartnerActivity so that each tap reaches the
 * activity's clickView, which tells them apart by the View passed in. The constructor looks each
 * id up under a root view, keeps every view it finds and gives it a debouncing listener. unbind
 * later detaches those listeners and drops the references, and it may run only once per binding.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class PartnerActivity_ViewBinding implements Unbinder {
  private PartnerActivity target;

  /**
   * Each of these view fields stays null when its id is not in the layout, and unbind relies on
   * that null to skip the view.
   */
  private View ivActivityActionbarLeftView;

  private View tvChooseTimePartnerView;

  private View tvChooseOrderPartnerView;

  private View tvPartnerAddView;

  @UiThread
  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // Takes the window's decor view as the root, so lookups cover the whole window; a view not yet
    // inflated comes back null and gets no listener.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      // The debouncing listener drops taps that follow too closely on one already handled, so a
      // quick double tap reaches clickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_choose_time_partner);
    if (view != null) {
      tvChooseTimePartnerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_choose_order_partner);
    if (view != null) {
      tvChooseOrderPartnerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_partner_add);
    if (view != null) {
      tvPartnerAddView = view;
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
    PartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means a second unbind finds null above and throws instead
    // of repeating the cleanup.
    this.target = null;

    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
    if (tvChooseTimePartnerView != null) {
      tvChooseTimePartnerView.setOnClickListener(null);
      tvChooseTimePartnerView = null;
    }
    if (tvChooseOrderPartnerView != null) {
      tvChooseOrderPartnerView.setOnClickListener(null);
      tvChooseOrderPartnerView = null;
    }
    if (tvPartnerAddView != null) {
      tvPartnerAddView.setOnClickListener(null);
      tvPartnerAddView = null;
    }
  }
}
