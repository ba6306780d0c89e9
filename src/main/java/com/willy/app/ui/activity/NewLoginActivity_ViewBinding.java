/*
 * Looks up the login screen's views under a root view, stores eight of them in the activity's
 * fields, and sends clicks from five views to the activity's single clickView method. All lookups
 * happen in the constructor, so a missing id or a view of the wrong class makes binding fail at
 * once rather than at first use. Each listener is a DebouncingOnClickListener, which suppresses a
 * rapid second click while one is being handled. unbind undoes both steps and may be called only
 * once per binding.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.willy.app.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as cleared; unbind checks it first.
   */
  private NewLoginActivity target;

  /**
   * Held only so unbind can detach the listeners; leftFinish and goToAgres have no activity field,
   * so these are the only references to them.
   */
  private View wcLoginView;
  private View phoneLoginView;
  private View pwdLoginView;
  private View leftFinishView;
  private View goToAgresView;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Searches the whole window decor view, so the layout holding these ids must already be set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text only
    // labels that error.
    target.imageA = Utils.findRequiredViewAsType(source, R.id.imageA, "field 'imageA'", ImageView.class);
    target.imageB = Utils.findRequiredViewAsType(source, R.id.imageB, "field 'imageB'", ImageView.class);
    target.relayNoTouch = Utils.findRequiredViewAsType(source, R.id.relayNoTouch, "field 'relayNoTouch'", RelativeLayout.class);
    // Fetched once as a plain View so the same object fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.wcLogin, "field 'wcLogin' and method 'clickView'");
    target.wcLogin = Utils.castView(view, R.id.wcLogin, "field 'wcLogin'", LinearLayout.class);
    wcLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, which must tell them apart by view id.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLogin, "field 'phoneLogin' and method 'clickView'");
    target.phoneLogin = Utils.castView(view, R.id.phoneLogin, "field 'phoneLogin'", LinearLayout.class);
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.pwdLogin, "field 'pwdLogin' and method 'clickView'");
    target.pwdLogin = Utils.castView(view, R.id.pwdLogin, "field 'pwdLogin'", TextView.class);
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftFinish, "method 'clickView'");
    leftFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToAgres, "method 'clickView'");
    goToAgresView = view;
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
    NewLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call fail at the guard above.
    this.target = null;

    target.imageA = null;
    target.imageB = null;
    target.relayNoTouch = null;
    target.wcLogin = null;
    target.phoneLogin = null;
    target.lottie_likeanim_ly = null;
    target.lottie_likeanim = null;
    target.pwdLogin = null;

    // Removing the listeners drops the anonymous classes that hold the activity through the
    // captured target.
    wcLoginView.setOnClickListener(null);
    wcLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    leftFinishView.setOnClickListener(null);
    leftFinishView = null;
    goToAgresView.setOnClickListener(null);
    goToAgresView = null;
  }
}
