/*
 * Connects six clickable views of BindingActivity to its clickView method. They are the back icon,
 * mobile row, WeChat row, avatar area, Alipay row and bank card row. Each listener is a
 * DebouncingOnClickListener, so rapid repeat taps are collapsed. No view fields are assigned on
 * the target; the views are kept here only so unbind can remove their listeners. unbind may run
 * once and throws IllegalStateException on a second call.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public final class BindingActivity_ViewBinding implements Unbinder {
    private BindingActivity target;

    private View ivActivityActionbarLeftView;
    private View rlBindingMobileView;
    private View rlBindingWechatView;
    private View llBindingImageView;
    private View rlBindingAlipayView;
    private View rlBindingBankcardView;

    @UiThread
    public BindingActivity_ViewBinding(BindingActivity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingActivity_ViewBinding(final BindingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is absent from the layout, so all six ids must exist
        // before binding succeeds.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        ivActivityActionbarLeftView = view;
        // Every listener calls the same clickView, which tells the views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_binding_mobile, "method 'clickView'");
        rlBindingMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_binding_wechat, "method 'clickView'");
        rlBindingWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_binding_image, "method 'clickView'");
        llBindingImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_binding_alipay, "method 'clickView'");
        rlBindingAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_binding_bankcard, "method 'clickView'");
        rlBindingBankcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Rejects a second unbind; the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the references are dropped, so no view keeps calling into
        // the released target.
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
        rlBindingMobileView.setOnClickListener(null);
        rlBindingMobileView = null;
        rlBindingWechatView.setOnClickListener(null);
        rlBindingWechatView = null;
        llBindingImageView.setOnClickListener(null);
        llBindingImageView = null;
        rlBindingAlipayView.setOnClickListener(null);
        rlBindingAlipayView = null;
        rlBindingBankcardView.setOnClickListener(null);
        rlBindingBankcardView = null;
    }
}
