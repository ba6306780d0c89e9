package com.willy.app.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot AMap location: register the caller's listener, start, and the AMapLocation
 * (with address: province, city, district) is handed to it once.
 */
public class LocationServiceUtil {

    private AMapLocationClient mClient;

    public LocationServiceUtil(Context context) {
        mClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setHttpTimeOut(20000);
        mClient.setLocationOption(option);
    }

    public void registerListener(AMapLocationListener listener) {
        if (mClient != null && listener != null) {
            mClient.setLocationListener(listener);
        }
    }

    public void start() {
        if (mClient != null) {
            mClient.startLocation();
        }
    }

    public void stop() {
        if (mClient != null) {
            mClient.stopLocation();
        }
    }

    /**
     * Releases the client; the object is unusable afterwards.
     */
    public void destroyLocation() {
        if (mClient != null) {
            mClient.onDestroy();
            mClient = null;
        }
    }
}
