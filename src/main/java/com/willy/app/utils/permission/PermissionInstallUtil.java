/*
 * Checks whether this app may install other packages, then either runs the caller's install
 * callback or opens the system settings page where the user can allow it. On API 26 and above the
 * check uses canRequestPackageInstalls; below 26 the callback runs straight away. Nothing
 * re-checks when the user returns from settings. The callback fires only on a later call that
 * finds the permission granted.
 */
package com.willy.app.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;

public class PermissionInstallUtil {

    private Context mContext;

    private IOnPermissionInstall onPermissionInstall;

    /**
     * This constructor leaves the callback null, and startPermissionInstall calls it without a
     * null check. Set it with setOnPermissionInstall before starting.
     */
    public PermissionInstallUtil(Context mContext) {
        this.mContext = mContext;
    }

    public PermissionInstallUtil(Context mContext, IOnPermissionInstall onPermissionInstall) {
        this.mContext = mContext;
        this.onPermissionInstall = onPermissionInstall;
    }

    public IOnPermissionInstall getOnPermissionInstall() {
        return onPermissionInstall;
    }

    public void setOnPermissionInstall(IOnPermissionInstall onPermissionInstall) {
        this.onPermissionInstall = onPermissionInstall;
    }

    /**
     * 安装权限
     */
    public void startPermissionInstall() {
        // 是否安装应用
        if (Build.VERSION.SDK_INT >= 26) {
            boolean installAllowed = isHasInstallPermissionWithO(mContext);
            if (installAllowed) {
                //安装应用的逻辑
                onPermissionInstall.onHaveAuthority();

            } else {
                //跳转至“安装未知应用”权限界面，引导用户开启权限
                Uri uri = Uri.parse("package:" + mContext.getPackageName());
                // The package: URI opens the settings screen at this app's own entry.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                mContext.startActivity(intent);
            }
        } else {
            //安装应用的逻辑
            onPermissionInstall.onHaveAuthority();
        }
    }

    /**
     * Android 8.0 安装权限（是否允许安装其他来源）
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }

        return context.getPackageManager().canRequestPackageInstalls();
    }


}
