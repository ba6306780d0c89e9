package com.willy.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.willy.app.other.BindEventBus;
import com.willy.app.util.ActivityManagerUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife screens. onCreate runs setActivityConfig(), sets the layout returned by
 * initView(), binds the class's _ViewBinding, registers with EventBus when the class carries
 * {@link BindEventBus}, then calls initData and initEvent. onDestroy undoes the binding and the
 * registration.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set from setActivityConfig(); true drops the title bar so the layout fills the window.
     */
    private boolean mAllowFullScreen = false;
    /**
     * Set from setActivityConfig(); true makes the status bar translucent so the layout runs under
     * it.
     */
    private boolean mSteepStatusBar = false;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtil.getInstance().addActivity(this);
        setActivityConfig();
        if (mAllowFullScreen) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (mSteepStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(initView());
        mUnbinder = ButterKnife.bind(this);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
        initEvent();
    }

    /**
     * Hook run before the layout is set. Screens override it to call setAllowFullScreen and
     * setSteepStatusBar.
     */
    protected void setActivityConfig() {
    }

    /**
     * @return the layout resource of this screen
     */
    protected abstract int initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvent();

    public void setAllowFullScreen(boolean allowFullScreen) {
        mAllowFullScreen = allowFullScreen;
    }

    public void setSteepStatusBar(boolean steepStatusBar) {
        mSteepStatusBar = steepStatusBar;
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    @Override
    protected void onDestroy() {
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        mUnbinder.unbind();
        ActivityManagerUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
