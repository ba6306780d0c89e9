package com.willy.app.util;

import android.widget.Toast;

import com.willy.app.common.MyApplication;

/**
 * Toasts shown through the application context, so they can be called from any screen or
 * callback without an activity at hand.
 */
public class ToastUtil {

    public static void showShort(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
