package com.willy.app.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.willy.app.other.BindEventBus;
import com.willy.app.util.ActivityManagerUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the search screen. onCreate sets the layout returned by initView(), registers with
 * EventBus when the class carries {@link BindEventBus}, then calls initData and initEvent; views
 * are looked up with {@link #$(int)}. onDestroy undoes the registration.
 */
public abstract class BaseSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtil.getInstance().addActivity(this);
        setContentView(initView());
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
        initEvent();
    }

    /**
     * @return the layout resource of this screen
     */
    protected abstract int initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvent();

    protected <T extends View> T $(int id) {
        return findViewById(id);
    }

    @Override
    protected void onDestroy() {
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManagerUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
