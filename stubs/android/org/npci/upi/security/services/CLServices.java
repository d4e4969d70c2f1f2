// Stand-in for the NPCI UPI common library (org.npci.upi.security.services), not served by any
// registry. It is a payment security service, so this stand-in connects at once but grants nothing:
// no challenge or balance (""), no registration, binding or UPI Lite (false), and a credential
// request is answered with a cancelled result carrying an error, never with credentials.
package org.npci.upi.security.services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class CLServices {
    private CLServices() {
    }

    public static void initService(Context context, ServiceConnectionStatusNotifier notifier) {
        notifier.serviceConnected(new CLServices());
    }

    public String getChallenge(String type, String deviceId) {
        return "";
    }

    public boolean registerApp(String appId, String mobileNumber, String deviceId, String hmac, String random) {
        return false;
    }

    public boolean isUpiLiteSupported() {
        return false;
    }

    public String isUpiLiteBound(String mobileNumberHashGrp, String mobileNumber, String mobileNumberHash) {
        return "";
    }

    public boolean unBindDevice(String pspId, String credAllowed, String subCredAllowed) {
        return false;
    }

    public boolean registerUPILiteOnboarding(String pspId, String upiLiteId, String cc, String registrationData) {
        return false;
    }

    public boolean registerUPILiteState(String pspId, String upiLiteId, String cc, String registrationData) {
        return false;
    }

    public String getUPILiteBalance(String pspId, String mobileNumberHashGrp, String mobileNumber) {
        return "";
    }

    public void unbindService() {
    }

    public void getCredential(String keyCode, String keyXmlPayload, String controls, String configuration,
                              String salt, String payInfo, String trust, String languagePref,
                              CLRemoteResultReceiver remoteResultReceiver) {
        Bundle result = new Bundle();
        result.putString("error", "NPCI common library not available");
        remoteResultReceiver.send(Activity.RESULT_CANCELED, result);
    }
}
