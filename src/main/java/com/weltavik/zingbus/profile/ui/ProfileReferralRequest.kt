package com.weltavik.zingbus.profile.ui

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.weltavik.zingbus.Zingbus
import org.json.JSONObject
import java.util.UUID

/**
 * POST of a referral code to the given url, with the profile screen's headers (token read from the
 * fragment's storage when the headers are built).
 */
internal class ProfileReferralRequest(
    jsonObject: JSONObject,
    private val fragment: ProfileFragment,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, jsonObject, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        val params: HashMap<String, String> = HashMap()
        params.put("Content-Type", "application/json")
        params.put("Accept", "application/json")
        params.put("asid", Zingbus.getAppSetId())
        params.put("aifa", Zingbus.getAndroidAdvertisingId())
        params.put("andi", Zingbus.getAndroidAppId())
        params.put("Authorization", "Bearer " + fragment.zingbusAppStorage.token)
        val uuid: UUID = UUID.randomUUID()
        params.put("X-TRACE-ID", "B2CANDROID-$uuid")
        return params
    }
}
