/*
 * Volley POST request that sends a JSON body and swaps in its own header map of three device
 * identifiers from Zingbus plus a trace id; JsonObjectRequest does the body encoding and the JSON
 * response parsing.
 */
package com.weltavik.zingbus.login.ui

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.weltavik.zingbus.Zingbus
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID

class LoginHitLoginRequest(jsonObject: JSONObject?, url: String?, listener: Response.Listener<JSONObject?>?, errorListener: Response.ErrorListener?) :
    JsonObjectRequest(Method.POST, url, jsonObject, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        val hashMap= HashMap<String, String>()
        hashMap["asid"] = Zingbus.getAppSetId()
        hashMap["aifa"] = Zingbus.getAndroidAdvertisingId()
        hashMap["andi"] = Zingbus.getAndroidAppId()
        // The UUID is generated on each getHeaders call, so every request gets a different trace
        // id.
        hashMap["X-TRACE-ID"] = "B2CANDROID-" + UUID.randomUUID()
        return hashMap
    }

}
