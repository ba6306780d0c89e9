/*
 * Connects a ConfirmationActivity to its layout. The constructor finds the order screen's views
 * and stores them in the activity: text fields, address block, goods list, remark and card-number
 * inputs, coupon panel views, and the tab strip with its pager. It also attaches a debounced
 * listener to ten views, all of which call the single clickView method, so that method must tell
 * them apart by view id. Six of the clickable views also fill activity fields, while yesChoose,
 * the back arrow, the submit view and deliveryAgreement are bound only for their clicks. unbind
 * clears every activity field and detaches every listener, and may run only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  /**
   * The fields from here to deliveryAgreementView hold each view that received a click listener;
   * they exist only so that unbind can remove those listeners.
   */
  private View rlConfirmationAddView;

  private View llConfirmationAddressInfoView;

  private View ivPayTypeView;

  private View couponLyView;

  private View dialogBgView;

  private View closeImageView;

  private View yesChooseView;

  private View ivActivityActionbarLeftView;

  private View tvConfirmationSubmitView;

  private View deliveryAgreementView;

  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target, View source) {
    // unbind reads and clears this reference; the listeners below instead capture the constructor
    // parameter of the same name.
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_total, "field 'mTvTotal'", TextView.class);
    View view;
    // The same view object fills mRlAdd and gets the listener, so changing this id affects both.
    // castView fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_confirmation_add, "field 'mRlAdd' and method 'clickView'");
    target.mRlAdd = Utils.castView(view, R.id.rl_confirmation_add, "field 'mRlAdd'", RelativeLayout.class);
    rlConfirmationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirmation_addressInfo, "field 'mLlAddressInfo' and method 'clickView'");
    target.mLlAddressInfo = Utils.castView(view, R.id.ll_confirmation_addressInfo, "field 'mLlAddressInfo'", LinearLayout.class);
    llConfirmationAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_confirmation_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_express, "field 'mTvExpress'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_coupon, "field 'mTvCoupon'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_confirmation_remark, "field 'mEtRemark'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_count, "field 'mTvCount'", TextView.class);
    target.mTvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_total2, "field 'mTvTotal2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPayType, "field 'ivPayType' and method 'clickView'");
    target.ivPayType = Utils.castView(view, R.id.ivPayType, "field 'ivPayType'", ImageView.class);
    ivPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.myServerPrice = Utils.findRequiredViewAsType(source, R.id.myServerPrice, "field 'myServerPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couponLy, "field 'couponLy' and method 'clickView'");
    target.couponLy = Utils.castView(view, R.id.couponLy, "field 'couponLy'", RelativeLayout.class);
    couponLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    // The container itself is clickable and reaches clickView with its own id, just as the close
    // image below does.
    view = Utils.findRequiredView(source, R.id.dialogBg, "field 'dialogBg' and method 'clickView'");
    target.dialogBg = Utils.castView(view, R.id.dialogBg, "field 'dialogBg'", RelativeLayout.class);
    dialogBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.cardLy = Utils.findRequiredViewAsType(source, R.id.cardLy, "field 'cardLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'clickView'");
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Field and id names differ here: incomeSliding is bound to incomeSliding1 and incomeViewPager
    // to incomeViewPager1, so renaming either id must update these lines.
    target.incomeSliding = Utils.findRequiredViewAsType(source, R.id.incomeSliding1, "field 'incomeSliding'", SlidingTabLayout.class);
    target.incomeViewPager = Utils.findRequiredViewAsType(source, R.id.incomeViewPager1, "field 'incomeViewPager'", ViewPager.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.cardNum, "field 'cardNum'", EditText.class);
    // From here on, views are bound only for their clicks and are never assigned to activity
    // fields.
    view = Utils.findRequiredView(source, R.id.yesChoose, "method 'clickView'");
    yesChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirmation_submit, "method 'clickView'");
    tvConfirmationSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliveryAgreement, "method 'clickView'");
    deliveryAgreementView = view;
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
    ConfirmationActivity target = this.target;
    // The field is nulled right after this check, so a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; activity code that
    // reads them later sees null.
    target.mTvTitle = null;
    target.mTvTotal = null;
    target.mRlAdd = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLlAddressInfo = null;
    target.mRvGoods = null;
    target.mTvExpress = null;
    target.mTvCoupon = null;
    target.mEtRemark = null;
    target.mTvCount = null;
    target.mTvTotal2 = null;
    target.ivPayType = null;
    target.myServerPrice = null;
    target.couponLy = null;
    target.tvCoupon = null;
    target.dialogBg = null;
    target.cardLy = null;
    target.closeImage = null;
    target.incomeSliding = null;
    target.incomeViewPager = null;
    target.tvCouponMoney = null;
    target.cardNum = null;

    // The listeners capture the constructor's target parameter, not this.target, so they would
    // keep calling the activity after unbind unless they are removed here.
    rlConfirmationAddView.setOnClickListener(null);
    rlConfirmationAddView = null;
    llConfirmationAddressInfoView.setOnClickListener(null);
    llConfirmationAddressInfoView = null;
    ivPayTypeView.setOnClickListener(null);
    ivPayTypeView = null;
    couponLyView.setOnClickListener(null);
    couponLyView = null;
    dialogBgView.setOnClickListener(null);
    dialogBgView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    yesChooseView.setOnClickListener(null);
    yesChooseView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    tvConfirmationSubmitView.setOnClickListener(null);
    tvConfirmationSubmitView = null;
    deliveryAgreementView.setOnClickListener(null);
    deliveryAgreementView = null;
  }
}
