/*
 * Checks the input rules of the two address forms, how AddressManageActivity picks addresses and
 * sets defaults, and buying goods 7 through CommodityDetailActivity and ConfirmationActivity. Each
 * form check fills one more field and presses save, then reads the toast to see which rule now
 * fails. asked() confirms that no add request left the form. Orders and addresses are read back
 * from server to check what the screens wrote.
 */
package com.willy.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.willy.app.R;
import com.willy.app.entity.Address;
import com.willy.app.ui.activity.AddressManageActivity;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.activity.ConfirmationActivity;
import com.willy.app.ui.activity.RechargeActivity;
import com.willy.app.ui.activity.addNewShopAddressActivity;
import com.willy.app.ui.activity.addStoreAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The input checks of the address screens, grouped by form, and the way 潮币 goods are paid. */
public class OrderChecksTest extends OrderTestBase {

    private static String save(Activity form) {
        // Toasts are cleared first, so the returned text belongs to this save click alone, or is
        // null if it showed none.
        ShadowToast.reset();
        click(form.findViewById(R.id.tvSave));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void pickArea(Activity form) {
        click(form.findViewById(R.id.tvAreaId));
        // The area picker opens as a dialog, and confirming with its "确定" button takes whatever
        // region it shows at first.
        click(withText(latestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void deliveryAddressFormChecks() {
        login();
        addNewShopAddressActivity form = Robolectric.buildActivity(addNewShopAddressActivity.class).setup().get();
        settle();
        // The checks run in field order (name, phone, region, then the last field), so each step
        // fills just enough to reach the next message.
        assertEquals("请输入收货人姓名", save(form));
        ((EditText) form.findViewById(R.id.trueName)).setText("小红");
        ((EditText) form.findViewById(R.id.mobile)).setText("1391111");
        // A seven-digit number is refused; the eleven-digit one set next passes.
        assertEquals("请输入正确的联系电话", save(form));
        ((EditText) form.findViewById(R.id.mobile)).setText("13911112222");
        assertEquals("请选择地区", save(form));
        pickArea(form);
        assertEquals("请输入详细地址", save(form));
        assertTrue(!asked("/app/small/address/addAddressInfo"));
    }

    @Test
    public void storeAddressFormChecks() {
        login();
        addStoreAddressActivity form = Robolectric.buildActivity(addStoreAddressActivity.class).setup().get();
        settle();
        assertEquals("请输入收货人姓名", save(form));
        ((EditText) form.findViewById(R.id.trueName)).setText("小红");
        ((EditText) form.findViewById(R.id.mobile)).setText("139111122223");
        // This form refuses a twelve-digit number, so an overlong phone is caught as well as a
        // short one.
        assertEquals("请输入正确的联系电话", save(form));
        ((EditText) form.findViewById(R.id.mobile)).setText("13911112222");
        assertEquals("请选择地区", save(form));
        pickArea(form);
        // After the region, this form asks for an address to be chosen, where the delivery form
        // asked for a typed detail address.
        assertEquals("请选择地址", save(form));
        assertTrue(!asked("/app/small/address/addAddressInfo"));
    }

    @Test
    public void pickingAnAddressOfTheOtherKind() {
        login();
        // Opened for an order with goType 1. A row of the second list is refused with a toast and
        // the screen stays open. A row of the first list returns RESULT_OK with the chosen Address
        // as the "address" extra.
        AddressManageActivity a = Robolectric.buildActivity(AddressManageActivity.class,
                new Intent().putExtra("order", true).putExtra("goType", 1)).setup().get();
        settle();
        click(row((RecyclerView) a.findViewById(R.id.rv_address_list2), 0));
        assertEquals("当前地址不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());

        click(row((RecyclerView) a.findViewById(R.id.rv_address_list), 0));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Address picked = shadowOf(a).getResultIntent().getParcelableExtra("address");
        assertEquals(1, picked.getId());
    }

    /** Each address list keeps its own default: a new default in the first list leaves the second as it is. */
    @Test
    public void eachAddressListKeepsItsOwnDefault() {
        login();
        AddressManageActivity a = Robolectric.buildActivity(AddressManageActivity.class,
                new Intent().putExtra("order", false).putExtra("goType", 0)).setup().get();
        settle();
        // Row 1 of the first list is address 2 and row 0 of the second is address 3, as the server
        // checks below show; both must end with isDefault "1".
        click(row((RecyclerView) a.findViewById(R.id.rv_address_list), 1).findViewById(R.id.ll_item_address_default));
        click(row((RecyclerView) a.findViewById(R.id.rv_address_list2), 0).findViewById(R.id.ll_item_address_default));
        settle();
        assertEquals("1", server.find("addresses", "id", 2).getString("isDefault"));
        assertEquals("1", server.find("addresses", "id", 3).getString("isDefault"));
    }

    /** A 潮币 goods (7: 300 潮币, no cash price) bought now: refused in cash, paid in 潮币 with no gift. */
    @Test
    public void coinGoodsArePaidInCoins() {
        login();
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("goodId", 7)).setup().get();
        settle();
        // Buy now opens the spec menu, and its buy button starts the confirmation, which is built
        // here from that started intent.
        click(detail.findViewById(R.id.tv_detail_buy));
        click(detail.findViewById(R.id.choose_meun_buy));
        ConfirmationActivity a = Robolectric.buildActivity(ConfirmationActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        // Opened in cash mode, the confirmation refuses coin goods with this toast.
        assertEquals("潮币商品请使用潮币支付", ShadowToast.getTextOfLatestToast());

        // ivPayType switches payment to coins, after which the discount line shows the 300-coin
        // price.
        click(a.findViewById(R.id.ivPayType));
        settle();
        assertEquals("-300潮币", text(a, R.id.tv_confirmation_coupon));
        click(a.findViewById(R.id.tv_confirmation_submit));
        settle();
        List<JSONObject> orders = server.where("orders", "userId", 1);
        // The last of user 1's orders is taken as the one this submit created.
        JSONObject order = orders.get(orders.size() - 1);
        // priceType 1 marks the coin order. It gives no integral (giveIntegral 0), and its
        // totalIntegral is the 300 shown before submit.
        assertEquals(1, order.getIntValue("priceType"));
        assertEquals(0, order.getIntValue("giveIntegral"));
        assertEquals(300, order.getIntValue("totalIntegral"));
        assertEquals(RechargeActivity.class.getName(), nextActivity(a));
    }
}
