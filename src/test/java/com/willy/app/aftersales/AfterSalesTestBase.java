package com.willy.app.aftersales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.willy.app.AppTest;
import com.willy.app.R;
import com.willy.app.entity.Goods1;
import com.willy.app.util.PreferencesUtil;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import butterknife.internal.DebouncingOnClickListener;

/** What the after-sales tests share: the logged-in user, an order's goods, returns, taps and texts. */
abstract class AfterSalesTestBase extends AppTest {

    /** ButterKnife's bound clicks are debounced; each test starts with them enabled. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logged in as the seeded consumer 1, with the preferences the login screen stores. */
    static void login() {
        JSONObject user = server.find("users", "id", 1);
        PreferencesUtil.putString("u", user.toJSONString(), true);
        PreferencesUtil.putString("ui", "1", true);
        PreferencesUtil.putString("ut", user.getString("userType"), true);
        PreferencesUtil.putString("i", user.getString("integral"), true);
        server.currentUserId = 1;
    }

    static JSONObject order(int id) {
        return server.find("orders", "id", id);
    }

    /** An order's goods as OrderDetailActivity hands them to the after-sales screens. */
    static ArrayList<Goods1> goods(int orderId) {
        return new ArrayList<>(JSON.parseArray(order(orderId).getJSONArray("goodsList").toJSONString(), Goods1.class));
    }

    /**
     * A return of the order's first goods as addOrderReturn stores it, in the state the store's
     * review has put it (the store's side is not part of the app).
     */
    static JSONObject applied(int orderId, int returnType, int returnStatus) {
        JSONObject line = order(orderId).getJSONArray("goodsList").getJSONObject(0);
        JSONObject r = new JSONObject(true);
        r.put("id", server.nextId("orderReturns"));
        r.put("returnId", r.getString("id"));
        r.put("userId", 1);
        r.put("orderNo", order(orderId).getString("orderId"));
        r.put("returnType", returnType);
        r.put("returnStatus", returnStatus);
        r.put("applyReturnTime", 1714600000000L);
        r.put("firstGetGoods", "1");
        r.put("speechbundleId", "商品质量问题");
        r.put("applyReturnRemark", "有破损");
        int image = server.nextId("returnImages");
        server.table("returnImages").add(new JSONObject().fluentPut("id", image));
        r.put("applyReturnImages", "return/" + image + ".png,");
        r.put("applyReturnMoney", line.getDoubleValue("price") * line.getIntValue("count"));
        JSONArray goods = new JSONArray();
        goods.add(line.clone());
        r.put("goods", goods);
        r.putAll(server.table("returnAddress").getJSONObject(0));
        server.table("orderReturns").add(r);
        line.put("state", new int[]{0, 3, 2, 4}[returnType]);
        line.put("returnId", r.getString("returnId"));
        return r;
    }

    /** A tap, then the main looper runs what it posted (as between two real taps). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Scrolls to the photo tile at position, taps it and picks a photo, which the screen uploads. */
    static void addPhoto(Activity form, int position) throws IOException {
        RecyclerView tiles = form.findViewById(R.id.rv_addbusiness_shopIcon);
        tiles.scrollToPosition(position);
        click(row(tiles, position));
        File photo = File.createTempFile("crack", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        settle();
    }

    /** Submits the picker on top (OptionPicker) with its preset item. */
    static void pick() {
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view of one row of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
