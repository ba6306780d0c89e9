/*
 * Connects RecentlyBrowseActivity's twenty view fields to views found under a root view and routes
 * clicks on eleven views to target.clickView through debounced listeners. Every lookup is a
 * required one, so a missing id or a view of the wrong type fails during construction rather than
 * later. unbind nulls the fields, detaches every listener and clears target, after which a second
 * unbind throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.willy.app.R;

public class RecentlyBrowseActivity_ViewBinding implements Unbinder {
  private RecentlyBrowseActivity target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can detach it;
   * two of them have no matching activity field.
   */
  private View tvActivityActionbarRightView;

  private View chooseEorSView;

  private View ivPagerView;

  private View ivNextView;

  private View ivChooseAllView;

  private View ivGoodsAllView;

  private View ivStoreAllView;

  private View buttomAllChooseView;

  private View tvDelectView;

  private View ivActivityActionbarLeftView;

  private View goToHomeView;

  @UiThread
  public RecentlyBrowseActivity_ViewBinding(RecentlyBrowseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentlyBrowseActivity_ViewBinding(final RecentlyBrowseActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, holding the untyped view long enough to store it and
    // attach the listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // Lookup and castView are split so the untyped view can be kept for its listener while the
    // field receives the checked TextView; the description string names both field and method for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    tvActivityActionbarRightView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the current one
    // has been handled; it passes the clicked view so one clickView serves all eleven sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views that need no click handling are found and type-checked in a single step.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tvCalendar, "field 'tvCalendar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseEorS, "field 'chooseEorS' and method 'clickView'");
    target.chooseEorS = Utils.castView(view, R.id.chooseEorS, "field 'chooseEorS'", ImageView.class);
    chooseEorSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // ivPager and ivNext follow the same pattern: a typed field plus a stored untyped view for the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivPager, "field 'ivPager' and method 'clickView'");
    target.ivPager = Utils.castView(view, R.id.ivPager, "field 'ivPager'", ImageView.class);
    ivPagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'clickView'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.browseGoodsList = Utils.findRequiredViewAsType(source, R.id.browseGoodsList, "field 'browseGoodsList'", RecyclerView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.storeList = Utils.findRequiredViewAsType(source, R.id.storeList, "field 'storeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivChooseAll, "field 'ivChooseAll' and method 'clickView'");
    target.ivChooseAll = Utils.castView(view, R.id.ivChooseAll, "field 'ivChooseAll'", ImageView.class);
    ivChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoodsAll, "field 'ivGoodsAll' and method 'clickView'");
    target.ivGoodsAll = Utils.castView(view, R.id.ivGoodsAll, "field 'ivGoodsAll'", ImageView.class);
    ivGoodsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStoreAll, "field 'ivStoreAll' and method 'clickView'");
    target.ivStoreAll = Utils.castView(view, R.id.ivStoreAll, "field 'ivStoreAll'", ImageView.class);
    ivStoreAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttomAllChoose, "field 'buttomAllChoose' and method 'clickView'");
    target.buttomAllChoose = Utils.castView(view, R.id.buttomAllChoose, "field 'buttomAllChoose'", ImageView.class);
    buttomAllChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // delectLy and noData are both bound as RelativeLayout; the lookup fails if the layout
    // declares a different type.
    target.delectLy = Utils.findRequiredViewAsType(source, R.id.delectLy, "field 'delectLy'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDelect, "field 'tvDelect' and method 'clickView'");
    target.tvDelect = Utils.castView(view, R.id.tvDelect, "field 'tvDelect'", TextView.class);
    tvDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.storeLy = Utils.findRequiredViewAsType(source, R.id.storeLy, "field 'storeLy'", LinearLayout.class);
    target.goodsLy = Utils.findRequiredViewAsType(source, R.id.goodsLy, "field 'goodsLy'", LinearLayout.class);
    // The back icon and goToHome get listeners only, with no field on the activity, so their
    // description strings name just the method.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToHome, "method 'clickView'");
    goToHomeView = view;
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
    RecentlyBrowseActivity target = this.target;
    // Reading target into a local before clearing it lets the rest of unbind still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.tvCalendar = null;
    target.chooseEorS = null;
    target.ivPager = null;
    target.ivNext = null;
    target.browseGoodsList = null;
    target.tvDateTime = null;
    target.storeList = null;
    target.ivChooseAll = null;
    target.ivGoodsAll = null;
    target.ivStoreAll = null;
    target.buttomAllChoose = null;
    target.delectLy = null;
    target.noData = null;
    target.tvDelect = null;
    target.storeLy = null;
    target.goodsLy = null;

    // No null checks are needed because each of these views came from a required lookup, which
    // would have thrown during construction had it been missing.
    tvActivityActionbarRightView.setOnClickListener(null);
    tvActivityActionbarRightView = null;
    chooseEorSView.setOnClickListener(null);
    chooseEorSView = null;
    ivPagerView.setOnClickListener(null);
    ivPagerView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivChooseAllView.setOnClickListener(null);
    ivChooseAllView = null;
    ivGoodsAllView.setOnClickListener(null);
    ivGoodsAllView = null;
    ivStoreAllView.setOnClickListener(null);
    ivStoreAllView = null;
    buttomAllChooseView.setOnClickListener(null);
    buttomAllChooseView = null;
    tvDelectView.setOnClickListener(null);
    tvDelectView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    goToHomeView.setOnClickListener(null);
    goToHomeView = null;
  }
}
