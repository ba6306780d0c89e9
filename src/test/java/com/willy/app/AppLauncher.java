/*
 * Starts the app from a plain main method under Robolectric and reports what its first screen
 * shows. main runs the single launch test through JUnitCore; Launch extends AppTest, whose static
 * setup starts the test server before any activity is built. launch finds the launcher activity
 * through the package manager's launch intent, drives it through its lifecycle, waits with settle
 * until no request is in flight, then prints the visible non-empty texts depth-first and draws the
 * decor view into a PNG.
 */
package com.willy.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the program as Android does, under Robolectric: MyApplication, then the manifest's launcher
 * activity, with the server stand-in running. Prints the texts the screen shows and writes a PNG of it.
 * Run: {@code mvn -q test-compile exec:exec} (README).
 */
public class AppLauncher {

    public static void main(String[] args) {
        // Failures are printed as stack traces and become exit status 1, so whatever runs main
        // sees a failed launch.
        Result result = new JUnitCore().run(Request.method(Launch.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch extends AppTest {
        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible, so the decor
            // view is attached and laid out before it is read and drawn.
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            settle();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + launcher.getName() + " shows:");
            printTexts(root);
            // createBitmap throws on a zero width or height, so this step needs the layout done by
            // setup and settle.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path can be set with -Dscreen; without it the file goes to target/screen.png
            // under the working directory.
            String png = System.getProperty("screen", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen written to " + png);
        }

        private static void printTexts(View v) {
            // A view that is not VISIBLE cuts off its whole subtree, so texts inside a hidden or
            // gone group are skipped even when they are VISIBLE themselves.
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println(((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                // Children are visited in index order, depth-first, so texts print in the order
                // the view tree holds them.
                for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
            }
        }
    }
}
