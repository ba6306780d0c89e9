/*
 * Stand-in for AndroidPicker's cn.qqtheme.framework.util.ConvertUtils, written from this app's
 * calls (not the library's source).
 */
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {

    /** dp to pixels for the context's display density, rounded. */
    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
