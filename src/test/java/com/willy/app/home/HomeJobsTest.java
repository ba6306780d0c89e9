package com.willy.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.app.AppTest;
import com.willy.app.R;
import com.willy.app.entity.MessageEvent;
import com.willy.app.global.Latte;
import com.willy.app.newmodel.MallClassityOne;
import com.willy.app.other.GetMainTipService;
import com.willy.app.ui.activity.BrandDetailActivity;
import com.willy.app.ui.activity.ClassgoodsActivity;
import com.willy.app.ui.activity.ClassgoodsNewActivity;
import com.willy.app.ui.activity.ClassgoodsWelActivity;
import com.willy.app.ui.activity.ClassgoodsWelNewActivity;
import com.willy.app.ui.activity.HomeClassGoodsActivity;
import com.willy.app.ui.activity.HomeWebActivity;
import com.willy.app.ui.activity.MainActivity;
import com.willy.app.ui.activity.MallGoodsClassifyActivity;
import com.willy.app.ui.activity.NewRushBuyWebActivity;
import com.willy.app.ui.activity.NewsActivity;
import com.willy.app.ui.activity.ProcurementClassificationActivity;
import com.willy.app.ui.activity.PurchaseActivity;
import com.willy.app.ui.activity.RecommendGoodsActivity;
import com.willy.app.ui.activity.SelcetorCityActivity;
import com.willy.app.ui.activity.SpecialDetailActivity;
import com.willy.app.ui.activity.StoreTypeActivity;
import com.willy.app.ui.activity.WelFareActivity;
import com.willy.app.ui.fragment.TabMallFragment;
import com.willy.app.ui.fragment.TabNewMainFragment;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.utils.JumpActivityByTypeId;
import com.willy.app.view.TipView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home and browsing jobs, in order, each from the screen that opens it, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeJobsTest extends AppTest {

    /**
     * Prefix for activities this file does not import; the tests compare it plus a simple name,
     * such as ACTIVITY + "CommodityDetailActivity", against the started intent's component class
     * name.
     */
    static final String ACTIVITY = "com.willy.app.ui.activity.";

    /** Logged in as a seeded user, as the login screen stores it. */
    static void login(int id) {
        // Reads the seeded user whose id column matches; the next four lines store the whole row
        // and three of its fields in preferences.
        JSONObject user = server.find("users", "id", id);
        // "u" gets the full user as JSON, while "ui", "ut" and "i" get the id, userType and
        // integral as strings; every put passes true as its last argument.
        PreferencesUtil.putString("u", user.toJSONString(), true);
        PreferencesUtil.putString("ui", String.valueOf(id), true);
        PreferencesUtil.putString("ut", user.getString("userType"), true);
        PreferencesUtil.putString("i", user.getString("integral"), true);
        // Points the server's current user at the same id, so the preferences and the server agree
        // on who is logged in.
        server.currentUserId = id;
    }

    /** Lays a list out and gives the view of one row. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView under Robolectric has no view holders until it is measured and laid out.
        // This step measures it exactly 1080 px wide and up to 20000 px tall, so every row of a
        // short list gets bound in one pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A position outside the adapter or below the 20000 px limit has no holder, so this line
        // then throws a NullPointerException instead of returning a row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a view bound by ButterKnife. Its listeners drop a click that follows another before the
     * main looper has run, and that state is shared by every bound view, so it is cleared first.
     */
    static void click(View view) {
        try {
            // The field is static, so setBoolean takes a null target. Setting it to true reopens
            // the gate that a previous click left closed.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Turns a missing or inaccessible field into an unchecked failure, so a ButterKnife
            // version without this field fails loudly.
            throw new IllegalStateException(e);
        }
        // performClick runs the listener at once on this thread, so callers can read started
        // intents right after it, or after settle when a request is involved.
        view.performClick();
    }

    /**
     * Throws ClassCastException if the id belongs to another kind of view, and
     * NullPointerException later if no view has the id.
     */
    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    static int count(View root, int id) {
        // Counts what the adapter reports. For a BaseQuickAdapter that includes header and footer
        // views, which rows leaves out.
        return list(root, id).getAdapter().getItemCount();
    }

    /** The rows of a list's data, without its header and footer views. */
    static int rows(View root, int id) {
        // getData is the adapter's bean list alone. job2 relies on this: a page whose data holds a
        // header bean plus ten goods gives 11.
        return ((BaseQuickAdapter<?, ?>) list(root, id).getAdapter()).getData().size();
    }

    /** A key of the bean at a position of a list, read back as JSON. */
    static String item(View root, int id, int position, String key) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(root, id).getAdapter();
        // Writing the bean to JSON and parsing it back lets one helper read a key from any bean
        // type without casts. A boolean field comes back as "true" or "false", as the "selector"
        // checks show, and a missing key gives null.
        return JSON.parseObject(JSON.toJSONString(adapter.getData().get(position))).getString(key);
    }

    static View root(Activity a) {
        // The decor view covers the whole window, so findViewById also reaches views that
        // fragments added to the activity.
        return a.getWindow().getDecorView();
    }

    static String started(Activity a) {
        // Each call pops one intent from the shadow's queue, oldest first, so consecutive checks
        // see starts in order. The method returns null when nothing is left.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Records the EventBus codes posted while it is registered. */
    public static class Codes {
        /**
         * Codes in posting order, duplicates kept; contains is the only check made on the list.
         */
        final List<Integer> seen = new ArrayList<>();

        /**
         * EventBus finds this method by the annotation, which is why both the method and its
         * enclosing static class are public.
         */
        @Subscribe
        public void on(MessageEvent event) {
            seen.add(event.getCode());
        }
    }

    @Test
    public void job1aHomeTabShowsTheStandInsSections() {
        // setup drives the activity through create, start and resume; settle is then needed so the
        // home sections' requests are answered before anything is counted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        View home = root(main);
        assertTrue(asked("/app/goods/queryAppHomeCommunity"));
        assertTrue(asked("/app/news/queryHomeNewsInfo"));
        // guide icons, special selection, floors, best goods
        assertEquals(5, count(home, R.id.rv_maintab_item));
        // Expected counts follow the seeded data: 5 guide icons, 3 special selections, 2 floors
        // and 4 best goods.
        assertEquals(3, count(home, R.id.specialSelectionRy));
        assertEquals(2, count(home, R.id.myflooter));
        assertEquals(4, count(home, R.id.rv_today_goods));
        assertEquals("不锈钢炒锅 32cm", item(home, R.id.rv_today_goods, 0, "goodsName"));
        // The news ticker's current child is the first title it shows, which is the same article
        // that job5a later finds first in the news list.
        assertEquals("潮币兑换规则更新", ((TextView) ((TipView) home.findViewById(R.id.tv_maintab_news)).getCurrentView()).getText().toString());
        List<String> services = new ArrayList<>();
        // Drains every service start the application recorded; the loop stops at the first null
        // from getNextStartedService.
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(s.getComponent().getClassName());
        }
        assertTrue(services.contains(GetMainTipService.class.getName()));
        // one category page per home class, each with its goods
        ViewPager pager = (ViewPager) home.findViewById(R.id.classViewPager);
        // One page per home class. classTitle_1 below must agree with it, with one title per page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, count(home, R.id.classTitle_1));
        // instantiateItem creates the fragment for page 1 and gives it a view, so its goods list
        // can be counted without swiping.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertEquals(2, count(page.getView(), R.id.rv_main_item_goods));
        assertEquals("烟台红富士苹果 5斤", item(page.getView(), R.id.rv_main_item_goods, 0, "goodsName"));

        // pulling down reloads the sections and the running activities
        server.log.clear();
        ((SmartRefreshLayout) home.findViewById(R.id.srl_maintab_refresh)).autoRefresh();
        // autoRefresh triggers the same handler as a pull; settle lets the requests it fires reach
        // the server.
        settle();
        // The log was cleared just before the refresh, so these paths prove that the refresh
        // itself sent them.
        assertTrue(asked("/app/goods/seckill/getGoonlineActivityId"));
        assertTrue(asked("/app/notice/banner/queryAdvertisBanner"));
        assertEquals(1, count(home, R.id.actvitySbList));

        // The fourth best-goods row opens goods detail with goodId 6 as an int extra.
        row(list(home, R.id.rv_today_goods), 3).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ACTIVITY + "CommodityDetailActivity", detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("goodId", 0));

        // This entry is bound through ButterKnife, so it goes through click and not performClick.
        click(home.findViewById(R.id.iv_maintab_new));
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendGoodsActivity.class.getName(), news.getComponent().getClassName());
        // type true marks the new-goods list; job5a shows type false giving the must-buy list
        // instead.
        assertTrue(news.getBooleanExtra("type", false));

        // a floor of jumpType 0 opens its class goods, a guide icon goes through the router
        row(list(home, R.id.myflooter), 0).findViewById(R.id.footer_image).performClick();
        Intent floor = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeClassGoodsActivity.class.getName(), floor.getComponent().getClassName());
        // The floor's class id travels in an extra named "url", here "11"; job5b opens
        // HomeClassGoodsActivity with that same value.
        assertEquals("11", floor.getStringExtra("url"));
        // A guide icon goes through the router, and the first icon arrives as the class screen
        // with classid "1".
        row(list(home, R.id.rv_maintab_item), 0).performClick();
        Intent classify = shadowOf(main).getNextStartedActivity();
        assertEquals(MallGoodsClassifyActivity.class.getName(), classify.getComponent().getClassName());
        // The extra key is lower-case "classid", unlike the "classId" used by the brand and
        // special screens.
        assertEquals("1", classify.getStringExtra("classid"));
    }

    @Test
    public void job1bRouterOpensEachJumpTypesScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Drops the starts left over from building the main screen, so each check below sees only
        // what the router started.
        shadowOf(main).clearNextStartedActivities();
        // The router is built with a null argument; each go call passes the type, a longitude, a
        // latitude, an id string, a second id, and then main as the context.
        JumpActivityByTypeId router = new JumpActivityByTypeId(null);
        Codes codes = new Codes();
        // Registered before any routing, so codes posted by the jump types are captured.
        EventBus.getDefault().register(codes);

        router.go(0, 113.3, 22.2, "21", null, null, main, null);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals("com.willy.app.ui.activity.SearchGoodsTypeIdActivity", i.getComponent().getClassName());
        assertEquals("21", i.getStringExtra("search"));
        // Type 1 starts no activity, because the next intent popped is the rush-buy page from type
        // 2. It stores the id parsed as an int under "StoreType_position".
        router.go(1, 113.3, 22.2, "5", null, null, main, null);
        assertEquals(5, PreferencesUtil.getInt("StoreType_position"));
        // Type 2 stores its first id as "activityId" before opening the page, which
        // NewRushBuyWebActivity reads back in job5b.
        router.go(2, 113.3, 22.2, "1", "1", null, main, null);
        assertEquals(NewRushBuyWebActivity.class.getName(), started(main));
        assertEquals("1", PreferencesUtil.getString("activityId", true));
        // Type 3 passes the id string through unchanged as the web page's url.
        router.go(3, 113.3, 22.2, "https://api.mallapp.example/html/new_user.html", null, null, main, null);
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(ACTIVITY + "CommonWebActivity", i.getComponent().getClassName());
        assertEquals("https://api.mallapp.example/html/new_user.html", i.getStringExtra("url"));
        router.go(4, 113.3, 22.2, "2", null, null, main, null);
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("storeId"));
        router.go(5, 113.3, 22.2, "1", null, null, main, null);
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecialDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("classId"));
        // Type 7 parses the id into an int goodId, for example "4" becomes 4; HomeChecksTest shows
        // that a non-number throws NumberFormatException.
        router.go(7, 113.3, 22.2, "4", null, null, main, null);
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(ACTIVITY + "CommodityDetailActivity", i.getComponent().getClassName());
        assertEquals(4, i.getIntExtra("goodId", 0));
        router.go(8, 113.3, 22.2, "1", null, null, main, null);
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("classId"));
        // Types 9, 10 and 11 need no id and are given null.
        router.go(9, 113.3, 22.2, null, null, null, main, null);
        assertEquals(WelFareActivity.class.getName(), started(main));
        // Type 10 starts nothing, because the next popped intent is the news screen from type 11.
        router.go(10, 113.3, 22.2, null, null, null, main, null);
        router.go(11, 113.3, 22.2, null, null, null, main, null);
        assertEquals(NewsActivity.class.getName(), started(main));
        router.go(14, 113.3, 22.2, "2", null, null, main, null);
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(MallGoodsClassifyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("classid"));
        router.go(17, 113.3, 22.2, "6", null, null, main, null);
        assertEquals("6", shadowOf(main).getNextStartedActivity().getStringExtra("classid"));
        router.go(6, 113.3, 22.2, "1", null, null, main, null);
        router.go(15, 113.3, 22.2, "1", null, null, main, null);
        // Types 6 and 15 start no activity at all, so the queue is empty after them.
        assertNull(shadowOf(main).getNextStartedActivity());

        // invitation and sharing ask a guest to log in first
        router.go(12, 113.3, 22.2, null, null, null, main, null);
        // For a guest, type 12 starts a login screen for a result with request code 8899 rather
        // than the invitation screen.
        assertEquals(8899, shadowOf(main).getNextStartedActivityForResult().requestCode);
        router.go(13, 113.3, 22.2, null, null, null, main, null);
        assertEquals(ACTIVITY + "NewLoginActivity", started(main));
        // After login the same type 12 opens a page depending on the user: user 1 gets
        // WeexWebActivity with its id as "userid", while user 2 below gets InvitationTypeActivity.
        login(1);
        router.go(12, 113.3, 22.2, null, null, null, main, null);
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(ACTIVITY + "WeexWebActivity", i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("userid"));
        login(2);
        router.go(12, 113.3, 22.2, null, null, null, main, null);
        i = shadowOf(main).getNextStartedActivity();
        assertEquals(ACTIVITY + "InvitationTypeActivity", i.getComponent().getClassName());
        // The int extra "type" is 2 here for user 2.
        assertEquals(2, i.getIntExtra("type", 0));
        router.go(13, 113.3, 22.2, null, null, null, main, null);
        assertEquals(ACTIVITY + "ShareActivity", started(main));

        // Unregistered before asserting so that no later post changes the list, and so the
        // subscriber does not outlive this test.
        EventBus.getDefault().unregister(codes);
        // Both codes must have been posted by the jump types above; the test checks only that each
        // appears, not in which order.
        assertTrue(codes.seen.contains(1123394));
        assertTrue(codes.seen.contains(1118481));
    }

    @Test
    public void job2WelfareTabPagesAndSubClasses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The welfare tab is switched with a ButterKnife-bound view; settle lets the tab's pages
        // load.
        click(main.findViewById(R.id.ll_main_mall));
        settle();
        View welfare = root(main);
        ViewPager pager = (ViewPager) welfare.findViewById(R.id.lv2goods);
        assertEquals(3, pager.getAdapter().getCount());
        // "推荐" lists every cash goods (priceType 2) after its header row
        Fragment recommend = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // Data position 0 is the header row, so the first goods sits at position 1 and 11 rows
        // means ten goods.
        assertEquals(11, rows(recommend.getView(), R.id.exchange_goods_list));
        assertEquals("不锈钢炒锅 32cm", item(recommend.getView(), R.id.exchange_goods_list, 1, "goodsName"));
        Fragment beauty = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertEquals(3, rows(beauty.getView(), R.id.exchange_goods_list));
        assertEquals("氨基酸洁面乳 120g", item(beauty.getView(), R.id.exchange_goods_list, 1, "goodsName"));

        // the class's sub-class icons open its tabs
        RecyclerView icons = (RecyclerView) row(list(beauty.getView(), R.id.exchange_goods_list), 0).findViewById(R.id.classlist);
        assertEquals(2, icons.getAdapter().getItemCount());
        // The second icon opens the sub-class tabs with the parent class id "5" and the tapped
        // position as the string "1".
        row(icons, 1).findViewById(R.id.classlv2image).performClick();
        Intent sub = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassgoodsWelActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("5", sub.getStringExtra("id"));
        assertEquals("1", sub.getStringExtra("index"));

        // Reusing the started intent builds the screen exactly as the tap asked, which is why it
        // opens on tab 1.
        ClassgoodsWelActivity subClasses = Robolectric.buildActivity(ClassgoodsWelActivity.class, sub).setup().get();
        settle();
        ViewPager subPager = (ViewPager) subClasses.findViewById(R.id.lv2goods);
        assertEquals(2, subPager.getAdapter().getCount());
        assertEquals(1, subPager.getCurrentItem());
        Fragment makeup = (Fragment) subPager.getAdapter().instantiateItem(subPager, 1);
        assertEquals("丝绒口红", item(makeup.getView(), R.id.exchange_goods_list, 0, "goodsName"));
    }

    @Test
    public void job2bCoinMallListsAndSorts() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabMallFragment mall = new TabMallFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        settle();
        View root = mall.getView();
        assertEquals(3, count(root, R.id.rv_malltab_list));
        // Each price click re-sorts and reloads the list; the first and second clicks put
        // different goods on top, so the order flips between them.
        click(root.findViewById(R.id.rl_malltab_price));
        settle();
        assertEquals("去屑洗发水 500ml", item(root, R.id.rv_malltab_list, 0, "goodsName"));
        click(root.findViewById(R.id.rl_malltab_price));
        settle();
        assertEquals("不粘汤锅", item(root, R.id.rv_malltab_list, 0, "goodsName"));
        row(list(root, R.id.rv_malltab_list), 0).performClick();
        // After the second sort the top row opens goods 9.
        assertEquals(9, shadowOf(host).getNextStartedActivity().getIntExtra("goodId", 0));
    }

    @Test
    public void job3CategoryBrowse() {
        MallGoodsClassifyActivity classify = Robolectric.buildActivity(MallGoodsClassifyActivity.class,
                new Intent().putExtra("classid", "2")).setup().get();
        settle();
        View root = root(classify);
        assertEquals(3, count(root, R.id.rcy_classify_one));
        assertEquals("true", item(root, R.id.rcy_classify_one, 1, "selector"));
        ViewPager pager = (ViewPager) root.findViewById(R.id.vp_classify_two);
        assertEquals(1, pager.getCurrentItem());
        Fragment food = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        // The page's content loads after it is created, so settle comes between instantiateItem
        // and the counts.
        settle();
        assertEquals(2, count(food.getView(), R.id.classlist));
        assertEquals(2, count(food.getView(), R.id.exchange_goods_list));
        // The second sub-class icon opens ClassgoodsActivity with class "2" and index "1", and the
        // built screen then has two tabs.
        row(list(food.getView(), R.id.classlist), 1).findViewById(R.id.classlv2image).performClick();
        Intent sub = shadowOf(classify).getNextStartedActivity();
        assertEquals(ClassgoodsActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("2", sub.getStringExtra("id"));
        assertEquals("1", sub.getStringExtra("index"));

        ClassgoodsActivity level2 = Robolectric.buildActivity(ClassgoodsActivity.class, sub).setup().get();
        settle();
        ViewPager level2Pager = (ViewPager) level2.findViewById(R.id.lv2goods);
        assertEquals(2, level2Pager.getAdapter().getCount());
        Fragment snacks = (Fragment) level2Pager.getAdapter().instantiateItem(level2Pager, 1);
        settle();
        assertEquals("每日坚果礼盒", item(snacks.getView(), R.id.exchange_goods_list, 0, "goodsName"));

        ClassgoodsWelNewActivity same = Robolectric.buildActivity(ClassgoodsWelNewActivity.class,
                new Intent().putExtra("classId", "52")).setup().get();
        settle();
        ViewPager samePager = (ViewPager) same.findViewById(R.id.lv2goods);
        assertEquals(2, samePager.getAdapter().getCount());
        assertEquals(1, samePager.getCurrentItem());
        Fragment makeup = (Fragment) samePager.getAdapter().instantiateItem(samePager, 1);
        settle();
        assertEquals("丝绒口红", item(makeup.getView(), R.id.exchange_goods_list, 0, "goodsName"));

        ArrayList<MallClassityOne> level3 = new ArrayList<>();
        // Builds two level-3 classes from seeded rows 11 and 12, taking their names from the
        // server so the tab titles match its data.
        for (String id : new String[]{"11", "12"}) {
            MallClassityOne c = new MallClassityOne();
            c.setId(id);
            c.setClassName(server.find("goodsClasses", "id", id).getString("className"));
            level3.add(c);
        }
        ClassgoodsNewActivity given = Robolectric.buildActivity(ClassgoodsNewActivity.class,
                new Intent().putExtra("listDate", level3).putExtra("index", 1)).setup().get();
        settle();
        ViewPager givenPager = (ViewPager) given.findViewById(R.id.lv2goods);
        Fragment clean = (Fragment) givenPager.getAdapter().instantiateItem(givenPager, 1);
        settle();
        assertEquals(2, count(clean.getView(), R.id.exchange_goods_list));
    }

    @Test
    public void job4BrandPage() {
        BrandDetailActivity brand = Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent().putExtra("classId", "1")).setup().get();
        settle();
        // Both the brand name and its second name come from brand 1's data.
        assertEquals("好厨", ((TextView) brand.findViewById(R.id.tv_brands_name)).getText().toString());
        assertEquals("GoodCook", ((TextView) brand.findViewById(R.id.tv_brands_name2)).getText().toString());
        assertEquals(3, count(root(brand), R.id.rv_brand_goods_all));
        row(list(root(brand), R.id.rv_brand_goods_all), 0).performClick();
        assertEquals(1, shadowOf(brand).getNextStartedActivity().getIntExtra("goodId", 0));
        // HomeChecksTest shows that a brand without hot goods toasts this text; brand 1 must not.
        assertFalse("数据解析错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job5aNewsAndMustBuyAndNewLists() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        settle();
        assertEquals(2, count(root(news), R.id.rv_news_class));
        assertEquals(2, count(root(news), R.id.rv_news));
        assertEquals("潮币兑换规则更新", item(root(news), R.id.rv_news, 0, "title"));
        // Tapping an article opens a web page with its url, showtitle "1" and its like count 40 as
        // an int.
        row(list(root(news), R.id.rv_news), 0).performClick();
        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(ACTIVITY + "WeexWeb3Activity", article.getComponent().getClassName());
        assertEquals("https://api.mallapp.example/html/news/2.html", article.getStringExtra("url"));
        assertEquals("1", article.getStringExtra("showtitle"));
        assertEquals(40, article.getIntExtra("likenumber", 0));
        // Tapping the second news class reloads the article list with that class's articles.
        row(list(root(news), R.id.rv_news_class), 1).performClick();
        settle();
        assertEquals("如何用好社区团购", item(root(news), R.id.rv_news, 0, "title"));

        RecommendGoodsActivity mustBuy = Robolectric.buildActivity(RecommendGoodsActivity.class,
                new Intent().putExtra("type", false)).setup().get();
        settle();
        assertEquals("今日必买", ((TextView) mustBuy.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        assertEquals(5, count(root(mustBuy), R.id.rv_goods_list));
        RecommendGoodsActivity fresh = Robolectric.buildActivity(RecommendGoodsActivity.class,
                new Intent().putExtra("type", true)).setup().get();
        settle();
        assertEquals(4, count(root(fresh), R.id.rv_goods_list));
        row(list(root(fresh), R.id.rv_goods_list), 0).performClick();
        assertEquals(2, shadowOf(fresh).getNextStartedActivity().getIntExtra("goodId", 0));
    }

    @Test
    public void job5bSpecialWelfareActivityAndFloorPages() {
        SpecialDetailActivity special = Robolectric.buildActivity(SpecialDetailActivity.class,
                new Intent().putExtra("classId", "1")).setup().get();
        settle();
        assertEquals("春季厨房焕新", ((TextView) special.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        assertEquals(2, count(root(special), R.id.rv_goods_list));

        WelFareActivity welfare = Robolectric.buildActivity(WelFareActivity.class,
                new Intent().putExtra("classid", "6")).setup().get();
        settle();
        // classid "6" makes the welfare tabs open on page 2.
        assertEquals(2, ((ViewPager) welfare.findViewById(R.id.lv2goods)).getCurrentItem());

        // The rush-buy page reads "activityId" from preferences and appends it to its url as a
        // query parameter, as the router's type 2 stores it.
        PreferencesUtil.putString("activityId", "1", true);
        NewRushBuyWebActivity rush = Robolectric.buildActivity(NewRushBuyWebActivity.class).setup().get();
        // The web view sits somewhere inside the new_web container, so firstWebView searches for
        // it before the shadow reads the last loaded url.
        assertEquals("https://api.mallapp.example/html/flash_sale.html?activityId=1",
                shadowOf(firstWebView(rush.findViewById(R.id.new_web))).getLastLoadedUrl());

        HomeWebActivity page = Robolectric.buildActivity(HomeWebActivity.class, new Intent()
                .putExtra("url", "https://api.mallapp.example/html/guide.html").putExtra("title", "购物指南")).setup().get();
        assertEquals("购物指南", ((TextView) page.findViewById(R.id.tv_activity_actionbar_title)).getText().toString());
        assertEquals("https://api.mallapp.example/html/guide.html",
                shadowOf(firstWebView(page.findViewById(R.id.new_web))).getLastLoadedUrl());

        HomeClassGoodsActivity floor = Robolectric.buildActivity(HomeClassGoodsActivity.class, new Intent()
                .putExtra("url", "11").putExtra("title", "厨房好物")).setup().get();
        settle();
        assertEquals(2, count(root(floor), R.id.rv_goods_list));
    }

    static android.webkit.WebView firstWebView(View parent) {
        // Depth-first search: the view itself if it is a WebView, otherwise the first match among
        // its children in index order; null if none.
        if (parent instanceof android.webkit.WebView) return (android.webkit.WebView) parent;
        if (parent instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.webkit.WebView found = firstWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void job5cBulkPurchaseByClassAndSort() {
        // Bulk purchase is for logged-in buyers, so user 2 is stored before the screen is built.
        login(2);
        ProcurementClassificationActivity buy = Robolectric.buildActivity(ProcurementClassificationActivity.class).setup().get();
        settle();
        View root = root(buy);
        assertEquals(3, count(root, R.id.rv_purchase_class));
        assertEquals(2, count(root, R.id.rv_goods_list));
        // Tapping the second class reloads the goods for that class.
        row(list(root, R.id.rv_purchase_class), 1).performClick();
        settle();
        assertEquals("柠檬洗洁精 1kg", item(root, R.id.rv_goods_list, 0, "goodsName"));
        // These sort bars are ButterKnife-bound. Each click reloads the list, and a second
        // integral click reverses the first, which swaps the top goods back.
        click(root.findViewById(R.id.tv_pur_sort_sales));
        settle();
        assertEquals("原木抽纸 24包", item(root, R.id.rv_goods_list, 0, "goodsName"));
        click(root.findViewById(R.id.tv_pur_sort_integral));
        settle();
        assertEquals("柠檬洗洁精 1kg", item(root, R.id.rv_goods_list, 0, "goodsName"));
        click(root.findViewById(R.id.tv_pur_sort_integral));
        settle();
        assertEquals("原木抽纸 24包", item(root, R.id.rv_goods_list, 0, "goodsName"));
        row(list(root, R.id.rv_goods_list), 0).performClick();
        Intent detail = shadowOf(buy).getNextStartedActivity();
        assertEquals(10, detail.getIntExtra("goodId", 0));
        // "ispur" set to "1" tells the goods detail that it was opened from bulk purchase.
        assertEquals("1", detail.getStringExtra("ispur"));

        click(root.findViewById(R.id.tv_activity_actionbar_right));
        assertEquals(PurchaseActivity.class.getName(), started(buy));
        // Robolectric records the start but does not launch the activity, so the special-offer
        // screen is built on its own.
        PurchaseActivity special = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        settle();
        assertEquals(3, count(root(special), R.id.rv_malltab_list));
        assertEquals("8折去屑洗发水 500ml", ((TextView) row(list(root(special), R.id.rv_malltab_list), 0)
                .findViewById(R.id.tv_item_malltb_goods_name)).getText().toString());
    }

    @Test
    public void job6NearbyStoresAndStoreTypes() throws Exception {
        // The permission and an enabled GPS provider let the fragment start locating, so that its
        // listener field is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabNewMainFragment near = new TabNewMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, near).commitNow();
        settle();
        // the location SDK's fix, handed to the screen's listener
        AMapLocation fix = new AMapLocation("gps");
        // AMap treats error code 0 as success; the listener then uses the position and the area
        // names.
        fix.setErrorCode(0);
        fix.setLatitude(34.7712);
        fix.setLongitude(113.6801);
        fix.setProvince("河南省");
        fix.setCity("郑州市");
        fix.setDistrict("金水区");
        // mListener is private, so reflection hands this location straight to the same listener
        // the location SDK would call.
        java.lang.reflect.Field listener = TabNewMainFragment.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(near)).onLocationChanged(fix);
        settle();
        // The longitude is stored as a string under "longitude" with false as the flag, and the
        // nearby-stores request follows.
        assertEquals("113.6801", PreferencesUtil.getString("longitude", false));
        assertTrue(asked("/app/store/aGoodSahopNearby"));
        // banner, guides, one running activity, community, the stores' title, each store and its goods, two floors
        RecyclerView rows = list(near.getView(), R.id.mainMsg);
        // Rows in order: banner, guides, one running activity, community, the stores' title at 4,
        // the stores and their goods, and the last two rows as floors, so 12 is the final floor.
        assertEquals(13, rows.getAdapter().getItemCount());
        // The host is handed to Latte before the floor advert is tapped, and the started intent is
        // then read from the host's shadow.
        Latte.getConfigurator().withActivity(host);
        row(rows, 12).findViewById(R.id.iv_item_home_advertis).performClick();
        assertEquals("https://api.mallapp.example/html/guide.html", shadowOf(host).getNextStartedActivity().getStringExtra("url"));
        row(rows, 5).findViewById(R.id.storeName).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(ACTIVITY + "NewStoreDetailActivity", store.getComponent().getClassName());
        assertEquals("6", store.getStringExtra("storeId"));
        // Paying as a guest opens the login screen; after user 4 logs in, the same button opens
        // payment with the store id "6".
        row(rows, 5).findViewById(R.id.gotoPay).performClick();
        assertEquals(ACTIVITY + "NewLoginActivity", started(host));
        login(4);
        row(rows, 5).findViewById(R.id.gotoPay).performClick();
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals(ACTIVITY + "PayBusinessActivity2", pay.getComponent().getClassName());
        assertEquals("6", pay.getStringExtra("id"));
        row(rows, 5).findViewById(R.id.tvAddress).performClick();
        // The navigation link starts with the location's longitude and latitude, in that order, as
        // both the start and the destination.
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("url").startsWith("https://m.amap.com/navi/?start=113.6801,34.7712&dest=113.6801,34.7712"));
        row(rows, 4).findViewById(R.id.lyNearTitle).performClick();
        Intent types = shadowOf(host).getNextStartedActivity();
        assertEquals(StoreTypeActivity.class.getName(), types.getComponent().getClassName());
        // The store-types screen gets the longitude as a double extra; the delta absorbs rounding.
        assertEquals(113.6801, types.getDoubleExtra("lng", 0), 1e-6);

        // A copy of the intent plus position 1 opens the second store type with its store list
        // already loaded.
        StoreTypeActivity byType = Robolectric.buildActivity(StoreTypeActivity.class, new Intent(types).putExtra("position", 1)).setup().get();
        settle();
        assertEquals(3, count(root(byType), R.id.rv_store_type));
        assertEquals("true", item(root(byType), R.id.rv_store_type, 1, "selector"));
        assertEquals(1, count(root(byType), R.id.rv_store_list));
        assertEquals("孙记生鲜超市", item(root(byType), R.id.rv_store_list, 0, "trueName"));
        // Tapping the first type reloads the store list, whose first store then opens store detail
        // with storeId "2".
        row(list(root(byType), R.id.rv_store_type), 0).performClick();
        settle();
        assertEquals("王记小厨", item(root(byType), R.id.rv_store_list, 0, "trueName"));
        row(list(root(byType), R.id.rv_store_list), 0).performClick();
        assertEquals("2", shadowOf(byType).getNextStartedActivity().getStringExtra("storeId"));
    }

    @Test
    public void job7PickACityPostsIt() {
        SelcetorCityActivity city = Robolectric.buildActivity(SelcetorCityActivity.class).setup().get();
        ((EditText) city.findViewById(R.id.et_selectorcity_actionbar_search)).setText("gz");
        ListView results = (ListView) city.findViewById(R.id.lv_city_search);
        assertEquals(View.VISIBLE, results.getVisibility());
        // performItemClick needs a row view, so one is built from the adapter for position 0.
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        // The pick is posted as a sticky event; removing it here both reads it and keeps it from
        // reaching later tests.
        MessageEvent picked = EventBus.getDefault().removeStickyEvent(MessageEvent.class);
        assertEquals(1123123, picked.getCode());
        assertEquals("广州", picked.getData());
        // Picking a city also finishes the screen.
        assertTrue(city.isFinishing());
    }
}
