/*
 * Connects the back button, bill detail and confirm views of PayBusinessActivity to its clickView
 * through debouncing listeners. The constructor finds and stores each view present under the root,
 * and unbind removes the listeners and references once, throwing on a second call.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class PayBusinessActivity_ViewBinding implements Unbinder {
  private PayBusinessActivity target;

  private View ivActivityActionbarLeftView;

  private View tvBillDetailView;

  private View tvPaybusinessSureView;

  @UiThread
  public PayBusinessActivity_ViewBinding(PayBusinessActivity target) {
    // Roots the lookup at the decor view, so the activity's layout must already be inflated for
    // any of the three views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBusinessActivity_ViewBinding(final PayBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Lookups are independent: a null result for one id leaves its field null and does not stop
    // the other two from being bound.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      // Each listener captures target, so until unbind removes it the view keeps the activity
      // reachable.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_bill_detail);
    if (view != null) {
      tvBillDetailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_paybusiness_sure);
    if (view != null) {
      tvPaybusinessSureView = view;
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
    PayBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
    if (tvBillDetailView != null) {
      tvBillDetailView.setOnClickListener(null);
      tvBillDetailView = null;
    }
    if (tvPaybusinessSureView != null) {
      tvPaybusinessSureView.setOnClickListener(null);
      tvPaybusinessSureView = null;
    }
  }
}
