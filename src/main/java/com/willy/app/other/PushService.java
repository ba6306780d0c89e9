package com.willy.app.other;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务：the service MainActivity hands to Getui's PushManager.initialize, in which the
 * Getui SDK keeps its connection. The app itself does nothing in it.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
