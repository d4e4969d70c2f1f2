// Stand-in for the Xiaomi GetApps install-referrer library (com.miui.referrer), which no registry
// serves. The AppsFlyer SDK names this listener type; the JVM's verifier loads it when AppsFlyer
// starts (Android's does not), and AppsFlyer itself uses the library only when its client class is
// present, which it is not here.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
