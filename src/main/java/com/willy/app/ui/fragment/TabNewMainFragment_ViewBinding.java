/*
 * Binds a TabNewMainFragment to its layout views and releases them again. The constructor fills
 * thirteen fragment fields through required, type-checked lookups. It attaches debounced click
 * listeners to six views, and every one of them forwards to the fragment's `clickView`. `unbind`
 * nulls those fields and removes the six listeners using the view references this binding kept,
 * and it can run only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Follows the same `Unbinder` life cycle as the car tab binding: one instance per bound view tree,
 * constructed with the views and unbound once when they go away.
 */
public class TabNewMainFragment_ViewBinding implements Unbinder {
  private TabNewMainFragment target;

  /**
   * These six fields keep the views that got click listeners. For `lyScaing`, `ivScaing` and
   * `tvScaing`, which have no fragment field, they are the only reference `unbind` can use.
   */
  private View lvSearchView;

  private View ivSearchView;

  private View tvSearchView;

  private View lyScaingView;

  private View ivScaingView;

  private View tvScaingView;

  /**
   * Must run on the UI thread. Every id here is required, so a layout without one of them, or with
   * a view of a different type, makes the constructor throw instead of leaving a null field.
   */
  @UiThread
  public TabNewMainFragment_ViewBinding(final TabNewMainFragment target, View source) {
    this.target = target;

    View view;
    target.mainMsg = Utils.findRequiredViewAsType(source, R.id.mainMsg, "field 'mainMsg'", RecyclerView.class);
    target.mainTiele = Utils.findRequiredViewAsType(source, R.id.mainTiele, "field 'mainTiele'", LinearLayout.class);
    target.classTitle = Utils.findRequiredViewAsType(source, R.id.classTitle, "field 'classTitle'", SlidingTabLayout.class);
    target.classContent = Utils.findRequiredViewAsType(source, R.id.classContent, "field 'classContent'", SlidingTabLayout.class);
    target.classViewPager = Utils.findRequiredViewAsType(source, R.id.classViewPager, "field 'classViewPager'", ViewPager.class);
    target.classTitle_1 = Utils.findRequiredViewAsType(source, R.id.classTitle_1, "field 'classTitle_1'", RecyclerView.class);
    target.mainRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mainRefreshLayout, "field 'mainRefreshLayout'", SmartRefreshLayout.class);
    target.mainCoor = Utils.findRequiredViewAsType(source, R.id.mainCoor, "field 'mainCoor'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The search row, its icon and its text are three separate click targets. All three call
    // `clickView`, so the fragment sees which one was tapped only through the passed view's id.
    view = Utils.findRequiredView(source, R.id.lvSearch, "field 'lvSearch' and method 'clickView'");
    target.lvSearch = Utils.castView(view, R.id.lvSearch, "field 'lvSearch'", LinearLayout.class);
    lvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'clickView'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'clickView'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The resource id `top_carton` differs in spelling from the field `topCarton`. The description
    // string uses the field name, so a failure message names `topCarton`.
    target.topCarton = Utils.findRequiredViewAsType(source, R.id.top_carton, "field 'topCarton'", GifImageView.class);
    // The remaining three views only receive listeners. They are never cast or stored on the
    // fragment, so `clickView` gets them solely as the `p0` argument.
    view = Utils.findRequiredView(source, R.id.lyScaing, "method 'clickView'");
    lyScaingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScaing, "method 'clickView'");
    ivScaingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScaing, "method 'clickView'");
    tvScaingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Can be called once. The null check on `target` turns a repeated call into an
   * `IllegalStateException` rather than a silent second pass.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabNewMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMsg = null;
    target.mainTiele = null;
    target.classTitle = null;
    target.classContent = null;
    target.classViewPager = null;
    target.classTitle_1 = null;
    target.mainRefreshLayout = null;
    target.mainCoor = null;
    target.appbar = null;
    target.lvSearch = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.topCarton = null;

    // Removing each listener breaks the path from a retained view, through the anonymous listener
    // that captured `target`, to the fragment. Clicks after this point no longer reach
    // `clickView`.
    lvSearchView.setOnClickListener(null);
    lvSearchView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    lyScaingView.setOnClickListener(null);
    lyScaingView = null;
    ivScaingView.setOnClickListener(null);
    ivScaingView = null;
    tvScaingView.setOnClickListener(null);
    tvScaingView = null;
  }
}
