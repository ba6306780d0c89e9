package com.willy.app.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.willy.app.AppTest;
import com.willy.app.ui.activity.NewLoginActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the account tests share: logging in a seeded user, starting screens, typing and tapping. */
abstract class AccountTestBase extends AppTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens left open would still receive EventBus events in the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the test
            }
        }
    }

    /** Logged in as a seeded user, with the preferences the login screens store. */
    static void login(int userId) {
        JSONObject user = (JSONObject) server.find("users", "id", userId).clone();
        user.remove("password");
        user.remove("payPassword");
        user.remove("wechatOpenid");
        NewLoginActivity.saveLoginUser(user.toJSONString());
        server.currentUserId = userId;
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** Starts a screen with the intent its caller sends (its extras). */
    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        started.add(c);
        c.setup();
        settle();
        return c.get();
    }

    /** Closes a started screen as the system does (through onDestroy). */
    void close(Activity screen) {
        for (ActivityController<?> c : started) {
            if (c.get() == screen) {
                c.pause().stop().destroy();
                started.remove(c);
                settle();
                return;
            }
        }
        throw new AssertionError("not started here: " + screen);
    }

    /** Starts the screen the given one asked for, with the extras it sent. */
    Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return start(expected, next);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last SMS code the stand-in issued. */
    static String lastCode() {
        JSONArray codes = server.table("smsCodes");
        return codes.getJSONObject(codes.size() - 1).getString("code");
    }

    static JSONObject user(int id) {
        return server.find("users", "id", id);
    }

    /** Taps the view showing this text in the latest dialog (pickers' buttons, sheets). */
    static void tapInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), label);
        if (button == null) throw new AssertionError("no " + label + " in the dialog");
        button.performClick();
        settle();
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
