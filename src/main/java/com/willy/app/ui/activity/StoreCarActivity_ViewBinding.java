/*
 * Links StoreCarActivity's annotated fields and its clickView handler to views in the layout. The
 * constructor looks up each required view by id, stores it in the activity, and gives the back
 * arrow and goToPay views debouncing listeners that call clickView. unbind undoes this, clearing
 * the fields and listeners, and works only once per binding.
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

import com.willy.app.R;

public class StoreCarActivity_ViewBinding implements Unbinder {
  private StoreCarActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View leftView;
  private View goToPayView;

  @UiThread
  public StoreCarActivity_ViewBinding(StoreCarActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCarActivity_ViewBinding(final StoreCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.cartList = Utils.findRequiredViewAsType(source, R.id.cartList, "field 'cartList'", RecyclerView.class);
      target.totalPrice1 = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice1'", TextView.class);
      target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
      target.getIntegral = Utils.findRequiredViewAsType(source, R.id.getIntegral, "field 'getIntegral'", TextView.class);
      target.trueName = Utils.findRequiredViewAsType(source, R.id.trueName, "field 'trueName'", TextView.class);
      target.totalPrice2 = Utils.findRequiredViewAsType(source, R.id.totalPrice2, "field 'totalPrice2'", TextView.class);
      // findRequiredView throws if the id is absent, so the layout must contain both clickable
      // views.
      view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.goToPay, "method 'clickView'");
    goToPayView = view;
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
    StoreCarActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
      target.cartList = null;
      target.totalPrice1 = null;
      target.card = null;
      target.getIntegral = null;
      target.trueName = null;
      target.totalPrice2 = null;

    leftView.setOnClickListener(null);
    leftView = null;
    goToPayView.setOnClickListener(null);
    goToPayView = null;
  }
}
