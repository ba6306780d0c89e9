/*
 * Connects AddressManageActivity's fields and click handlers to views found under a root view, and
 * undoes both in unbind. The one-argument constructor uses the window's decor view as that root.
 * The two-argument constructor looks up each required view by id and assigns the activity's
 * fields. It also sends clicks on the back icon and both add buttons to clickView through
 * DebouncingOnClickListener. The three View fields hold the click sources so that unbind can
 * remove their listeners later.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
    private AddressManageActivity target;

    private View ivActivityActionbarLeftView;
    private View addShopAddressView;
    private View addStoreAddressView;

    @UiThread
    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so layout changes fail here rather than later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvList'", RecyclerView.class);
        target.mRvList2 = Utils.findRequiredViewAsType(source, R.id.rv_address_list2, "field 'mRvList2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.addShopAddress, "field 'addShopAddress' and method 'clickView'");
        target.addShopAddress = Utils.castView(view, R.id.addShopAddress, "field 'addShopAddress'", TextView.class);
        addShopAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addStoreAddress, "field 'addStoreAddress' and method 'clickView'");
        target.addStoreAddress = Utils.castView(view, R.id.addStoreAddress, "field 'addStoreAddress'", TextView.class);
        addStoreAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The back icon has no field on the activity. Only this binding keeps a reference to it,
        // for unbind.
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
        AddressManageActivity target = this.target;
        // target is set to null next, so a second unbind call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvList = null;
        target.mRvList2 = null;
        target.addShopAddress = null;
        target.addStoreAddress = null;

        addShopAddressView.setOnClickListener(null);
        addShopAddressView = null;
        addStoreAddressView.setOnClickListener(null);
        addStoreAddressView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
    }
}
