package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

/**
 * Routes clicks from four views of PartnerActivity to its clickView. Call unbind() exactly once;
 * after that this instance cannot be used again.
 */
public final class PartnerActivity_ViewBinding implements Unbinder {
  private PartnerActivity target;

  private View view2131297052;

  private View view2131298956;

  private View view2131298957;

  private View view2131298955;

  @UiThread
  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    // Otherwise every lookup returns null and no click is wired.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    // A view absent from the layout is skipped without error. Its field stays null, so unbind()
    // passes over it.
    if (view != null) {
      view2131297052 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every bound view calls the same clickView, which must tell them apart by p0's id.
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_choose_time_partner);
    if (view != null) {
      view2131298956 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_choose_order_partner);
    if (view != null) {
      view2131298957 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_partner_add);
    if (view != null) {
      view2131298955 = view;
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
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (view2131297052 != null) {
      // Removing the listener drops the captured activity reference, so the view no longer keeps
      // the activity reachable.
      view2131297052.setOnClickListener(null);
      view2131297052 = null;
    }
    if (view2131298956 != null) {
      view2131298956.setOnClickListener(null);
      view2131298956 = null;
    }
    if (view2131298957 != null) {
      view2131298957.setOnClickListener(null);
      view2131298957 = null;
    }
    if (view2131298955 != null) {
      view2131298955.setOnClickListener(null);
      view2131298955 = null;
    }
  }
}
