/*
 * Posts a JSON body through Volley to the URL given as BOOK_TICKET and hands the JSON reply or
 * error to the supplied listeners. getHeaders adds JSON content types, three Zingbus device
 * identifiers, a bearer token from the activity's storage and a random trace ID.
 */
package com.weltavik.zingbus.activity

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.weltavik.zingbus.Zingbus
import java.util.UUID
import org.json.JSONObject

internal class HitCancellationRequest(
    jsonObject: JSONObject,
    private val activity: TicketDetailsActivity,
    BOOK_TICKET: String,
    listener: Response.Listener<JSONObject?>,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(Method.POST, BOOK_TICKET, jsonObject, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>();
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        headers["asid"] = Zingbus.getAppSetId()

        val gpsAdId = Zingbus.getAndroidAdvertisingId()
        headers["aifa"] = gpsAdId

        val androidId = Zingbus.getAndroidAppId()
        headers["andi"] = androidId

         // Template interpolation turns a null token into the text null, as plain concatenation
         // does.
         headers["Authorization"] = "Bearer "+"${activity.zingbusAppStorage?.token}"

        headers["X-TRACE-ID"] = "B2CANDROID-"+UUID.randomUUID();

        return headers
    }
}
