/*
 * Builds a Volley GET request with a String response that sends the bearer token, device
 * identifiers including the advertising id, and a fixed app version header. It sends no
 * Content-Type or Accept header.
 */
package com.weltavik.zingbus.activity

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.weltavik.zingbus.Zingbus
import java.util.HashMap

class HitInitialUrlRequest(
  url: String, val activity: PartnerBusSeatSelectionActivity,
  listener: Response.Listener<String>,
  errorListener: Response.ErrorListener?
) : StringRequest(
  Method.GET, url, listener, errorListener
) {
  override fun getHeaders(): Map<String, String> {
    val headers: MutableMap<String, String> = HashMap()
    // The token is read from the activity each time headers are built; a null storage yields
    // "Bearer null".
    headers["Authorization"] = "Bearer ${activity.zingbusAppStorage?.token}"
    headers["asid"] = Zingbus.getAppSetId()
    headers["aifa"] = Zingbus.getAndroidAdvertisingId()
    headers["andi"] = Zingbus.getAndroidAppId()
    headers["androidappversion"] = "306"
    return headers
  }
}
