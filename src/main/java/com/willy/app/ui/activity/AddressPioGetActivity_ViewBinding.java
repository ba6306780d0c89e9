/*
 * Binds the views of an address-picking activity's layout into fields of an AddressPioGetActivity.
 * It wires four of them to the activity's clickView method: two action-bar images, the action-bar
 * right text and the gotofind layout. The constructor must run on the UI thread after the
 * activity's content view is set, because every lookup is required and fails when its id is
 * absent. unbind reverses the work by clearing the target's fields and detaching each listener,
 * and it may run only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.willy.app.R;
import com.willy.app.view.SegmentedGroup;

public class AddressPioGetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private AddressPioGetActivity target;

  /**
   * Raw views are kept for each clickable control so unbind can still remove its listener after
   * the target's typed fields are nulled.
   */
  private View ivActivityActionbarRightView;

  private View ivActivityActionbarLeftView;

  private View tvActivityActionbarRightView;

  private View gotofindView;

  @UiThread
  public AddressPioGetActivity_ViewBinding(AddressPioGetActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's view
    // hierarchy are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressPioGetActivity_ViewBinding(final AddressPioGetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws an IllegalStateException naming this field-and-method text when the
    // id is missing, and castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'ivActivityActionbarRight' and method 'clickView'");
    target.ivActivityActionbarRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'ivActivityActionbarRight'", ImageView.class);
    ivActivityActionbarRightView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so rapid taps reach clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'iv_activity_actionbar_left' and method 'clickView'");
    target.iv_activity_actionbar_left = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'iv_activity_actionbar_left'", ImageView.class);
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'tv_activity_actionbar_right' and method 'clickView'");
    target.tv_activity_actionbar_right = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'tv_activity_actionbar_right'", TextView.class);
    tvActivityActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type carrying this id is accepted.
    target.myflage = Utils.findRequiredView(source, R.id.myflage, "field 'myflage'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listView'", ListView.class);
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'mSegmentedGroup'", SegmentedGroup.class);
    target.mysearch = Utils.findRequiredViewAsType(source, R.id.mysearch, "field 'mysearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gotofind, "field 'gotofind' and method 'clickView'");
    target.gotofind = Utils.castView(view, R.id.gotofind, "field 'gotofind'", LinearLayout.class);
    gotofindView = view;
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
    AddressPioGetActivity target = this.target;
    // A second unbind call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivActivityActionbarRight = null;
    target.iv_activity_actionbar_left = null;
    target.tv_activity_actionbar_right = null;
    target.myflage = null;
    target.mapView = null;
    target.listView = null;
    target.mSegmentedGroup = null;
    target.mysearch = null;
    target.gotofind = null;

    // Listeners are cleared through the stored views because the target's matching fields were
    // nulled just above.
    ivActivityActionbarRightView.setOnClickListener(null);
    ivActivityActionbarRightView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    tvActivityActionbarRightView.setOnClickListener(null);
    tvActivityActionbarRightView = null;
    gotofindView.setOnClickListener(null);
    gotofindView = null;
  }
}
