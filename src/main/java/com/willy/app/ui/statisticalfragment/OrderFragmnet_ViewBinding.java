/*
 * Connects OrderFragmnet's refresh layout and list fields to views in an inflated layout by id.
 * The constructor fills both fields and fails if either view is missing or has the wrong type.
 * unbind clears them and throws if called a second time.
 */
package com.willy.app.ui.statisticalfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;

public class OrderFragmnet_ViewBinding implements Unbinder {
    private OrderFragmnet target;

    @UiThread
    public OrderFragmnet_ViewBinding(OrderFragmnet target, View source) {
        this.target = target;

        target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
        target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragmnet target = this.target;
        // A target of null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RefreshLayout = null;
        target.orderRecyclerView = null;
    }
}
