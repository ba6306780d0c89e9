/*
 * Binds AddRiderActivity's title, submit text and two inputs to its fields and routes clicks on
 * the submit text and back icon through DebouncingOnClickListener to the activity's clickView. The
 * clickable views are also kept here so unbind can remove their listeners after it clears the
 * activity fields. unbind may run once; a second call throws.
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

public class AddRiderActivity_ViewBinding implements Unbinder {
  private AddRiderActivity target;

  private View ivActivityActionbarLeftView;

  private View textviewAddriderSumView;

  @UiThread
  public AddRiderActivity_ViewBinding(AddRiderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRiderActivity_ViewBinding(final AddRiderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // The submit text is both a field and a click source, so it is found once, cast into the field
    // and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.textview_addrider_sum, "field 'textviewAddriderSum' and method 'clickView'");
    target.textviewAddriderSum = Utils.castView(view, R.id.textview_addrider_sum, "field 'textviewAddriderSum'", TextView.class);
    textviewAddriderSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.riderPhone = Utils.findRequiredViewAsType(source, R.id.rider_phone, "field 'riderPhone'", EditText.class);
    target.riderPwd = Utils.findRequiredViewAsType(source, R.id.rider_pwd, "field 'riderPwd'", EditText.class);
    // The back icon is bound only for its click; the activity keeps no field for it.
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
    // The local copy keeps the activity reachable for the field clears after target is nulled.
    AddRiderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.textviewAddriderSum = null;
    target.riderPhone = null;
    target.riderPwd = null;

    // Clearing the listeners drops their references to the activity, so later clicks no longer
    // reach clickView.
    textviewAddriderSumView.setOnClickListener(null);
    textviewAddriderSumView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
