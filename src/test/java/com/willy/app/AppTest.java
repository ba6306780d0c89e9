package com.willy.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.willy.app.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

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
    public void resetServer() {
        server.reset();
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
