/*
 * Plain stand-in for the QQ SDK's com.tencent.tauth.Tencent, written from this app's calls (not
 * the SDK's source). QQ is an outside host that this build does not have: a share to QQ or to
 * Qzone is never done; it reports onError (QQ not available) to the listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    /** Error code reported when QQ is not there to take the share. */
    private static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notDone(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notDone(listener);
    }

    private void notDone(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ is not available",
                    "appId " + appId + ": no QQ client in this build"));
        }
    }
}
