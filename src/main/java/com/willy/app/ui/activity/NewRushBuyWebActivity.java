package com.willy.app.ui.activity;

import android.os.Bundle;

import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

/**
 * The rush-buy (flash sale) page of an activity, shown in an AgentWeb view. The activity id comes
 * through the "activityId" preference, which the home router (jumpType 2) and push type 4 write
 * before they open this screen.
 */
public class NewRushBuyWebActivity extends HomeWebActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        showPage("限时抢购", UrlUtil.getBasicUrl4() + "flash_sale.html?activityId="
                + PreferencesUtil.getString("activityId", true));
    }
}
