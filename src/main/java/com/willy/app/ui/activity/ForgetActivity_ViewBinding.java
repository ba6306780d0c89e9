/*
 * Connects a ForgetActivity to the views of its layout. The two-argument constructor looks up each
 * required view by id, stores six of them into the activity's fields, and routes clicks on four
 * views to the activity's clickView method. The one-argument form searches from the window's decor
 * view. unbind undoes all of this and may run only once: a second call finds target null and
 * throws.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here means the bindings were
   * already released.
   */
  private ForgetActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners later.
   */
  private View backHomeView;
  private View tvGetCodeView;
  private View actionbarLeftView;
  private View tvNextView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_forget_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'mEtCode'", EditText.class);
    target.etForgetUserName = Utils.findRequiredViewAsType(source, R.id.et_forget_userName, "field 'etForgetUserName'", EditText.class);
    // back_home is both stored in a field and wired to clickView, so one lookup serves both. The
    // description string names the field and the method in the failure raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'clickView'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_getCode, "field 'mTvGetCode' and method 'clickView'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_forget_getCode, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These two views are only click targets. They are kept in this binding but are not assigned
    // to the activity.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_next, "method 'clickView'");
    tvNextView = view;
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
    ForgetActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail fast
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.etForgetUserName = null;
    target.backHome = null;
    target.mTvGetCode = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
