/*
 * Binds BindingPhoneActivity's annotated view fields to views found under a given root. Clicks on
 * the get-code, back and bind views go to clickView through debounced listeners. The one-argument
 * constructor uses the window's decor view as the root. Each view with a listener is kept in a
 * field so unbind can detach it; unbind also nulls the target's view fields and may run only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here to detect a second call.
   */
  private BindingPhoneActivity target;

  private View mTvGetCodeView;

  private View mBackView;

  private View mBindingView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activitity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_binging_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_binging_code, "field 'mEtCode'", EditText.class);
    // One lookup serves both the field and the click listener, and the found view is then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_binging_getCode, "field 'mTvGetCode' and method 'clickView'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_binging_getCode, "field 'mTvGetCode'", TextView.class);
    mTvGetCodeView = view;
    // DebouncingOnClickListener ignores clicks repeated in quick succession, so a double tap does
    // not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back and bind views get only a listener, not a field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binging_binding, "method 'clickView'");
    mBindingView = view;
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
    BindingPhoneActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mTvGetCode = null;

    // Detaching each listener drops the views' references to the activity held by the anonymous
    // listeners.
    mTvGetCodeView.setOnClickListener(null);
    mTvGetCodeView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mBindingView.setOnClickListener(null);
    mBindingView = null;
  }
}
