package com.willy.app.home;

import static com.willy.app.home.HomeJobsTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.willy.app.AppTest;
import com.willy.app.R;
import com.willy.app.ui.activity.BrandDetailActivity;
import com.willy.app.ui.activity.ClassgoodsNewActivity;
import com.willy.app.ui.activity.ClassgoodsWelNewActivity;
import com.willy.app.ui.activity.MainActivity;
import com.willy.app.ui.activity.SelcetorCityActivity;
import com.willy.app.utils.JumpActivityByTypeId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The input checks of the home and browsing screens, grouped by screen. */
public class HomeChecksTest extends AppTest {

    /** The bulk-purchase entry shows for logged-in buyers only, not for guests nor user types 3 and 4. */
    @Test
    public void bulkPurchaseEntryByUserType() {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, guest.findViewById(R.id.bulkPurchaseInto).getVisibility());
        login(3);
        MainActivity manager = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, manager.findViewById(R.id.bulkPurchaseInto).getVisibility());
        login(2);
        MainActivity buyer = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.bulkPurchaseInto).getVisibility());
    }

    /** Goods detail (jumpType 7) needs a number; the router parses it without a check. */
    @Test
    public void routerGoodsJumpNeedsANumber() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        try {
            new JumpActivityByTypeId(null).go(7, 113.3, 22.2, "abc", null, null, main, null);
            fail("a goods id that is not a number");
        } catch (NumberFormatException expected) {
            // the code's own case
        }
    }

    /** A brand without hot goods cannot fill the header; an unknown brand fills nothing. */
    @Test
    public void brandParseErrorAndUnknownBrand() {
        Robolectric.buildActivity(BrandDetailActivity.class, new Intent().putExtra("classId", "3")).setup();
        settle();
        assertEquals("数据解析错误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        BrandDetailActivity unknown = Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent().putExtra("classId", "99")).setup().get();
        settle();
        assertEquals("", ((TextView) unknown.findViewById(R.id.tv_brands_name)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Class tabs: a missing class list, an unknown class. */
    @Test
    public void classTabsWithoutClasses() {
        Robolectric.buildActivity(ClassgoodsNewActivity.class).setup();
        assertEquals("解析数据错误", ShadowToast.getTextOfLatestToast());
        ClassgoodsWelNewActivity unknown = Robolectric.buildActivity(ClassgoodsWelNewActivity.class,
                new Intent().putExtra("classId", "999")).setup().get();
        settle();
        assertNull(((ViewPager) unknown.findViewById(R.id.lv2goods)).getAdapter());
    }

    /** A city search that matches nothing shows the no-result line. */
    @Test
    public void citySearchWithoutResult() {
        SelcetorCityActivity city = Robolectric.buildActivity(SelcetorCityActivity.class).setup().get();
        ((EditText) city.findViewById(R.id.et_selectorcity_actionbar_search)).setText("zzzz");
        assertEquals(View.VISIBLE, city.findViewById(R.id.tv_city_noResult).getVisibility());
        assertEquals(View.GONE, city.findViewById(R.id.lv_city_search).getVisibility());
        ((EditText) city.findViewById(R.id.et_selectorcity_actionbar_search)).setText("");
        assertEquals(View.VISIBLE, city.findViewById(R.id.lv_city_list).getVisibility());
    }
}
