/*
 * Looks up ProcurementClassificationActivity's views by id under a source view, stores them in the
 * activity's fields, and sends clicks on the two action-bar controls and the three sort labels to
 * the activity's clickView. The constructor must run after the activity's layout is set, because
 * every lookup is required and fails for a missing or wrongly typed view. unbind reverses the
 * work: it clears the activity's fields and detaches the five click listeners, and it may be
 * called only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

/**
 * Binds ProcurementClassificationActivity's title, class strip, sort row and goods grid. The back
 * arrow, the special-price entry and the three sorts all go to clickView.
 */
public class ProcurementClassificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private ProcurementClassificationActivity target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can remove its listener;
   * the activity itself has no field for the back arrow or the right action-bar view.
   */
  private View mIvActivityActionbarLeftView;

  private View mTvActivityActionbarRightView;

  private View mTvPurSortDefaultView;

  private View mTvPurSortSalesView;

  private View mTvPurSortIntegralView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public ProcurementClassificationActivity_ViewBinding(ProcurementClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcurementClassificationActivity_ViewBinding(final ProcurementClassificationActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup; the quoted description names the field in the error that is
    // thrown when the id is missing or the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvClass = Utils.findRequiredViewAsType(source, R.id.rv_purchase_class, "field 'mRvClass'", RecyclerView.class);
    // Each sort label is both a field and a click target, so the view is found once, cast for the
    // field, kept for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_pur_sort_default, "field 'mTvSortDefault' and method 'clickView'");
    target.mTvSortDefault = Utils.castView(view, R.id.tv_pur_sort_default, "field 'mTvSortDefault'", TextView.class);
    mTvPurSortDefaultView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same clickView, which has to tell them apart by the id of
        // the clicked view.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pur_sort_sales, "field 'mTvSortSales' and method 'clickView'");
    target.mTvSortSales = Utils.castView(view, R.id.tv_pur_sort_sales, "field 'mTvSortSales'", TextView.class);
    mTvPurSortSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pur_sort_integral, "field 'mTvSortIntegral' and method 'clickView'");
    target.mTvSortIntegral = Utils.castView(view, R.id.tv_pur_sort_integral, "field 'mTvSortIntegral'", TextView.class);
    mTvPurSortIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_goods_list, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvList'", RecyclerView.class);
    // This view is a click target only: no field on the activity is set, and only the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "method 'clickView'");
    mTvActivityActionbarRightView = view;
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
    ProcurementClassificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvClass = null;
    target.mTvSortDefault = null;
    target.mTvSortSales = null;
    target.mTvSortIntegral = null;
    target.mSrlRefresh = null;
    target.mRvList = null;

    // Removing the listeners ends the reference each view holds to this binding and, through the
    // anonymous classes, to the activity.
    mIvActivityActionbarLeftView.setOnClickListener(null);
    mIvActivityActionbarLeftView = null;
    mTvActivityActionbarRightView.setOnClickListener(null);
    mTvActivityActionbarRightView = null;
    mTvPurSortDefaultView.setOnClickListener(null);
    mTvPurSortDefaultView = null;
    mTvPurSortSalesView.setOnClickListener(null);
    mTvPurSortSalesView = null;
    mTvPurSortIntegralView.setOnClickListener(null);
    mTvPurSortIntegralView = null;
  }
}
