package com.weltavik.zingbus.NetworkConnect;

import com.android.volley.VolleyError;

/**
 * Callback of NetworkConnections: the code given with the request comes back with its result.
 */
public interface ApiResponse {

    void getApiData(int code, ArgumentData data);

    void getApiError(int code, VolleyError error);
}
