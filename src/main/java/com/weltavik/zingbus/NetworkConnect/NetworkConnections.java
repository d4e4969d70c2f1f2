package com.weltavik.zingbus.NetworkConnect;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.weltavik.zingbus.Zingbus;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Volley requests of the api controllers. Each answer goes to apiResponse with the caller's code:
 * the raw body to getApiData, a failure to getApiError (on the main thread, as Volley delivers).
 * method is Volley's Request.Method number.
 */
public class NetworkConnections {

    private final Context context;
    private RequestQueue requestQueue;

    public NetworkConnections(Context context) {
        this.context = context;
    }

    /**
     * GET/POST/... with the device headers and the user's token (the raw JWT).
     */
    public void stringRequestWithHeader(ApiResponse apiResponse, int code, int method, String url, String token) {
        send(apiResponse, code, method, url, null, headers(token));
    }

    /**
     * Sends jsonBody as the JSON request body, with the device headers and the user's token.
     */
    public void JsonReqWithHeader(ApiResponse apiResponse, int code, int method, String url, JSONObject jsonBody, String token) {
        send(apiResponse, code, method, url, jsonBody, headers(token));
    }

    /**
     * The device headers without Authorization.
     */
    public void stringRequestWithOutToken(ApiResponse apiResponse, int code, int method, String url) {
        send(apiResponse, code, method, url, null, headers(null));
    }

    /**
     * Sends exactly the caller's headers.
     */
    public void stringRequestWithCustomHeader(ApiResponse apiResponse, int code, int method, String url, HashMap<String, String> headersMap) {
        send(apiResponse, code, method, url, null, headersMap);
    }

    /**
     * Like stringRequestWithHeader, with a longer timeout for slow lists and deletes.
     */
    public void CustomStringRequest(ApiResponse apiResponse, int code, int method, String url, String token) {
        StringRequest request = build(apiResponse, code, method, url, null, headers(token));
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        queue().add(request);
    }

    private Map<String, String> headers(String token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        headers.put("asid", Zingbus.getAppSetId());
        headers.put("aifa", Zingbus.getAndroidAdvertisingId());
        headers.put("andi", Zingbus.getAndroidAppId());
        headers.put("androidappversion", "306");
        headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
        return headers;
    }

    private void send(ApiResponse apiResponse, int code, int method, String url, JSONObject jsonBody, Map<String, String> headers) {
        StringRequest request = build(apiResponse, code, method, url, jsonBody, headers);
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        queue().add(request);
    }

    private StringRequest build(final ApiResponse apiResponse, final int code, int method, String url, final JSONObject jsonBody, final Map<String, String> headers) {
        return new StringRequest(method, url,
                response -> apiResponse.getApiData(code, new ArgumentData(response)),
                error -> apiResponse.getApiError(code, error)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers != null ? headers : super.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return jsonBody != null ? "application/json; charset=utf-8" : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return jsonBody != null ? jsonBody.toString().getBytes(StandardCharsets.UTF_8) : super.getBody();
            }
        };
    }

    private RequestQueue queue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }
}
