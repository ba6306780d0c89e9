/*
 * Binds the scan screen's title, scanner, retry button and failure panel into the activity's
 * fields, and routes clicks from the retry button and both back buttons to its clickView. Lookups
 * throw when an id is missing or has the wrong view class, so the layout must hold all six ids.
 * unbind clears the fields and detaches the three listeners, and a second call throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccx.ezxing.view.ScannerView;
import com.willy.app.R;

public class NewMineScanningActivity_ViewBinding implements Unbinder {
  private NewMineScanningActivity target;

  /**
   * Kept so unbind can detach listeners; the back buttons are reachable only through these.
   */
  private View payAgainView;
  private View actionbarLeftView;
  private View actionbarLeft1View;

  @UiThread
  public NewMineScanningActivity_ViewBinding(NewMineScanningActivity target) {
    // Uses the window decor view as search root, so content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMineScanningActivity_ViewBinding(final NewMineScanningActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.newCacnning = Utils.findRequiredViewAsType(source, R.id.newCacnning, "field 'newCacnning'", ScannerView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.payAgain, "field 'payAgain' and method 'clickView'");
    target.payAgain = Utils.castView(view, R.id.payAgain, "field 'payAgain'", TextView.class);
    payAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.noSacingLy = Utils.findRequiredViewAsType(source, R.id.noSacingLy, "field 'noSacingLy'", LinearLayout.class);
    // Both back ids get a listener but no field; clickView treats them the same.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left1, "method 'clickView'");
    actionbarLeft1View = view;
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
    NewMineScanningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes later unbind calls fail at the guard.
    this.target = null;

    target.mTvTitle = null;
    target.newCacnning = null;
    target.payAgain = null;
    target.noSacingLy = null;

    payAgainView.setOnClickListener(null);
    payAgainView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    actionbarLeft1View.setOnClickListener(null);
    actionbarLeft1View = null;
  }
}
