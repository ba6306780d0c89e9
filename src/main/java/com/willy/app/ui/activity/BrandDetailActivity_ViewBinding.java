/*
 * Binds every @BindView field of BrandDetailActivity to the view with the matching id and wires
 * the back and expand views to onViewClicked. Each lookup fails with a message naming the field
 * when the view is missing or of another type. unbind reverses this by nulling the fields and
 * detaching the two click listeners, and it can run only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.view.ExpandableTextView;
import com.willy.app.view.bannerlayout.BannerLayout;

public class BrandDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BrandDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View backimageView;

  private View ivExpandView;

  @UiThread
  public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBrandsBg = Utils.findRequiredViewAsType(source, R.id.iv_brands_bg, "field 'ivBrandsBg'", ImageView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", LinearLayout.class);
    // Looked up and cast in two steps because the same view also needs a click listener; the error
    // message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.backimage, "field 'backimage' and method 'onViewClicked'");
    target.backimage = Utils.castView(view, R.id.backimage, "field 'backimage'", ImageView.class);
    backimageView = view;
    // A debouncing listener ignores rapid repeat taps, so one quick double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allbg = Utils.findRequiredViewAsType(source, R.id.allbg, "field 'allbg'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvStoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_story_title, "field 'tvStoryTitle'", TextView.class);
    target.ivBrandsLogo = Utils.findRequiredViewAsType(source, R.id.iv_brands_logo, "field 'ivBrandsLogo'", AppCompatImageView.class);
    target.tvBrandsName = Utils.findRequiredViewAsType(source, R.id.tv_brands_name, "field 'tvBrandsName'", TextView.class);
    target.tvBrandsName2 = Utils.findRequiredViewAsType(source, R.id.tv_brands_name2, "field 'tvBrandsName2'", TextView.class);
    target.tvBrandsPlace = Utils.findRequiredViewAsType(source, R.id.tv_brands_place, "field 'tvBrandsPlace'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.specialSrcoll = Utils.findRequiredViewAsType(source, R.id.specialSrcoll, "field 'specialSrcoll'", SmartRefreshLayout.class);
    target.rlBransInfo = Utils.findRequiredViewAsType(source, R.id.rl_brans_info, "field 'rlBransInfo'", RelativeLayout.class);
    target.tvHotGoods = Utils.findRequiredViewAsType(source, R.id.tv_hot_goods, "field 'tvHotGoods'", TextView.class);
    target.rvBrandGoodsHot = Utils.findRequiredViewAsType(source, R.id.rv_brand_goods_hot, "field 'rvBrandGoodsHot'", BannerLayout.class);
    target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
    target.rvBrandGoodsAll = Utils.findRequiredViewAsType(source, R.id.rv_brand_goods_all, "field 'rvBrandGoodsAll'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etvStoryContent = Utils.findRequiredViewAsType(source, R.id.etv_story_content, "field 'etvStoryContent'", ExpandableTextView.class);
    // Same two-step lookup as the back button, since the expand arrow also routes its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    ivExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idSourceTextview = Utils.findRequiredViewAsType(source, R.id.id_source_textview, "field 'idSourceTextview'", TextView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
  }

  /**
   * Reads and clears target first, so any later call throws IllegalStateException. It then nulls
   * each bound field so the activity no longer holds the views, and removes the click listeners
   * from the saved views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BrandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrandsBg = null;
    target.images = null;
    target.backimage = null;
    target.allbg = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.tvStoryTitle = null;
    target.ivBrandsLogo = null;
    target.tvBrandsName = null;
    target.tvBrandsName2 = null;
    target.tvBrandsPlace = null;
    target.appbar = null;
    target.specialSrcoll = null;
    target.rlBransInfo = null;
    target.tvHotGoods = null;
    target.rvBrandGoodsHot = null;
    target.tvAllGoods = null;
    target.rvBrandGoodsAll = null;
    target.tvTitle = null;
    target.etvStoryContent = null;
    target.ivExpand = null;
    target.idSourceTextview = null;
    target.lottie_likeanim_ly = null;
    target.lottie_likeanim = null;

    backimageView.setOnClickListener(null);
    backimageView = null;
    ivExpandView.setOnClickListener(null);
    ivExpandView = null;
  }
}
