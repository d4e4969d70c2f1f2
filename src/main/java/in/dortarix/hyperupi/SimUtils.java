/*
 * Reads SIM facts from TelephonyManager. Both checks return false when that system service is
 * missing.
 */
package in.dortarix.hyperupi;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * SIM checks UPIBridge answers to the payment page.
 */
class SimUtils {

    static boolean isSimSupport(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return false;
        }
        int simState = telephonyManager.getSimState();
        // Any state other than absent or unknown counts as a SIM being present, including states
        // such as PIN-locked or not ready.
        return simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    static boolean isDualSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getPhoneCount reports the device's slots, so a dual-slot phone holding a single SIM
        // still gives true.
        return telephonyManager != null && telephonyManager.getPhoneCount() > 1;
    }
}
