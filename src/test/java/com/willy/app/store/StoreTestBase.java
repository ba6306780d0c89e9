package com.willy.app.store;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.willy.app.AppTest;
import com.willy.app.R;
import com.willy.app.ui.activity.NewStoreDetailActivity;
import com.willy.app.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** What the store tests share: a logged-in user near the stores, the store page, list rows. */
abstract class StoreTestBase extends AppTest {

    /**
     * As on a device, a started intent's extras leave the app parceled at once: Robolectric keeps
     * the intent itself, so a list the screen clears right after startActivity would arrive empty.
     */
    private final Instrumentation.ActivityMonitor parcel = new Instrumentation.ActivityMonitor() {
        @Override
        public Instrumentation.ActivityResult onStartActivity(Intent intent) {
            if (intent.getExtras() != null) {
                Parcel p = Parcel.obtain();
                p.writeBundle(intent.getExtras());
                p.setDataPosition(0);
                Bundle extras = p.readBundle(StoreTestBase.class.getClassLoader());
                extras.size();
                p.recycle();
                intent.replaceExtras(extras);
            }
            return null;
        }
    };

    @Before
    public void parcelStartedIntents() {
        ShadowInstrumentation.getInstrumentation().addMonitor(parcel);
    }

    @After
    public void stopParcelling() {
        ShadowInstrumentation.getInstrumentation().removeMonitor(parcel);
    }

    /** Logged in as a seeded user, with the preferences the login screen stores. */
    static void login(int id) {
        JSONObject user = server.find("users", "id", id);
        PreferencesUtil.putString("u", user.toJSONString(), true);
        PreferencesUtil.putString("ui", String.valueOf(id), true);
        PreferencesUtil.putString("ut", user.getString("userType"), true);
        PreferencesUtil.putString("i", user.getString("integral"), true);
        server.currentUserId = id;
    }

    /** The position the home tab saves (location allowed): by default about 170 m from store 6. */
    static void locate(String lng, String lat) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        PreferencesUtil.putString("longitude", lng, false);
        PreferencesUtil.putString("latitude", lat, false);
    }

    /** The store page as the router opens it (type 4: the store id), once the location fix came. */
    static NewStoreDetailActivity storePage(String storeId) {
        NewStoreDetailActivity a = Robolectric.buildActivity(NewStoreDetailActivity.class,
                new Intent().putExtra("storeId", storeId)).setup().get();
        settle();
        fix(a, Double.parseDouble(PreferencesUtil.getString("longitude", true)),
                Double.parseDouble(PreferencesUtil.getString("latitude", true)));
        return a;
    }

    /** The location SDK's fix, handed to the screen's listener (no fix comes under Robolectric). */
    static void fix(Object screen, double lng, double lat) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        try {
            java.lang.reflect.Field listener = screen.getClass().getDeclaredField("mListener");
            listener.setAccessible(true);
            ((AMapLocationListener) listener.get(screen)).onLocationChanged(fix);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Builds the activity the given one started last, with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started: " + (intent == null ? "nothing" : intent.getComponent().getClassName()));
        }
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    /** The view of one row of a list (or of a view in it), laid out at full height. */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    static void click(RecyclerView list, int position, int id) {
        row(list, position, id).performClick();
        settle();
    }

    /** The data of a list's BaseQuickAdapter. */
    static java.util.List<?> data(Activity a, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(listId)).getAdapter()).getData();
    }

    /** Lays a screen out at phone size, so pagers make their pages. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        settle();
    }

    /** The list of a coupon page (fragment_store_coupon). */
    static RecyclerView couponList(android.support.v4.app.Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.rv_store_coupon);
    }

    /** The position of a goods in a goods list. */
    static int position(Activity a, int listId, String goodsId) {
        java.util.List<?> goods = data(a, listId);
        for (int i = 0; i < goods.size(); i++) {
            if (((com.willy.app.entity.ShopGoodsInfo) goods.get(i)).getGoodsid().equals(goodsId)) return i;
        }
        throw new AssertionError("no goods " + goodsId);
    }

    /** Taps + (or another view of the row) of a goods in a goods list. */
    static void tap(Activity a, int listId, String goodsId, int id) {
        click((RecyclerView) a.findViewById(listId), position(a, listId, goodsId), id);
    }

    /** Runs the main looper until the activity started another one (a pay SDK answers on its own thread). */
    static Intent awaitStarted(Activity a) {
        for (int i = 0; i < 100; i++) {
            settle();
            Intent intent = shadowOf(a).peekNextStartedActivity();
            if (intent != null) return intent;
        }
        throw new AssertionError("nothing started");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** The text of the tip dialog on top. */
    static String tip() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_dialog_message)).getText().toString();
    }
}
