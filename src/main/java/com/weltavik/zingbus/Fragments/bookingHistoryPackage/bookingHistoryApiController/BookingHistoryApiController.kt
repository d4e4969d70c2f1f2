/*
 * Sends the booking-history GET requests to NetworkConnections with the user token and the
 * ApiResponse callback. Each request is tagged 56 (recent) or 58 (all) so the callback can tell
 * the replies apart. A call is skipped without any error when the context, the callback or the
 * connection helper is null.
 */
package com.weltavik.zingbus.Fragments.bookingHistoryPackage.bookingHistoryApiController

import android.content.Context
import com.android.volley.Request

import com.weltavik.zingbus.NetworkConnect.ApiResponse
import com.weltavik.zingbus.NetworkConnect.NetworkConnections
import com.weltavik.zingbus.Utils.MyUrls

class BookingHistoryApiController(var context: Context?,var apiResponse: ApiResponse?) {

    private var networkConnections: NetworkConnections?=null

    /**
     * The helper is only built when a context is given, so a null context leaves it null and makes
     * both request methods do nothing.
     */
    init {
        if (context!=null){
            networkConnections = NetworkConnections(context)
        }
    }

    fun getRecentBookings(userToken: String){
        if (context!=null && apiResponse!=null && networkConnections!=null){
            // 56 tags this request for the ApiResponse callback
            networkConnections?.stringRequestWithHeader(apiResponse!!,56,Request.Method.GET,MyUrls.RECENT_BOOKINGS,userToken)
        }
    }

    fun getAllBookings(userToken: String){
        if (context!=null && apiResponse!=null && networkConnections!=null){
            // 58 tags this request for the ApiResponse callback
            networkConnections?.stringRequestWithHeader(apiResponse!!,58,Request.Method.GET,MyUrls.SHOW_ALL_BOOKINGS,userToken)
        }
    }
}
