package com.willy.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.willy.app.server.StubServer;
import com.yanzhenjie.permission.bridge.RequestManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import okhttp3.Dispatcher;

/** Base of the app's tests: the server stand-in runs, the `server` setting points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer server;

    static {
        try {
            server = new StubServer().start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("server", server.address());
    }

    @Before
    public void resetServer() throws ReflectiveOperationException {
        server.reset();
        // AndPermission asks one request at a time on one thread; a request an earlier test left
        // unanswered would hold the next one back, so the queue starts afresh.
        Field queue = RequestManager.class.getDeclaredField("sManager");
        queue.setAccessible(true);
        queue.set(null, null);
        // ButterKnife takes one click until the main looper runs its re-enabling message; a test
        // that ended before that would leave every later click ignored.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Screens of earlier tests are never destroyed: a fresh bus keeps them from this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Glide outlives a test and keeps the pictures of its screens; the next test's MyApplication
     * sets up a fresh one.
     */
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** Runs the main looper until no request is in flight and every reply has been handed on. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
            quiet = d.runningCallsCount() + d.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pay host's notice that a trade was paid, posted to the server as the host posts it. */
    protected static void payNotice(String tradeNo) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/pay/notify").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("out_trade_no=" + tradeNo).getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            String reply = in.useDelimiter("\\A").next();
            if (!reply.equals("success")) throw new IOException(reply);
        }
    }

    /** Whether the app asked the server for this path since the test began. */
    protected static boolean asked(String path) {
        synchronized (server.log) {
            for (String p : server.log) {
                if (p.endsWith(path)) return true;
            }
        }
        return false;
    }
}
