/*
 * Connects addStoreAddressActivity to its layout. The constructor finds each view by id under a
 * source view, assigns the activity's view fields, and routes clicks on five views to clickView
 * through debounced listeners. unbind reverses this once, nulling the fields and detaching the
 * listeners; a second call throws.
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
 * Keeps the clickable views so unbind can detach their listeners.
 */
public class addStoreAddressActivity_ViewBinding implements Unbinder {
  private addStoreAddressActivity target;

  private View tvAreaIdView;

  private View ivIsDefaultView;

  private View areaInfoView;

  private View ivActionbarLeftView;

  private View tvSaveView;

  @UiThread
  public addStoreAddressActivity_ViewBinding(addStoreAddressActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public addStoreAddressActivity_ViewBinding(final addStoreAddressActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, naming the field in
    // the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.trueName = Utils.findRequiredViewAsType(source, R.id.trueName, "field 'trueName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    // Views that are both fields and click targets are found once, cast, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tvAreaId, "field 'tvAreaId' and method 'clickView'");
    target.tvAreaId = Utils.castView(view, R.id.tvAreaId, "field 'tvAreaId'", TextView.class);
    tvAreaIdView = view;
    // Clicks are debounced before reaching clickView, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.doorInformation = Utils.findRequiredViewAsType(source, R.id.doorInformation, "field 'doorInformation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivIsDefault, "field 'ivIsDefault' and method 'clickView'");
    target.ivIsDefault = Utils.castView(view, R.id.ivIsDefault, "field 'ivIsDefault'", ImageView.class);
    ivIsDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaInfo, "field 'areaInfo' and method 'clickView'");
    target.areaInfo = Utils.castView(view, R.id.areaInfo, "field 'areaInfo'", TextView.class);
    areaInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back icon and Save have no activity field; only their listeners are set and kept.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'clickView'");
    tvSaveView = view;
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
    addStoreAddressActivity target = this.target;
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.trueName = null;
    target.mobile = null;
    target.tvAreaId = null;
    target.doorInformation = null;
    target.ivIsDefault = null;
    target.areaInfo = null;

    // Removing the listeners drops their captured reference to the activity.
    tvAreaIdView.setOnClickListener(null);
    tvAreaIdView = null;
    ivIsDefaultView.setOnClickListener(null);
    ivIsDefaultView = null;
    areaInfoView.setOnClickListener(null);
    areaInfoView = null;
    ivActionbarLeftView.setOnClickListener(null);
    ivActionbarLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
