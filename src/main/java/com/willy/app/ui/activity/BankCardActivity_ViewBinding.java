/*
 * Binds BankCardActivity's four view fields to views found by id under a root view. It also routes
 * clicks on the bind button and the action-bar back icon to clickView. Clicks go through
 * DebouncingOnClickListener, so rapid repeat taps are collapsed. unbind may run only once: it
 * nulls the fields, detaches both listeners and drops its own references.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;
import com.willy.app.view.BandCardEditText;

public class BankCardActivity_ViewBinding implements Unbinder {
    private BankCardActivity target;

    private View tvBankcardBindView;
    private View ivActivityActionbarLeftView;

    @UiThread
    public BankCardActivity_ViewBinding(BankCardActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
        target.mEtBankCard = Utils.findRequiredViewAsType(source, R.id.et_bankcard_bankCard, "field 'mEtBankCard'", BandCardEditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_bankcard_name, "field 'mEtName'", EditText.class);
        // The bind button is both a field and a click target, so it is looked up once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_bankcard_bind, "field 'mTvBind' and method 'clickView'");
        target.mTvBind = Utils.castView(view, R.id.tv_bankcard_bind, "field 'mTvBind'", TextView.class);
        // Kept only so unbind can detach this listener later.
        tvBankcardBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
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
        BankCardActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mEtBankCard = null;
        target.mEtName = null;
        target.mTvBind = null;

        // Detaches the click listeners so the views no longer call back into the released
        // activity.
        tvBankcardBindView.setOnClickListener(null);
        tvBankcardBindView = null;
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
    }
}
