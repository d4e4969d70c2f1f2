/*
 * Sends the early access card requests to the server: fetching card data, fetching purchase
 * history, and posting a purchase. Each method passes its listener, a numeric code, a URL from
 * MyUrls and the user token to NetworkConnections, so results arrive through the ApiResponse
 * callback rather than as return values. The NetworkConnections helper is built once, at
 * construction, from the context.
 */
package com.weltavik.zingbus.earlyAccessCard

import android.content.Context
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.NetworkConnections
import com.weltavik.zingbus.Utils.MyUrls
import org.json.JSONObject

class EacApiController(var context: Context?,var apiResponse: ApiResponse?) {
    /**
     * Stays null when the controller is built with a null context and is never created later, so
     * every request method then does nothing.
     */
    private var networkConnections: NetworkConnections?=null

    init {
        if (context != null) {
            networkConnections = NetworkConnections(context)
        }
    }

    fun getEacData(userToken: String) {
        if (context != null) {
            if (apiResponse != null) {
                if (networkConnections != null) {
                    networkConnections!!.stringRequestWithHeader(
                        apiResponse!!,
                        90,
                        0,
                        MyUrls.GET_EAC_DATA,
                        userToken
                    )
                }
            }
        }
    }


    fun getEacHistory(userToken: String) {
        if (context != null) {
            if (apiResponse != null) {
                if (networkConnections != null) {
                    networkConnections!!.stringRequestWithHeader(
                        apiResponse!!,
                        92,
                        0,
                        MyUrls.EAC_PURCHASE_HISTORY,
                        userToken
                    )
                }
            }
        }
    }

    /**
     * Sends jsonObject as the request body through the JSON request variant, unlike the two fetch
     * methods, which use the string request.
     */
    fun purchaseEac(userToken:String, jsonObject: JSONObject) {
        if (context != null) {
            if (apiResponse != null) {
                if (networkConnections != null) {
                    networkConnections!!.JsonReqWithHeader(
                        apiResponse!!,
                        91,
                        1,
                        MyUrls.PURCHASE_EAC,
                        jsonObject,
                        userToken
                    )
                }
            }
        }
    }
}
