/*
 * Runs the app's invitation, sharing, web-page, push, news and scanning flows end to end under
 * Robolectric, with the shared `server` object as the backend. Each test builds real activities or
 * services, drives them through view clicks, bridge calls or SDK handlers, and then checks the
 * screens, extras, toasts and events that result. Tests that need a user call `login` first, so
 * the stored preferences and `server.currentUserId` agree. Name-ascending order runs `checks6…`
 * before every `job…`, then `job1` to `job6`. `nextStarted` and the toast loops wait with real
 * sleeps, because some steps finish off the main thread.
 */
package com.willy.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ccx.ezxing.view.ScannerView;
import com.igexin.sdk.message.GTTransmitMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.willy.app.AppTest;
import com.willy.app.R;
import com.willy.app.entity.MessageEvent;
import com.willy.app.inface.CommunityJS;
import com.willy.app.inface.InvitationJS;
import com.willy.app.inface.VipNewJs;
import com.willy.app.other.GeTuiIntentService;
import com.willy.app.other.GetMainTipService;
import com.willy.app.other.PushService;
import com.willy.app.ui.activity.CommonWebActivity;
import com.willy.app.ui.activity.CurrencyWebActivity;
import com.willy.app.ui.activity.InvitationCodeActivity;
import com.willy.app.ui.activity.InvitationTypeActivity;
import com.willy.app.ui.activity.MainActivity;
import com.willy.app.ui.activity.NewMineScanningActivity;
import com.willy.app.ui.activity.NewScanningActivity;
import com.willy.app.ui.activity.ShareActivity;
import com.willy.app.ui.activity.ShareStatisticActivity;
import com.willy.app.ui.activity.WeexWeb3Activity;
import com.willy.app.ui.activity.WeexWebActivity;
import com.willy.app.ui.activity.WeexWebAllUseActivity;
import com.willy.app.util.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The jobs (invitations, sharing, web pages, push, scanning), in order, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WebPushJobsTest extends AppTest {

    /**
     * Prefix for screens that are compared by their class-name string rather than by an imported
     * class literal, such as NewLoginActivity, CommodityDetailActivity and PayBusinessActivity2.
     */
    static final String ACTIVITY = "com.willy.app.ui.activity.";

    /** Logged in as a seeded user, as the login screen stores it. */
    static void login(int id) {
        // Copies the seeded user's record into the keys "u", "ui", "ut" and "i", where the app's
        // screens read the login from.
        JSONObject user = server.find("users", "id", id);
        PreferencesUtil.putString("u", user.toJSONString(), true);
        PreferencesUtil.putString("ui", String.valueOf(id), true);
        PreferencesUtil.putString("ut", user.getString("userType"), true);
        PreferencesUtil.putString("i", user.getString("integral"), true);
        // Also points the server at the same id, so both the server's answers and the stored
        // preferences name one user.
        server.currentUserId = id;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(Activity a, int id) {
        // Counts adapter items, not laid-out rows, so no measure or layout pass is needed before
        // calling it.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /** The page a screen's web view loads and the object it adds as "android". */
    static WebView web(Activity a) {
        // Searches from the decor view, so it finds the web view whether a layout holds it or code
        // added it at run time.
        return findWeb(a.getWindow().getDecorView());
    }

    private static WebView findWeb(View v) {
        // Depth-first in child order: the first WebView found wins, and null comes back when the
        // tree has none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWeb(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Waits for the next screen an activity starts after a background step (the permission check). */
    static Intent nextStarted(Activity a) {
        // Up to 150 passes with 20 ms sleeps, about 3 s in all. Each pass drains the main looper,
        // so work the background step posted back can run and start the screen. Returns null if
        // nothing starts in that time.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) return next;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** Records the EventBus events posted while it is registered. */
    public static class Events {
        final List<MessageEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void job1ShareScreenLoadsTemplatesAfterTheLoginCheck() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Drops whatever MainActivity started during setup, so the asserts below see only what the
        // tab tap starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.iv_maintab_coupon).performClick();
        // With no login, the tap shows the tip dialog instead of opening a screen; the assertNull
        // two lines down checks that nothing was started.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("还未登录", ((TextView) tip.findViewById(R.id.tv_tip_dialog_message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        login(2);
        // Runs queued main-thread work after logging in, before the same tab is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_maintab_coupon).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        settle();
        assertTrue(asked("/app/store/share/queryShareRules"));
        // a store owner gets the two common templates and the store one
        assertEquals(3, count(share, R.id.rv_share_list));

        RecyclerView list = share.findViewById(R.id.rv_share_list);
        // An AT_MOST height of 20000 lets the list lay out every row.
        // `findViewHolderForAdapterPosition` only returns holders for laid-out rows and would give
        // null for row 0 otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Tapping a template opens the share sheet dialog. Choosing QQ must close it, which the
        // next assert checks.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ll_layout_share_qq).performClick();
        assertTrue(!sheet.isShowing());

        // WeChat takes the logo's bytes from the image host first: the stand-in answers them
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_layout_share_wechat).performClick();
        // Settles up to 100 times until the WeChat toast appears. The assert after the loop
        // reports the failure if it never does.
        for (int i = 0; i < 100 && !"您还未安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()); i++) settle();
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // Checks that the logo was fetched even though the share itself ends at the toast.
        assertTrue(asked("/consumer/wechat/share_logo_register.png"));
    }

    @Test
    public void job2aReferralsPageThroughTheList() {
        login(1);
        ShareStatisticActivity a = Robolectric.buildActivity(ShareStatisticActivity.class).setup().get();
        settle();
        assertEquals("80", text(a, R.id.tv_share_count));
        // The first page shows 10 rows. After one load-more the count is 12, so the second page
        // adds 2.
        assertEquals(10, count(a, R.id.rv_share_list));
        ((SmartRefreshLayout) a.findViewById(R.id.srl_share_refresh)).autoLoadMore();
        settle();
        assertEquals(12, count(a, R.id.rv_share_list));
    }

    @Test
    public void job2bInviteByQrPerMemberType() {
        login(2);
        // Type 2 hides the middle row and the two shop icons checked below, leaving the VIP and
        // member entries to tap.
        Intent start = new Intent(app(), InvitationTypeActivity.class).putExtra("type", 2);
        InvitationTypeActivity types = Robolectric.buildActivity(InvitationTypeActivity.class, start).setup().get();
        assertEquals(View.INVISIBLE, types.findViewById(R.id.ll_invitationtype_middle).getVisibility());
        assertTrue(!types.findViewById(R.id.iv_invitationtype_shop_nor).isShown());
        assertTrue(!types.findViewById(R.id.iv_invitationtype_partner_shop).isShown());

        types.findViewById(R.id.iv_invitationtype_vip).performClick();
        Intent vip = shadowOf(types).getNextStartedActivity();
        assertEquals(InvitationCodeActivity.class.getName(), vip.getComponent().getClassName());
        InvitationCodeActivity code = Robolectric.buildActivity(InvitationCodeActivity.class, vip).setup().get();
        settle();
        assertEquals("VIP会员邀请", text(code, R.id.tv_activity_actionbar_title));
        // The code shown is the logged-in user's id, 2.
        assertEquals("邀请码 : 2", text(code, R.id.tv_invitation_code));
        assertTrue(asked("/app/small/share/myShareUpgradeQrCode"));

        // Drains the main looper before the second tap on the same types screen, so work left from
        // the first tap has run.
        shadowOf(Looper.getMainLooper()).idle();
        types.findViewById(R.id.iv_invitationtype_nor).performClick();
        Intent member = shadowOf(types).getNextStartedActivity();
        code = Robolectric.buildActivity(InvitationCodeActivity.class, member).setup().get();
        settle();
        assertEquals("会员邀请", text(code, R.id.tv_activity_actionbar_title));
        assertTrue(asked("/app/store/share/myPromoteQrCode"));

        // a consumer is sent to the invite page instead, with its bridge
        login(1);
        // The userId and userType in the expected URL (1 and 3) are the extras given here.
        Intent h5 = new Intent(app(), WeexWebActivity.class).putExtra("userid", "1").putExtra("type", 3);
        WeexWebActivity page = Robolectric.buildActivity(WeexWebActivity.class, h5).setup().get();
        assertEquals("https://api.mallapp.example/html/invite/index.html?mobile=13800000001&userId=1&userType=3",
                shadowOf(web(page)).getLastLoadedUrl());
        // The page must get an InvitationJS under the name "android", the name its scripts call.
        assertTrue(shadowOf(web(page)).getJavascriptInterface("android") instanceof InvitationJS);
    }

    @Test
    public void job3aWebScreensLoadTheirCallersPageWithTheBridge() {
        String community = "https://api.mallapp.example/html/community/community_home.html";
        Intent common = new Intent(app(), CommonWebActivity.class).putExtra("title", "社区团购").putExtra("url", community);
        CommonWebActivity c = Robolectric.buildActivity(CommonWebActivity.class, common).setup().get();
        assertEquals(community, shadowOf(web(c)).getLastLoadedUrl());
        assertTrue(shadowOf(web(c)).getJavascriptInterface("android") instanceof CommunityJS);

        String goods = "https://api.mallapp.example/html/community/goods_deatails.html?goodsId=3&storeId=2";
        Intent allUse = new Intent(app(), WeexWebAllUseActivity.class).putExtra("title", "鲜榨橙汁").putExtra("url", goods);
        WeexWebAllUseActivity w = Robolectric.buildActivity(WeexWebAllUseActivity.class, allUse).setup().get();
        assertEquals("鲜榨橙汁", text(w, R.id.tv_activity_actionbar_title));
        assertEquals(goods, shadowOf(web(w)).getLastLoadedUrl());
        // the page's cart goes back to the store page and the page closes
        Events events = new Events();
        // Registered only around the bridge call, so `seen` holds just what goStoreCart posts
        // synchronously. Index 0 is its first event.
        EventBus.getDefault().register(events);
        ((CommunityJS) shadowOf(web(w)).getJavascriptInterface("android")).goStoreCart("[{\"goodsid\":\"3\",\"number\":2}]");
        EventBus.getDefault().unregister(events);
        assertEquals(1323849, events.seen.get(0).getCode());
        assertTrue(w.isFinishing());

        // Built with no extras: the URL it loads is fixed inside the activity, not taken from the
        // intent.
        CurrencyWebActivity fixed = Robolectric.buildActivity(CurrencyWebActivity.class).setup().get();
        assertEquals("http://file.app.example/news_info_file/1564714318224.html",
                shadowOf((WebView) fixed.findViewById(R.id.myWeb)).getLastLoadedUrl());
    }

    @Test
    public void job3bNewsPageCountsTheReadingAndTakesALike() {
        JSONObject news = server.find("news", "id", 2);
        Intent open = new Intent(app(), WeexWeb3Activity.class).putExtra("title", news.getString("title"))
                .putExtra("url", news.getString("url")).putExtra("showtitle", "1")
                .putExtra("likenumber", news.getIntValue("likeNumber")).putExtra("id", "2");
        WeexWeb3Activity a = Robolectric.buildActivity(WeexWeb3Activity.class, open).setup().get();
        settle();
        assertEquals(news.getString("url"), shadowOf(web(a)).getLastLoadedUrl());
        assertTrue(shadowOf(web(a)).getJavascriptInterface("android") instanceof VipNewJs);
        // Opening the page has the server count one read of news 2, which the assert reads back
        // from the server.
        assertEquals(981, server.find("news", "id", 2).getIntValue("readingNumber"));

        // a guest is sent to log in; a user's like counts
        a.findViewById(R.id.schoolTitle).performClick();
        // With no login, the like control opens NewLoginActivity and does not count a like.
        assertEquals(ACTIVITY + "NewLoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        login(1);
        a.findViewById(R.id.schoolTitle).performClick();
        settle();
        // After login the same tap updates both the screen's count and the server's record to 41.
        assertEquals("41", text(a, R.id.likeNumber));
        assertEquals(41, server.find("news", "id", 2).getIntValue("likeNumber"));
    }

    @Test
    public void job4PushTapRoutesByTypeAndGetuiIsStarted() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        List<String> services = new ArrayList<>();
        // Drains the application's queue of started services. A service can appear anywhere in it,
        // so the test uses contains rather than position.
        for (Intent s; (s = shadowOf(app()).getNextStartedService()) != null; ) {
            services.add(s.getComponent().getClassName());
        }
        assertTrue(services.contains(PushService.class.getName()));
        // Cleared so that the notification handler's start, made from the application context, is
        // the next one read.
        shadowOf(app()).clearNextStartedActivities();

        // a tapped Umeng notification, as the SDK hands it to the app's handler
        UMessage tap = new UMessage(new org.json.JSONObject()
                .put("msg_id", "m1").put("display_type", "notification")
                .put("body", new org.json.JSONObject().put("after_open", "go_custom")
                        .put("custom", "{\"type\":2,\"data\":\"5\"}")));
        // Flags the message as a click before it goes to the click handler.
        tap.clickOrDismiss = true;
        // Calls the handler the app registered with PushAgent directly, as the SDK would on a tap.
        PushAgent.getInstance(app()).getNotificationClickHandler().handleMessage(app(), tap);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(ACTIVITY + "CommodityDetailActivity", detail.getComponent().getClassName());
        // The payload's "data" value "5" must arrive as the int extra goodId. The default 0 makes
        // a missing or string extra fail.
        assertEquals(5, detail.getIntExtra("goodId", 0));

        // a Getui pass-through message with the same payload form
        ServiceController<GeTuiIntentService> getui = Robolectric.buildService(GeTuiIntentService.class).create();
        // A Getui message in the same {type, data} form. Type 3 with a URL leads to
        // CommonWebActivity with that URL as its "url" extra.
        getui.get().onReceiveMessageData(getui.get(), new GTTransmitMessage("app", "cid", "com.willy.app",
                "t1", "m2", "p1", "{\"type\":3,\"data\":\"https://api.mallapp.example/html/video_teaching.html\"}".getBytes()));
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://api.mallapp.example/html/video_teaching.html", page.getStringExtra("url"));
    }

    @Test
    public void job5MainTipServicePostsItsEvent() {
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        List<String> services = new ArrayList<>();
        for (Intent s; (s = shadowOf(app()).getNextStartedService()) != null; ) {
            services.add(s.getComponent().getClassName());
        }
        assertTrue(services.contains(GetMainTipService.class.getName()));

        Events events = new Events();
        EventBus.getDefault().register(events);
        // startCommand(0, 1) starts the service with flags 0 and start id 1. It posts to the main
        // looper on a timer, so nothing arrives until the clock is advanced.
        ServiceController<GetMainTipService> tips = Robolectric.buildService(GetMainTipService.class).create().startCommand(0, 1);
        // Advances Robolectric's main-looper clock by 5 s without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int first = 0;
        for (MessageEvent e : events.seen) if (e.getCode() == 1124488) first++;
        // Code 1124488 must be posted exactly once in those 5 s, while other events may repeat.
        assertEquals(1, first);
        MessageEvent last = events.seen.get(events.seen.size() - 1);
        // The last event's data must be "1", a digit from 3 to 8, any digit, three asterisks, then
        // the fixed text and at least one more character.
        assertTrue(String.valueOf(last.getData()).matches("1[3-8]\\d\\*\\*\\*用户在1秒前.+"));
        tips.destroy();
        events.seen.clear();
        // After destroy, 30 simulated seconds must pass without another 1124488. Events from the
        // service's other timers are allowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        EventBus.getDefault().unregister(events);
        for (MessageEvent e : events.seen) assertTrue(e.getCode() != 1124488);
    }

    @Test
    public void job6ScanFromMainLeadsToPayingTheStore() {
        login(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        shadowOf(main).clearNextStartedActivities();
        // Granted before the tap, so the permission step goes straight on to NewScanningActivity.
        // nextStarted waits because that step runs off the main thread.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_main_scanning).performClick();
        Intent open = nextStarted(main);
        assertEquals(NewScanningActivity.class.getName(), open.getComponent().getClassName());

        NewScanningActivity scanning = Robolectric.buildActivity(NewScanningActivity.class, open).setup().get();
        // NewScanningActivity starts the camera screen for a result, so the result is carried back
        // by hand at receiveResult below.
        Intent scanner = shadowOf(scanning).getNextStartedActivityForResult().intent;
        NewMineScanningActivity camera = Robolectric.buildActivity(NewMineScanningActivity.class, scanner).setup().get();
        ScannerView view = camera.findViewById(R.id.newCacnning);
        // a text without the code shows the failure panel; scanning again reads the store's code
        view.deliver("https://m.shopapp.example/pay");
        assertEquals(View.VISIBLE, camera.findViewById(R.id.noSacingLy).getVisibility());
        camera.findViewById(R.id.payAgain).performClick();
        view.deliver("https://m.shopapp.example/pay?u=2");
        // Reading u=2 sets result code 7788 and finishes the camera screen.
        assertEquals(7788, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());

        shadowOf(scanning).receiveResult(scanner, 7788, shadowOf(camera).getResultIntent());
        Intent pay = shadowOf(scanning).getNextStartedActivity();
        assertEquals(ACTIVITY + "PayBusinessActivity2", pay.getComponent().getClassName());
        // The u value from the scanned URL, "2", becomes the string extra id.
        assertEquals("2", pay.getStringExtra("id"));
        assertTrue(scanning.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void checks6ScanAsksForTheCameraAndALogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        shadowOf(main).clearNextStartedActivities();
        // the camera refused: the permission screen asks, the answer is no
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_main_scanning).performClick();
        Intent ask = nextStarted(main);
        // The permission screen is only known from the intent, so its class is loaded by name.
        // This is the unchecked cast the annotation suppresses.
        Activity bridge = Robolectric.buildActivity((Class<Activity>) Class.forName(ask.getComponent().getClassName()), ask)
                .setup().get();
        // Request code 1 with CAMERA denied is the answer handed to the permission screen.
        bridge.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Polls up to 150 times at 20 ms, because the denial toast comes back through the
        // background step.
        for (int i = 0; i < 150 && !ShadowToast.showedToast("请给给予拍照权限！"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(ShadowToast.showedToast("请给给予拍照权限！"));

        // the camera allowed but nobody logged in: the login screen
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.iv_main_scanning).performClick();
        // With the camera granted but no login stored, the tap leads to NewLoginActivity instead
        // of the scanner.
        assertEquals(ACTIVITY + "NewLoginActivity", nextStarted(main).getComponent().getClassName());
    }
}
