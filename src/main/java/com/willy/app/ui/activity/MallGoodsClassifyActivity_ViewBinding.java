/*
 * Binds MallGoodsClassifyActivity's four view fields from its layout and routes back-arrow taps to
 * clickView. unbind may run once: it nulls those fields and removes that one listener.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spero.vision.follow.widght.VerticalViewPager;
import com.willy.app.R;

public class MallGoodsClassifyActivity_ViewBinding implements Unbinder {
  private MallGoodsClassifyActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public MallGoodsClassifyActivity_ViewBinding(MallGoodsClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallGoodsClassifyActivity_ViewBinding(final MallGoodsClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click target. It is fetched once and cast to ImageView
    // for the field, and that same view gets the debounced listener and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'mTvLeft' and method 'clickView'");
    target.mTvLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mTvLeft'", ImageView.class);
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Required lookups throw IllegalStateException naming the field if the id is absent or the
    // view is of another class.
    target.mVpClassifyTwo = Utils.findRequiredViewAsType(source, R.id.vp_classify_two, "field 'mVpClassifyTwo'", VerticalViewPager.class);
    target.mRcyClassifyOne = Utils.findRequiredViewAsType(source, R.id.rcy_classify_one, "field 'mRcyClassifyOne'", RecyclerView.class);
    target.etMaintabActionbarSearch = Utils.findRequiredViewAsType(source, R.id.et_maintab_actionbar_search, "field 'etMaintabActionbarSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsClassifyActivity target = this.target;
    // A second unbind throws, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mVpClassifyTwo = null;
    target.mRcyClassifyOne = null;
    target.etMaintabActionbarSearch = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
