/*
 * Binds a LoginActivity's view fields and click handling to views found under a given root view,
 * and later releases them. The constructor looks up each required view by resource id, casts it to
 * the field's type and stores it on the activity. For clickable views it also keeps its own
 * reference and installs a debouncing listener that forwards to the activity's single clickView
 * method. unbind clears the activity's fields, detaches every listener it installed and drops its
 * references; calling it a second time throws IllegalStateException.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Each View field below keeps a view that received a click listener, so unbind can remove that
   * listener. This includes views that have no field on the activity.
   */
  private View mIvShowView;

  /**
   * Despite its name, this holds the view with id tv_login_getCode. unbind detaches that view's
   * listener through this field.
   */
  private View mTvLoginPwView;

  private View mTvLoginLoginView;

  private View mTvLoginRegistView;

  private View mTvLoginForgetView;

  private View mIvActionbarLeftView;

  private View mLlLoginPwView;

  private View mLlLoginCodeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so lookups only succeed once the activity's layout is
    // in the window. Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text only names the member in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_center, "field 'mTvTitle'", TextView.class);
    target.mTvPw = Utils.findRequiredViewAsType(source, R.id.tv_login_pw, "field 'mTvPw'", TextView.class);
    target.mViewPwLine = Utils.findRequiredView(source, R.id.view_login_pwLine, "field 'mViewPwLine'");
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_login_code, "field 'mTvCode'", TextView.class);
    target.mViewCodeLine = Utils.findRequiredView(source, R.id.view_login_codeLine, "field 'mViewCodeLine'");
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_login_userName, "field 'mEtUserName'", EditText.class);
    target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.et_login_passWord, "field 'mEtPassWord'", EditText.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_login_show, "field 'mIvShow' and method 'clickView'");
    target.mIvShow = Utils.castView(view, R.id.iv_login_show, "field 'mIvShow'", ImageView.class);
    mIvShowView = view;
    // The debouncing listener suppresses rapid repeated clicks. Every listener here calls the same
    // clickView, which must tell views apart by the one passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mLlPassword = Utils.findRequiredViewAsType(source, R.id.ll_login_password, "field 'mLlPassword'", LinearLayout.class);
    target.mLlGetCode = Utils.findRequiredViewAsType(source, R.id.ll_login_getCode, "field 'mLlGetCode'", LinearLayout.class);
    target.mEtcode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_getCode, "field 'mTvGetCode' and method 'clickView'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_login_getCode, "field 'mTvGetCode'", TextView.class);
    mTvLoginPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'mTvLogin' and method 'clickView'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login_login, "field 'mTvLogin'", TextView.class);
    mTvLoginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_regist, "field 'mTvRegist' and method 'clickView'");
    target.mTvRegist = Utils.castView(view, R.id.tv_login_regist, "field 'mTvRegist'", TextView.class);
    mTvLoginRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mTvForget' and method 'clickView'");
    target.mTvForget = Utils.castView(view, R.id.tv_login_forget, "field 'mTvForget'", TextView.class);
    mTvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.regisnOrForget = Utils.findRequiredView(source, R.id.regisnorforget, "field 'regisnOrForget'");
    // The back icon and the two ll_login rows after it are bound only for clicks. The activity
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_pw, "method 'clickView'");
    mLlLoginPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_code, "method 'clickView'");
    mLlLoginCodeView = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind and against use after the bindings have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after its layout is gone.
    target.mTvTitle = null;
    target.mTvPw = null;
    target.mViewPwLine = null;
    target.mTvCode = null;
    target.mViewCodeLine = null;
    target.mEtUserName = null;
    target.mEtPassWord = null;
    target.mIvShow = null;
    target.mLlPassword = null;
    target.mLlGetCode = null;
    target.mEtcode = null;
    target.mTvGetCode = null;
    target.mTvLogin = null;
    target.mTvRegist = null;
    target.mTvForget = null;
    target.regisnOrForget = null;

    // Listeners are removed before the references are dropped. After this, the views no longer
    // keep the anonymous listeners, which reference the activity.
    mIvShowView.setOnClickListener(null);
    mIvShowView = null;
    mTvLoginPwView.setOnClickListener(null);
    mTvLoginPwView = null;
    mTvLoginLoginView.setOnClickListener(null);
    mTvLoginLoginView = null;
    mTvLoginRegistView.setOnClickListener(null);
    mTvLoginRegistView = null;
    mTvLoginForgetView.setOnClickListener(null);
    mTvLoginForgetView = null;
    mIvActionbarLeftView.setOnClickListener(null);
    mIvActionbarLeftView = null;
    mLlLoginPwView.setOnClickListener(null);
    mLlLoginPwView = null;
    mLlLoginCodeView.setOnClickListener(null);
    mLlLoginCodeView = null;
  }
}
