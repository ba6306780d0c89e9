/*
 * Looks up VipStatisticsSearchActivity's six view fields by id and sends clicks on tv_cancel to
 * onViewClicked. tv_cancel is both a field and a click target, so it is found once, cast
 * separately into tvCancel and kept as tvCancelView for unbind. unbind clears every field it set
 * and removes that one listener, and a second call throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

/**
 * The binding of VipStatisticsSearchActivity's @BindView fields and its @OnClick(tv_cancel), in the
 * form of the other _ViewBinding files.
 */
public class VipStatisticsSearchActivity_ViewBinding implements Unbinder {
  private VipStatisticsSearchActivity target;

  /**
   * Kept only so that unbind can detach the listener from the cancel view.
   */
  private View tvCancelView;

  @UiThread
  public VipStatisticsSearchActivity_ViewBinding(VipStatisticsSearchActivity target) {
    // Searching from the decor view covers the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipStatisticsSearchActivity_ViewBinding(final VipStatisticsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRcySearchResultList = Utils.findRequiredViewAsType(source, R.id.statisticsRefreshLayout, "field 'mRcySearchResultList'", RecyclerView.class);
    target.llStatisticsSeach = Utils.findRequiredViewAsType(source, R.id.ll_statistics_seach, "field 'llStatisticsSeach'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The description names both uses, so an error for a missing view reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of searching for it again.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands alone, so a missing id stops the constructor at that lookup, with the
    // earlier fields already set.
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipStatisticsSearchActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind fail before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcySearchResultList = null;
    target.llStatisticsSeach = null;
    target.etInput = null;
    target.tvCancel = null;
    target.RefreshLayout = null;
    target.iv_first = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
