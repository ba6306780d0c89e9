/*
 * Settings screen that reads the cached user JSON stored under "u" to fill the header, shows the
 * cache size and the app version, and lists four rows whose positions drive navigation. initData
 * must run before initEvent, since initEvent registers its listener on the adapter that initData
 * creates. clickView handles the back button, profile, about, cache clearing and logout. An
 * EventBus event with code 1120119 refetches the user from the server, rewrites "u", refreshes the
 * header and posts code 1120392.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.ChatClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.SettingAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.SettingItem;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.push.PushUtils;
import com.willy.app.util.ClearCacheUtil;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class SettingActivity extends BaseActivity {

    /**
     * These fields are package-private so SettingActivity_ViewBinding can assign them before
     * initData reads them.
     */
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.civ_setting_userIcon)
    CircleImageView mCivUserIcon;
    @BindView(R.id.tv_setting_userName)
    TextView mTvUserName;
    @BindView(R.id.rv_setting_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;
    @BindView(R.id.tv_setting_cache)
    TextView tvSettingCache;
    /**
     * Row order is significant: the item-click switch in initEvent uses list positions.
     */
    private ArrayList<SettingItem> mSettingItems;
    private SettingAdapter mSettingAdapter;

    @Override
    protected int initView() {
        // The base class inflates this layout id.
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.setting));
        // If parsing yields null, the header keeps its layout defaults and the user-type row falls
        // back to the default label.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            // The avatar URL is a fixed image host prefix followed by the user's headimg value.
            Glide.with(this).load("http://image.shop.example/consumer/" + userInfo.getHeadimg()).into(mCivUserIcon);
            mTvUserName.setText(String.format(getResources().getString(R.string.setting_username), userInfo.getUserName()));
        }
        setCacheText();
        setVersionText();
        mSettingItems = new ArrayList<>();
        // Default label, used when userInfo is null or userType is outside 1–8; case 3 sets the
        // same label again.
        String text = "消费者";
        if (userInfo != null) {
            switch (userInfo.getUserType()) {
                case 1:
                    text = "运营商";
                    break;
                case 2:
                    text = "联盟店";
                    break;
                case 3:
                    text = "消费者";
                    break;
                case 4:
                    text = "VIP会员";
                    break;
                case 5:
                    text = "普通联盟店";
                    break;
                case 6:
                    text = "高级联盟店";
                    break;
                case 7:
                    text = "个人城市合伙人";
                    break;
                case 8:
                    text = "联盟店城市合伙人";
                    break;
            }
        }
        // Row 0 shows the user type and has no case in the item-click switch, so tapping it does
        // nothing.
        mSettingItems.add(new SettingItem(getResources().getString(R.string.user_type), text, false));
        mSettingItems.add(new SettingItem(getResources().getString(R.string.account_security), true));
        mSettingItems.add(new SettingItem("账号绑定", true));
        mSettingItems.add(new SettingItem(getResources().getString(R.string.address_manage), true));
        // The adapter receives the same list instance, so rows added to mSettingItems later would
        // be the adapter's rows.
        mSettingAdapter = new SettingAdapter(R.layout.item_setting_set, mSettingItems);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mSettingAdapter);
    }

    @Override
    protected void initEvent() {
        mSettingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 1–3 match the order in which initData adds rows, so reordering those
                // rows requires updating these cases.
                switch (position) {
                    case 1:
                        startActivity(SecurityActivity.class);
                        break;
                    case 2:
                        startActivity(BindingActivity.class);
                        break;
                    case 3:
                        // Uses an explicit Intent instead of startActivity(Class) because the
                        // address screen needs extras: order=false and goType=0.
                        startActivity(new Intent(SettingActivity.this, AddressManageActivity.class)
                                .putExtra("order", false)
                                .putExtra("goType", 0));
                        break;
                }
            }
        });
    }

    /**
     * Any failure while measuring the cache is only logged, so the label keeps its previous text.
     */
    private void setCacheText() {
        try {
            tvSettingCache.setText(ClearCacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "V" plus versionName, for example versionName "2.3.1" gives "V2.3.1"; if the package
     * lookup fails, a fixed label is shown instead.
     */
    private void setVersionText() {
        try {
            StringBuffer sb = new StringBuffer();
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            sb.append("V");
            sb.append(pi.versionName);
            tvSettingVersion.setText(sb.toString());
            sb.delete(0, sb.length());
        } catch (PackageManager.NameNotFoundException e) {
            tvSettingVersion.setText("示例商店");
        }

    }

    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_setting_logout, R.id.ll_setting_about, R.id.ll_setting_user, R.id.ll_setting_cache})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_setting_user:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.ll_setting_about:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_setting_cache:
                ClearCacheUtil.clearAllCache(this);
                // Recomputes the size after clearing, so the label shows what remains rather than
                // the old total.
                setCacheText();
                break;
            case R.id.tv_setting_logout:
                // "ui" and "ut" are read before the preferences are cleared below, because the
                // push unbinding needs their values.
                String u = PreferencesUtil.getString("ui", true);
                String s = PreferencesUtil.getString("ut", true);
                PushUtils.deleteAlias(u); //解绑别名
                // Integer.valueOf requires "ut" to hold a decimal integer; otherwise it throws and
                // the rest of the logout, including the clearing and finish, does not run.
                PushUtils.deletePushTag(Integer.valueOf(s)); //删除tag
                Log.e("136", "解绑时的u: " + u);
                // The event is posted while the stored user data still exists; the preferences are
                // emptied afterwards.
                EventBusUtil.post(new MessageEvent(1119027));
                // Logout clears each stored key by writing an empty string instead of removing it.
                PreferencesUtil.putString("u", "");
                PreferencesUtil.putString("ui", "");
                PreferencesUtil.putString("i", "");
                PreferencesUtil.putString("ut", "");
                PreferencesUtil.putString("longitude", "");
                PreferencesUtil.putString("latitude", "");
                PreferencesUtil.putString("location", "");
                PreferencesUtil.putString("imu", "");
                PreferencesUtil.putString("imp", "");
                PreferencesUtil.putString("isStorage", "");
                PreferencesUtil.putString("search_hypermarket_word", "");
                PreferencesUtil.putString("search_alliance_store_word", "");
                // Only a failed chat logout is surfaced, as a toast; success and progress are
                // ignored.
                ChatClient.getInstance().logout(false, new com.hyphenate.helpdesk.callback.Callback() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.showShort("环信退出失败" + s);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                // finish runs right after starting the chat logout, without waiting for its
                // callback.
                finish();
                break;
        }
    }

    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the handler can touch views; codes other than 1120119 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 1120119:
                getUserCenter(PreferencesUtil.getString("ui", true));
                break;
        }
    }

    private void getUserCenter(String userId) {
        // The request is tagged with this activity so OkGo can cancel it by tag; userId is sent as
        // a query parameter.
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        // Only code 200 counts as success; any other code shows the server's
                        // message instead.
                        int code = jsonObject.getInteger("code");
                        if (code == 200) {
                            String result = jsonObject.getString("data");
                            // Stores the raw data string back under "u", so initData shows the
                            // refreshed user the next time the screen opens.
                            PreferencesUtil.putString("u", result, true);
                            UserInfo userInfo = JSON.parseObject(result, UserInfo.class);
                            Glide.with(SettingActivity.this).load("http://image.shop.example/consumer/" + userInfo.getHeadimg()).into(mCivUserIcon);
                            mTvUserName.setText(String.format(getResources().getString(R.string.setting_username), userInfo.getUserName()));
                            EventBusUtil.post(new MessageEvent(1120392));
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        // The parsed response is cleared once its values have been copied out.
                        jsonObject.clear();
                    }
                });
    }
}
