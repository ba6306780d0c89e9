/*
 * A profile tab screen whose layout is inflated from fragment_tab_mine_old and whose clickView
 * routes a tapped view's id to the matching screen. Each route goes through openLoggedIn, so every
 * destination first checks the stored login value and falls back to the login screen when it is
 * empty. initData and initEvent do nothing here, so the screen loads no data of its own.
 */
package com.willy.app.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.R;
import com.willy.app.base.BaseFragment;
import com.willy.app.ui.activity.CollectionActivity;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.QrCodeActivity;
import com.willy.app.ui.activity.SettingActivity;
import com.willy.app.ui.activity.ShareStatisticActivity;
import com.willy.app.ui.activity.VoucherCenterActivity;
import com.willy.app.ui.newactivity.BalanceDetailsActivity;
import com.willy.app.util.PreferencesUtil;

import de.hdodenhof.circleimageview.CircleImageView;
import pl.droidsonroids.gif.GifImageView;

/**
 * The earlier form of the mine tab, kept with its binding; MainActivity shows TabMineFragment.
 */
public class TabMineFragmentOld extends BaseFragment {

    CircleImageView mCivUserIcon;
    TextView mTvName;
    ImageView mIvQrCode;
    ImageView mIvUserType;
    TextView mTvPaymentRed;
    TextView mTvDeliverRed;
    TextView mTvReceiptRed;
    RecyclerView mRvList;
    SmartRefreshLayout mSrlRefresh;
    ScrollView mSvScroll;
    TextView mTvCoupon;
    TextView mTvCoupon1;
    TextView mTvPersonal;
    TextView mTvMoney;
    TextView mTvOutaccount;
    LinearLayout mLlInvite;
    GifImageView donghua;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to the container because the fragment
        // framework adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_tab_mine_old, container, false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    /**
     * An empty string stored under "ui" counts as logged out: the login screen opens and the
     * requested intent is dropped, not queued for after login.
     */
    private void openLoggedIn(Intent intent) {
        if (PreferencesUtil.getString("ui", true).isEmpty()) {
            startActivity(NewLoginActivity.class);
            return;
        }
        startActivity(intent);
    }

    /**
     * Unknown ids fall through to default and are ignored; the setting icon and the personal row
     * share one target.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_minetab_qrCode:
                openLoggedIn(new Intent(mContext, QrCodeActivity.class));
                break;
            case R.id.tv_minetab_coupon:
                openLoggedIn(new Intent(mContext, VoucherCenterActivity.class));
                break;
            case R.id.ll_minetab_collection:
                openLoggedIn(new Intent(mContext, CollectionActivity.class));
                break;
            case R.id.ll_minetab_share:
                openLoggedIn(new Intent(mContext, ShareStatisticActivity.class));
                break;
            case R.id.ll_minetab_order:
                openLoggedIn(new Intent(mContext, NewMyOrderActivity.class));
                break;
            case R.id.rl_minetab_payment:
                // The payment, deliver and receipt rows open the same order screen with type 1 and
                // positions 1, 2 and 3, so the order screen can open at a given position.
                openLoggedIn(new Intent(mContext, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 1));
                break;
            case R.id.rl_minetab_deliver:
                openLoggedIn(new Intent(mContext, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 2));
                break;
            case R.id.rl_minetab_receipt:
                openLoggedIn(new Intent(mContext, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", 3));
                break;
            case R.id.iv_minetab_setting:
            case R.id.ll_minetab_personal:
                openLoggedIn(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_minetab_money:
                openLoggedIn(new Intent(mContext, BalanceDetailsActivity.class));
                break;
            default:
                break;
        }
    }
}
