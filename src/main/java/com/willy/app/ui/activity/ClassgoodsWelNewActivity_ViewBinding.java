/*
 * Connects ClassgoodsWelNewActivity's bound fields and clickView to views under a root view, by
 * default the window's decor view. unbind clears those fields and the listeners. The back arrow,
 * iv_more, pager, tab strip and search bar are required; findRequiredView throws if any is
 * missing. heaersearch is optional and wired only when findViewById finds it. Clicks pass through
 * DebouncingOnClickListener into target.clickView.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;

public class ClassgoodsWelNewActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which then refuses to run again.
     */
    private ClassgoodsWelNewActivity target;

    private View ivActivityActionbarLeftView;
    private View ivMoreView;
    private View heaerSearchView;

    @UiThread
    public ClassgoodsWelNewActivity_ViewBinding(ClassgoodsWelNewActivity target) {
        // Searches from the decor view so any view in the activity's window can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassgoodsWelNewActivity_ViewBinding(ClassgoodsWelNewActivity target, View sourceView) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(sourceView, R.id.iv_activity_actionbar_left, "field 'mTvLeft'");
        target.mTvLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mTvLeft'", ImageView.class);
        ivActivityActionbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        target.lv2Goods = Utils.findRequiredViewAsType(sourceView, R.id.lv2goods, "field 'lv2Goods'", ViewPager.class);
        target.classtablay = Utils.findRequiredViewAsType(sourceView, R.id.classtablay, "field 'classtablay'", SlidingTabLayout.class);
        view = Utils.findRequiredView(sourceView, R.id.iv_more, "field 'mIvMore'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
        target.mLlSearch = Utils.findRequiredViewAsType(sourceView, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        // No exception is thrown if the view is absent; it is simply left unwired, matching
        // @Optional on clickView.
        view = sourceView.findViewById(R.id.heaersearch);
        if (view != null) {
            heaerSearchView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.clickView(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassgoodsWelNewActivity target = this.target;
        // Throws on a second call because the references below were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvLeft = null;
        target.lv2Goods = null;
        target.classtablay = null;
        target.mIvMore = null;
        target.mLlSearch = null;

        // Detaching the listeners releases the views' references to the activity through the
        // forwarding callbacks.
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        if (heaerSearchView != null) {
            heaerSearchView.setOnClickListener(null);
            heaerSearchView = null;
        }

        this.target = null;
    }
}
