/*
 * Connects a RecordRecordActivity to its views. The constructor fills the title, refresh-layout
 * and list fields from the layout ids and attaches a click listener on the back arrow that calls
 * clickView. unbind nulls the fields and removes the listener. It may run only once: target is set
 * to null on the first call, so a second call throws IllegalStateException.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

/**
 * Binds RecordRecordActivity's title and record list, and routes the back arrow to clickView.
 */
public class RecordRecordActivity_ViewBinding implements Unbinder {
  private RecordRecordActivity target;

  private View leftView;

  @UiThread
  public RecordRecordActivity_ViewBinding(RecordRecordActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in place or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordRecordActivity_ViewBinding(final RecordRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_record_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    // Kept so that unbind can take the listener off this same view.
    leftView = view;
    // The debouncing listener means rapid repeated taps on the arrow reach clickView once.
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
    RecordRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSrlRefresh = null;
    target.mRvList = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
