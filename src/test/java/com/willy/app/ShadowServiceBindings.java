package com.willy.app;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Service bindings with no device behind them. Umeng's push channel hands its intents to its own
 * services through bindService, from threads that may bind before a test has set anything up; a
 * binding answers the bound component with a messenger that takes and drops what it is sent.
 */
@Implements(Instrumentation.class)
public class ShadowServiceBindings extends ShadowInstrumentation {

    public ShadowServiceBindings() {
        // As on a device, unbinding tells the connection nothing: Umeng's accs connection unbinds
        // again when told it was disconnected, which under Robolectric's default never ends.
        setUnbindServiceCallsOnServiceDisconnected(false);
    }

    @Override
    protected ServiceConnectionDataWrapper getServiceConnectionDataWrapper(Intent intent) {
        ServiceConnectionDataWrapper set = super.getServiceConnectionDataWrapper(intent);
        if (set.componentNameForBindService != null) return set;
        return new ServiceConnectionDataWrapper(intent.getComponent(),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
    }
}
