// Stand-in for the hyper payment SDK's service (in.dortarix.hypersdk), not served by any registry.
// A billing stand-in: no payment page is shown; process() answers that the user backed out
// (process_result, error JP_002: unpaid) unless a test has called payNext(url) first. Only then
// does it tell the stand-in server at that url that the order was paid (POST {"order": ...}, as a
// gateway would) and answer process_result without error (status "charged"). One answer per call.
package in.dortarix.hypersdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HyperServices {
    private static String paidNotifyUrl;
    private static final DortarixResponseHandler RESPONSE_HANDLER = new DortarixResponseHandler() {
    };

    private final Handler main = new Handler(Looper.getMainLooper());
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;

    public HyperServices(Activity activity) {
    }

    /** Test hook: the next process() pays, telling the stand-in server at gatewayNotifyUrl. */
    public static synchronized void payNext(String gatewayNotifyUrl) {
        paidNotifyUrl = gatewayNotifyUrl;
    }

    private static synchronized String takePaidNotifyUrl() {
        String url = paidNotifyUrl;
        paidNotifyUrl = null;
        return url;
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        initialised = true;
        send(event("initiate_result", false, null, null));
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void process(JSONObject payload) {
        String notifyUrl = takePaidNotifyUrl();
        if (notifyUrl == null) {
            send(event("hide_loader", false, null, null));
            send(event("process_result", true, "JP_002", "backpressed"));
            return;
        }
        JSONObject inner = payload.optJSONObject("payload");
        String order = inner != null ? inner.optString("orderId", payload.optString("orderId"))
                : payload.optString("orderId");
        new Thread(() -> {
            boolean paid = notifyPaid(notifyUrl, order);
            send(event("hide_loader", false, null, null));
            send(paid ? event("process_result", false, null, "charged")
                    : event("process_result", true, "JP_005", "api_failure"));
        }).start();
    }

    /** No payment page is ever open, so the back press is never consumed here. */
    public boolean onBackPressed() {
        return false;
    }

    private static boolean notifyPaid(String notifyUrl, String order) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("order", order).toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code == 200;
        } catch (Exception e) {
            return false;
        }
    }

    private static JSONObject event(String name, boolean error, String errorCode, String status) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.put("error", error);
            if (errorCode != null) event.put("errorCode", errorCode);
            if (status != null) event.put("payload", new JSONObject().put("status", status));
        } catch (JSONException ignored) {
        }
        return event;
    }

    private void send(JSONObject event) {
        main.post(() -> {
            if (callback != null) callback.onEvent(event, RESPONSE_HANDLER);
        });
    }
}
