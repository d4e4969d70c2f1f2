/*
 * Sends one request with a JSON body and the user token to the PAY_LATER URL through
 * NetworkConnections. Replies go to the given ApiResponse under request code 15. A
 * NetworkConnections is built only from a non-null context. If the context or listener is missing,
 * payLater does nothing and the caller gets no reply.
 */
package com.weltavik.zingbus.api.controller

import android.content.Context
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.NetworkConnections
import com.weltavik.zingbus.Utils.MyUrls
import org.json.JSONException
import org.json.JSONObject

class PayLaterApiController(context : Context?,apiResponse : ApiResponse?) {

    var context : Context ?= context
    var apiResponse : ApiResponse ?= apiResponse
    private var networkConnections : NetworkConnections?=null

    init {
        if(this.context!=null){
            this.networkConnections = NetworkConnections(context)
        }
    }

    @Throws(JSONException::class)
    fun payLater(userToken: String, jsonObject: JSONObject) {
        if(context!=null && apiResponse!=null && networkConnections!=null){
            networkConnections!!.JsonReqWithHeader(apiResponse!!,15,1,MyUrls.PAY_LATER,jsonObject,userToken)
        }
    }
}
