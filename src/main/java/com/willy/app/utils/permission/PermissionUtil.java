/*
 * Requests runtime permissions through AndPermission for location, camera and a sound-recording
 * group, and passes each result to the listener of the matching interface. It also runs the same
 * unknown-sources install check as PermissionInstallUtil. Each constructor stores the context and
 * at most one listener, and the setters can add others to the same instance before a request
 * starts. Runtime results arrive later in the lambdas; if no listener is set, the result is
 * dropped.
 */
package com.willy.app.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.yanzhenjie.permission.AndPermission;

public class PermissionUtil {

    private Context mContext;


    private IOnPermissionLocation onPermissionLocation;
    private IOnPermissionCamera onPermissionCamera;
    private IOnPermissionSoundRecord onPermissionSoundRecord;//语音录音
    private IOnPermissionInstall onPermissionInstall;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public IOnPermissionLocation getOnPermissionLocation() {
        return onPermissionLocation;
    }

    public void setOnPermissionLocation(IOnPermissionLocation onPermissionLocation) {
        this.onPermissionLocation = onPermissionLocation;
    }

    /**
     * This constructor sets no listener; attach one with a setter before starting a request, or
     * its result is dropped.
     */
    public PermissionUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The four two-argument constructors differ only in listener type, so a null second argument
     * is ambiguous and must be cast to pick one.
     */
    public PermissionUtil(Context context, IOnPermissionLocation onPermissionLocation) {
        this.onPermissionLocation = onPermissionLocation;
        this.mContext = context;
    }


    public PermissionUtil(Context mContext, IOnPermissionCamera onPermissionCamera) {
        this.mContext = mContext;
        this.onPermissionCamera = onPermissionCamera;
    }

    public PermissionUtil(Context mContext, IOnPermissionSoundRecord onPermissionSoundRecord) {
        this.mContext = mContext;
        this.onPermissionSoundRecord = onPermissionSoundRecord;
    }

    public PermissionUtil(Context mContext, IOnPermissionInstall onPermissionInstall) {
        this.mContext = mContext;
        this.onPermissionInstall = onPermissionInstall;
    }

    public IOnPermissionCamera getOnPermissionCamera() {
        return onPermissionCamera;
    }

    public void setOnPermissionCamera(IOnPermissionCamera onPermissionCamera) {
        this.onPermissionCamera = onPermissionCamera;
    }

    public IOnPermissionInstall getOnPermissionInstall() {
        return onPermissionInstall;
    }

    public void setOnPermissionInstall(IOnPermissionInstall onPermissionInstall) {
        this.onPermissionInstall = onPermissionInstall;
    }

    public IOnPermissionSoundRecord getOnPermissionSoundRecord() {
        return onPermissionSoundRecord;
    }

    public void setOnPermissionSoundRecord(IOnPermissionSoundRecord onPermissionSoundRecord) {
        this.onPermissionSoundRecord = onPermissionSoundRecord;
    }


    /**
     * 定位验证权限
     */
    public void startPermissionLocation() {
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .onGranted(permissions -> {
                    // The listener field is read when the callback runs, not when start is called.
                    // A listener set after start but before the user answers still gets the
                    // result.
                    if (onPermissionLocation != null) {
                        onPermissionLocation.onGranted();
                    }
                })

                .onDenied(permissions -> {
                    if (onPermissionLocation != null) {
                        onPermissionLocation.onDenied();
                    }

                }).start();
    }

    /**
     * 相机
     */
    public void startPermissionCamera() {
        // Mirrors the location request; the result reaches onPermissionCamera only if that field
        // is set.
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.CAMERA")
                .onGranted(permissions -> {
                    if (onPermissionCamera != null) {
                        onPermissionCamera.onGranted();
                    }
                })

                .onDenied(permissions -> {
                    if (onPermissionCamera != null) {
                        onPermissionCamera.onDenied();
                    }
                }).start();
    }

    /**
     * 语音录音
     */
    public void startPermissionSoundRecord() {
        // All five permissions go into one request, and its outcome goes to the single
        // sound-record listener.
        AndPermission.with(mContext)
                .runtime()
                .permission(
                        "android.permission.RECORD_AUDIO"
                        , "android.permission.ACCESS_NETWORK_STATE"
                        , "android.permission.INTERNET"
                        , "android.permission.READ_PHONE_STATE"
                        , "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    if (onPermissionSoundRecord != null) {
                        onPermissionSoundRecord.onGranted();
                    }
                })

                .onDenied(permissions -> {
                    if (onPermissionSoundRecord != null) {
                        onPermissionSoundRecord.onDenied();
                    }
                }).start();
    }

    /**
     * 开启未知应用权限
     */
    public void startPermissionInstall() {
        // 是否安装应用
        if (Build.VERSION.SDK_INT >= 26) {
            // Same check and flow as PermissionInstallUtil.startPermissionInstall.
            // onPermissionInstall is called without a null check, so call this only on an instance
            // given an install listener.
            boolean installAllowed = mContext.getPackageManager().canRequestPackageInstalls();
            if (installAllowed) {
                //安装应用的逻辑
                onPermissionInstall.onHaveAuthority();

            } else {
                //跳转至“安装未知应用”权限界面，引导用户开启权限
                Uri uri = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                // Once settings opens, this method never reaches the listener; the caller must
                // call startPermissionInstall again to get onHaveAuthority.
                mContext.startActivity(intent);
            }
        } else {
            //安装应用的逻辑
            onPermissionInstall.onHaveAuthority();
        }
    }


}
