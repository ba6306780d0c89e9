/*
 * Routes a numeric jump type to a screen or an app event. go switches on jumpType and uses url as
 * the case's target: a search term, tab index, web address, or store, class or goods id. Each case
 * then starts an activity, stores a preference or posts an EventBus message. Some cases launch
 * from the activity held in the Latte configuration and others from the passed Context. The invite
 * and order-share cases check a stored login flag first and divert to the login screen.
 */
package com.willy.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.UserInfo;
import com.willy.app.global.ConfigKeys;
import com.willy.app.global.Latte;
import com.willy.app.ui.activity.BrandDetailActivity;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.activity.CommonWebActivity;
import com.willy.app.ui.activity.InvitationTypeActivity;
import com.willy.app.ui.activity.MallGoodsClassifyActivity;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.ui.activity.NewRushBuyWebActivity;
import com.willy.app.ui.activity.NewStoreDetailActivity;
import com.willy.app.ui.activity.NewsActivity;
import com.willy.app.ui.activity.SearchGoodsTypeIdActivity;
import com.willy.app.ui.activity.ShareActivity;
import com.willy.app.ui.activity.SpecialDetailActivity;
import com.willy.app.ui.activity.WeexWebActivity;
import com.willy.app.ui.activity.WelFareActivity;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;

/**
 * 通用routes跳转方法
 */

public class JumpActivityByTypeId {
    private OnStartLocation onStartLocation;

    public OnStartLocation getOnStartLocation() {
        return onStartLocation;
    }

    public void setOnStartLocation(OnStartLocation onStartLocation) {
        this.onStartLocation = onStartLocation;
    }

    public JumpActivityByTypeId(OnStartLocation onStartLocation) {
        this.onStartLocation = onStartLocation;
    }

    public void go(int jumpType, double mLongitude, double mLatitude,
                   String url, String activityId, String title, Context mContext, String floorName) {
        // The activity comes from the shared Latte configuration; every case that calls mActivity
        // needs it to be non-null.
        Activity mActivity = Latte.getConfiguration(ConfigKeys.ACTIVITY);
        Bundle bundle = new Bundle();
        boolean isLogin;
        // Request code for the login screen in case 12, so the returning result can be matched to
        // this request.
        int GOTOLOGIN = 8899;

        // A jumpType with no case, such as 6, 15 or 16, matches nothing, and go returns without
        // doing anything.
        switch (jumpType) {
            case 0://搜索
                mActivity.startActivity(new Intent(mContext, SearchGoodsTypeIdActivity.class).putExtra("search", url));
                break;
            case 1://切换首页tab
                // Only all-digit strings pass. For example, "2" stores 2 under StoreType_position
                // and posts event 1123394, while "-1", "" or null do nothing. A digit string
                // beyond int range, like "3000000000", still passes canParseInt, and then
                // Integer.valueOf throws NumberFormatException.
                if (url != null && canParseInt(url)) {
                    PreferencesUtil.putInt("StoreType_position", Integer.valueOf(url));
                    EventBusUtil.post(new MessageEvent<>(1123394));
                }
                break;
            case 2://活动
                // The activity id is handed over through preferences; the launched activity gets
                // no extras here.
                PreferencesUtil.putString("activityId", activityId);
                mActivity.startActivity(new Intent(mActivity, NewRushBuyWebActivity.class));
                break;
            case 3://其他网页
                mActivity.startActivity(new Intent(mActivity, CommonWebActivity.class).putExtra("title", "网页").putExtra("url", url));
                break;
            case 4://门店
                Intent intent = new Intent(mContext, NewStoreDetailActivity.class);
                // Concatenation turns a null url into the string "null" instead of a null extra.
                intent.putExtra("storeId", "" + url);
                mContext.startActivity(intent);
                break;
            case 5://专场
                mActivity.startActivity(new Intent(mActivity, SpecialDetailActivity.class).putExtra("classId", url));

                break;
            case 7://商品详情
                // url is parsed with Integer.valueOf without a canParseInt check, so a null or
                // non-numeric url throws NumberFormatException. The id goes in as an Integer
                // extra, and activitygoods is fixed to "1".
                mActivity.startActivity(new Intent(mActivity, CommodityDetailActivity.class)
                        .putExtra("goodId", Integer.valueOf(url))
                        .putExtra("activitygoods", "1"));
                break;
            case 8://品牌
                mActivity.startActivity(new Intent(mActivity, BrandDetailActivity.class).putExtra("classId", url));

                break;
            case 9://福利
                mActivity.startActivity(new Intent(mActivity, WelFareActivity.class));
                break;
            case 10://发送事件
                EventBusUtil.post(new MessageEvent<>(1118481));
                break;
            case 11://资讯
                // The empty bundle is passed as the startActivity options argument, not as Intent
                // extras.
                mContext.startActivity(new Intent(mContext, NewsActivity.class), bundle);
                break;
            case 12://邀请
                // A user counts as logged in when the "ui" preference is non-empty. Otherwise
                // login starts for a result with code 8899, and go returns.
                isLogin = !PreferencesUtil.getString("ui", true).isEmpty();
                if (!isLogin) {
                    mActivity.startActivityForResult(new Intent(mActivity, NewLoginActivity.class), GOTOLOGIN);
                    return;
                }
                // The "u" preference holds user JSON that is parsed into UserInfo. User type 3
                // opens WeexWebActivity with id and type, and any other type opens
                // InvitationTypeActivity with type only.
                UserInfo userInfo1 = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                if (userInfo1.getUserType() == 3) {
                    mActivity.startActivity(new Intent(mContext, WeexWebActivity.class)
                            .putExtra("userid", userInfo1.getId() + "")
                            .putExtra("type", userInfo1.getUserType()));
                } else {
                    mActivity.startActivity(new Intent(mContext, InvitationTypeActivity.class).putExtra("type", userInfo1.getUserType()));
                }
                break;
            case 13://订单分享
                isLogin = !PreferencesUtil.getString("ui", true).isEmpty();
                if (!isLogin) {
                    // Unlike case 12, login starts here without a request code, so no result comes
                    // back for it.
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                    return;
                }
                mContext.startActivity(new Intent(mContext, ShareActivity.class), bundle);
                break;
            case 14://分类页
                mContext.startActivity(new Intent(mContext, MallGoodsClassifyActivity.class).putExtra("classid", url));
                break;
            case 17://领券中心
                mContext.startActivity(new Intent(mContext, WelFareActivity.class).putExtra("classid", url));
                break;
        }
    }

    /**
     * True only for a whole string of digits, because matches must cover all of it and Java's \d
     * means [0-9]. "42" is true, while "-3", " 5", "" and null are false.
     */
    public static boolean canParseInt(String value) {
        if (value == null) {
            return false;
        }
        return value.matches("\\d+");
    }
}
