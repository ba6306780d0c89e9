/*
 * Connects the balance details screen's views to fields on the activity and sends clicks on four
 * views to its clickView method. The constructor finds each view by id in the source view; the two
 * layout rows are stored both as fields and as local references, while the back button and the
 * withdraw entry are kept only locally for their listeners. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.willy.app.ui.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class BalanceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which also uses it to detect a repeated call.
   */
  private BalanceDetailsActivity target;

  private View getMoneyLyView;

  private View comeMoneyLyView;

  /**
   * Holds the view with id iv_activity_actionbar_left, which clickView handles by finishing the
   * activity.
   */
  private View leftFinishView;

  private View toBalanceView;

  @UiThread
  public BalanceDetailsActivity_ViewBinding(BalanceDetailsActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailsActivity_ViewBinding(final BalanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not of the given type; the
    // string only names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.balanceSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.balanceSmartRefreshLayout, "field 'balanceSmartRefreshLayout'", SmartRefreshLayout.class);
    target.balanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.balanceRecyclerView, "field 'balanceRecyclerView'", RecyclerView.class);
    target.mTvPutForward = Utils.findRequiredViewAsType(source, R.id.mTvPutForward, "field 'mTvPutForward'", TextView.class);
    target.getMoney = Utils.findRequiredViewAsType(source, R.id.getMoney, "field 'getMoney'", TextView.class);
    target.comeMoney = Utils.findRequiredViewAsType(source, R.id.comeMoney, "field 'comeMoney'", TextView.class);
    // Found as a plain View so the same instance becomes the LinearLayout field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.getMoneyLy, "field 'getMoneyLy' and method 'clickView'");
    target.getMoneyLy = Utils.castView(view, R.id.getMoneyLy, "field 'getMoneyLy'", LinearLayout.class);
    getMoneyLyView = view;
    // Clicks pass through ButterKnife's debouncing listener, so a quick double tap reaches
    // clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comeMoneyLy, "field 'comeMoneyLy' and method 'clickView'");
    target.comeMoneyLy = Utils.castView(view, R.id.comeMoneyLy, "field 'comeMoneyLy'", LinearLayout.class);
    comeMoneyLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // No activity field for this view; it is bound only to route clicks to clickView.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    leftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The withdraw entry; clickView applies the day-of-month check for type 1 users.
    view = Utils.findRequiredView(source, R.id.toBalance, "method 'clickView'");
    toBalanceView = view;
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
    BalanceDetailsActivity target = this.target;
    // Fails on a second call because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.balanceSmartRefreshLayout = null;
    target.balanceRecyclerView = null;
    target.mTvPutForward = null;
    target.getMoney = null;
    target.comeMoney = null;
    target.getMoneyLy = null;
    target.comeMoneyLy = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer keep it reachable.
    getMoneyLyView.setOnClickListener(null);
    getMoneyLyView = null;
    comeMoneyLyView.setOnClickListener(null);
    comeMoneyLyView = null;
    leftFinishView.setOnClickListener(null);
    leftFinishView = null;
    toBalanceView.setOnClickListener(null);
    toBalanceView = null;
  }
}
