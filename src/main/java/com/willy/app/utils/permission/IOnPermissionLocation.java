/*
 * Listener told whether the location permission request was granted or denied.
 */
package com.willy.app.utils.permission;

public interface IOnPermissionLocation {
    public void onGranted();
    public void onDenied();
}
