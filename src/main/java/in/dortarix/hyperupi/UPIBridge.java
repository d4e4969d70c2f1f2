/*
 * Exposes device, SIM, network, sound and UPI credential operations to JavaScript in a WebView
 * through @JavascriptInterface methods. The constructor builds a UPIUtils and a CLUtils as
 * anonymous subclasses whose callback getter returns the JsCallback held by the shared
 * BridgeComponents, so both helpers reach the same JavaScript side. SIM queries go to SimUtils,
 * SMS and device queries go to UPIUtils, and credential and UPI Lite calls pass unchanged to
 * CLUtils. sendSMS gives UPIUtils a hook that appends ResetCallback objects to a queue, and
 * reset() later drains that queue.
 */
package in.dortarix.hyperupi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import in.dortarix.hyper.bridge.HyperBridge;
import in.dortarix.hyper.core.BridgeComponents;
import in.dortarix.hyper.core.JsCallback;

import java.util.LinkedList;
import java.util.Queue;

import static in.dortarix.hyperupi.UPIConstants.MOBILE_DATA;
import static in.dortarix.hyperupi.UPIConstants.MOBILE_DATA_AND_WIFI;
import static in.dortarix.hyperupi.UPIConstants.NETWORK_PERMISSION_DENIED;
import static in.dortarix.hyperupi.UPIConstants.NETWORK_UNAVAILABLE;
import static in.dortarix.hyperupi.UPIConstants.WIFI;

public class UPIBridge extends HyperBridge {
    /**
     * Passed to MediaPlayer.setVolume for both channels on its 0.0 to 1.0 scale, so sounds play at
     * one tenth of the stream volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final String LOG_TAG = "UPIBridge";
    /**
     * Filled only through the resetCallbackQueue::add hook handed to UPIUtils.sendSms and emptied
     * by reset().
     */
    private final Queue<ResetCallback> resetCallbackQueue = new LinkedList<>();
    private final UPIUtils upiInterface;
    private final CLUtils clInterface;


    public UPIBridge(BridgeComponents bridgeComponents) {
        super(bridgeComponents);
        // The override reads the JsCallback from bridgeComponents on each call instead of keeping
        // a copy, so UPIUtils always reaches whatever callback the components hold at that moment.
        upiInterface = new UPIUtils(bridgeComponents.getContext(), bridgeComponents.getTrackerInterface(), bridgeComponents.getSdkConfig()) {
            @Override
            JsCallback getJSInterface() {
                return bridgeComponents.getJsCallback();
            }
        };
        // Same pattern as UPIUtils: CLUtils gets its JsCallback from the shared bridgeComponents
        // each time it asks.
        clInterface = new CLUtils(bridgeComponents.getContext()) {
            @Override
            JsCallback getJsCallback() {
                return bridgeComponents.getJsCallback();
            }
        };
    }

    /**
     * Runs and removes queued ResetCallback entries in the order they were added; the loop stops
     * as soon as peek returns null.
     */
    @Override
    public void reset() {
        while (resetCallbackQueue.peek() != null) {
            ResetCallback callback = resetCallbackQueue.poll();
            if (callback != null) {
                callback.reset();
            }
        }
    }

    @JavascriptInterface
    public boolean isSimSupport() {
        return SimUtils.isSimSupport(bridgeComponents.getContext());
    }

    @JavascriptInterface
    public boolean isDualSIM() {
        return SimUtils.isDualSim(bridgeComponents.getContext());
    }

    /**
     * Single-SIM form: wraps simId in a one-element array and fixes type to "1" before calling the
     * array overload.
     */
    @JavascriptInterface
    public void sendSMS(final String recipient, String simId, String body, final String callbackFunction) {
        sendSMS(recipient, new String[]{simId}, body, "1", callbackFunction);
    }

    @JavascriptInterface
    public void sendSMS(final String recipient, String[] simId, String body, final String type, final String callbackFunction) {
        // Any ResetCallback that UPIUtils passes to the hook is queued and runs on the next
        // reset().
        upiInterface.sendSms(recipient, simId, body, type, callbackFunction, resetCallbackQueue::add);
    }

    @JavascriptInterface
    public String getDeviceDetails() {
        String deviceList = upiInterface.getDeviceDetails();
        // NO_WRAP keeps the Base64 text on one line, so JavaScript receives a single unbroken
        // string; getBytes uses the platform default charset.
        return Base64.encodeToString(deviceList.getBytes(), Base64.NO_WRAP);
    }

    @JavascriptInterface
    public String getSIMOperators() {
        String simOperatorsList = upiInterface.getSIMOperators();
        return Base64.encodeToString(simOperatorsList.getBytes(), Base64.NO_WRAP);
    }

    @JavascriptInterface
    public boolean isAirplaneModeOn() {
       return upiInterface.isAirplaneModeOn();
    }

    @JavascriptInterface
    public boolean isSimActive(int index){
        return upiInterface.isSimActive(index);
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(bridgeComponents.getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Maps the active network to a UPIConstants string: NETWORK_UNAVAILABLE for no
     * ConnectivityManager, no active network or an unhandled type, NETWORK_PERMISSION_DENIED
     * without ACCESS_NETWORK_STATE, MOBILE_DATA for mobile, and WIFI or MOBILE_DATA_AND_WIFI for
     * Wi-Fi.
     */
    @JavascriptInterface
    public String checkConnection() {
        Context context = bridgeComponents.getContext();
        ConnectivityManager cM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager mPM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (cM == null) {
            return NETWORK_UNAVAILABLE;
        }
        // Checked before getActiveNetworkInfo, which requires ACCESS_NETWORK_STATE.
        if (!isPermissionGranted("android.permission.ACCESS_NETWORK_STATE")) {
            return NETWORK_PERMISSION_DENIED;
        }
        NetworkInfo activeDataInfo = cM.getActiveNetworkInfo();
        if (activeDataInfo == null) {
            return NETWORK_UNAVAILABLE;
        }
        if (activeDataInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            boolean isMobileNwEnabled;
            // True when the airplane mode setting reads 0, that is when airplane mode is off; an
            // absent setting defaults to 0 and counts as off.
            boolean isAirplaneModeOn = android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0;
            // API 29 and later ask TelephonyManager.isDataEnabled; older versions read the
            // mobile_data global setting, defaulting to enabled, but only when the SIM state is
            // READY.
            if (Build.VERSION.SDK_INT >= 29) {
                isMobileNwEnabled = mPM.isDataEnabled();
            } else {
                int simState = mPM.getSimState();
                if (simState == TelephonyManager.SIM_STATE_READY) {
                    isMobileNwEnabled = android.provider.Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1) == 1;
                } else {
                    isMobileNwEnabled = false;
                }
            }
            // Example: on Wi-Fi with airplane mode off and mobile data enabled the result is
            // MOBILE_DATA_AND_WIFI; airplane mode on or data off gives WIFI.
            if (isMobileNwEnabled && isAirplaneModeOn) {
                return MOBILE_DATA_AND_WIFI;
            } else {
                return WIFI;
            }
        }
        else if (activeDataInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return MOBILE_DATA;
        }
        return NETWORK_UNAVAILABLE;
    }

    /**
     * This and the following CL methods pass their arguments unchanged to CLUtils; the void ones
     * hand over the callback name, and CLUtils reaches JavaScript through the JsCallback bound in
     * the constructor.
     */
    @JavascriptInterface
    public String populateHMAC(String key, String salt, String tkn, String tD) {
        return clInterface.populateHMAC(key, salt, tkn, tD);
    }

    @JavascriptInterface
    public String generateTrustCred(String id, String data) {
        return clInterface.generateTrustCred(id, data);
    }

    @JavascriptInterface
    public String generateRandom() {
        return clInterface.generateRandom();
    }

    @JavascriptInterface
    public String decodeNPCIXmlKeys(String keys) {
        return clInterface.decodeNPCIXmlKeys(keys);
    }

    @JavascriptInterface
    public void getChallenge(String deviceId, String simId, String callbackFunction) {
        clInterface.getChallenge(deviceId, simId, callbackFunction);
    }

    @JavascriptInterface
    public void registerApp(String deviceId, String encPin, String params, String snNumber, String callbackFunction) {
        clInterface.registerApp(deviceId, encPin, params, snNumber, callbackFunction);
    }

    @JavascriptInterface
    public void getCredentials(String deviceId, String encPin, String accType, String bankName, String creDetails, String type, String action, String flag, String callback) {
        clInterface.getCredentials(deviceId, encPin, accType, bankName, creDetails, type, action, flag, callback);
    }

    @JavascriptInterface
    public void isUpiLiteSupported(String callback) {
        clInterface.isUpiLiteSupported(callback);
    }

    @JavascriptInterface
    public void isUpiLiteBound(String txnId, String txnType, String deviceId, String callbackFunction) {
        clInterface.isUpiLiteBound(txnId, txnType, deviceId, callbackFunction);
    }

    @JavascriptInterface
    public void unbindDevice(String txnId, String deviceId, String type, String callbackFunction) {
        clInterface.unbindDevice(txnId, deviceId, type, callbackFunction);
    }

    @JavascriptInterface
    public void registerUPILiteOnboarding(String txnId, String data, String type, String key, String callbackFunction) {
        clInterface.registerUPILiteOnboarding(txnId, data, type, key, callbackFunction);
    }

    @JavascriptInterface
    public void registerUPILiteState(String txnId, String deviceId, String type, String pref, String callbackFunction) {
        clInterface.registerUPILiteState(txnId, deviceId, type, pref, callbackFunction);
    }

    @JavascriptInterface
    public void getUPILiteBalance(String txnId, String deviceId, String pref, String callbackFunction) {
        clInterface.getUPILiteBalance(txnId, deviceId, pref, callbackFunction);
    }

    @JavascriptInterface
    public void unbindNPCICL(String callbackFunction) {
        clInterface.unbindNPCICL(callbackFunction);
    }

    @JavascriptInterface
    public String getCLVersion(){
        return clInterface.getCLVersion();
    }

    /**
     * Class.forName throws for any of the three classes that cannot be loaded, so true means all
     * three are present; on failure a debug event is tracked and false returned.
     */
    @JavascriptInterface
    public boolean checkCLLibrary() {
        try {
            Class.forName("org.npci.upi.security.services.CLRemoteResultReceiver");
            Class.forName("org.npci.upi.security.services.CLServices");
            Class.forName("org.npci.upi.security.services.ServiceConnectionStatusNotifier");
            return true;
        } catch (Exception e) {
            bridgeComponents.getTrackerInterface().trackAction(
                    "system", "debug", "jbridge", "Inapp Eligibility", "False : CL Dependencies are missing.");
            return false;
        }
    }

    /**
     * Plays the named asset file at BEEP_VOLUME on the music stream; the player releases itself on
     * completion or error, and the catch releases it if opening, preparing or starting throws.
     */
    @JavascriptInterface
    public void playSound(String sound, String state) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.stop();
            mp.release();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(LOG_TAG, "Failed to play sound " + what + ", " + extra);
            mp.stop();
            mp.release();
            // Returning true marks the error as handled, so the completion listener is not also
            // invoked on the already released player.
            return true;
        });
        try {
            // The descriptor closes right after setDataSource; offset and length are passed
            // because an asset can sit inside a larger packaged file.
            try (AssetFileDescriptor afd = bridgeComponents.getContext().getResources().getAssets().openFd(sound)) {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            // prepare is synchronous and blocks the calling thread until the player is ready, so
            // start only runs after a successful prepare.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Log.w(LOG_TAG, e);
            mediaPlayer.release();
        }
    }
}
