/*
 * Requests the booking history with a GET call: the parameter string is appended to the history
 * URL and the user's token is sent along. The result goes to the ApiResponse given to the
 * constructor.
 */
package com.weltavik.zingbus.api.controller;

import android.content.Context;
import com.android.volley.Request;

import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.NetworkConnections;
import com.weltavik.zingbus.Utils.MyUrls;

public class BookingHistoryMassApiController {
    private final Context context;
    private final ApiResponse apiResponse;

    public BookingHistoryMassApiController(Context context,ApiResponse apiResponse) {
        this.context = context;
        this.apiResponse = apiResponse;
    }

    public void getMassHistory(String getMassHistoryParam,String tokenId){
        NetworkConnections networkConnections = new NetworkConnections(context);
        // Each call makes a new NetworkConnections. The value 7 is passed with the shared
        // ApiResponse, and getMassHistoryParam must already be in query form because it is added
        // to the URL as is.
        networkConnections.CustomStringRequest(apiResponse, 7, Request.Method.GET, MyUrls.MASS_HISTORY+getMassHistoryParam, tokenId);

    }



}
