/*
 * Wires a TabNewCarFragment to the views of its inflated layout, and later cuts those links. The
 * constructor looks up each required view under `source` by its resource id, checks its type and
 * stores it in a field of the fragment. Eleven of those views also get a debounced click listener
 * that sends every click to the fragment's single `clickView` method. The binding keeps its own
 * references to those eleven clickable views so that `unbind` can detach their listeners. `unbind`
 * then nulls the fragment's view fields, and it may run only once per binding.
 */
package com.willy.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

/**
 * Implements the ButterKnife `Unbinder` contract, so whoever holds this object calls `unbind` when
 * the fragment's views are torn down. Until then, both this binding and the fragment hold
 * references into the same view tree.
 */
public class TabNewCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and cleared to null in `unbind`, so null
   * here means the bindings are already gone.
   */
  private TabNewCarFragment target;

  /**
   * Each `...View` field holds a view that received a click listener. This is the only path
   * `unbind` has to reach views such as `carDelect`, which get a listener but no field on the
   * fragment.
   */
  private View gotoPriceView;

  private View allcheckView;

  private View editCartView;

  private View moveToFaView;

  private View leftIvView;

  private View carDelectView;

  private View shoppingCartCloseView;

  private View subCarView;

  private View addCarView;

  private View upDataCartView;

  private View allcheckTvView;

  /**
   * Must run on the UI thread, and `source` must contain every listed id. If a lookup finds no
   * view, or a view of the wrong type, the library throws an exception whose message uses the
   * quoted description, such as `field 'typeTab'`.
   */
  @UiThread
  public TabNewCarFragment_ViewBinding(final TabNewCarFragment target, View source) {
    this.target = target;

    View view;
    // A plain field binding: one lookup plus a type check, with no listener, so `unbind` only has
    // to null the field.
    target.typeTab = Utils.findRequiredViewAsType(source, R.id.typeTab, "field 'typeTab'", SlidingTabLayout.class);
    target.cartViewPager = Utils.findRequiredViewAsType(source, R.id.cartViewPager, "field 'cartViewPager'", ViewPager.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.totalIntegral = Utils.findRequiredViewAsType(source, R.id.totalIntegral, "field 'totalIntegral'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // That way the same object gets stored on the fragment, kept in `gotoPriceView` and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.gotoPrice, "field 'gotoPrice' and method 'clickView'");
    target.gotoPrice = Utils.castView(view, R.id.gotoPrice, "field 'gotoPrice'", TextView.class);
    gotoPriceView = view;
    // The debouncing listener drops a click that arrives before the reset from an earlier accepted
    // click has run, so a rapid double tap triggers `clickView` once. All eleven listeners call
    // the same method, so the fragment must tell them apart by the id of `p0`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allcheck, "field 'allcheck' and method 'clickView'");
    target.allcheck = Utils.castView(view, R.id.allcheck, "field 'allcheck'", ImageView.class);
    allcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCart, "field 'editCart' and method 'clickView'");
    target.editCart = Utils.castView(view, R.id.editCart, "field 'editCart'", TextView.class);
    editCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // `goTpOrder` and `delectCart` are bound as fields only, so tapping them does not reach
    // `clickView` through this binding.
    target.goTpOrder = Utils.findRequiredViewAsType(source, R.id.goTpOrder, "field 'goTpOrder'", LinearLayout.class);
    target.delectCart = Utils.findRequiredViewAsType(source, R.id.delectCart, "field 'delectCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.moveToFa, "field 'moveToFa' and method 'clickView'");
    target.moveToFa = Utils.castView(view, R.id.moveToFa, "field 'moveToFa'", TextView.class);
    moveToFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The block from `showSpec` through `noGoodsShow` holds only field bindings. If any of these
    // ids is missing from the layout, the constructor fails before the later listeners are
    // attached.
    target.showSpec = Utils.findRequiredViewAsType(source, R.id.showSpec, "field 'showSpec'", RelativeLayout.class);
    target.specImage = Utils.findRequiredViewAsType(source, R.id.specImage, "field 'specImage'", ImageView.class);
    target.priceType1 = Utils.findRequiredViewAsType(source, R.id.priceType1, "field 'priceType1'", LinearLayout.class);
    target.priceType2 = Utils.findRequiredViewAsType(source, R.id.priceType2, "field 'priceType2'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.sendIngeter = Utils.findRequiredViewAsType(source, R.id.sendIngeter, "field 'sendIngeter'", TextView.class);
    target.mInteger = Utils.findRequiredViewAsType(source, R.id.mInteger, "field 'mInteger'", TextView.class);
    target.specInfo = Utils.findRequiredViewAsType(source, R.id.specInfo, "field 'specInfo'", TextView.class);
    target.lv1Ly = Utils.findRequiredViewAsType(source, R.id.lv1Ly, "field 'lv1Ly'", LinearLayout.class);
    target.lv2Ly = Utils.findRequiredViewAsType(source, R.id.lv2Ly, "field 'lv2Ly'", LinearLayout.class);
    target.lv1Rec = Utils.findRequiredViewAsType(source, R.id.lv1Rec, "field 'lv1Rec'", RecyclerView.class);
    target.lv2Rec = Utils.findRequiredViewAsType(source, R.id.lv2Rec, "field 'lv2Rec'", RecyclerView.class);
    target.markPrice = Utils.findRequiredViewAsType(source, R.id.markPrice, "field 'markPrice'", TextView.class);
    target.lv1Name = Utils.findRequiredViewAsType(source, R.id.lv1Name, "field 'lv1Name'", TextView.class);
    target.lv2Name = Utils.findRequiredViewAsType(source, R.id.lv2Name, "field 'lv2Name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.Goodscount = Utils.findRequiredViewAsType(source, R.id.Goodscount, "field 'Goodscount'", TextView.class);
    target.showSpecly = Utils.findRequiredViewAsType(source, R.id.showSpecly, "field 'showSpecly'", LinearLayout.class);
    target.carRef = Utils.findRequiredViewAsType(source, R.id.carRef, "field 'carRef'", SmartRefreshLayout.class);
    target.noGoodsShow = Utils.findRequiredViewAsType(source, R.id.noGoodsShow, "field 'noGoodsShow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'clickView'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // From here on, the views are click targets only, with no fragment field: the description
    // names just the method, and no cast is done because the type is never used.
    view = Utils.findRequiredView(source, R.id.carDelect, "method 'clickView'");
    carDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingCartClose, "method 'clickView'");
    shoppingCartCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subCar, "method 'clickView'");
    subCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCar, "method 'clickView'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upDataCart, "method 'clickView'");
    upDataCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allcheckTv, "method 'clickView'");
    allcheckTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Releases the references set up by the constructor. A second call finds `target` null and
   * throws `IllegalStateException`.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabNewCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own `target` is cleared before the fields, so a repeated `unbind` fails at the
    // check above instead of running again.
    this.target = null;

    // Only the 32 fragment fields assigned in the constructor are nulled. The views bound purely
    // for clicks have no field to clear.
    target.typeTab = null;
    target.cartViewPager = null;
    target.carNumber = null;
    target.totalPrice = null;
    target.totalIntegral = null;
    target.gotoPrice = null;
    target.allcheck = null;
    target.editCart = null;
    target.goTpOrder = null;
    target.delectCart = null;
    target.moveToFa = null;
    target.showSpec = null;
    target.specImage = null;
    target.priceType1 = null;
    target.priceType2 = null;
    target.price = null;
    target.sendIngeter = null;
    target.mInteger = null;
    target.specInfo = null;
    target.lv1Ly = null;
    target.lv2Ly = null;
    target.lv1Rec = null;
    target.lv2Rec = null;
    target.markPrice = null;
    target.lv1Name = null;
    target.lv2Name = null;
    target.count = null;
    target.Goodscount = null;
    target.showSpecly = null;
    target.carRef = null;
    target.noGoodsShow = null;
    target.leftIv = null;

    // Each listener's anonymous class captures the fragment through `target`. Setting the listener
    // to null stops a surviving view from keeping the fragment reachable or from calling
    // `clickView` after unbind.
    gotoPriceView.setOnClickListener(null);
    gotoPriceView = null;
    allcheckView.setOnClickListener(null);
    allcheckView = null;
    editCartView.setOnClickListener(null);
    editCartView = null;
    moveToFaView.setOnClickListener(null);
    moveToFaView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    carDelectView.setOnClickListener(null);
    carDelectView = null;
    shoppingCartCloseView.setOnClickListener(null);
    shoppingCartCloseView = null;
    subCarView.setOnClickListener(null);
    subCarView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    upDataCartView.setOnClickListener(null);
    upDataCartView = null;
    allcheckTvView.setOnClickListener(null);
    allcheckTvView = null;
  }
}
