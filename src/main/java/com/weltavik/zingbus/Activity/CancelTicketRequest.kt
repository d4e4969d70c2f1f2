/*
 * Sends a JSON POST through Volley to the given URL with the given body. It attaches JSON content
 * headers, three Zingbus device identifiers and the activity's bearer token.
 */
package com.weltavik.zingbus.activity

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.weltavik.zingbus.Zingbus
import java.util.UUID
import org.json.JSONObject

class CancelTicketRequest(
    jsonObject: JSONObject,
    private val activity: TicketDetailsActivity,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, jsonObject, listener, errorListener) {
    /**
     * Builds a new map on every call, so each request gets its own headers.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        headers["asid"] = Zingbus.getAppSetId()
        headers["aifa"] = Zingbus.getAndroidAdvertisingId()
        headers["andi"] = Zingbus.getAndroidAppId()
        // A null storage or token is concatenated as the text null, giving Bearer null.
        headers["Authorization"] = "Bearer " + activity.zingbusAppStorage?.token
        headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
        return headers
    }
}
