/*
 * Drives the business screens end to end under Robolectric, with methods run in name order from
 * job1 to job8. Each test logs in as a seeded user where needed, builds a screen, and taps and
 * types through the BusinessTestBase helpers. It then checks both the views and the rows held in
 * the `server` tables. Screens are built one at a time, so the intent a screen starts is read from
 * its shadow and passed by hand to the next screen's builder, and results are delivered with
 * receiveResult. settle() follows each build or tap that loads data, so queued work has run before
 * views are read.
 */
package com.willy.app.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.willy.app.R;
import com.willy.app.ui.activity.AddBusinessActivity;
import com.willy.app.ui.activity.AddPersonalActivity;
import com.willy.app.ui.activity.AddRiderActivity;
import com.willy.app.ui.activity.AddShopActivity;
import com.willy.app.ui.activity.AddUderPlayActivity;
import com.willy.app.ui.activity.CommunityReportActivity;
import com.willy.app.ui.activity.CouponTotalActivity;
import com.willy.app.ui.activity.ExplainWebActivity;
import com.willy.app.ui.activity.InviteCountActivity;
import com.willy.app.ui.activity.MarketingActivity;
import com.willy.app.ui.activity.MineBusinessActivity;
import com.willy.app.ui.activity.MyIncomeActivity;
import com.willy.app.ui.activity.NewExchangeMallActivity;
import com.willy.app.ui.activity.OrderYieldActivity;
import com.willy.app.ui.activity.PartnerActivity;
import com.willy.app.ui.activity.RiderDetailActivity;
import com.willy.app.ui.activity.RiderManagementActivity;
import com.willy.app.ui.activity.RunActivity;
import com.willy.app.ui.activity.SetResultActivity;
import com.willy.app.ui.activity.ShareStatisticActivity;
import com.willy.app.ui.activity.VipStatistics2Activity;
import com.willy.app.ui.activity.VipStatisticsActivity;
import com.willy.app.ui.activity.VipStatisticsSearchActivity;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The jobs, in order, each from the screen that opens it, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BusinessJobsTest extends BusinessTestBase {

    @Test
    public void job1ApplyForAndEditAllianceStore() throws Exception {
        // User 4 is the user whose stores, earnings and members the later steps check; login also
        // sets server.currentUserId, so requests are answered as that user.
        login(4);
        Activity list = Robolectric.buildActivity(MineBusinessActivity.class).setup().get();
        settle();
        assertEquals(1, count(list, R.id.rv_minebusiness_list));
        // The first tap on the row's edit control only raises the toast asserted next. The editor
        // is started only after the action-bar right control has been tapped, so the order of
        // these taps matters.
        click(row((RecyclerView) list.findViewById(R.id.rv_minebusiness_list), 0).findViewById(R.id.tv_item_minebusiness_edit));
        assertEquals("营业执照照片不清晰", toast());
        click(list, R.id.tv_activity_actionbar_right);
        click(row((RecyclerView) list.findViewById(R.id.rv_minebusiness_list), 0).findViewById(R.id.tv_item_minebusiness_edit));
        // The started intent is taken from the list's shadow and reused to build the editor, so
        // its id extra of 2 is what makes the editor load store 2.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(2, edit.getIntExtra("id", 0));

        ActivityController<AddBusinessActivity> editing = Robolectric.buildActivity(AddBusinessActivity.class, edit).setup();
        Activity e = editing.get();
        settle();
        // Once loaded, the editor is pre-filled from store 2: name, commission and referee phone.
        assertEquals("王记小厨", text(e, R.id.et_addbusiness_shopName));
        assertEquals("8.5", text(e, R.id.store_commission));
        assertEquals("13800000002", text(e, R.id.et_addbusiness_referee));
        type(e, R.id.et_addbusiness_shopName, "王记小厨二店");
        type(e, R.id.et_addbusiness_phone, "13900000008");
        click(e, R.id.tv_addbusiness_submit);
        assertTrue(e.isFinishing());
        // No picture is picked in this edit, yet the saved row must still hold the photo path
        // asserted next.
        assertEquals("王记小厨二店", server.find("stores", "id", 2).getString("trueName"));
        assertEquals("business/store2.jpg", server.find("stores", "id", 2).getString("photoUrl"));
        // The editor is taken through pause, stop and destroy before the list is read again. The
        // contact line joins the contact name and the new phone with a newline.
        editing.pause().stop().destroy();
        settle();
        assertEquals("王记小厨二店", text(row((RecyclerView) list.findViewById(R.id.rv_minebusiness_list), 0), R.id.tv_item_minebusiness_shopName));
        assertEquals("王老板\n13900000008", text(row((RecyclerView) list.findViewById(R.id.rv_minebusiness_list), 0), R.id.tv_item_minebusiness_shoper));

        // Built with no intent, the screen adds a new store instead of editing one.
        Activity a = Robolectric.buildActivity(AddBusinessActivity.class).setup().get();
        settle();
        // Type row 1 is what the saved store later shows as classId "1".
        click(row((RecyclerView) a.findViewById(R.id.type_list), 1).findViewById(R.id.tv_item_type_name));
        type(a, R.id.et_addbusiness_shopName, "赵记面馆");
        type(a, R.id.et_addbusiness_contact, "赵运营");
        type(a, R.id.et_addbusiness_phone, "13900000009");
        // The area picker's confirm button only appears once its areas have loaded, which pick()
        // polls for; the preset area is expected to be saved as areaId 110101.
        click(a, R.id.ll_addbusiness_area);
        pick();
        type(a, R.id.et_addbusiness_street, "经三路8号");
        type(a, R.id.et_addbusiness_discount, "满50减5");
        type(a, R.id.et_addbusiness_referee, "13800000003");
        // Each tap that opens the gallery is answered straight away by pickPhoto, because it reads
        // the latest started intent; the licence picture is later expected under a path starting
        // with card/.
        click(row((RecyclerView) a.findViewById(R.id.rv_addbusiness_shopIcon), 0));
        pickPhoto(a);
        click(a, R.id.iv_addbusiness_idIcon);
        pickPhoto(a);
        click(a, R.id.qpi1);
        // store_commission opens an option picker whose preset value is accepted. The saved
        // commission is compared with whatever the field then shows, so the test does not depend
        // on which value is preset.
        click(a, R.id.store_commission);
        pick();
        click(a, R.id.tv_addbusiness_submit);
        assertTrue(a.isFinishing());
        JSONObject store = server.find("stores", "trueName", "赵记面馆");
        assertEquals("1", store.getString("classId"));
        // A new store is saved with storeStatus 0, and its shop details sit in a separate
        // allianceShops row joined by storeId.
        assertEquals(0, store.getIntValue("storeStatus"));
        JSONObject shop = server.find("allianceShops", "storeId", store.getString("id"));
        assertEquals("110101", shop.getString("areaId"));
        assertEquals(text(a, R.id.store_commission), shop.getString("storeCommission"));
        assertEquals("100-100", shop.getString("payFullSend"));
        assertEquals("满50减5", store.getString("storeActivity"));
        assertEquals("13800000003", shop.getString("recommendMobile"));
        assertTrue(shop.getString("licensePic").startsWith("card/"));
        // The shopParents row names the logged-in user 4 as the new store's parent.
        assertEquals("4", server.find("shopParents", "storeId", store.getString("id")).getString("parentId"));
    }

    @Test
    public void job2AddCityOrPersonalPartner() throws Exception {
        // No login is set up here; the checks cover only navigation and local view state, and no
        // server rows are read.
        Activity partner = Robolectric.buildActivity(PartnerActivity.class).setup().get();
        click(partner, R.id.tv_partner_add);
        assertEquals(AddShopActivity.class.getName(), next(partner));

        Activity shop = Robolectric.buildActivity(AddShopActivity.class).setup().get();
        assertEquals("添加城市合伙人", text(shop, R.id.tv_activity_actionbar_title));
        RecyclerView types = shop.findViewById(R.id.rv_addshop_list);
        // Six partner types are listed, and after row 0 is tapped its checkbox must be clickable.
        assertEquals(6, types.getAdapter().getItemCount());
        click(row(types, 0));
        assertTrue(row(types, 0).findViewById(R.id.cb_item_addshop_type).isClickable());
        click(shop, R.id.tv_addshop_img01);
        pickPhoto(shop);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.iv_addshop_main).getVisibility());

        Activity personal = Robolectric.buildActivity(AddPersonalActivity.class).setup().get();
        // On the personal screen the picked image replaces the tap area: the image becomes visible
        // and the area is hidden.
        click(personal, R.id.rl_addpersonal_image);
        pickPhoto(personal);
        assertEquals(View.VISIBLE, personal.findViewById(R.id.iv_addpersonal_image).getVisibility());
        assertEquals(View.GONE, personal.findViewById(R.id.rl_addpersonal_image).getVisibility());
    }

    @Test
    public void job3Revenue() {
        login(4);
        Activity a = Robolectric.buildActivity(OrderYieldActivity.class).setup().get();
        settle();
        // Order counts and estimated revenue come from user 4's seeded data.
        assertEquals("3", text(a, R.id.orderNum1));
        assertEquals("51", text(a, R.id.orderNum4));
        assertEquals("360.8", text(a, R.id.estimatedRevenue3));
        // The expected total is summed from user 4's commission rows and turned into text with
        // Java's double-to-string, so the screen must print the same form. For example, rows of
        // 100.5 and 200 would have to read "300.5".
        double total = 0;
        for (JSONObject c : server.where("commissions", "userId", 4)) total += c.getDoubleValue("commissionMoney");
        assertEquals(total + "", text(a, R.id.allMoney));
        click(a, R.id.allClick);
        assertEquals(MyIncomeActivity.class.getName(), next(a));

        Activity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        // layout() runs before settle(), so page 0 of the pager exists before its list is read.
        layout(income);
        settle();
        assertEquals("我的收益", text(income, R.id.tv_actionbar_title));
        assertTrue(asked("/app/small/commission/queryCommissionInfoByPage"));
        // The first pager child holds the records list; its top row shows the amount with the ￥
        // sign and two decimals.
        RecyclerView records = ((ViewPager) income.findViewById(R.id.incomeViewPager)).getChildAt(0).findViewById(R.id.goodsRefreshLayout);
        assertEquals("￥500.00", text(row(records, 0), R.id.tv_item_banlace_money));
        // Both endpoints must have been requested while the screen loaded.
        assertTrue(asked("/app/consumer/queryCommissionPostal"));
    }

    @Test
    public void job4CoinGiftStatisticsByDayOrMonth() {
        login(4);
        LocalDate today = LocalDate.now();
        // Two integral rows are seeded for user 4: 50 today at store 2, and 30 on the first of
        // this month at store 6.
        server.table("storeIntegrals").add(JSONObject.parseObject("{\"userId\":4,\"storeId\":2,\"storeName\":\"王记小厨\",\"integral\":50,\"date\":\"" + today + "\"}"));
        server.table("storeIntegrals").add(JSONObject.parseObject("{\"userId\":4,\"storeId\":6,\"storeName\":\"孙记生鲜超市\",\"integral\":30,\"date\":\"" + today.withDayOfMonth(1) + "\"}"));
        Activity a = Robolectric.buildActivity(CouponTotalActivity.class).setup().get();
        settle();
        assertEquals("赠潮币统计", text(a, R.id.tv_actionbar_title));
        // The day view counts only today's rows. On the 1st both rows fall on today, giving 2
        // stores and 50+30 = 80; on any other day only store 2's 50 counts.
        int stores = today.getDayOfMonth() == 1 ? 2 : 1;
        assertEquals(stores + "家", text(a, R.id.tv_coupon_total_number));
        assertEquals(stores == 2 ? "80" : "50", text(a, R.id.tv_coupon_total_coupon));
        // The month view takes both rows whatever the day: 2 stores, 80, two list rows, with store
        // 2 first.
        click(a, R.id.tv_coupon_total_month);
        assertEquals("2家", text(a, R.id.tv_coupon_total_number));
        assertEquals("80", text(a, R.id.tv_coupon_total_coupon));
        assertEquals(2, count(a, R.id.rv_coupon_total_list));
        assertEquals("王记小厨", text(row((RecyclerView) a.findViewById(R.id.rv_coupon_total_list), 0), R.id.tv_item_coupon_total_name));
    }

    @Test
    public void job5MemberStatisticsSearchAndReport() {
        login(4);
        // The id extra is the string "4" and type is 1; the tab labels carry their counts in
        // brackets.
        Activity a = Robolectric.buildActivity(VipStatisticsActivity.class,
                new Intent().putExtra("id", "4").putExtra("type", 1)).setup().get();
        layout(a);
        settle();
        assertEquals("城市合伙人(1)", tab(a, R.id.classtablay, 0));
        assertEquals("普通会员(2)", tab(a, R.id.classtablay, 3));
        ViewPager pager = a.findViewById(R.id.pager);
        // Page 0's list must hold as many rows as tab 0's count of 1.
        assertEquals(1, ((RecyclerView) pager.getChildAt(0).findViewById(R.id.goodsRefreshLayout)).getAdapter().getItemCount());
        click(a, R.id.ll_statistics_seach);
        assertEquals(VipStatisticsSearchActivity.class.getName(), next(a));

        Activity search = Robolectric.buildActivity(VipStatisticsSearchActivity.class).setup().get();
        // The search runs on the keyboard's search action, sent here straight to the field.
        type(search, R.id.et_input, "李会员");
        ((EditText) search.findViewById(R.id.et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, count(search, R.id.statisticsRefreshLayout));
        assertEquals("13800000003", text(row((RecyclerView) search.findViewById(R.id.statisticsRefreshLayout), 0), R.id.tv_item_vip_statistics_mobile));

        // A member with parentId 4 dated yesterday is added before the report opens, so the
        // report's first row counts it as 1 added.
        server.table("members").add(JSONObject.parseObject("{\"parentId\":4,\"name\":\"新会员\",\"mobile\":\"13900000011\",\"type\":3,\"addTime\":\"" + LocalDate.now().minusDays(1) + "\"}"));
        // The report is opened from the statistics screen, not from the search screen.
        click(a, R.id.community_report);
        assertEquals(CommunityReportActivity.class.getName(), next(a));
        Activity report = Robolectric.buildActivity(CommunityReportActivity.class).setup().get();
        settle();
        View yesterday = row((RecyclerView) report.findViewById(R.id.rcy_community_report), 0);
        assertEquals("1", text(yesterday, R.id.tv_item_report_add_number));
        click(yesterday.findViewById(R.id.ll_addNumber));
        // The intent from the added-number cell carries addNumber true. The detail screen built
        // from it shows the title 昨日新增 and a count of one under tab 2.
        Intent added = shadowOf(report).getNextStartedActivity();
        assertTrue(added.getBooleanExtra("addNumber", false));

        Activity detail = Robolectric.buildActivity(VipStatistics2Activity.class, added).setup().get();
        layout(detail);
        settle();
        assertEquals("昨日新增", text(detail, R.id.tv_title));
        assertEquals("VIP会员(1)", tab(detail, R.id.classtablay, 2));
    }

    @Test
    public void job6MarketingHubAndInviteCounts() {
        login(4);
        Activity a = Robolectric.buildActivity(MarketingActivity.class).setup().get();
        // Entry 2 starts member statistics with the logged-in id as the string "4"; entry 4 starts
        // invite counts, whose first count leads on to share statistics.
        click(a, R.id.ll_marketing_2);
        Intent stats = shadowOf(a).getNextStartedActivity();
        assertEquals(VipStatisticsActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals("4", stats.getStringExtra("id"));
        click(a, R.id.ll_marketing_4);
        assertEquals(InviteCountActivity.class.getName(), next(a));

        Activity invite = Robolectric.buildActivity(InviteCountActivity.class).setup().get();
        click(invite, R.id.first_count_view);
        assertEquals(ShareStatisticActivity.class.getName(), next(invite));
    }

    @Test
    public void job7RidersListDeleteAddAndAssignStores() {
        // User 2 has three seeded riders.
        login(2);
        Activity a = Robolectric.buildActivity(RiderManagementActivity.class).setup().get();
        settle();
        RecyclerView riders = a.findViewById(R.id.rider_list);
        assertEquals(3, riders.getAdapter().getItemCount());
        click(a, R.id.iv_right);
        // After the right action-bar icon and a tap on row 2's chooser, the add button opens a
        // dialog whose left button deletes that rider, whose id is 1003.
        click(row(riders, 2).findViewById(R.id.chooseriderl));
        click(a, R.id.textview_addrider);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_warning_left));
        assertEquals("删除成功", toast());
        assertEquals(2, riders.getAdapter().getItemCount());
        assertNull(server.find("shopRiders", "riderId", "1003"));

        // With the deletion done, the same button starts AddRiderActivity instead.
        click(a, R.id.textview_addrider);
        Intent add = shadowOf(a).getNextStartedActivity();
        Activity adding = Robolectric.buildActivity(AddRiderActivity.class, add).setup().get();
        type(adding, R.id.rider_phone, "13700000019");
        type(adding, R.id.rider_pwd, "abc123");
        click(adding, R.id.textview_addrider_sum);
        assertTrue(adding.isFinishing());
        // Screens built separately don't pass results to one another, so the add screen's
        // RESULT_OK is handed to the list with the intent that started it; the list then reloads
        // to three riders.
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
        settle();
        assertEquals(3, riders.getAdapter().getItemCount());

        // Rider 1001 has two stores. Row 1 belongs to another rider and is refused with a toast;
        // row 0 is selected and saved, and the riderShops row for shop 6 then names rider 1001.
        Activity detail = Robolectric.buildActivity(RiderDetailActivity.class,
                new Intent().putExtra("userid", "1001")).setup().get();
        settle();
        assertEquals("13700000011", text(detail, R.id.rider_phone));
        RecyclerView stores = detail.findViewById(R.id.storelist);
        assertEquals(2, stores.getAdapter().getItemCount());
        click(row(stores, 1).findViewById(R.id.riderstotre_ly));
        assertEquals("该联盟店已分配其他骑手", toast());
        click(row(stores, 0).findViewById(R.id.riderstotre_ly));
        click(detail, R.id.textview_addrider_sum);
        assertEquals("操作成功", toast());
        assertEquals("1001", server.find("riderShops", "shopId", "6").getString("riderId"));
    }

    @Test
    public void job8SimpleScreens() {
        // Screens that only show fixed text are each built and checked on their own.
        assertEquals("云帆跑腿", text(Robolectric.buildActivity(RunActivity.class).setup().get(), R.id.tv_title));
        assertEquals("玩家包潮币", text(Robolectric.buildActivity(AddUderPlayActivity.class).setup().get(), R.id.tv_activity_actionbar_title));
        // No id is checked on the exchange mall; instead its decor view is searched for a TextView
        // reading 兑换商城.
        assertTrue(withText(Robolectric.buildActivity(NewExchangeMallActivity.class).setup().get().getWindow().getDecorView(), "兑换商城") != null);
        Activity result = Robolectric.buildActivity(SetResultActivity.class).setup().get();
        assertEquals("设置结果", text(result, R.id.tv_activity_actionbar_title));
        assertEquals("3s后自动返回上一级", text(result, R.id.secondtext));
        // The countdown drops one second for each second the main looper is advanced: 3s at the
        // start, 2s after one second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2s后自动返回上一级", text(result, R.id.secondtext));
        Activity web = Robolectric.buildActivity(ExplainWebActivity.class).setup().get();
        // The left action-bar icon finishes the web screen.
        click(web, R.id.iv_activity_actionbar_left);
        assertTrue(web.isFinishing());
    }
}
