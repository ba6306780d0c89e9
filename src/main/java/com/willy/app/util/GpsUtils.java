package com.willy.app.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location switch of the device.
 */
public class GpsUtils {

    /**
     * Whether location is on: satellite (GPS) or network positioning enabled.
     */
    public static boolean isOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
