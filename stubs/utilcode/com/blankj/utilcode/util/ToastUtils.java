/*
 * Stand-in for AndroidUtilCode's com.blankj.utilcode.util.ToastUtils, written from this app's
 * calls (not the library's source): a short Toast through the Application, shown on the main
 * thread.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
