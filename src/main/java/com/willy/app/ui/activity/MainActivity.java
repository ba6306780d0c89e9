/*
 * Hosts the bottom-tab screen: four fragments share fl_main_content, and mSelectorIndex (0 to 3)
 * names the visible one. Tab clicks, EventBus messages, back presses and restored state all set
 * that index. They then call selectorTab, which restyles the tab icons and labels, followed by
 * showFragment, which hides every fragment and adds or shows the chosen one. On creation it also
 * recovers fragments by tag, refreshes the stored user profile from the server, starts the push
 * service, and opens a product page when launched by a link carrying tool_id.
 */
package com.willy.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.common.ServerConfig;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.UserInfo;
import com.willy.app.global.Latte;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.GeTuiIntentService;
import com.willy.app.other.PushService;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.fragment.TabCartFragment;
import com.willy.app.ui.fragment.TabLeagueStoreFragment;
import com.willy.app.ui.fragment.TabMainFragment;
import com.willy.app.ui.fragment.TabMallFragment;
import com.willy.app.ui.fragment.TabMineFragment;
import com.willy.app.ui.fragment.TabNewCarFragment;
import com.willy.app.util.ACache;
import com.willy.app.util.ActivityManagerUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.permission.IOnPermissionCamera;
import com.willy.app.utils.permission.PermissionUtil;
import com.willy.app.view.WarningDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import pl.droidsonroids.gif.GifImageView;

@BindEventBus
public class MainActivity extends BaseActivity {

    @BindView(R.id.ll_main_tab)
    LinearLayout ll_main_tab;
    @BindView(R.id.iv_main_tab1_icon)
    GifImageView mIvTab1Icon;
    @BindView(R.id.tv_main_tab1_text)
    TextView mTvTab1Text;
    @BindView(R.id.iv_main_tab2_icon)
    GifImageView mIvTab2Icon;
    @BindView(R.id.tv_main_tab2_text)
    TextView mTvTab2Text;

    @BindView(R.id.iv_main_tab4_icon)
    GifImageView mIvTab4Icon;
    @BindView(R.id.tv_main_tab4_text)
    TextView mTvTab4Text;
    @BindView(R.id.iv_main_tab5_icon)
    GifImageView mIvTab5Icon;
    @BindView(R.id.tv_main_tab5_text)
    TextView mTvTab5Text;
    @BindColor(R.color.red)
    int mStatusBarColor;
    @BindView(R.id.fl_main_content)
    FrameLayout mFlContent;
    @BindView(R.id.flahLy)
    RelativeLayout flahLy;

    @BindView(R.id.iv_main_scanning_ly)
    FrameLayout iv_main_scanning_ly;

    @BindView(R.id.advertisementImage)
    ImageView advertisementImage;
    @BindView(R.id.jumpTv)
    TextView jumpTv;

    /**
     * Each tag is paired with its index; the restore step in initData looks fragments up with
     * these. Index 1 actually holds TabLeagueStoreFragment and index 2 TabNewCarFragment, so tags
     * must stay matched to what each case of showFragment adds.
     */
    private String[] mFragmentTag = new String[]{"main", "mall", "cart", "mine"};
    private TabMainFragment mMainFragment;
    private TabMallFragment mMallFragment;
    private TabNewCarFragment mNewCarFragment;
    private TabCartFragment mCartFragment;
    private TabMineFragment mMineFragment;
    private TabLeagueStoreFragment mNewMallFragment;
    private Context mContext;
    private String mUserId;
    private int mSelectorIndex;// 用来标识当前选中项
    private FragmentManager mFragmentManager;
    private boolean mIsFrist = true;
    /**
     * 1 selects the bundled tab drawables and 2 the drawables cached in iconAcache; it is set from
     * the cached "hasicon" flag and by event 1123346.
     */
    private int useIconType = 1;
    private ACache iconAcache;

    @Override
    protected int initView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs first and only reads the intent, so a launching link can open product details on
        // top of this screen as it starts.
        startScheme();
        mContext = this;
        Latte.getConfigurator().withActivity(this);
        mFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the earlier fragments. Picking them
        // up by tag lets showFragment show them rather than adding duplicates over them.
        if (savedInstanceState != null) {
            mSelectorIndex = savedInstanceState.getInt("showfragment", 0);
            Logger.d(mSelectorIndex);
            mMainFragment = (TabMainFragment)
                    mFragmentManager.findFragmentByTag(mFragmentTag[0]);

            mNewMallFragment = (TabLeagueStoreFragment)
                    mFragmentManager.findFragmentByTag(mFragmentTag[1]);

            mNewCarFragment = (TabNewCarFragment)
                    mFragmentManager.findFragmentByTag(mFragmentTag[2]);
            mMineFragment = (TabMineFragment)
                    mFragmentManager.findFragmentByTag(mFragmentTag[3]);
        }

        iconAcache = ACache.get(this);
        iconAcache.getAsString("hasicon");
        // Only the exact string "2" switches to cached icons; a missing or different value keeps
        // type 1.
        if (iconAcache.getAsString("hasicon") != null) {
            if (iconAcache.getAsString("hasicon").equals("2")) {
                useIconType = 2;
            }
        }
        // On a fresh start the index is the int default 0, so the home tab is styled and shown.
        selectorTab(mSelectorIndex);
        showFragment(mSelectorIndex);
        mUserId = PreferencesUtil.getString("ui", true);
        // A stored non-empty user id triggers a profile refresh from the server.
        if (!mUserId.isEmpty()) {
            getUserCenter(mUserId);
        }


        // The push SDK is started with PushService, and GeTuiIntentService is registered to
        // receive its messages.
        PushManager.getInstance().initialize(this, PushService.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService.class);
        StatusBarCompat.translucentStatusBar(this, true);
        ServerConfig.changeConfig(true);
    }

    @Override
    protected void initEvent() {

    }

    private void showFragment(int selectorIndex) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // Hiding every existing fragment first leaves only the chosen one visible once the
        // transaction commits.
        hideFragment(fragmentTransaction);
        
        switch (selectorIndex) {
            //首页
            case 0:
                // Each fragment is created and tagged only on its first visit; later visits show
                // the same instance, so its state survives tab switches.
                if (mMainFragment == null) {
                    mMainFragment = new TabMainFragment();
                    fragmentTransaction.add(R.id.fl_main_content, mMainFragment, mFragmentTag[0]);
                } else {
                    fragmentTransaction.show(mMainFragment);
                }
                // Tabs 0 and 3 use a translucent status bar; tabs 1 and 2 turn it off and set an
                // immersive bar, the same two modes setBar offers.
                StatusBarCompat.translucentStatusBar(this, true);
                break;
            //商城
            case 1:
                if (mNewMallFragment == null) {
                    mNewMallFragment = new TabLeagueStoreFragment();
                    fragmentTransaction.add(R.id.fl_main_content, mNewMallFragment, mFragmentTag[1]);
                } else {
                    // Each return to this tab resets its choice to "0"; a first visit makes no
                    // such call.
                    mNewMallFragment.setChooseItem("0");
                    fragmentTransaction.show(mNewMallFragment);
                }
                StatusBarCompat.translucentStatusBar(this, false);
                StatusBarUtil.setImmersiveStatusBar(this, true);
                break;
            //销购车
            case 2:
                if (mNewCarFragment == null) {
                    mNewCarFragment = new TabNewCarFragment();
                    fragmentTransaction.add(R.id.fl_main_content, mNewCarFragment, mFragmentTag[2]);
                } else {
                    fragmentTransaction.show(mNewCarFragment);
                }
                StatusBarCompat.translucentStatusBar(this, false);
                StatusBarUtil.setImmersiveStatusBar(this, true);
                break;
            //我的
            case 3:
                if (mMineFragment == null) {
                    mMineFragment = new TabMineFragment();
                    fragmentTransaction.add(R.id.fl_main_content, mMineFragment, mFragmentTag[3]);
                } else {
                    fragmentTransaction.show(mMineFragment);
                }
                StatusBarCompat.translucentStatusBar(this, true);
                break;
        }
        // commitAllowingStateLoss lets tab switches from clicks, events or callbacks go through
        // after state was saved, where commit would throw; such a change may be missing after a
        // restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void hideFragment(FragmentTransaction fragmentTransaction) {
        if (mMainFragment != null) {
            fragmentTransaction.hide(mMainFragment);
        }
        if (mNewMallFragment != null) {
            fragmentTransaction.hide(mNewMallFragment);
        }
        if (mNewCarFragment != null) {
            fragmentTransaction.hide(mNewCarFragment);
        }
        if (mMineFragment != null) {
            fragmentTransaction.hide(mMineFragment);
        }
    }


    /**
     * switchMode 1 gives the translucent bar of tabs 0 and 3; any other value gives the immersive
     * bar of tabs 1 and 2.
     */
    public void setBar(int switchMode) {
        if (switchMode == 1) {
            StatusBarCompat.translucentStatusBar(MainActivity.this, true);
        } else {
            StatusBarCompat.translucentStatusBar(MainActivity.this, false);
            StatusBarUtil.setImmersiveStatusBar(MainActivity.this, true);
        }
    }


    @OnClick({R.id.ll_main_main, R.id.ll_main_mall, R.id.ll_main_cart, R.id.ll_main_mine,
            R.id.iv_main_scanning,R.id.iv_main_scanning_tv,R.id.iv_main_scanning_ly})
    @Nullable
    public void clickView(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_main_scanning:
            case R.id.iv_main_scanning_tv:
            case R.id.iv_main_scanning_ly:
                // The scan controls only open screens: once camera permission is granted, stored
                // user JSON under "u" leads to scanning, and its absence leads to login. A refusal
                // shows a toast instead.
                PermissionUtil util = new PermissionUtil(MainActivity.this, new IOnPermissionCamera() {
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
                });
                util.startPermissionCamera();
                break;
            case R.id.ll_main_main:
                mSelectorIndex = 0;
                break;
            case R.id.ll_main_mall:
                mSelectorIndex = 1;
                break;
            case R.id.ll_main_cart:
                // The cart tab needs a logged-in user; without one the login screen opens and the
                // early return keeps the current tab.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo != null) {
                    mSelectorIndex = 2;
                } else {
                    startActivity(NewLoginActivity.class);
                    return;
                }
                break;
            case R.id.ll_main_mine:
                mSelectorIndex = 3;
                // The flag only ever goes from true to false, on the first visit to the mine tab.
                if (mIsFrist) {
                    mIsFrist = false;
                }
                break;
        }
        // the scan controls leave the current tab untouched
        if (id != R.id.iv_main_scanning && id != R.id.iv_main_scanning_tv
                && id != R.id.iv_main_scanning_ly) {
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
        }
    }


    private void getUserCenter(String userId) {
        // The request is tagged with the activity so OkGo can cancel it by that tag.
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        // Only code 200 stores anything. These keys are what the rest of this
                        // class reads: "u" for the login checks, and "ui" for the refresh on the
                        // next start.
                        if (jsonObject.getInteger("code") == 200) {

                            String userInfo = jsonObject.getString("data");
                            UserInfo userJson = JSON.parseObject(userInfo, UserInfo.class);
                            PreferencesUtil.putString("ui", String.valueOf(userJson.getId()), true);
                            PreferencesUtil.putString("i", String.valueOf(userJson.getIntegral()), true);
                            PreferencesUtil.putString("ut", String.valueOf(userJson.getUserType()), true);
                            PreferencesUtil.putString("u", userInfo, true);

                        }
                        jsonObject.clear();
                    }
                });
    }

    /**
     * Example: index 2 with type 1 shows the cart GIF and static icons on the other three tabs; an
     * index outside 0 to 3 leaves all four unselected.
     */
    private void selectorTab(int index) {
        try {
        if (useIconType == 1) {
            mIvTab1Icon.setImageResource(index == 0 ? R.drawable.tab_main_home_gif : R.drawable.tab_icon_home_nor);
            mIvTab2Icon.setImageResource(index == 1 ? R.drawable.tab_main_shop_gif : R.drawable.tab_main_shop);
            mIvTab4Icon.setImageResource(index == 2 ? R.drawable.tab_main_cart_gif : R.drawable.text_cart8);
            mIvTab5Icon.setImageResource(index == 3 ? R.drawable.tab_main_my_gif : R.drawable.tab_icon_my_nor);
        } else if (useIconType == 2) {
            // Cached pairs are named icon_N for normal and icon_N_s for selected, with N from 1 to
            // 4 for tabs 0 to 3.
            Drawable drawable1 = iconAcache.getAsDrawable("icon_1");
            Drawable drawable1Selected = iconAcache.getAsDrawable("icon_1_s");
            Drawable drawable2 = iconAcache.getAsDrawable("icon_2");
            Drawable drawable2Selected = iconAcache.getAsDrawable("icon_2_s");
            Drawable drawable3 = iconAcache.getAsDrawable("icon_3");
            Drawable drawable3Selected = iconAcache.getAsDrawable("icon_3_s");
            Drawable drawable4 = iconAcache.getAsDrawable("icon_4");
            Drawable drawable4Selected = iconAcache.getAsDrawable("icon_4_s");
            mIvTab1Icon.setImageDrawable(index == 0 ? drawable1Selected : drawable1);
                mIvTab2Icon.setImageDrawable(index == 1 ? drawable2Selected : drawable2);
                mIvTab4Icon.setImageDrawable(index == 2 ? drawable3Selected : drawable3);
                mIvTab5Icon.setImageDrawable(index == 3 ? drawable4Selected : drawable4);
        }
        mTvTab1Text.setSelected(index == 0);
        mTvTab2Text.setSelected(index == 1);
        mTvTab4Text.setSelected(index == 2);
        mTvTab5Text.setSelected(index == 3);
    } catch (Exception e) {
        // Any exception while applying cached drawables falls back to the bundled resources, so a
        // broken cache still yields the type 1 icons.
        selectorTabDefault(index);
    }
}

    /**
     * Applies the same bundled drawables and label states as type 1, serving as the fallback path.
     */
    private void selectorTabDefault(int index) {
            mIvTab1Icon.setImageResource(index == 0 ? R.drawable.tab_main_home_gif : R.drawable.tab_icon_home_nor);
            mTvTab1Text.setSelected(index == 0);
            mIvTab2Icon.setImageResource(index == 1 ? R.drawable.tab_main_shop_gif : R.drawable.tab_main_shop);
            mTvTab2Text.setSelected(index == 1);
            mIvTab4Icon.setImageResource(index == 2 ? R.drawable.tab_main_cart_gif : R.drawable.text_cart8);
            mTvTab4Text.setSelected(index == 2);
            mIvTab5Icon.setImageResource(index == 3 ? R.drawable.tab_main_my_gif : R.drawable.tab_icon_my_nor);
            mTvTab5Text.setSelected(index == 3);
    }

    /**
     * Delivered on the main thread, so the view and fragment calls below run there. Codes 1118482,
     * 1319721 and 2171154 all lead to tab 0, 1118481 to tab 1, and 1118484 to tab 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 1118481) {
            mSelectorIndex = 1;
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
        } else if (messageEvent.getCode() == 1124761) {
            // Flag "f" is stored before every activity is finished; code 1124488 later finishes
            // this activity only when that flag is set.
            PreferencesUtil.putBoolean("f",true);
            ActivityManagerUtil.getInstance().finishAllActivity();
        } else if (messageEvent.getCode() == 1124488) {
            if (PreferencesUtil.getBoolean("f", false)) {
                finish();
            }
        } else if (messageEvent.getCode() == 1118482) {
            mSelectorIndex = 0;
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
        } else if (messageEvent.getCode() == 1319721) {
            mSelectorIndex = 0;
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
        } else if (messageEvent.getCode() == 1118484) {
            mSelectorIndex = 3;
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
        }else if (messageEvent.getCode() == 2171154) {
            mSelectorIndex = 0;
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
        }else if(messageEvent.getCode() == 1123346) {
            // Switches to cached icons and restyles the current tab without changing which one is
            // shown.
            useIconType = 2;
            selectorTab(mSelectorIndex);
        } else if (messageEvent.getCode() == 1123394) {
            mSelectorIndex = 1;
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
            // Runs after showFragment, so it overrides the "0" that showFragment sets when the
            // fragment already existed.
            if (mNewMallFragment != null) {
                mNewMallFragment.setChooseItem("" + PreferencesUtil.getInt("StoreType_position"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to the home tab first. For example, from tab 3 one press shows tab 0 and a
        // second press finishes the activity.
        if (mSelectorIndex != 0) {
            mSelectorIndex = 0;
            selectorTab(mSelectorIndex);
            showFragment(mSelectorIndex);
        } else {
            finish();
        }
    }

    /**
     * The left button only closes the dialog; the right one closes it and finishes this activity.
     */
    private void showWarningDialog(int type) {
        final WarningDialog warningDialog = new WarningDialog(this, type);
        warningDialog.showAnim(new Swing()).dismissAnim(new SlideBottomExit()).show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {

            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                finish();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the mine tab's fragment, whatever the request code, once
        // that fragment has been created.
        if (mMineFragment != null) {
            mMineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back into mSelectorIndex in initData after recreation.
        outState.putInt("showfragment", mSelectorIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // startScheme reads getIntent(), so replacing it here means a link arriving while this
        // activity is open gets handled, not the original launch intent.
        setIntent(intent);
        //这里处理intent
        startScheme();
    }

    /**
     * Only a non-empty tool_id query parameter leads anywhere: it opens CommodityDetailActivity
     * with that value as "goodId".
     */
    private void startScheme() {
        Intent intent = getIntent();
        String mActivity = intent.getScheme();
        String url = intent.getDataString();
        Uri uri = intent.getData();
        if (uri != null) {
            String data = uri.toString();
            String scheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();
            String path = uri.getPath();
            String schemePath = uri.getEncodedPath();
            //参数
            String tool_id = uri.getQueryParameter("tool_id");
            String all_param = uri.getQuery();
            if (tool_id != null && !tool_id.isEmpty()){
                int goodId = 0;
                try {
                    // Example: tool_id=42 sends goodId 42, while a non-numeric value such as abc
                    // leaves goodId at 0 and the detail screen still opens.
                    goodId = Integer.valueOf(tool_id);
                } catch (Exception e){

                }
                startActivity(new Intent(this,CommodityDetailActivity.class).putExtra("goodId",goodId));
            }
        }
    }

}
