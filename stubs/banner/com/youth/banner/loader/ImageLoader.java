/*
 * Stand-in for Banner 1.x's com.youth.banner.loader.ImageLoader, written from this app's calls
 * (not the library's source): the app's loaders fill the ImageView the Banner made for a page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
