package com.willy.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.willy.app.R;
import com.willy.app.entity.ShopGoodsInfo;
import com.willy.app.entity.StoreOrder;
import com.willy.app.ui.activity.BusinessDetailActivity;
import com.willy.app.ui.activity.BuyStoreGoodsActivity;
import com.willy.app.ui.activity.MyStoreCouponActivity;
import com.willy.app.ui.activity.NewStoreDetailActivity;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.NewStoreMoreDetailsActivity;
import com.willy.app.ui.activity.PayBusinessActivity;
import com.willy.app.ui.activity.PayBusinessActivity2;
import com.willy.app.ui.activity.PayResultActivity;
import com.willy.app.ui.activity.PayResultStoreCouponActivity;
import com.willy.app.ui.activity.RechargeActivity;
import com.willy.app.ui.activity.RechargeCouponActivity;
import com.willy.app.ui.activity.StoreCarActivity;
import com.willy.app.ui.activity.StoreCouponActivity;
import com.willy.app.ui.activity.StoreCouponCenterActivity;
import com.willy.app.ui.activity.StoreCouponDetailActivity;
import com.willy.app.ui.activity.StoreGoodsActivity;
import com.willy.app.ui.activity.StoreOrderDetailActivity;
import com.willy.app.ui.activity.WebBuyStoreGoodsActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.wxapi.WXPayEntryActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The store jobs, in order, each from the screen that opens it, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoreJobsTest extends StoreTestBase {

    @Test
    public void job1OpensStorePage() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        assertEquals("孙记生鲜超市", text(a, R.id.trueName));
        assertEquals("起送：￥20", text(a, R.id.card));
        assertEquals(3, data(a, R.id.goodsType).size());
        assertEquals(3, data(a, R.id.recommendList).size());
        assertEquals(5, data(a, R.id.goodsList).size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_coupon_label).getVisibility());
        // Opening the page must also report the visit: asked() confirms that the browse request
        // reached the server.
        assertTrue(asked("/app/auxiliary/addStoreBrowse"));

        // 新鲜蔬菜: 16 goods, 14 a page
        click((RecyclerView) a.findViewById(R.id.goodsType), 1, 0);
        // Category 1's first page holds 14 of its 16 goods. autoLoadMore followed by settle
        // fetches the second page, giving 14 + 2 = 16.
        assertEquals(14, data(a, R.id.goodsList).size());
        ((SmartRefreshLayout) a.findViewById(R.id.storeSmartRefresh)).autoLoadMore();
        settle();
        assertEquals(16, data(a, R.id.goodsList).size());
    }

    @Test
    public void job2FillsBasketEditsItAndChecksOut() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        tap(a, R.id.goodsList, "101", R.id.iv_item_businessdetail_add);
        tap(a, R.id.goodsList, "101", R.id.iv_item_businessdetail_add);
        tap(a, R.id.goodsList, "102", R.id.iv_item_businessdetail_add);
        // Prices traced from the totals: two 101 and one 102 make 45.60, and one more 101 in the
        // basket makes 52.40. So 101 costs 6.80 and 102 costs 45.60 - 13.60 = 32.00. The badge
        // counts units (3), not lines.
        assertEquals("￥45.60", text(a, R.id.allTotalPrice));
        assertEquals("3", text(a, R.id.catTip));

        click(a, R.id.getGoodsImage);
        StoreCarActivity car = next(a, StoreCarActivity.class);
        // The basket shows 2 lines, 101 and 102, even though 3 units were added.
        assertEquals(2, data(car, R.id.cartList).size());
        tap(car, R.id.cartList, "101", R.id.iv_item_businessdetail_add);
        assertEquals("￥52.40", text(car, R.id.totalPrice));
        click(car, R.id.goToPay);
        // Checkout must request commoditySettlement before it opens the order screen with both
        // lines and backCard "1".
        assertTrue(asked("/app/store/storeBusinessGoods/commoditySettlement"));
        Intent order = shadowOf(car).getNextStartedActivity();
        assertEquals(BuyStoreGoodsActivity.class.getName(), order.getComponent().getClassName());
        ArrayList<ShopGoodsInfo> list = order.getParcelableArrayListExtra("list");
        assertEquals(2, list.size());
        assertEquals("1", order.getStringExtra("backCard"));
        // the store page's basket was emptied
        assertEquals("￥0.00", text(a, R.id.allTotalPrice));

        // 新人专享 and the coin goods buy one each
        tap(a, R.id.goodsList, "103", R.id.gotoreforder);
        // getNextStartedActivity removes the intent from the queue, so each check sees only the
        // newest start. That is why the null check after the refused tap means nothing was
        // started.
        Intent newcomer = shadowOf(a).getNextStartedActivity();
        assertTrue(newcomer.getBooleanExtra("isnew", false));
        assertEquals(1, ((ShopGoodsInfo) newcomer.getParcelableArrayListExtra("list").get(0)).getCount());
        tap(a, R.id.goodsList, "104", R.id.gotoyesorder);
        assertEquals(BuyStoreGoodsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Switching to user 4 on the same page makes the same coin-goods tap end in a toast
        // instead of an order screen.
        login(4);
        tap(a, R.id.goodsList, "104", R.id.gotoyesorder);
        assertEquals("潮币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void job3SearchesWithinStore() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        click(a, R.id.navSearch);
        // peek leaves the intent queued for next(), and the intent is kept so the search page can
        // be opened a second time below.
        Intent search = shadowOf(a).peekNextStartedActivity();
        StoreGoodsActivity s = next(a, StoreGoodsActivity.class);
        assertEquals(3, data(s, R.id.rv_hypermarket_hot_tag).size());
        ((EditText) s.findViewById(R.id.et_search)).setText("鸡蛋");
        click(s, R.id.iv_searchs);
        assertEquals(1, data(s, R.id.goodsList).size());
        assertEquals("土鸡蛋 30枚", ((ShopGoodsInfo) data(s, R.id.goodsList).get(0)).getGoodsname());
        // The searched word must be saved in preferences under storeHistories6 for this store.
        assertTrue(PreferencesUtil.getString("storeHistories6", true).contains("鸡蛋"));

        // the history shows the next time, and its tag searches again
        s = Robolectric.buildActivity(StoreGoodsActivity.class, search).setup().get();
        settle();
        assertEquals(View.VISIBLE, s.findViewById(R.id.getHosity).getVisibility());
        click((RecyclerView) s.findViewById(R.id.rv_hypermarket_history_tag), 0, 0);
        assertEquals(1, data(s, R.id.goodsList).size());
    }

    @Test
    public void job3bGoodsAddedInTheSearchReachTheBasket() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        click(a, R.id.navSearch);
        // The controller is kept so the search page can be paused, stopped and destroyed below,
        // which is how control returns to the store page.
        ActivityController<StoreGoodsActivity> search = Robolectric.buildActivity(StoreGoodsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        settle();
        StoreGoodsActivity s = search.get();
        ((EditText) s.findViewById(R.id.et_search)).setText("1kg");
        click(s, R.id.iv_searchs);
        tap(s, R.id.goodsList, "131", R.id.iv_item_businessdetail_add);
        tap(s, R.id.goodsList, "130", R.id.iv_item_businessdetail_add);
        // back on the store page: both goods are in its basket
        search.pause().stop().destroy();
        settle();
        // Goods 130 and 131 together cost 20.30 and count as 2 units. The store page shows them
        // only after the search page has been destroyed and settle has run.
        assertEquals("￥20.30", text(a, R.id.allTotalPrice));
        assertEquals("2", text(a, R.id.catTip));
    }

    @Test
    public void job4ConfirmsAndPaysStoreOrder() throws Exception {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        tap(a, R.id.goodsList, "101", R.id.iv_item_businessdetail_add);
        tap(a, R.id.goodsList, "101", R.id.iv_item_businessdetail_add);
        tap(a, R.id.goodsList, "102", R.id.iv_item_businessdetail_add);
        tap(a, R.id.goodsList, "105", R.id.iv_item_businessdetail_add);
        click(a, R.id.goBuy);
        BuyStoreGoodsActivity b = next(a, BuyStoreGoodsActivity.class);
        // The basket holds 2 × 6.80 + 32.00 + one 105 = 90.60, so 105 costs 45.00.
        assertEquals("确认订单", text(b, R.id.tv_title));
        // 满50减5 is usable on 90.60
        assertEquals("请选择优惠券", text(b, R.id.tv_coupon_no));

        // Choosing delivery selects the top tab and adds a 3.0 fee, so 90.60 + 3.0 = 93.6. The
        // logged-in user's stored address is also filled in.
        click(b, R.id.tv_buy_post);
        assertTrue(b.findViewById(R.id.ll_buy_topbg).isSelected());
        assertEquals("¥ 3.0", text(b, R.id.tv_buy_post_money));
        assertEquals("合计 ¥ 93.6", text(b, R.id.tv_buy_total1));
        assertEquals("花园路国贸中心A座1203", text(b, R.id.tv_buy_address));
        // Tapping the address opens the address manager for a result, with goType 2.
        click(b, R.id.tv_buy_address);
        Intent pick = shadowOf(b).getNextStartedActivityForResult().intent;
        assertEquals("com.willy.app.ui.activity.AddressManageActivity", pick.getComponent().getClassName());
        assertEquals(2, pick.getIntExtra("goType", 0));

        // Submitting saves the order on the server and opens RechargeActivity with the same 93.6,
        // goodsType 2 and the order number as sn. The saved row holds one goods line each for 101,
        // 102 and 105.
        click(b, R.id.tv_buy_submit);
        Intent pay = shadowOf(b).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(93.6, pay.getDoubleExtra("amount", 0), 0.001);
        assertEquals(2, pay.getIntExtra("goodsType", 0));
        JSONObject saved = server.find("storeOrders", "orderno", pay.getStringExtra("sn"));
        assertEquals("2", saved.getString("distributionType"));
        assertEquals(3, saved.getJSONArray("goodsList").size());

        // the pay host tells the server, WeChat answers the app: the order shows paid in its detail and my orders
        RechargeActivity r = Robolectric.buildActivity(RechargeActivity.class, pay).setup().get();
        settle();
        payNotice(pay.getStringExtra("sn"));
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // onResp is called directly with ERR_OK on a freshly built WXPayEntryActivity. After
        // settle, the recharge page must have started PayResultActivity.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        settle();
        PayResultActivity result = next(r, PayResultActivity.class);
        click(result, R.id.lookOrder);
        StoreOrderDetailActivity detail = next(result, StoreOrderDetailActivity.class);
        // A paid delivery order that is waiting to ship can still be cancelled but not returned.
        assertEquals("待配送", text(detail, R.id.tv_storeorder_status));
        assertTrue(detail.findViewById(R.id.canelOrder).isShown());
        assertFalse(detail.findViewById(R.id.returnOrder).isShown());
        // My orders is built fresh and laid out so that its list binds, and the new order must be
        // its first row.
        NewMyOrderActivity orders = Robolectric.buildActivity(NewMyOrderActivity.class).setup().get();
        layout(orders);
        assertEquals(saved.getString("orderno"), ((StoreOrder) data(orders, R.id.orderRecyclerView).get(0)).getOrderno());
    }

    @Test
    public void job5PaysStoreBill() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        click(a, R.id.payButton);
        PayBusinessActivity2 p = next(a, PayBusinessActivity2.class);
        assertEquals("孙记生鲜超市", text(p, R.id.tv_paybusiness_name));
        // Typing 1, 0, 0 enters 100. Ten coins may be used on that, and using them leaves 100 - 10
        // = 90.00 to pay.
        click(p, R.id.keyboard_pay_1);
        click(p, R.id.keyboard_pay_0);
        click(p, R.id.keyboard_pay_0);
        assertEquals("可使用10潮币", text(p, R.id.tv_paybusiness_coupon));
        assertTrue(text(p, R.id.tv_paybusiness_warning).contains("可获赠10潮币"));
        click(p, R.id.tv_paybusiness_use);
        assertEquals("90.00", text(p, R.id.et_paybusiness_money));
        assertEquals("已抵扣 ¥10", text(p, R.id.tv_paybusiness_coupon));

        // Confirming stores the bill unpaid (ispay "0") with 90 to pay and 10 deducted. The bill
        // number is handed to RechargeActivity as data, with storePay set.
        click(p, R.id.keyboard_pay_sure);
        Intent pay = shadowOf(p).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("storePay", false));
        assertEquals("90.00", pay.getStringExtra("money"));
        assertEquals("10", pay.getStringExtra("sendIntegral"));
        JSONObject bill = server.find("storeBills", "orderno", pay.getStringExtra("data"));
        assertEquals(90.0, bill.getDoubleValue("actualPayment"), 0.001);
        assertEquals("0", bill.getString("ispay"));
        assertEquals(10, bill.getIntValue("couponmoney"));
    }

    @Test
    public void job5PaysStoreBillInCoinsAfterTheDeduction() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        click(a, R.id.payButton);
        PayBusinessActivity2 p = next(a, PayBusinessActivity2.class);
        // The same 100 is paid in coins here: after the 10 deduction, the bill records 90 in
        // coupons.
        click(p, R.id.tv_pay_type_integral);
        click(p, R.id.keyboard_pay_1);
        click(p, R.id.keyboard_pay_0);
        click(p, R.id.keyboard_pay_0);
        click(p, R.id.tv_paybusiness_use);
        click(p, R.id.keyboard_pay_sure);
        Intent pay = shadowOf(p).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        JSONObject bill = server.find("storeBills", "orderno", pay.getStringExtra("data"));
        assertEquals(90, bill.getIntValue("coupons"));
    }

    @Test
    public void job6aBuysStoreCoupon() {
        login(1);
        locate("113.6790", "34.7700");
        StoreCouponActivity c = Robolectric.buildActivity(StoreCouponActivity.class,
                new Intent().putExtra("storeId", "6")).setup().get();
        layout(c);
        // The fragments are read in page order. Page 0 holds 1 coupon and page 1 lists 2 on sale,
        // and buying the first on-sale coupon opens a 1.0 order whose number starts with C.
        List<Fragment> pages = c.getSupportFragmentManager().getFragments();
        assertEquals(1, couponList(pages.get(0)).getAdapter().getItemCount());
        RecyclerView onSale = couponList(pages.get(1));
        assertEquals(2, onSale.getAdapter().getItemCount());
        click(onSale, 0, R.id.tv_to_use);
        RechargeCouponActivity r = next(c, RechargeCouponActivity.class);
        assertEquals(1.0, Double.parseDouble(text(r, R.id.orderAccoumt)), 0.001);
        String sn = text(r, R.id.orderNum);
        assertTrue(sn.startsWith("C"));

        // WeChat is not installed here; Alipay's SDK answers unpaid
        click(r, R.id.tv_recharge_recharge);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // The Alipay option is selected before the second pay tap. Its failure must still lead to
        // the coupon result screen and a failure toast.
        click(r, R.id.ll_recharge_alipay);
        click(r, R.id.tv_recharge_recharge);
        Intent result = awaitStarted(r);
        assertEquals(PayResultStoreCouponActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        PayResultStoreCouponActivity done = next(r, PayResultStoreCouponActivity.class);
        // The failed result names the same order number, and paying again restarts with that same
        // sn.
        assertEquals("您的订单(" + sn + ")支付失败", text(done, R.id.yesOrNoShowTv));
        click(done, R.id.newOrderPay);
        assertEquals(sn, shadowOf(done).getNextStartedActivity().getStringExtra("sn"));
    }

    @Test
    public void job6bListsMyStoreCouponsDetailAndCentre() {
        login(1);
        locate("113.6790", "34.7700");
        MyStoreCouponActivity m = Robolectric.buildActivity(MyStoreCouponActivity.class).setup().get();
        layout(m);
        List<Fragment> pages = m.getSupportFragmentManager().getFragments();
        // The three pages of my coupons hold 2, 1 and 1. The first coupon's detail belongs to
        // another store, with a 100 minimum and a dialable phone number.
        assertEquals(2, couponList(pages.get(0)).getAdapter().getItemCount());
        assertEquals(1, couponList(pages.get(1)).getAdapter().getItemCount());
        assertEquals(1, couponList(pages.get(2)).getAdapter().getItemCount());

        click(couponList(pages.get(0)), 0, 0);
        StoreCouponDetailActivity d = next(m, StoreCouponDetailActivity.class);
        assertEquals("周记洗衣", text(d, R.id.ntv_store_name));
        assertEquals("满100可用", text(d, R.id.ntv_price_hint2));
        click(d, R.id.iv_store_phone);
        assertEquals("tel:13800000007", shadowOf(d).getNextStartedActivity().getData().toString());

        // tv_cancle opens the coupon centre, which lists all 4 coupons.
        click(m, R.id.tv_cancle);
        StoreCouponCenterActivity centre = next(m, StoreCouponCenterActivity.class);
        RecyclerView all = (RecyclerView) centre.findViewById(R.id.rv_store_coupon);
        assertEquals(4, all.getAdapter().getItemCount());
    }

    @Test
    public void job7SharesNavigatesAndDepartmentStorePage() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        // Both sharing and navigating end in a toast rather than a started app.
        click(a, R.id.navShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_layout_share_qq).performClick();
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
        click(a, R.id.storeArea);
        assertEquals("您还未安装百度地图或高德地图！", ShadowToast.getTextOfLatestToast());
        click(a, R.id.trueName);
        NewStoreMoreDetailsActivity more = next(a, NewStoreMoreDetailsActivity.class);
        assertEquals("郑州市金水区经三路66号", text(more, R.id.tv_store_more_address));

        // the department-store page a push opens
        BusinessDetailActivity d = Robolectric.buildActivity(BusinessDetailActivity.class,
                new Intent().putExtra("orderNo", "6")).setup().get();
        settle();
        assertEquals("孙记生鲜超市", text(d, R.id.tv_businessdetail_store_name));
        assertEquals(24, data(d, R.id.rv_businessdetail_list).size());
        tap(d, R.id.rv_businessdetail_list, "102", R.id.iv_item_businessdetail_add);
        assertEquals("￥32.00", text(d, R.id.tv_businessdetail_total));
        click(d, R.id.tv_businessdetail_sure);
        WebBuyStoreGoodsActivity w = next(d, WebBuyStoreGoodsActivity.class);
        assertEquals("确认订单", text(w, R.id.top_tv_title));
        click(w, R.id.submoney);
        assertTrue(text(w, R.id.tv_buy_total1).contains("29"));
        // The bill from this page opens PayBusinessActivity, not the PayBusinessActivity2 that the
        // store page's pay button opens.
        click(d, R.id.tv_businessdetail_pay);
        PayBusinessActivity bill = next(d, PayBusinessActivity.class);
        assertEquals("买单", text(bill, R.id.tv_activity_actionbar_title));
        assertEquals("孙记生鲜超市", text(bill, R.id.tv_paybusiness_name));
        // its own binding wires back, bill detail and confirm
        click(bill, R.id.iv_activity_actionbar_left);
        assertTrue(bill.isFinishing());
    }
}
