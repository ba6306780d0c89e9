/*
 * Puts the goods RecyclerView of a category page into mRvGoods, throwing if the id is missing or
 * of another class, and clears it again on unbind.
 */
package com.willy.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.app.R;

/**
 * Binds the goods list of a home category page.
 */
public class TabMainItemFragment_ViewBinding implements Unbinder {
  private TabMainItemFragment target;

  @UiThread
  public TabMainItemFragment_ViewBinding(TabMainItemFragment target, View source) {
    this.target = target;

    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_main_item_goods, "field 'mRvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMainItemFragment target = this.target;
    // target is nulled next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGoods = null;
  }
}
