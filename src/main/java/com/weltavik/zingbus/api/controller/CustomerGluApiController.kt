/*
 * Sends one GET request through NetworkConnections to the CUSTOMER_GLU_USER URL, passing the user
 * token as a header and returning the reply to the given ApiResponse under request code 10. A
 * NetworkConnections exists only when a context was given. Without a context or listener, the
 * request is silently skipped.
 */
package com.weltavik.zingbus.api.controller

import android.content.Context
import com.android.volley.Request
import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.NetworkConnections
import com.weltavik.zingbus.Utils.MyUrls

class CustomerGluApiController(context : Context?,apiResponse : ApiResponse?) {

    var context : Context ?= context
    var apiResponse : ApiResponse ?= apiResponse
    private var networkConnections : NetworkConnections?=null

    init {
        if(this.context!=null){
            this.networkConnections = NetworkConnections(context)
        }
    }

    fun getUserIdForCustomerGlu(userToken: String) {
        if(context!=null && apiResponse!=null && networkConnections!=null){
            networkConnections!!.stringRequestWithHeader(apiResponse!!,10,Request.Method.GET,MyUrls.CUSTOMER_GLU_USER,userToken)
        }
    }

}
