/*
 * Stand-in for AndroidUtilCode's com.blankj.utilcode.util.Utils, written from this app's calls
 * (not the library's source): holds the Application the other utils use. The app's
 * Application.onCreate calls Utils.init(this); until then the running Application is looked up
 * through the platform's ActivityThread.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                sApp = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("Utils.init(Application) was not called", e);
            }
        }
        return sApp;
    }
}
