/*
 * Binds the order screen's two title tabs, both containers, both tab strips and both pagers into
 * the activity's fields, and routes clicks from the two title views and the back button to its
 * clickView. Every lookup is required, so a missing id or a view of the wrong class fails during
 * construction. unbind clears the eight fields and detaches the three listeners; it may run once
 * per binding.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;

public class NewMyOrderActivity_ViewBinding implements Unbinder {
  private NewMyOrderActivity target;

  /**
   * Held so unbind can detach the listeners; the back button has no field on the activity.
   */
  private View tvActionbarLeftView;
  private View tvActionbarRightView;
  private View actionbarBackView;

  @UiThread
  public NewMyOrderActivity_ViewBinding(NewMyOrderActivity target) {
    // Searches the window decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyOrderActivity_ViewBinding(final NewMyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a View so the same object fills the field and takes the listener.
    view = Utils.findRequiredView(source, R.id.mTvActionbarLeft, "field 'mTvActionbarLeft' and method 'clickView'");
    target.mTvActionbarLeft = Utils.castView(view, R.id.mTvActionbarLeft, "field 'mTvActionbarLeft'", TextView.class);
    tvActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvActionbarRight, "field 'mTvActionbarRight' and method 'clickView'");
    target.mTvActionbarRight = Utils.castView(view, R.id.mTvActionbarRight, "field 'mTvActionbarRight'", TextView.class);
    tvActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.storeOrder = Utils.findRequiredViewAsType(source, R.id.storeOrder, "field 'storeOrder'", LinearLayout.class);
    target.shopOrder = Utils.findRequiredViewAsType(source, R.id.shopOrder, "field 'shopOrder'", LinearLayout.class);
    target.orderTab0 = Utils.findRequiredViewAsType(source, R.id.orderTab0, "field 'orderTab0'", SlidingTabLayout.class);
    // Field OrderTab is bound to id orderTab; the other names match their ids.
    target.OrderTab = Utils.findRequiredViewAsType(source, R.id.orderTab, "field 'OrderTab'", SlidingTabLayout.class);
    target.myOrderPageList0 = Utils.findRequiredViewAsType(source, R.id.myOrderPageList0, "field 'myOrderPageList0'", ViewPager.class);
    target.myOrderPageList = Utils.findRequiredViewAsType(source, R.id.myOrderPageList, "field 'myOrderPageList'", ViewPager.class);
    // Back button gets only a listener; clickView finishes the activity for it.
    view = Utils.findRequiredView(source, R.id.iv_activity_order_actionbar_left, "method 'clickView'");
    actionbarBackView = view;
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
    NewMyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.mTvActionbarLeft = null;
    target.mTvActionbarRight = null;
    target.storeOrder = null;
    target.shopOrder = null;
    target.orderTab0 = null;
    target.OrderTab = null;
    target.myOrderPageList0 = null;
    target.myOrderPageList = null;

    // Detaching listeners releases the anonymous classes that capture the activity.
    tvActionbarLeftView.setOnClickListener(null);
    tvActionbarLeftView = null;
    tvActionbarRightView.setOnClickListener(null);
    tvActionbarRightView = null;
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
  }
}
