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
  private CommodityDetailActivity target;

  private View view2131297375;

  private View view2131298576;

  private View view2131298577;

  private View view2131296547;

  private View view2131296549;

  private View view2131297379;

  private View view2131297793;

  private View view2131298590;

  private View view2131297114;

  private View view2131297552;

  private View view2131297796;

  private View view2131297111;

  private View view2131297112;

  private View view2131297377;

  private View view2131297113;

  private View view2131297383;

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRvIcones = Utils.findRequiredViewAsType(source, R.id.rv_detail_icones, "field 'mRvIcones'", RecyclerView.class);
    target.mIvFavorite = Utils.findRequiredViewAsType(source, R.id.iv_detail_favorite, "field 'mIvFavorite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_addCart, "field 'mLlAddCart'");
    target.mLlAddCart = Utils.castView(view, R.id.ll_detail_addCart, "field 'mLlAddCart'", LinearLayout.class);
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_addCart, "field 'mTvAddCart'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_detail_addCart, "field 'mTvAddCart'", TextView.class);
    view2131298576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_buy, "field 'mTvBuy'");
    target.mTvBuy = Utils.castView(view, R.id.tv_detail_buy, "field 'mTvBuy'", TextView.class);
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_meun, "field 'chooseMeun'");
    target.chooseMeun = Utils.castView(view, R.id.choose_meun, "field 'chooseMeun'", TextView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_meun_buy, "field 'chooseMeunBuy'");
    target.chooseMeunBuy = Utils.castView(view, R.id.choose_meun_buy, "field 'chooseMeunBuy'", TextView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_service, "field 'll_detail_service'");
    target.ll_detail_service = Utils.castView(view, R.id.ll_detail_service, "field 'll_detail_service'", LinearLayout.class);
    view2131297379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_recommend_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.downShop = Utils.findRequiredViewAsType(source, R.id.downShop, "field 'downShop'", TextView.class);
    target.ll_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'll_detail_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.purLy, "field 'purLy'");
    target.purLy = Utils.castView(view, R.id.purLy, "field 'purLy'", LinearLayout.class);
    view2131297793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_upvip, "field 'tv_detail_upvip'");
    target.tv_detail_upvip = Utils.castView(view, R.id.tv_detail_upvip, "field 'tv_detail_upvip'", TextView.class);
    view2131298590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_actionbar_share_right, "field 'ivRight2'");
    target.ivRight2 = Utils.castView(view, R.id.iv_detail_actionbar_share_right, "field 'ivRight2'", ImageView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lySelectedList, "field 'lySelectedList'");
    target.lySelectedList = Utils.castView(view, R.id.lySelectedList, "field 'lySelectedList'", LinearLayout.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purShowGoods, "field 'purShowGoods'");
    target.purShowGoods = Utils.castView(view, R.id.purShowGoods, "field 'purShowGoods'", LinearLayout.class);
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvMeun2 = Utils.findRequiredViewAsType(source, R.id.tvMeun2, "field 'tvMeun2'", TextView.class);
    target.vippriceAndintargin2 = Utils.findRequiredViewAsType(source, R.id.vippriceAndintargin2, "field 'vippriceAndintargin2'", TextView.class);
    view = source.findViewById(R.id.iv_detail_actionbar_left);
    if (view != null) {
      view2131297111 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_detail_actionbar_right);
    if (view != null) {
      view2131297112 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_detail_collection);
    if (view != null) {
      view2131297377 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_detail_actionbar_share);
    if (view != null) {
      view2131297113 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_detail_service5);
    if (view != null) {
      view2131297383 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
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
    CommodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131297793.setOnClickListener(null);
    view2131297793 = null;
    view2131298590.setOnClickListener(null);
    view2131298590 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    if (view2131297111 != null) {
      view2131297111.setOnClickListener(null);
      view2131297111 = null;
    }
    if (view2131297112 != null) {
      view2131297112.setOnClickListener(null);
      view2131297112 = null;
    }
    if (view2131297377 != null) {
      view2131297377.setOnClickListener(null);
      view2131297377 = null;
    }
    if (view2131297113 != null) {
      view2131297113.setOnClickListener(null);
      view2131297113 = null;
    }
    if (view2131297383 != null) {
      view2131297383.setOnClickListener(null);
      view2131297383 = null;
    }
  }
}
