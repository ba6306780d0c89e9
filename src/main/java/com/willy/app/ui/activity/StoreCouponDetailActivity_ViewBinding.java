/*
 * Wires a StoreCouponDetailActivity's layout to its view fields and its single click handler. The
 * constructor finds each required view by id under the source view, casts it to the field's type
 * and assigns it to the activity. It also puts debounced click listeners on the store address,
 * store phone and action-bar left views, and all three call the activity's onViewClicked. Those
 * three views are kept in this object so unbind can remove their listeners. Unbind may run only
 * once; after it, the activity's bound fields are null.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;
import com.willy.app.view.NoPaddingTextView;

public class StoreCouponDetailActivity_ViewBinding implements Unbinder {
    private StoreCouponDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners, since the activity's own fields are
     * nulled first there.
     */
    private View ntvStoreAddressView;
    private View ivStorePhoneView;
    /**
     * The action-bar left view has no field on the activity, so this is its only stored reference.
     */
    private View ivActivityActionbarLeftView;

    @UiThread
    public StoreCouponDetailActivity_ViewBinding(StoreCouponDetailActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set; a
        // required id that is not found makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreCouponDetailActivity_ViewBinding(final StoreCouponDetailActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
        target.titleLy = Utils.findRequiredViewAsType(source, R.id.titleLy, "field 'titleLy'", LinearLayout.class);
        target.ntvCouponName = Utils.findRequiredViewAsType(source, R.id.ntv_coupon_name, "field 'ntvCouponName'", NoPaddingTextView.class);
        target.ntvCouponUseDate = Utils.findRequiredViewAsType(source, R.id.ntv_coupon_use_date, "field 'ntvCouponUseDate'", NoPaddingTextView.class);
        target.ntvPriceHint1 = Utils.findRequiredViewAsType(source, R.id.ntv_price_hint1, "field 'ntvPriceHint1'", NoPaddingTextView.class);
        target.ntvPriceHint2 = Utils.findRequiredViewAsType(source, R.id.ntv_price_hint2, "field 'ntvPriceHint2'", NoPaddingTextView.class);
        target.ntvPrice = Utils.findRequiredViewAsType(source, R.id.ntv_price, "field 'ntvPrice'", NoPaddingTextView.class);
        target.ntvCouponDesc1 = Utils.findRequiredViewAsType(source, R.id.ntv_coupon_desc1, "field 'ntvCouponDesc1'", TextView.class);
        target.ntvCouponDesc2 = Utils.findRequiredViewAsType(source, R.id.ntv_coupon_desc2, "field 'ntvCouponDesc2'", TextView.class);
        target.ntvStoreName = Utils.findRequiredViewAsType(source, R.id.ntv_store_name, "field 'ntvStoreName'", NoPaddingTextView.class);
        // One lookup serves both the field and the listener, so the error text names both the
        // field and the method that need this view.
        View view = Utils.findRequiredView(source, R.id.ntv_store_address, "field 'ntvStoreAddress' and method 'onViewClicked'");
        target.ntvStoreAddress = Utils.castView(view, R.id.ntv_store_address, "field 'ntvStoreAddress'", NoPaddingTextView.class);
        ntvStoreAddressView = view;
        // The debouncing listener suppresses rapid repeat taps, so a double tap does not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_store_phone, "field 'ivStorePhone' and method 'onViewClicked'");
        target.ivStorePhone = Utils.castView(view, R.id.iv_store_phone, "field 'ivStorePhone'", ImageView.class);
        ivStorePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
        // This view is bound only for its click, which is why the message names the method alone.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
        ivActivityActionbarLeftView = view;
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
        StoreCouponDetailActivity target = this.target;
        // A second call fails loudly instead of passing silently over already-cleared bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means this binding no longer holds the activity, even if a
        // later step fails.
        this.target = null;

        target.mTvTitle = null;
        target.titleLy = null;
        target.ntvCouponName = null;
        target.ntvCouponUseDate = null;
        target.ntvPriceHint1 = null;
        target.ntvPriceHint2 = null;
        target.ntvPrice = null;
        target.ntvCouponDesc1 = null;
        target.ntvCouponDesc2 = null;
        target.ntvStoreName = null;
        target.ntvStoreAddress = null;
        target.ivStorePhone = null;
        target.tvCouponDesc = null;

        // Listeners are removed through the stored views because the activity's fields were just
        // set to null.
        ntvStoreAddressView.setOnClickListener(null);
        ntvStoreAddressView = null;
        ivStorePhoneView.setOnClickListener(null);
        ivStorePhoneView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
    }
}
