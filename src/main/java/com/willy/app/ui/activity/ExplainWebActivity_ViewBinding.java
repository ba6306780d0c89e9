/*
 * Binds an ExplainWebActivity: it sets the title TextView and WebView fields and sends back-arrow
 * clicks to target.clickView. Missing ids or wrong types throw while the constructor runs. unbind
 * clears the fields and the listener and can succeed only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class ExplainWebActivity_ViewBinding implements Unbinder {
  private ExplainWebActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public ExplainWebActivity_ViewBinding(ExplainWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainWebActivity_ViewBinding(final ExplainWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
    // A missing wv_web_web id throws here, so the activity's lifecycle methods can count on the
    // WebView field being set after binding.
    target.mWvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web_web, "field 'mWvWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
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
    ExplainWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    // This clears the activity's WebView field, and the onDestroy cleanup in that activity runs
    // only while the field is still non-null.
    target.mWvWeb = null;

    // The listener is removed through the kept reference, because the back arrow is not stored as
    // an activity field.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
