/*
 * Shows the app's total cache size in a label and lets the user clear it: initData sets the title
 * and fills the label, a click on the clear row wipes the cache and refreshes the label, and the
 * back arrow finishes the activity.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.util.ClearCacheUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 设置
 */

public class ClearCacheActivity extends BaseActivity {

    @BindView(R.id.tv_clear_cache)
    TextView mTvCache;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_clear;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.set));
        // Filled once at start so the label shows the current size before any click.
        setCacheText();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.ll_clear_clear, R.id.iv_activity_actionbar_left})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_clear_clear:
                //清除缓存
                ClearCacheUtil.clearAllCache(this);
                // Reread after clearing so the label shows the size that is left, not the old one.
                setCacheText();
                break;
            default:
                break;
        }
    }

    /**
     * Any exception from reading the size is printed and the label keeps its previous text.
     */
    private void setCacheText(){
        try {
            mTvCache.setText(ClearCacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
