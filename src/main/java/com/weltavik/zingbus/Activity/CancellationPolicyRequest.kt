/*
 * Posts a JSON body to the cancellation policy URL passed in, and Volley delivers the reply to the
 * listener or error listener. The headers match CancelTicketRequest's: JSON content types, Zingbus
 * device identifiers and a bearer token from the activity's storage.
 */
package com.weltavik.zingbus.activity

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.weltavik.zingbus.Zingbus
import java.util.UUID
import org.json.JSONObject

internal class CancellationPolicyRequest(
    paramJSON: JSONObject,
    private val activity: TicketDetailsActivity,
    CANCELLATION_POLICY_URL: String,
    listener: Response.Listener<JSONObject?>,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, CANCELLATION_POLICY_URL, paramJSON, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        headers["asid"] = Zingbus.getAppSetId()

        val gpsAdId = Zingbus.getAndroidAdvertisingId()
        headers["aifa"] = gpsAdId

        val androidId = Zingbus.getAndroidAppId()
        headers["andi"] = androidId


        headers["Authorization"] = "Bearer " + activity.zingbusAppStorage?.token

        // Each getHeaders call produces a different trace ID from a random UUID.
        headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()

        return headers
    }
}
