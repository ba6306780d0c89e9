/*
 * ButterKnife view binder for NewRechargeActivity. Its constructor finds the required views,
 * assigns them to the activity's fields, and wires five clickable views to clickView. The
 * one-argument constructor uses the window's decor view as the search root. unbind reverses
 * everything: it nulls the fields, removes the listeners and drops the target. A second call
 * throws.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class NewRechargeActivity_ViewBinding implements Unbinder {

    /**
     * Kept until unbind, where setting it to null marks the bindings as cleared.
     */
    private NewRechargeActivity target;

    /**
     * These five clickable views are held only so unbind can remove their listeners.
     */
    private View tvActivityActionbarRightView;
    private View ivActivityActionbarLeftView;
    private View rlRechargeNewAlipayView;
    private View rlRechargeNewWechatView;
    private View tvRechargeNewRechargeView;

    @UiThread
    public NewRechargeActivity_ViewBinding(NewRechargeActivity target) {
        // The decor view is used as the root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewRechargeActivity_ViewBinding(final NewRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a layout mismatch fails at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
        // This view is both a field and a click target, so it is found once, cast for the field,
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
        target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
        tvActivityActionbarRightView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap of the recharge button
        // can't start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_recharge_new_type, "field 'mTvType'", TextView.class);
        target.mTvMsc = Utils.findRequiredViewAsType(source, R.id.tv_recharge_new_msc, "field 'mTvMsc'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_recharge_new_list, "field 'mRvList'", RecyclerView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_new_amount, "field 'mTvAmount'", TextView.class);
        target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_recharge_new_wechat, "field 'mIvWechat'", ImageView.class);
        target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_recharge_new_alipay, "field 'mIvAlipay'", ImageView.class);
        // Views bound only for clicks get no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        ivActivityActionbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recharge_new_alipay, "method 'clickView'");
        rlRechargeNewAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recharge_new_wechat, "method 'clickView'");
        rlRechargeNewWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge_new_recharge, "method 'clickView'");
        tvRechargeNewRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRechargeActivity target = this.target;
        // Calling unbind twice is rejected rather than silently ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvType = null;
        target.mTvMsc = null;
        target.mRvList = null;
        target.mTvAmount = null;
        target.mIvWechat = null;
        target.mIvAlipay = null;

        // Listeners are removed so the views no longer hold a reference back to the activity
        // through the anonymous listeners.
        tvActivityActionbarRightView.setOnClickListener(null);
        tvActivityActionbarRightView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
        rlRechargeNewAlipayView.setOnClickListener(null);
        rlRechargeNewAlipayView = null;
        rlRechargeNewWechatView.setOnClickListener(null);
        rlRechargeNewWechatView = null;
        tvRechargeNewRechargeView.setOnClickListener(null);
        tvRechargeNewRechargeView = null;
    }
}
