/*
 * Connects MainActivity's view fields and click handling to its layout, and undoes that on demand.
 * The constructor looks up each required view by id and stores it into the activity's fields. It
 * wires seven clickable views to the activity's single clickView method and reads one colour
 * resource. unbind must come after binding and may run only once: it nulls the same activity
 * fields and detaches every listener it set, using the views kept in this object's own fields.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Each View field below keeps one view that got a click listener, so unbind can still reach it
   * after the activity's fields are cleared.
   */
  private View ivMainScanningLyView;

  private View llMainMainView;

  private View llMainMallView;

  private View ivMainScanningView;

  private View llMainCartView;

  private View llMainMineView;

  private View ivMainScanningTvView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set, or the
   * required lookups below fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another class. A layout that drops or retypes one of these views therefore
    // fails here, not later with a null field.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_main_content, "field 'mFlContent'", FrameLayout.class);
    target.mIvTab1Icon = Utils.findRequiredViewAsType(source, R.id.iv_main_tab1_icon, "field 'mIvTab1Icon'", GifImageView.class);
    target.mTvTab1Text = Utils.findRequiredViewAsType(source, R.id.tv_main_tab1_text, "field 'mTvTab1Text'", TextView.class);
    target.mIvTab2Icon = Utils.findRequiredViewAsType(source, R.id.iv_main_tab2_icon, "field 'mIvTab2Icon'", GifImageView.class);
    target.mTvTab2Text = Utils.findRequiredViewAsType(source, R.id.tv_main_tab2_text, "field 'mTvTab2Text'", TextView.class);
    target.mIvTab4Icon = Utils.findRequiredViewAsType(source, R.id.iv_main_tab4_icon, "field 'mIvTab4Icon'", GifImageView.class);
    target.mTvTab4Text = Utils.findRequiredViewAsType(source, R.id.tv_main_tab4_text, "field 'mTvTab4Text'", TextView.class);
    target.mIvTab5Icon = Utils.findRequiredViewAsType(source, R.id.iv_main_tab5_icon, "field 'mIvTab5Icon'", GifImageView.class);
    target.mTvTab5Text = Utils.findRequiredViewAsType(source, R.id.tv_main_tab5_text, "field 'mTvTab5Text'", TextView.class);
    target.ll_main_tab = Utils.findRequiredViewAsType(source, R.id.ll_main_tab, "field 'll_main_tab'", LinearLayout.class);
    // This view is both a field and a click target. It is fetched untyped first, then cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_main_scanning_ly, "field 'iv_main_scanning_ly' and method 'clickView'");
    target.iv_main_scanning_ly = Utils.castView(view, R.id.iv_main_scanning_ly, "field 'iv_main_scanning_ly'", FrameLayout.class);
    ivMainScanningLyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.advertisementImage = Utils.findRequiredViewAsType(source, R.id.advertisementImage, "field 'advertisementImage'", ImageView.class);
    target.flahLy = Utils.findRequiredViewAsType(source, R.id.flahLy, "field 'flahLy'", RelativeLayout.class);
    target.jumpTv = Utils.findRequiredViewAsType(source, R.id.jumpTv, "field 'jumpTv'", TextView.class);
    // The remaining click targets have no field on the activity. Every one forwards to clickView,
    // which has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_main_main, "method 'clickView'");
    llMainMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_mall, "method 'clickView'");
    llMainMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_scanning, "method 'clickView'");
    ivMainScanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_cart, "method 'clickView'");
    llMainCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_mine, "method 'clickView'");
    llMainMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_scanning_tv, "method 'clickView'");
    ivMainScanningTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Resolved through the source view's context. unbind leaves this int untouched.
    target.mStatusBarColor = ContextCompat.getColor(source.getContext(), R.color.red);
  }

  /**
   * Clearing the activity's fields lets the views be released even if the activity outlives its
   * layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mIvTab1Icon = null;
    target.mTvTab1Text = null;
    target.mIvTab2Icon = null;
    target.mTvTab2Text = null;
    target.mIvTab4Icon = null;
    target.mTvTab4Text = null;
    target.mIvTab5Icon = null;
    target.mTvTab5Text = null;
    target.ll_main_tab = null;
    target.iv_main_scanning_ly = null;
    target.advertisementImage = null;
    target.flahLy = null;
    target.jumpTv = null;

    // Listeners are removed through the views kept here, because the activity's fields were nulled
    // just above and most targets never had a field.
    ivMainScanningLyView.setOnClickListener(null);
    ivMainScanningLyView = null;
    llMainMainView.setOnClickListener(null);
    llMainMainView = null;
    llMainMallView.setOnClickListener(null);
    llMainMallView = null;
    ivMainScanningView.setOnClickListener(null);
    ivMainScanningView = null;
    llMainCartView.setOnClickListener(null);
    llMainCartView = null;
    llMainMineView.setOnClickListener(null);
    llMainMineView = null;
    ivMainScanningTvView.setOnClickListener(null);
    ivMainScanningTvView = null;
  }
}
