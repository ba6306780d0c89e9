/*
 * Binds VoucherCenterActivity's title, right-hand text and coupon list fields and sends clicks on
 * the right-hand text and back arrow to clickView. Lookups use the Utils findRequired methods,
 * which throw if an id is missing, so the layout must hold all four ids. unbind clears the
 * activity's fields and both listeners and can run only once.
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

public class VoucherCenterActivity_ViewBinding implements Unbinder {
  private VoucherCenterActivity target;

  private View tvRightView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public VoucherCenterActivity_ViewBinding(VoucherCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherCenterActivity_ViewBinding(final VoucherCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_right serves as both the mRight field and a click source; the description names both for
    // the error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_right, "field 'mRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    target.vocherList = Utils.findRequiredViewAsType(source, R.id.vocherList, "field 'vocherList'", RecyclerView.class);
    // The back arrow is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    // Fields are nulled so the activity stops holding these views after unbinding.
    target.mTvTitle = null;
    target.mRight = null;
    target.vocherList = null;

    // No null checks are needed: the constructor either found both views or threw.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
