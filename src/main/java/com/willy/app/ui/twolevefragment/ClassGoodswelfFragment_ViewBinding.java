/*
 * Fills seven view fields of the fragment from its inflated layout: the tab strip, the product
 * grid, the refresh layout, two containers and two arrow labels. unbind() sets all seven back to
 * null and detaches the target, and a second call throws IllegalStateException.
 */
package com.willy.app.ui.twolevefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.view.VpRecyView;

public class ClassGoodswelfFragment_ViewBinding implements Unbinder {
  private ClassGoodswelfFragment target;

  @UiThread
  public ClassGoodswelfFragment_ViewBinding(ClassGoodswelfFragment target, View source) {
    this.target = target;

    // Each lookup names the field in its description so that a missing or wrongly typed view
    // reports which field failed. Binding stops at the first such failure.
    target.classList = Utils.findRequiredViewAsType(source, R.id.classlist, "field 'classList'", VpRecyView.class);
    target.exchangeGoodsList = Utils.findRequiredViewAsType(source, R.id.exchange_goods_list, "field 'exchangeGoodsList'", RecyclerView.class);
    target.reorLoad = Utils.findRequiredViewAsType(source, R.id.reorload, "field 'reorLoad'", SmartRefreshLayout.class);
    target.classBf = Utils.findRequiredViewAsType(source, R.id.class_bf, "field 'classBf'", RelativeLayout.class);
    target.mytopscr = Utils.findRequiredViewAsType(source, R.id.mytopscr, "field 'mytopscr'", RelativeLayout.class);
    target.mytap = Utils.findRequiredViewAsType(source, R.id.mytap, "field 'mytap'", TextView.class);
    target.mytap2 = Utils.findRequiredViewAsType(source, R.id.mytap2, "field 'mytap2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassGoodswelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the fields are cleared, which is why a repeated unbind() hits
    // the null check above.
    this.target = null;

    target.classList = null;
    target.exchangeGoodsList = null;
    target.reorLoad = null;
    target.classBf = null;
    target.mytopscr = null;
    target.mytap = null;
    target.mytap2 = null;
  }
}
