package com.willy.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.willy.app.R;
import com.willy.app.entity.OrderCount;
import com.willy.app.ui.activity.AddressManageActivity;
import com.willy.app.ui.activity.ChatActivity;
import com.willy.app.ui.activity.ConfirmationActivity;
import com.willy.app.ui.activity.LogisticsDetailsActivity;
import com.willy.app.ui.activity.LogisticsDetailsListActivity;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.OrderDetailActivity;
import com.willy.app.ui.activity.OrderQrCodeActivity;
import com.willy.app.ui.activity.PayResultActivity;
import com.willy.app.ui.activity.RechargeActivity;
import com.willy.app.ui.activity.StoreOrderDetailActivity;
import com.willy.app.ui.activity.StorePayDetailActivity;
import com.willy.app.ui.activity.addNewShopAddressActivity;
import com.willy.app.ui.activity.addStoreAddressActivity;
import com.willy.app.ui.fragment.TabNewCarFragment;
import com.willy.app.wxapi.WXPayEntryActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The jobs, in order, each from the screen that opens it, against the stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrderJobsTest extends OrderTestBase {

    /** The cart tab's goods list: the one page of its pager. */
    private static RecyclerView cartList(TabNewCarFragment cart) {
        // The fragment's view is laid out first so the pager creates its page; that page's first
        // child is the goods RecyclerView.
        layout(cart.getView());
        return (RecyclerView) ((ViewPager) cart.getView().findViewById(R.id.cartViewPager)).getChildAt(0);
    }

    @Test
    public void job1CartSelectCountCheckoutAndMoveToFavourites() {
        login();
        JSONObject wok = addCart(1, "101", 1, 0);
        JSONObject bowl = addCart(2, "201", 2, 0);
        // A bare FragmentActivity hosts the cart tab, and commitNow attaches the fragment at once
        // so its view exists before settle().
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabNewCarFragment cart = new TabNewCarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();
        settle();
        RecyclerView list = cartList(cart);
        // Both added items appear, one row each.
        assertEquals(2, count(list));

        // Row 0 is the bowl (goods 2). Checking it sets its checkedState to 1, and the total
        // covers only the bowl: two at 45.00 each, 90.00.
        click(row(list, 0).findViewById(R.id.chooseImage));
        settle();
        assertEquals(1, bowl.getIntValue("checkedState"));
        assertEquals("合计: ￥90.00", text(cart.getView(), R.id.totalPrice));
        // The list is fetched again because its rows are rebuilt. One more raises the bowl's count
        // to 3 and the total to 3 × 45.00 = 135.00.
        click(row(cartList(cart), 0).findViewById(R.id.addCar));
        settle();
        assertEquals(3, bowl.getIntValue("count"));
        assertEquals("合计: ￥135.00", text(cart.getView(), R.id.totalPrice));

        // Checkout starts ConfirmationActivity with type 2 and cartIds, which lists the checked
        // cart ids each followed by a comma, so only the bowl's id is sent.
        click(cart.getView().findViewById(R.id.gotoPrice));
        Intent confirm = shadowOf(host).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(2, confirm.getIntExtra("type", 0));
        assertEquals(bowl.getString("id") + ",", confirm.getStringExtra("cartIds"));

        // In edit mode, moveToFa moves the checked bowl: its cart record is gone and a favourite
        // for goods 2 exists, while the wok stays both on server and in the list.
        click(cart.getView().findViewById(R.id.editCart));
        click(cart.getView().findViewById(R.id.moveToFa));
        settle();
        assertNull(server.find("carts", "id", bowl.getString("id")));
        assertEquals(1, server.where("favorites", "goodsId", 2).size());
        assertEquals(1, count(cartList(cart)));
        assertNotNull(server.find("carts", "id", wok.getString("id")));
    }

    @Test
    public void job2ConfirmOrderWithCouponAndSubmit() {
        login();
        // The wok is added already checked with a count of 2, and the confirmation opens with the
        // same type and cartIds format the cart uses.
        JSONObject wok = addCart(1, "101", 2, 1);
        ConfirmationActivity a = Robolectric.buildActivity(ConfirmationActivity.class,
                new Intent().putExtra("type", 2).putExtra("cartIds", wok.getString("id") + ",")).setup().get();
        settle();
        // The default address fills the receiver line, and the payable total is 186.00 before any
        // coupon.
        assertEquals("小明", text(a, R.id.tv_confirmation_name));
        assertEquals("实付：￥186.00", text(a, R.id.tv_confirmation_total2));

        click(a.findViewById(R.id.couponLy));
        layout(a);
        // The coupon chooser's first pager page lists the usable coupons. It has one, and picking
        // it and confirming cuts the payable total by 5.00, to 181.00.
        RecyclerView usable = (RecyclerView) ((ViewPager) a.findViewById(R.id.incomeViewPager1)).getChildAt(0);
        assertEquals(1, count(usable));
        click(row(usable, 0));
        click(a.findViewById(R.id.yesChoose));
        settle();
        assertEquals("实付：￥181.00", text(a, R.id.tv_confirmation_total2));

        ((EditText) a.findViewById(R.id.et_confirmation_remark)).setText("工作日送货");
        click(a.findViewById(R.id.tv_confirmation_submit));
        settle();
        // Submit created the order with status 10 and total 181, deleted the cart record and set
        // user coupon 1 to state 1. It also started RechargeActivity with the order number as sn
        // and 181 as amount.
        JSONObject order = server.find("orders", "msg", "工作日送货");
        assertEquals(10, order.getIntValue("orderStatus"));
        assertEquals(181.0, order.getDoubleValue("totalprice"), 0.001);
        assertNull(server.find("carts", "id", wok.getString("id")));
        assertEquals(1, server.find("userCoupons", "id", 1).getIntValue("state"));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getString("orderId"), pay.getStringExtra("sn"));
        assertEquals(181.0, pay.getDoubleExtra("amount", 0), 0.001);
    }

    /** RechargeActivity opened as the order confirmation opens it. */
    private static Intent payIntent() {
        // Extras for a 90.00 mall payment; sendIntegral "10" must come through to the pay result
        // below.
        Bundle bundle = new Bundle();
        bundle.putString("sn", "202404300900000001");
        bundle.putBoolean("type", false);
        bundle.putInt("goodsType", 1);
        bundle.putDouble("amount", 90.0);
        bundle.putString("sendIntegral", "10");
        return new Intent().putExtras(bundle);
    }

    @Test
    public void job3PayWithWechatOrAlipayAndOnThePayEvent() throws Exception {
        login();
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class, payIntent()).setup().get();
        settle();
        // The pay screen requests a token as it opens.
        assertTrue(asked("/app/token/getTokenInfo"));
        // WeChat is selected by default. With no WeChat client the pay button only shows a toast
        // and sends no payment request.
        click(a.findViewById(R.id.tv_recharge_recharge));
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertTrue(!asked("/app/order/orderPayMent"));

        click(a.findViewById(R.id.ll_recharge_alipay));
        click(a.findViewById(R.id.tv_recharge_recharge));
        // The Alipay outcome arrives asynchronously, so settle() repeats until an activity start
        // is queued, giving up after 20000 ms of wall-clock time. peekNextStartedActivity leaves
        // the intent in the queue for the checks below.
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(a).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            settle();
        }
        assertTrue(asked("/app/order/orderPayMent"));
        // The payment request was sent but the payment fails: a toast shows and PayResultActivity
        // opens with payType 1.
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        Intent failed = shadowOf(a).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(1, failed.getIntExtra("payType", -1));

        // The pay host tells the server, and WeChat answers the app through its WXPayEntryActivity.
        RechargeActivity paid = Robolectric.buildActivity(RechargeActivity.class, payIntent()).setup().get();
        settle();
        // payNotice gets the same sn as payIntent. The ERR_OK response then reaches the waiting
        // paid screen, which requests the user's info and starts PayResultActivity with payType 0
        // and payIntent's sn and sendIntegral.
        payNotice("202404300900000001");
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        wx.onResp(resp);
        settle();
        assertTrue(asked("/app/consumer/getUserInfoByUserId"));
        Intent ok = shadowOf(paid).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), ok.getComponent().getClassName());
        assertEquals(0, ok.getIntExtra("payType", -1));
        assertEquals("202404300900000001", ok.getStringExtra("sn"));
        assertEquals("10", ok.getStringExtra("sendIntegral"));
        // The result's lookOrder button opens the order detail, now in the to-ship state with its
        // pay button hidden.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, ok).setup().get();
        click(result.findViewById(R.id.lookOrder));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("待发货", text(detail, R.id.tv_orderdetail_state));
        assertFalse(detail.findViewById(R.id.yesPay).isShown());
    }

    @Test
    public void job4PayResultGivesCouponsAndShowsTheOrder() {
        login();
        // The coupon count is taken before the screen opens, so the gift can be checked as exactly
        // one more.
        int coupons = server.where("userCoupons", "userId", 1).size();
        PayResultActivity a = Robolectric.buildActivity(PayResultActivity.class, new Intent()
                .putExtra("payType", 0).putExtra("sn", "202404280900000003").putExtra("goodsType", "1")
                .putExtra("Amount", 142.0).putExtra("sendIntegral", "15").putExtra("storeType", -1)
                .putExtra("mGoodsTypeGo", 2)).setup().get();
        settle();
        assertTrue(asked("/app/auxiliary/goodselastic/loadRecommendGoodsInfoToEsByPage"));
        // Opening the result loads recommended goods and shows a first dialog. Only after that
        // dialog is dismissed is the order's coupon gift requested, and then another dialog shows.
        latestDialog().dismiss();
        settle();
        assertTrue(asked("/app/order/giveUserCouponInOrderNo"));
        assertEquals(coupons + 1, server.where("userCoupons", "userId", 1).size());
        assertTrue(latestDialog().isShowing());

        // lookOrder passes the sn extra on as orderNo.
        click(a.findViewById(R.id.lookOrder));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202404280900000003", detail.getStringExtra("orderNo"));
    }

    /** The fragment of one page of a pager, once the screen is laid out. */
    private static View page(FragmentActivity a, int pagerId, int index) {
        // The screen is laid out before and after setCurrentItem so the pager creates and attaches
        // the requested page. The match is the fragment whose view sits directly in this pager
        // with its user-visible hint set, which marks the current page; null if none matches.
        layout(a);
        ViewPager pager = a.findViewById(pagerId);
        pager.setCurrentItem(index);
        layout(a);
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f.getView() != null && f.getView().getParent() == pager && f.getUserVisibleHint()) return f.getView();
        }
        return null;
    }

    /** The position of the footer row of an order in the mall order list. */
    private static int footer(RecyclerView list, int orderId) {
        // The mall order list mixes row types in one adapter. The footer is the OrderCount row
        // with that id; -1 when the order isn't listed, which would make row() fail.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof OrderCount && ((OrderCount) rows.get(i)).getId() == orderId) return i;
        }
        return -1;
    }

    @Test
    public void job5MyOrdersTabsCancelConfirmServiceAndStoreTabs() {
        login();
        NewMyOrderActivity a = Robolectric.buildActivity(NewMyOrderActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        settle();
        View all = page(a, R.id.myOrderPageList, 0);
        settle();
        RecyclerView list = all.findViewById(R.id.orderRecyclerView);
        // Cancelling order 1 from its footer needs the warning dialog confirmed, after which its
        // status is 0.
        click(row(list, footer(list, 1)).findViewById(R.id.tv_item_order_bottom_payment_cancel));
        confirmWarning();
        settle();
        assertEquals(0, server.find("orders", "id", 1).getIntValue("orderStatus"));

        // orderLeft on order 2's footer opens the chat with the title "客服".
        click(row(list, footer(list, 2)).findViewById(R.id.orderLeft));
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("客服", chat.getStringExtra("titleName"));

        // Page 3 lists the orders to receive; confirming order 3 there sets its status to 40.
        View receipt = page(a, R.id.myOrderPageList, 3);
        settle();
        RecyclerView toReceive = receipt.findViewById(R.id.orderRecyclerView);
        click(row(toReceive, footer(toReceive, 3)).findViewById(R.id.tv_item_order_bottom_payment_sure));
        confirmWarning();
        settle();
        assertEquals(40, server.find("orders", "id", 3).getIntValue("orderStatus"));

        // The action bar's left view switches to the store orders in pager myOrderPageList0. Its
        // first page lists six orders, and tapping row 0 opens the store order detail for that
        // order's number.
        click(a.findViewById(R.id.mTvActionbarLeft));
        View store = page(a, R.id.myOrderPageList0, 0);
        settle();
        assertEquals(6, count((RecyclerView) store.findViewById(R.id.orderRecyclerView)));
        click(row((RecyclerView) store.findViewById(R.id.orderRecyclerView), 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S202404300001", detail.getStringExtra("orderNo"));
    }

    @Test
    public void job6MallOrderDetailCopyAndConfirmReceipt() {
        login();
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", 3)).setup().get();
        settle();
        // Order 3 is in the to-receive state, so its cancel button is hidden.
        assertEquals("待收货", text(a, R.id.tv_orderdetail_state));
        assertFalse(a.findViewById(R.id.cancelOrder).isShown());
        // The copy button puts the order number on the clipboard and shows a toast.
        click(a.findViewById(R.id.copyOrderNo));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("202404280900000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Confirming receipt sets status 40, and the state label changes on the same screen
        // without reopening it.
        click(a.findViewById(R.id.confirmReceipt));
        confirmWarning();
        settle();
        assertEquals(40, server.find("orders", "id", 3).getIntValue("orderStatus"));
        assertEquals("已收货", text(a, R.id.tv_orderdetail_state));
    }

    @Test
    public void job6MallOrderOpenedByNumberReloadsAfterConfirmReceipt() {
        login();
        // Opened by order number with isUserId false instead of by id, the detail must still
        // reload after confirming receipt, so the label changes here too.
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                .putExtra("orderNo", "202404280900000003").putExtra("isUserId", false)).setup().get();
        settle();
        assertEquals("待收货", text(a, R.id.tv_orderdetail_state));
        click(a.findViewById(R.id.confirmReceipt));
        confirmWarning();
        settle();
        assertEquals(40, server.find("orders", "id", 3).getIntValue("orderStatus"));
        assertEquals("已收货", text(a, R.id.tv_orderdetail_state));
    }

    @Test
    public void job6StoreOrderRiderBillAndPickupCode() {
        login();
        // The store order in delivery hides its cancel button and shows the rider's name and
        // phone.
        StoreOrderDetailActivity store = Robolectric.buildActivity(StoreOrderDetailActivity.class,
                new Intent().putExtra("orderNo", "S202404270004")).setup().get();
        settle();
        assertEquals("配送中", text(store, R.id.tv_storeorder_status));
        assertFalse(store.findViewById(R.id.canelOrder).isShown());
        assertEquals("刘师傅", text(store, R.id.run_name));
        assertEquals("13700000008", text(store, R.id.run_phone));

        // The store bill, opened by its order number, shows the store, the cash payment type and
        // the amount paid.
        StorePayDetailActivity bill = Robolectric.buildActivity(StorePayDetailActivity.class,
                new Intent().putExtra("orderNo", "P202404300001")).setup().get();
        settle();
        assertEquals("孙记生鲜超市", text(bill, R.id.tv_storeorder_name));
        assertEquals("现金支付", text(bill, R.id.tv_payType));
        assertEquals("¥ 88.00", text(bill, R.id.tv_actualPayment));

        // Merely opening the pickup-code screen asks server to confirm use of the order by its
        // number.
        Robolectric.buildActivity(OrderQrCodeActivity.class, new Intent().putExtra("orderNo", "S202404290002")
                .putExtra("storeName", "孙记生鲜超市")).setup();
        settle();
        assertTrue(asked("/app/store/order/confirmUseOrderByOrderNo"));
    }

    @Test
    public void job7LogisticsParcelsTracesAndNone() {
        login();
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", 4)).setup().get();
        settle();
        // Order 4 is split: its logistics button opens the parcel list, which reports two parcels.
        click(a.findViewById(R.id.lookLogistics));
        Intent parcels = shadowOf(a).getNextStartedActivity();
        assertEquals(LogisticsDetailsListActivity.class.getName(), parcels.getComponent().getClassName());
        LogisticsDetailsListActivity list = Robolectric.buildActivity(LogisticsDetailsListActivity.class, parcels).setup().get();
        assertEquals("订单已拆分为2个包裹发货！", text(list, R.id.splitQuantity));
        // Row 1 opens the second parcel's detail, showing its carrier, its waybill number and two
        // trace entries.
        click(row((RecyclerView) list.findViewById(R.id.splitList), 1));
        Intent parcel = shadowOf(list).getNextStartedActivity();
        LogisticsDetailsActivity detail = Robolectric.buildActivity(LogisticsDetailsActivity.class, parcel).setup().get();
        settle();
        assertEquals("圆通速递", text(detail, R.id.companyName));
        assertEquals("运单编号：YT2000000003", text(detail, R.id.logisticCode));
        assertEquals(2, count((RecyclerView) detail.findViewById(R.id.tracesList)));

        // A parcel built with a ship code that server has no traces for shows the no-logistics
        // toast.
        OrderCount unknown = new OrderCount();
        unknown.setShipCode("ZT3000000004");
        unknown.setOrderId("202404200900000005");
        Robolectric.buildActivity(LogisticsDetailsActivity.class, new Intent().putExtra("order", unknown)).setup();
        settle();
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job8AddressesListDefaultDeleteAddAndEdit() {
        login();
        AddressManageActivity a = Robolectric.buildActivity(AddressManageActivity.class,
                new Intent().putExtra("order", false).putExtra("goType", 0)).setup().get();
        settle();
        // The first list holds two shop addresses and the second list holds one.
        RecyclerView shop = a.findViewById(R.id.rv_address_list);
        assertEquals(2, count(shop));
        assertEquals(1, count((RecyclerView) a.findViewById(R.id.rv_address_list2)));
        // Making row 1 (address 2) the default clears the flag on address 1.
        click(row(shop, 1).findViewById(R.id.ll_item_address_default));
        settle();
        assertEquals("1", server.find("addresses", "id", 2).getString("isDefault"));
        assertEquals("0", server.find("addresses", "id", 1).getString("isDefault"));
        // Deleting row 1 and confirming the warning removes address 2 from both server and the
        // list.
        click(row(shop, 1).findViewById(R.id.ll_item_address_delete));
        confirmWarning();
        settle();
        assertNull(server.find("addresses", "id", 2));
        assertEquals(1, count(shop));

        // The add button starts the shop address form, which is built here from that intent.
        click(a.findViewById(R.id.addShopAddress));
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(addNewShopAddressActivity.class.getName(), add.getComponent().getClassName());
        addNewShopAddressActivity form = Robolectric.buildActivity(addNewShopAddressActivity.class, add).setup().get();
        settle();
        ((EditText) form.findViewById(R.id.trueName)).setText("小红");
        ((EditText) form.findViewById(R.id.mobile)).setText("13911112222");
        click(form.findViewById(R.id.tvAreaId));
        // Confirming the area dialog without changes fills the region field with the picker's
        // first entries.
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("河南省,郑州市,金水区", text(form, R.id.tvAreaId));
        ((EditText) form.findViewById(R.id.areaInfo)).setText("农业路20号");
        click(form.findViewById(R.id.tvSave));
        settle();
        // The new record is found by its receiver name and has the picked region as areaName; the
        // form finishes after saving.
        JSONObject added = server.find("addresses", "trueName", "小红");
        assertEquals("1", added.getString("telephone"));
        assertEquals("河南省,郑州市,金水区", added.getString("areaName"));
        assertTrue(form.isFinishing());
        // Reopening the form with the new id and isDefault "0" edits that record. Only areaInfo
        // changes, so the record then reads the region followed by the new street.
        addNewShopAddressActivity editShop = Robolectric.buildActivity(addNewShopAddressActivity.class,
                new Intent().putExtra("id", added.getIntValue("id")).putExtra("isDefault", "0")).setup().get();
        settle();
        ((EditText) editShop.findViewById(R.id.areaInfo)).setText("农业路22号");
        click(editShop.findViewById(R.id.tvSave));
        settle();
        assertEquals("河南省,郑州市,金水区农业路22号", added.getString("areaName") + added.getString("areaInfo"));

        // Opened with id 3, the store address form fills its fields from that record. After the
        // rename and save, the name changes, and lngAndLat is checked against the coordinates
        // below.
        addStoreAddressActivity edit = Robolectric.buildActivity(addStoreAddressActivity.class,
                new Intent().putExtra("id", 3).putExtra("isDefault", "1")).setup().get();
        settle();
        assertEquals("小明", text(edit, R.id.trueName));
        ((EditText) edit.findViewById(R.id.trueName)).setText("小明同学");
        click(edit.findViewById(R.id.tvSave));
        settle();
        assertEquals("小明同学", server.find("addresses", "id", 3).getString("trueName"));
        assertEquals("113.6743,34.7795", server.find("addresses", "id", 3).getString("lngAndLat"));
    }
}
