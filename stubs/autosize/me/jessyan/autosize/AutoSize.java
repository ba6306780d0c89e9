/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSize, written from this app's calls
 * (not the library's source). The library rewrites the display density so that the screen is a
 * design size wide; this build's layouts are written in plain dp, so the density the system set
 * is kept and these calls change nothing.
 */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
