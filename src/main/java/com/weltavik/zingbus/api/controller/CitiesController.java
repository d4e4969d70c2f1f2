package com.weltavik.zingbus.api.controller;

import android.content.Context;
import com.android.volley.Request;

import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.NetworkConnections;
import com.weltavik.zingbus.Utils.MyUrls;

public class CitiesController {
    private final Context context;
    private final ApiResponse apiResponse;

    /**
     * This Constructor Used to Create object
     */
    public CitiesController(Context context, ApiResponse apiResponse) {
        this.context = context;
        this.apiResponse = apiResponse;
    }

    /**
     * This Method Used to Get From City
     */
    public void getFromCities(String searchText){
        NetworkConnections networkConnections = new NetworkConnections(context);
        networkConnections.stringRequestWithOutToken(apiResponse, 5, Request.Method.GET, MyUrls.CITIES+searchText);

    }

    /**
     * This Method Used to Get To City
     */
    public void getToCities(String searchText, String fromCityId){
        NetworkConnections networkConnections = new NetworkConnections(context);
        networkConnections.stringRequestWithOutToken(apiResponse, 5, Request.Method.GET, MyUrls.CITIES+searchText+"&city="+fromCityId);

    }

    /**
     * This Method Used to Get Popular City
     */
    public void getPopularCities(){
        NetworkConnections networkConnections = new NetworkConnections(context);
        networkConnections.stringRequestWithOutToken(apiResponse, 8, Request.Method.GET, MyUrls.POPULAR_CITIES);

    }

    /**
     * This Method Used to Get Popular To City
     */
    public void getPopularToCities(String fromCityId){
        NetworkConnections networkConnections = new NetworkConnections(context);
        networkConnections.stringRequestWithOutToken(apiResponse, 9, Request.Method.GET, MyUrls.POPULAR_TO_CITIES+"source="+fromCityId);

    }
}
