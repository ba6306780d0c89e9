/*
 * Binds FlashSaleActivity's title text and sale progress view from the given source, or from the
 * window's decor view when none is passed. Taps on the back icon go to clickView through a
 * debouncing listener. unbind clears both fields and the listener, and may run only once, since
 * target is nulled and a later call throws IllegalStateException.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;
import com.willy.app.util.SaleProgressView;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View ivActivityActionbarLeftView;

  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSaleActivity_ViewBinding(final FlashSaleActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.spv = Utils.findRequiredViewAsType(source, R.id.spv, "field 'spv'", SaleProgressView.class);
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
    FlashSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.mTvTitle = null;
    target.spv = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
