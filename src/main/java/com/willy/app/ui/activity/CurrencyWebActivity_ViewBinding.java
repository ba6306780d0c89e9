/*
 * Binds a CurrencyWebActivity: the back arrow is stored as the ivLeft field and also gets a click
 * listener, and the title TextView and the WebView are set as fields. Every lookup is required, so
 * a missing id or a wrong type throws during construction. unbind clears the three fields and the
 * listener, and throws if it is called again.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class CurrencyWebActivity_ViewBinding implements Unbinder {
  private CurrencyWebActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public CurrencyWebActivity_ViewBinding(CurrencyWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyWebActivity_ViewBinding(final CurrencyWebActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message shows every use of
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'ivLeft' and method 'clickView'");
    // castView checks that the view found is an ImageView and throws with the field description if
    // it is not.
    target.ivLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'ivLeft'", ImageView.class);
    // A separate reference is kept because unbind nulls target.ivLeft before it removes the
    // listener.
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.mTvTitle = null;
    target.myWeb = null;

    // Detaching the listener ends its reference to the activity that was just released above.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
