/*
 * Connects StoreGoodsActivity's view fields to views found under a root view, and sends clicks on
 * three views to target.clickView: the search icon, the history-delete icon and the action-bar
 * left icon. The constructor looks up every view once and attaches the listeners. unbind later
 * nulls the same fields on the activity and detaches the three listeners through the references
 * kept here. Call unbind at most once, after construction.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

/**
 * Class: StoreGoodsActivity_ViewBinding </br>
 * Description: 超市商品搜索的butterknife </br>
 */

public class StoreGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which also marks the binding as
     * cleared.
     */
    private StoreGoodsActivity target;
    /**
     * The three views given click listeners, kept only so unbind can detach them; for the
     * action-bar left view this is the sole reference, since no activity field takes it.
     */
    private View viewSearch;
    private View viewHistoryDelete;
    private View viewActionbarLeft;

    @UiThread
    public StoreGoodsActivity_ViewBinding(StoreGoodsActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreGoodsActivity_ViewBinding(final StoreGoodsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.getHosity = Utils.findRequiredViewAsType(source, R.id.getHosity, "field 'getHosity'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.rv_hypermarket_history_tag = Utils.findRequiredViewAsType(source, R.id.rv_hypermarket_history_tag, "field 'rv_hypermarket_history_tag'", RecyclerView.class);
        target.rv_hypermarket_hot_tag = Utils.findRequiredViewAsType(source, R.id.rv_hypermarket_hot_tag, "field 'rv_hypermarket_hot_tag'", RecyclerView.class);
        // Fetched as a plain View first so the same object can be cast into the field and also
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.iv_searchs, "field 'iv_search' and method 'clickView'");
        target.iv_search = Utils.castView(view, R.id.iv_searchs, "field 'iv_search'", ImageView.class);
        viewSearch = view;
        // After a click, DebouncingOnClickListener drops further clicks until the main thread runs
        // the re-enable it posts, so a fast double tap reaches clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        target.goodsHot = Utils.findRequiredViewAsType(source, R.id.goodsHot, "field 'goodsHot'", LinearLayout.class);
        target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_hypermarket_history_delete, "field 'iv_hypermarket_history_delete' and method 'clickView'");
        target.iv_hypermarket_history_delete = Utils.castView(view, R.id.iv_hypermarket_history_delete, "field 'iv_hypermarket_history_delete'", ImageView.class);
        viewHistoryDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        // Only a listener is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_activity_order_actionbar_left, "method 'clickView'");
        viewActionbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreGoodsActivity target = this.target;
        // Because this.target is cleared right after, a second call fails here instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getHosity = null;
        target.et_search = null;
        target.rv_hypermarket_history_tag = null;
        target.rv_hypermarket_hot_tag = null;
        target.iv_search = null;
        target.goodsHot = null;
        target.goodsList = null;
        target.noData = null;
        target.iv_hypermarket_history_delete = null;

        // Removing the listeners stops the views from holding anonymous classes that capture the
        // activity.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewHistoryDelete.setOnClickListener(null);
        viewHistoryDelete = null;
        viewActionbarLeft.setOnClickListener(null);
        viewActionbarLeft = null;
    }
}
