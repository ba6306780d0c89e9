/*
 * Binds the views of a return order detail screen into fields of ReturnOrderDetailActivity and
 * sends clicks on seven of them to its clickView method, using ButterKnife's Utils helpers. The
 * constructor looks up each id under the source view and throws if a required view is absent or
 * has the wrong type. For every clickable view it also keeps the View in a private field, so
 * unbind can detach the listener later. unbind nulls every bound field and listener, and it may
 * run only once per binding.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

/**
 * A non-null target means the bindings are live; unbind sets it to null, and that is how a second
 * unbind call is detected.
 */
public class ReturnOrderDetailActivity_ViewBinding implements Unbinder {
  private ReturnOrderDetailActivity target;

  /**
   * The private View fields below exist only so unbind can remove click listeners; each holds the
   * same instance that was stored in the target field.
   */
  private View amendmentApplicationView;

  private View cancellAtionView;

  private View callPayerView;

  private View logisticsLyView;

  private View viewLogisticsView;

  private View returnConfirmReceiptView;

  /**
   * The left action bar icon has no field in the target, so this is its only reference and the
   * only way to clear its listener.
   */
  private View actionbarLeftView;

  @UiThread
  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout, including the action bar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrderDetailActivity_ViewBinding(final ReturnOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
    // not of the given class; the quoted text names the field in that message.
    target.returnStatus = Utils.findRequiredViewAsType(source, R.id.returnStatus, "field 'returnStatus'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.applyReturnTime = Utils.findRequiredViewAsType(source, R.id.applyReturnTime, "field 'applyReturnTime'", TextView.class);
    target.shoppingGoodsCartlistSize = Utils.findRequiredViewAsType(source, R.id.shoppingGoodsCartlistSize, "field 'shoppingGoodsCartlistSize'", TextView.class);
    target.applyReturnMoney = Utils.findRequiredViewAsType(source, R.id.applyReturnMoney, "field 'applyReturnMoney'", TextView.class);
    target.applyReturnIntegral = Utils.findRequiredViewAsType(source, R.id.applyReturnIntegral, "field 'applyReturnIntegral'", TextView.class);
    target.applyReturnFreight = Utils.findRequiredViewAsType(source, R.id.applyReturnFreight, "field 'applyReturnFreight'", TextView.class);
    target.applyReturnRemark = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark, "field 'applyReturnRemark'", TextView.class);
    target.applyReturnRemark2 = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark2, "field 'applyReturnRemark2'", TextView.class);
    target.applyReturnImages = Utils.findRequiredViewAsType(source, R.id.applyReturnImages, "field 'applyReturnImages'", RecyclerView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", LinearLayout.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.consigneePhone = Utils.findRequiredViewAsType(source, R.id.consigneePhone, "field 'consigneePhone'", TextView.class);
    target.consigneeAdderss = Utils.findRequiredViewAsType(source, R.id.consigneeAdderss, "field 'consigneeAdderss'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to one View instance.
    View view = Utils.findRequiredView(source, R.id.amendmentApplication, "field 'amendmentApplication' and method 'clickView'");
    target.amendmentApplication = Utils.castView(view, R.id.amendmentApplication, "field 'amendmentApplication'", TextView.class);
    amendmentApplicationView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so a rapid double tap calls clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares clickView, so the activity must tell them apart by the id of
        // the view passed in.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellAtion, "field 'cancellAtion' and method 'clickView'");
    target.cancellAtion = Utils.castView(view, R.id.cancellAtion, "field 'cancellAtion'", TextView.class);
    cancellAtionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPayer, "field 'callPayer' and method 'clickView'");
    target.callPayer = Utils.castView(view, R.id.callPayer, "field 'callPayer'", TextView.class);
    callPayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.resonText = Utils.findRequiredViewAsType(source, R.id.resonText, "field 'resonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logisticsLy, "field 'logisticsLy' and method 'clickView'");
    target.logisticsLy = Utils.castView(view, R.id.logisticsLy, "field 'logisticsLy'", LinearLayout.class);
    logisticsLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.logisticsTv = Utils.findRequiredViewAsType(source, R.id.logisticsTv, "field 'logisticsTv'", TextView.class);
    target.applyReturnMoneyLy = Utils.findRequiredViewAsType(source, R.id.applyReturnMoneyLy, "field 'applyReturnMoneyLy'", LinearLayout.class);
    target.applyReturnIntegralLy = Utils.findRequiredViewAsType(source, R.id.applyReturnIntegralLy, "field 'applyReturnIntegralLy'", LinearLayout.class);
    target.applyReturnFreightLy = Utils.findRequiredViewAsType(source, R.id.applyReturnFreightLy, "field 'applyReturnFreightLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.viewLogistics, "field 'viewLogistics' and method 'clickView'");
    target.viewLogistics = Utils.castView(view, R.id.viewLogistics, "field 'viewLogistics'", TextView.class);
    viewLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnConfirmReceipt, "field 'returnConfirmReceipt' and method 'clickView'");
    target.returnConfirmReceipt = Utils.castView(view, R.id.returnConfirmReceipt, "field 'returnConfirmReceipt'", TextView.class);
    returnConfirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound only for its click, so the description mentions the method and no field.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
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
    // Copies the target to a local and clears the field before the null check can pass a second
    // time; a repeated unbind throws instead of nulling fields twice.
    ReturnOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.returnStatus = null;
    target.mTvTitle = null;
    target.applyReturnTime = null;
    target.shoppingGoodsCartlistSize = null;
    target.applyReturnMoney = null;
    target.applyReturnIntegral = null;
    target.applyReturnFreight = null;
    target.applyReturnRemark = null;
    target.applyReturnRemark2 = null;
    target.applyReturnImages = null;
    target.goodsList = null;
    target.rlAddress = null;
    target.consignee = null;
    target.consigneePhone = null;
    target.consigneeAdderss = null;
    target.amendmentApplication = null;
    target.cancellAtion = null;
    target.callPayer = null;
    target.resonText = null;
    target.logisticsLy = null;
    target.logisticsTv = null;
    target.applyReturnMoneyLy = null;
    target.applyReturnIntegralLy = null;
    target.applyReturnFreightLy = null;
    target.viewLogistics = null;
    target.returnConfirmReceipt = null;

    // The anonymous listeners capture the target, so each is detached before its holder field is
    // cleared.
    amendmentApplicationView.setOnClickListener(null);
    amendmentApplicationView = null;
    cancellAtionView.setOnClickListener(null);
    cancellAtionView = null;
    callPayerView.setOnClickListener(null);
    callPayerView = null;
    logisticsLyView.setOnClickListener(null);
    logisticsLyView = null;
    viewLogisticsView.setOnClickListener(null);
    viewLogisticsView = null;
    returnConfirmReceiptView.setOnClickListener(null);
    returnConfirmReceiptView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
  }
}
