/*
 * Connects a RefundShopActivity to the views of its layout and sends clicks on six of those views
 * to the activity's clickView method. The constructor finds each view by id under a root view,
 * casts it to the widget type the activity field expects, and stores it on the activity. Where a
 * view also takes clicks, it attaches a debouncing listener and keeps the view in a private field.
 * unbind later uses those private fields to detach the listeners, and it nulls the activity's
 * fields. unbind works once per binding.
 */
package com.willy.app.ui.applyreturn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class RefundShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; set to null by unbind, which is also how a second unbind call is
   * detected.
   */
  private RefundShopActivity target;

  /**
   * Each of these six fields holds a view that received a click listener, so unbind can remove it;
   * the first three are also stored on the activity, the last three only here.
   */
  private View mRightView;
  private View rlBuyAddView;
  private View rlAddressView;
  private View leftView;
  private View ryReasonView;
  private View submitView;

  @UiThread
  public RefundShopActivity_ViewBinding(RefundShopActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundShopActivity_ViewBinding(final RefundShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // Fetched once as a plain View because the same view is needed both as the typed mRight field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mRight'", TextView.class);
    mRightView = view;
    // Debounced so rapid repeated taps do not trigger clickView repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same clickView, which has to tell views apart by
        // the id of p0.
        target.clickView(p0);
      }
    });
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.mRvShopIcon = Utils.findRequiredViewAsType(source, R.id.rv_addbusiness_shopIcon, "field 'mRvShopIcon'", RecyclerView.class);
    target.applyReturnRemark =  Utils.findRequiredViewAsType(source, R.id.applyReturnRemark, "field 'applyReturnRemark'", EditText.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", TextView.class);
    target.consigneeAdderss = Utils.findRequiredViewAsType(source, R.id.consigneeAdderss, "field 'consigneeAdderss'", TextView.class);
    // The lookup message names both the field and the method, so a missing rlBuyAdd id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.rlBuyAdd, "field 'rlBuyAdd' and method 'clickView'");
    target.rlBuyAdd = Utils.castView(view, R.id.rlBuyAdd, "field 'rlBuyAdd'", RelativeLayout.class);
    rlBuyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'clickView'");
    // Cast to LinearLayout, so the rlAddress view in the layout must really be a LinearLayout
    // despite the rl prefix, or the cast check fails.
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", LinearLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back arrow, the reason row and the submit button are bound for clicks only; the activity
    // has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    leftView = view;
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
    view = Utils.findRequiredView(source, R.id.tvSuMbit, "method 'clickView'");
    submitView = view;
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
    RefundShopActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity even though the steps below
    // still use the local copy.
    this.target = null;

    // Releasing the view references means any code in the activity that reads these fields after
    // unbind gets null.
    target.mTvTitle = null;
    target.mRight = null;
    target.goodsList = null;
    target.tvReason = null;
    target.mRvShopIcon = null;
    target.applyReturnRemark = null;
    target.consignee = null;
    target.consigneePhone = null;
    target.consigneeAdderss = null;
    target.rlBuyAdd = null;
    target.rlAddress = null;

    // Listeners are detached so the views stop holding anonymous objects that refer back to the
    // activity.
    mRightView.setOnClickListener(null);
    mRightView = null;
    rlBuyAddView.setOnClickListener(null);
    rlBuyAddView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    ryReasonView.setOnClickListener(null);
    ryReasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
