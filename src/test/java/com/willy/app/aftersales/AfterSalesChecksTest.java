/*
 * Drives the after-sales forms one missing or over-limit input at a time and checks the toast each
 * check raises. It then reads the server's tables, where no return has been stored and no order
 * status has changed, which shows that each message stopped the submit before any request was
 * made.
 */
package com.willy.app.aftersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.willy.app.R;
import com.willy.app.entity.Goods1;
import com.willy.app.ui.activity.ApplyForRefundActivity;
import com.willy.app.ui.activity.ReturnOrderActivity;
import com.willy.app.ui.applyreturn.RefundActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The input checks: each message stops the form before anything is sent. */
public class AfterSalesChecksTest extends AfterSalesTestBase {

    @Test
    public void applyNeedsAtLeastOneGoods() {
        login();
        // Type 1 with no row tapped means no goods is chosen, so tapping next must show the toast
        // and leave the screen open instead of starting the form.
        Activity choose = Robolectric.buildActivity(ApplyForRefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyForRefundActivity.class)
                        .putExtra("goods", goods(3)).putExtra("orderNo", "202404280900000003").putExtra("type", 1))
                .setup().get();
        click(choose, R.id.tvNext);
        assertEquals("最小选择一个商品", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
    }

    /** A coin-priced (cap 10 x 1) and a cash-priced goods (cap 45 - coupon 5), as the order hands them on. */
    @Test
    public void refundFormAsksStateReasonAmountsAndCapsThem() {
        login();
        ArrayList<Goods1> goods = goods(3);
        // Goods 0 becomes coin-priced and goods 1 gets a coupon of 5, and all goods are then
        // chosen, so both the cash cap and the coin cap are computed over these goods.
        goods.get(0).setPriceType(1);
        goods.get(1).setCouponMoney(5);
        for (Goods1 g : goods) g.setChoose(true);
        Activity form = Robolectric.buildActivity(RefundActivity.class,
                new Intent().putExtra("goods", goods).putExtra("orderNo", "202404280900000003").putExtra("doType", 0))
                .setup().get();

        // Each submit stops at the next unmet check in turn: goods state, then reason, then cash
        // amount, then coin count. Submitting each picker with its preset item clears the first
        // two checks.
        click(form, R.id.tvSuMbit);
        assertEquals("请选择商品状态", ShadowToast.getTextOfLatestToast());
        click(form, R.id.lyGoodsState);
        pick();
        click(form, R.id.tvSuMbit);
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());
        click(form, R.id.ryReason);
        // settle runs what the tap posted, so the reason picker's dialog exists before pick looks
        // for it.
        settle();
        pick();
        click(form, R.id.tvSuMbit);
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        // Typing 100 goes past the cash cap of 45 minus the coupon of 5. The field is rewritten to
        // 40.0 and the toast names that cap.
        type(form, R.id.applyReturnMoney, "100");
        assertEquals("不超过￥40.0元", ShadowToast.getTextOfLatestToast());
        assertEquals("40.0", text(form, R.id.applyReturnMoney));
        click(form, R.id.tvSuMbit);
        assertEquals("请输入退潮币数量", ShadowToast.getTextOfLatestToast());
        // 30 exceeds the coin cap of 10 times 1, so the field is set back to 10.
        type(form, R.id.applyReturnIntegral, "30");
        assertEquals("不超过10潮币", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(form, R.id.applyReturnIntegral));
        // No return row for this order proves that none of the submits reached the server.
        assertNull(server.find("orderReturns", "orderNo", "202404280900000003"));
    }

    /** A point typed first in the refund amount becomes "0." instead of failing to parse. */
    @Test
    public void refundAmountStartingWithAPoint() {
        login();
        ArrayList<Goods1> goods = goods(3);
        for (Goods1 g : goods) g.setChoose(true);
        Activity form = Robolectric.buildActivity(RefundActivity.class,
                new Intent().putExtra("goods", goods).putExtra("orderNo", "202404280900000003").putExtra("doType", 0))
                .setup().get();
        type(form, R.id.applyReturnMoney, ".");
        assertEquals("0.", text(form, R.id.applyReturnMoney));
    }

    @Test
    public void storeRefundNeedsAReason() {
        login();
        Activity form = Robolectric.buildActivity(ReturnOrderActivity.class, new Intent()
                .putExtra("orderNo", "S202404290002").putExtra("orderType", "0").putExtra("goodsmoney", "32.0"))
                .setup().get();
        click(form, R.id.upData);
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        // The status is still 1, which shows the empty reason stopped the request before it could
        // change the order.
        assertEquals(1, server.find("storeOrders", "orderno", "S202404290002").getIntValue("orderstatus"));
    }
}
