/*
 * Binds CommodityDetailActivity's views, click handling and string resources, and later releases
 * them. The constructor looks up each view under a root view and stores it in the activity's
 * fields. It routes clicks from eleven required views, and from up to five optional ones, into the
 * activity's single clickView method. It also copies seven strings into the activity. The
 * clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners. unbind nulls both sets of fields, and calling it a second time throws.
 */
package com.willy.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null and uses that null as its
   * "already cleared" flag.
   */
  private CommodityDetailActivity target;

  /**
   * Each View field below holds a view that was given a click listener, so unbind can detach it;
   * the last five stay null when the layout lacks that id.
   */
  private View llDetailAddCartView;

  private View tvDetailAddCartView;

  private View tvDetailBuyView;

  private View chooseMeunView;

  private View chooseMeunBuyView;

  private View llDetailServiceView;

  private View purLyView;

  private View tvDetailUpvipView;

  private View ivDetailActionbarShareRightView;

  private View lySelectedListView;

  private View purShowGoodsView;

  private View ivDetailActionbarLeftView;

  private View ivDetailActionbarRightView;

  private View llDetailCollectionView;

  private View ivDetailActionbarShareView;

  private View llDetailService5View;

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view: it is found as a plain View, kept for unbind,
    // given a listener, then cast for the activity's typed field.
    View view;
    // Finds and casts in one step; the quoted field name goes into the error raised when the id is
    // missing or the view has the wrong type.
    target.mRvIcones = Utils.findRequiredViewAsType(source, R.id.rv_detail_icones, "field 'mRvIcones'", RecyclerView.class);
    target.mIvFavorite = Utils.findRequiredViewAsType(source, R.id.iv_detail_favorite, "field 'mIvFavorite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_addCart, "field 'mLlAddCart'");
    target.mLlAddCart = Utils.castView(view, R.id.ll_detail_addCart, "field 'mLlAddCart'", LinearLayout.class);
    llDetailAddCartView = view;
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs,
    // so a fast double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same clickView, so the activity must tell the views apart
        // by the id of the view it is passed.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_addCart, "field 'mTvAddCart'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_detail_addCart, "field 'mTvAddCart'", TextView.class);
    tvDetailAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_buy, "field 'mTvBuy'");
    target.mTvBuy = Utils.castView(view, R.id.tv_detail_buy, "field 'mTvBuy'", TextView.class);
    tvDetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_meun, "field 'chooseMeun'");
    target.chooseMeun = Utils.castView(view, R.id.choose_meun, "field 'chooseMeun'", TextView.class);
    chooseMeunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_meun_buy, "field 'chooseMeunBuy'");
    target.chooseMeunBuy = Utils.castView(view, R.id.choose_meun_buy, "field 'chooseMeunBuy'", TextView.class);
    chooseMeunBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_service, "field 'll_detail_service'");
    target.ll_detail_service = Utils.castView(view, R.id.ll_detail_service, "field 'll_detail_service'", LinearLayout.class);
    llDetailServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views bound without a listener only fill the activity's fields and need no extra reference
    // for unbind.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_recommend_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.downShop = Utils.findRequiredViewAsType(source, R.id.downShop, "field 'downShop'", TextView.class);
    target.ll_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'll_detail_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.purLy, "field 'purLy'");
    target.purLy = Utils.castView(view, R.id.purLy, "field 'purLy'", LinearLayout.class);
    purLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_upvip, "field 'tv_detail_upvip'");
    target.tv_detail_upvip = Utils.castView(view, R.id.tv_detail_upvip, "field 'tv_detail_upvip'", TextView.class);
    tvDetailUpvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_actionbar_share_right, "field 'ivRight2'");
    target.ivRight2 = Utils.castView(view, R.id.iv_detail_actionbar_share_right, "field 'ivRight2'", ImageView.class);
    ivDetailActionbarShareRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lySelectedList, "field 'lySelectedList'");
    target.lySelectedList = Utils.castView(view, R.id.lySelectedList, "field 'lySelectedList'", LinearLayout.class);
    lySelectedListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purShowGoods, "field 'purShowGoods'");
    target.purShowGoods = Utils.castView(view, R.id.purShowGoods, "field 'purShowGoods'", LinearLayout.class);
    purShowGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvMeun2 = Utils.findRequiredViewAsType(source, R.id.tvMeun2, "field 'tvMeun2'", TextView.class);
    target.vippriceAndintargin2 = Utils.findRequiredViewAsType(source, R.id.vippriceAndintargin2, "field 'vippriceAndintargin2'", TextView.class);
    // These five ids are optional: findViewById returns null when the layout has no such view, and
    // then no listener is set and the field stays null, which unbind checks.
    view = source.findViewById(R.id.iv_detail_actionbar_left);
    if (view != null) {
      ivDetailActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_detail_actionbar_right);
    if (view != null) {
      ivDetailActionbarRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_detail_collection);
    if (view != null) {
      llDetailCollectionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_detail_actionbar_share);
    if (view != null) {
      ivDetailActionbarShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_detail_service5);
    if (view != null) {
      llDetailService5View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // The strings come from the source view's context, which for the activity constructor is the
    // activity window's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mPriceNumber = res.getString(R.string.price_number);
    target.mOriginal = res.getString(R.string.original);
    target.mFreight = res.getString(R.string.freight);
    target.mSalesNumber = res.getString(R.string.sales_number);
    target.mSpec = res.getString(R.string.spec);
    target.mSpec1 = res.getString(R.string.spec1);
    target.mStock = res.getString(R.string.stock);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling this.target makes any later call see null and throw
    // IllegalStateException instead of clearing twice.
    CommodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.mRvIcones = null;
    target.mIvFavorite = null;
    target.mLlAddCart = null;
    target.mTvAddCart = null;
    target.mTvBuy = null;
    target.chooseMeun = null;
    target.chooseMeunBuy = null;
    target.ll_detail_service = null;
    target.mSrlRefresh = null;
    target.downShop = null;
    target.ll_detail_bottom = null;
    target.purLy = null;
    target.tv_detail_upvip = null;
    target.ivRight2 = null;
    target.lySelectedList = null;
    target.purShowGoods = null;
    target.tvMeun2 = null;
    target.vippriceAndintargin2 = null;

    // Required click views can't be null here, because the constructor would have failed before
    // storing them, so they are not checked; removing the listener drops each anonymous listener's
    // reference to the activity.
    llDetailAddCartView.setOnClickListener(null);
    llDetailAddCartView = null;
    tvDetailAddCartView.setOnClickListener(null);
    tvDetailAddCartView = null;
    tvDetailBuyView.setOnClickListener(null);
    tvDetailBuyView = null;
    chooseMeunView.setOnClickListener(null);
    chooseMeunView = null;
    chooseMeunBuyView.setOnClickListener(null);
    chooseMeunBuyView = null;
    llDetailServiceView.setOnClickListener(null);
    llDetailServiceView = null;
    purLyView.setOnClickListener(null);
    purLyView = null;
    tvDetailUpvipView.setOnClickListener(null);
    tvDetailUpvipView = null;
    ivDetailActionbarShareRightView.setOnClickListener(null);
    ivDetailActionbarShareRightView = null;
    lySelectedListView.setOnClickListener(null);
    lySelectedListView = null;
    purShowGoodsView.setOnClickListener(null);
    purShowGoodsView = null;
    // Optional views are checked, because any of them may never have been found.
    if (ivDetailActionbarLeftView != null) {
      ivDetailActionbarLeftView.setOnClickListener(null);
      ivDetailActionbarLeftView = null;
    }
    if (ivDetailActionbarRightView != null) {
      ivDetailActionbarRightView.setOnClickListener(null);
      ivDetailActionbarRightView = null;
    }
    if (llDetailCollectionView != null) {
      llDetailCollectionView.setOnClickListener(null);
      llDetailCollectionView = null;
    }
    if (ivDetailActionbarShareView != null) {
      ivDetailActionbarShareView.setOnClickListener(null);
      ivDetailActionbarShareView = null;
    }
    if (llDetailService5View != null) {
      llDetailService5View.setOnClickListener(null);
      llDetailService5View = null;
    }
  }
}
