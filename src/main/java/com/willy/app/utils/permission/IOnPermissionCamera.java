/*
 * Listener told whether the camera permission request was granted or denied.
 */
package com.willy.app.utils.permission;

public interface IOnPermissionCamera {
    public void onGranted();
    public void onDenied();
}
