/*
 * Binds ModifyWordActivity2's title, phone text, code field and get-code text. It sends clicks on
 * the get-code, back and next views to the activity's clickView. The constructor stores views on
 * the activity and keeps the three clicked views so that unbind can detach their listeners. A
 * second unbind throws.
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

public class ModifyWordActivity2_ViewBinding implements Unbinder {
  private ModifyWordActivity2 target;

  private View tvModifywordGetCodeView;

  private View ivActivityActionbarLeftView;

  private View tvModifywordNextView;

  /**
   * With no root given, lookups search the whole window's decor view.
   */
  @UiThread
  public ModifyWordActivity2_ViewBinding(ModifyWordActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWordActivity2_ViewBinding(final ModifyWordActivity2 target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_modifyword_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_modifyword_code, "field 'mEtCode'", EditText.class);
    // The get-code view is both a field, which the countdown later locks and relabels, and a click
    // source. A missing id or wrong type throws with the quoted member named.
    view = Utils.findRequiredView(source, R.id.tv_modifyword_getCode, "field 'mTvGetCode' and method 'clickView'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_modifyword_getCode, "field 'mTvGetCode'", TextView.class);
    tvModifywordGetCodeView = view;
    // The listener is debounced, so rapid repeat taps are dropped. Every listener calls the same
    // clickView, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modifyword_next, "method 'clickView'");
    tvModifywordNextView = view;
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
    ModifyWordActivity2 target = this.target;
    // Clearing target first is what lets a second call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;

    // Removing the listeners drops their references to the activity.
    tvModifywordGetCodeView.setOnClickListener(null);
    tvModifywordGetCodeView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    tvModifywordNextView.setOnClickListener(null);
    tvModifywordNextView = null;
  }
}
