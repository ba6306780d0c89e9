/*
 * Binds SuccessActivity's title, description and back-button TextViews from its layout and routes
 * clicks on the back button and the title-bar back icon to clickView. The constructor must run
 * before the activity touches those fields. unbind reverses the work: it clears the fields and
 * listeners and may be called only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class SuccessActivity_ViewBinding implements Unbinder {
    private SuccessActivity target;

    private View tvSuccessBackView;
    private View ivActivityActionbarLeftView;

    @UiThread
    public SuccessActivity_ViewBinding(SuccessActivity target) {
        // Searches the activity's whole window, via its decor view, for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_success_desc, "field 'mTvDesc'", TextView.class);
        // The back button is both a field and a click target, so it is found once as a plain View,
        // and castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_success_back, "field 'mTvBack' and method 'clickView'");
        target.mTvBack = Utils.castView(view, R.id.tv_success_back, "field 'mTvBack'", TextView.class);
        tvSuccessBackView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so one tap does not run clickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The icon has no field, only a click handler, so the view is kept solely so that unbind
        // can remove its listener.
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
        SuccessActivity target = this.target;
        // target is nulled below, so a second unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvBack = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        tvSuccessBackView.setOnClickListener(null);
        tvSuccessBackView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
    }
}
