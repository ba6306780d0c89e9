/*
 * Builds the services and tools grids once, in initData, each from two parallel lists filled by
 * addEntry: the MineTab rows for the adapter and the screen classes a tap opens. showUser runs on
 * resume, on being shown again and on pull-to-refresh. It fills the header from the stored user at
 * once, then asks the server for the user and for the open order counts and redraws from the
 * replies. The grid cells and every clickView target pass through openLoggedIn, which sends a
 * logged-out user to the login screen instead.
 */
package com.willy.app.ui.fragment;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.willy.app.R;
import com.willy.app.adapter.MineTabAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.MineTab;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.CollectionActivity;
import com.willy.app.ui.activity.MarketingActivity;
import com.willy.app.ui.activity.MineBusinessActivity;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.NewsActivity;
import com.willy.app.ui.activity.QrCodeActivity;
import com.willy.app.ui.activity.RecentlyBrowseActivity;
import com.willy.app.ui.activity.RiderManagementActivity;
import com.willy.app.ui.activity.SettingActivity;
import com.willy.app.ui.activity.ShareActivity;
import com.willy.app.ui.activity.ShareStatisticActivity;
import com.willy.app.ui.activity.ShopCartActivity;
import com.willy.app.ui.activity.VoucherCenterActivity;
import com.willy.app.ui.newactivity.BalanceDetailsActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.JumpActivityByTypeId;
import com.willy.app.view.NoPaddingTextView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The "mine" tab of MainActivity: the user header, coins and balance, the order entries with the
 * counts of open orders, and the services and tools grids. Logged out the header reads "点击登录"
 * and every entry opens the login screen; logged in the stored user is shown and refreshed from the
 * server.
 */
public class TabMineFragment extends BaseFragment {

    CircleImageView mCivUserIcon;
    NoPaddingTextView mTvName;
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
    LinearLayout showUserType1;
    LinearLayout manageerCenter;
    RelativeLayout userCart;
    ImageView orderHeader;
    LinearLayout userTypebg;
    LinearLayout userCollectLay;
    LinearLayout userExp;
    TextView changeTime;
    ImageView headerImageUrl;
    TextView expStuast;
    TextView expMsg;
    TextView tvMinetabCommect;
    TextView tvMinetabReturn;
    LinearLayout riderManager;
    TextView tvIn;
    RecyclerView rvMyServer;
    RecyclerView rvSystemTools;
    SmartRefreshLayout newMineSrcoll;
    RecyclerView rvRecommendList;
    Banner personBander;
    ImageView personOneBannder;
    RelativeLayout personBanderLy;
    AppBarLayout appbar;
    Toolbar toolbar;
    TextView tvTitle;
    View viewLine;
    LinearLayout ll_toolbar;

    /**
     * Both grid adapters use the item_minetab row; their items come from the lists built in
     * initData.
     */
    private MineTabAdapter mServerAdapter;
    private MineTabAdapter mToolsAdapter;
    /**
     * The screens the grid entries open, in the order of the adapters' lists.
     */
    private final List<Class<?>> mServerScreens = new ArrayList<>();
    /**
     * Same pairing for the tools grid; both lists are final and grow only through addEntry.
     */
    private final List<Class<?>> mToolsScreens = new ArrayList<>();

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tab_mine, container, false);
    }

    @Override
    protected void initData() {
        // Five service entries; with four columns they fill one row and put the fifth on a second
        // row.
        List<MineTab> servers = new ArrayList<>();
        addEntry(servers, mServerScreens, "我的收藏", R.drawable.logistics_icon_collect_default, CollectionActivity.class);
        addEntry(servers, mServerScreens, "优惠券", R.drawable.coupon_explain_open_icon, VoucherCenterActivity.class);
        addEntry(servers, mServerScreens, "邀请好友", R.drawable.icon_share3, ShareActivity.class);
        addEntry(servers, mServerScreens, "分享统计", R.drawable.icon_share4, ShareStatisticActivity.class);
        addEntry(servers, mServerScreens, "最近浏览", R.drawable.more_icon_lower, RecentlyBrowseActivity.class);
        // Four tool entries, exactly one row of four.
        List<MineTab> tools = new ArrayList<>();
        addEntry(tools, mToolsScreens, "店铺管理", R.drawable.setupshop_pic, MineBusinessActivity.class);
        addEntry(tools, mToolsScreens, "骑手管理", R.drawable.store_pic_horseman_colours, RiderManagementActivity.class);
        addEntry(tools, mToolsScreens, "我的二维码", R.drawable.icon_check, QrCodeActivity.class);
        addEntry(tools, mToolsScreens, "设置", R.drawable.more_icon_retract, SettingActivity.class);

        rvMyServer.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mServerAdapter = new MineTabAdapter(R.layout.item_minetab, servers);
        rvMyServer.setAdapter(mServerAdapter);
        rvSystemTools.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mToolsAdapter = new MineTabAdapter(R.layout.item_minetab, tools);
        rvSystemTools.setAdapter(mToolsAdapter);
    }

    /**
     * Appends to both lists in one step, so an entry and its screen share an index; for instance
     * 优惠券 is index 1 in servers and VoucherCenterActivity is index 1 in mServerScreens.
     */
    private void addEntry(List<MineTab> entries, List<Class<?>> screens, String desc, int iconId, Class<?> screen) {
        MineTab tab = new MineTab();
        tab.setDesc(desc);
        tab.setIconId(iconId);
        entries.add(tab);
        screens.add(screen);
    }

    @Override
    protected void initEvent() {
        mServerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mServerScreens, which matches the adapter's list item for item.
                openLoggedIn(new Intent(mContext, mServerScreens.get(position)));
            }
        });
        mToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same for the tools grid.
                openLoggedIn(new Intent(mContext, mToolsScreens.get(position)));
            }
        });
        newMineSrcoll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // showUser ends this refresh: directly when logged out, otherwise when the user
                // request answers.
                showUser();
            }
        });
        // the app's invite route: the login gate, then the invite screen for the user's type
        mLlInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through JumpActivityByTypeId with type 12 and every other argument zero
                // or null.
                new JumpActivityByTypeId(null).go(12, 0, 0, null, null, null, mContext, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header each time the tab comes back into view with its activity.
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs by hide and show does not call onResume, so the user is shown again here.
        if (!hidden) {
            showUser();
        }
    }

    private boolean isLoggedIn() {
        // Logged in means the stored ui string is not empty.
        return !PreferencesUtil.getString("ui", true).isEmpty();
    }

    /**
     * Shows the stored user, or the login prompt when nobody is logged in, and refreshes a
     * logged-in user from the server.
     */
    private void showUser() {
        // Returns quietly while the header views are not there.
        if (mTvName == null) {
            return;
        }
        // The stored user is read only when logged in; if parsing yields null, the logged-out
        // branch is taken as well.
        UserInfo userInfo = isLoggedIn()
                ? JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class) : null;
        if (userInfo == null) {
            mTvName.setText("点击登录");
            mCivUserIcon.setImageResource(R.drawable.tab_icon_my_nor);
            showUserType1.setVisibility(View.GONE);
            // The coin and balance views are checked for null before use.
            if (mTvPersonal != null) {
                mTvPersonal.setText("0");
            }
            if (mTvMoney != null) {
                mTvMoney.setText("0.00");
            }
            // A count of 0 hides each badge.
            showOrderCount(mTvPaymentRed, 0);
            showOrderCount(mTvDeliverRed, 0);
            showOrderCount(mTvReceiptRed, 0);
            // No request is made here, so the refresh is ended now.
            newMineSrcoll.finishRefresh();
            return;
        }
        // The stored copy shows at once; the two requests then bring fresh user data and order
        // counts.
        showUserInfo(userInfo);
        // The numeric id is turned into a String for the request parameter.
        getUserCenter("" + userInfo.getId());
        getOrderNumber("" + userInfo.getId());
    }

    private void showUserInfo(UserInfo userInfo) {
        mTvName.setText(userInfo.getUserName());
        // The head image name from the user is appended to a fixed image base path.
        Glide.with(this).load("http://image.shop.example/consumer/" + userInfo.getHeadimg()).into(mCivUserIcon);
        if (mTvPersonal != null) {
            mTvPersonal.setText(String.valueOf(userInfo.getIntegral()));
        }
        if (mTvMoney != null) {
            // Two decimals; for example, a commission of 12.5 shows as 12.50.
            mTvMoney.setText(String.format("%.2f", userInfo.getCommissionMoney()));
        }
        // The user-type row is visible only while a user is shown; the logged-out branch hides it.
        showUserType1.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the shown user from the server.
     */
    private void getUserCenter(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // The refresh ends on success, on another code and on a network error,
                            // so the spinner stops in each case.
                            newMineSrcoll.finishRefresh(true);
                            UserInfo userInfo = JSON.parseObject(body.getString("data"), UserInfo.class);
                            // The fragment's views may be gone by the time the reply arrives; the
                            // header is redrawn only if mTvName is still set.
                            if (mTvName != null) {
                                showUserInfo(userInfo);
                            }
                        } else {
                            newMineSrcoll.finishRefresh(false);
                            // With another code, the server's message is shown as a toast.
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        newMineSrcoll.finishRefresh(false);
                        // The parent callback's own error handling still runs after the refresh is
                        // ended.
                        super.onError(response);
                    }
                });
    }

    /**
     * The counts of the user's unpaid, to-be-shipped and to-be-received orders, on the badges of
     * the order entries.
     */
    private void getOrderNumber(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getOrderNumberURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Same mTvName check as for the user reply; other codes leave the badges
                        // unchanged.
                        if (body.getInteger("code") == 200 && mTvName != null) {
                            JSONObject data = body.getJSONObject("data");
                            // getIntValue gives 0 for a missing key. Example: {payment: 2,
                            // receipt: 0} shows 2 on the payment badge and hides the deliver and
                            // receipt badges.
                            showOrderCount(mTvPaymentRed, data.getIntValue("payment"));
                            showOrderCount(mTvDeliverRed, data.getIntValue("deliver"));
                            showOrderCount(mTvReceiptRed, data.getIntValue("receipt"));
                        }
                    }
                });
    }

    private void showOrderCount(TextView badge, int count) {
        // A null badge is skipped.
        if (badge == null) {
            return;
        }
        badge.setText(String.valueOf(count));
        // Shown only for counts above 0, so negative counts are hidden too.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the screen when a user is logged in, the login screen otherwise.
     */
    private void openLoggedIn(Intent intent) {
        // Checked on every tap, so logging in or out elsewhere takes effect at once.
        if (!isLoggedIn()) {
            // The prepared intent is not used; the login screen opens in its place.
            startActivity(NewLoginActivity.class);
            return;
        }
        startActivity(intent);
    }

    private Intent orders(int position) {
        // Opens NewMyOrderActivity with type 1 and the given position; clickView uses positions 0
        // to 4.
        return new Intent(mContext, NewMyOrderActivity.class).putExtra("type", 1).putExtra("position", position);
    }

    /**
     * Maps each tapped id to a screen, with several ids sharing one target, and sends every one
     * through openLoggedIn; ids not listed do nothing.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.civ_minetab_icon:
            case R.id.tv_minetab_userName:
            case R.id.ll_minetab_personal:
                // The icon, the name and the personal row all open settings.
                openLoggedIn(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.iv_minetab_qrCode:
            case R.id.ly_minetab_qrCode:
            case R.id.ly_minetab_qrCode1:
                // Three QR ids share the QR screen.
                openLoggedIn(new Intent(mContext, QrCodeActivity.class));
                break;
            case R.id.tv_minetab_coupon:
                openLoggedIn(new Intent(mContext, VoucherCenterActivity.class));
                break;
            case R.id.userCart:
                openLoggedIn(new Intent(mContext, ShopCartActivity.class));
                break;
            case R.id.riderManager:
                openLoggedIn(new Intent(mContext, RiderManagementActivity.class));
                break;
            case R.id.tvIn:
                openLoggedIn(new Intent(mContext, MarketingActivity.class));
                break;
            case R.id.storeManger:
                openLoggedIn(new Intent(mContext, MineBusinessActivity.class));
                break;
            case R.id.ll_minetab_collection:
            case R.id.ll_minetab_collection1:
            case R.id.storeConcern:
            case R.id.storeConcern_T:
                // Four collection ids share one screen.
                openLoggedIn(new Intent(mContext, CollectionActivity.class));
                break;
            case R.id.recentlyBrowse:
            case R.id.lookRe:
                openLoggedIn(new Intent(mContext, RecentlyBrowseActivity.class));
                break;
            case R.id.ll_minetab_share:
                openLoggedIn(new Intent(mContext, ShareStatisticActivity.class));
                break;
            case R.id.ll_minetab_order:
                // Order positions: 0 for the order row, 1 payment, 2 deliver, 3 receipt, and 4 for
                // comment or return.
                openLoggedIn(orders(0));
                break;
            case R.id.rl_minetab_payment:
                openLoggedIn(orders(1));
                break;
            case R.id.rl_minetab_deliver:
            case R.id.iv_minetab_deliver:
                openLoggedIn(orders(2));
                break;
            case R.id.rl_minetab_receipt:
                openLoggedIn(orders(3));
                break;
            case R.id.ll_comment:
            case R.id.orderReturn:
                openLoggedIn(orders(4));
                break;
            case R.id.ll_minetab_money:
                openLoggedIn(new Intent(mContext, BalanceDetailsActivity.class));
                break;
            case R.id.iv_new_message:
                openLoggedIn(new Intent(mContext, NewsActivity.class));
                break;
            default:
                break;
        }
    }
}
