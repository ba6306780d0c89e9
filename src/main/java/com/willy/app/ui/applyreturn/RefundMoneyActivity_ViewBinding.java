/*
 * Binds RefundMoneyActivity to the views of its layout in the same way as the refund screen. One
 * constructor call resolves every view by id, fills the activity's fields, and attaches debouncing
 * click listeners that all call clickView. unbind later clears those fields and removes the
 * listeners. Lookup failures surface right away as exceptions. The binding owns the activity
 * reference between the two calls.
 */
package com.willy.app.ui.applyreturn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class RefundMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind fails instead of silently repeating.
   */
  private RefundMoneyActivity target;

  /**
   * These references exist so unbind can still reach every clickable view. The activity's own
   * fields are cleared first, and the back, reason, goods-state and submit views are never stored
   * on the activity.
   */
  private View mRightView;

  private View showRuleDialogView;

  private View ivActivityActionbarLeftView;

  private View ryReasonView;

  private View lyGoodsStateView;

  private View tvSuMbitView;

  @UiThread
  public RefundMoneyActivity_ViewBinding(RefundMoneyActivity target) {
    // Uses the decor view as the search root. The layout therefore has to be in place before this
    // constructor runs, or the first required view is not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundMoneyActivity_ViewBinding(final RefundMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids throw IllegalStateException carrying the quoted field name. A view of another
    // class than the one given also fails here, not later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_right, "field 'mRight'", TextView.class);
    mRightView = view;
    // The debounce flag is shared across all listeners of this kind. A burst of taps on one or
    // several of these views delivers only the first to clickView until the main thread handles
    // its next message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source lands in this same method with the tapped view as argument, so the
        // activity has to tell the sources apart by that view.
        target.clickView(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.goodsType1 = Utils.findRequiredViewAsType(source, R.id.goodsType1, "field 'goodsType1'", LinearLayout.class);
    target.goodsType2 = Utils.findRequiredViewAsType(source, R.id.goodsType2, "field 'goodsType2'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvGoodsState = Utils.findRequiredViewAsType(source, R.id.tvGoodsState, "field 'tvGoodsState'", TextView.class);
    target.mRvShopIcon = Utils.findRequiredViewAsType(source, R.id.rv_addbusiness_shopIcon, "field 'mRvShopIcon'", RecyclerView.class);
    target.applyReturnMoney = Utils.findRequiredViewAsType(source, R.id.applyReturnMoney, "field 'applyReturnMoney'", EditText.class);
    target.applyReturnPost = Utils.findRequiredViewAsType(source, R.id.applyReturnPost, "field 'applyReturnPost'", EditText.class);
    target.applyReturnIntegral = Utils.findRequiredViewAsType(source, R.id.applyReturnIntegral, "field 'applyReturnIntegral'", EditText.class);
    target.applyReturnRemark = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark, "field 'applyReturnRemark'", EditText.class);
    target.subQ = Utils.findRequiredViewAsType(source, R.id.subQ, "field 'subQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showRuleDialog, "field 'showRuleDialog' and method 'clickView'");
    target.showRuleDialog = Utils.castView(view, R.id.showRuleDialog, "field 'showRuleDialog'", ImageView.class);
    showRuleDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound for its click alone. Without this stored reference, unbind would have no way to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ryReason, "method 'clickView'");
    ryReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyGoodsState, "method 'clickView'");
    lyGoodsStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSuMbit, "method 'clickView'");
    tvSuMbitView = view;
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
    RefundMoneyActivity target = this.target;
    // Reading the target into a local and nulling the field up front means a second call stops
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields. Any code in the activity that reads them after unbind
    // gets null.
    target.mTvTitle = null;
    target.mRight = null;
    target.goodsList = null;
    target.goodsType1 = null;
    target.goodsType2 = null;
    target.tvReason = null;
    target.tvGoodsState = null;
    target.mRvShopIcon = null;
    target.applyReturnMoney = null;
    target.applyReturnPost = null;
    target.applyReturnIntegral = null;
    target.applyReturnRemark = null;
    target.subQ = null;
    target.showRuleDialog = null;

    // Each listener holds the activity it was created with. Removing it stops clicks after unbind
    // from reaching clickView and stops the views from keeping the activity reachable.
    mRightView.setOnClickListener(null);
    mRightView = null;
    showRuleDialogView.setOnClickListener(null);
    showRuleDialogView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    ryReasonView.setOnClickListener(null);
    ryReasonView = null;
    lyGoodsStateView.setOnClickListener(null);
    lyGoodsStateView = null;
    tvSuMbitView.setOnClickListener(null);
    tvSuMbitView = null;
  }
}
