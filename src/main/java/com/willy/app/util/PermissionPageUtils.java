package com.willy.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page where the user grants this app's permissions.
 */
public class PermissionPageUtils {

    private final Context mContext;
    private final Activity mActivity;

    public PermissionPageUtils(Context context, Activity activity) {
        mContext = context;
        mActivity = activity;
    }

    /**
     * The app's details page in the system settings (its permissions are there).
     */
    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        mActivity.startActivity(intent);
    }
}
