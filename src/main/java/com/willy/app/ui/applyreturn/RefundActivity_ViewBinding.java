/*
 * Wires RefundActivity to its layout: the constructor finds each view by id under a root view,
 * stores it in the activity's fields, and attaches click listeners that all forward to the
 * activity's clickView. Every lookup happens at once, so a missing id or a view of the wrong type
 * fails during binding instead of at first use. unbind undoes this by clearing the activity's view
 * fields and detaching the six listeners. The binding keeps the activity from construction until
 * unbind, and unbind may run only once.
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

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private RefundActivity target;

  /**
   * Each view that gets a click listener is also kept here. unbind nulls the activity's fields
   * before it detaches listeners, and four of these views have no activity field at all.
   */
  private View mRightView;

  private View showRuleDialogView;

  private View ivActivityActionbarLeftView;

  private View ryReasonView;

  private View lyGoodsStateView;

  private View tvSuMbitView;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException with the quoted description if the id is
    // absent. The typed form also fails if the found view is not of the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup feeds both the field and the click handler, and the description names both uses
    // so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_right, "field 'mRight'", TextView.class);
    mRightView = view;
    // Butter Knife's debouncing flag is shared by all such listeners. After a tap on any of the
    // six views, further taps are ignored until the next main-thread message runs, so a quick
    // double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickView receives the tapped view as its only argument. That argument is all that tells
        // the six click sources apart.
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
    // This view is bound only for its click, not to any activity field. The field below is the
    // only reference unbind can use to detach its listener.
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
    RefundActivity target = this.target;
    // The activity is copied to a local and this.target is cleared before anything else. A
    // repeated call then throws here instead of working on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views. Code in the activity that reads these
    // fields after unbind will see null.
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

    // The anonymous listeners captured the activity. Left attached, they would keep it reachable
    // from the views and would still call clickView after unbinding.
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
