/*
 * Builds a Volley GET request whose response body is delivered as a String. It sends JSON content
 * and accept headers, device identifiers from Zingbus, a bearer token taken from the
 * seat-selection activity's storage, a trace id and a fixed app version header.
 */
package com.weltavik.zingbus.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.weltavik.zingbus.Zingbus
import java.util.HashMap
import java.util.UUID

class GotoNextStepRequest(
  url: String, val activity: PartnerBusSeatSelectionActivity,
  listener: Response.Listener<String>,
  errorListener: Response.ErrorListener?
) :
  StringRequest(Method.GET, url, listener, errorListener) {
  override fun getHeaders(): Map<String, String> {
    val headers: MutableMap<String, String> = HashMap()
    headers["Content-Type"] = "application/json"
    headers["Accept"] = "application/json"
    headers["asid"] = Zingbus.getAppSetId()
    headers["andi"] = Zingbus.getAndroidAppId()
    // If zingbusAppStorage is null, string interpolation writes the literal text "null", so the
    // header becomes "Bearer null".
    headers["Authorization"] = "Bearer ${activity.zingbusAppStorage?.token}"
    // Each call to getHeaders creates a new random UUID, so each header build carries its own
    // trace id.
    headers["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
    headers["androidappversion"] = "306"
    return headers
  }
}
