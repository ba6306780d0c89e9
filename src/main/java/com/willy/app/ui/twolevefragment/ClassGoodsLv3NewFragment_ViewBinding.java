/*
 * Copies three views from the inflated layout into the fragment's fields, cast to a
 * vertical-scroll RecyclerView subclass, a plain RecyclerView and a refresh layout. The
 * constructor fills them and unbind() sets them back to null, so unbind() must come after
 * construction and only once.
 */
package com.willy.app.ui.twolevefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.view.VpRecyView;

public class ClassGoodsLv3NewFragment_ViewBinding implements Unbinder {
  private ClassGoodsLv3NewFragment target;

  @UiThread
  public ClassGoodsLv3NewFragment_ViewBinding(ClassGoodsLv3NewFragment target, View source) {
    this.target = target;

    target.classList = Utils.findRequiredViewAsType(source, R.id.classlist, "field 'classList'", VpRecyView.class);
    target.exchangeGoodsList = Utils.findRequiredViewAsType(source, R.id.exchange_goods_list, "field 'exchangeGoodsList'", RecyclerView.class);
    target.reorLoad = Utils.findRequiredViewAsType(source, R.id.reorload, "field 'reorLoad'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassGoodsLv3NewFragment target = this.target;
    // Taking the target and clearing it before nulling the fields makes a second unbind() throw
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classList = null;
    target.exchangeGoodsList = null;
    target.reorLoad = null;
  }
}
