/*
 * Checks that goods screens refuse bad input or missing state: a blank search word, adding to cart
 * without login or without a spec, how the price line reads for cash or coin goods, and the
 * message after a denied recording permission. Each test builds a screen and taps through
 * GoodsJobsTest's static helpers. It then checks the latest toast, the next started activity, or
 * whether `asked()` recorded an endpoint.
 */
package com.willy.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.willy.app.AppTest;
import com.willy.app.R;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.activity.SearchGoodsActivity;
import com.willy.app.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The input checks of the goods screens, grouped by form. */
public class GoodsChecksTest extends AppTest {

    @Before
    public void setUpClicks() throws Exception {
        // The debounce flag that enableClicks resets is static, so it is shared with every other
        // test class and reset here too.
        GoodsJobsTest.enableClicks();
    }

    @Test
    public void emptySearchWordIsRefused() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("from", 1)).setup().get();
        settle();
        ((EditText) a.findViewById(R.id.et_search)).setText("   ");
        // A word of only spaces is refused like an empty one, both by the search icon and by the
        // sales sort.
        GoodsJobsTest.click(a.findViewById(R.id.iv_search));
        assertEquals("搜索词不能为空！", ShadowToast.getTextOfLatestToast());
        // The toast is cleared between taps, so each assertion sees the toast raised by its own
        // tap and not the earlier one.
        ShadowToast.reset();
        GoodsJobsTest.click(a.findViewById(R.id.ll_hypermarket_sales_volume));
        assertEquals("搜索词不能为空！", ShadowToast.getTextOfLatestToast());
        settle();
        // settle() runs first, so any request the taps had queued would already be recorded when
        // asked() is checked.
        assertFalse(asked("/app/auxiliary/goodselastic/queryGoodsInfoToEsByPage"));

        ShadowToast.reset();
        // An empty search extra is refused during setup alone, with no tap.
        Robolectric.buildActivity(SearchGoodsActivity.class, new Intent().putExtra("search", "")).setup();
        assertEquals("搜索词不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailAsksForLoginThenForASpec() {
        CommodityDetailActivity a = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("goodId", 6)).setup().get();
        settle();
        // Without login, add-to-cart starts the login screen.
        GoodsJobsTest.click(a.findViewById(R.id.tv_detail_addCart));
        assertEquals("com.willy.app.ui.activity.NewLoginActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        GoodsJobsTest.login();
        GoodsJobsTest.click(a.findViewById(R.id.tv_detail_addCart));
        // After login the spec sheet opens; confirming it with no spec chosen raises a toast and
        // sends no cart request.
        GoodsJobsTest.click(a.findViewById(R.id.choose_meun));
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(asked("/app/order/addGoodsCart"));
    }

    /** A cash goods (priceType 2) shows its price and the 潮币 it gives, a coin goods (1) its 潮币. */
    @Test
    public void detailShowsCashPriceOrCoins() {
        // Each pair is a goodId and its expected price line; the cash form has two spaces before
        // 送.
        for (Object[] goods : new Object[][]{{1, "¥89.0  送10潮币"}, {7, "300潮币"}}) {
            CommodityDetailActivity a = Robolectric.buildActivity(CommodityDetailActivity.class,
                    new Intent().putExtra("goodId", (int) goods[0])).setup().get();
            settle();
            assertEquals(goods[1], ((TextView) a.findViewById(R.id.vippriceAndintargin2)).getText().toString());
        }
    }

    @Test
    public void deniedRecordPermissionIsToldOf() throws Exception {
        Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("from", 1)).setup();
        // It asks through its bridge screen; the user denies there.
        Intent ask = null;
        // The permission bridge is found on the application's shadow, not the activity's, and is
        // polled for over up to 40 settles.
        for (int i = 0; i < 40 && ask == null; i++) {
            settle();
            ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The bridge class is loaded by the class name in its intent and built from that intent.
        Activity bridge = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName())
                .asSubclass(Activity.class), ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        // Every requested permission is answered as denied, with an array of the same length.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // One settle may not be enough for the toast, so it is polled up to 20 times with a 50 ms
        // sleep between, about one second at most.
        for (int i = 0; i < 20 && !ShadowToast.showedToast("请给予录音权限!"); i++) {
            Thread.sleep(50);
            settle();
        }
        assertTrue(ShadowToast.showedToast("请给予录音权限!"));
    }
}
