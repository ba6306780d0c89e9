/*
 * Drives a home screen that waits for a location fix, then builds one mixed list and a set of
 * category pages from a chain of GET requests. Location permission is asked for in initData and
 * again on every pull-to-refresh. A good fix in mListener saves the coordinates and city and calls
 * getBanner, then getActivityList, getNearInfo and getFlooter follow, each started only from the
 * previous one's success callback, which fixes the order of rows in homeMain. The header image
 * moves part way across while the user pulls and slides out when getBanner ends, which also ends
 * the refresh. The class title strip, the sliding tab bar and the pager share mNewClass,
 * oldPosition and clickflage to keep one highlighted class whichever of them the user touches.
 */
package com.willy.app.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.willy.app.R;
import com.willy.app.adapter.BaseFragmentAdapter;
import com.willy.app.adapter.ClassTitleAdapter;
import com.willy.app.adapter.MainAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.Community;
import com.willy.app.entity.Guide;
import com.willy.app.entity.MustBuy;
import com.willy.app.entity.UpperShelf;
import com.willy.app.entity.UserInfo;
import com.willy.app.newmodel.NearStoreTitle;
import com.willy.app.newmodel.NewActivityItem;
import com.willy.app.newmodel.NewAdvertis;
import com.willy.app.newmodel.NewBander;
import com.willy.app.newmodel.NewClass;
import com.willy.app.newmodel.NewCommunity;
import com.willy.app.newmodel.NewGoodsList;
import com.willy.app.newmodel.NewMainNear;
import com.willy.app.newmodel.NewTab;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.CommonWebActivity;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.ui.activity.NewScanningActivity;
import com.willy.app.ui.activity.NewStoreDetailActivity;
import com.willy.app.ui.activity.PayBusinessActivity2;
import com.willy.app.ui.activity.StoreTypeActivity;
import com.willy.app.ui.search.SearchActivity;
import com.willy.app.util.AppBarLayoutStateChangeListener;
import com.willy.app.util.GpsUtils;
import com.willy.app.util.LocationServiceUtil;
import com.willy.app.util.PermissionPageUtils;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.permission.IOnPermissionCamera;
import com.willy.app.utils.permission.IOnPermissionLocation;
import com.willy.app.utils.permission.PermissionUtil;
import com.willy.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements CustomAdapt so AutoSize reads this fragment's own scaling settings from isBaseOnWidth
 * and getSizeInDp.
 */
public class TabNewMainFragment extends BaseFragment implements CustomAdapt {
    @BindView(R.id.lvSearch)
    LinearLayout lvSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.classTitle)
    SlidingTabLayout classTitle;
    @BindView(R.id.classTitle_1)
    RecyclerView classTitle_1;
    @BindView(R.id.classViewPager)
    ViewPager classViewPager;
    @BindView(R.id.mainTiele)
    LinearLayout mainTiele;
    @BindView(R.id.top_carton)
    GifImageView topCarton;
    @BindView(R.id.mainRefreshLayout)
    SmartRefreshLayout mainRefreshLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.mainMsg)
    RecyclerView mainMsg;
    @BindView(R.id.mainCoor)
    CoordinatorLayout mainCoor;
    @BindView(R.id.classContent)
    SlidingTabLayout classContent;
    /**
     * Replaced by a new instance on every startLocation call, with mListener registered on each
     * new instance.
     */
    private LocationServiceUtil mLocationService;
    /**
     * Backing list of mMainAdapter holding several entry types; it is emptied by a refresh and by
     * each successful getBanner, then refilled in request order by the chain.
     */
    private ArrayList<MultiItemEntity> homeMain;
    private MainAdapter mMainAdapter;
    /**
     * Kept as text, defaulting to "0.00" until the first good fix; many places parse them with
     * Double.valueOf, so they must always hold numeric text.
     */
    private String mLongitude="0.00", mLatitude="0.00";
    /**
     * Shared by the title adapter, the app bar listener and both selection handlers; index i
     * matches pager page i and fragments entry i once getBanner has rebuilt them.
     */
    private ArrayList<NewClass> mNewClass;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Last selected class index; comparing a new position against it decides whether the title
     * strip scrolls left or right.
     */
    private int oldPosition = 0;
    private ClassTitleAdapter mClassTitleAdapter;
    /**
     * Set to 1 when a title click is about to move the pager, so the following onPageSelected
     * skips its own highlight work once and resets it to 0.
     */
    private int clickflage = 0;
    /**
     * City name sent to the activity query; replaced by each good fix.
     */
    private String cityName = "广州";
    /**
     * onHeaderPulling fires for every drag step, so this flag lets the header slide start once per
     * pull; onHeaderFinish sets it back to true.
     */
    private boolean isaf = true;

    /**
     * Error code 0 marks a valid fix: the coordinates go to the fields and preferences, province,
     * city and district are saved joined as one string, and getBanner starts the data chain. Any
     * other code calls startLocation again, building a new service, and a null location is
     * ignored.
     */
    private AMapLocationListener mListener = new AMapLocationListener() {
        private boolean isFrist = false;
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    mLatitude = String.valueOf(amapLocation.getLatitude());
                    mLongitude = String.valueOf(amapLocation.getLongitude());
                    PreferencesUtil.putString("longitude", String.valueOf(amapLocation.getLongitude()), false);
                    PreferencesUtil.putString("latitude",String.valueOf(amapLocation.getLatitude()),false);
                    PreferencesUtil.putString("location", amapLocation.
                            getProvince()+ amapLocation.getCity()+ amapLocation.getDistrict());
                    // For example a city of 广州市 becomes 广州; replace removes every 市 character, not
                    // only a trailing one.
                    cityName = amapLocation.getCity().replace("市", "");
                    getBanner();
                Log.d("测试999", "onLocationChanged: 纬度:" +
                        mLatitude +
                        " 经度" + mLongitude);
                } else {
                    startLocation();
                }
            }
        }
    };

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        //自定义空间宽高设置
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // Switches AutoSize to per-fragment adaptation and converts density for the host activity
        // against a size of 1080 before the layout is inflated.
        AutoSize.autoConvertDensity(getActivity(),1080,true);
        return inflater.inflate(R.layout.fragment_tab_new_mainf, container, false);
    }

    /**
     * Search views all open SearchActivity. Scan views first request camera permission; only when
     * it is granted does the code choose between the scanner and login, based on whether a user
     * parses from the saved "u" preference.
     */
    @OnClick({R.id.ivSearch, R.id.lvSearch, R.id.tvSearch, R.id.lyScaing, R.id.ivScaing, R.id.tvScaing})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivSearch:
            case R.id.lvSearch:
            case R.id.tvSearch:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("from",1));
                break;
            case R.id.lyScaing:
            case R.id.tvScaing:
            case R.id.ivScaing:
                //二维码扫描
                PermissionUtil permissionUtil = new PermissionUtil(getActivity(), new IOnPermissionCamera() {
                    @Override
                    public void onGranted() {
                        //通过权限
                        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                        // A null result means no stored user, so the login screen opens instead of
                        // the scanner.
                        if (userInfo != null) {
                            startActivity(NewScanningActivity.class);
                        } else {
                            startActivity(NewLoginActivity.class);
                        }
                    }

                    @Override
                    public void onDenied() {
                        //未通过权限
                        Toast.makeText(mContext, "请给给予拍照权限！", Toast.LENGTH_LONG).show();
                    }
                });
                permissionUtil.startPermissionCamera();
                break;
        }
    }

    /**
     * Both adapters are built on empty lists before any request, so later callbacks only change
     * those lists and notify. Location permission is then asked for: granted with GPS on starts
     * locating, granted with GPS off shows the settings prompt, and denied shows the
     * permission-page prompt.
     */
    @Override
    protected void initData() {
        //初始化下拉刷新
        mainRefreshLayout.setEnableLoadMore(false);
        homeMain = new ArrayList<>();
        mMainAdapter = new MainAdapter(homeMain, getActivity(), mainTiele);
        // The overridden layout manager refuses vertical scrolling, so this list never scrolls
        // vertically on its own.
        mainMsg.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mainMsg.setAdapter(mMainAdapter);

        mNewClass = new ArrayList<>();
        mClassTitleAdapter = new ClassTitleAdapter(R.layout.layout_new_class_title, mNewClass);
        // A staggered grid with one span laid out horizontally gives a single sideways strip of
        // class titles.
        classTitle_1.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        classTitle_1.setAdapter(mClassTitleAdapter);
        PermissionUtil permissionUtil = new PermissionUtil(mContext, new IOnPermissionLocation() {
            @Override
            public void onGranted() {
                //通过权限
                Toast.makeText(getActivity(), "测试1", Toast.LENGTH_SHORT).show();
                if (GpsUtils.isOPen(getActivity())) {
                    startLocation();
                } else {
                    openGPS();
                }
            }

            @Override
            public void onDenied() {
                //未通过权限
                setPermission();
                Toast.makeText(getActivity(), "测试2", Toast.LENGTH_SHORT).show();
            }
        });
        permissionUtil.startPermissionLocation();
    }

    /**
     * Moves the view from its place to 30% of the parent width to the right over 800 ms;
     * fill-after keeps it there, which is the point Translate later starts from. The repeat mode
     * has no effect because the repeat count is 0.
     */
    public void Translate2(View v){
        TranslateAnimation translateAni = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.3f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAni.setDuration(800);
        translateAni.setRepeatCount(0);
        translateAni.setFillAfter(true);
        translateAni.setRepeatMode(2);
        v.startAnimation(translateAni);
    }

    /**
     * Moves the view from 0.3 to 1.3 parent widths, one full parent width further right, over 800
     * ms without fill-after, so it is drawn back at its layout position when the animation ends.
     * 700 ms later, just before the slide ends, it finishes the refresh when upOrDown is true or
     * the load-more otherwise, passing successOrFailure as the outcome.
     */
    public void Translate(View v, boolean upOrDown,boolean successOrFailure){
        TranslateAnimation translateAni = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT,
                1.3f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAni.setDuration(800);
        translateAni.setRepeatCount(0);
        translateAni.setRepeatMode(2);
        v.startAnimation(translateAni);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (upOrDown){
                    mainRefreshLayout.finishRefresh(successOrFailure);
                }else {
                    mainRefreshLayout.finishLoadMore(successOrFailure);
                }
            }
        }, 700);
    }

    /**
     * Wires the refresh, list child clicks, app bar state and both class selectors; mMainAdapter
     * and mClassTitleAdapter from initData must already exist, because listeners are set on them
     * here.
     */
    @Override
    protected void initEvent() {
        // Only the header pull and header finish callbacks act here; together with isaf they start
        // the header slide once per pull.
        mainRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                if (isaf == true){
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
        // Empties the list at once, then repeats the permission and GPS checks from initData. When
        // locating starts, the refresh is ended later by getBanner's onFinish; in the GPS-off and
        // denied branches it is ended here as failed through Translate.
        mainRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                homeMain.clear();
                mMainAdapter.notifyDataSetChanged();
                PermissionUtil permissionUtil = new PermissionUtil(mContext, new IOnPermissionLocation() {
                    @Override
                    public void onGranted() {
                        //通过权限
                        Toast.makeText(getActivity(), "测试1", Toast.LENGTH_SHORT).show();
                        if (GpsUtils.isOPen(getActivity())) {
                            startLocation();
                        } else {
                            openGPS();
                            Translate(topCarton, true, false);
                        }
                    }

                    @Override
                    public void onDenied() {
                        //未通过权限
                        setPermission();
                        Toast.makeText(getActivity(), "测试2", Toast.LENGTH_SHORT).show();
                        Translate(topCarton, true, false);
                    }
                });
                permissionUtil.startPermissionLocation();
            }
        });

        // position indexes homeMain directly, so the address, pay and store-name views must sit in
        // NewMainNear rows, or the casts below throw ClassCastException.
        mMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lyNearTitle) {
                    Bundle bundle = new Bundle();
                    // Opens the store type list at its first position with the current
                    // coordinates, which parse to 0.0 before the first fix.
                    bundle.putInt("position", 0);
                    bundle.putDouble("lng", Double.valueOf(mLongitude));
                    bundle.putDouble("lat", Double.valueOf(mLatitude));
                    getActivity().startActivity(new Intent(getActivity(), StoreTypeActivity.class).putExtras(bundle));
                }
                if (view.getId() == R.id.ivAddress || view.getId() == R.id.tvAddress) {
                    NewMainNear mainNear = (NewMainNear) homeMain.get(position);
                    // Non-empty when at least one of the two map packages is installed.
                    ArrayList<String> stringList = isAvilible("com.baidu.BaiduMap", "com.autonavi.minimap");
                    if (stringList.size() > 0) {
                        // The first URI gives location as latitude then longitude. If starting it
                        // throws, for example when no installed app handles that scheme, the
                        // fallback targets the second package with separate lat and lon
                        // parameters.
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("baidumap://map/marker?" +
                                    "location=" + mainNear.getLat() + "," + mainNear.getLng() + "" + "&" +
                                    "title=" + Uri.encode(mainNear.getTrueName()) + "" + "&content=" + "" + "&traffic=on"));
                            startActivity(intent); //启动调用
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.addCategory("android.intent.category.DEFAULT");
                            Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=ylbh" +
                                    "&poiname=" + Uri.encode(mainNear.getTrueName()) +
                                    "&lat=" + mainNear.getLat() +
                                    "&lon=" + mainNear.getLng() +
                                    "&dev=0");
                            intent.setData(uri);
                            intent.setPackage("com.autonavi.minimap");
                            startActivity(intent); //启动调用
                        }
                    } else {
                        // With neither app installed, a web navigation page opens in
                        // CommonWebActivity; here start and dest are each written longitude first,
                        // the reverse of the first URI.
                        startActivity(new Intent(getActivity(), CommonWebActivity.class)
                                .putExtra("title", "导航")
                                .putExtra("url",
                                        "https://m.amap.com/navi/?start=" +
                                                mLongitude + "," +
                                                mLatitude + "&dest=" +
                                                mainNear.getLng() + "," +
                                                mainNear.getLat() + "&destName=" +
                                                Uri.encode(mainNear.getTrueName()) + "&key=YOUR_AMAP_WEB_KEY"));
                    }
                }
                if (view.getId() == R.id.gotoPay) {
                    NewMainNear mainNear = (NewMainNear) homeMain.get(position);
                    // Any non-empty saved "u" string counts as logged in here, while the scan path
                    // instead requires it to parse as UserInfo.
                    String userString = PreferencesUtil.getString("u", true);
                    if (userString != null && !userString.isEmpty()) {
                        startActivity(new Intent(getActivity(), PayBusinessActivity2.class)
                                .putExtra("id", String.valueOf(mainNear.getUserId())));
                    } else {
                        startActivity(new Intent(getActivity(), NewLoginActivity.class));
                    }
                }
                if (view.getId() == R.id.storeName) {
                    NewMainNear mainNear = (NewMainNear) homeMain.get(position);
                    Intent intent1 = new Intent(mContext, NewStoreDetailActivity.class);
                    // The store id is sent as text made from the store's numeric user id.
                    intent1.putExtra("storeId", "" + mainNear.getUserId());
                    mContext.startActivity(intent1);
                }
            }
        });
        // COLLAPSED sets every class's next status to 1, EXPANDED and INTERMEDIATE set it to 0,
        // and the whole strip is redrawn each time the state changes.
        appbar.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state){
                    case COLLAPSED:
                        for (int i = 0; i < mNewClass.size(); i++) {
                            mNewClass.get(i).setNextStaus(1);
                        }
                        mClassTitleAdapter.notifyDataSetChanged();
                        break;
                    case INTERMEDIATE:
                    case EXPANDED:
                        for (int i = 0; i < mNewClass.size(); i++) {
                            mNewClass.get(i).setNextStaus(0);
                        }
                        mClassTitleAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Marks only the clicked class as chosen, then scrolls the strip so two neighbours on the
        // side of travel stay visible, clamped at both ends. With 10 classes and oldPosition 3,
        // clicking 5 scrolls to 7, clicking 8 scrolls to 9 because 10 would pass the last index,
        // and clicking 1 scrolls to 0. Clicking the current position scrolls nothing.
        mClassTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mNewClass.size(); i++) {
                    mNewClass.get(i).setChoose(0);
                }
                mNewClass.get(position).setChoose(1);
                mClassTitleAdapter.notifyDataSetChanged();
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
                // Set before setCurrentItem, because onPageSelected can run inside that call and
                // must see the flag; when the pager is already on this page no page change fires,
                // so the flag is left at 0.
                clickflage = classViewPager.getCurrentItem() != position ? 1 : 0;
                oldPosition = position;
                classViewPager.setCurrentItem(position);
            }
        });

        // A swipe arrives with clickflage 0 and gets the same highlight and strip scroll as a
        // title click; a page change caused by a click only clears the flag, since the click
        // handler has already done that work.
        classViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (clickflage == 0) {
                    for (int i = 0; i < mNewClass.size(); i++) {
                        mNewClass.get(i).setChoose(0);
                    }
                    mNewClass.get(position).setChoose(1);
                    mClassTitleAdapter.notifyDataSetChanged();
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Changes only the title bar background; the same view is also handed to MainAdapter in
     * initData.
     */
    public void setMainTitleColor(int setColor) {
        mainTiele.setBackgroundColor(setColor);
    }

    /**
     * Returning false makes AutoSize adapt this fragment by height rather than width, against the
     * 1080 size from getSizeInDp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 1080;
    }

    /**
     * Created in getBanner when classes first arrive and replaced each time a new class list is
     * received.
     */
    BaseFragmentAdapter mBaseFragmentAdapter;

    /**
     * First link of the chain, sending the current coordinates. On code 200 it rebuilds homeMain
     * from the top: a NewBander if banner exists, a NewTab if guide exists, then always one
     * NewCommunity, so community, upperShelf and mustBuy must be present in data. It then starts
     * getActivityList and rebuilds the class tabs. onFinish runs when the request ends and
     * finishes the refresh as successful via Translate.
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
                            // Clearing here as well as in onRefresh keeps a later fix from
                            // stacking a second banner set on top of the first.
                            if (homeMain.size() > 0) {
                                homeMain.clear();
                            }
                            // body now refers to the data object, so the body.clear() at the end
                            // of this method clears that object rather than the outer response.
                            body = JSON.parseObject(body.getString("data"));
                            JSONArray bander = JSON.parseArray(body.getString("banner"));
                            ArrayList<String> strings = new ArrayList<>();
                            if (bander != null) {
                                NewBander newBander = new NewBander();
                                Log.e("测试定位", Double.valueOf(mLongitude) + "/" + Double.valueOf(mLatitude));
                                newBander.setLongitude(Double.valueOf(mLongitude));
                                newBander.setLatitude(Double.valueOf(mLatitude));
                                newBander.setBanderList(bander);
                                homeMain.add(newBander);
                            }
                            JSONArray guid = JSON.parseArray(body.getString("guide"));
                            if (guid != null) {
                                ArrayList<Guide> mGuide = new ArrayList<>();
                                for (Object c : guid) {
                                    Guide g = JSON.parseObject(c.toString(), Guide.class);
                                    mGuide.add(g);
                                }
                                NewTab newTab = new NewTab();
                                newTab.setGuide(mGuide);
                                newTab.setLongitude(Double.valueOf(mLongitude));
                                newTab.setLatitude(Double.valueOf(mLatitude));
                                homeMain.add(newTab);
                            }
                            JSONArray c = JSONArray.parseArray(body.getString("community"));
                            ArrayList<Community> mCommunitys = new ArrayList<>();
                            for (Object o : c) {
                                Community cc = JSON.parseObject(o.toString(), Community.class);
                                mCommunitys.add(cc);
                            }
                            // The community entry carries the current coordinates and cityName
                            // along with its three lists.
                            NewCommunity communitys = new NewCommunity();
                            communitys.setCommunitys(mCommunitys);
                            communitys.setLongitude(Double.valueOf(mLongitude));
                            communitys.setLatitude(Double.valueOf(mLatitude));
                            communitys.setCityName(cityName);
                            ArrayList<UpperShelf> mUpperShelfs = new ArrayList<>();
                            JSONArray s = JSON.parseArray(body.getString("upperShelf"));
                            for (Object so : s) {
                                UpperShelf sm = JSON.parseObject(so.toString(), UpperShelf.class);
                                mUpperShelfs.add(sm);
                            }
                            communitys.setUpperShelfs(mUpperShelfs);
                            ArrayList<MustBuy> mustBuys = new ArrayList<>();
                            JSONArray ss = JSON.parseArray(body.getString("mustBuy"));
                            for (Object hh : ss) {
                                MustBuy m = JSON.parseObject(hh.toString(), MustBuy.class);
                                mustBuys.add(m);
                            }
                            communitys.setMustBuys(mustBuys);
                            homeMain.add(communitys);
                            Log.e("测试数据", homeMain.size() + "");
                            mMainAdapter.notifyDataSetChanged();
                            // Started before the tabs below are rebuilt; the list chain does not
                            // read mNewClass or fragments, so the two pieces of work are
                            // independent.
                            getActivityList(cityName);
                            // When activitygoodsClass is absent the existing tabs and pages are
                            // left as they are.
                            JSONArray s4 = JSON.parseArray(body.getString("activitygoodsClass"));
                            if (s4 != null) {
                                // Old classes and pages are dropped and the strip redrawn before
                                // the new classes are parsed, so no stale selection survives.
                                mNewClass.clear();
                                if (fragments.size() > 0) {
                                    fragments.clear();
                                    mBaseFragmentAdapter.notifyDataSetChanged();
                                }
                                mClassTitleAdapter.notifyDataSetChanged();
                                for (int i = 0; i < s4.size(); i++) {
                                    NewClass nc = JSON.parseObject(s4.get(i).toString(), NewClass.class);
                                    // The first class starts chosen, matching page 0 of the new
                                    // pager.
                                    if (i == 0) {
                                        nc.setChoose(1);
                                    }
                                    mNewClass.add(nc);
                                }
                                mClassTitleAdapter.notifyDataSetChanged();
                                try {
                                    // Titles and pages are built index by index, so title i,
                                    // fragment i and class i line up; the array size equals
                                    // mNewClass size because the list was just cleared and
                                    // refilled from s4.
                                    String[] mNewClassString = new String[s4.size()];
                                    for (int i = 0; i < mNewClass.size(); i++) {
                                        mNewClassString[i] = mNewClass.get(i).getFloorName();
                                        TabMainItemFragment tabTwoFragment = new TabMainItemFragment();
                                        fragments.add(tabTwoFragment);
                                    }
                                    // The offscreen page limit equals the number of pages, so the
                                    // pager keeps all of them created rather than only the
                                    // neighbours of the current one.
                                    classViewPager.setOffscreenPageLimit(mNewClass.size());
                                    mBaseFragmentAdapter = new BaseFragmentAdapter(getActivity().getSupportFragmentManager(), mNewClassString, fragments);
                                    classViewPager.setAdapter(mBaseFragmentAdapter);
                                    classTitle.setViewPager(classViewPager, mNewClassString);
                                    // Each page receives its class id right after the new adapter
                                    // and tab bar are attached.
                                    for (int i = 0; i < mNewClass.size(); i++) {
                                        ((TabMainItemFragment) fragments.get(i)).refData(mNewClass.get(i).getId());
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                        body.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Translate(topCarton,true,true);
                    }
                });
    }


    /**
     * 开启定位
     */
    public void startLocation() {
        //启动定位
        mLocationService = new LocationServiceUtil(mContext);
        // Every call, including the retry from mListener and the return from location settings,
        // builds a fresh service with mListener attached and starts it.
        mLocationService.registerListener(mListener);
        mLocationService.start(); //开始定位
    }

    /**
     * 权限被拒绝时提示前往权限设置页
     */
    public void setPermission() {
        // The right button opens the app's permission page through PermissionPageUtils and the
        // left one just closes; both location-denied branches show this dialog.
        final WarningDialog warningDialog = new WarningDialog(getActivity(), 18);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                new PermissionPageUtils(getActivity(), getActivity()).jumpPermissionPage();
            }
        });
    }

    /**
     * 打开GPS提示
     */
    private void openGPS() {
        // The right button opens system location settings with request code 887, which
        // onActivityResult answers by starting location.
        final WarningDialog dialog = new WarningDialog(getActivity(), 19);
        dialog.show();
        dialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 887);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Location is started whatever resultCode is, so it also runs when the user comes back
        // without turning GPS on.
        switch (requestCode) {
            case 887:
                startLocation();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Third link: appends a NearStoreTitle even when no stores come back, then for each store a
     * NewMainNear row directly followed by a NewGoodsList row holding that store's user id and
     * goods, and finally starts getFlooter. The list is redrawn here only when stores exist;
     * otherwise the title shows at the next redraw, such as the one in getFlooter.
     */
    private void getNearInfo(double mLongitude, double mLatitude) {
        OkGo.<JSONObject>get(UrlUtil.aGoodSahopNearby())
                .tag(this)
                .params("lng", mLongitude)
                .params("lat", mLatitude)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("测试的锅", body.toString());
                        if (body.getInteger("code") == 200) {
                            JSONArray data = JSON.parseArray(body.getString("data"));
                            NearStoreTitle title = new NearStoreTitle();
                            homeMain.add(title);
                            if (data != null && data.size() > 0) {
                                for (Object o : data) {
                                    NewMainNear n = JSON.parseObject(o.toString(), NewMainNear.class);
                                    homeMain.add(n);
                                    NewGoodsList g = new NewGoodsList();
                                    g.setUserId(n.getUserId());
                                    g.setGoodsVOList(n.getGoodsVOList());
                                    homeMain.add(g);
                                }
                                mMainAdapter.notifyDataSetChanged();
                            }
                            getFlooter();
                        }
                        body.clear();
                    }
                });
    }

    /**
     * Last link: appends one NewAdvertis per element of data after the store rows, then redraws;
     * on code 200 data must be an array.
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
                            for (Object b : jsonArray) {
                                NewAdvertis advertis = JSON.parseObject(b.toString(), NewAdvertis.class);
                                homeMain.add(advertis);
                            }
                            mMainAdapter.notifyDataSetChanged();
                        }
                        body.clear();
                    }
                });
    }

    /**
     * Second link, queried by city name. On code 200 it inserts activity items tagged with the
     * current coordinates, redraws and starts getNearInfo; an exception while parsing or inserting
     * stops the loop but the redraw and the next request still happen.
     */
    private void getActivityList(String cityName) {
        OkGo.<JSONObject>get(UrlUtil.getGoonlineActivityId())
                .tag(this)
                .params("addressName", cityName)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            JSONArray jsonArray = JSON.parseArray(body.getString("data"));
                            try {
                                // Activity items are inserted from index 2, after the banner and
                                // guide entries, so they land ahead of the community entry and the
                                // nearby-store rows that follow. If fewer entries are present,
                                // the items are inserted at the end of the list instead.
                                int index = 2;
                                for (Object b : jsonArray) {
                                    NewActivityItem advertis = JSON.parseObject(b.toString(), NewActivityItem.class);
                                    advertis.setLongitude(Double.valueOf(mLongitude));
                                    advertis.setLatitude(Double.valueOf(mLatitude));
                                    // With a banner and a guide present, three items land at
                                    // indices 2, 3 and 4 and push the community entry to 5; with
                                    // only the community entry present the size is 1, so min gives
                                    // 1 and the items follow it in order.
                                    homeMain.add(Math.min(index, homeMain.size()), advertis);
                                    ++index;
                                }
                            } catch (Exception e) {

                            }
                            mMainAdapter.notifyDataSetChanged();
                            getNearInfo(Double.valueOf(mLongitude), Double.valueOf(mLatitude));
                        }
                        body.clear();
                    }
                });
    }

    /**
     * Walks every installed package once and adds a display label for each of the two names found,
     * in the package manager's order, so the result holds zero, one or two labels; the caller only
     * checks whether it is empty.
     */
    public ArrayList<String> isAvilible(String baiduName, String gaodeName) {
        List<PackageInfo> pinfo = getActivity().getPackageManager().getInstalledPackages(0);// 获取所有已安装程序的包信息
        ArrayList<String> strings = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(baiduName)) {
                    strings.add("百度地图");
                } else if (pn.equals(gaodeName)) {
                    strings.add("高德地图");
                }
            }
        }
        return strings;
    }
}
