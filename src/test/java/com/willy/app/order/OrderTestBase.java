package com.willy.app.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.willy.app.AppTest;
import com.willy.app.R;
import com.willy.app.util.PreferencesUtil;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** What the order tests share: the logged-in user, laying lists out, finding rows and buttons. */
abstract class OrderTestBase extends AppTest {

    /**
     * ButterKnife's bound clicks are debounced: a click blocks the next until the main looper has
     * run the re-enabling task. Each test starts with them enabled.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap, then the main looper runs what it posted (as between two real taps). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** A cart row as the goods area's add-to-cart path stores it. */
    static JSONObject addCart(int goodsId, String skuId, int count, int checkedState) {
        JSONObject g = server.find("goods", "id", goodsId);
        JSONObject spec = null;
        for (Object o : g.getJSONArray("specs")) {
            if (((JSONObject) o).getString("id").equals(skuId)) spec = (JSONObject) o;
        }
        JSONObject row = new JSONObject(true);
        row.put("id", server.nextId("carts"));
        row.put("userId", 1);
        row.put("goodsId", goodsId);
        row.put("skuId", skuId);
        row.put("specInfo", spec == null ? "" : spec.getString("specInfo"));
        row.put("goodsName", g.getString("goodsName"));
        row.put("price", spec == null ? g.getDoubleValue("vipprice") : spec.getDoubleValue("vipprice"));
        row.put("integral", g.getIntValue("integral"));
        row.put("priceType", g.getString("priceType"));
        row.put("photoType", g.getString("photoType"));
        row.put("photoUrl", "goods/" + g.getString("photoUrl"));
        row.put("checkedState", checkedState);
        row.put("effectiveState", 1);
        row.put("count", count);
        server.table("carts").add(row);
        return row;
    }

    /** Lays a screen out at phone size, so pagers make their pages and lists their rows. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    /** The view of one row of a list, laid out at full height. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view under root showing exactly this text. */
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

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The right ("confirm") button of the warning dialog on top. */
    static void confirmWarning() {
        click(latestDialog().findViewById(R.id.tv_warning_right));
    }

    static String nextActivity(Activity a) {
        return shadowOf(a).peekNextStartedActivity().getComponent().getClassName();
    }
}
