/*
 * Butter Knife binding for ModifyWordActivity. The constructor finds the code input, the phone
 * text and the title. It then finds the get-code button, which is stored in mTvGetCode and also
 * given a click listener, plus the back arrow and the next button. All three clickable views call
 * the activity's clickView through debounced listeners. unbind() runs only once: it clears the
 * target, the four fields and each listener, and a second call throws.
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

/**
 * Binds ModifyWordActivity's @BindView fields and sends its @OnClick views to clickView, in the
 * form of the checked-in bindings. unbind() may run only once per instance.
 */
public class ModifyWordActivity_ViewBinding implements Unbinder {
  private ModifyWordActivity target;

  /**
   * The three view fields keep the clickable views so unbind() can remove their listeners; only
   * the get-code view is also a field on the activity.
   */
  private View viewGetCode;

  private View viewBack;

  private View viewNext;

  @UiThread
  public ModifyWordActivity_ViewBinding(ModifyWordActivity target) {
    // Looks up every id in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWordActivity_ViewBinding(final ModifyWordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_modifyword_code, "field 'mEtCode'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_modifyword_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the field and the click handler. castView then checks the type
    // and names mTvGetCode in the error if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_modifyword_getCode, "field 'mTvGetCode' and method 'clickView'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_modifyword_getCode, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modifyword_next, "method 'clickView'");
    viewNext = view;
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
    ModifyWordActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mTvPhone = null;
    target.mTvTitle = null;
    target.mTvGetCode = null;

    // Each anonymous listener holds the activity through the final target, so removing the
    // listeners drops those references.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
