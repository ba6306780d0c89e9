/*
 * Binds OrderQrCodeActivity's five view fields and sends back-arrow taps to clickView; unbind
 * clears those fields and the listener, and throws if called a second time.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class OrderQrCodeActivity_ViewBinding implements Unbinder {
  private OrderQrCodeActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public OrderQrCodeActivity_ViewBinding(OrderQrCodeActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQrCodeActivity_ViewBinding(final OrderQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises an IllegalStateException naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_ordercode_state, "field 'mTvState'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_ordercode_sn, "field 'mTvSn'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_ordercode_code, "field 'mIvCode'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    // The back arrow has no activity field; keeping it here is what lets unbind remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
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
    OrderQrCodeActivity target = this.target;
    // Nulling target before the rest makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvState = null;
    target.mTvSn = null;
    target.mIvCode = null;
    target.mTvStoreName = null;

    // Detaching the listener stops a late tap from calling clickView on the unbound activity.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
