/*
 * Wires BusinessDetailActivity's widgets and click handlers from a view tree through ButterKnife's
 * helpers, and removes both again in unbind. Every lookup here is optional: an id missing from the
 * layout leaves the activity field null and gets no listener, so the activity must cope with null
 * widgets. All click listeners funnel into the single target.clickView, which must tell the
 * sources apart by the clicked view. The private View fields keep just the views that received a
 * listener, so unbind can detach exactly those.
 */
package com.willy.app.ui.activity;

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

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null marks the binding as already
   * released.
   */
  private BusinessDetailActivity target;

  /**
   * Each of these fields holds a view that got a click listener, or stays null when the lookup
   * found nothing; unbind relies on that null to skip absent views.
   */
  private View mIvRightView;

  private View mIvImageView;

  private View mTvSureView;

  private View tvBusinessdetailPayView;

  private View ivActivitySearchLeftView;

  private View llBusinessdetailLocationView;

  private View llBusinessdetailDetailView;

  private View buinessshareView;

  private View storeLeftView;

  /**
   * Binds against the window's decor view, so it has to run after the activity's content view is
   * set; run earlier, every optional lookup finds nothing and all fields stay null.
   */
  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source, so any root that contains these ids can be passed. Must run
   * on the main thread, as the annotation requires, because it touches views and sets listeners.
   */
  @UiThread
  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null instead of failing when the id is absent, and casts to
    // the given class otherwise; the quoted text only labels the field in error messages.
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findOptionalViewAsType(source, R.id.rv_businessdetail_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_businessdetail_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // Views that need both a field and a listener are fetched with plain findViewById so one
    // reference can be cast, stored and wired; castView passes a null through unchanged.
    view = source.findViewById(R.id.iv_right);
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // Needed because the view may be absent; without it setOnClickListener would throw
    // NullPointerException.
    if (view != null) {
      mIvRightView = view;
      // DebouncingOnClickListener shares one enabled flag across its instances, so a click
      // arriving while an earlier debounced click is still being handled is dropped and clickView
      // is not called twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_businessdetail_image);
    target.mIvImage = Utils.castView(view, R.id.iv_businessdetail_image, "field 'mIvImage'", ImageView.class);
    if (view != null) {
      mIvImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    target.mTvName = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_name, "field 'mTvName'", TextView.class);
    target.mIvPost = Utils.findOptionalViewAsType(source, R.id.iv_businessdetail_store_post, "field 'mIvPost'", TextView.class);
    target.mTvSales = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_sales, "field 'mTvSales'", TextView.class);
    target.mTvDiscount = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvCoupon = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_coupon, "field 'mTvCoupon'", TextView.class);
    target.mLlCoupon = Utils.findOptionalViewAsType(source, R.id.ll_businessdetail_store_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mTvArea = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_area, "field 'mTvArea'", TextView.class);
    target.mTvTotal = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_total, "field 'mTvTotal'", TextView.class);
    target.mTvPost = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_post, "field 'mTvPost'", TextView.class);
    target.mTvOld = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_old, "field 'mTvOld'", TextView.class);
    view = source.findViewById(R.id.tv_businessdetail_sure);
    target.mTvSure = Utils.castView(view, R.id.tv_businessdetail_sure, "field 'mTvSure'", TextView.class);
    if (view != null) {
      mTvSureView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    target.mTvDistance = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_distance, "field 'mTvDistance'", TextView.class);
    view = source.findViewById(R.id.tv_businessdetail_pay);
    target.tv_businessdetail_pay = Utils.castView(view, R.id.tv_businessdetail_pay, "field 'tv_businessdetail_pay'", TextView.class);
    if (view != null) {
      tvBusinessdetailPayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    target.etStoreSearch = Utils.findOptionalViewAsType(source, R.id.et_store_search, "field 'etStoreSearch'", TextView.class);
    // This view and the next three are bound only for clicks; the activity has no field for them,
    // so their references live solely in this binding.
    view = source.findViewById(R.id.iv_activity_search_left);
    if (view != null) {
      ivActivitySearchLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_businessdetail_location);
    if (view != null) {
      llBusinessdetailLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_businessdetail_detail);
    if (view != null) {
      llBusinessdetailDetailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.buinessshare);
    if (view != null) {
      buinessshareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.store_left);
    if (view != null) {
      storeLeftView = view;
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
    BusinessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so a repeated call fails the check above.
    this.target = null;

    // Clearing the activity's fields lets the widget tree be collected once the activity is done,
    // even if the activity object itself stays reachable.
    target.mTvTitle = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mIvRight = null;
    target.mIvImage = null;
    target.mTvName = null;
    target.mIvPost = null;
    target.mTvSales = null;
    target.mTvDiscount = null;
    target.mTvCoupon = null;
    target.mLlCoupon = null;
    target.mTvArea = null;
    target.mTvTotal = null;
    target.mTvPost = null;
    target.mTvOld = null;
    target.mTvSure = null;
    target.mTvDistance = null;
    target.tv_businessdetail_pay = null;
    target.etStoreSearch = null;

    // Null checks mirror the constructor, where a listener field is set only if its view was
    // found. Detaching matters because each anonymous listener captures target, so a view
    // outliving the activity would otherwise keep it reachable.
    if (mIvRightView != null) {
      mIvRightView.setOnClickListener(null);
      mIvRightView = null;
    }
    if (mIvImageView != null) {
      mIvImageView.setOnClickListener(null);
      mIvImageView = null;
    }
    if (mTvSureView != null) {
      mTvSureView.setOnClickListener(null);
      mTvSureView = null;
    }
    if (tvBusinessdetailPayView != null) {
      tvBusinessdetailPayView.setOnClickListener(null);
      tvBusinessdetailPayView = null;
    }
    if (ivActivitySearchLeftView != null) {
      ivActivitySearchLeftView.setOnClickListener(null);
      ivActivitySearchLeftView = null;
    }
    if (llBusinessdetailLocationView != null) {
      llBusinessdetailLocationView.setOnClickListener(null);
      llBusinessdetailLocationView = null;
    }
    if (llBusinessdetailDetailView != null) {
      llBusinessdetailDetailView.setOnClickListener(null);
      llBusinessdetailDetailView = null;
    }
    if (buinessshareView != null) {
      buinessshareView.setOnClickListener(null);
      buinessshareView = null;
    }
    if (storeLeftView != null) {
      storeLeftView.setOnClickListener(null);
      storeLeftView = null;
    }
  }
}
