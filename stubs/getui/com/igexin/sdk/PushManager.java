/*
 * Plain stand-in for the Getui push SDK's com.igexin.sdk.PushManager, written from this app's
 * calls (not the SDK's source). Getui's push servers are an outside host that this build does
 * not reach: initialize() starts the app's push service, registerPushIntentService() records the
 * service that would receive messages, and no message, client id or state is ever delivered.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private Class<?> pushIntentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
        context.startService(new Intent(context, userPushService));
    }

    public void registerPushIntentService(Context context, Class<?> userIntentService) {
        pushIntentService = userIntentService;
    }
}
