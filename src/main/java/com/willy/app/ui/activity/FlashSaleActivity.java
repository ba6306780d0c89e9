/*
 * Shows the limited-time sale screen: it sets the title text, gives the sale progress view fixed
 * counts of 100 and 100, and closes when the back icon is tapped.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.util.SaleProgressView;

import org.jetbrains.annotations.Nullable;

/**
 * 描述：限时特价抢购
 */

public class FlashSaleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView       mTvTitle;
    @BindView(R.id.spv)
    SaleProgressView spv;

    @Override
    protected int initView() {
        return R.layout.act_flash_sale;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("特价限时抢购");
        // Fixed values; nothing is loaded for this screen, so the view always starts from these
        // counts.
        spv.setTotalAndCurrentCount(100,100);
    }

    @Override
    protected void initEvent() {

    }

    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }


}
