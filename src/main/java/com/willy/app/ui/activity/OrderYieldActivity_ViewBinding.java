/*
 * Wires OrderYieldActivity to its layout: the constructor looks up fourteen TextViews by id into
 * the activity's fields and attaches debouncing listeners to the back arrow and the allClick view,
 * both forwarding to clickView. unbind clears every field and listener, and a second unbind
 * throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class OrderYieldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private OrderYieldActivity target;

  /**
   * These two views have no activity field; they are kept only so unbind can remove their
   * listeners.
   */
  private View ivActivityActionbarLeftView;

  private View allClickView;

  @UiThread
  public OrderYieldActivity_ViewBinding(OrderYieldActivity target) {
    // Searches from the window's decor view, so the activity's content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderYieldActivity_ViewBinding(final OrderYieldActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException with the quoted description if the id is missing
    // or the view is not a TextView, so the layout must contain all fourteen.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.orderNum1 = Utils.findRequiredViewAsType(source, R.id.orderNum1, "field 'orderNum1'", TextView.class);
    target.orderNum2 = Utils.findRequiredViewAsType(source, R.id.orderNum2, "field 'orderNum2'", TextView.class);
    target.orderNum3 = Utils.findRequiredViewAsType(source, R.id.orderNum3, "field 'orderNum3'", TextView.class);
    target.orderNum4 = Utils.findRequiredViewAsType(source, R.id.orderNum4, "field 'orderNum4'", TextView.class);
    target.estimatedRevenue1 = Utils.findRequiredViewAsType(source, R.id.estimatedRevenue1, "field 'estimatedRevenue1'", TextView.class);
    target.estimatedRevenue2 = Utils.findRequiredViewAsType(source, R.id.estimatedRevenue2, "field 'estimatedRevenue2'", TextView.class);
    target.estimatedRevenue3 = Utils.findRequiredViewAsType(source, R.id.estimatedRevenue3, "field 'estimatedRevenue3'", TextView.class);
    target.estimatedRevenue4 = Utils.findRequiredViewAsType(source, R.id.estimatedRevenue4, "field 'estimatedRevenue4'", TextView.class);
    target.settlementIncome1 = Utils.findRequiredViewAsType(source, R.id.settlementIncome1, "field 'settlementIncome1'", TextView.class);
    target.settlementIncome2 = Utils.findRequiredViewAsType(source, R.id.settlementIncome2, "field 'settlementIncome2'", TextView.class);
    target.settlementIncome3 = Utils.findRequiredViewAsType(source, R.id.settlementIncome3, "field 'settlementIncome3'", TextView.class);
    target.settlementIncome4 = Utils.findRequiredViewAsType(source, R.id.settlementIncome4, "field 'settlementIncome4'", TextView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.allMoney, "field 'allMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    // Both listeners call the same clickView, which picks the action by view id; the debouncing
    // base drops a second tap that lands before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allClick, "method 'clickView'");
    allClickView = view;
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
    // Copying target and nulling the field before clearing anything makes a repeat call stop at
    // the check below.
    OrderYieldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be released; later access to these fields
    // throws NullPointerException.
    target.mTvTitle = null;
    target.orderNum1 = null;
    target.orderNum2 = null;
    target.orderNum3 = null;
    target.orderNum4 = null;
    target.estimatedRevenue1 = null;
    target.estimatedRevenue2 = null;
    target.estimatedRevenue3 = null;
    target.estimatedRevenue4 = null;
    target.settlementIncome1 = null;
    target.settlementIncome2 = null;
    target.settlementIncome3 = null;
    target.settlementIncome4 = null;
    target.allMoney = null;

    // Listeners are removed before the view references are dropped so no late tap reaches
    // clickView.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
  }
}
