/*
 * Looks up each view the store detail screen needs by id and stores it in the activity's field.
 * The views that can be tapped get a debounced listener that forwards to the activity's clickView.
 * The first constructor binds against the window's decor view, and the second does the work.
 * unbind reverses both steps and can run only once, because it nulls target and throws when it
 * finds target already null.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.view.AutoTagLayout;
import com.willy.app.R;

/**
 * Binds the views of NewStoreDetailActivity (layout item_new_store_details) to its fields and routes
 * the clicks of its @OnClick ids to clickView.
 */
public class NewStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity: set by the constructor and nulled by unbind, which uses that null to
   * detect a second call.
   */
  private NewStoreDetailActivity target;

  /**
   * Each ...View field keeps one clickable view so unbind can remove its listener. For navSearch,
   * backimage, navShare and gotoFind it is the only reference the binding has.
   */
  private View payButtonView;

  private View navSearchView;

  private View photoUrlView;

  private View trueNameView;

  private View goBuyView;

  private View getGoodsImageView;

  private View backimageView;

  private View navShareView;

  private View gotoFindView;

  private View storeAreaView;

  private View llCouponLabelView;

  @UiThread
  public NewStoreDetailActivity_ViewBinding(NewStoreDetailActivity target) {
    // Binds against the whole window, so the activity's content must already be set, or each
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both target and source must be non-null. target is final so the anonymous listeners below can
   * capture it.
   */
  @UiThread
  public NewStoreDetailActivity_ViewBinding(final NewStoreDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast to the field's
    // type, then kept and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has another type. A layout change therefore fails at bind time,
    // not later as a null field.
    target.dataList = Utils.findRequiredViewAsType(source, R.id.dataList, "field 'dataList'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The description string names both the field and the method, so an error for a missing view
    // says which of the two needed it.
    view = Utils.findRequiredView(source, R.id.photoUrl, "field 'photoUrl' and method 'clickView'");
    target.photoUrl = Utils.castView(view, R.id.photoUrl, "field 'photoUrl'", ImageView.class);
    photoUrlView = view;
    // DebouncingOnClickListener drops a second tap that comes before the first has been handled.
    // The listener holds target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.stringSong = Utils.findRequiredViewAsType(source, R.id.stringSong, "field 'stringSong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trueName, "field 'trueName' and method 'clickView'");
    target.trueName = Utils.castView(view, R.id.trueName, "field 'trueName'", TextView.class);
    trueNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // storeArea is both a field and a click target, like photoUrl and trueName above. All of them
    // share clickView, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.storeArea, "field 'storeArea' and method 'clickView'");
    target.storeArea = Utils.castView(view, R.id.storeArea, "field 'storeArea'", TextView.class);
    storeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Display-only views: they are found and cast, with no listener and no entry among the View
    // fields.
    target.totalSales = Utils.findRequiredViewAsType(source, R.id.totalSales, "field 'totalSales'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.catTip = Utils.findRequiredViewAsType(source, R.id.catTip, "field 'catTip'", TextView.class);
    target.backCard = Utils.findRequiredViewAsType(source, R.id.backCard, "field 'backCard'", TextView.class);
    target.ecSalt = Utils.findRequiredViewAsType(source, R.id.ecSalt, "field 'ecSalt'", TextView.class);
    target.storeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.storeSmartRefresh, "field 'storeSmartRefresh'", SmartRefreshLayout.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goodsType, "field 'goodsType'", RecyclerView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.mainRelay = Utils.findRequiredViewAsType(source, R.id.mainRelay, "field 'mainRelay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.getGoodsImage, "field 'getGoodsImage' and method 'clickView'");
    target.getGoodsImage = Utils.castView(view, R.id.getGoodsImage, "field 'getGoodsImage'", ImageView.class);
    getGoodsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.allTotalPrice = Utils.findRequiredViewAsType(source, R.id.allTotalPrice, "field 'allTotalPrice'", TextView.class);
    target.sendIntegral = Utils.findRequiredViewAsType(source, R.id.sendIntegral, "field 'sendIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goBuy, "field 'goBuy' and method 'clickView'");
    target.goBuy = Utils.castView(view, R.id.goBuy, "field 'goBuy'", TextView.class);
    goBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // payButton and goBuy route to the same clickView as every other listener here, so adding a
    // click id means clickView must recognise that id.
    view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'clickView'");
    target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", ImageView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommendList, "field 'recommendList'", RecyclerView.class);
    target.recommendListly = Utils.findRequiredViewAsType(source, R.id.recommendListly, "field 'recommendListly'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    target.goodsTypeNamefloat = Utils.findRequiredViewAsType(source, R.id.goodsTypeNamefloat, "field 'goodsTypeNamefloat'", TextView.class);
    // The id no_data maps to the field noData, and atag_coupon_label maps to atagCouponLabel. The
    // ids and the field names use different naming styles, so search by both.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.atagCouponLabel = Utils.findRequiredViewAsType(source, R.id.atag_coupon_label, "field 'atagCouponLabel'", AutoTagLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon_label, "field 'llCouponLabel' and method 'clickView'");
    target.llCouponLabel = Utils.castView(view, R.id.ll_coupon_label, "field 'llCouponLabel'", LinearLayout.class);
    llCouponLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound for the click only, and the description names just the method: the activity gets no
    // field for this view or for the three below.
    view = Utils.findRequiredView(source, R.id.navSearch, "method 'clickView'");
    navSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backimage, "method 'clickView'");
    backimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navShare, "method 'clickView'");
    navShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoFind, "method 'clickView'");
    gotoFindView = view;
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
    NewStoreDetailActivity target = this.target;
    // A second unbind lands here and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a failure further down still leaves the binding marked as
    // unbound.
    this.target = null;

    // Nulls every field the constructor set, so the activity must not touch these views after
    // unbind.
    target.dataList = null;
    target.ivBg = null;
    target.toolbar = null;
    target.appbar = null;
    target.photoUrl = null;
    target.stringSong = null;
    target.trueName = null;
    target.storeArea = null;
    target.totalSales = null;
    target.card = null;
    target.catTip = null;
    target.backCard = null;
    target.ecSalt = null;
    target.storeSmartRefresh = null;
    target.goodsType = null;
    target.goodsList = null;
    target.mainRelay = null;
    target.getGoodsImage = null;
    target.allTotalPrice = null;
    target.sendIntegral = null;
    target.goBuy = null;
    target.payButton = null;
    target.recommendList = null;
    target.recommendListly = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;
    target.goodsTypeNamefloat = null;
    target.noData = null;
    target.atagCouponLabel = null;
    target.llCouponLabel = null;

    // Removing each listener drops the anonymous listener's hold on the activity. The order here
    // differs from the binding order but covers the same eleven views.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    navSearchView.setOnClickListener(null);
    navSearchView = null;
    photoUrlView.setOnClickListener(null);
    photoUrlView = null;
    trueNameView.setOnClickListener(null);
    trueNameView = null;
    goBuyView.setOnClickListener(null);
    goBuyView = null;
    getGoodsImageView.setOnClickListener(null);
    getGoodsImageView = null;
    backimageView.setOnClickListener(null);
    backimageView = null;
    navShareView.setOnClickListener(null);
    navShareView = null;
    gotoFindView.setOnClickListener(null);
    gotoFindView = null;
    storeAreaView.setOnClickListener(null);
    storeAreaView = null;
    llCouponLabelView.setOnClickListener(null);
    llCouponLabelView = null;
  }
}
