/*
 * Runs each after-sales job end to end as a user would. Each screen is built from the intent its
 * caller started, the test taps and types, and then both the toasts and the server's tables are
 * checked for the outcome. Returns that need a state set by the store's review are seeded through
 * applied, because that review is not done in the app. Name order is fixed, so the tests run in
 * the order job1 to job4. settle follows the steps whose work is posted to the main thread.
 */
package com.willy.app.aftersales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.willy.app.R;
import com.willy.app.ui.activity.ApplyForRefundActivity;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.ReturnLogisticsActivity;
import com.willy.app.ui.activity.ReturnOrderActivity;
import com.willy.app.ui.activity.ReturnOrderDetailActivity;
import com.willy.app.ui.activity.StoreOrderDetailActivity;
import com.willy.app.ui.activity.WeexWebAllUseActivity;
import com.willy.app.ui.applyreturn.RefundActivity;
import com.willy.app.ui.applyreturn.RefundMoneyActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs, each from the screen its caller opens, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AfterSalesJobsTest extends AfterSalesTestBase {

    @Test
    public void job1ApplyForAReturnWithRefundWithAPhoto() throws Exception {
        login();
        // OrderDetailActivity's 售后 button, 退货退款 in its dialog.
        Activity choose = Robolectric.buildActivity(ApplyForRefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyForRefundActivity.class)
                        .putExtra("goods", goods(3)).putExtra("orderNo", "202404280900000003").putExtra("type", 2))
                .setup().get();
        // Tapping row 0 selects the first goods, which is what lets next start a screen; with type
        // 2 the screen it starts is RefundMoneyActivity.
        click(row((RecyclerView) choose.findViewById(R.id.applyList), 0));
        click(choose, R.id.tvNext);
        Intent toForm = shadowOf(choose).getNextStartedActivity();
        assertEquals(RefundMoneyActivity.class.getName(), toForm.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(RefundMoneyActivity.class, toForm).setup().get();
        // The top-right button starts the web page screen, and only its class name is checked.
        click(form, R.id.tv_right);
        assertEquals(WeexWebAllUseActivity.class.getName(), next(form));
        click(form, R.id.ryReason);
        settle();
        pick();
        assertEquals("商品与描述不符", text(form, R.id.tvReason));
        type(form, R.id.applyReturnMoney, "50");
        // Two photo tiles are filled and each upload adds one image path, which gives
        // return/1.png,return/2.png, in the stored return.
        addPhoto(form, 0);
        addPhoto(form, 1);
        click(form, R.id.tvSuMbit);
        settle();

        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NewMyOrderActivity.class.getName(), next(form));
        JSONObject r = server.find("orderReturns", "orderNo", "202404280900000003");
        // returnType 2 comes from the type extra. The goods line moves to state 2 and points back
        // at the new return through returnId.
        assertEquals(2, r.getIntValue("returnType"));
        assertEquals("商品与描述不符", r.getString("speechbundleId"));
        assertEquals("return/1.png,return/2.png,", r.getString("applyReturnImages"));
        JSONObject line = order(3).getJSONArray("goodsList").getJSONObject(0);
        assertEquals(2, line.getIntValue("state"));
        assertEquals(r.getString("returnId"), line.getString("returnId"));
    }

    @Test
    public void job2EditAReturnFromItsDetail() throws Exception {
        login();
        // applied(5, 1, 1) seeds a type 1 return in status 1 with one image, return/1.png, and
        // sets the order's first line to state 3 from the table {0, 3, 2, 4}.
        JSONObject r = applied(5, 1, 1);
        Activity detail = Robolectric.buildActivity(ReturnOrderDetailActivity.class,
                new Intent().putExtra("returnId", r.getString("returnId"))).setup().get();
        settle();
        // The amendment button starts RefundActivity, and the form opens with the seeded goods
        // state and reason already filled in.
        click(detail, R.id.amendmentApplication);
        Intent toForm = shadowOf(detail).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), toForm.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(RefundActivity.class, toForm).setup().get();
        settle();
        assertEquals("收货", text(form, R.id.tvGoodsState));
        assertEquals("商品质量问题", text(form, R.id.tvReason));
        type(form, R.id.applyReturnMoney, "10");
        type(form, R.id.applyReturnRemark, "瓶盖漏液");
        // Adding a photo at tile 1 keeps the seeded image at tile 0, so the saved list is
        // return/1.png followed by the new return/2.png.
        addPhoto(form, 1);
        click(form, R.id.tvSuMbit);
        settle();

        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NewMyOrderActivity.class.getName(), next(form));
        // applied added this same object to the orderReturns table, so the edit's changes can be
        // read straight from r.
        assertEquals("瓶盖漏液", r.getString("applyReturnRemark"));
        assertEquals(10.0, r.getDoubleValue("applyReturnMoney"), 0);
        assertEquals("return/1.png,return/2.png,", r.getString("applyReturnImages"));
    }

    @Test
    public void job3ReturnDetailCancelShipBackAndConfirm() {
        login();
        JSONObject refund = applied(5, 1, 1);
        Activity detail = Robolectric.buildActivity(ReturnOrderDetailActivity.class,
                new Intent().putExtra("returnId", refund.getString("returnId"))).setup().get();
        settle();
        assertEquals("已申请", text(detail, R.id.returnStatus));
        assertEquals("商品质量问题", text(detail, R.id.resonText));
        // Cancelling turns the status text to revoked and sets the order line back to state 1 from
        // the 3 that applied gave it.
        click(detail, R.id.cancellAtion);
        settle();
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已撤销", text(detail, R.id.returnStatus));
        assertEquals(1, order(5).getJSONArray("goodsList").getJSONObject(0).getIntValue("state"));

        // An exchange the store has approved: ship the goods back, then confirm the exchange.
        JSONObject exchange = applied(4, 3, 2);
        // The controller is kept so the detail screen can be paused and resumed after shipping.
        ActivityController<ReturnOrderDetailActivity> shown = Robolectric.buildActivity(ReturnOrderDetailActivity.class,
                new Intent().putExtra("returnId", exchange.getString("returnId"))).setup();
        settle();
        detail = shown.get();
        assertEquals("审核通过", text(detail, R.id.returnStatus));
        assertEquals("识潮售后部", text(detail, R.id.consignee));
        click(detail, R.id.logisticsLy);
        Activity ship = Robolectric.buildActivity(ReturnLogisticsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        // The carrier picker is submitted with its preset item, and the return then stores
        // expressCode SF together with the typed tracking number.
        click(ship, R.id.logisticsLy);
        pick();
        type(ship, R.id.logisticsNum, "SF2000000001");
        click(ship, R.id.upLogistics);
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ship.isFinishing());
        assertEquals("SF", exchange.getString("expressCode"));
        assertEquals("SF2000000001", exchange.getString("shipCode"));

        // Pausing and resuming makes the detail load the return again, which brings the shipped
        // status and the confirm button into view.
        shown.pause().resume();
        settle();
        assertEquals("换货中", text(detail, R.id.returnStatus));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.returnConfirmReceipt).getVisibility());
        click(detail, R.id.returnConfirmReceipt);
        settle();
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("换货成功", text(detail, R.id.returnStatus));
        // Confirming the exchange moves the line from state 4, set by applied(4, 3, 2), to state
        // 7.
        assertEquals(7, order(4).getJSONArray("goodsList").getJSONObject(0).getIntValue("state"));
    }

    @Test
    public void job4RefundAStoreOrderRevokeItAndCancelAnother() throws Exception {
        login();
        // eggs is the table's own object, so status changes made by the server show on it without
        // a new lookup.
        JSONObject eggs = server.find("storeOrders", "orderno", "S202404290002");
        Activity detail = Robolectric.buildActivity(StoreOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "S202404290002")).setup().get();
        settle();
        click(detail, R.id.returnOrder);
        // The return button opens a dialog, and tapping its goToReturn view is what starts
        // ReturnOrderActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.goToReturn));
        Intent toForm = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReturnOrderActivity.class.getName(), toForm.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(ReturnOrderActivity.class, toForm).setup().get();
        type(form, R.id.applyReturnRemark, "鸡蛋碎了两个");
        addPhoto(form, 0);
        addPhoto(form, 1);
        click(form, R.id.upData);
        settle();
        assertEquals("申请成功，等待商家处理", ShadowToast.getTextOfLatestToast());
        // The form ends with RESULT_OK, and the order goes from status 1 to 20 with the return
        // stored in its returnList.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(20, eggs.getIntValue("orderstatus"));
        JSONObject applied = eggs.getJSONArray("returnList").getJSONObject(0);
        assertEquals("鸡蛋碎了两个", applied.getString("applyReturnRemark"));
        assertEquals("return/1.png,return/2.png,", applied.getString("applyReturnImages"));

        // A new detail screen is built for the revoke. Confirming with the dialog's left button
        // puts the order back to status 1 and finishes the screen.
        detail = Robolectric.buildActivity(StoreOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "S202404290002")).setup().get();
        settle();
        click(detail, R.id.returnRevoke);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_warning_left));
        settle();
        assertEquals(1, eggs.getIntValue("orderstatus"));
        assertTrue(detail.isFinishing());

        // A second order, S202404300001, is cancelled through the same left button, which takes it
        // to status 24.
        detail = Robolectric.buildActivity(StoreOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "S202404300001")).setup().get();
        settle();
        click(detail, R.id.canelOrder);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_warning_left));
        settle();
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(24, server.find("storeOrders", "orderno", "S202404300001").getIntValue("orderstatus"));
    }
}
