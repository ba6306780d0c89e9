/*
 * Connects a VoucherFragment to its inflated layout: the constructor looks up the refresh layout
 * and the goods list under the source view and puts them in the fragment's fields, and unbind
 * later sets those fields and the binding's target to null.
 */
package com.willy.app.ui.statisticalfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  @UiThread
  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when this id is missing or of another
    // type.
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.goodsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goodsRefreshLayout, "field 'goodsRefreshLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    // Calling unbind again finds no target left and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RefreshLayout = null;
    target.goodsRefreshLayout = null;
  }
}
