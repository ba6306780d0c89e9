/*
 * Callback run once this app is allowed to install packages.
 */
package com.willy.app.utils.permission;

public interface IOnPermissionInstall {
    public void onHaveAuthority();
}
