/*
 * Shows the coin-transfer result screen, reusing the layout of SetResultActivity but setting the
 * header to 转潮币 and the headline to 转潮币成功. A three-second countdown runs on mHandler: each message
 * either finishes at zero or decrements second, refreshes the text and schedules the next. The
 * back icon and the finish button close it early, and onDestroy removes pending messages.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;

public class SetResultActivity2 extends BaseActivity {
    @BindView(R.id.firsttitle)
    TextView firstTitle;
    @BindView(R.id.settitle)
    TextView mTvTitle;
    @BindView(R.id.secondtext)
    TextView secondText;
    private int second=3;//自动返回
    private Handler mHandler=new Handler()
    {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With second starting at 3, the texts become 2s, 1s and 0s one second apart, and the
            // fourth message calls finish.
            if(second==0)
            {
                finish();
            }else{
                second--;
                secondText.setText(second+"s后自动返回上一级");
                mHandler.sendEmptyMessageDelayed(0,1000);
            }
        };
    };
    @Override
    protected int initView() {
        return R.layout.activity_setresult;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("转潮币");
        firstTitle.setText("转潮币成功");
        secondText.setText(second+"s后自动返回上一级");
        mHandler.sendEmptyMessageDelayed(0,1000);
    }
    @Override
    protected void initEvent() {
    }
    @OnClick({R.id.iv_activity_actionbar_left,R.id.setfinish})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
            case R.id.setfinish:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a queued message could still finish the activity or update the text after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
