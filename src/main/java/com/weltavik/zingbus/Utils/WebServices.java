/*
 * Retrofit interface for the referral, profile and booking calls. Each method only builds a Call,
 * which sends nothing until it is executed or enqueued. The absolute URLs in the annotations
 * override the client's base URL, and the token and trace id are passed as headers on each call;
 * history sends only the trace id.
 */
package com.weltavik.zingbus.Utils;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface WebServices {

    @POST("https://www.coachline.example/v1/referral/")
    Call<JsonObject> referrals(@Body Map<String, String> map, @Header("Authorization") String token, @Header("X-TRACE-ID") String traceId);

    @GET("https://www.coachline.example/v1/user/profile")
    Call<JsonObject> showprofile1(@Header("Authorization") String token,@Header("X-TRACE-ID") String traceId);

    @PATCH("https://www.coachline.example/v1/user/profile")
    Call<JsonObject> showprofile(@Body Map<String, String> map, @Header("Authorization") String token, @Header("X-TRACE-ID") String traceId);

    @GET("https://www.coachline.example/v1/user/booking")
    Call<JsonObject> history(@Header("X-TRACE-ID") String traceId);

}
