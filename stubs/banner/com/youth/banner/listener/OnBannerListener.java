/*
 * Stand-in for Banner 1.x's com.youth.banner.listener.OnBannerListener, written from this app's
 * calls (not the library's source). The position is the index in the list given to setImages.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
