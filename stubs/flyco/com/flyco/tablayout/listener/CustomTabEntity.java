/*
 * Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity,
 * written from this app's calls (not the library's source).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
