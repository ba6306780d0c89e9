package com.willy.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.willy.app.other.BindEventBus;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and statistics fragments. onCreateView takes the view from initView(), binds the
 * class's _ViewBinding on it and registers with EventBus when the class carries {@link BindEventBus};
 * onViewCreated then calls initData and initEvent. onDestroy undoes the registration and the binding.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The context the fragment is attached to, set in onAttach.
     */
    protected Context mContext;
    private View mRootView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = initView(inflater, container);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // The view can be made again while the fragment lives on; it stays registered once.
        if (getClass().isAnnotationPresent(BindEventBus.class)
                && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    /**
     * initData and initEvent run once the view sits in its container, so they can also find views
     * through the activity's window (TabMainFragment looks up its guide strip that way).
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initEvent();
    }

    /**
     * @return the inflated view of this fragment, not attached to container
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();

    protected abstract void initEvent();

    protected <T extends View> T $(int id) {
        return mRootView.findViewById(id);
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(mContext, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Subclasses release bound views in their own onDestroy before calling this, so the binding is
     * undone here rather than in onDestroyView.
     */
    @Override
    public void onDestroy() {
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        mUnbinder.unbind();
        super.onDestroy();
    }
}
