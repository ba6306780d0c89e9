/*
 * Binds the password screen's views into a ModifyPasswordActivity and sends clicks on five views
 * to its clickView method. The constructor looks up a title TextView, two EditTexts, two
 * ImageViews and a back TextView by id and stores them on the activity. It keeps its own reference
 * to each clicked view so that unbind can later detach the listeners. unbind clears everything
 * once, and calling it a second time throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ModifyPasswordActivity target;

  private View ivPasswordShowView;

  private View ivPasswordShow1View;

  private View backHomeView;

  private View ivActivityActionbarLeftView;

  private View tvModifypasswordSumbitView;

  /**
   * The window's decor view is used as the search root, so ids anywhere in the activity's layout
   * are found.
   */
  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field when the id is missing or the
    // view has another type. A layout change therefore breaks binding at once instead of leaving a
    // null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_modifypassword_password, "field 'mEtPassword'", EditText.class);
    target.mEtAgain = Utils.findRequiredViewAsType(source, R.id.et_modifypassword_again, "field 'mEtAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_show, "field 'mIvShow' and method 'clickView'");
    target.mIvShow = Utils.castView(view, R.id.iv_password_show, "field 'mIvShow'", ImageView.class);
    ivPasswordShowView = view;
    // The debouncing listener drops rapid repeat clicks. Every bound view forwards to the same
    // clickView, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_show1, "field 'mIvShow1' and method 'clickView'");
    target.mIvShow1 = Utils.castView(view, R.id.iv_password_show1, "field 'mIvShow1'", ImageView.class);
    ivPasswordShow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'clickView'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This view and the submit view get only a listener. The activity keeps no field for either of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modifypassword_sumbit, "method 'clickView'");
    tvModifypasswordSumbitView = view;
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
    ModifyPasswordActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching references that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPassword = null;
    target.mEtAgain = null;
    target.mIvShow = null;
    target.mIvShow1 = null;
    target.backHome = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivPasswordShowView.setOnClickListener(null);
    ivPasswordShowView = null;
    ivPasswordShow1View.setOnClickListener(null);
    ivPasswordShow1View = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    tvModifypasswordSumbitView.setOnClickListener(null);
    tvModifypasswordSumbitView = null;
  }
}
