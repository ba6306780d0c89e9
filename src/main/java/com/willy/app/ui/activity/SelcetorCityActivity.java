/*
 * Lets the user pick a city by tapping a hot city, a list row, a search result or a letter, and
 * posts the chosen name as a sticky EventBus MessageEvent before finishing. initData reads
 * allcity.json from assets into hot, full and searchable lists, hands them to CityListAdapter,
 * reads back its letter-to-position index, starts location updates and adds a floating overlay
 * TextView to the window. The listeners attached in initEvent use the adapter, handler, overlay
 * and index created there. Whenever the overlay letter changes, any pending OverlayThread post is
 * removed and it is posted again 500 ms later.
 */
package com.willy.app.ui.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.willy.app.R;
import com.willy.app.adapter.CityListAdapter;
import com.willy.app.adapter.SearchCityAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.City;
import com.willy.app.entity.MessageEvent;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.OverlayThread;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.LocationServiceUtil;
import com.willy.app.util.NetworkUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.view.LetterListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class SelcetorCityActivity extends BaseActivity {
    /**
     * Bound by id in SelcetorCityActivity_ViewBinding; mLvList and mLvLetters show while the
     * search text is empty, and mLvSearch or mTvNoResult show otherwise.
     */
    @BindView(R.id.et_selectorcity_actionbar_search)
    EditText mEtSearch;
    @BindView(R.id.lv_city_list)
    ListView mLvList;
    @BindView(R.id.lv_city_letters)
    LetterListView mLvLetters;
    @BindView(R.id.lv_city_search)
    ListView mLvSearch;
    @BindView(R.id.tv_city_noResult)
    TextView mTvNoResult;


    private CityListAdapter mCityListAdapter;
    private SearchCityAdapter mSearchCityAdapter;


    //列表显示的数据文件
    private List<City> mHotCityList = new ArrayList<>();
    /**
     * Every non-hot entry from the file, including those keyed "0" and "1"; its indices are used
     * directly as mLvList positions by the scroll and click listeners.
     */
    private List<City> mTotalCityList = new ArrayList<>();
    /**
     * Non-hot entries except those keyed "0" and "1"; this is the only list the search scans.
     */
    private List<City> mCurCityList = new ArrayList<>();// 除去热门的其他城市
    /**
     * Backing list of mSearchCityAdapter, cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private List<City> mSearchCityList = new ArrayList<>();

    /**
     * Initial location text given to the adapter; later fixes go to the adapter through
     * setlocationCity or setLocationError, not through this field.
     */
    private String locationCity = "定位失败";

    private LocationServiceUtil mLocationService;
    private Handler mHandler;

    /**
     * Raw map from letter to list position; values are cast to Integer when read.
     */
    private HashMap mGetalphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private OverlayThread mOverlayThread;
    private TextView mOverlay;// 对话框首字母textview
    /**
     * Set true by initOverlay; onScroll updates the overlay only while both this and isScroll are
     * true.
     */
    private boolean mReady = false;// 设置对话框是否显示
    /**
     * True only during a touch scroll or a fling, so list movement from other causes does not
     * change the overlay.
     */
    private boolean isScroll = false;//是否滑动

    @Override
    protected int initView() {
        return R.layout.activity_selectorcity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        //加载搜索城市列表
        mSearchCityAdapter = new SearchCityAdapter(this, mSearchCityList);
        mLvSearch.setAdapter(mSearchCityAdapter);

        // The lists are filled before the adapter is built and its index is read, so both see the
        // loaded cities.
        initTotalCity();
        //加载listView
        mCityListAdapter = new CityListAdapter(this, mTotalCityList, mHotCityList, locationCity);
        mLvList.setAdapter(mCityListAdapter);

        //获得首字母首次在列表中所在位置的索引
        mGetalphaIndexer = mCityListAdapter.getalphaIndexer();

        // Fixes arrive in mListener, which updates the adapter's location row.
        mLocationService = new LocationServiceUtil(MyApplication.getContext());
        mLocationService.registerListener(mListener);//注册监听函数
        mLocationService.start();
        // Must come before new OverlayThread(mOverlay), which would otherwise receive a null view.
        initOverlay();
        mHandler = new Handler();
        mOverlayThread = new OverlayThread(mOverlay);

    }
    @Override
    protected void initEvent() {
        //热门城市
        mCityListAdapter.setOnHotClickLocationListener(new CityListAdapter.OnHotClickLocationListener() {

            @Override
            public void onHotClickLocation(int position) {

                //城市选择
                EventBusUtil.postSticky(new MessageEvent<String>(1123123, mHotCityList.get(position).getName()));//发送一个粘性事件
                finish();

            }
        });


        //搜索结果
        mLvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                //城市选择
                EventBusUtil.postSticky(new MessageEvent<String>(1123123, mSearchCityList.get(position).getName()));//发送一个粘性事件
                finish();

            }
        });

        //城市选择（数据）
        mLvList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {
                // 移动和惯性投掷时显示索引
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    isScroll = true;
                } else {
                    isScroll = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                //设置是否滑动
                if (isScroll == true && mReady == true) {
                    //得到分类的首字母
                    String key = getAlpha(mTotalCityList.get(firstVisibleItem).getKey());
                    mOverlay.setText(key);
                    mOverlay.setVisibility(View.VISIBLE);
                    // Removing the pending post before reposting restarts the 500 ms delay, so
                    // steady scrolling keeps pushing it back.
                    mHandler.removeCallbacks(mOverlayThread);
                    mHandler.postDelayed(mOverlayThread, 500);
                }
            }
        });

        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps on positions 0 and 1 are ignored; only rows from index 2 post a selection.
                if (position > 1) {

                    EventBusUtil.postSticky(new MessageEvent<String>(1123123, mTotalCityList.get(position).getName()));//发送一个粘性事件
                    finish();
                }
            }
        });

        //城市选择（字母索引）
        mLvLetters.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Cleared so the scroll that setSelection causes does not also drive the overlay
                // through onScroll.
                isScroll = false;
                // 该字母首次出现的位置
                if (mGetalphaIndexer.get(s) != null) {
                    int position = (Integer) mGetalphaIndexer.get(s);
                    mLvList.setSelection(position);
                    mOverlay.setText(s);
                    mOverlay.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacks(mOverlayThread);
                    mHandler.postDelayed(mOverlayThread, 500);
                }
            }
        });

        //重新定位事件
        mCityListAdapter.setOnClickLocationListener(new CityListAdapter.OnClickLocationListener() {
            @Override
            public void onClickLocation(LinearLayout noLocationLl, TextView curCityNameTv) {
                // Offline, only a toast is shown and the location row is unchanged.
                if (NetworkUtil.isConnected()) {
                    noLocationLl.setVisibility(View.GONE);
                    curCityNameTv.setVisibility(View.VISIBLE);
                    curCityNameTv.setText("定位中");
                    if (mLocationService != null) {
                        // The old client is stopped and destroyed before a new one registers
                        // mListener, so only one client reports results.
                        mLocationService.stop();
                        mLocationService.destroyLocation();
                    }
                    mLocationService = new LocationServiceUtil(MyApplication.getContext());
                    mLocationService.registerListener(mListener);//注册监听函数
                    mLocationService.start();
                } else {
                    ToastUtil.showShort(MyApplication.getContext().getResources().getString(R.string.network_error));
                }

            }
        });


        //搜索输入框事件
        mEtSearch.addTextChangedListener(new TextWatcher() {//搜索框监听

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                //添加数据

                setSearchCityList(mEtSearch.getText().toString().trim().toLowerCase());

            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for IME_ACTION_SEARCH, consuming that action; other actions
                // fall through to default handling.
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput(mEtSearch.getWindowToken());
                    setSearchCityList(mEtSearch.getText().toString().trim().toLowerCase());
                    isSearch = true;
                }
                return isSearch;
            }
        });
    }



    /**
     * 设置搜索列表
     */

    private void setSearchCityList(String content) {
        // Cleared first so an empty query also leaves no stale results.
        mSearchCityList.clear();
        // Empty or blank input restores the full list and letter bar and hides the search views.
        if (TextUtils.isEmpty(content)) {
            mLvList.setVisibility(View.VISIBLE);
            mLvLetters.setVisibility(View.VISIBLE);
            mLvSearch.setVisibility(View.GONE);
            mTvNoResult.setVisibility(View.GONE);
        } else {
            mLvList.setVisibility(View.GONE);
            mLvLetters.setVisibility(View.GONE);
            int cityLenth = mCurCityList.size();
            for (int i = 0; i < cityLenth; i++) {
                City cityEntity = mCurCityList.get(i);
                // A city matches if the query is a substring of its name, full or first value; for
                // example "bj" matches a city whose first value contains "bj".
                if (cityEntity.getName().contains(content) || cityEntity.getFull().contains(content) || cityEntity.getFirst().contains(content)) {
                    mSearchCityList.add(cityEntity);
                }
            }
            // With no matches mTvNoResult replaces the search list.
            if (mSearchCityList.size() != 0) {
                mTvNoResult.setVisibility(View.GONE);
                mLvSearch.setVisibility(View.VISIBLE);
            } else {
                mTvNoResult.setVisibility(View.VISIBLE);
                mLvSearch.setVisibility(View.GONE);
            }
            mSearchCityAdapter.notifyDataSetChanged();
        }
    }
    //初始化中间overlay
    private void initOverlay() {
        // Enables overlay updates from onScroll now that the overlay exists.
        mReady = true;
        LayoutInflater inflater = LayoutInflater.from(this);
        mOverlay = (TextView) inflater.inflate(R.layout.layout_city_overlay,
                null);
        mOverlay.setVisibility(View.INVISIBLE);
        // Wrap-content application window that neither takes focus nor receives touches, so
        // touches reach the list beneath; translucent pixel format.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Added straight to the WindowManager, so it has to be removed in onDestroy.
        windowManager.addView(mOverlay, lp);
    }

    // 从assets读取全国城市并分入热门、全部及可搜索列表
    private void initTotalCity() {

        // Expects an object whose "City" array holds City records. Key 热门 goes only to
        // mHotCityList; every other entry goes to mTotalCityList, and to mCurCityList too unless
        // its key is "0" or "1".
        JSONObject jsonBody = (JSONObject) JSON.parse(getCityData().toString());
        JSONArray jsonArrayInfo = JSON.parseArray(jsonBody.getString("City"));
        for (Object object : jsonArrayInfo) {
            City selectorCity = JSON.parseObject(object.toString(), City.class);
            if (selectorCity.getKey().equals("热门")) {
                mHotCityList.add(selectorCity);
            } else {
                if (!(selectorCity.getKey().equals("0") || selectorCity.getKey().equals("1"))) {
                    mCurCityList.add(selectorCity);
                }
                mTotalCityList.add(selectorCity);
            }
        }
        // The parsed JSON is cleared once the City objects have been copied into the lists.
        jsonBody.clear();
        jsonArrayInfo.clear();
    }

    /**
     * Reads allcity.json line by line and concatenates the lines; readLine drops the line breaks.
     * On IOException the message is shown as a toast.
     */
    public StringBuffer getCityData() {
        StringBuffer sb = null;
        InputStreamReader inputReader = null;
        try {

            inputReader = new InputStreamReader(getResources().getAssets().open("allcity.json"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            sb = new StringBuffer();
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            try {
                inputReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb;
    }


    public void hideSoftInput(IBinder token) {
        // A null token does nothing; otherwise the keyboard for that window is hidden unless it
        // was forced open.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 得到定位结果
     */
    private AMapLocationListener mListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {

            // A null location is ignored; error code 0 means a fix and its city is shown, and any
            // other code marks location as failed in the adapter.
            if(location!=null){
                StringBuffer sb = new StringBuffer();
                if (location.getErrorCode() == 0) {
                    mCityListAdapter.setlocationCity(location.getCity());

                } else {
                    mCityListAdapter.setLocationError();

                }
            }


        }
    };


    /**
     * Maps the keys "0" and "1" to the 定位 and 热门 labels; any other key is returned unchanged.
     */
    private String getAlpha(String key) {
        if (key.equals("0")) {
            return "定位";
        } else if (key.equals("1")) {
            return "热门";
        } else {
            return key;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending overlay posts are dropped first, then location is stopped, then the overlay
        // window is removed before the activity goes away.
        mHandler.removeCallbacksAndMessages(null);
        if (mLocationService != null) {
            mLocationService.stop();
            mLocationService.destroyLocation();
        }
        if (mOverlay != null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // removeViewImmediate detaches the overlay synchronously, since it was added outside
            // the activity's own view tree.
            windowManager.removeViewImmediate(mOverlay);
        }
        super.onDestroy();


    }

    @Nullable
    @OnClick(R.id.ll_selectorcity_actionbar_back)
    public void clickView(View view) {
        finish();
    }
    /**
     * Receives MessageEvent posts on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {

    }


}
