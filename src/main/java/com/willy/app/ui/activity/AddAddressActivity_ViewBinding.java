/*
 * Connects AddAddressActivity to its layout. The constructor looks up each required view under a
 * root view and stores eight of them in the activity's fields. It also gives six clickable views a
 * DebouncingOnClickListener that forwards taps to clickView. References to those six views are
 * kept in this object so unbind can remove their listeners. unbind clears the activity fields and
 * the listeners and may run only once; a second call throws IllegalStateException.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AddAddressActivity target;

  /**
   * Clickable views held only so that unbind can detach their listeners.
   */
  private View tvAddAreaView;

  private View chooseaddressView;

  private View chooseaddressiconView;

  private View checkimageView;

  private View ivActivityActionbarLeftView;

  private View tvAddAddView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the id is missing or the view has another type, and the
    // error message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131298419, "field 'mTvTitle'", TextView.class);
    target.mEtAddressee = Utils.findRequiredViewAsType(source, R.id.et_add_addressee, "field 'mEtAddressee'", EditText.class);
    target.mEtContactInfo = Utils.findRequiredViewAsType(source, R.id.et_add_contactInfo, "field 'mEtContactInfo'", EditText.class);
    // A view that is both a field and a click target is found once, then cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_area, "field 'mTvArea' and method 'clickView'");
    target.mTvArea = Utils.castView(view, R.id.tv_add_area, "field 'mTvArea'", TextView.class);
    tvAddAreaView = view;
    // The debouncing listener drops rapid repeated taps before they reach clickView, which acts on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.et_add_street, "field 'mEtStreet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chooseaddress, "field 'chooseAddress' and method 'clickView'");
    target.chooseAddress = Utils.castView(view, R.id.chooseaddress, "field 'chooseAddress'", TextView.class);
    chooseaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseaddressicon, "field 'chooseAddressIcon' and method 'clickView'");
    target.chooseAddressIcon = Utils.castView(view, R.id.chooseaddressicon, "field 'chooseAddressIcon'", ImageView.class);
    chooseaddressiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkimage, "field 'checkImage' and method 'clickView'");
    target.checkImage = Utils.castView(view, R.id.checkimage, "field 'checkImage'", ImageView.class);
    checkimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back and save views have no field in the activity; they are kept here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_add, "method 'clickView'");
    tvAddAddView = view;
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
    AddAddressActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtAddressee = null;
    target.mEtContactInfo = null;
    target.mTvArea = null;
    target.mEtStreet = null;
    target.chooseAddress = null;
    target.chooseAddressIcon = null;
    target.checkImage = null;

    // Listeners are removed so the views no longer call into the released activity.
    tvAddAreaView.setOnClickListener(null);
    tvAddAreaView = null;
    chooseaddressView.setOnClickListener(null);
    chooseaddressView = null;
    chooseaddressiconView.setOnClickListener(null);
    chooseaddressiconView = null;
    checkimageView.setOnClickListener(null);
    checkimageView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    tvAddAddView.setOnClickListener(null);
    tvAddAddView = null;
  }
}
