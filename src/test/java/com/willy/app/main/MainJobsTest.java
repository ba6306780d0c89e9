package com.willy.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.willy.app.AppTest;
import com.willy.app.R;
import com.willy.app.ui.activity.MainActivity;
import com.willy.app.util.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The program's start, its tabs, the mine tab and the deep link, against the stand-in. */
public class MainJobsTest extends AppTest {

    /**
     * Package prefix of the app's activities; each expected class name is built by appending a
     * simple name to it.
     */
    static final String ACTIVITY = "com.willy.app.ui.activity.";

    /** Logged in as a seeded user, with the preferences the login screen stores. */
    static void login(int id) {
        // The whole user record goes into "u" as JSON, "ui" gets the id, and "ut" and "i" copy the
        // userType and integral fields as strings. server.currentUserId is set to the same id
        // last, so the app's preferences and server agree on the current user.
        JSONObject user = server.find("users", "id", id);
        PreferencesUtil.putString("u", user.toJSONString(), true);
        PreferencesUtil.putString("ui", String.valueOf(id), true);
        PreferencesUtil.putString("ut", user.getString("userType"), true);
        PreferencesUtil.putString("i", user.getString("integral"), true);
        server.currentUserId = id;
    }

    static MainActivity start(Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views and tab fragments exist; settle() then runs before the activity is returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return main;
    }

    static MainActivity launch() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    static void click(View v) {
        v.performClick();
        settle();
    }

    /**
     * Finds a tab fragment by the tag MainActivity gives it; the tests use "main", "mall", "cart"
     * and "mine", and a null result would make the isVisible checks throw.
     */
    static Fragment tab(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String started(MainActivity main) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each start is seen
        // once; null means nothing was started since the last call.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void job1StartHidesTheSplashAndShowsTheHomeTab() {
        MainActivity main = launch();
        // The splash layer flahLy must be GONE once launch has settled.
        assertEquals(View.GONE, main.findViewById(R.id.flahLy).getVisibility());
        assertTrue(tab(main, "main").isVisible());
        assertTrue(main.findViewById(R.id.tv_main_tab1_text).isSelected());
        // Showing the home tab loads its news, so that request path must be among those server has
        // seen.
        assertTrue(asked("/app/news/queryHomeNewsInfo"));
    }

    @Test
    public void job2TabsSwitchTheCartNeedsALoginAndBackGoesHomeThenLeaves() {
        MainActivity main = launch();
        click(main.findViewById(R.id.ll_main_mall));
        assertTrue(tab(main, "mall").isVisible());
        assertFalse(tab(main, "main").isVisible());
        // logged out, the cart opens the login screen and the mall tab stays
        click(main.findViewById(R.id.ll_main_cart));
        assertEquals(ACTIVITY + "NewLoginActivity", started(main));
        assertTrue(main.findViewById(R.id.tv_main_tab2_text).isSelected());
        // After login(1) the same cart click gets past the gate and shows the cart fragment.
        login(1);
        click(main.findViewById(R.id.ll_main_cart));
        assertTrue(tab(main, "cart").isVisible());
        click(main.findViewById(R.id.ll_main_mine));
        assertTrue(tab(main, "mine").isVisible());
        assertTrue(main.findViewById(R.id.tv_main_tab5_text).isSelected());
        // The first back press from the mine tab returns to the home tab without finishing; the
        // second, from home, finishes the activity, which is checked without a settle.
        main.onBackPressed();
        settle();
        assertTrue(tab(main, "main").isVisible());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void job3MineTabLoggedOutAndLoggedInOpensEachEntry() {
        MainActivity main = launch();
        click(main.findViewById(R.id.ll_main_mine));
        View mine = tab(main, "mine").getView();
        // Logged out, the user name line shows the login prompt, and the order entry leads to the
        // login screen.
        assertEquals("点击登录", ((TextView) mine.findViewById(R.id.tv_minetab_userName)).getText().toString());
        click(mine.findViewById(R.id.ll_minetab_order));
        assertEquals(ACTIVITY + "NewLoginActivity", started(main));

        login(1);
        // The mine tab is clicked again after login so it reads the new preferences, and its view
        // is fetched again for the checks below.
        click(main.findViewById(R.id.ll_main_mine));
        mine = tab(main, "mine").getView();
        assertEquals("13800000001", ((TextView) mine.findViewById(R.id.tv_minetab_userName)).getText().toString());
        assertEquals("500", ((TextView) mine.findViewById(R.id.tv_minetab_personal)).getText().toString());
        assertEquals("0.00", ((TextView) mine.findViewById(R.id.tv_minetab_money)).getText().toString());
        // user 1's seeded orders: one unpaid, one to ship, two to receive
        assertTrue(asked("/app/order/getOrderNumberByUserId"));
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_minetab_paymentRed)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_minetab_deliverRed)).getText().toString());
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_minetab_receiptRed)).getText().toString());

        // Each pair is a view id in the mine tab and the activity its click must start;
        // BalanceDetailsActivity is the only target outside ui.activity.
        Object[][] entries = {
                {R.id.civ_minetab_icon, ACTIVITY + "SettingActivity"}, {R.id.ly_minetab_qrCode, ACTIVITY + "QrCodeActivity"},
                {R.id.tv_minetab_coupon, ACTIVITY + "VoucherCenterActivity"},
                {R.id.ll_minetab_money, "com.willy.app.ui.newactivity.BalanceDetailsActivity"},
                {R.id.ll_minetab_collection, ACTIVITY + "CollectionActivity"},
                {R.id.recentlyBrowse, ACTIVITY + "RecentlyBrowseActivity"},
                {R.id.storeManger, ACTIVITY + "MineBusinessActivity"},
                {R.id.riderManager, ACTIVITY + "RiderManagementActivity"},
                {R.id.ll_minetab_share, ACTIVITY + "ShareStatisticActivity"}, {R.id.userCart, ACTIVITY + "ShopCartActivity"},
                {R.id.iv_new_message, ACTIVITY + "NewsActivity"}};
        for (Object[] e : entries) {
            click(mine.findViewById((Integer) e[0]));
            assertEquals(e[1], started(main));
        }
        // Each order entry opens NewMyOrderActivity with type 1 and its own position extra; the
        // comment and return entries both use position 4.
        int[][] orders = {{R.id.ll_minetab_order, 0}, {R.id.rl_minetab_payment, 1}, {R.id.rl_minetab_deliver, 2},
                {R.id.rl_minetab_receipt, 3}, {R.id.ll_comment, 4}, {R.id.orderReturn, 4}};
        for (int[] o : orders) {
            click(mine.findViewById(o[0]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ACTIVITY + "NewMyOrderActivity", next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("type", 0));
            assertEquals(o[1], next.getIntExtra("position", -1));
        }
        // The first five names are the services grid's items in adapter order, the last four those
        // of the tools grid.
        String[] grids = {"CollectionActivity", "VoucherCenterActivity", "ShareActivity", "ShareStatisticActivity",
                "RecentlyBrowseActivity", "MineBusinessActivity", "RiderManagementActivity", "QrCodeActivity",
                "SettingActivity"};
        RecyclerView services = mine.findViewById(R.id.rv_my_server);
        RecyclerView tools = mine.findViewById(R.id.rv_system_tools);
        for (int i = 0; i < grids.length; i++) {
            // i below 5 uses the services grid at position i, otherwise the tools grid at i - 5,
            // so i = 7 ("QrCodeActivity") is tools position 2.
            RecyclerView grid = i < 5 ? services : tools;
            int position = i < 5 ? i : i - 5;
            // The grid is measured at an exact width of 1080 px and at most 4000 px high, then
            // laid out, because findViewHolderForAdapterPosition only finds holders that are laid
            // out; without this the click would hit null.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            grid.layout(0, 0, 1080, grid.getMeasuredHeight());
            click(grid.findViewHolderForAdapterPosition(position).itemView);
            assertEquals(ACTIVITY + grids[i], started(main));
        }
    }

    @Test
    public void job4DeepLinkWithToolIdOpensThatGoodsDetail() {
        // For an ACTION_VIEW intent whose tool_id query is 3, MainActivity goes straight to the
        // goods detail and passes 3 as the int extra goodId.
        MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("willy://app/goods?tool_id=3")));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ACTIVITY + "CommodityDetailActivity", next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("goodId", 0));
    }

    @Test
    public void job5MarketingHubAndInviteOpenBehindTheLoginGate() {
        MainActivity main = launch();
        click(main.findViewById(R.id.ll_main_mine));
        View mine = tab(main, "mine").getView();
        // Logged out, both the tvIn entry and the invite entry start the login screen instead of
        // their own targets.
        click(mine.findViewById(R.id.tvIn));
        assertEquals(ACTIVITY + "NewLoginActivity", started(main));
        click(mine.findViewById(R.id.ll_minetab_invite));
        assertEquals(ACTIVITY + "NewLoginActivity", started(main));

        login(1);
        // After login the mine tab is clicked again, but mine still refers to the view fetched
        // before login; its tvIn now starts MarketingActivity.
        click(main.findViewById(R.id.ll_main_mine));
        click(mine.findViewById(R.id.tvIn));
        assertEquals(ACTIVITY + "MarketingActivity", started(main));
        // user 1 is of type 3: the invite web page with the user's id
        click(mine.findViewById(R.id.ll_minetab_invite));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ACTIVITY + "WeexWebActivity", next.getComponent().getClassName());
        // The user id arrives as the string extra "userid", the same value login stored under
        // "ui".
        assertEquals("1", next.getStringExtra("userid"));
    }
}
