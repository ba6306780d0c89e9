/*
 * Shows a success screen whose message and back-button label are picked by an integer "type" extra
 * from the launching intent. The three TextView fields are filled by the matching view binding
 * class. Both the title-bar back icon and the bottom button run clickView, which closes the screen
 * and, for types 1 and 2, first opens NewLoginActivity if one is not already in the activity
 * stack.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.util.ActivityManagerUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 注册、绑定手机、修改密码... 成功的界面
 */

public class SuccessActivity extends BaseActivity {

    @BindView(R.id.tv_success_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_success_back)
    TextView mTvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String mUserId;
    /**
     * Values 3 to 5 are also handled in initData; a launch without an intent or without the extra
     * leaves this at 0.
     */
    private int mType;//0:注册账号成功 1:绑定手机成功 2:密码修改成功

    @Override
    protected int initView() {
        return R.layout.activity_success;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("成功");
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the "type" key is absent, so such a launch shows the
        // registration message.
        if (null != intent)
            mType = intent.getIntExtra("type", 0);
        // A type outside 0 to 5 matches no case, so both texts keep whatever the layout defines.
        switch (mType) {
            case 0:
                mTvDesc.setText("账号注册成功");
                mTvBack.setText("返回");
                break;
            case 1:
                mTvDesc.setText("绑定手机成功");
                mTvBack.setText("返回");
                break;
            case 2:
                mTvDesc.setText("密码修改成功");
                mTvBack.setText("重新登录");
                break;
            case 3:
                mTvDesc.setText("充值卡充值成功");
                mTvBack.setText("返回查看");
                break;
            case 4:
                mTvDesc.setText("添加金牌会员");
                mTvBack.setText("返回");
                break;
            case 5:
                mTvDesc.setText("充值成功");
                mTvBack.setText("返回");
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_success_back})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()){
            case R.id.iv_activity_actionbar_left:
            case R.id.tv_success_back:
                // Only phone binding (1) and password change (2) lead back to login; for example,
                // type 2 with no NewLoginActivity alive starts one, and type 2 with one alive just
                // finishes.
                if(mType==1||mType==2){
                    if(!ActivityManagerUtil.getInstance().isHasActivity(NewLoginActivity.class)){
                        startActivity(NewLoginActivity.class);
                    }
                }
                // Runs for every type, so this screen always closes after either click.
                finish();
                break;
        }
    }
}
