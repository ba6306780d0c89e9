package com.willy.app.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.willy.app.AppTest;
import com.willy.app.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ZzExploreTest extends AppTest {
    @Test
    public void explore() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("from", 1)).setup().get();
        settle();
        Application app = RuntimeEnvironment.getApplication();
        Intent i = shadowOf(app).getNextStartedActivity();
        System.out.println("APP STARTED " + i);
        Activity bridge = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        ShadowActivity.PermissionsRequest req = shadowOf(bridge).getLastRequestedPermission();
        System.out.println("REQ " + (req == null ? null : req.requestCode + " " + java.util.Arrays.toString(req.requestedPermissions)));
        int[] results = new int[req.requestedPermissions.length];
        java.util.Arrays.fill(results, -1);
        bridge.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        for (int k = 0; k < 20; k++) { settle(); Thread.sleep(100); }
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
