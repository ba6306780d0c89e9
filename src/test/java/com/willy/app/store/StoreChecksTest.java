/*
 * Each test walks one screen into a refusal and asserts the exact toast or tip text. Where a
 * request would follow, it also checks with asked() that the server never received it. Four of the
 * five tests open store 6 for a located, logged-in user. The refusals differ by the goods row
 * tapped (101 to 105), the location, or the user logged in. The bill test instead opens the bill
 * page directly with store id 6.
 */
package com.willy.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.willy.app.R;
import com.willy.app.entity.ShopGoodsInfo;
import com.willy.app.ui.activity.BuyStoreGoodsActivity;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.ui.activity.NewStoreDetailActivity;
import com.willy.app.ui.activity.PayBusinessActivity2;
import com.willy.app.ui.activity.StoreCarActivity;
import com.willy.app.ui.activity.StoreGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The input checks of the store jobs, grouped. */
public class StoreChecksTest extends StoreTestBase {

    /** 库存不足: the store page, its basket and its search refuse more than the stock. */
    @Test
    public void stockChecks() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        tap(a, R.id.goodsList, "105", R.id.iv_item_businessdetail_add);
        // The second add of goods 105 is refused, and the badge staying at 1 shows that only the
        // first add was taken.
        tap(a, R.id.goodsList, "105", R.id.iv_item_businessdetail_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(a, R.id.catTip));

        click(a, R.id.getGoodsImage);
        StoreCarActivity car = next(a, StoreCarActivity.class);
        // Without this reset, the latest toast would still be the store page's, and the basket's
        // assertion would pass even if the basket showed nothing.
        ShadowToast.reset();
        tap(car, R.id.cartList, "105", R.id.iv_item_businessdetail_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        click(a, R.id.navSearch);
        StoreGoodsActivity s = next(a, StoreGoodsActivity.class);
        ((EditText) s.findViewById(R.id.et_search)).setText("牛肉");
        click(s, R.id.iv_searchs);
        // Reset again for the same reason: the basket's toast carries the same text.
        ShadowToast.reset();
        tap(s, R.id.goodsList, "105", R.id.iv_item_businessdetail_add);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    /** The order's delivery checks: new-user goods, the minimum order, coin goods, the distance, the address, the map. */
    @Test
    public void deliveryChecks() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        // Goods 103 goes to the order screen through its own order button rather than the basket,
        // and picking delivery on that order must be refused.
        tap(a, R.id.goodsList, "103", R.id.gotoreforder);
        BuyStoreGoodsActivity b = next(a, BuyStoreGoodsActivity.class);
        click(b, R.id.tv_buy_post);
        assertEquals("新人专享商品不支持配送", tip());

        // Goods 104 goes through gotoyesorder, the coin-goods path that job2 shows being refused
        // to user 4.
        tap(a, R.id.goodsList, "104", R.id.gotoyesorder);
        b = next(a, BuyStoreGoodsActivity.class);
        click(b, R.id.tv_buy_post);
        assertEquals("本商品不支持商家配送", tip());

        // One 101 costs 6.80 (from job2's totals, 45.60 - 32.00 = 13.60 for two), which is below
        // the 20 minimum the store page shows, so delivery fails the minimum check.
        tap(a, R.id.goodsList, "101", R.id.iv_item_businessdetail_add);
        click(a, R.id.goBuy);
        b = next(a, BuyStoreGoodsActivity.class);
        click(b, R.id.tv_buy_post);
        assertEquals("您的订单未到达起送标准", tip());
        click(b, R.id.tv_buy_store_map);
        assertEquals("您还未安装百度地图或高德地图！", ShadowToast.getTextOfLatestToast());

        // about 12 km away: out of the store's 3 km
        locate("113.6000", "34.6800");
        // The store page is rebuilt after the move so that it loads from the new location. Goods
        // 102 at 32.00 clears the minimum, which leaves only the distance to fail.
        a = storePage("6");
        tap(a, R.id.goodsList, "102", R.id.iv_item_businessdetail_add);
        click(a, R.id.goBuy);
        b = next(a, BuyStoreGoodsActivity.class);
        click(b, R.id.tv_buy_post);
        assertEquals("超出配送范围", tip());

        // a user with no delivery address
        login(3);
        // User 3 is used here as the user with no saved address. Delivery is chosen before submit,
        // so the missing address is what stops the order.
        locate("113.6790", "34.7700");
        a = storePage("6");
        tap(a, R.id.goodsList, "102", R.id.iv_item_businessdetail_add);
        click(a, R.id.goBuy);
        b = next(a, BuyStoreGoodsActivity.class);
        click(b, R.id.tv_buy_post);
        click(b, R.id.tv_buy_submit);
        assertEquals("请选择配送地址", tip());
        assertFalse(asked("/app/store/order/addOrderInfoTwo"));
    }

    /** The bill's checks: login first, an amount, and no zero coins. */
    @Test
    public void billChecks() {
        // This page is built before any login, so the confirm key meets the login gate first. The
        // page is rebuilt after login(1) because this instance was made while logged out.
        PayBusinessActivity2 p = Robolectric.buildActivity(PayBusinessActivity2.class,
                new Intent().putExtra("id", "6")).setup().get();
        settle();
        click(p, R.id.keyboard_pay_sure);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(p).getNextStartedActivityForResult().intent.getComponent().getClassName());

        login(1);
        p = Robolectric.buildActivity(PayBusinessActivity2.class, new Intent().putExtra("id", "6")).setup().get();
        settle();
        click(p, R.id.keyboard_pay_sure);
        assertEquals("请输入消费金额!", ShadowToast.getTextOfLatestToast());
        // Paying in coins with the single key 0 gives 0 coins, which must be refused before
        // addPayInfo is ever requested.
        click(p, R.id.tv_pay_type_integral);
        click(p, R.id.keyboard_pay_0);
        click(p, R.id.keyboard_pay_sure);
        assertEquals("支付潮币不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("/app/small/pay/addPayInfo"));
    }

    /** 商品信息有变动: a price changed since the page loaded; the next fix loads the page again. */
    @Test
    public void changedGoodsAtCheckoutReloadThePage() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        tap(a, R.id.goodsList, "101", R.id.iv_item_businessdetail_add);
        // The server's price for 101 is changed after the page loaded it, so the checkout finds
        // that the basket's price no longer matches.
        server.find("storeGoods", "id", 101).put("vipPrice", 5.8);
        click(a, R.id.goBuy);
        assertEquals("商品信息有变动", ShadowToast.getTextOfLatestToast());
        fix(a, 113.6790, 34.7700);
        // After the reload the page has the same 3 categories as on first load, and row 101 now
        // carries the new price of 5.8.
        assertEquals(3, data(a, R.id.goodsType).size());
        assertEquals(5.8, ((ShopGoodsInfo) data(a, R.id.goodsList).get(position(a, R.id.goodsList, "101"))).getVipprice(), 0.001);
    }

    /** Nothing chosen: the basket and checkout buttons do nothing until a goods is added. */
    @Test
    public void nothingChosen() {
        login(1);
        locate("113.6790", "34.7700");
        NewStoreDetailActivity a = storePage("6");
        // Both buttons are tapped with an empty basket. The null next-started intent and the
        // missing settlement request show that neither did anything.
        click(a, R.id.goBuy);
        click(a, R.id.getGoodsImage);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(asked("/app/store/storeBusinessGoods/commoditySettlement"));
    }
}
