/*
 * Wires the cart tab fragment's views from an inflated layout into its fields, and routes clicks
 * on the edit text, the count text and the select-all row to the fragment's clickView. The
 * constructor looks up each required view by id and fails if one is missing or of the wrong type.
 * It keeps the three clickable views so unbind can later detach their listeners. unbind nulls the
 * fragment's view fields and those listeners, and may run only once.
 */
package com.willy.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class TabCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a second unbind call is
   * detected.
   */
  private TabCartFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the select-all row
   * has no matching fragment field.
   */
  private View mTvEditView;

  private View mTvCountView;

  private View mRlAllView;

  @UiThread
  public TabCartFragment_ViewBinding(final TabCartFragment target, View source) {
    this.target = target;

    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_activity_actionbar_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // Fetched as a plain View first because the same view both fills the field and receives the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvEdit' and method 'clickView'");
    target.mTvEdit = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvEdit'", TextView.class);
    mTvEditView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so one tap
    // reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_carttab_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_carttab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_carttab_all, "field 'mIvAll'", ImageView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_carttab_total, "field 'mTvTotal'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_carttab_integral, "field 'mTvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carttab_count, "field 'mTvCount' and method 'clickView'");
    target.mTvCount = Utils.castView(view, R.id.tv_carttab_count, "field 'mTvCount'", TextView.class);
    mTvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mLlPriceShow = Utils.findRequiredViewAsType(source, R.id.ll_carttab_priceShow, "field 'mLlPriceShow'", LinearLayout.class);
    target.mLlIntegralShow = Utils.findRequiredViewAsType(source, R.id.ll_carttab_integralShow, "field 'mLlIntegralShow'", LinearLayout.class);
    // The select-all row is bound for its click only, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_carttab_all, "method 'clickView'");
    mRlAllView = view;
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
    TabCartFragment target = this.target;
    // A second call fails fast instead of silently running with cleared state.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvEdit = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mIvAll = null;
    target.mTvTotal = null;
    target.mTvIntegral = null;
    target.mTvCount = null;
    target.mLlPriceShow = null;
    target.mLlIntegralShow = null;

    // Listeners are removed because each anonymous listener holds the fragment, which would
    // otherwise stay reachable through the views.
    mTvEditView.setOnClickListener(null);
    mTvEditView = null;
    mTvCountView.setOnClickListener(null);
    mTvCountView = null;
    mRlAllView.setOnClickListener(null);
    mRlAllView = null;
  }
}
