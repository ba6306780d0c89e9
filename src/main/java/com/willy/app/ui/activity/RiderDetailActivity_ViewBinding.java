/*
 * Connects the views of a RiderDetailActivity layout to the activity's fields and forwards clicks
 * on two views to the activity's clickView handler. The constructor looks up each view under a
 * root view, stores it in the target's field, and keeps its own references to the views that got
 * listeners. When only the activity is passed, that root is the window's decor view. unbind
 * reverses this once: it nulls every target field and detaches the listeners, and a second call
 * throws IllegalStateException. Most lookups are optional, so a layout lacking one of those ids
 * leaves the field null instead of failing binding.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class RiderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards is what marks the bindings as already cleared.
   */
  private RiderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; stays null when the layout has no such
   * view.
   */
  private View textviewAddriderSumView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public RiderDetailActivity_ViewBinding(RiderDetailActivity target) {
    // The decor view is used as the root so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiderDetailActivity_ViewBinding(final RiderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of throwing when the id is absent, so every field bound
    // this way may be null in the activity.
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findOptionalViewAsType(source, R.id.iv_right, "field 'mIvRight'", TextView.class);
    target.rider_phone = Utils.findOptionalViewAsType(source, R.id.rider_phone, "field 'rider_phone'", EditText.class);
    target.rider_pwd = Utils.findOptionalViewAsType(source, R.id.rider_pwd, "field 'rider_pwd'", EditText.class);
    target.yesresgin = Utils.findOptionalViewAsType(source, R.id.yesresgin, "field 'yesresgin'", LinearLayout.class);
    target.card_list = Utils.findOptionalViewAsType(source, R.id.card_list, "field 'card_list'", LinearLayout.class);
    target.send_rider = Utils.findOptionalViewAsType(source, R.id.send_rider, "field 'send_rider'", LinearLayout.class);
    target.ridername = Utils.findOptionalViewAsType(source, R.id.ridername, "field 'ridername'", EditText.class);
    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", EditText.class);
    target.image1 = Utils.findOptionalViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findOptionalViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findOptionalViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.noresgin = Utils.findOptionalViewAsType(source, R.id.noresgin, "field 'noresgin'", LinearLayout.class);
    target.storelist = Utils.findOptionalViewAsType(source, R.id.storelist, "field 'storelist'", RecyclerView.class);
    target.refdata = Utils.findOptionalViewAsType(source, R.id.refdata, "field 'refdata'", SmartRefreshLayout.class);
    // Looked up directly rather than through a required lookup, so the listener below is attached
    // only when the view exists.
    view = source.findViewById(R.id.textview_addrider_sum);
    target.textview_addrider_sum = Utils.castView(view, R.id.textview_addrider_sum, "field 'textview_addrider_sum'", TextView.class);
    if (view != null) {
      textviewAddriderSumView = view;
      // The debouncing listener drops rapid repeat clicks before forwarding the view to clickView.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // The only required lookup in this binding: a layout without this id makes binding throw, with
    // the quoted field name in the message.
    target.textview_addrider_sum2 = Utils.findRequiredViewAsType(source, R.id.textview_addrider_sum2, "field 'textview_addrider_sum2'", TextView.class);
    // No activity field receives this view; only its click is forwarded.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderDetailActivity target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.rider_phone = null;
    target.rider_pwd = null;
    target.yesresgin = null;
    target.card_list = null;
    target.send_rider = null;
    target.ridername = null;
    target.card = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.noresgin = null;
    target.storelist = null;
    target.refdata = null;
    target.textview_addrider_sum = null;
    target.textview_addrider_sum2 = null;

    // The null checks mirror the conditional listener setup in the constructor, since either view
    // may never have been found.
    if (textviewAddriderSumView != null) {
      textviewAddriderSumView.setOnClickListener(null);
      textviewAddriderSumView = null;
    }
    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
  }
}
