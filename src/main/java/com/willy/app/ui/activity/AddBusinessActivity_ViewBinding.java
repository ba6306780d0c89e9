/*
 * Connects the AddBusinessActivity layout to the activity's fields and click handling through
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id inside the
 * source view and casts it into the matching activity field. Each clickable view gets a
 * DebouncingOnClickListener that forwards to the activity's single clickView method, which tells
 * sources apart by view id. Clickable views are also kept in this object's own fields so unbind
 * can detach their listeners later. unbind may run once, after which the activity's view fields
 * are null.
 */
package com.willy.app.ui.activity;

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

public class AddBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null once unbind has run, which is how a
   * second unbind call is detected.
   */
  private AddBusinessActivity target;

  /**
   * Each View field below holds a view that received a click listener, so unbind can clear that
   * listener; views bound only as fields have no entry here.
   */
  private View txtDiscount1View;

  private View txtDiscount2View;

  private View qpi1View;

  private View qpi2View;

  private View addbsetView;

  private View addresschooseView;

  private View chooseaddressView;

  private View storeCommissionView;

  private View etAddbusinessStreetView;

  private View ivAddbusinessIdIconView;

  private View ivActivityActionbarLeftView;

  private View llAddbusinessTypeView;

  private View llAddbusinessAreaView;

  private View tvAddbusinessSubmitView;

  private View ruleExplainRevenueView;

  @UiThread
  public AddBusinessActivity_ViewBinding(AddBusinessActivity target) {
    // Searches the whole window decor view for the ids, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBusinessActivity_ViewBinding(final AddBusinessActivity target, View source) {
    // Ids are resolved inside source; an id that is not found, or a view of the wrong widget type,
    // makes the Utils lookup throw with the quoted description naming the field or method.
    this.target = target;

    // view is reused as scratch for each clickable lookup: find it once, cast it into the field,
    // remember it for unbind, then attach the listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_addbusiness_type, "field 'mTvType'", TextView.class);
      // The description names both the field and the method because this one view fills both
      // roles; the text only appears in the exception message.
      view = Utils.findRequiredView(source, R.id.txt_Discount1, "field 'txtDiscount1' and method 'clickView'");
      target.txtDiscount1 = Utils.castView(view, R.id.txt_Discount1, "field 'txtDiscount1'", TextView.class);
      txtDiscount1View = view;
      // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
      // fast double tap reaches clickView once; every listener here passes the tapped view on so
      // clickView can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.txt_Discount2, "field 'txtDiscount2' and method 'clickView'");
      target.txtDiscount2 = Utils.castView(view, R.id.txt_Discount2, "field 'txtDiscount2'", TextView.class);
      txtDiscount2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      // The id qpi1 lands in the field imgDiscount1 as an ImageView, while the listener field
      // keeps the id-based name qpi1View.
      view = Utils.findRequiredView(source, R.id.qpi1, "field 'imgDiscount1' and method 'clickView'");
      target.imgDiscount1 = Utils.castView(view, R.id.qpi1, "field 'imgDiscount1'", ImageView.class);
      qpi1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.qpi2, "field 'imgDiscount2' and method 'clickView'");
      target.imgDiscount2 = Utils.castView(view, R.id.qpi2, "field 'imgDiscount2'", ImageView.class);
      qpi2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.addbset, "field 'addDset' and method 'clickView'");
    target.addDset = Utils.castView(view, R.id.addbset, "field 'addDset'", ImageView.class);
      addbsetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.addresschoose, "field 'addressChoose' and method 'clickView'");
    target.addressChoose = Utils.castView(view, R.id.addresschoose, "field 'addressChoose'", ImageView.class);
      addresschooseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.chooseaddress, "field 'chooseAddress' and method 'clickView'");
    target.chooseAddress = Utils.castView(view, R.id.chooseaddress, "field 'chooseAddress'", TextView.class);
      chooseaddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
    // These views have no click handler, so lookup and cast happen in one step and no View field
    // is kept for them.
    target.etSubMoney = Utils.findRequiredViewAsType(source, R.id.et_sub_money, "field 'etSubMoney'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etEcSalt = Utils.findRequiredViewAsType(source, R.id.et_ecSalt, "field 'etEcSalt'", EditText.class);
    target.etUserRank = Utils.findRequiredViewAsType(source, R.id.et_userRank, "field 'etUserRank'", EditText.class);
    target.sendAndPay = Utils.findRequiredViewAsType(source, R.id.sendandpay, "field 'sendAndPay'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.store_commission, "field 'storeCommission' and method 'clickView'");
    target.storeCommission = Utils.castView(view, R.id.store_commission, "field 'storeCommission'", TextView.class);
      storeCommissionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
    target.storeSetShow = Utils.findRequiredViewAsType(source, R.id.storeSetShow, "field 'storeSetShow'", LinearLayout.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_shopName, "field 'mEtShopName'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_contact, "field 'mEtContact'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSeatNumber = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_seatNumber, "field 'mEtSeatNumber'", EditText.class);
    target.mEtBusinessHours = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_businessHours, "field 'mEtBusinessHours'", EditText.class);
    target.mEtReferee = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_referee, "field 'mEtReferee'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_addbusiness_area, "field 'mTvArea'", TextView.class);
      // mEtStreet is an EditText that also takes clicks, which are routed to clickView like the
      // others.
      view = Utils.findRequiredView(source, R.id.et_addbusiness_street, "field 'mEtStreet' and method 'clickView'");
    target.mEtStreet = Utils.castView(view, R.id.et_addbusiness_street, "field 'mEtStreet'", EditText.class);
      etAddbusinessStreetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
    // The discount input and the two RecyclerViews are bound as fields only; their adapters and
    // contents are set by the activity.
    target.mEtsDiscount = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_discount, "field 'mEtsDiscount'", EditText.class);
    target.mRvShopIcon = Utils.findRequiredViewAsType(source, R.id.rv_addbusiness_shopIcon, "field 'mRvShopIcon'", RecyclerView.class);
    target.mtypeList = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'mtypeList'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.iv_addbusiness_idIcon, "field 'mIvIdIcon' and method 'clickView'");
    target.mIvIdIcon = Utils.castView(view, R.id.iv_addbusiness_idIcon, "field 'mIvIdIcon'", ImageView.class);
      ivAddbusinessIdIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      // From here on, views are bound only for their click: the activity keeps no field for them,
      // so the View fields of this binding are their only references here.
      view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
      ivActivityActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_addbusiness_type, "method 'clickView'");
      llAddbusinessTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.ll_addbusiness_area, "method 'clickView'");
      llAddbusinessAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_addbusiness_submit, "method 'clickView'");
      tvAddbusinessSubmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.rule_explain_revenue, "method 'clickView'");
      ruleExplainRevenueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.clickView(p0);
          }
      });
  }

  /**
   * Clears in two passes, activity fields first and then listeners on the remembered views;
   * CallSuper makes any subclass that overrides this still run it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the field clears below still
    // reach the activity.
    AddBusinessActivity target = this.target;
    // A second call finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not touch its bound views, since every one of
    // these fields is null.
    target.mTvTitle = null;
    target.mTvType = null;
    target.txtDiscount1 = null;
    target.txtDiscount2 = null;
    target.imgDiscount1 = null;
    target.imgDiscount2 = null;
    target.addDset = null;
    target.addressChoose = null;
    target.chooseAddress = null;
    target.etSubMoney = null;
    target.etCard = null;
    target.etEcSalt = null;
    target.etUserRank = null;
    target.sendAndPay = null;
    target.storeCommission = null;
    target.storeSetShow = null;
    target.mEtShopName = null;
    target.mEtContact = null;
    target.mEtPhone = null;
    target.mEtSeatNumber = null;
    target.mEtBusinessHours = null;
    target.mEtReferee = null;
    target.mTvArea = null;
    target.mEtStreet = null;
    target.mEtsDiscount = null;
    target.mRvShopIcon = null;
    target.mtypeList = null;
    target.mIvIdIcon = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that is still alive no longer calls clickView on it or keeps it reachable.
    txtDiscount1View.setOnClickListener(null);
    txtDiscount1View = null;
    txtDiscount2View.setOnClickListener(null);
    txtDiscount2View = null;
    qpi1View.setOnClickListener(null);
    qpi1View = null;
    qpi2View.setOnClickListener(null);
    qpi2View = null;
    addbsetView.setOnClickListener(null);
    addbsetView = null;
    addresschooseView.setOnClickListener(null);
    addresschooseView = null;
    chooseaddressView.setOnClickListener(null);
    chooseaddressView = null;
    storeCommissionView.setOnClickListener(null);
    storeCommissionView = null;
    etAddbusinessStreetView.setOnClickListener(null);
    etAddbusinessStreetView = null;
    ivAddbusinessIdIconView.setOnClickListener(null);
    ivAddbusinessIdIconView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    llAddbusinessTypeView.setOnClickListener(null);
    llAddbusinessTypeView = null;
    llAddbusinessAreaView.setOnClickListener(null);
    llAddbusinessAreaView = null;
    tvAddbusinessSubmitView.setOnClickListener(null);
    tvAddbusinessSubmitView = null;
    ruleExplainRevenueView.setOnClickListener(null);
    ruleExplainRevenueView = null;
  }
}
