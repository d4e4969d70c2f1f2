/*
 * Bridges a web view's JavaScript to the CL security service. Each asynchronous public method
 * posts to ExecutorManager.runOnMainThread and then to handleInit, which starts the service
 * connection and runs a CLTask once the connection is up. The task reads the shared static
 * service, makes one call, and returns a window.callUICallback snippet with a Base64 payload,
 * which sendCLCallback injects through getJsCallback. Tasks wait in a queue while an earlier
 * connection is pending, with a 10 second fallback. generateRandom must run before populateHMAC,
 * generateTrustCred or registerApp, because its value is both the hash prefix and the AES-GCM IV.
 */
package in.dortarix.hyperupi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Base64;
import android.util.Log;

import in.dortarix.hyper.core.ExecutorManager;
import in.dortarix.hyper.core.JsCallback;

import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.npci.upi.security.services.CLRemoteResultReceiver;
import org.npci.upi.security.services.CLServices;
import org.npci.upi.security.services.ServiceConnectionStatusNotifier;

abstract class CLUtils {
  private final Context context;
  /**
   * Holds tasks that arrived while a connection was started but not yet completed.
   * serviceConnected drains it, or a timeout in handleInit clears it.
   */
  private final Queue<CLTask> clTaskQueue = new LinkedList<>();
  /**
   * Static, so every instance shares it. It stays null until the first serviceConnected callback.
   */
  private static CLServices npciClServices;

  /**
   * Guards npciClServices and lock together, so the connection callback and the delayed timeout
   * agree on whether the connection arrived.
   */
  private final Object IO_LOCK = new Object();
  /**
   * Stays true until serviceConnected runs. The 10 second timeout only fires its fallback while
   * this is still true.
   */
  private boolean lock = true;
  /**
   * Base64 of 16 random bytes from generateRandom. Later calls decode it as the SHA-256 prefix and
   * the GCM IV, and registerApp passes it to the service.
   */
  private String random;

  /**
   * Returns JavaScript to inject. getCredentials returns an empty string because its reply travels
   * through a ResultReceiver instead.
   */
  private interface CLTask {
    String runOnInit();
  }

  CLUtils(Context context) {
    this.context = context;
  }

  /**
   * Runs the task and forwards its returned script. isProcessDirect is false only on failure or
   * timeout paths, so a task from getCredentials still gets its bare callback injected then.
   */
  private void sendCLCallback(CLTask cLTask, boolean isMainThread, boolean isProcessDirect) {
    String callback = cLTask.runOnInit();
    // The callback is skipped only for tasks run directly that asked for no callback
    if (isMainThread || !isProcessDirect) {
      JsCallback jsCallback = getJsCallback();
      if(jsCallback != null) jsCallback.addJsToWebView(callback);
    }
  }

  abstract JsCallback getJsCallback();

  /**
   * NO_WRAP keeps the payload on one line so the JS string literal stays intact. The callback name
   * is inserted unescaped between double quotes. Example: result "true" becomes "dHJ1ZQ==".
   */
  private String getCallbackStringWithResult(String callback, String result) {
    return "window.callUICallback(\"" + callback + "\", \"" + Base64.encodeToString(result.getBytes(), Base64.NO_WRAP) + "\");";
  }

  /**
   * Carries no payload. Tasks use it when the service is null, so JS gets its callback with no
   * data.
   */
  private String getCallbackString(String callback) {
    return "window.callUICallback(\"" + callback + "\")";
  }

  /**
   * Calls initService on every request. On success the task and any queued tasks run inside
   * serviceConnected. If the service reports it was already initiated, a null service means a
   * connection is still pending, so the task waits in the queue. Any other exception delivers the
   * task immediately as a failure.
   */
  private void handleInit(Boolean isMainThread, CLTask cLTask) {
    try {
      CLServices.initService(context, new ServiceConnectionStatusNotifier() {
        @Override
        public void serviceConnected(CLServices clservices) {
          synchronized (IO_LOCK) {
            npciClServices = clservices;
            lock = false;
          }
          sendCLCallback(cLTask, isMainThread, true);
          // The queued lambdas call sendCLCallback themselves, so running them here delivers their
          // callbacks, and their null returns are discarded.
          while(clTaskQueue.peek() != null) {
            CLTask processTask = clTaskQueue.poll();
            if (processTask != null) {
              processTask.runOnInit();
            }
          }
        }

        @Override
        public void serviceDisconnected() {
          Log.e("Error Code : 843", "Description : NPCI Service Disconnected");
        }
      });
    } catch (Exception e) {
      Log.e("NPCICL", "handleInit Exception", e);
      // Matches the exact exception message text. Any other wording falls through to the immediate
      // failure branch.
      if("Service already initiated".equals(e.getMessage())) {
        if (npciClServices == null) {
          clTaskQueue.add(() -> { sendCLCallback(cLTask, isMainThread, true); return null; });
          // Handler needs a looper on the current thread. The delayed check runs 10000 ms later on
          // that same thread.
          new Handler(Looper.myLooper()).postDelayed(() -> {
            synchronized (IO_LOCK) {
              // Each waiting call posts its own timeout. Clearing the queue here stops a late
              // connection from running tasks whose callers already got their fallback from their
              // own timeouts.
              if(lock) {
                clTaskQueue.clear();
                sendCLCallback(cLTask, isMainThread, false);
              }
            }
          },10000);
        } else {
          sendCLCallback(cLTask, isMainThread, true);
        }
      } else {
        Log.e("NPCICL", "intialiseNPCICL", e);
        sendCLCallback(cLTask, isMainThread, false);
      }
    }
  }

  /**
   * The challenge string returned by the service reaches JS Base64-encoded.
   */
  public void getChallenge(String pspId, String maskedMobileNo, String callback) {
    ExecutorManager.runOnMainThread(() -> handleInit(true, () -> {
      CLServices clservices = npciClServices;
      if (clservices == null) {
        return getCallbackString(callback);
      }
      return getCallbackStringWithResult(callback, clservices.getChallenge(pspId, maskedMobileNo));
    }));
  }

  /**
   * 16 bytes encode to a 24 character string. Each call replaces the shared value, so the IV and
   * prefix change for every later HMAC, trust credential and registration.
   */
  public String generateRandom() {
    byte[] randomBytes = new byte[16];
    SecureRandom secureRandom = new SecureRandom();
    secureRandom.nextBytes(randomBytes);
    random = Base64.encodeToString(randomBytes, Base64.NO_WRAP);
    return random;
  }

  /**
   * Hashes "accRefNo|mobNo|npciTransId" behind the decoded random bytes, then encrypts the 32 byte
   * digest with AES-GCM under the decoded deviceFpId key. The ciphertext plus a 16 byte tag gives
   * 48 bytes, which is 64 Base64 characters. Any failure, such as a key that is not 16, 24 or 32
   * bytes, returns null.
   */
  public String populateHMAC(String accRefNo, String mobNo, String deviceFpId, String npciTransId) {
    String clHmac = null;
    try{
      String posts = accRefNo + "|" + mobNo + "|" + npciTransId;
      byte[] keyReceived = Base64.decode(deviceFpId, Base64.NO_WRAP);
      clHmac = Base64.encodeToString(aesEncrypt(SHA256(posts, random), keyReceived, random),Base64.NO_WRAP);
    } catch (Exception e) {
      clHmac = null;
    }
    return clHmac;
  }

  /**
   * Sends the current random value along with the registration data, so generateRandom must be
   * called first.
   */
  public void registerApp(String mobileNumber, String credAllowed, String networkType, String mobileNumberHash, String callback) {
    ExecutorManager.runOnMainThread(() ->  handleInit(true, () -> {
      CLServices clservices = npciClServices;
      if (clservices == null) {
        return getCallbackString(callback);
      }
      return getCallbackStringWithResult(callback, Boolean.toString(clservices.registerApp(mobileNumber, credAllowed, networkType, mobileNumberHash, random)));
    }));
  }

  /**
   * The boolean reaches JS as the text "true" or "false" before encoding.
   */
  public void isUpiLiteSupported(String callback) {
    ExecutorManager.runOnMainThread(() ->  handleInit(true, () -> {
      CLServices clservices = npciClServices;
      if (clservices == null) {
        return getCallbackString(callback);
      }
      return getCallbackStringWithResult(callback, Boolean.toString(clservices.isUpiLiteSupported()));
    }));
  }

  public void isUpiLiteBound(String mobileNumberHashGrp, String mobileNumber, String mobileNumberHash, String callback) {
    ExecutorManager
     .runOnMainThread(
      () ->
       handleInit(
        true,
        () -> {
         CLServices clservices = npciClServices;
         if (clservices == null)
          return getCallbackString(callback);
         return getCallbackStringWithResult(callback, clservices.isUpiLiteBound(mobileNumberHashGrp, mobileNumber, mobileNumberHash));
        }));
  }

  public void unbindDevice(String pspId, String credAllowed, String subCredAllowed, String callback) {
    ExecutorManager
     .runOnMainThread(
      () ->
       handleInit(
        true,
        () -> {
         CLServices clservices = npciClServices;
         if (clservices == null)
          return getCallbackString(callback);
         return getCallbackStringWithResult(callback, Boolean.toString(clservices.unBindDevice(pspId, credAllowed, subCredAllowed)));
        }));
  }

  public void registerUPILiteOnboarding(String pspId, String upiLiteId, String ccReceived, String registrationData, String callback) {
    ExecutorManager
     .runOnMainThread(
      () ->
       handleInit(
        true,
        () -> {
         CLServices clservices = npciClServices;
         if (clservices == null)
          return getCallbackString(callback);
         return getCallbackStringWithResult(callback,
          Boolean.toString(clservices.registerUPILiteOnboarding(pspId, upiLiteId, ccReceived, registrationData)));
        }));
  }

  public void registerUPILiteState(String pspId, String upiLiteId, String ccReceived, String registrationData, String callback) {
    ExecutorManager
     .runOnMainThread(
      () ->
       handleInit(
        true,
        () -> {
         CLServices clservices = npciClServices;
         if (clservices == null)
          return getCallbackString(callback);
         return getCallbackStringWithResult(callback,
          Boolean.toString(clservices.registerUPILiteState(pspId, upiLiteId, ccReceived, registrationData)));
        }));
  }

  public void getUPILiteBalance(String pspId, String mobileNumberHashGrp, String mobileNumber, String callback) {
    ExecutorManager
     .runOnMainThread(
      () ->
       handleInit(
        true,
        () -> {
         CLServices clservices = npciClServices;
         if (clservices == null)
          return getCallbackString(callback);
         return getCallbackStringWithResult(callback, clservices.getUPILiteBalance(pspId, mobileNumberHashGrp, mobileNumber));
        }));
  }

  /**
   * Errors from unbindService are swallowed. JS receives the same bare callback whether unbinding
   * worked or not.
   */
  public void unbindNPCICL(String callback) {
    ExecutorManager
     .runOnMainThread(
      () ->
       handleInit(
        true,
        () -> {
         CLServices clservices = npciClServices;
         if (clservices == null)
          return getCallbackString(callback);
         try {
           clservices.unbindService();
         } catch (Exception e) {}
         return getCallbackString(callback);
        }));
  }


  /**
   * Uses the same digest and encrypt steps as populateHMAC, with the certificate text as the whole
   * message. Failure yields null.
   */
  public String generateTrustCred(String appCertificate, String deviceFpId) {
    String trustCred = null;
    try{
      byte[] keyReceived = Base64.decode(deviceFpId, Base64.NO_WRAP);
      trustCred = Base64.encodeToString(aesEncrypt(SHA256(appCertificate, random), keyReceived, random),Base64.NO_WRAP);
    } catch (Exception e) {
      trustCred = null;
    }
    return trustCred;
  }

  /**
   * Decodes the bytes with the platform default charset.
   */
  public String decodeNPCIXmlKeys(String encodedxml) {
    byte[] decodedBytes = Base64.decode(encodedxml, Base64.NO_WRAP);
    String decodedXml = "" + new String(decodedBytes);
    return decodedXml;
  }

  /**
   * Passes false for isMainThread, so the connected path injects nothing from the task. The real
   * result arrives later through resultReceiver.
   */
  public void getCredentials(
   String pspId,
   String mobileNumber,
   String subCredAllowed,
   String credType,
   String cdLocation,
   String credentials,
   String trustCred,
   String base64ServerPublicKey,
   String callbackName
  ) {
    // new Handler() binds to the calling thread's looper, so onReceiveResult runs on that thread.
    CLRemoteResultReceiver resultReceiver = new CLRemoteResultReceiver(new ResultReceiver(new Handler()) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle bundle) {
        super.onReceiveResult(resultCode, bundle);
        // A null bundle sends nothing to JS.
        if(bundle != null) {
          JSONObject resultValues = new JSONObject();
          // Converts each extra through wrap. A value that cannot be put is skipped.
          for(String key: bundle.keySet()) {
            try {
              resultValues.put(key, wrap(bundle.get(key)));
            } catch (JSONException ignored) { }
          }
          try {
            // Added after the bundle keys, so it overwrites any extra that is also named
            // resultCode.
            resultValues.put("resultCode", resultCode);
          } catch (Exception ignored) { }
          JsCallback jsCallback = getJsCallback();
          if (jsCallback != null) {
            jsCallback.addJsToWebView(getCallbackStringWithResult(callbackName, resultValues.toString()));
          }
        }
      }
    });
    ExecutorManager
     .runOnMainThread(
      () ->
       handleInit(
        false,
        () -> {
         CLServices clservices = npciClServices;
         if (clservices == null)
          return getCallbackString(callbackName);
         clservices.getCredential(
          pspId,
          mobileNumber,
          subCredAllowed,
          credType,
          cdLocation,
          credentials,
          trustCred,
          base64ServerPublicKey,
          resultReceiver
         );
         return "";
        }));
  }

  /**
   * Converts a bundle value into something JSONObject accepts. Unsupported types return null, and
   * put then drops that key.
   */
  private Object wrap(Object value) {
    if (value == null) {
      return JSONObject.NULL;
    } else if (value instanceof JSONArray || value instanceof JSONObject) {
      return value;
    } else if (value.equals(JSONObject.NULL)) {
      return value;
    } else {
      try {
        if (value instanceof Collection) {
          return new JSONArray((Collection) value);
        } else if (value.getClass().isArray()) {
          return toJSONArray(value);
        } else if (value instanceof Map) {
          return new JSONObject((Map) value);
        } else if (value instanceof Boolean || value instanceof Byte || value instanceof Character || value instanceof Double || value instanceof Float || value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof String) {
          return value;
        } else if (value.getClass().getPackage() != null && value.getClass().getPackage().getName().startsWith("java.")) {
          return value.toString();
        }
      } catch (Exception ignored) {

      }
      return null;
    }
  }

  /**
   * Uses reflection so primitive arrays also work, and wraps each element recursively. Example:
   * int[]{1,2} becomes [1,2].
   */
  private JSONArray toJSONArray(Object array) throws JSONException {
    JSONArray result = new JSONArray();
    if (!array.getClass().isArray()) {
      throw new JSONException("Not a primitive array: " + array.getClass());
    }
    final int length = Array.getLength(array);
    for (int i = 0; i < length; ++i) {
      result.put(wrap(Array.get(array, i)));
    }

    return result;
  }

  /**
   * Computes SHA-256 over the decoded random bytes followed by the UTF-8 data, giving 32 bytes.
   */
  public byte[] SHA256(String data, String randomString) throws Exception {
    byte[] shaBytes = null;
    byte[] decodedrandomStringBytes = Base64.decode(randomString, Base64.NO_WRAP);
    MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
    sha256.update(decodedrandomStringBytes);
    shaBytes = sha256.digest(data.getBytes(StandardCharsets.UTF_8));
    return shaBytes;
  }

  /**
   * The decoded 16 byte random value is the GCM IV. doFinal appends the default 128 bit tag to the
   * ciphertext. SecretKeySpec accepts any length, but init throws unless the key is 16, 24 or 32
   * bytes.
   */
  public static byte[] aesEncrypt(byte[] plainText, byte[] shaHexPassword,String randomString) throws Exception {
    SecretKeySpec secretKeySpec = new SecretKeySpec(shaHexPassword, "AES");
    byte[] decodedrandomStringBytes = Base64.decode(randomString, Base64.NO_WRAP);
    IvParameterSpec initializationVector = new IvParameterSpec(decodedrandomStringBytes);
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, initializationVector);
    byte[] encryptedBytes = cipher.doFinal(plainText);
    return encryptedBytes;
  }

  /**
   * Returns a fixed version string rather than reading it from the service.
   */
  public String getCLVersion() {
    return "1.8";
  }
}
