/*
 * Holds the context, tracker and SDK config that the helpers share, and leaves the JavaScript
 * channel to the subclass. sendSms registers a one-shot receiver before sending and hands its
 * unregistering to the reset hook. Every outcome ends in sendResult. The device and SIM helpers
 * return JSON text and swallow errors, so the page gets a partial object or an empty array rather
 * than an exception.
 */
package in.dortarix.hyperupi;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import in.dortarix.hyper.core.JsCallback;
import in.dortarix.hyper.core.TrackerInterface;

import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

import static in.dortarix.hyperupi.UPIConstants.DELIVERY_INTENT_BINDING;
import static in.dortarix.hyperupi.UPIConstants.SMS_DELIVERY;
import static in.dortarix.hyperupi.UPIConstants.SMS_SENT;

/**
 * SMS, SIM and device helpers for UPIBridge. Results of an SMS send go back to the page through
 * window.callUICallback with a Base64 result, as CLUtils does.
 */
abstract class UPIUtils {
    private final Context context;
    private final TrackerInterface trackerInterface;
    /**
     * This may be null, in which case sendSms falls back to listening for the sent broadcast.
     */
    private final JSONObject sdkConfig;

    UPIUtils(Context context, TrackerInterface trackerInterface, JSONObject sdkConfig) {
        this.context = context;
        this.trackerInterface = trackerInterface;
        this.sdkConfig = sdkConfig;
    }

    /**
     * This is asked for on each result rather than stored. When it returns null, the result is
     * dropped.
     */
    abstract JsCallback getJSInterface();

    /**
     * Sends body to recipient from the SIM whose subscription id is simId[0] (the default SIM when
     * that is not a number). The page's callback gets "SUCCESS" or "FAILURE" once the SMS is sent,
     * or delivered when the SDK config asks for the delivery intent. The receiver is dropped on reset.
     */
    void sendSms(String recipient, String[] simId, String body, String type, String callbackFunction, Consumer<ResetCallback> onReset) {
        // Delivery mode is used only when the config exists and sets the flag to true. In that
        // mode the pending intent goes in the delivery slot and the sent slot is null, and the
        // reverse otherwise, so each send asks for one broadcast only.
        boolean useDelivery = sdkConfig != null && sdkConfig.optBoolean(DELIVERY_INTENT_BINDING, false);
        String action = useDelivery ? SMS_DELIVERY : SMS_SENT;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Unregistering first means that a repeat of the same broadcast cannot report
                // twice. Any result code other than RESULT_OK maps to FAILURE.
                context.unregisterReceiver(this);
                sendResult(callbackFunction, getResultCode() == Activity.RESULT_OK ? "SUCCESS" : "FAILURE");
            }
        };
        // The receiver is registered before sending so that an early broadcast is not missed. As a
        // not-exported receiver it takes broadcasts only from this app, and the intent below is
        // addressed to this package.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
        // unregisterReceiver throws IllegalArgumentException when the receiver has already been
        // removed after a result, so the reset hook ignores that exception.
        onReset.accept(() -> {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        });
        try {
            // Using request code 0 with an identical intent gives the same PendingIntent on every
            // send.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(action).setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
            SmsManager smsManager;
            try {
                // A non-numeric simId[0] throws NumberFormatException, and an empty array throws
                // an index exception. Both are RuntimeExceptions, so the default SIM's manager is
                // used instead. For example, "2" selects subscription 2, while "default" selects
                // SmsManager.getDefault().
                smsManager = SmsManager.getSmsManagerForSubscriptionId(Integer.parseInt(simId[0]));
            } catch (RuntimeException notASubscription) {
                smsManager = SmsManager.getDefault();
            }
            smsManager.sendTextMessage(recipient, null, body, useDelivery ? null : pendingIntent, useDelivery ? pendingIntent : null);
            trackerInterface.trackAction("system", "info", "jbridge", "sendSMS", "sent");
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null".
            trackerInterface.trackAction("system", "error", "jbridge", "sendSMS", String.valueOf(e.getMessage()));
            // A failure after registration unregisters the receiver and reports FAILURE at once,
            // so a message that never left still gets an answer.
            context.unregisterReceiver(receiver);
            sendResult(callbackFunction, "FAILURE");
        }
    }

    private void sendResult(String callbackFunction, String result) {
        JsCallback jsCallback = getJSInterface();
        if (jsCallback != null) {
            // NO_WRAP keeps the Base64 text on one line inside the quoted argument.
            // callbackFunction is inserted exactly as given.
            jsCallback.addJsToWebView("window.callUICallback(\"" + callbackFunction + "\", \""
                    + Base64.encodeToString(result.getBytes(), Base64.NO_WRAP) + "\");");
        }
    }

    String getDeviceDetails() {
        JSONObject device = new JSONObject();
        try {
            device.put("manufacturer", Build.MANUFACTURER);
            device.put("model", Build.MODEL);
            device.put("os", "ANDROID");
            device.put("osVersion", Build.VERSION.RELEASE);
            device.put("packageName", context.getPackageName());
            // If ANDROID_ID is null, the key is left out, because put with a null value removes
            // the key in org.json.
            device.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception ignored) {
        }
        return device.toString();
    }

    /**
     * A JSON array with one entry per active SIM; empty when the phone-state permission is missing.
     */
    String getSIMOperators() {
        JSONArray operators = new JSONArray();
        try {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // A null manager or a null list gives an empty array. Without the phone-state
            // permission this call throws SecurityException, which is caught below, and the empty
            // array is returned.
            List<SubscriptionInfo> subscriptions = subscriptionManager == null ? null : subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptions != null) {
                for (SubscriptionInfo info : subscriptions) {
                    JSONObject sim = new JSONObject();
                    // subscriptionId is the number that sendSms parses from simId[0].
                    sim.put("slotId", info.getSimSlotIndex());
                    sim.put("subscriptionId", info.getSubscriptionId());
                    // String.valueOf turns the CharSequence names into strings, and turns a null
                    // name into "null".
                    sim.put("carrierName", String.valueOf(info.getCarrierName()));
                    sim.put("displayName", String.valueOf(info.getDisplayName()));
                    operators.put(sim);
                }
            }
        } catch (Exception ignored) {
        }
        return operators.toString();
    }

    boolean isAirplaneModeOn() {
        // A default of 0 means off when the setting is absent, and any nonzero value counts as on.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    boolean isSimActive(int index) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // index is a slot index, and getSimState(int) needs API 26. Only the READY state gives
        // true, so a locked or absent SIM gives false.
        return telephonyManager != null && telephonyManager.getSimState(index) == TelephonyManager.SIM_STATE_READY;
    }
}
