package com.willy.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.willy.app.other.BindEventBus;
import com.willy.app.util.ActivityManagerUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens that look their views up with {@link #$(int)} in bindView(). onCreate sets
 * the layout returned by initView(), binds a _ViewBinding if the class has one, calls bindView(),
 * registers with EventBus when the class carries {@link BindEventBus}, then calls initData and
 * initEvent. onDestroy undoes the binding and the registration.
 */
public abstract class NewBaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtil.getInstance().addActivity(this);
        setContentView(initView());
        mUnbinder = ButterKnife.bind(this);
        bindView();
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

    /**
     * Looks up the views of the layout set from initView().
     */
    protected abstract void bindView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvent();

    protected <T extends View> T $(int id) {
        return findViewById(id);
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
