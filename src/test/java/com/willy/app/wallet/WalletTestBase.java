package com.willy.app.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.willy.app.AppTest;
import com.willy.app.util.PreferencesUtil;

import org.robolectric.shadows.ShadowToast;

/** What the wallet tests share: logging in as a seeded user, laying lists out, reading views. */
abstract class WalletTestBase extends AppTest {

    /** Logged in as a seeded user, with the preferences the login screen stores. */
    static JSONObject login(int id) {
        JSONObject user = server.find("users", "id", id);
        PreferencesUtil.putString("u", user.toJSONString(), true);
        PreferencesUtil.putString("ui", String.valueOf(id), true);
        PreferencesUtil.putString("ut", user.getString("userType"), true);
        PreferencesUtil.putString("i", user.getString("integral"), true);
        server.currentUserId = id;
        return user;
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

    /** The view of one row of a list (adapter position), laid out at full height. */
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

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
