/*
 * Assigns ShopCartActivity's view fields from views looked up by id under a root view, and sends
 * clicks from four views to the activity's single clickView. The actionbar right text and
 * tv_carttab_count are both stored as fields and made clickable. The back arrow and rl_carttab_all
 * only receive listeners, so only this class keeps their View. unbind reverses all of it a single
 * time: it nulls the fields, detaches the four listeners, and throws on any later call.
 */
package com.willy.app.ui.activity;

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

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View mTvEditView;
  private View mTvCountView;
  private View mIvActionbarLeftView;
  private View mRlCarttabAllView;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // The root is the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the mTvEdit field and the click binding. castView checks that this
    // view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvEdit' and method 'clickView'");
    target.mTvEdit = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvEdit'", TextView.class);
    mTvEditView = view;
    // The debounced click forwards the tapped view, so clickView can tell which of the four
    // sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These lookups are required: a missing id or a wrong type throws an exception that names the
    // field.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_carttab_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_carttab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_carttab_all, "field 'mIvAll'", ImageView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_carttab_total, "field 'mTvTotal'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_carttab_integral, "field 'mTvIntegral'", TextView.class);
    // tv_carttab_count is both a displayed field and a click target, bound the same way as the
    // edit text.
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
    // Neither the back arrow nor rl_carttab_all has a field. Their View is kept here only so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_carttab_all, "method 'clickView'");
    mRlCarttabAllView = view;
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
    ShopCartActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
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

    // Each listener captures target, so detaching them ends the views' references to the activity.
    mTvEditView.setOnClickListener(null);
    mTvEditView = null;
    mTvCountView.setOnClickListener(null);
    mTvCountView = null;
    mIvActionbarLeftView.setOnClickListener(null);
    mIvActionbarLeftView = null;
    mRlCarttabAllView.setOnClickListener(null);
    mRlCarttabAllView = null;
  }
}
