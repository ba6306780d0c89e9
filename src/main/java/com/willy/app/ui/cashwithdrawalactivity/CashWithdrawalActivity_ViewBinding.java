/*
 * Connects CashWithdrawalActivity to its layout by filling nine of its view fields from a root
 * view. It also attaches debounced click listeners that call clickView on four views: the right
 * title text, the withdraw button, the back arrow and the select-all row. Each view with a
 * listener is also kept here, so unbind can detach its listener. unbind nulls the activity's
 * fields and throws on a second call.
 */
package com.willy.app.ui.cashwithdrawalactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; nulled by unbind so a second unbind is detected.
   */
  private CashWithdrawalActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove them; the back arrow and
   * select-all row exist only here, not on the activity.
   */
  private View mTvRightView;
  private View cashYesTvView;
  private View leftView;
  private View checkLyView;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // Searches ids across the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // Looked up once and then cast, because the same view serves as the mTvRight field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.minMoneyTv = Utils.findRequiredViewAsType(source, R.id.minMoneyTv, "field 'minMoneyTv'", TextView.class);
    target.cashMoneyTv = Utils.findRequiredViewAsType(source, R.id.cashMoneyTv, "field 'cashMoneyTv'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.checkImage, "field 'checkImage'", ImageView.class);
    target.cashYesLy = Utils.findRequiredViewAsType(source, R.id.cashYesLy, "field 'cashYesLy'", LinearLayout.class);
    // cashYesTv is both a field, whose visibility sumCash toggles, and the withdraw click target.
    view = Utils.findRequiredView(source, R.id.cashYesTv, "field 'cashYesTv' and method 'clickView'");
    target.cashYesTv = Utils.castView(view, R.id.cashYesTv, "field 'cashYesTv'", TextView.class);
    cashYesTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.cashList = Utils.findRequiredViewAsType(source, R.id.cashList, "field 'cashList'", RecyclerView.class);
    target.cashSmartRefresh = Utils.findRequiredViewAsType(source, R.id.cashSmartRefresh, "field 'cashSmartRefresh'", SmartRefreshLayout.class);
    // The back arrow and the checkLy row are bound for clicks only; clickView tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkLy, "method 'clickView'");
    checkLyView = view;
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
    CashWithdrawalActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so sumCash or the network callbacks would
    // fail if they ran later.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.minMoneyTv = null;
    target.cashMoneyTv = null;
    target.checkImage = null;
    target.cashYesLy = null;
    target.cashYesTv = null;
    target.cashList = null;
    target.cashSmartRefresh = null;

    // Detaching listeners stops the views from referring back to the activity through the
    // anonymous listeners.
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    cashYesTvView.setOnClickListener(null);
    cashYesTvView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    checkLyView.setOnClickListener(null);
    checkLyView = null;
  }
}
