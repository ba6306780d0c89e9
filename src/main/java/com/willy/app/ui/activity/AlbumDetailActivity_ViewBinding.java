/*
 * Connects AlbumDetailActivity's close button and pager to its fields and click method by looking
 * each one up under a root view, and clears them again in unbind.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;
import com.willy.app.view.recyclerviewpager.RecyclerViewPager;

/**
 * Binds AlbumDetailActivity's close button (field and click) and its vertical pager, as its
 * {@code @BindView}/{@code @OnClick} annotations name them.
 */
public class AlbumDetailActivity_ViewBinding implements Unbinder {
  private AlbumDetailActivity target;

  private View ivCloseView;

  @UiThread
  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
    // With no root given, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumDetailActivity_ViewBinding(final AlbumDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, and the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAlbumDetailList = Utils.findRequiredViewAsType(source, R.id.rv_album_detail_list, "field 'rvAlbumDetailList'", RecyclerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailActivity target = this.target;
    // Binding is single-use, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvAlbumDetailList = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
