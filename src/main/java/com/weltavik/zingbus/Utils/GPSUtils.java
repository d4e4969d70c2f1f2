package com.weltavik.zingbus.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Turns location on: when GPS is already on the listener hears true at once; otherwise the
 * system's location settings open for a result with StaticFields.GPS_REQUEST, which the activity
 * handles in onActivityResult.
 */
public class GPSUtils {

    private final Activity activity;
    private final LocationManager locationManager;

    public GPSUtils(Activity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void turnGPSOn(onGpsListener onGpsListener) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }
        } else {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), StaticFields.GPS_REQUEST);
        }
    }

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
