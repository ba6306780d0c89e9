package com.willy.app;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The served android-gif-drawable decodes with a native library built for Android only, which the
 * JVM host can't load. Under Robolectric a GifImageView therefore shows its resource as a plain
 * image, as it does for any non-GIF resource.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
