package com.weltavik.zingbus.MyMaps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's position from the platform's LocationManager: the newest last known fix of its
 * providers, read again on every call. Latitude and longitude are 0 while there is no fix or no
 * location permission; callers take 0 as "no fix yet".
 */
public class MyGpsTracker {

    private final LocationManager locationManager;

    public MyGpsTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLocation() {
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    public double getLatitude() {
        Location location = getLocation();
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = getLocation();
        return location == null ? 0.0 : location.getLongitude();
    }
}
