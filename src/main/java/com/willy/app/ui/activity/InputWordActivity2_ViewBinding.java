/*
 * Connects the views of an InputWordActivity2 layout to the activity's fields and sends clicks on
 * the confirm text and the action-bar back icon to the activity's clickView method. The
 * constructor must run on the UI thread after the content view exists, because each lookup is
 * required and throws when its id is absent. unbind undoes this once: it clears the five fields
 * and both listeners so the views no longer hold the activity.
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

public class InputWordActivity2_ViewBinding implements Unbinder {
  private InputWordActivity2 target;

  /**
   * Held only so unbind can detach its listener; the same view is also cast and stored in the
   * target's mTvSure.
   */
  private View viewSure;

  private View viewBack;

  @UiThread
  public InputWordActivity2_ViewBinding(InputWordActivity2 target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputWordActivity2_ViewBinding(final InputWordActivity2 target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_inputword_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_inputword_confirm, "field 'mEtConfirm'", EditText.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_inputword_desc, "field 'mTvDesc'", TextView.class);
    // The confirm view is found once and reused for both the field cast and the click listener, so
    // both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_inputword_sure, "field 'mTvSure' and method 'clickView'");
    target.mTvSure = Utils.castView(view, R.id.tv_inputword_sure, "field 'mTvSure'", TextView.class);
    viewSure = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    InputWordActivity2 target = this.target;
    // Clearing target before anything else makes a second call throw instead of working on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPassword = null;
    target.mEtConfirm = null;
    target.mTvDesc = null;
    target.mTvSure = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
