/*
 * Binds a TabMineFragmentOld to whichever views its layout provides. Nearly every lookup is
 * optional, so one binding class serves layouts that leave out some ids, and the matching fragment
 * fields then stay null. Twelve views forward their clicks to the fragment's single clickView
 * method. Only the ones actually found get a listener and are remembered in the private fields.
 * The one required view is the GIF view at R.id.donghua; if it is missing, the constructor throws.
 * unbind clears all seventeen fragment fields, then detaches and forgets only the listeners that
 * were attached.
 */
package com.willy.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class TabMineFragmentOld_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, so a null here means the bindings were already
   * cleared.
   */
  private TabMineFragmentOld target;

  /**
   * Each of these stays null when its id is absent from the layout. unbind relies on that null to
   * skip detaching a listener that was never set.
   */
  private View mIvQrCodeView;

  private View mTvCouponView;

  private View mLlCollectionView;

  private View mLlShareView;

  private View mLlOrderView;

  private View mRlPaymentView;

  private View mRlDeliverView;

  private View mRlReceiptView;

  private View mIvSettingView;

  private View mLlPersonalView;

  private View mLlMoneyView;

  private View mLlOutaccountView;

  @UiThread
  public TabMineFragmentOld_ViewBinding(final TabMineFragmentOld target, View source) {
    this.target = target;

    View view;
    // Optional lookups give null instead of throwing when the id is absent, so fragment code must
    // check these fields before use. A view of the wrong type still fails.
    target.mCivUserIcon = Utils.findOptionalViewAsType(source, R.id.civ_minetab_icon, "field 'mCivUserIcon'", CircleImageView.class);
    target.mTvName = Utils.findOptionalViewAsType(source, R.id.tv_minetab_userName, "field 'mTvName'", TextView.class);
    // A plain findViewById is used so that a missing QR-code view is allowed. The cast runs before
    // the null check, and the listener is attached only when the view exists.
    view = source.findViewById(R.id.iv_minetab_qrCode);
    target.mIvQrCode = Utils.castView(view, R.id.iv_minetab_qrCode, "field 'mIvQrCode'", ImageView.class);
    if (view != null) {
      mIvQrCodeView = view;
      // The debouncing listener filters rapid repeated taps. clickView gets the tapped view and
      // must choose its action from that view's id, because all twelve sources share this one
      // method.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    target.mIvUserType = Utils.findOptionalViewAsType(source, R.id.iv_minetab_userType, "field 'mIvUserType'", ImageView.class);
    target.mTvPaymentRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_paymentRed, "field 'mTvPaymentRed'", TextView.class);
    target.mTvDeliverRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_deliverRed, "field 'mTvDeliverRed'", TextView.class);
    target.mTvReceiptRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_receiptRed, "field 'mTvReceiptRed'", TextView.class);
    target.mRvList = Utils.findOptionalViewAsType(source, R.id.rv_minetab_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_minetab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mSvScroll = Utils.findOptionalViewAsType(source, R.id.sc_minetab_scroll, "field 'mSvScroll'", ScrollView.class);
    // This follows the same pattern as the QR code. The coupon text is both a fragment field and a
    // click source, so an absent view leaves both unset.
    view = source.findViewById(R.id.tv_minetab_coupon);
    target.mTvCoupon = Utils.castView(view, R.id.tv_minetab_coupon, "field 'mTvCoupon'", TextView.class);
    if (view != null) {
      mTvCouponView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    target.mTvCoupon1 = Utils.findOptionalViewAsType(source, R.id.tv_minetab_coupon1, "field 'mTvCoupon1'", TextView.class);
    target.mTvPersonal = Utils.findOptionalViewAsType(source, R.id.tv_minetab_personal, "field 'mTvPersonal'", TextView.class);
    target.mTvMoney = Utils.findOptionalViewAsType(source, R.id.tv_minetab_money, "field 'mTvMoney'", TextView.class);
    target.mTvOutaccount = Utils.findOptionalViewAsType(source, R.id.tv_minetab_outaccount, "field 'mTvOutaccount'", TextView.class);
    target.mLlInvite = Utils.findOptionalViewAsType(source, R.id.ll_minetab_invite, "field 'mLlInvite'", LinearLayout.class);
    // Unlike every other lookup in this class, this one is required. A layout without
    // R.id.donghua, or with a view there that is not a GifImageView, makes the constructor throw,
    // and the bindings after this line never run.
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", GifImageView.class);
    // From here on, views are bound for clicks only. None of them has a field in the fragment, so
    // they are tracked solely by this class.
    view = source.findViewById(R.id.ll_minetab_collection);
    if (view != null) {
      mLlCollectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_share);
    if (view != null) {
      mLlShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_order);
    if (view != null) {
      mLlOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_minetab_payment);
    if (view != null) {
      mRlPaymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_minetab_deliver);
    if (view != null) {
      mRlDeliverView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_minetab_receipt);
    if (view != null) {
      mRlReceiptView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_minetab_setting);
    if (view != null) {
      mIvSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_personal);
    if (view != null) {
      mLlPersonalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_money);
    if (view != null) {
      mLlMoneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_outaccount);
    if (view != null) {
      mLlOutaccountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then cleared first, so a second call throws at once instead of
    // repeating the cleanup.
    TabMineFragmentOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled unconditionally. Assigning null is harmless even for views the
    // optional lookups never found.
    target.mCivUserIcon = null;
    target.mTvName = null;
    target.mIvQrCode = null;
    target.mIvUserType = null;
    target.mTvPaymentRed = null;
    target.mTvDeliverRed = null;
    target.mTvReceiptRed = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mSvScroll = null;
    target.mTvCoupon = null;
    target.mTvCoupon1 = null;
    target.mTvPersonal = null;
    target.mTvMoney = null;
    target.mTvOutaccount = null;
    target.mLlInvite = null;
    target.donghua = null;

    // These null checks mirror the optional binding. A view absent from the layout never received
    // a listener, so there is nothing to detach, and calling setOnClickListener on it would fail.
    if (mIvQrCodeView != null) {
      mIvQrCodeView.setOnClickListener(null);
      mIvQrCodeView = null;
    }
    if (mTvCouponView != null) {
      mTvCouponView.setOnClickListener(null);
      mTvCouponView = null;
    }
    if (mLlCollectionView != null) {
      mLlCollectionView.setOnClickListener(null);
      mLlCollectionView = null;
    }
    if (mLlShareView != null) {
      mLlShareView.setOnClickListener(null);
      mLlShareView = null;
    }
    if (mLlOrderView != null) {
      mLlOrderView.setOnClickListener(null);
      mLlOrderView = null;
    }
    if (mRlPaymentView != null) {
      mRlPaymentView.setOnClickListener(null);
      mRlPaymentView = null;
    }
    if (mRlDeliverView != null) {
      mRlDeliverView.setOnClickListener(null);
      mRlDeliverView = null;
    }
    if (mRlReceiptView != null) {
      mRlReceiptView.setOnClickListener(null);
      mRlReceiptView = null;
    }
    if (mIvSettingView != null) {
      mIvSettingView.setOnClickListener(null);
      mIvSettingView = null;
    }
    if (mLlPersonalView != null) {
      mLlPersonalView.setOnClickListener(null);
      mLlPersonalView = null;
    }
    if (mLlMoneyView != null) {
      mLlMoneyView.setOnClickListener(null);
      mLlMoneyView = null;
    }
    // Once this last check runs, every listener reference has been dropped, and this object holds
    // no view from the layout.
    if (mLlOutaccountView != null) {
      mLlOutaccountView.setOnClickListener(null);
      mLlOutaccountView = null;
    }
  }
}
