/*
 * Connects a TabMineFragment to the views of its inflated layout and later disconnects it again.
 * The constructor looks up each view id in the source view and stores typed references in the
 * fragment's fields. It also gives a set of clickable views a debouncing listener that forwards
 * every click to the fragment's clickView method, which must tell the views apart by the View it
 * receives. Each view that gets a listener is also kept in a private field here, and unbind uses
 * those fields to detach the listeners again. unbind may run only once per binding: it nulls the
 * fragment's view fields, drops its own fragment reference and clears every listener it set.
 */
package com.willy.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.view.NoPaddingTextView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment being bound plus every view that received a click listener, so the binding
 * can be undone later. One instance serves one fragment and one inflated view tree.
 */
public class TabMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks this binding as already
   * released, and unbind checks it to reject a second call.
   */
  private TabMineFragment target;

  /**
   * Each View field below holds a view only if its id was found in the source tree and a listener
   * was attached. Otherwise it stays null and unbind skips it.
   */
  private View civMinetabIconView;

  private View tvMinetabUserNameView;

  private View ivMinetabQrCodeView;

  private View tvMinetabCouponView;

  private View userCartView;

  private View riderManagerView;

  private View tvInView;

  private View llMinetabCollectionView;

  private View llMinetabShareView;

  private View llMinetabOrderView;

  private View rlMinetabPaymentView;

  private View rlMinetabDeliverView;

  private View rlMinetabReceiptView;

  private View ivNewMessageView;

  private View llMinetabPersonalView;

  private View llMinetabMoneyView;

  private View llMinetabOutaccountView;

  private View lyMinetabQrCodeView;

  private View llMinetabCollection1View;

  private View lyMinetabQrCode1View;

  private View storeMangerView;

  private View orderReturnView;

  private View llCommentView;

  private View ivMinetabDeliverView;

  private View storeConcernView;

  private View recentlyBrowseView;

  private View storeConcernTView;

  private View lookReView;

  /**
   * Must run on the main thread because it touches views. Lookups happen in the order written, so
   * a failing required lookup stops the constructor partway, after some fields and listeners are
   * already set. The target parameter is final because each anonymous listener captures it.
   */
  @UiThread
  public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each lookup whose result also needs a listener. Each
    // block overwrites it before use, so no block depends on a value left by the previous one.
    View view;
    // Plain findViewById is used here instead of an optional helper because the raw View is needed
    // twice: once cast into the fragment field and once for the listener.
    view = source.findViewById(R.id.civ_minetab_icon);
    // The id and the field description are passed so that a view of the wrong type can be reported
    // by name. For an absent id, the null check below is what keeps a listener off a missing view.
    target.mCivUserIcon = Utils.castView(view, R.id.civ_minetab_icon, "field 'mCivUserIcon'", CircleImageView.class);
    // A missing view leaves the fragment field unset and this holder field null, so unbind later
    // has nothing to detach for this id.
    if (view != null) {
      civMinetabIconView = view;
      // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so
      // a fast double tap reaches clickView once rather than twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener in this constructor calls the same clickView method. Adding a clickable
          // id therefore needs a matching branch in the fragment's handler, or the click is
          // silently ignored there.
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_minetab_userName);
    target.mTvName = Utils.castView(view, R.id.tv_minetab_userName, "field 'mTvName'", NoPaddingTextView.class);
    if (view != null) {
      tvMinetabUserNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_minetab_qrCode);
    target.mIvQrCode = Utils.castView(view, R.id.iv_minetab_qrCode, "field 'mIvQrCode'", ImageView.class);
    if (view != null) {
      ivMinetabQrCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // Optional lookups leave the field null when the id is absent, with no exception. Fragment
    // code reading these fields must therefore handle null, for example when a layout variant
    // omits the user-type image.
    target.mIvUserType = Utils.findOptionalViewAsType(source, R.id.iv_minetab_userType, "field 'mIvUserType'", ImageView.class);
    target.mTvPaymentRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_paymentRed, "field 'mTvPaymentRed'", TextView.class);
    target.mTvDeliverRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_deliverRed, "field 'mTvDeliverRed'", TextView.class);
    target.mTvReceiptRed = Utils.findOptionalViewAsType(source, R.id.tv_minetab_receiptRed, "field 'mTvReceiptRed'", TextView.class);
    target.mRvList = Utils.findOptionalViewAsType(source, R.id.rv_minetab_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_minetab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mSvScroll = Utils.findOptionalViewAsType(source, R.id.sc_minetab_scroll, "field 'mSvScroll'", ScrollView.class);
    view = source.findViewById(R.id.tv_minetab_coupon);
    target.mTvCoupon = Utils.castView(view, R.id.tv_minetab_coupon, "field 'mTvCoupon'", TextView.class);
    if (view != null) {
      tvMinetabCouponView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // These optional text and layout views get a reference but no listener, so tapping them does
    // nothing unless the fragment attaches its own handler.
    target.mTvCoupon1 = Utils.findOptionalViewAsType(source, R.id.tv_minetab_coupon1, "field 'mTvCoupon1'", TextView.class);
    target.mTvPersonal = Utils.findOptionalViewAsType(source, R.id.tv_minetab_personal, "field 'mTvPersonal'", TextView.class);
    target.mTvMoney = Utils.findOptionalViewAsType(source, R.id.tv_minetab_money, "field 'mTvMoney'", TextView.class);
    target.mTvOutaccount = Utils.findOptionalViewAsType(source, R.id.tv_minetab_outaccount, "field 'mTvOutaccount'", TextView.class);
    target.mLlInvite = Utils.findOptionalViewAsType(source, R.id.ll_minetab_invite, "field 'mLlInvite'", LinearLayout.class);
    // A required lookup, unlike the optional ones around it, fails with an exception naming the
    // field if the id is absent or of another type. The layout must always contain this view.
    target.showUserType1 = Utils.findRequiredViewAsType(source, R.id.showUserType1, "field 'showUserType1'", LinearLayout.class);
    target.manageerCenter = Utils.findOptionalViewAsType(source, R.id.manageerCenter, "field 'manageerCenter'", LinearLayout.class);
    // Same pattern as the icon, name and QR code above: a typed field plus a listener feeding
    // clickView.
    view = source.findViewById(R.id.userCart);
    target.userCart = Utils.castView(view, R.id.userCart, "field 'userCart'", RelativeLayout.class);
    if (view != null) {
      userCartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    target.orderHeader = Utils.findOptionalViewAsType(source, R.id.orderHeader, "field 'orderHeader'", ImageView.class);
    target.userTypebg = Utils.findOptionalViewAsType(source, R.id.userTypebg, "field 'userTypebg'", LinearLayout.class);
    target.userCollectLay = Utils.findOptionalViewAsType(source, R.id.userCollectLay, "field 'userCollectLay'", LinearLayout.class);
    target.userExp = Utils.findOptionalViewAsType(source, R.id.userExp, "field 'userExp'", LinearLayout.class);
    target.changeTime = Utils.findOptionalViewAsType(source, R.id.changeTime, "field 'changeTime'", TextView.class);
    target.headerImageUrl = Utils.findOptionalViewAsType(source, R.id.headerImageUrl, "field 'headerImageUrl'", ImageView.class);
    target.expStuast = Utils.findOptionalViewAsType(source, R.id.expStuast, "field 'expStuast'", TextView.class);
    target.expMsg = Utils.findOptionalViewAsType(source, R.id.expMsg, "field 'expMsg'", TextView.class);
    target.tvMinetabCommect = Utils.findOptionalViewAsType(source, R.id.tv_minetab_commect, "field 'tvMinetabCommect'", TextView.class);
    target.tvMinetabReturn = Utils.findOptionalViewAsType(source, R.id.tv_minetab_return, "field 'tvMinetabReturn'", TextView.class);
    // From here, two more views get both a typed field and a listener. These are the last lookups
    // that assign a fragment field and also attach a click handler.
    view = source.findViewById(R.id.riderManager);
    target.riderManager = Utils.castView(view, R.id.riderManager, "field 'riderManager'", LinearLayout.class);
    if (view != null) {
      riderManagerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tvIn);
    target.tvIn = Utils.castView(view, R.id.tvIn, "field 'tvIn'", TextView.class);
    if (view != null) {
      tvInView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // This run of required lookups fixes the minimum layout contract: both service lists, the
    // recommendation list, the refresh container, the banner group and the toolbar pieces must all
    // exist, or binding throws here.
    target.rvMyServer = Utils.findRequiredViewAsType(source, R.id.rv_my_server, "field 'rvMyServer'", RecyclerView.class);
    target.rvSystemTools = Utils.findRequiredViewAsType(source, R.id.rv_system_tools, "field 'rvSystemTools'", RecyclerView.class);
    target.newMineSrcoll = Utils.findRequiredViewAsType(source, R.id.newMineSrcoll, "field 'newMineSrcoll'", SmartRefreshLayout.class);
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
    target.personBander = Utils.findRequiredViewAsType(source, R.id.personBander, "field 'personBander'", Banner.class);
    target.personOneBannder = Utils.findRequiredViewAsType(source, R.id.personOneBannder, "field 'personOneBannder'", ImageView.class);
    target.personBanderLy = Utils.findRequiredViewAsType(source, R.id.personBanderLy, "field 'personBanderLy'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Uses the untyped required lookup because the field is a plain View, so no cast or type check
    // is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ll_toolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'll_toolbar'", LinearLayout.class);
    // From here on, each block only attaches a click listener. The fragment has no field for these
    // ids, so it can react to their clicks but cannot reach the views through this binding.
    view = source.findViewById(R.id.ll_minetab_collection);
    if (view != null) {
      llMinetabCollectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_share);
    if (view != null) {
      llMinetabShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_order);
    if (view != null) {
      llMinetabOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_minetab_payment);
    if (view != null) {
      rlMinetabPaymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_minetab_deliver);
    if (view != null) {
      rlMinetabDeliverView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.rl_minetab_receipt);
    if (view != null) {
      rlMinetabReceiptView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // Like its neighbours, this view is clickable only. Its visibility or badge state, if any, is
    // not reachable through a field set here.
    view = source.findViewById(R.id.iv_new_message);
    if (view != null) {
      ivNewMessageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_personal);
    if (view != null) {
      llMinetabPersonalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_money);
    if (view != null) {
      llMinetabMoneyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_outaccount);
    if (view != null) {
      llMinetabOutaccountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ly_minetab_qrCode);
    if (view != null) {
      lyMinetabQrCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_minetab_collection1);
    if (view != null) {
      llMinetabCollection1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ly_minetab_qrCode1);
    if (view != null) {
      lyMinetabQrCode1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // The remaining blocks follow the same listener-only pattern. The holder field is set before
    // the listener so unbind can always find a view that has one.
    view = source.findViewById(R.id.storeManger);
    if (view != null) {
      storeMangerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.orderReturn);
    if (view != null) {
      orderReturnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_comment);
    if (view != null) {
      llCommentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_minetab_deliver);
    if (view != null) {
      ivMinetabDeliverView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.storeConcern);
    if (view != null) {
      storeConcernView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.recentlyBrowse);
    if (view != null) {
      recentlyBrowseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.storeConcern_T);
    if (view != null) {
      storeConcernTView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // This is the last listener-only binding. Any new clickable view must also receive a matching
    // holder field and a clearing block in unbind, or its listener stays attached after unbinding.
    view = source.findViewById(R.id.lookRe);
    if (view != null) {
      lookReView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  /**
   * Subclasses that override this must call the superclass version, because only this method
   * clears the fragment fields and listeners listed here. It is meant to be called once, when the
   * fragment's views are torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so it can be nulled right away while the local still
    // reaches the fragment for the clearing steps below.
    TabMineFragment target = this.target;
    // Guards against a double call: after the first unbind the field is null, so a second call
    // fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before any clearing means that even if a later step threw, a retry would still hit
    // the guard above rather than repeat the work.
    this.target = null;

    // Clearing each fragment field lets the old view tree be collected once the fragment no longer
    // shows it. Fragment code that runs after this point sees null in every field listed here,
    // including the required ones.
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
    target.showUserType1 = null;
    target.manageerCenter = null;
    target.userCart = null;
    target.orderHeader = null;
    target.userTypebg = null;
    target.userCollectLay = null;
    target.userExp = null;
    target.changeTime = null;
    target.headerImageUrl = null;
    target.expStuast = null;
    target.expMsg = null;
    target.tvMinetabCommect = null;
    target.tvMinetabReturn = null;
    target.riderManager = null;
    target.tvIn = null;
    target.rvMyServer = null;
    target.rvSystemTools = null;
    target.newMineSrcoll = null;
    target.rvRecommendList = null;
    target.personBander = null;
    target.personOneBannder = null;
    target.personBanderLy = null;
    target.appbar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.ll_toolbar = null;

    // Each listener captures the fragment, so a view that keeps its listener would keep the
    // fragment reachable. Setting the listener to null breaks that link, and nulling the holder
    // drops this binding's own reference to the view.
    if (civMinetabIconView != null) {
      civMinetabIconView.setOnClickListener(null);
      civMinetabIconView = null;
    }
    if (tvMinetabUserNameView != null) {
      tvMinetabUserNameView.setOnClickListener(null);
      tvMinetabUserNameView = null;
    }
    if (ivMinetabQrCodeView != null) {
      ivMinetabQrCodeView.setOnClickListener(null);
      ivMinetabQrCodeView = null;
    }
    if (tvMinetabCouponView != null) {
      tvMinetabCouponView.setOnClickListener(null);
      tvMinetabCouponView = null;
    }
    if (userCartView != null) {
      userCartView.setOnClickListener(null);
      userCartView = null;
    }
    if (riderManagerView != null) {
      riderManagerView.setOnClickListener(null);
      riderManagerView = null;
    }
    if (tvInView != null) {
      tvInView.setOnClickListener(null);
      tvInView = null;
    }
    // Listener-only views are cleared the same way even though the fragment has no field for them.
    // The holder fields are the only place these views are remembered.
    if (llMinetabCollectionView != null) {
      llMinetabCollectionView.setOnClickListener(null);
      llMinetabCollectionView = null;
    }
    if (llMinetabShareView != null) {
      llMinetabShareView.setOnClickListener(null);
      llMinetabShareView = null;
    }
    if (llMinetabOrderView != null) {
      llMinetabOrderView.setOnClickListener(null);
      llMinetabOrderView = null;
    }
    if (rlMinetabPaymentView != null) {
      rlMinetabPaymentView.setOnClickListener(null);
      rlMinetabPaymentView = null;
    }
    if (rlMinetabDeliverView != null) {
      rlMinetabDeliverView.setOnClickListener(null);
      rlMinetabDeliverView = null;
    }
    if (rlMinetabReceiptView != null) {
      rlMinetabReceiptView.setOnClickListener(null);
      rlMinetabReceiptView = null;
    }
    if (ivNewMessageView != null) {
      ivNewMessageView.setOnClickListener(null);
      ivNewMessageView = null;
    }
    if (llMinetabPersonalView != null) {
      llMinetabPersonalView.setOnClickListener(null);
      llMinetabPersonalView = null;
    }
    if (llMinetabMoneyView != null) {
      llMinetabMoneyView.setOnClickListener(null);
      llMinetabMoneyView = null;
    }
    if (llMinetabOutaccountView != null) {
      llMinetabOutaccountView.setOnClickListener(null);
      llMinetabOutaccountView = null;
    }
    if (lyMinetabQrCodeView != null) {
      lyMinetabQrCodeView.setOnClickListener(null);
      lyMinetabQrCodeView = null;
    }
    if (llMinetabCollection1View != null) {
      llMinetabCollection1View.setOnClickListener(null);
      llMinetabCollection1View = null;
    }
    if (lyMinetabQrCode1View != null) {
      lyMinetabQrCode1View.setOnClickListener(null);
      lyMinetabQrCode1View = null;
    }
    if (storeMangerView != null) {
      storeMangerView.setOnClickListener(null);
      storeMangerView = null;
    }
    if (orderReturnView != null) {
      orderReturnView.setOnClickListener(null);
      orderReturnView = null;
    }
    if (llCommentView != null) {
      llCommentView.setOnClickListener(null);
      llCommentView = null;
    }
    if (ivMinetabDeliverView != null) {
      ivMinetabDeliverView.setOnClickListener(null);
      ivMinetabDeliverView = null;
    }
    if (storeConcernView != null) {
      storeConcernView.setOnClickListener(null);
      storeConcernView = null;
    }
    if (recentlyBrowseView != null) {
      recentlyBrowseView.setOnClickListener(null);
      recentlyBrowseView = null;
    }
    if (storeConcernTView != null) {
      storeConcernTView.setOnClickListener(null);
      storeConcernTView = null;
    }
    // This is the last clearing step. After it, every holder field is null and the binding keeps
    // no reference to the fragment or any view.
    if (lookReView != null) {
      lookReView.setOnClickListener(null);
      lookReView = null;
    }
  }
}
