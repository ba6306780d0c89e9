/*
 * Holds one string constant labelled as the unknown-app install permission flag.
 */
package com.willy.app.utils.permission;

public class PermissionFlag {

    //未知的应用安装权限
    public static final String PERMISSION_FLAG = "install_settings";
}
