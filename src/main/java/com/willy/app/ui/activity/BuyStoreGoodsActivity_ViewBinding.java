/*
 * Binds BuyStoreGoodsActivity's widgets and click handlers through ButterKnife's required-view
 * helpers and undoes both in unbind. Every lookup here must succeed: a missing id or a view of the
 * wrong class throws IllegalStateException from the constructor, so the layout has to contain all
 * these ids. Every listener routes to target.clickView, which has to branch on the clicked view.
 * Because each stored view is non-null once construction finishes, unbind detaches listeners
 * without null checks.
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

public class BuyStoreGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private BuyStoreGoodsActivity target;

  /**
   * Views carrying a click listener, kept so unbind can detach them; every one is non-null after a
   * completed constructor.
   */
  private View mRlAddView;

  private View mRlAddressInfoView;

  private View mTvAddressView;

  private View mIvChangeView;

  private View mTvSubmitView;

  private View mRlStoreMobileView;

  private View mTvUsedIntegralView;

  private View rlCouponView;

  private View ivActivitySearchLeftView;

  private View tvBuyPostView;

  private View tvBuySelfView;

  private View tvBuyStoreMapView;

  /**
   * Uses the window's decor view as the root, so call it only after the content view is set;
   * earlier, the first required lookup throws.
   */
  @UiThread
  public BuyStoreGoodsActivity_ViewBinding(BuyStoreGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread. Lookups happen in the order below; a failure partway leaves the
   * earlier activity fields set and the rest null, and since the constructor throws, no binding
   * exists to unbind them.
   */
  @UiThread
  public BuyStoreGoodsActivity_ViewBinding(final BuyStoreGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it, throwing
    // IllegalStateException that names the quoted field when the view is absent or of another
    // class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mLlTopBg = Utils.findRequiredViewAsType(source, R.id.ll_buy_topbg, "field 'mLlTopBg'", LinearLayout.class);
    // For views that need both a field and a listener, the view is fetched once untyped so one
    // reference serves the cast, the listener field and setOnClickListener; the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_buy_add, "field 'mRlAdd' and method 'clickView'");
    target.mRlAdd = Utils.castView(view, R.id.rl_buy_add, "field 'mRlAdd'", RelativeLayout.class);
    // Kept only so unbind can remove this listener.
    mRlAddView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any debounced view before the first click has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_address_info, "field 'mRlAddressInfo' and method 'clickView'");
    target.mRlAddressInfo = Utils.castView(view, R.id.ll_buy_address_info, "field 'mRlAddressInfo'", LinearLayout.class);
    mRlAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_address, "field 'mTvAddress' and method 'clickView'");
    target.mTvAddress = Utils.castView(view, R.id.tv_buy_address, "field 'mTvAddress'", TextView.class);
    mTvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_buy_contact, "field 'mTvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_buy_change, "field 'mIvChange' and method 'clickView'");
    target.mIvChange = Utils.castView(view, R.id.iv_buy_change, "field 'mIvChange'", ImageView.class);
    mIvChangeView = view;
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
    mTvSubmitView = view;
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
    mRlStoreMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mLlStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_buy_store_info, "field 'mLlStoreInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_used_integral, "field 'mTvUsedIntegral' and method 'clickView'");
    target.mTvUsedIntegral = Utils.castView(view, R.id.tv_used_integral, "field 'mTvUsedIntegral'", TextView.class);
    mTvUsedIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'mTvServiceCharge'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponNo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_no, "field 'tvCouponNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'clickView'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRlBuyBottom = Utils.findRequiredViewAsType(source, R.id.rl_buy_bottom, "field 'mRlBuyBottom'", RelativeLayout.class);
    // The remaining four views are bound for clicks only, with no activity field; their
    // description mentions just the method, and these binding fields are their only reference.
    view = Utils.findRequiredView(source, R.id.iv_activity_search_left, "method 'clickView'");
    ivActivitySearchLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_post, "method 'clickView'");
    tvBuyPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_self, "method 'clickView'");
    tvBuySelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_store_map, "method 'clickView'");
    tvBuyStoreMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Can run once; the second call throws because target was cleared by the first. Overrides must
   * call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyStoreGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so any later call fails the check above instead of nulling the fields
    // again.
    this.target = null;

    // Drops the activity's references to the widgets so the view tree can be collected even if the
    // activity instance stays reachable.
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
    target.mTvUsedIntegral = null;
    target.mTvServiceCharge = null;
    target.tvCouponPrice = null;
    target.tvCouponNo = null;
    target.rlCoupon = null;
    target.mRlBuyBottom = null;

    // No null checks are needed because required lookups cannot leave these null; removing each
    // listener breaks the link from view back to target through the listener's captured reference.
    mRlAddView.setOnClickListener(null);
    mRlAddView = null;
    mRlAddressInfoView.setOnClickListener(null);
    mRlAddressInfoView = null;
    mTvAddressView.setOnClickListener(null);
    mTvAddressView = null;
    mIvChangeView.setOnClickListener(null);
    mIvChangeView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
    mRlStoreMobileView.setOnClickListener(null);
    mRlStoreMobileView = null;
    mTvUsedIntegralView.setOnClickListener(null);
    mTvUsedIntegralView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    ivActivitySearchLeftView.setOnClickListener(null);
    ivActivitySearchLeftView = null;
    tvBuyPostView.setOnClickListener(null);
    tvBuyPostView = null;
    tvBuySelfView.setOnClickListener(null);
    tvBuySelfView = null;
    tvBuyStoreMapView.setOnClickListener(null);
    tvBuyStoreMapView = null;
  }
}
