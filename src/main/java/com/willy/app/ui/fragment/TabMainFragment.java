/*
 * Builds the home tab: a title bar coloured from the banner, guide icons, community and sale
 * images, activity entries, a category strip paired with a ViewPager of TabMainItemFragment pages,
 * floor images and a goods grid. initData binds each RecyclerView to an adapter over a field list.
 * It then sends independent OkGo GET requests whose callbacks parse the JSON with fastjson, refill
 * those lists and notify the adapters; pull-to-refresh resends them. The app bar's state sets
 * isBanderColor, which the banner's page listener reads to pick the bar colour. Tab taps and page
 * swipes stay in step through oldPosition and clickflage.
 */
package com.willy.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.BaseFragmentAdapter;
import com.willy.app.adapter.FlooterAdapter;
import com.willy.app.adapter.GuideAdapter;
import com.willy.app.adapter.MainNearAdapter;
import com.willy.app.adapter.MainTopAdapter;
import com.willy.app.adapter.NewActivityItemAdapter;
import com.willy.app.adapter.NewClasscAdapter;
import com.willy.app.adapter.NewMainGoodAdapter;
import com.willy.app.adapter.SpecialSelectionAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.ActicityGood;
import com.willy.app.entity.Community;
import com.willy.app.entity.Guide;
import com.willy.app.entity.HomeBanner;
import com.willy.app.entity.MainGoods;
import com.willy.app.entity.MainTop;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.MustBuy;
import com.willy.app.entity.NewsInfo;
import com.willy.app.entity.StoreInfo;
import com.willy.app.entity.UpperShelf;
import com.willy.app.entity.UserInfo;
import com.willy.app.newmodel.FloorModel;
import com.willy.app.newmodel.NewActivityItem;
import com.willy.app.newmodel.NewClass;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.GetMainTipService;
import com.willy.app.other.HomeBannerGlide;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.push.PushUtils;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.activity.CommonWebActivity;
import com.willy.app.ui.activity.HomeClassGoodsActivity;
import com.willy.app.ui.activity.HomeWebActivity;
import com.willy.app.ui.activity.MainActivity;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.ui.activity.NewScanningActivity;
import com.willy.app.ui.activity.NewsActivity;
import com.willy.app.ui.activity.ProcurementClassificationActivity;
import com.willy.app.ui.activity.RecommendGoodsActivity;
import com.willy.app.ui.activity.ShareActivity;
import com.willy.app.ui.search.SearchActivity;
import com.willy.app.ui.test.CustomeRecyclerView;
import com.willy.app.util.ACache;
import com.willy.app.util.AppBarLayoutStateChangeListener;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.util.newTransFormer;
import com.willy.app.utils.JumpActivityByTypeId;
import com.willy.app.utils.OnStartLocation;
import com.willy.app.utils.permission.IOnPermissionCamera;
import com.willy.app.utils.permission.PermissionUtil;
import com.willy.app.view.FlashScreenDialog;
import com.willy.app.view.RegistDilaog;
import com.willy.app.view.TipDialog;
import com.willy.app.view.TipView;
import com.willy.app.view.WarningDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import pl.droidsonroids.gif.GifImageView;

/**
 * Network callbacks and UI listeners share the fields below. OkGo runs its callbacks on the main
 * thread, so they never interleave with the listeners, but the order in which responses arrive is
 * not fixed.
 */
@BindEventBus
@SuppressLint("ValidFragment")
public class TabMainFragment extends BaseFragment implements OnStartLocation {
    /**
     * Seconds left on the countdown run by goToMain; each message 1 lowers it by one, so starting
     * from 3 it reaches 0 on the third message.
     */
    int myCount = 3;
    BaseFragmentAdapter mBaseFragmentAdapter;
    /**
     * Dialog whose jump text goToMain updates on each tick and which it dismisses when myCount
     * reaches 0.
     */
    FlashScreenDialog mFlashScreenDialog;
    /**
     * Bound by Butterknife and bound again in initData from the root view; its page and click
     * listeners read mUsejsonArray by position.
     */
    @BindView(R.id.bn_maintab_banner)
    @Nullable
    Banner mBnBanner;

    /**
     * Handles only message code 1. Each message lowers myCount, and while the count stays positive
     * it queues the next message 1000 ms later and writes the count plus a fixed label into the
     * dialog. Example: 3 becomes 2 with the next tick queued, 2 becomes 1 with the next tick
     * queued, 1 becomes 0, nothing is queued and the dialog is dismissed.
     */
    private Handler goToMain = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    myCount--;
                    if (myCount > 0) {
                        try {
                            // The next tick is queued before the text update, so an exception
                            // while setting the text, which the empty catch swallows, does not
                            // stop the countdown.
                            sendEmptyMessageDelayed(1, 1000);
                            if (mFlashScreenDialog != null)
                                mFlashScreenDialog.getJumpTv().setText(myCount + "跳过");

                        } catch (Exception e) {
                        }
                    }
                    // Reached on the tick that takes the count from 1 to 0; no further message is
                    // queued after it.
                    if (myCount == 0) {
                        mFlashScreenDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set true in onResume and when the fragment is shown, false in onPause and when it is hidden.
     */
    private boolean mIsShowTip = true;
    /**
     * Default coordinates, used until changed; they are sent as lng and lat with the banner and
     * category requests, passed to every JumpActivityByTypeId.go call, and appended to the
     * community page URL.
     */
    private double mLongitude = 113.30099;
    private double mLatitude = 22.21871;
    /**
     * Starts empty and nothing in this class assigns it, so onRefresh's null check passes and
     * getActivityList is called with an empty addressName; it is also appended to the community
     * URL.
     */
    private String city = "";
    /**
     * Reset to 1 on each pull-to-refresh.
     */
    private int mPageNumber = 1;
    private View mFooter;
    private ArrayList<ActicityGood> mActicityGoods;
    private ArrayList<View> mActicityGoodsView;
    /**
     * Chooses the SmartRefreshLayout state that Translate finishes: true after onRefresh gives
     * finishRefresh, false after onLoadMore gives finishLoadMore. It starts false, so the category
     * response during initData takes the finishLoadMore branch.
     */
    private boolean mUpOrDown;
    private NewMainGoodAdapter mMainGoodAdapter;
    private ArrayList<MainGoods> mMainGoods;
    /**
     * Announcement titles handed to mTvNew; the capacity of 5 is only the initial size, not a
     * limit.
     */
    private ArrayList<String> mNews;
    private ArrayList<Community> mCommunitys;
    private ArrayList<UpperShelf> mUpperShelfs;
    private ACache screenAcache;
    private MustBuy specialSale;
    /**
     * List shown by specialSelectionRy through mSpecialSelectionAdapter; it is cleared and
     * refilled on each community response.
     */
    private ArrayList<MustBuy> mSpecialSelection;
    private ArrayList<MustBuy> mMustBuys;
    private ArrayList<MustBuy> mSpecialSale;
    private int height;
    /**
     * Read once, when the fragment is constructed.
     */
    private int SCREENHEIGHT = ScreenUtils.getScreenHeight();
    /**
     * Gate that lets Translate2 start only once per pull: onHeaderPulling clears it after starting
     * the animation and onHeaderFinish sets it back.
     */
    private boolean isaf = true;
    private boolean isLoadingMore = true;
    /**
     * Banner items from the latest getBanner response; the banner's page-change and click
     * listeners take their item from it by position.
     */
    private JSONArray mUsejsonArray;
    /**
     * Banner item last selected or clicked; the EXPANDED branch of the app bar listener reuses its
     * bannerColourValue to restore the title colour.
     */
    private JSONObject mBandderItem;
    private SpecialSelectionAdapter mSpecialSelectionAdapter;
    private int oldLastTop;
    private Long activityTime;
    private Handler mHandler;
    private Runnable mRunnable;
    private final int SENDGETGOODS = 8548;

    /**
     * Inflates without attaching (false) because the fragment machinery adds the returned view to
     * the container itself.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tab_main, container, false);

    }

    private int mstart = 1;
    private int pageSize = 6;
    private boolean isTimerun = false;
    private UpperShelf upperShelf;
    private Community community;
    private MustBuy mustBuy;
    private boolean isGetLocation = false;
    private boolean isGetLocationToMore = false;
    private boolean isdoing = true;


    /**
     * Found in the activity's view tree, not this fragment's; guideIcon sets it up as the
     * horizontal guide scroller that is shown when there are more than ten guides.
     */
    private CustomeRecyclerView mRecyclerView;
    /**
     * Kept so guideIcon can remove the listener it added last time; without that, each community
     * response would stack another listener on mRecyclerView.
     */
    private RecyclerView.OnScrollListener mGuideScrollListener;
    private ArrayList<Guide> mGuide;
    private com.willy.app.ui.test.GuideAdapter mGuideAdapterNew;
    private SeekBar seekBar;
    private GuideAdapter mGuideAdapter;
    private MainNearAdapter mMainNearAdapter;
    private MainTopAdapter mMainTopAdapter;

    /**
     * Shared jump helper for banner clicks; the other click handlers build their own instance.
     */
    private JumpActivityByTypeId mJumpActivityByTypeId;
    /**
     * Reusable builder for image URLs: the image host prefix, then a path segment, then the image
     * name.
     */
    private StringBuffer mBuffer;
    private ArrayList<MainTop> mMainTops;
    private boolean mIsSetWhiteBar;
    private boolean mIsSetTransparentBar;
    private float mAlpha;
    private ArrayList<StoreInfo> mNearStores;
    private ArrayList<FloorModel> mFloorModels;
    private FlooterAdapter mFlooterAdapter;
    private GridLayoutManager mGridLayoutManager;

    Handler handler = new Handler();
    /**
     * Shown at the end of every community response, whatever its code.
     */
    @BindView(R.id.ll_community_upperShelf)
    @Nullable
    LinearLayout ll_community_upperShelf;
    /**
     * Container of the horizontal guide scroller; showMaintabOrCustome shows it only when there
     * are more than ten guides.
     */
    @BindView(R.id.rl_custome_recyclerView)
    @Nullable
    RelativeLayout rl_custome_recyclerView;
    /**
     * Container of the five-column guide grid mRvItemList; shown when there are ten guides or
     * fewer.
     */
    @BindView(R.id.rl_maintab_item)
    @Nullable
    RelativeLayout rl_maintab_item;
    @BindView(R.id.rv_maintab_item)
    @Nullable
    RecyclerView mRvItemList;
    /**
     * Gets the first item of the bannerType 1,2 response and is then hidden.
     */
    @BindView(R.id.iv_maintab_buy)
    @Nullable
    ImageView mIvBuy;
    /**
     * Gets the second item of the bannerType 1,2 response.
     */
    @BindView(R.id.iv_maintab_new)
    @Nullable
    ImageView mIvNew;


    @BindView(R.id.activityimage1)
    @Nullable
    ImageView activityImage1;
    @BindView(R.id.activityimage2)
    @Nullable
    ImageView activityImage2;
    @BindView(R.id.activityimage3)
    @Nullable
    ImageView activityImage3;
    @BindView(R.id.activityhour)
    @Nullable
    TextView activityHour;
    @BindView(R.id.activiymin)
    @Nullable
    TextView activiyMin;
    @BindView(R.id.activitysecond)
    @Nullable
    TextView activitySecond;
    @BindView(R.id.goodtypecop1)
    @Nullable
    LinearLayout goodTypecop1;
    @BindView(R.id.goodtypecop2)
    @Nullable
    LinearLayout goodTypecop2;
    @BindView(R.id.goodtypecop3)
    @Nullable
    LinearLayout goodTypecop3;
    @BindView(R.id.marketprice1)
    @Nullable
    TextView marketPrice1;
    @BindView(R.id.marketprice2)
    @Nullable
    TextView marketPrice2;
    @BindView(R.id.marketprice3)
    @Nullable
    TextView marketPrice3;
    @BindView(R.id.vipactivitytxttype1)
    @Nullable
    TextView vipAactivitytxtType1;
    @BindView(R.id.vipactivitytxttype2)
    @Nullable
    TextView vipAactivitytxtType2;
    @BindView(R.id.vipactivitytxttype3)
    @Nullable
    TextView vipAactivitytxtType3;
    @BindView(R.id.goodtypelay1)
    @Nullable
    LinearLayout goodTypelay1;
    @BindView(R.id.goodtypelay2)
    @Nullable
    LinearLayout goodTypelay2;
    @BindView(R.id.goodtypelay3)
    @Nullable
    LinearLayout goodTypelay3;
    @BindView(R.id.testrow)
    @Nullable
    LinearLayout testrow;
    @BindView(R.id.testrowf)
    @Nullable
    LinearLayout testrowf;
    @BindView(R.id.testrow1)
    @Nullable
    LinearLayout testrow1;
    @BindView(R.id.testrowf1)
    @Nullable
    LinearLayout testrowf1;
    @BindView(R.id.testrow2)
    @Nullable
    LinearLayout testrow2;
    @BindView(R.id.testrowf2)
    @Nullable
    LinearLayout testrowf2;
    /**
     * Shows the announcement titles from getNewsInfo through setTipList.
     */
    @BindView(R.id.tv_maintab_news)
    @Nullable
    TipView mTvNew;
    /**
     * Back-to-top button: invisible while the app bar is expanded and visible otherwise; a click
     * expands the bar.
     */
    @BindView(R.id.iv_maintab_top)
    @Nullable
    ImageView mIvTop;
    /**
     * Title bar whose background follows the selected banner's colour while the app bar is
     * expanded and turns white once it is collapsed or between states.
     */
    @BindView(R.id.mainTiele)
    @Nullable
    LinearLayout mainTiele;
    @BindView(R.id.changBg)
    RelativeLayout changBg;
    /**
     * Pull-to-refresh decoration: Translate2 slides it partway out while the header is pulled, and
     * Translate slides it on when the category request completes.
     */
    @BindView(R.id.top_carton)
    @Nullable
    GifImageView topCarton;
    @BindView(R.id.iv_community_left)
    @Nullable
    ImageView mIvCommunityLeft;
    /**
     * Today's goods grid; getNewGoodsInfo sets a new layout manager and adapter on it on every
     * successful response.
     */
    @BindView(R.id.rv_today_goods)
    @Nullable
    RecyclerView rv_today_goods;
    /**
     * Pull-to-refresh container; its header is finished by Translate after the category request
     * and also by getUserCenter.
     */
    @BindView(R.id.srl_maintab_refresh)
    @Nullable
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.iv_community_right_bottom)
    @Nullable
    ImageView mIvCommunityRightBottom;
    @BindView(R.id.iv_community_right_top)
    @Nullable
    ImageView mIvCommunityRightTop;


    @BindView(R.id.mainCoor)
    CoordinatorLayout mainCoor;

    @BindView(R.id.mainHome)
    LinearLayout mainHome;

    @BindView(R.id.appbar)
    AppBarLayout appbar;


    /**
     * Activity entries from getActivityList, laid out by a vertical list that does not scroll by
     * itself.
     */
    @BindView(R.id.actvitySbList)
    RecyclerView actvitySbList;


    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivScaing)
    ImageView ivScaing;
    @BindView(R.id.tvScaing)
    TextView tvScaing;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;


    /**
     * Horizontal category tab strip over mNewClass; each tab index matches the ViewPager page with
     * the same index.
     */
    @BindView(R.id.classTitle_1)
    RecyclerView classTitle_1;
    private NewClasscAdapter mNewClasscAdapter;
    @BindView(R.id.specialSelectionRy)
    RecyclerView specialSelectionRy;


    /**
     * Entry to bulk purchase: visible for stored users except user types 3 and 4, and gone when no
     * user is stored.
     */
    @BindView(R.id.bulkPurchaseInto)
    GifImageView bulkPurchaseInto;

    /**
     * Floor images from getFlooter, in a list that does not scroll by itself.
     */
    @BindView(R.id.myflooter)
    RecyclerView myFlooter;

    /**
     * Image of the last specialSale item; its click jumps with that item's type and URL.
     */
    @BindView(R.id.ivSpecialSale)
    ImageView ivSpecialSale;


    /**
     * One TabMainItemFragment page per category, built in getNewClass.
     */
    @BindView(R.id.classViewPager)
    ViewPager classViewPager;


    /**
     * Views and adapters are set up before the first requests go out, because most callbacks only
     * refill a list and notify its adapter. The lists used by the community callback are created
     * at the end, after its request is sent. That works because OkGo delivers callbacks on the
     * main thread, which stays busy with initData until it returns.
     */
    @Override
    protected void initData() {
        screenAcache = ACache.get(getActivity());
        mFloorModels = new ArrayList<>();
        mFlooterAdapter = new FlooterAdapter(R.layout.floor_item, mFloorModels, getActivity());
        // Scrolling is disabled in both directions, so the list lays out every floor and the outer
        // scrolling parent moves them; the other non-scrolling managers below follow the same
        // pattern.
        myFlooter.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        myFlooter.setAdapter(mFlooterAdapter);
        mJumpActivityByTypeId = new JumpActivityByTypeId(TabMainFragment.this);
        // Looks the banner up again through $, so the listeners below attach to the view in the
        // inflated layout.
        mBnBanner = (Banner) $(R.id.bn_maintab_banner);
        mBnBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page index picks the item from mUsejsonArray. While isBanderColor is 0 (app
                // bar expanded), both title views take its bannerColourValue; otherwise they stay
                // white. Color.parseColor throws IllegalArgumentException on a value it cannot
                // parse.
                mBandderItem = (JSONObject) mUsejsonArray.get(position);
                if (isBanderColor == 0) {
                    mainTiele.setBackgroundColor(Color.parseColor(mBandderItem.getString("bannerColourValue")));
                    changBg.setBackgroundColor(Color.parseColor(mBandderItem.getString("bannerColourValue")));
                } else {
                    mainTiele.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    changBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBnBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Same lookup by position. jumpType is parsed as an integer, and the item's url is
                // passed both as the link and as the next argument, together with its title.
                mBandderItem = (JSONObject) mUsejsonArray.get(position);
                mJumpActivityByTypeId.go(Integer.valueOf(mBandderItem.getString("jumpType")), mLongitude, mLatitude, mBandderItem.getString("url"),
                        mBandderItem.getString("url"), mBandderItem.getString("title"), mContext, null);
            }
        });
        // Keeps the soft keyboard hidden when the window opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        startLocation();
        // The footer is made invisible and load-more is disabled, so users cannot trigger
        // onLoadMore; only pull-to-refresh can be reached.
        ClassicsFooter footer = new ClassicsFooter(mContext);
        footer.setVisibility(View.INVISIBLE);
        mSrlRefresh.setRefreshFooter(footer);
        mSrlRefresh.setEnableLoadMore(false);

        // Runs until showRegistDiaolog has run once, because that method stores true under "show"
        // as soon as the dialog appears.
        if (!PreferencesUtil.getBoolean("show", false)) {
            showRegistDiaolog();
        }

        mMainTops = new ArrayList<>(10);
        // Sent first; its callback builds its own list and adapter, so it does not depend on the
        // lists created below.
        getNewGoodsInfo();
        mNews = new ArrayList<>(5);
        mMainGoods = new ArrayList<>();
        mActicityGoods = new ArrayList<>();
        mActicityGoodsView = new ArrayList<>();
        mMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mMainGoods, mContext);
        mGridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // height = banner height − status bar height − 100 px. Example: a 600 px banner with a 72
        // px status bar gives 428. The status bar height comes from the platform dimen
        // status_bar_height.
        ViewGroup.LayoutParams bannerParams = mBnBanner.getLayoutParams();
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
        height = bannerParams.height - statusBarHeight - 100;
        // Inflated with a null root, so it takes its layout params from wherever it is later
        // added; AutoUtils then scales it.
        mFooter = LayoutInflater.from(mContext).inflate(R.layout.layout_footer, null, false);
        AutoUtils.auto(mFooter);

        // mNewActivityItems and mNewClass are initialised at their declarations, so these adapters
        // get non-null lists even though the fields appear later in the class.
        mNewActivityItemAdapter = new NewActivityItemAdapter(R.layout.layout_main_activity, mNewActivityItems);
        actvitySbList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        actvitySbList.setAdapter(mNewActivityItemAdapter);

        mNewClasscAdapter = new NewClasscAdapter(R.layout.layout_new_class_title, mNewClass);
        // StaggeredGridLayoutManager takes (spanCount, orientation). VERTICAL is 1 and HORIZONTAL
        // is 0, so this is one span laid out horizontally: a single row of tabs that scrolls
        // sideways.
        classTitle_1.setLayoutManager(new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, StaggeredGridLayoutManager.HORIZONTAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        classTitle_1.setAdapter(mNewClasscAdapter);

        mSpecialSelection = new ArrayList<>();
        mSpecialSelectionAdapter = new SpecialSelectionAdapter(R.layout.layout_specialselection_item, mSpecialSelection);
        // Three columns of special-selection items.
        specialSelectionRy.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        specialSelectionRy.setAdapter(mSpecialSelectionAdapter);


        mBuffer = new StringBuffer();
        // These requests run in parallel and their callbacks may arrive in any order; apart from
        // the shared mBuffer, each touches its own views.
        getBanner();
        getFlooter();
        getNewsInfo();
        getBestNew();
        getNewClass();

        // mIntent is kept so onDestroy can stop the same service.
        mIntent = new Intent(mContext, GetMainTipService.class);
        mContext.startService(mIntent);

        // Stored user JSON. When it parses to null, the user counts as logged out: the bulk
        // purchase entry is hidden and no user-center request is sent. onRefresh and onResume
        // repeat this block.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            getUserCenter("" + userInfo.getId());
            if (userInfo.getUserType() == 3 || userInfo.getUserType() == 4) {
                bulkPurchaseInto.setVisibility(View.GONE);
            } else {
                bulkPurchaseInto.setVisibility(View.VISIBLE);
            }
        } else {
            bulkPurchaseInto.setVisibility(View.GONE);
        }

        // Both views come from the activity's layout, not this fragment's, so guideIcon depends on
        // the host activity containing them.
        mRecyclerView = (CustomeRecyclerView) getActivity().findViewById(R.id.recyclerView);
        seekBar = (SeekBar) getActivity().findViewById(R.id.slide_indicator_point);

        // Created after the requests above are sent; because callbacks wait for initData to
        // return, the community callback finds these lists already created.
        mGuide = new ArrayList<>();
        mCommunitys = new ArrayList<>();
        mUpperShelfs = new ArrayList<>();
        mMustBuys = new ArrayList<>();
        mSpecialSale = new ArrayList<>();
        // Zero coordinates make queryAppHomeCommunity send empty lng and lat parameters.
        queryAppHomeCommunity(0.0, 0.0);

    }

    /**
     * Fetches the user record. On code 200 it finishes the refresh header as successful and, when
     * the status is 5, shows a WarningDialog whose two buttons both sign the user out. On any
     * other code it toasts the server message, but only if a user is still stored; on a network
     * error it finishes the header as failed.
     */
    private void getUserCenter(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("测试登录",body.toString());
                        if (body.getInteger("code") == 200) {
                            mSrlRefresh.finishRefresh(true);
                            String data = body.getString("data");
                            UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                            // Status 5 triggers the forced sign-out dialog; other statuses do
                            // nothing further.
                            if (userInfo.getStatus() == 5) {
                                final WarningDialog mWarningDialog = new WarningDialog(getActivity(), 24, "");
                                mWarningDialog.show();
                                mWarningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
                                    // Reads ui and ut before blanking them, because the push alias
                                    // and tag must be removed with the old values. It then posts
                                    // event 1119027, clears the stored session, location and
                                    // search keys, and opens login. Integer.valueOf needs ut to
                                    // hold an integer and throws NumberFormatException otherwise.
                                    @Override
                                    public void onLeftClick() {
                                        mWarningDialog.dismiss();
                                        String ui = PreferencesUtil.getString("ui", true);
                                        String userType = PreferencesUtil.getString("ut", true);
                                        PushUtils.deleteAlias(ui);
                                        PushUtils.deletePushTag(Integer.valueOf(userType));
                                        Log.e("136", "解绑时的u: " + ui);
                                        EventBusUtil.post(new MessageEvent<>(1119027));
                                        PreferencesUtil.putString("u", "");
                                        PreferencesUtil.putString("ui", "");
                                        PreferencesUtil.putString("i", "");
                                        PreferencesUtil.putString("ut", "");
                                        PreferencesUtil.putString("longitude", "");
                                        PreferencesUtil.putString("latitude", "");
                                        PreferencesUtil.putString("location", "");
                                        PreferencesUtil.putString("isStorage", "");
                                        PreferencesUtil.putString("search_hypermarket_word", "");
                                        PreferencesUtil.putString("search_alliance_store_word", "");
                                        startActivity(NewLoginActivity.class);
                                    }

                                    @Override
                                    public void onRightClick() {
                                        mWarningDialog.dismiss();
                                        String ui = PreferencesUtil.getString("ui", true);
                                        String userType = PreferencesUtil.getString("ut", true);
                                        PushUtils.deleteAlias(ui);
                                        PushUtils.deletePushTag(Integer.valueOf(userType));
                                        Log.e("136", "解绑时的u: " + ui);
                                        EventBusUtil.post(new MessageEvent<>(1119027));
                                        PreferencesUtil.putString("u", "");
                                        PreferencesUtil.putString("ui", "");
                                        PreferencesUtil.putString("i", "");
                                        PreferencesUtil.putString("ut", "");
                                        PreferencesUtil.putString("longitude", "");
                                        PreferencesUtil.putString("latitude", "");
                                        PreferencesUtil.putString("location", "");
                                        PreferencesUtil.putString("isStorage", "");
                                        PreferencesUtil.putString("search_hypermarket_word", "");
                                        PreferencesUtil.putString("search_alliance_store_word", "");
                                        startActivity(NewLoginActivity.class);
                                    }
                                });
                            }
                        } else {
                            // Re-reads the stored user, so the error toast appears only while
                            // someone is logged in.
                            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

                            if (userInfo != null) {
                                ToastUtil.showShort(body.getString("message"));
                            }

                        }
                        // Clears the parsed map once every branch has finished reading from it.
                        body.clear();
                        body = null;
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Closes the refresh header as failed, so a pull does not stay open when
                        // this request errors.
                        mSrlRefresh.finishRefresh(false);
                        super.onError(response);
                    }
                });
    }

    /**
     * Sets up the horizontal guide scroller: a two-row grid that moves sideways, with seekBar
     * drawn as a position indicator. It is called on each community response, so each time it
     * replaces the adapter and swaps the scroll listener.
     */
    private void guideIcon() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mGuideAdapterNew = new com.willy.app.ui.test.GuideAdapter(getContext(), mGuide, this);
        mRecyclerView.setAdapter(mGuideAdapterNew);

        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        // The thumb must be a GradientDrawable for these casts. Its size starts at 60 by 6 px and
        // becomes 60 by 10 once scrolling is reported.
        GradientDrawable gradientDrawable = (GradientDrawable) seekBar.getThumb();
        gradientDrawable.setSize(60, 6);
        final GradientDrawable mGroupDrawable = (GradientDrawable) seekBar.getThumb();
        mGroupDrawable.setSize(60, 6);

        if (mGuideScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mGuideScrollListener);
        }
        mRecyclerView.addOnScrollListener(mGuideScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent is the visible width, range the full content width and offset the current
                // scroll position. The bar's max is range − extent, so progress equals the offset.
                // Example: range 2000 and extent 1080 give a max of 920, and an offset of 460 puts
                // the thumb halfway.
                int extent = mRecyclerView.computeHorizontalScrollExtent();
                int range = mRecyclerView.computeHorizontalScrollRange();  //recyclerView的最大水平滚动范围
                int offset2 = mRecyclerView.computeHorizontalScrollOffset();//recyclerView水平滚动了多少距离

                Log.i("dx------", range + "****" + extent + "****" + offset2);

                GradientDrawable gradientDrawable = (GradientDrawable) seekBar.getThumb();
                gradientDrawable.setSize(60, 10);

                seekBar.setMax(range - extent);

                // A zero dx, which RecyclerView reports after a layout pass, resets the thumb to
                // the start; any sideways movement copies the offset.
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    Log.i("dx------", "右滑");
                    seekBar.setProgress(offset2);
                } else if (dx < 0) {
                    Log.i("dx------", "左滑");
                    seekBar.setProgress(offset2);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * Has an empty body; initData calls it before the first requests.
     */
    public void startLocation() {

    }


    /**
     * Loads the guide, community, upper-shelf, special-sale, must-buy and special-selection
     * blocks. Coordinates go into the query string, and exactly 0.0 for both sends empty values.
     * Example: (113.3, 22.2) gives "?lng=113.3&lat=22.2", while (0.0, 0.0) gives "?lng=&lat=".
     */
    private void queryAppHomeCommunity(double lng, double lat) {
        String url;
        if (lng == 0.0 && lat == 0.0) {
            url = (UrlUtil.getAppHomeCommunity()) + "?lng=" + "&lat=";
        } else {
            url = (UrlUtil.getAppHomeCommunity()) + "?lng=" + lng + "&lat=" + lat;
        }
        OkGo.<JSONObject>get(url)
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            // mGuide is cleared only here, where its adapters are rebuilt over it.
                            mGuide.clear();
                            // From here on, body is the inner data object, and each block is a
                            // JSON string field parsed on its own.
                            body = (JSONObject) JSON.parse(body.getString("data"));
                            JSONArray result = JSON.parseArray(body.getString("guide"));
                            for (Object o : result) {
                                mGuide.add(JSON.parseObject(o.toString(), Guide.class));
                            }

                            // The layout choice uses the new guide count, and both guide views are
                            // then rebuilt over mGuide.
                            showMaintabOrCustome();
                            guideIcon();

                            // Each response gets a new adapter and five-column grid. The click
                            // listener reads mGuide at click time, so it follows the list as last
                            // refilled.
                            mMainTopAdapter = new MainTopAdapter(R.layout.item_main_top_item, mGuide, mContext);
                            mRvItemList.setLayoutManager(new GridLayoutManager(mContext, 5) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                            mRvItemList.setAdapter(mMainTopAdapter);

                            mMainTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Guide guide = mGuide.get(position);
                                    String url = guide.getUrl();
                                    // jumpType is stored as a string and must parse as an integer.
                                    int jumpType = Integer.valueOf(guide.getJumpType());
                                    JumpActivityByTypeId jumpActivityByTypeId = new JumpActivityByTypeId(TabMainFragment.this);
                                    jumpActivityByTypeId.go(jumpType, mLongitude, mLatitude, url, null, null, mContext, guide.getFloorName());

                                }
                            });

                            // Every community item loads into the same mIvCommunityLeft and
                            // overwrites community, so the last item decides both the image and
                            // the click target; an empty array hides the image.
                            mCommunitys.clear();
                            JSONArray communitys = JSON.parseArray(body.getString("community"));
                            mIvCommunityLeft.setVisibility(communitys.size() > 0 ? View.VISIBLE : View.GONE);
                            for (Object o : communitys) {
                                mCommunitys.add(JSON.parseObject(o.toString(), Community.class));
                                community = JSON.parseObject(o.toString(), Community.class);
                                mBuffer = new StringBuffer();
                                if (mBuffer.length() > 0) {
                                    mBuffer.delete(0, mBuffer.length());
                                }
                                // URL = image host prefix + "banner/" + image name; the blocks
                                // below build their URLs the same way.
                                mBuffer.append("http://image.shop.example/consumer/").append("banner/").append(community.getImgName());
                                Log.e("测试hh", mBuffer.toString());
                                Glide.with(mContext).load(mBuffer.toString()).into(mIvCommunityLeft);
                            }

                            // The same last-item-wins pattern, for the top-right image and the
                            // upperShelf field that its click reads.
                            mUpperShelfs.clear();
                            JSONArray upperShelfs = JSON.parseArray(body.getString("upperShelf"));
                            for (Object o : upperShelfs) {
                                mUpperShelfs.add(JSON.parseObject(o.toString(), UpperShelf.class));
                                upperShelf = JSON.parseObject(o.toString(), UpperShelf.class);
                                mBuffer = new StringBuffer();
                                if (mBuffer.length() > 0) {
                                    mBuffer.delete(0, mBuffer.length());
                                }
                                mBuffer.append("http://image.shop.example/consumer/").append("banner/").append(upperShelf.getImgName());
                                Log.e("测试hh", mBuffer.toString());
                                Glide.with(mContext).load(mBuffer.toString()).into(mIvCommunityRightTop);
                            }


                            // Skipped when the field is absent. The click listener is replaced for
                            // each item and reads the specialSale field when clicked, so it uses
                            // the last item.
                            JSONArray specialSales = JSON.parseArray(body.getString("specialSale"));
                            if (specialSales != null) {
                                for (Object o : specialSales) {
                                    mSpecialSale.add(JSON.parseObject(o.toString(), MustBuy.class));
                                    specialSale = JSON.parseObject(o.toString(), MustBuy.class);
                                    mBuffer = new StringBuffer();
                                    if (mBuffer.length() > 0) {
                                        mBuffer.delete(0, mBuffer.length());
                                    }
                                    mBuffer.append("http://image.shop.example/consumer/").append("banner/").append(specialSale.getImgName());
                                    Log.e("测试hh2", mBuffer.toString());
                                    Glide.with(mContext).load(mBuffer.toString()).into(ivSpecialSale);
                                    ivSpecialSale.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            JumpActivityByTypeId jumpActivityByTypeId = new JumpActivityByTypeId(TabMainFragment.this);
                                            jumpActivityByTypeId.go(Integer.valueOf(specialSale.getJumpType()), mLongitude, mLatitude, specialSale.getUrl(), null, null, mContext, null);

                                        }
                                    });
                                }

                            }


                            // The same pattern for the bottom-right image; mustBuy holds the last
                            // item for its click handler.
                            JSONArray mustBuys = JSON.parseArray(body.getString("mustBuy"));
                            for (Object o : mustBuys) {
                                mMustBuys.add(JSON.parseObject(o.toString(), MustBuy.class));
                                mustBuy = JSON.parseObject(o.toString(), MustBuy.class);
                                mBuffer = new StringBuffer();
                                if (mBuffer.length() > 0) {
                                    mBuffer.delete(0, mBuffer.length());
                                }
                                mBuffer.append("http://image.shop.example/consumer/").append("banner/").append(mustBuy.getImgName());
                                Log.e("测试hh", mBuffer.toString());
                                Glide.with(mContext).load(mBuffer.toString()).into(mIvCommunityRightBottom);
                            }


                            // Special selections are cleared and refilled in place, so the
                            // existing mSpecialSelectionAdapter sees the new items.
                            mSpecialSelection.clear();
                            JSONArray specialSelections = JSON.parseArray(body.getString("specialSelection"));
                            if (specialSelections != null) {
                                for (Object o : specialSelections) {
                                    mSpecialSelection.add(JSON.parseObject(o.toString(), MustBuy.class));
                                }
                                mSpecialSelectionAdapter.notifyDataSetChanged();
                                mSpecialSelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        MustBuy m = mSpecialSelection.get(position);
                                        JumpActivityByTypeId jumpActivityByTypeId = new JumpActivityByTypeId(TabMainFragment.this);
                                        jumpActivityByTypeId.go(Integer.valueOf(m.getJumpType()), mLongitude, mLatitude, m.getUrl(), null, null, mContext, null);

                                    }
                                });
                            }

                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        // Runs for any code, so the block appears even when the response failed
                        // and its images were not set.
                        ll_community_upperShelf.setVisibility(View.VISIBLE);
                        body.clear();
                        body = null;
                    }
                });


    }

    private void showMaintabOrCustome() {
        try {
            if (mGuide == null || mGuide.size() <= 10) {
                rl_custome_recyclerView.setVisibility(View.GONE);
                rl_maintab_item.setVisibility(View.VISIBLE);
            } else {
                rl_custome_recyclerView.setVisibility(View.VISIBLE);
                rl_maintab_item.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {

        }

    }

    /**
     * Set to 1 by a tab tap just before setCurrentItem, so the onPageSelected that the tap causes
     * only resets it to 0 instead of redoing the highlight and scroll.
     */
    private int clickflage = 0;
    /**
     * Index of the tab last highlighted; comparing it with the new index decides which way the
     * strip scrolls.
     */
    private int oldPosition = 0;
    /**
     * 0 while the app bar is fully expanded, 1 when it is collapsed or between states; the banner
     * listener applies the banner colour only at 0.
     */
    private int isBanderColor = 0;

    /**
     * Registers the tab, ViewPager, app bar and refresh listeners; initData must run first,
     * because these read the adapters and views it sets up.
     */
    @Override
    protected void initEvent() {
        // Highlights only the tapped tab, scrolls the strip so that up to two tabs past it in the
        // direction of travel come into view, then moves the ViewPager. Example with 8 tabs: going
        // from 2 to 5 scrolls to 7, going from 5 to 7 clamps 9 to 7, and going from 5 to 1 clamps
        // −1 to 0. Tapping the current tab scrolls nothing.
        mNewClasscAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mNewClass.size(); i++) {
                    mNewClass.get(i).setChoose(0);
                }
                mNewClass.get(position).setChoose(1);
                mNewClasscAdapter.notifyDataSetChanged();
                if (oldPosition > position) {
                    if (position - 2 < 0) {
                        classTitle_1.scrollToPosition(0);
                    } else {
                        classTitle_1.scrollToPosition(position - 2);
                    }

                }
                if (oldPosition < position) {
                    if (position + 2 > mNewClass.size() - 1) {
                        classTitle_1.scrollToPosition(mNewClass.size() - 1);
                    } else {
                        classTitle_1.scrollToPosition(position + 2);
                    }
                }
                // The flag is set before setCurrentItem because ViewPager reports the page change
                // from inside that call.
                clickflage = 1;
                oldPosition = position;
                classViewPager.setCurrentItem(position);
            }
        });
        classViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Ignores a page index that has no matching tab.
                if (position >= mNewClass.size()) {
                    return;
                }
                // A swipe repeats the tap logic for highlighting and strip scrolling; after a tap,
                // this branch only clears the flag.
                if (clickflage == 0) {
                    for (int i = 0; i < mNewClass.size(); i++) {
                        mNewClass.get(i).setChoose(0);
                    }
                    mNewClass.get(position).setChoose(1);
                    mNewClasscAdapter.notifyDataSetChanged();

                    if (oldPosition > position) {
                        if (position - 2 < 0) {
                            classTitle_1.scrollToPosition(0);
                        } else {
                            classTitle_1.scrollToPosition(position - 2);
                        }

                    }
                    if (oldPosition < position) {
                        if (position + 2 > mNewClass.size() - 1) {
                            classTitle_1.scrollToPosition(mNewClass.size() - 1);
                        } else {
                            classTitle_1.scrollToPosition(position + 2);
                        }
                    }

                    oldPosition = position;
                } else {
                    clickflage = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Restyles the title bar, search row, tab strip and host status bar for each app bar state
        // and records the state in isBanderColor.
        appbar.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    // Expanded: tabs use nextStaus 0, the strip turns grey, and setBar(1) is
                    // called on the host, which must be a MainActivity for the cast to succeed.
                    // When coming from another state, the title takes the last banner colour; a
                    // missing banner item or a bad colour throws, and the catch skips the rest of
                    // that block.
                    case EXPANDED:
                        for (int i = 0; i < mNewClass.size(); i++) {
                            mNewClass.get(i).setNextStaus(0);
                        }
                        mNewClasscAdapter.notifyDataSetChanged();
                        classTitle_1.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        ((MainActivity) getActivity()).setBar(1);
                        if (isBanderColor == 1) {
                            try {
                                mainTiele.setBackgroundColor(Color.parseColor(mBandderItem.getString("bannerColourValue")));
                                changBg.setBackgroundColor(Color.parseColor(mBandderItem.getString("bannerColourValue")));
                                ivScaing.setImageResource(R.drawable.scan_icon22);
                                tvScaing.setTextColor(Color.parseColor("#FFFFFF"));
                            } catch (Exception e) {
                            }
                        }
                        // Reset after the check above, so the colour restore runs once per move
                        // into this state.
                        isBanderColor = 0;
                        mIvTop.setVisibility(View.INVISIBLE);
                        tvSearch.setTextColor(Color.parseColor("#FFFFFF"));
                        ivSearch.setImageResource(R.drawable.nav_search_main);
                        break;
                    // Collapsed: white tab strip and title, dark scan and search icons, the
                    // back-to-top button shown and setBar(2).
                    case COLLAPSED:
                        for (int i = 0; i < mNewClass.size(); i++) {
                            mNewClass.get(i).setNextStaus(1);
                        }
                        mNewClasscAdapter.notifyDataSetChanged();

                        classTitle_1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        isBanderColor = 1;
                        mainTiele.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        changBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        ivScaing.setImageResource(R.drawable.scan_icon2);
                        tvScaing.setTextColor(Color.parseColor("#333333"));
                        mIvTop.setVisibility(View.VISIBLE);
                        ((MainActivity) getActivity()).setBar(2);
                        tvSearch.setTextColor(Color.parseColor("#888888"));
                        ivSearch.setImageResource(R.drawable.nav_search888);
                        break;
                    // Between states: the same as collapsed, except that the strip stays grey, the
                    // tabs keep nextStaus 0 and the search text is a lighter grey.
                    case INTERMEDIATE:
                        for (int i = 0; i < mNewClass.size(); i++) {
                            mNewClass.get(i).setNextStaus(0);
                        }
                        mNewClasscAdapter.notifyDataSetChanged();
                        classTitle_1.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        isBanderColor = 1;
                        mainTiele.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        changBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        ivScaing.setImageResource(R.drawable.scan_icon2);
                        tvScaing.setTextColor(Color.parseColor("#333333"));
                        mIvTop.setVisibility(View.VISIBLE);
                        ((MainActivity) getActivity()).setBar(2);
                        tvSearch.setTextColor(Color.parseColor("#666666"));
                        ivSearch.setImageResource(R.drawable.nav_search888);
                        break;
                }
            }
        });

        // Only onHeaderPulling and onHeaderFinish act; the other callbacks are empty.
        mSrlRefresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                // Pulling is reported many times per gesture. isaf lets the slide animation start
                // once, and it then holds, because Translate2 keeps its end position.
                if (isaf) {
                    Translate2(topCarton);
                    isaf = false;
                }

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // Rearms the gate for the next pull.
                isaf = true;
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }
        });


        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            // Resends the first-load requests with the current coordinates, plus the city activity
            // list. The tabs are emptied and redrawn at once, so the strip stays blank until
            // getNewClass refills it.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCount = 0;
                // Makes Translate finish the refresh header, rather than the footer, when the
                // category response arrives.
                mUpOrDown = true;
                mPageNumber = 1;
                getBanner();
                getFlooter();
                getNewsInfo();
                getBestNew();
                mNewClass.clear();
                mNewClasscAdapter.notifyDataSetChanged();
                getNewClass();
                mMainTops.clear();
                queryAppHomeCommunity(mLongitude, mLatitude);
                getNewGoodsInfo();
                if (city != null) {
                    getActivityList(city);
                }
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo != null) {
                    getUserCenter("" + userInfo.getId());
                    if (userInfo.getUserType() == 3 || userInfo.getUserType() == 4) {
                        bulkPurchaseInto.setVisibility(View.GONE);
                    } else {
                        bulkPurchaseInto.setVisibility(View.VISIBLE);
                    }
                } else {
                    bulkPurchaseInto.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only records the direction and logs a timestamp; load-more is disabled in
                // initData.
                mUpOrDown = false;
                Logger.d("开始时间 :" + System.currentTimeMillis());
            }
        });

    }

    @Optional
    @OnClick({R.id.iv_maintab_top, R.id.tv_maintab_news, R.id.iv_maintab_coupon, R.id.iv_new_b,
            R.id.iv_new_s, R.id.iv_maintab_buy, R.id.gotoschool,
            R.id.iv_maintab_new, R.id.iv_community_left, R.id.iv_community_right_top, R.id.iv_community_right_bottom,
            R.id.ivSearch, R.id.ivScaing, R.id.tvSearch, R.id.tvScaing, R.id.lvSearch, R.id.lyScaing, R.id.bulkPurchaseInto,
            R.id.tv_maintab_actionbar_location, R.id.tv_maintab_actionbar_location_image})
    public void clickView(View view) {
        switch (view.getId()) {
            /*
             * 跳转站内消息
             */
            case R.id.tv_maintab_news:
                startActivity(NewsActivity.class);
                break;
            case R.id.bulkPurchaseInto:
                startActivity(ProcurementClassificationActivity.class);
                break;
            // Coupon sharing needs a stored ui value; an empty one shows a not-logged-in tip
            // instead.
            case R.id.iv_maintab_coupon:
                String ui = PreferencesUtil.getString("ui", true);
                if (ui.isEmpty()) {
                    new TipDialog(mContext, "还未登录").show();
                } else {
                    startActivity(ShareActivity.class);
                }
                break;
            /**
             * 跳转必买列表页
             */
            case R.id.iv_maintab_buy:
                // The boolean extra type picks which list RecommendGoodsActivity shows: false
                // here, true for the new-goods button.
                startActivity(new Intent(mContext, RecommendGoodsActivity.class).putExtra("type", false));
                break;
            /**
             * 跳转新品列表页
             */
            case R.id.iv_maintab_new:
                startActivity(new Intent(mContext, RecommendGoodsActivity.class).putExtra("type", true));
                break;
            // Needs a community from the last community response. When isStorage equals
            // "undefined", a fixed community page under UrlUtil.getBasicUrl4() opens; otherwise
            // the community's own URL gets latitude, longitude and city appended.
            case R.id.iv_community_left:
                if (community != null) {
                    String isStorage = PreferencesUtil.getString("isStorage", false);
                    Log.e("136", "isStorage: " + isStorage);
                    if (isStorage != null && !isStorage.equals("") && isStorage.equals("undefined")) {
                        String url = UrlUtil.getBasicUrl4() + "community/community_home.html";
                        Log.e("136", "url: " + url);
                        startActivity(new Intent(getActivity(), CommonWebActivity.class)
                                .putExtra("title", "社区团购")
                                .putExtra("url", url));
                    } else {
                        String url = community.getUrl() + "?latitude=" + mLatitude + "&longitude=" + mLongitude + "&city=" + city;
                        Log.e("136", "url: " + url);
                        startActivity(new Intent(getActivity(), CommonWebActivity.class)
                                .putExtra("title", "社区团购")
                                .putExtra("url", url));
                    }
                }
                break;
            // Uses the last upper-shelf item; its jumpType must parse as an integer.
            case R.id.iv_community_right_top:
                if (upperShelf != null) {
                    JumpActivityByTypeId jumpActivityByTypeId = new JumpActivityByTypeId(TabMainFragment.this);
                    jumpActivityByTypeId.go(Integer.valueOf(upperShelf.getJumpType()), mLongitude, mLatitude, upperShelf.getUrl(), null, "新品上架", mContext, "");

                }
                break;
            case R.id.iv_community_right_bottom:
                if (mustBuy != null) {
                    Logger.i("url	", mustBuy.getUrl());
                    JumpActivityByTypeId jumpActivityByTypeId = new JumpActivityByTypeId(TabMainFragment.this);
                    jumpActivityByTypeId.go(Integer.valueOf(mustBuy.getJumpType()), mLongitude, mLatitude, mustBuy.getUrl(), null, "今日必买", mContext, "");
                }
                break;
            // Both newcomer buttons open the same tutorial page.
            case R.id.iv_new_b:
                String urlb = UrlUtil.getBasicUrl4() + "video_teaching.html";
                startActivity(new Intent(getActivity(), CommonWebActivity.class)
                        .putExtra("title", "新人教程")
                        .putExtra("url", urlb));

                break;
            case R.id.iv_new_s:
                String url = UrlUtil.getBasicUrl4() + "video_teaching.html";
                Log.e("测试连接", url);
                startActivity(new Intent(getActivity(), CommonWebActivity.class)
                        .putExtra("title", "新人教程")
                        .putExtra("url", url));
                break;
            case R.id.tv_maintab_actionbar_location:
            case R.id.tv_maintab_actionbar_location_image:
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo != null && userInfo.getUserType() != 1) {
                }
                break;

            case R.id.ivSearch:
            case R.id.tvSearch:
            case R.id.lvSearch:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("from", 1));
                break;
            case R.id.ivScaing:
            case R.id.lyScaing:
            case R.id.tvScaing:
                // Asks for the camera permission first; once it is granted, a stored user goes to
                // scanning and anyone else goes to login.
                new PermissionUtil(getActivity(), new IOnPermissionCamera() {
                    @Override
                    public void onGranted() {
                        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                        if (userInfo != null) {
                            startActivity(NewScanningActivity.class);
                        } else {
                            startActivity(NewLoginActivity.class);
                        }
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(mContext, "请给给予拍照权限！", Toast.LENGTH_LONG).show();
                    }
                }).startPermissionCamera();
                break;
            case R.id.gotoschool:
                startActivity(NewsActivity.class);
                break;
            // Expands the app bar by setting its behaviour offset to 0 directly, without
            // animation; this is skipped when the offset is already 0 or the behaviour is not an
            // AppBarLayout.Behavior.
            case R.id.iv_maintab_top:
                Log.e("测试回到顶部", "测试回到顶部");
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registration prompt that does not close on a touch outside. It stores true under "show"
     * right after appearing, so initData does not show it again, whichever button is pressed; the
     * background opens login and cancel only closes the dialog.
     */
    private void showRegistDiaolog() {
        final RegistDilaog registDilaog = new RegistDilaog(mContext);
        registDilaog.setCanceledOnTouchOutside(false);
        registDilaog.setClickViewListener(new RegistDilaog.OnClickViewListener() {
            @Override
            public void onBgClick() {
                registDilaog.dismiss();
                startActivity(NewLoginActivity.class);

            }

            @Override
            public void onCancelClick() {
                registDilaog.dismiss();
            }
        });
        registDilaog.show();
        PreferencesUtil.putBoolean("show", true);
    }

    /**
     * Both listed event codes are handled as no-ops, like every other code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 1123123:
                break;
            case 1124488:
                break;
            default:
                break;
        }
    }

    /**
     * Tracks visibility when the host switches tabs by hiding and showing fragments.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mIsShowTip = false;
        } else {
            mIsShowTip = true;
        }
    }

    private Intent mIntent;
    /**
     * Reset to 0 on each pull-to-refresh.
     */
    private int getCount = 0;

    /**
     * Loads the banner for the current coordinates. The banner string is parsed twice: one array
     * is handed to the Banner and cleared after start, and the other is kept in mUsejsonArray so
     * the page and click listeners can look items up by position.
     */
    private void getBanner() {
        OkGo.<JSONObject>get(UrlUtil.newBander())
                .tag(this)
                .params("lng", mLongitude)
                .params("lat", mLatitude)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试nn", body.toString());
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            JSONArray jsonArray = JSON.parseArray(body.getString("banner"));
                            mUsejsonArray = JSON.parseArray(body.getString("banner"));
                            // Glide-based image loader, a custom page transformer, style 1, and
                            // auto-play every 5000 ms.
                            mBnBanner.setImageLoader(new HomeBannerGlide()).setImages(jsonArray).setPageTransformer(true, new newTransFormer()).setBannerStyle(1)
                                    .isAutoPlay(true).setDelayTime(5000).start();
                            jsonArray.clear();
                            jsonArray = null;
                        }
                        // Runs on every response and clears whatever body points to, which after a
                        // 200 is the inner data object.
                        body.clear();
                        body = null;
                    }
                });

    }

    /**
     * Loads the floor images (bannerType 4) into mFloorModels in place. A click on an item's image
     * opens HomeWebActivity for jumpType "3" and HomeClassGoodsActivity for "0"; any other type
     * does nothing.
     */
    private void getFlooter() {
        OkGo.<JSONObject>get(UrlUtil.getQueryHomeManager())
                .tag(this)
                .params("bannerType", "4")
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();

                        if (body.getInteger("code") == 200) {
                            JSONArray jsonArray = JSON.parseArray(body.getString("data"));

                            if (mFloorModels.size() > 0) {
                                mFloorModels.clear();
                            }

                            for (Object o : jsonArray) {
                                mFloorModels.add(JSON.parseObject(o.toString(), FloorModel.class));
                            }
                            // The listener is set again on every response, and only the latest one
                            // is kept.
                            mFlooterAdapter.notifyDataSetChanged();
                            mFlooterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.footer_image:
                                            if (mFloorModels.get(position).getJumpType().equals("3")) {
                                                startActivity(new Intent(getActivity(), HomeWebActivity.class)
                                                        .putExtra("url", mFloorModels.get(position).getUrl())
                                                        .putExtra("title", mFloorModels.get(position).getFloorName()));
                                            }
                                            if (mFloorModels.get(position).getJumpType().equals("0")) {
                                                startActivity(new Intent(getActivity(), HomeClassGoodsActivity.class)
                                                        .putExtra("url", mFloorModels.get(position).getUrl())
                                                        .putExtra("title", mFloorModels.get(position).getFloorName()));
                                            }
                                            break;
                                    }
                                }
                            });
                        }
                        body.clear();
                        body = null;
                    }
                });
    }

    /**
     * 获取超站公告
     */
    private void getNewsInfo() {
        // Fills mNews with the title of each announcement and hands the list to mTvNew; any
        // failure while parsing or in setTipList is swallowed.
        OkGo.<JSONObject>get(UrlUtil.getQueryNewsInfoURL())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            JSONArray data = JSON.parseArray(body.getString("data"));

                            try {
                                if (mNews.size() > 0) {
                                    mNews.clear();
                                }

                                for (Object o : data) {
                                    mNews.add(JSON.parseObject(o.toString(), NewsInfo.class).getTitle());
                                }
                                mTvNew.setTipList(mNews);
                            } catch (Exception e) {

                            }
                            data.clear();
                            data = null;
                        }
                        body.clear();
                        body = null;
                    }
                });
    }

    /**
     * Loads the two bannerType 1,2 images: item 0 goes into mIvBuy, which is then hidden, and item
     * 1 into mIvNew. URL = image host prefix + imgPath + "/" + imgName. With fewer than two items
     * the index lookup throws and the catch skips the rest, so mIvNew is left unchanged.
     */
    private void getBestNew() {
        OkGo.<JSONObject>get(UrlUtil.getQueryHomeManager())
                .tag(this)
                .params("bannerType", "1,2")
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            try {
                                JSONArray jsonArray = JSON.parseArray(body.getString("data"));

                                HomeBanner homeBanner = JSON.parseObject(jsonArray.get(0).toString(), HomeBanner.class);
                                // Appends to the shared mBuffer, which is emptied first and after
                                // each image here. initData creates it before this request is sent.
                                mBuffer.delete(0, mBuffer.length());
                                mBuffer.append("http://image.shop.example/consumer/").append(homeBanner.getImgPath()).append("/").append(homeBanner.getImgName());
                                Logger.d(mBuffer.toString());
                                Glide.with(mContext).load(mBuffer.toString()).into(mIvBuy);
                                mIvBuy.setVisibility(View.GONE);

                                if (mBuffer.length() > 0) {
                                    mBuffer.delete(0, mBuffer.length());
                                }

                                HomeBanner homeBanner1 = JSON.parseObject(jsonArray.get(1).toString(), HomeBanner.class);
                                mBuffer.append("http://image.shop.example/consumer/").append(homeBanner1.getImgPath()).append("/").append(homeBanner1.getImgName());
                                Glide.with(mContext).load(mBuffer.toString()).into(mIvNew);
                                mBuffer.delete(0, mBuffer.length());

                                jsonArray.clear();
                                jsonArray = null;
                            } catch (Exception e) {

                            }
                        }
                        body.clear();
                        body = null;
                    }
                });
    }

    /**
     * Fetches the first 30 goods flagged isBest. Each success builds a new list, adapter and grid
     * for rv_today_goods, attaches them, then fills the list and notifies; the click listener
     * reads from that response's own list. A missing result field, like a non-200 code, shows the
     * server message in a TipDialog.
     */
    private void getNewGoodsInfo() {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL())
                .tag(this)
                .params("start", 1)
                .params("pageSize", 30)
                .params("isBest", 1);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                if (body.getInteger("code") == 200) {
                    try {
                        body = JSON.parseObject(body.getString("data"));
                        ArrayList<MainGoods> NewMainGoods = new ArrayList<>();
                        NewMainGoods.clear();
                        NewMainGoodAdapter mNewMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, NewMainGoods, getActivity());

                        mNewMainGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                startActivity(new Intent(getActivity(), CommodityDetailActivity.class).putExtra("goodId", NewMainGoods.get(position).getId()));
                            }
                        });

                        GridLayoutManager mnewGridLayoutManager = new GridLayoutManager(mContext, 2) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        rv_today_goods.setLayoutManager(mnewGridLayoutManager);
                        rv_today_goods.setAdapter(mNewMainGoodAdapter);

                        if (body.getString("result") != null) {
                            JSONArray result = JSON.parseArray(body.getString("result"));
                            for (Object o : result) {
                                NewMainGoods.add(JSON.parseObject(o.toString(), MainGoods.class));
                            }
                            mNewMainGoodAdapter.notifyDataSetChanged();
                            result.clear();
                            result = null;
                        } else {
                            new TipDialog(getActivity(), body.getString("message")).show();
                        }

                    } catch (Exception e) {
                    }
                } else {
                    new TipDialog(getActivity(), body.getString("message")).show();
                }
                body.clear();
                body = null;
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Finishes the refresh when upOrDown is true and the load-more otherwise, with the given
     * success flag.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            mSrlRefresh.finishRefresh(successOrFailure);
        } else {
            mSrlRefresh.finishLoadMore(successOrFailure);
        }
    }

    /**
     * Slides v from 0.3 to 1.3 parent widths to the right over 800 ms, starting where Translate2
     * left it. It finishes refresh or load-more after 700 ms, just before the slide ends.
     */
    public void Translate(final View v, final boolean upOrDown, final boolean successOrFailure) {
        TranslateAnimation translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, 1.3f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        translateAni.setDuration(800);// 动画播放时间长度
        translateAni.setRepeatCount(0); // 循环播放的次数，-1无限循环
        translateAni.setRepeatMode(Animation.REVERSE);// 重复的模式
        v.startAnimation(translateAni);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (upOrDown) {
                    mSrlRefresh.finishRefresh(successOrFailure);
                } else {
                    mSrlRefresh.finishLoadMore(successOrFailure);
                }
            }
        }, 700);
    }

    /**
     * Slides v from its place to 0.3 parent widths over 800 ms and holds it there (fillAfter)
     * until Translate moves it on.
     */
    public void Translate2(final View v) {
        TranslateAnimation translateAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.3f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        translateAni.setDuration(800);// 动画播放时间长度
        translateAni.setRepeatCount(0); // 循环播放的次数，-1无限循环
        translateAni.setFillAfter(true);
        translateAni.setRepeatMode(Animation.REVERSE);// 重复的模式
        v.startAnimation(translateAni);
    }

    /**
     * Resumes banner auto-play and, when a ui value is stored, registers it as the push alias. The
     * push tag is set from ut unless ut is missing or "0", and a non-numeric ut throws.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBnBanner.startAutoPlay();
        String userId = PreferencesUtil.getString("ui", true);
        if (!userId.equals("")) {
            PushUtils.setPushAlias(userId);
            String userType = PreferencesUtil.getString("ut", true);
            if (userType == null || userType.equals("0")) {

            } else {
                int type = Integer.valueOf(userType);
                PushUtils.setPushTag(type);
            }
        }
    }


    /**
     * Re-checks the stored user on every resume. A stored user triggers a user-center request,
     * which can show the forced sign-out dialog, and the bulk purchase visibility is updated.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIsShowTip = true;
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            getUserCenter("" + userInfo.getId());
            if (userInfo.getUserType() == 3 || userInfo.getUserType() == 4) {
                bulkPurchaseInto.setVisibility(View.GONE);
            } else {
                bulkPurchaseInto.setVisibility(View.VISIBLE);
            }
        } else {
            bulkPurchaseInto.setVisibility(View.GONE);
        }
    }


    /**
     * Stops banner auto-play while the fragment is paused; onStart restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        mIsShowTip = false;
        mBnBanner.stopAutoPlay();

    }

    /**
     * Releases the banner and stops the service that initData started, using the same intent,
     * before the superclass tears down.
     */
    @Override
    public void onDestroy() {
        mBnBanner.releaseBanner();
        mContext.stopService(mIntent);
        super.onDestroy();
    }

    /**
     * Repeats onStart's work, including the superclass onStart call, banner auto-play, and push
     * alias and tag registration.
     */
    @Override
    public void Start() {
        super.onStart();
        mBnBanner.startAutoPlay();
        String userId = PreferencesUtil.getString("ui", true);
        if (!userId.equals("")) {
            PushUtils.setPushAlias(userId);
            String userType = PreferencesUtil.getString("ut", true);
            if (userType == null || userType.equals("0")) {

            } else {
                int type = Integer.valueOf(userType);
                PushUtils.setPushTag(type);
            }
        }
    }

    /**
     * Loads the activity entries for addressName. A 200 whose data parses refills
     * mNewActivityItems, stamping each entry with the current coordinates; on any 200 the adapter
     * is notified and its child-click listener set. A click on gifActivity opens that entry's URL
     * with its title.
     */
    private void getActivityList(final String cityname) {
        OkGo.<JSONObject>get(UrlUtil.getGoonlineActivityId())
                .tag(this)
                .params("addressName", cityname)
                .execute(new JsonObjectCallback() {

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                            if (jsonArray != null) {
                                mNewActivityItems.clear();
                                for (Object b : jsonArray) {
                                    NewActivityItem advertis = JSON.parseObject(b.toString(), NewActivityItem.class);
                                    advertis.setLongitude(mLongitude);
                                    advertis.setLatitude(mLatitude);
                                    mNewActivityItems.add(advertis);
                                }

                            }
                            mNewActivityItemAdapter.notifyDataSetChanged();
                            mNewActivityItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.gifActivity:
                                            startActivity(new Intent(getActivity(), CommonWebActivity.class)
                                                    .putExtra("title", mNewActivityItems.get(position).getActivityTitle())
                                                    .putExtra("url", mNewActivityItems.get(position).getActivityUrl()));
                                            break;
                                    }
                                }
                            });
                        }

                        body.clear();
                        body = null;
                    }
                });
    }


    private NewActivityItemAdapter mNewActivityItemAdapter;
    /**
     * Backing list of mNewActivityItemAdapter, filled by getActivityList.
     */
    private ArrayList<NewActivityItem> mNewActivityItems = new ArrayList<>();


    /**
     * Category tabs: choose 1 marks the highlighted tab and nextStaus follows the app bar state.
     * Its indexes line up with fragments and with the ViewPager pages.
     */
    private ArrayList<NewClass> mNewClass = new ArrayList<>();
    /**
     * One TabMainItemFragment per tab, rebuilt together with mNewClass.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Requests the same endpoint and coordinates as getBanner, but reads activitygoodsClass. On a
     * 200 it first starts Translate to close the header, then rebuilds mNewClass with the first
     * tab chosen, creates one page per tab, keeps every page in memory, and hands each page its
     * category id.
     */
    private void getNewClass() {
        OkGo.<JSONObject>get(UrlUtil.newBander())
                .tag(this)
                .params("lng", mLongitude)
                .params("lat", mLatitude)
                .execute(new JsonObjectCallback() {

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Log.e("测试nn", body.toString());
                        if (body.getInteger("code") == 200) {
                            // mUpOrDown picks the header state: refresh after a pull, load-more
                            // during initData.
                            Translate(topCarton, mUpOrDown, true);
                            classLoaded = true;
                            body = JSON.parseObject(body.getString("data"));
                            JSONArray activitygoodsClass = JSON.parseArray(body.getString("activitygoodsClass"));
                            if (activitygoodsClass != null) {
                                fragments.clear();
                                mNewClass.clear();
                                for (int i = 0; i < activitygoodsClass.size(); i++) {
                                    NewClass nc = JSON.parseObject(activitygoodsClass.get(i).toString(), NewClass.class);
                                    if (i == 0) {
                                        nc.setChoose(1);
                                    }
                                    mNewClass.add(nc);
                                }
                                mNewClasscAdapter.notifyDataSetChanged();
                            }
                            // Titles for BaseFragmentAdapter, in the same order as fragments.
                            String[] mNewClassString = new String[mNewClass.size()];
                            for (int i = 0; i < mNewClass.size(); i++) {
                                mNewClassString[i] = mNewClass.get(i).getFloorName();
                                TabMainItemFragment fragment = new TabMainItemFragment();
                                fragments.add(fragment);
                            }
                            // Keeps every page alive, so switching tabs does not recreate them;
                            // ViewPager raises a count of 0 to its minimum of 1.
                            classViewPager.setOffscreenPageLimit(mNewClass.size());
                            mBaseFragmentAdapter = new BaseFragmentAdapter(getActivity().getSupportFragmentManager(), mNewClassString, fragments);
                            classViewPager.setAdapter(mBaseFragmentAdapter);
                            for (int i = 0; i < mNewClass.size(); i++) {
                                ((TabMainItemFragment) fragments.get(i)).refData(mNewClass.get(i).getId());
                            }
                        }
                        body.clear();
                        body = null;
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }

                    // Declared per callback, so each getNewClass request tracks its own outcome
                    // for onFinish.
                    private boolean classLoaded;

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after success and after failure alike. When the success path
                        // has not started Translate, this one closes the refresh header as failed.
                        if (!classLoaded) {
                            Translate(topCarton, true, false);
                        }
                    }
                });
    }
}
