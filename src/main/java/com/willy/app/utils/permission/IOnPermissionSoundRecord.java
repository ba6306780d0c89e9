/*
 * Listener for the outcome of the sound-recording permission group request.
 */
package com.willy.app.utils.permission;

public interface IOnPermissionSoundRecord {
    public void onGranted();
    public void onDenied();
}
