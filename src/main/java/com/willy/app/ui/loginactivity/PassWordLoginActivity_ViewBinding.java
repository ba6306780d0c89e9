/*
 * Connects the password login screen's views to fields on the given activity and routes clicks on
 * six views to its single clickView handler, then undoes all of it in unbind. The constructor
 * looks up each view by id in the source view, stores it on the activity, and for clickable views
 * installs a debouncing listener while keeping its own reference to the view. unbind must come
 * after construction and can run only once, because it clears those stored references.
 */
package com.willy.app.ui.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

/**
 * Holds the target activity plus one reference per clickable view, so that unbind can remove each
 * click listener later.
 */
public class PassWordLoginActivity_ViewBinding implements Unbinder {
  private PassWordLoginActivity target;

  private View tvLoginView;

  private View deletUserView;

  private View showPwdView;

  private View showPwd2View;

  private View leftFinishView;

  private View forPwdView;

  @UiThread
  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
    // Searches the whole window's decor view, so the activity's content layout must already be set
    // before this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordLoginActivity_ViewBinding(final PassWordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text only labels the error message.
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'rootScrollView'", ScrollView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.evPwd = Utils.findRequiredViewAsType(source, R.id.evPwd, "field 'evPwd'", EditText.class);
    // Looked up first as a plain View so the same object can be both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'clickView'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a rapid double tap calls clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletUser, "field 'deletUser' and method 'clickView'");
    target.deletUser = Utils.castView(view, R.id.deletUser, "field 'deletUser'", ImageView.class);
    deletUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd, "field 'showPwd' and method 'clickView'");
    target.showPwd = Utils.castView(view, R.id.showPwd, "field 'showPwd'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd2, "field 'showPwd2' and method 'clickView'");
    target.showPwd2 = Utils.castView(view, R.id.showPwd2, "field 'showPwd2'", ImageView.class);
    showPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // No field on the activity for this view; it is kept here only so its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.leftFinish, "method 'clickView'");
    leftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Like leftFinish, only bound to clickView; the activity tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.forPwd, "method 'clickView'");
    forPwdView = view;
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
    PassWordLoginActivity target = this.target;
    // A second call finds target already null and fails, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootScrollView = null;
    target.etUserName = null;
    target.evPwd = null;
    target.tvLogin = null;
    target.deletUser = null;
    target.showPwd = null;
    target.showPwd2 = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from keeping
    // it reachable through the views.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    deletUserView.setOnClickListener(null);
    deletUserView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    showPwd2View.setOnClickListener(null);
    showPwd2View = null;
    leftFinishView.setOnClickListener(null);
    leftFinishView = null;
    forPwdView.setOnClickListener(null);
    forPwdView = null;
  }
}
