/*
 * Shows the cart on a screen of its own. All of the cart's views are handed to a CartPage, which
 * holds the cart logic. The cart is reloaded on every onResume, and CartPage sets up its own
 * listeners when initEvent delegates to it.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 旧版购物车页面：逻辑在 CartPage；返回键关闭本页。
 */
public class ShopCartActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvEdit;
    @BindView(R.id.rv_carttab_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_carttab_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.iv_carttab_all)
    ImageView mIvAll;
    @BindView(R.id.tv_carttab_total)
    TextView mTvTotal;
    @BindView(R.id.tv_carttab_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_carttab_count)
    TextView mTvCount;
    @BindView(R.id.ll_carttab_priceShow)
    LinearLayout mLlPriceShow;
    @BindView(R.id.ll_carttab_integralShow)
    LinearLayout mLlIntegralShow;

    /**
     * 购物车的逻辑（见 CartPage）
     */
    private CartPage mCartPage;

    @Override
    protected int initView() {
        return R.layout.activity_shopcart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Needs the bound views, so it is built here rather than as a field initializer; onResume
        // and initEvent both rely on it.
        mCartPage = new CartPage(this, this, mTvTitle, mTvEdit, mRvList, mSrlRefresh, mIvAll, mTvTotal,
                mTvIntegral, mTvCount, mLlPriceShow, mLlIntegralShow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made to the cart while this screen was hidden.
        mCartPage.reload();
    }

    @Override
    protected void initEvent() {
        mCartPage.initEvent();
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.rl_carttab_all, R.id.tv_carttab_count})
    @Nullable
    public void clickView(View view) {
        // Only the back arrow is handled here; the edit toggle, the select-all row and the count
        // button all go to CartPage.
        if (view.getId() == R.id.iv_activity_actionbar_left) {
            finish();
        } else {
            mCartPage.clickView(view);
        }
    }
}
