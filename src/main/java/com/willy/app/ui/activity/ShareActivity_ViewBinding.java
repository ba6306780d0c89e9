/*
 * Connects ShareActivity's annotated fields and its clickView method to the views in its layout.
 * The one-argument constructor searches the activity's decor view. The second constructor looks up
 * each id in source and fails with a message naming the field or method when a required view is
 * absent. It then assigns the fields and wraps clicks on four views in DebouncingOnClickListener
 * instances that forward to clickView. The clickable views are also kept here so unbind can detach
 * their listeners.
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

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call finds it null and throws.
     */
    private ShareActivity target;

    /**
     * Held only so unbind can remove the click listeners; mLeftView and mRlSeeView have no
     * matching activity field.
     */
    private View mTvRightView;
    private View mIvRulesView;
    private View mLeftView;
    private View mRlSeeView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'mTvRight' and method 'clickView'");
        target.mTvRight = Utils.castView(view, R.id.tv_actionbar_right, "field 'mTvRight'", TextView.class);
        mTvRightView = view;
        // Debouncing drops a second tap that arrives right after the first, so a quick double tap
        // does not run clickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_share_rules, "field 'mIvRules' and method 'clickView'");
        target.mIvRules = Utils.castView(view, R.id.iv_share_rules, "field 'mIvRules'", ImageView.class);
        mIvRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mRvList'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        mLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_share_see, "method 'clickView'");
        mRlSeeView = view;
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
        ShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views are released, so any later unbind call fails at the null check.
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mIvRules = null;
        target.mRvList = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        mTvRightView.setOnClickListener(null);
        mTvRightView = null;
        mIvRulesView.setOnClickListener(null);
        mIvRulesView = null;
        mLeftView.setOnClickListener(null);
        mLeftView = null;
        mRlSeeView.setOnClickListener(null);
        mRlSeeView = null;
    }
}
