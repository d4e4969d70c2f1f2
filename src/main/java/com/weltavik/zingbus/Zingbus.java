package com.weltavik.zingbus;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.moengage.core.DataCenter;
import com.moengage.core.MoEngage;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

/**
 * This onCreate runs once per process, before any activity, service or receiver is created, so
 * both SDKs are configured before any screen uses them.
 */
public class Zingbus extends Application {
    @Override
    public void onCreate() {
        super.onCreate();


        // Any exception thrown during SDK setup is caught and only printed, so a failed
        // initialisation never stops the application from starting.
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
            // The listener only logs whether the launch request succeeded.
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
}
