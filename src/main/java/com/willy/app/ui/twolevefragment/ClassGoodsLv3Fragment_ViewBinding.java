/*
 * Looks up the three views by id and writes them into fields that ClassGoodsLv3Fragment inherits
 * from ClassGoodsFragment; they are package-private, which lets this class in the same package
 * assign them. unbind clears them again.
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

/**
 * Binds ClassGoodsLv3Fragment's sub-class strip, goods list and refresh layout.
 */
public class ClassGoodsLv3Fragment_ViewBinding implements Unbinder {
  private ClassGoodsLv3Fragment target;

  @UiThread
  public ClassGoodsLv3Fragment_ViewBinding(ClassGoodsLv3Fragment target, View source) {
    this.target = target;

    target.classList = Utils.findRequiredViewAsType(source, R.id.classlist, "field 'classList'", VpRecyView.class);
    target.exchangeGoodsList = Utils.findRequiredViewAsType(source, R.id.exchange_goods_list, "field 'exchangeGoodsList'", RecyclerView.class);
    target.reorLoad = Utils.findRequiredViewAsType(source, R.id.reorload, "field 'reorLoad'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassGoodsLv3Fragment target = this.target;
    // Unbinding works once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to a view that is gone.
    target.classList = null;
    target.exchangeGoodsList = null;
    target.reorLoad = null;
  }
}
