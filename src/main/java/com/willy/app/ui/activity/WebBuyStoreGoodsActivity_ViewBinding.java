/*
 * Binds the views of WebBuyStoreGoodsActivity's layout to the activity's fields and sends clicks
 * on eleven of those views to its clickView method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a source root, casts it to the field's declared type
 * and stores it on the target. Views that get a click handler are also kept in this object's own
 * fields. unbind reverses the work: it clears the target's view fields, detaches each stored
 * listener and drops the references, and it may succeed only once per binding.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.willy.app.R;

public class WebBuyStoreGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private WebBuyStoreGoodsActivity target;

  /**
   * Every view with a click listener is held here so unbind can remove the listener, including
   * views that have no field on the target, such as the search-left, post, self and store-map
   * views.
   */
  private View viewRlAdd;
  private View viewAddressInfo;
  private View viewAddress;
  private View viewChange;
  private View viewSubmit;
  private View viewStoreMobile;
  private View viewSubmoney;
  private View viewSearchLeft;
  private View viewPost;
  private View viewSelf;
  private View viewStoreMap;

  @UiThread
  public WebBuyStoreGoodsActivity_ViewBinding(WebBuyStoreGoodsActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's window be found,
    // so the activity's content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBuyStoreGoodsActivity_ViewBinding(WebBuyStoreGoodsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source, and the quoted description
    // names the field in that error. A view of the wrong type fails the cast the same way, so
    // layout ids and field types must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.top_tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'mIvRight'", ImageView.class);
    target.mLlTopBg = Utils.findRequiredViewAsType(source, R.id.ll_buy_topbg, "field 'mLlTopBg'", LinearLayout.class);
    View view;
    // For a view that is both a field and a click target, the plain view is found once. It is then
    // cast for the field, stored for unbind and given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.rl_buy_add, "field 'mRlAdd' and method 'clickView'");
    target.mRlAdd = Utils.castView(view, R.id.rl_buy_add, "field 'mRlAdd'", RelativeLayout.class);
    viewRlAdd = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable step has run on the main thread, so a quick double tap is delivered once. The
    // clicked view is passed through, so clickView can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The same find, cast, store and listen sequence repeats for every click target in this
    // constructor, and all of them hand their view to the single clickView method.
    view = Utils.findRequiredView(source, R.id.ll_buy_address_info, "field 'mRlAddressInfo' and method 'clickView'");
    target.mRlAddressInfo = Utils.castView(view, R.id.ll_buy_address_info, "field 'mRlAddressInfo'", LinearLayout.class);
    viewAddressInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_address, "field 'mTvAddress' and method 'clickView'");
    target.mTvAddress = Utils.castView(view, R.id.tv_buy_address, "field 'mTvAddress'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Display-only views take the shorter typed lookup, which finds and casts in one call and
    // registers no listener.
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_buy_contact, "field 'mTvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_buy_change, "field 'mIvChange' and method 'clickView'");
    target.mIvChange = Utils.castView(view, R.id.iv_buy_change, "field 'mIvChange'", ImageView.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'mTvName'", TextView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_buy_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mTvPostMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_post_money, "field 'mTvPostMoney'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_buy_coupon, "field 'mTvCoupon'", TextView.class);
    target.mEtMarks = Utils.findRequiredViewAsType(source, R.id.et_buy_marks, "field 'mEtMarks'", EditText.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_buy_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_submit, "field 'mTvSubmit' and method 'clickView'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_buy_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_total1, "field 'mTvTotal1'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_store_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_buy_store_distance, "field 'mTvStoreDistance'", TextView.class);
    target.mTvStoreMobile = Utils.findRequiredViewAsType(source, R.id.tv_buy_store_mobile, "field 'mTvStoreMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_store_mobile, "field 'mRlStoreMobile' and method 'clickView'");
    target.mRlStoreMobile = Utils.castView(view, R.id.rl_buy_store_mobile, "field 'mRlStoreMobile'", RelativeLayout.class);
    viewStoreMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mLlStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_buy_store_info, "field 'mLlStoreInfo'", LinearLayout.class);
    target.submoney_lay = Utils.findRequiredViewAsType(source, R.id.submoney_lay, "field 'submoney_lay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submoney, "field 'submoney' and method 'clickView'");
    target.submoney = Utils.castView(view, R.id.submoney, "field 'submoney'", TextView.class);
    viewSubmoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.submoney_image = Utils.findRequiredViewAsType(source, R.id.submoney_image, "field 'submoney_image'", ImageView.class);
    target.mRlBuyBottom = Utils.findRequiredViewAsType(source, R.id.rl_buy_bottom, "field 'mRlBuyBottom'", RelativeLayout.class);
    target.titTiime = Utils.findRequiredViewAsType(source, R.id.titTiime, "field 'titTiime'", TextView.class);
    // The field is typed ImageView, so the view at this id must be an ImageView or a subclass of
    // it for the cast to succeed.
    target.tvBuyStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvBuyStoreAddress2, "field 'tvBuyStoreAddress'", ImageView.class);
    // These four views only trigger clickView and have no field on the target, so the lookup
    // description names just the method. The local view fields are the only references this
    // binding keeps to them.
    view = Utils.findRequiredView(source, R.id.iv_activity_search_left, "method 'clickView'");
    viewSearchLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_post, "method 'clickView'");
    viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_self, "method 'clickView'");
    viewSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_store_map, "method 'clickView'");
    viewStoreMap = view;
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
    WebBuyStoreGoodsActivity target = this.target;
    // A second call finds target already null and throws, instead of nulling fields on an activity
    // this binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the remaining steps, so the guard above rejects a repeat
    // call even if a later step throws.
    this.target = null;

    // After these assignments, any code in the activity that reads these fields sees null, so it
    // must not touch them once the binding is released.
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mLlTopBg = null;
    target.mRlAdd = null;
    target.mRlAddressInfo = null;
    target.mTvAddress = null;
    target.mTvContact = null;
    target.mIvChange = null;
    target.mTvName = null;
    target.mRvGoods = null;
    target.mTvPostMoney = null;
    target.mTvCoupon = null;
    target.mEtMarks = null;
    target.mTvTotal = null;
    target.mTvSubmit = null;
    target.mTvTotal1 = null;
    target.mTvStoreAddress = null;
    target.mTvStoreDistance = null;
    target.mTvStoreMobile = null;
    target.mRlStoreMobile = null;
    target.mLlStoreInfo = null;
    target.submoney_lay = null;
    target.submoney = null;
    target.submoney_image = null;
    target.mRlBuyBottom = null;
    target.titTiime = null;
    target.tvBuyStoreAddress = null;

    // Detaching each listener removes the link from the view back to an anonymous listener that
    // captures the target. None of these fields can be null here, because the constructor either
    // assigned every one of them or threw before returning.
    viewRlAdd.setOnClickListener(null);
    viewRlAdd = null;
    viewAddressInfo.setOnClickListener(null);
    viewAddressInfo = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewStoreMobile.setOnClickListener(null);
    viewStoreMobile = null;
    viewSubmoney.setOnClickListener(null);
    viewSubmoney = null;
    viewSearchLeft.setOnClickListener(null);
    viewSearchLeft = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
    viewSelf.setOnClickListener(null);
    viewSelf = null;
    viewStoreMap.setOnClickListener(null);
    viewStoreMap = null;
  }
}
