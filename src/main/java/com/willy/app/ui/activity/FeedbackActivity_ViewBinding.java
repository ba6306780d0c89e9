/*
 * Connects FeedbackActivity's fields and clicks to its layout. The constructor looks up each
 * required view in source, casts it to the field's type and stores it on the activity. It routes
 * taps on the submit text and the back icon to clickView through debouncing listeners, and keeps
 * those two views so their listeners can be removed later. unbind undoes this once by clearing the
 * fields and both listeners; a second call throws IllegalStateException because target is already
 * null.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.willy.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tvFeedbackSumbitView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no root given, views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_feedback_desc, "field 'mEtDesc'", EditText.class);
    target.ctabl_feedback_type = Utils.findRequiredViewAsType(source, R.id.ctabl_feedback_type, "field 'ctabl_feedback_type'", CommonTabLayout.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    // The submit view serves as both a field and a click source, so it is found once and then
    // cast; if lookup fails, the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_feedback_sumbit, "field 'tvFeedbackSumbit' and method 'clickView'");
    target.tvFeedbackSumbit = Utils.castView(view, R.id.tv_feedback_sumbit, "field 'tvFeedbackSumbit'", TextView.class);
    tvFeedbackSumbitView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mEtDesc = null;
    target.ctabl_feedback_type = null;
    target.rvSelectPhoto = null;
    target.etContactInformation = null;
    target.tvFeedbackSumbit = null;

    tvFeedbackSumbitView.setOnClickListener(null);
    tvFeedbackSumbitView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
