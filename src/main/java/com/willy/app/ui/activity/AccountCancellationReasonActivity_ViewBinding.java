/*
 * Finds the activity's views in the given source and stores them into its fields. Each click view
 * is also kept in a field of its own, and every click is forwarded to onViewClicked. The
 * constructor has to run on the UI thread, because required views are looked up there and
 * listeners are attached there. unbind reverses this: it clears the target reference, nulls the
 * activity's view fields, and detaches and forgets each stored click view, so neither side keeps
 * the other alive. After that, a second unbind throws.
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

/**
 * Binds AccountCancellationReasonActivity's @BindView fields and sends its @OnClick views to
 * onViewClicked, in the form of the checked-in bindings. The title, bound by the raw id of
 * tv_activity_actionbar_title in the source, is looked up by that name. unbind() may run only once.
 */
public class AccountCancellationReasonActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind; that null is how a second unbind is detected.
   */
  private AccountCancellationReasonActivity target;

  /**
   * These view fields exist only so unbind can remove their listeners; no other code in this class
   * reads them.
   */
  private View viewIvActivityActionbarLeft;

  private View viewCheck1;

  private View viewCheck2;

  private View viewCheck3;

  private View viewCheck4;

  private View viewCheck5;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewTv4;

  private View viewTv5;

  private View viewBindPhone;

  private View viewDelectReport;

  @UiThread
  public AccountCancellationReasonActivity_ViewBinding(AccountCancellationReasonActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancellationReasonActivity_ViewBinding(final AccountCancellationReasonActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a TextView; the quoted text names the field in that
    // error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    // The back arrow gets only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewIvActivityActionbarLeft = view;
    // A debouncing listener drops any click that arrives before the previous one has finished
    // being handled, so one tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view shares this one method; the activity has to tell them apart using the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    // check1 to check5 each serve as both a bound ImageView field and a click source, so the view
    // is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'onViewClicked'");
    // castView throws if the view found under check1 is not an ImageView.
    target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", ImageView.class);
    viewCheck1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check2, "field 'check2' and method 'onViewClicked'");
    target.check2 = Utils.castView(view, R.id.check2, "field 'check2'", ImageView.class);
    viewCheck2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check3, "field 'check3' and method 'onViewClicked'");
    target.check3 = Utils.castView(view, R.id.check3, "field 'check3'", ImageView.class);
    viewCheck3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check4, "field 'check4' and method 'onViewClicked'");
    target.check4 = Utils.castView(view, R.id.check4, "field 'check4'", ImageView.class);
    viewCheck4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check5, "field 'check5' and method 'onViewClicked'");
    target.check5 = Utils.castView(view, R.id.check5, "field 'check5'", ImageView.class);
    viewCheck5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 to tv5 only receive clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "method 'onViewClicked'");
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bindPhone and delectReport are click-only in the same way, and every click goes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bindPhone, "method 'onViewClicked'");
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delectReport, "method 'onViewClicked'");
    viewDelectReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the checks and clearing below still reach the
    // activity after the field is set to null.
    AccountCancellationReasonActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's bound fields are set to null so they no longer point at views after
    // unbinding.
    target.mTvTitle = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.check4 = null;
    target.check5 = null;
    target.message = null;

    // Removing each listener breaks the link from the view back to the activity; the stored view
    // reference is then dropped as well.
    viewIvActivityActionbarLeft.setOnClickListener(null);
    viewIvActivityActionbarLeft = null;
    viewCheck1.setOnClickListener(null);
    viewCheck1 = null;
    viewCheck2.setOnClickListener(null);
    viewCheck2 = null;
    viewCheck3.setOnClickListener(null);
    viewCheck3 = null;
    viewCheck4.setOnClickListener(null);
    viewCheck4 = null;
    viewCheck5.setOnClickListener(null);
    viewCheck5 = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewDelectReport.setOnClickListener(null);
    viewDelectReport = null;
  }
}
