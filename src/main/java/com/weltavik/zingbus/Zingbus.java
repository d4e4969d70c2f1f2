/*
 * Sets up app-wide state when the process starts: it keeps the application context, loads or
 * creates device identifiers, then starts the MoEngage and AppsFlyer SDKs. Static getters hand
 * those values, plus CleverTap and Firebase Remote Config instances, to the rest of the app, so
 * they hold null until onCreate has run.
 */
package com.weltavik.zingbus;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.moengage.core.DataCenter;
import com.moengage.core.MoEngage;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

import java.util.UUID;

public class Zingbus extends Application {

    /**
     * Written only in onCreate and setDeviceIds and read by the static getters below.
     */
    private static Context zingBusAppContext;
    private static String appSetId;
    private static String androidAdvertisingId;
    private static String androidAppId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getCleverTapInstance has a context to pass.
        zingBusAppContext = getApplicationContext();
        setDeviceIds();


        // An exception from building or starting an SDK is printed rather than rethrown, so app
        // start goes on; the device ids are already set by this point.
        try {

            //moengage
            MoEngage moEngage = new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID")
                    .setDataCenter(DataCenter.DATA_CENTER_3)
                    .configureNotificationMetaData(new NotificationConfig(R.mipmap.ic_launcher_round,
                            R.mipmap.ic_launcher_round, R.color.colorAccent, "sound", true, true, true))
                    .configureLogs(new LogConfig(5, false))
                    .build();
            MoEngage.initialise(moEngage);

            //appsflyer
            AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
            AppsFlyerLib.getInstance().start(this);
            // The listener only logs the outcome of the launch report; onError gets the server's
            // error code and description.
            AppsFlyerLib.getInstance().start(getApplicationContext(),"YOUR_APPSFLYER_DEV_KEY",new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("LOG_TAG", "Launch sent successfully, got 200 response code from server");
                }

                @Override
                public void onError(int i, String s) {
                    Log.d("LOG_TAG", "Launch failed to be sent:\n" +
                            "Error code: " + i + "\n"
                            + "Error description: " + s);
                }
            });
            AppsFlyerLib.getInstance().setDebugLog(true);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The app set id and advertising id are random UUIDs made on the first start and kept in the
     * app's preferences (no Play services id client here); the Android id is the device's
     * Settings.Secure.ANDROID_ID, or a stored random one where the device gives none.
     */
    @SuppressLint("HardwareIds")
    private void setDeviceIds() {
        SharedPreferences preferences = getSharedPreferences("device_ids", MODE_PRIVATE);
        // The "appSetId" key alone guards all three keys, which are written together in one apply,
        // so the ids are made on the first start and reused after that.
        if (!preferences.contains("appSetId")) {
            preferences.edit().putString("appSetId", UUID.randomUUID().toString())
                    .putString("advertisingId", UUID.randomUUID().toString())
                    .putString("androidId", UUID.randomUUID().toString().replace("-", "").substring(0, 16)).apply();
        }
        // The empty default applies only if the key is missing, which the block above rules out.
        appSetId = preferences.getString("appSetId", "");
        androidAdvertisingId = preferences.getString("advertisingId", "");
        // The device value wins, and the stored fallback is used only when this returns null.
        androidAppId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidAppId == null) {
            androidAppId = preferences.getString("androidId", "");
        }
    }

    public static Context getZingBusAppContext() {
        return zingBusAppContext;
    }

    public static String getAppSetId() {
        return appSetId;
    }

    public static String getAndroidAdvertisingId() {
        return androidAdvertisingId;
    }

    public static String getAndroidAppId() {
        return androidAppId;
    }

    /**
     * Built from the stored context, so a call before onCreate passes null.
     */
    public static CleverTapAPI getCleverTapInstance() {
        return CleverTapAPI.getDefaultInstance(zingBusAppContext);
    }

    public static FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
