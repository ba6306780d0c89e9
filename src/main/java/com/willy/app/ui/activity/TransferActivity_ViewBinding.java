/*
 * Binds TransferActivity's title, search box, list and refresh layout from its layout and routes
 * clicks on the title-bar back icon to clickView. The constructor must run before the activity
 * uses those fields, and unbind clears them and the one listener, and may be called only once.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class TransferActivity_ViewBinding implements Unbinder {
    private TransferActivity target;

    private View ivActivityActionbarLeftView;

    @UiThread
    public TransferActivity_ViewBinding(TransferActivity target) {
        // Uses the activity's decor view as the root, so the ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferActivity_ViewBinding(final TransferActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_transfer_search, "field 'mEtSearch'", EditText.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_transfer_list, "field 'mRvList'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_transfer_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        // The back icon has no field, so only its view is kept, for removing the listener in
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        ivActivityActionbarLeftView = view;
        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled, so a double tap calls finish only once.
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
        TransferActivity target = this.target;
        // target is set to null just below, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtSearch = null;
        target.mRvList = null;
        target.mSrlRefresh = null;

        // Clearing the listener releases the anonymous class that holds the activity.
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
    }
}
