/*
 * Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener,
 * written from this app's calls (not the library's source).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
