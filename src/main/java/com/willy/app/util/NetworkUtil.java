/*
 * Reports whether the device's active network is connected, using the application context from
 * MyApplication, so callers do not pass a context.
 */
package com.willy.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.willy.app.common.MyApplication;

/**
 * Network state of the device.
 */
public class NetworkUtil {

    /**
     * Whether a network is connected.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as not connected.
        return info != null && info.isConnected();
    }
}
