/*
 * Links addNewShopAddressActivity's fields to views under a given root view and routes clicks on
 * four of them to clickView. The constructor looks up each view by id and fails if a required one
 * is missing or has the wrong type. It also keeps the clickable views so that unbind can detach
 * their listeners. unbind clears every reference and may run only once.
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

public class addNewShopAddressActivity_ViewBinding implements Unbinder {
    private addNewShopAddressActivity target;

    private View ivIsDefaultView;
    private View ivActivityActionbarLeftView;
    private View tvAreaIdView;
    private View tvSaveView;

    @UiThread
    public addNewShopAddressActivity_ViewBinding(addNewShopAddressActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public addNewShopAddressActivity_ViewBinding(final addNewShopAddressActivity target, View source) {
        this.target = target;

        View view;
        // The description string only labels the error raised when the view is missing or of the
        // wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.trueName = Utils.findRequiredViewAsType(source, R.id.trueName, "field 'trueName'", EditText.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
        // tvAreaId is both a field and a click source, so it is looked up once, cast for the
        // field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tvAreaId, "field 'tvAreaId' and method 'clickView'");
        target.tvAreaId = Utils.castView(view, R.id.tvAreaId, "field 'tvAreaId'", TextView.class);
        tvAreaIdView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches clickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.areaInfo = Utils.findRequiredViewAsType(source, R.id.areaInfo, "field 'areaInfo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivIsDefault, "field 'ivIsDefault' and method 'clickView'");
        target.ivIsDefault = Utils.castView(view, R.id.ivIsDefault, "field 'ivIsDefault'", ImageView.class);
        ivIsDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The back and save views have no field and are kept only so unbind can remove their
        // listeners.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        ivActivityActionbarLeftView = view;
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
        addNewShopAddressActivity target = this.target;
        // A second call throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.trueName = null;
        target.mobile = null;
        target.tvAreaId = null;
        target.areaInfo = null;
        target.ivIsDefault = null;

        // Clearing the listeners stops the views from holding the anonymous listeners, which in
        // turn hold the activity.
        tvAreaIdView.setOnClickListener(null);
        tvAreaIdView = null;
        ivIsDefaultView.setOnClickListener(null);
        ivIsDefaultView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
