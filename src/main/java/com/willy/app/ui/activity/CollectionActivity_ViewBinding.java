/*
 * Connects CollectionActivity to its layout. The constructor finds six views by id into the
 * activity's fields and attaches a debouncing listener that calls clickView to each of five
 * clickable views, keeping its own reference to each of them. unbind clears the activity's fields,
 * removes those listeners and drops the references, and it may run only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CollectionActivity target;

  /**
   * Each view with a listener is also held here because unbind nulls the activity's fields before
   * detaching listeners, and three of these views have no activity field at all.
   */
  private View tvActivityActionbarRightView;

  private View ivCollectionSelectorView;

  private View ivActivityActionbarLeftView;

  private View tvCollectionSelectorView;

  private View tvCollectionDeleteView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // The right header text is both a field and a click target, so it is found once as a View,
    // cast to TextView for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    tvActivityActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_colletion_list, "field 'mRvList'", RecyclerView.class);
    // The select-all icon follows the same pattern, since clickView both reads and toggles its
    // selected state.
    view = Utils.findRequiredView(source, R.id.iv_collection_selector, "field 'mIvSelector' and method 'clickView'");
    target.mIvSelector = Utils.castView(view, R.id.iv_collection_selector, "field 'mIvSelector'", ImageView.class);
    ivCollectionSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_collection_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.nocontent, "field 'noData'", RelativeLayout.class);
    // These three views only carry clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_selector, "method 'clickView'");
    tvCollectionSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_delete, "method 'clickView'");
    tvCollectionDeleteView = view;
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
    CollectionActivity target = this.target;
    // A second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvList = null;
    target.mIvSelector = null;
    target.mRlBottom = null;
    target.noData = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    tvActivityActionbarRightView.setOnClickListener(null);
    tvActivityActionbarRightView = null;
    ivCollectionSelectorView.setOnClickListener(null);
    ivCollectionSelectorView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    tvCollectionSelectorView.setOnClickListener(null);
    tvCollectionSelectorView = null;
    tvCollectionDeleteView.setOnClickListener(null);
    tvCollectionDeleteView = null;
  }
}
