/*
 * Stand-in for AutoLayout's com.zhy.autolayout.utils.AutoUtils, written from this app's calls
 * (not the library's source). The library rescales a view's px sizes from a design width given
 * in the manifest; this build's layouts are written in dp, so the view is left as it is.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void auto(View view) {
    }
}
