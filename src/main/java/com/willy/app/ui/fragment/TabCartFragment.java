/*
 * Hosts the cart as a tab. The bound views are handed to a CartPage in initData, and events,
 * clicks and reloads are all forwarded to it. The cart reloads whenever the tab becomes visible,
 * whether by resuming or by being shown again.
 */
package com.willy.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.base.BaseFragment;
import com.willy.app.ui.activity.CartPage;

import org.jetbrains.annotations.Nullable;

/**
 * 旧版购物车标签页（与 ShopCartActivity 相同，逻辑在 CartPage），没有返回键。
 */
public class TabCartFragment extends BaseFragment {

    @BindView(R.id.iv_activity_actionbar_left)
    ImageView mIvLeft;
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
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tab_cart, container, false);
    }

    @Override
    protected void initData() {
        // A tab has nothing to go back to, so the back arrow is hidden.
        mIvLeft.setVisibility(View.GONE);
        mCartPage = new CartPage(getActivity(), this, mTvTitle, mTvEdit, mRvList, mSrlRefresh, mIvAll, mTvTotal,
                mTvIntegral, mTvCount, mLlPriceShow, mLlIntegralShow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab still gets onResume with its activity, so it reloads only when visible;
        // onHiddenChanged covers tab switches, which do not resume it.
        if (!isHidden()) {
            mCartPage.reload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mCartPage.reload();
        }
    }

    @Override
    protected void initEvent() {
        // Uses mCartPage, so initData must already have run.
        mCartPage.initEvent();
    }

    /**
     * Taps on edit, the select-all row and the count button all go to CartPage, which tells them
     * apart by id.
     */
    @OnClick({R.id.tv_activity_actionbar_right, R.id.rl_carttab_all, R.id.tv_carttab_count})
    @Nullable
    public void clickView(View view) {
        mCartPage.clickView(view);
    }
}
