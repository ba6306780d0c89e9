/*
 * Wires a TabMallFragment to the views of its inflated layout. The constructor looks up each id
 * under the given root, stores the found views in the fragment's fields, and routes clicks on five
 * of them to the fragment's single clickView method. Every lookup here is required, so a missing
 * id or a widget of the wrong type stops binding with an exception that names the field. unbind
 * undoes this work once: it clears the fragment fields and detaches the listeners, so neither
 * object keeps the view tree alive.
 */
package com.willy.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class TabMallFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TabMallFragment target;

  /**
   * Clickable views are also kept here, apart from the fragment's fields, so unbind can still
   * detach their listeners after it has nulled the fragment's copies.
   */
  private View mIvRightView;

  private View mRlClassifyView;

  private View mTvSalessView;

  private View mIvTopView;

  private View mRlPriceView;

  @UiThread
  public TabMallFragment_ViewBinding(final TabMallFragment target, View source) {
    this.target = target;

    View view;
    // Each description string goes into the error message when the id is missing or the view has
    // another type, which tells which binding failed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_malltab_actionbar_title, "field 'mTvTitle'", TextView.class);
    // The view is first fetched as a plain View, so the same object can be cast into the fragment
    // field and also receive a listener.
    view = Utils.findRequiredView(source, R.id.iv_malltab_actionbar_right, "field 'mIvRight' and method 'clickView'");
    target.mIvRight = Utils.castView(view, R.id.iv_malltab_actionbar_right, "field 'mIvRight'", ImageView.class);
    mIvRightView = view;
    // The debouncing listener filters rapid repeated taps. clickView receives the tapped view and
    // has to tell the five sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_malltab_classify, "field 'mTvClassify'", TextView.class);
    target.mIvClassify = Utils.findRequiredViewAsType(source, R.id.iv_malltab_classify, "field 'mIvClassify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_malltab_classify, "field 'mRlClassify' and method 'clickView'");
    target.mRlClassify = Utils.castView(view, R.id.rl_malltab_classify, "field 'mRlClassify'", RelativeLayout.class);
    mRlClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_malltab_sales, "field 'mTvSaless' and method 'clickView'");
    target.mTvSaless = Utils.castView(view, R.id.tv_malltab_sales, "field 'mTvSaless'", TextView.class);
    mTvSalessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_malltab_price, "field 'mTvPrice'", TextView.class);
    target.mIvPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_malltab_priceUp, "field 'mIvPriceUp'", ImageView.class);
    target.mIvPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_malltab_priceDown, "field 'mIvPriceDown'", ImageView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_malltab_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_malltab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_maintab_top, "field 'mIvTop' and method 'clickView'");
    target.mIvTop = Utils.castView(view, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
    mIvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This container only gets a click handler; the fragment has no field for it, so it is held
    // only in mRlPriceView.
    view = Utils.findRequiredView(source, R.id.rl_malltab_price, "method 'clickView'");
    mRlPriceView = view;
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
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call throws instead of touching views that are already released.
    TabMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.mTvClassify = null;
    target.mIvClassify = null;
    target.mRlClassify = null;
    target.mTvSaless = null;
    target.mTvPrice = null;
    target.mIvPriceUp = null;
    target.mIvPriceDown = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mIvTop = null;

    // No null checks are needed here, because every clickable view was required in the constructor
    // and so is always set.
    mIvRightView.setOnClickListener(null);
    mIvRightView = null;
    mRlClassifyView.setOnClickListener(null);
    mRlClassifyView = null;
    mTvSalessView.setOnClickListener(null);
    mTvSalessView = null;
    mIvTopView.setOnClickListener(null);
    mIvTopView = null;
    mRlPriceView.setOnClickListener(null);
    mRlPriceView = null;
  }
}
