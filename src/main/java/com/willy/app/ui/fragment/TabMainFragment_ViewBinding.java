/*
 * Connects a TabMainFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id under a root view and stores it in a field of the fragment. For each
 * clickable id it also attaches a debounced click listener that forwards to the fragment's
 * clickView. Optional lookups may find nothing, which leaves the field null or skips the listener.
 * Required lookups throw IllegalStateException when the id is missing. Clickable views are also
 * kept in this object's own fields, so unbind can later detach their listeners and null every
 * fragment field the constructor set; unbind works only once per instance.
 */
package com.willy.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.view.TipView;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the bound fragment plus one reference per clickable view, because the listeners live on
 * the views and must be removed from them, not from the fragment.
 */
public class TabMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, where clearing it
   * marks the bindings as gone.
   */
  private TabMainFragment target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can reset it.
   * Fields for optional ids stay null when the layout lacks that id.
   */
  private View tvMaintabNewsView;
  private View ivMaintabBuyView;
  private View ivMaintabNewView;
  private View ivMaintabTopView;
  private View ivCommunityLeftView;
  private View ivCommunityRightTopView;
  private View ivCommunityRightBottomView;
  private View ivScaingView;
  private View tvScaingView;
  private View tvSearchView;
  private View ivSearchView;
  private View bulkPurchaseIntoView;
  private View ivMaintabCouponView;
  private View ivMaintabMoreView;
  private View gotoschoolView;
  private View tvMaintabActionbarLocationView;
  private View ivNewSView;
  private View ivNewBView;
  private View tvMaintabActionbarLocationImageView;
  private View lvSearchView;
  private View lyScaingView;

  /**
   * Must run on the main thread with source being a view that contains every looked-up id. Every
   * lookup is a findViewById under source, so the result depends only on source, not on the order
   * of the steps.
   */
  @UiThread
  public TabMainFragment_ViewBinding(final TabMainFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the id is missing instead of failing. A view
    // that exists but has a different class still throws IllegalStateException from the cast; for
    // example, a TextView under rv_maintab_item would abort binding.
    target.mainTiele = Utils.findOptionalViewAsType(source, R.id.mainTiele, "field 'mainTiele'", LinearLayout.class);
    target.mBnBanner = Utils.findOptionalViewAsType(source, R.id.bn_maintab_banner, "field 'mBnBanner'", Banner.class);
    target.mRvItemList = Utils.findOptionalViewAsType(source, R.id.rv_maintab_item, "field 'mRvItemList'", RecyclerView.class);
    target.rv_today_goods = Utils.findOptionalViewAsType(source, R.id.rv_today_goods, "field 'rv_today_goods'", RecyclerView.class);
    // The raw View is fetched first so the same reference can be cast into the field and also
    // receive a listener. castView of a null view yields null, so mTvNew becomes null when the id
    // is absent, and the null check then skips the listener.
    View view = source.findViewById(R.id.tv_maintab_news);
      target.mTvNew = Utils.castView(view, R.id.tv_maintab_news, "field 'mTvNew'", TipView.class);
      if (view != null) {
          tvMaintabNewsView = view;
          // Every listener in this constructor calls the same target.clickView, so the fragment
          // must tell sources apart by v.getId(). DebouncingOnClickListener ignores further clicks
          // that arrive before the pending one has been handled and re-enabled, and that state is
          // shared by all such listeners.
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  // The listener closes over the constructor parameter target, not this.target. It
                  // therefore keeps calling the fragment after unbind clears the field, and only
                  // removing the listener in unbind stops it.
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.iv_maintab_buy);
      target.mIvBuy = Utils.castView(view, R.id.iv_maintab_buy, "field 'mIvBuy'", ImageView.class);
      if (view != null) {
          ivMaintabBuyView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.iv_maintab_new);
      target.mIvNew = Utils.castView(view, R.id.iv_maintab_new, "field 'mIvNew'", ImageView.class);
      if (view != null) {
          ivMaintabNewView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    // A plain optional field with no listener. The refresh layout may be null afterwards if the
    // layout omits srl_maintab_refresh.
    target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_maintab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = source.findViewById(R.id.iv_maintab_top);
      target.mIvTop = Utils.castView(view, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
      if (view != null) {
          ivMaintabTopView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    // topCarton is cast to GifImageView; a view of another class under top_carton throws
    // IllegalStateException.
    target.topCarton = Utils.findOptionalViewAsType(source, R.id.top_carton, "field 'topCarton'", GifImageView.class);
    view = source.findViewById(R.id.iv_community_left);
      target.mIvCommunityLeft = Utils.castView(view, R.id.iv_community_left, "field 'mIvCommunityLeft'", ImageView.class);
      if (view != null) {
          ivCommunityLeftView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.iv_community_right_top);
      target.mIvCommunityRightTop = Utils.castView(view, R.id.iv_community_right_top, "field 'mIvCommunityRightTop'", ImageView.class);
      if (view != null) {
          ivCommunityRightTopView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.iv_community_right_bottom);
      target.mIvCommunityRightBottom = Utils.castView(view, R.id.iv_community_right_bottom, "field 'mIvCommunityRightBottom'", ImageView.class);
      if (view != null) {
          ivCommunityRightBottomView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    // A run of optional fields with no listeners. Any of them may be null after binding, so
    // fragment code that reads them must check for null.
    target.testrow = Utils.findOptionalViewAsType(source, R.id.testrow, "field 'testrow'", LinearLayout.class);
    target.testrowf = Utils.findOptionalViewAsType(source, R.id.testrowf, "field 'testrowf'", LinearLayout.class);
    target.testrow1 = Utils.findOptionalViewAsType(source, R.id.testrow1, "field 'testrow1'", LinearLayout.class);
    target.testrowf1 = Utils.findOptionalViewAsType(source, R.id.testrowf1, "field 'testrowf1'", LinearLayout.class);
    target.testrow2 = Utils.findOptionalViewAsType(source, R.id.testrow2, "field 'testrow2'", LinearLayout.class);
    target.testrowf2 = Utils.findOptionalViewAsType(source, R.id.testrowf2, "field 'testrowf2'", LinearLayout.class);
    target.activitySecond = Utils.findOptionalViewAsType(source, R.id.activitysecond, "field 'activitySecond'", TextView.class);
    target.activiyMin = Utils.findOptionalViewAsType(source, R.id.activiymin, "field 'activiyMin'", TextView.class);
    target.activityHour = Utils.findOptionalViewAsType(source, R.id.activityhour, "field 'activityHour'", TextView.class);
    target.activityImage1 = Utils.findOptionalViewAsType(source, R.id.activityimage1, "field 'activityImage1'", ImageView.class);
    target.activityImage2 = Utils.findOptionalViewAsType(source, R.id.activityimage2, "field 'activityImage2'", ImageView.class);
    target.activityImage3 = Utils.findOptionalViewAsType(source, R.id.activityimage3, "field 'activityImage3'", ImageView.class);
    target.marketPrice1 = Utils.findOptionalViewAsType(source, R.id.marketprice1, "field 'marketPrice1'", TextView.class);
    target.marketPrice2 = Utils.findOptionalViewAsType(source, R.id.marketprice2, "field 'marketPrice2'", TextView.class);
    target.marketPrice3 = Utils.findOptionalViewAsType(source, R.id.marketprice3, "field 'marketPrice3'", TextView.class);
    target.goodTypelay1 = Utils.findOptionalViewAsType(source, R.id.goodtypelay1, "field 'goodTypelay1'", LinearLayout.class);
    target.goodTypelay2 = Utils.findOptionalViewAsType(source, R.id.goodtypelay2, "field 'goodTypelay2'", LinearLayout.class);
    target.goodTypelay3 = Utils.findOptionalViewAsType(source, R.id.goodtypelay3, "field 'goodTypelay3'", LinearLayout.class);
    target.goodTypecop1 = Utils.findOptionalViewAsType(source, R.id.goodtypecop1, "field 'goodTypecop1'", LinearLayout.class);
    target.goodTypecop2 = Utils.findOptionalViewAsType(source, R.id.goodtypecop2, "field 'goodTypecop2'", LinearLayout.class);
    target.goodTypecop3 = Utils.findOptionalViewAsType(source, R.id.goodtypecop3, "field 'goodTypecop3'", LinearLayout.class);
    target.vipAactivitytxtType1 = Utils.findOptionalViewAsType(source, R.id.vipactivitytxttype1, "field 'vipAactivitytxtType1'", TextView.class);
    target.vipAactivitytxtType2 = Utils.findOptionalViewAsType(source, R.id.vipactivitytxttype2, "field 'vipAactivitytxtType2'", TextView.class);
    target.vipAactivitytxtType3 = Utils.findOptionalViewAsType(source, R.id.vipactivitytxttype3, "field 'vipAactivitytxtType3'", TextView.class);
    // This is the first required lookup. If myflooter is missing, findRequiredViewAsType throws
    // IllegalStateException and the constructor stops here: fields before this line stay assigned
    // and later ones stay untouched.
    target.myFlooter = Utils.findRequiredViewAsType(source, R.id.myflooter, "field 'myFlooter'", RecyclerView.class);
    target.rl_maintab_item = Utils.findOptionalViewAsType(source, R.id.rl_maintab_item, "field 'rl_maintab_item'", RelativeLayout.class);
    target.rl_custome_recyclerView = Utils.findOptionalViewAsType(source, R.id.rl_custome_recyclerView, "field 'rl_custome_recyclerView'", RelativeLayout.class);
    target.ll_community_upperShelf = Utils.findOptionalViewAsType(source, R.id.ll_community_upperShelf, "field 'll_community_upperShelf'", LinearLayout.class);
    // changBg through classViewPager are required, so after a successful constructor they are
    // never null.
    target.changBg = Utils.findRequiredViewAsType(source, R.id.changBg, "field 'changBg'", RelativeLayout.class);
    target.actvitySbList = Utils.findRequiredViewAsType(source, R.id.actvitySbList, "field 'actvitySbList'", RecyclerView.class);
    target.classTitle_1 = Utils.findRequiredViewAsType(source, R.id.classTitle_1, "field 'classTitle_1'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.classViewPager = Utils.findRequiredViewAsType(source, R.id.classViewPager, "field 'classViewPager'", ViewPager.class);
    // A required clickable view. findRequiredView throws when ivScaing is absent, so no null check
    // is needed before storing it and setting its listener. unbind relies on this and resets
    // ivScaingView without a check.
    view = Utils.findRequiredView(source, R.id.ivScaing, "field 'ivScaing'");
    target.ivScaing = Utils.castView(view, R.id.ivScaing, "field 'ivScaing'", ImageView.class);
    ivScaingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Same required pattern as ivScaing. A missing tvScaing aborts binding, and a non-TextView
    // under that id fails the cast.
    view = Utils.findRequiredView(source, R.id.tvScaing, "field 'tvScaing'");
    target.tvScaing = Utils.castView(view, R.id.tvScaing, "field 'tvScaing'", TextView.class);
    tvScaingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // mainCoor is required, like the views around it, and is never null once binding completes.
    target.mainCoor = Utils.findRequiredViewAsType(source, R.id.mainCoor, "field 'mainCoor'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // mainHome, ivSpecialSale and specialSelectionRy are required fields without listeners.
    target.mainHome = Utils.findRequiredViewAsType(source, R.id.mainHome, "field 'mainHome'", LinearLayout.class);
    target.ivSpecialSale = Utils.findRequiredViewAsType(source, R.id.ivSpecialSale, "field 'ivSpecialSale'", ImageView.class);
    target.specialSelectionRy = Utils.findRequiredViewAsType(source, R.id.specialSelectionRy, "field 'specialSelectionRy'", RecyclerView.class);
    // bulkPurchaseInto is cast to GifImageView; a plain ImageView under that id would make
    // castView throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.bulkPurchaseInto, "field 'bulkPurchaseInto'");
    target.bulkPurchaseInto = Utils.castView(view, R.id.bulkPurchaseInto, "field 'bulkPurchaseInto'", GifImageView.class);
    bulkPurchaseIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // From here on the clickable ids are optional and wired only for clicks. No fragment field
    // receives them, so the fragment sees these views only as the v passed to clickView.
    view = source.findViewById(R.id.iv_maintab_coupon);
      if (view != null) {
          ivMaintabCouponView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.iv_maintab_more);
      if (view != null) {
          ivMaintabMoreView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.gotoschool);
      if (view != null) {
          gotoschoolView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    // The location text and location image ids get separate listeners, and both reach clickView;
    // the fragment tells them apart by id.
    view = source.findViewById(R.id.tv_maintab_actionbar_location);
      if (view != null) {
          tvMaintabActionbarLocationView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.iv_new_s);
      if (view != null) {
          ivNewSView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.iv_new_b);
      if (view != null) {
          ivNewBView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.tv_maintab_actionbar_location_image);
      if (view != null) {
          tvMaintabActionbarLocationImageView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    view = source.findViewById(R.id.lvSearch);
      if (view != null) {
          lvSearchView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
    // This is the last optional listener. If lyScaing is absent, the constructor ends with
    // lyScaingView still null, which the null check in unbind expects.
    view = source.findViewById(R.id.lyScaing);
      if (view != null) {
          lyScaingView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.clickView(v);
              }
          });
      }
  }

  /**
   * Releases the fragment's view references and detaches listeners so the view hierarchy is no
   * longer reachable through this object or the fragment fields. Because of CallSuper, an
   * overriding version must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the fragment's fields can still be cleared after this.target is reset.
    TabMainFragment target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent before any other work. A later call therefore
    // reports the bindings as cleared, even if a step below throws.
    this.target = null;

    // Nulls only the fields the constructor assigned. Ids bound only for clicks have no fragment
    // field and are handled below through the stored views.
    target.mainTiele = null;
    target.mBnBanner = null;
    target.mRvItemList = null;
    target.rv_today_goods = null;
    target.mTvNew = null;
    target.mIvBuy = null;
    target.mIvNew = null;
    target.mSrlRefresh = null;
    target.mIvTop = null;
    target.topCarton = null;
    target.mIvCommunityLeft = null;
    target.mIvCommunityRightTop = null;
    target.mIvCommunityRightBottom = null;
    target.testrow = null;
    target.testrowf = null;
    target.testrow1 = null;
    target.testrowf1 = null;
    target.testrow2 = null;
    target.testrowf2 = null;
    target.activitySecond = null;
    target.activiyMin = null;
    target.activityHour = null;
    target.activityImage1 = null;
    target.activityImage2 = null;
    target.activityImage3 = null;
    target.marketPrice1 = null;
    target.marketPrice2 = null;
    target.marketPrice3 = null;
    target.goodTypelay1 = null;
    target.goodTypelay2 = null;
    target.goodTypelay3 = null;
    target.goodTypecop1 = null;
    target.goodTypecop2 = null;
    target.goodTypecop3 = null;
    target.vipAactivitytxtType1 = null;
    target.vipAactivitytxtType2 = null;
    target.vipAactivitytxtType3 = null;
    target.myFlooter = null;
    target.rl_maintab_item = null;
    target.rl_custome_recyclerView = null;
    target.ll_community_upperShelf = null;
    target.changBg = null;
    target.actvitySbList = null;
    target.classTitle_1 = null;
    target.appbar = null;
    target.classViewPager = null;
    target.ivScaing = null;
    target.tvScaing = null;
    target.mainCoor = null;
    target.tvSearch = null;
    target.ivSearch = null;
    target.mainHome = null;
    target.ivSpecialSale = null;
    target.specialSelectionRy = null;
    target.bulkPurchaseInto = null;

    // Optional clickable views are checked for null because their ids may have been absent at bind
    // time.
    if (tvMaintabNewsView != null) {
      tvMaintabNewsView.setOnClickListener(null);
      tvMaintabNewsView = null;
    }
    if (ivMaintabBuyView != null) {
      ivMaintabBuyView.setOnClickListener(null);
      ivMaintabBuyView = null;
    }
    if (ivMaintabNewView != null) {
      ivMaintabNewView.setOnClickListener(null);
      ivMaintabNewView = null;
    }
    if (ivMaintabTopView != null) {
      ivMaintabTopView.setOnClickListener(null);
      ivMaintabTopView = null;
    }
    if (ivCommunityLeftView != null) {
      ivCommunityLeftView.setOnClickListener(null);
      ivCommunityLeftView = null;
    }
    if (ivCommunityRightTopView != null) {
      ivCommunityRightTopView.setOnClickListener(null);
      ivCommunityRightTopView = null;
    }
    if (ivCommunityRightBottomView != null) {
      ivCommunityRightBottomView.setOnClickListener(null);
      ivCommunityRightBottomView = null;
    }
    // These five came from required lookups, which never store null, so they are reset without a
    // check; a successful constructor is a precondition here.
    ivScaingView.setOnClickListener(null);
    ivScaingView = null;
    tvScaingView.setOnClickListener(null);
    tvScaingView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    bulkPurchaseIntoView.setOnClickListener(null);
    bulkPurchaseIntoView = null;
    // The remaining optional clickable views are detached the same way. After this, every stored
    // view field of this object is null.
    if (ivMaintabCouponView != null) {
      ivMaintabCouponView.setOnClickListener(null);
      ivMaintabCouponView = null;
    }
    if (ivMaintabMoreView != null) {
      ivMaintabMoreView.setOnClickListener(null);
      ivMaintabMoreView = null;
    }
    if (gotoschoolView != null) {
      gotoschoolView.setOnClickListener(null);
      gotoschoolView = null;
    }
    if (tvMaintabActionbarLocationView != null) {
      tvMaintabActionbarLocationView.setOnClickListener(null);
      tvMaintabActionbarLocationView = null;
    }
    if (ivNewSView != null) {
      ivNewSView.setOnClickListener(null);
      ivNewSView = null;
    }
    if (ivNewBView != null) {
      ivNewBView.setOnClickListener(null);
      ivNewBView = null;
    }
    if (tvMaintabActionbarLocationImageView != null) {
      tvMaintabActionbarLocationImageView.setOnClickListener(null);
      tvMaintabActionbarLocationImageView = null;
    }
    if (lvSearchView != null) {
      lvSearchView.setOnClickListener(null);
      lvSearchView = null;
    }
    if (lyScaingView != null) {
      lyScaingView.setOnClickListener(null);
      lyScaingView = null;
    }
  }
}
