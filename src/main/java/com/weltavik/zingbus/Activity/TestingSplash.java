/*
 * Runs the app's startup sequence behind a full-screen portrait splash screen. It loads or fetches
 * a push-notification token, then chains up to five GET requests on one lazily created Volley
 * queue, each started from the previous request's callback: version check, carousel, city list,
 * login-token validation, then booking history. A newer server version sends the user to the store
 * instead, and a missing or rejected login token ends at LoginActivity. Parsed results are
 * published through StaticFields, and the carousel and city lists are also saved as Gson JSON in
 * the "myapp" SharedPreferences for later reads.
 */
package com.weltavik.zingbus.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.BookingTrip.CitiesList;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.Model.Crousel.Platinum;
import com.weltavik.zingbus.Model.Crousel.VideoItem;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestingSplash extends AppCompatActivity
{
    private static final String TAG = "TestingSplash";
    private static int SPLASH_SCREEN_TIME_OUT = 1500;
    /**
     * Assigned in onCreate before the first request is queued, because the carousel, city and
     * token callbacks all write through it.
     */
    SharedPreferences prefs;
    /**
     * Runs one ping as a child process and blocks until it exits; an exit code of 0 means
     * reachable, and any exception (no ping binary, interrupt) reports false. It blocks the
     * calling thread for the whole ping.
     */
    public  boolean internetIsConnected() {
        try {
            String command = "ping -c 1 google.com";
            return (Runtime.getRuntime().exec (command).waitFor() == 0);
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * version_app holds this build's version code, set in onCreate; version holds the server's
     * value and stays 0 until hitVersion parses a reply, so onResume's comparison is false until
     * then.
     */
    int version_app =0,version =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the splash layout is laid out
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.e(TAG, "onCreate: 1" );
        StaticFields.ACTIVE = 1;
        prefs =getSharedPreferences("myapp", Context.MODE_PRIVATE);
        // An empty stored value means no token was saved on an earlier launch, so one is requested
        // from Firebase; otherwise the saved token is reused without a network call.
        if(prefs.getString("FCM","").equalsIgnoreCase("")) {
            FirebaseApp.initializeApp(this);
            Log.e(TAG, "onCreate: 0000");
            // The listener runs later on completion, so the code below this block runs first and
            // sees whatever FCM_TOKEN held before, which may still be null.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            // On failure nothing is stored, so the "FCM" preference stays empty
                            // and the next launch asks Firebase again.
                            if (!task.isSuccessful()) {
                                Log.e(TAG, "getInstanceId failed", task.getException());
                                return;
                            }

                            // Get new Instance ID token
                            String token = task.getResult().getToken();

                            Log.e(TAG, "onComplete:getInstance " + FirebaseInstanceId.getInstance().getId());

                            // Log the token and store it for later launches
                            String msg = getString(R.string.msg_token_fmt, token);
                            Log.e(TAG, "onComplete: TOKEN " + token);
                            // The token is published to StaticFields and persisted, so later
                            // launches take the else branch below.
                            StaticFields.FCM_TOKEN = token;
                            SharedPreferences.Editor pref = prefs.edit();
                            pref.putString("FCM",StaticFields.FCM_TOKEN);
                            pref.apply();
                            Log.e(TAG, msg);
                        }
                    });
        }
        else
        {
            // The stored token is non-empty here, since the if-branch handles the empty value.
            StaticFields.FCM_TOKEN = prefs.getString("FCM", "");


        }


        // Replaces a null token with an empty string so code reading FCM_TOKEN later does not meet
        // null, for example when the Firebase callback has not yet completed.
        if(StaticFields.FCM_TOKEN != null) {
            Log.e(TAG, "onCreate: " + StaticFields.FCM_TOKEN);
        }
        else
        {
            StaticFields.FCM_TOKEN ="";

        }
        Log.e(TAG, "onCreate: FCM"+StaticFields.FCM_TOKEN);
        // A missing login token reads as "data"; hitSearchApi checks for that exact value to send
        // the user straight to login without a validation request.
        StaticFields.token = prefs.getString("idToken","data");
        // This build's version number; hitVersion compares it with the server's, and only a
        // strictly greater server value triggers the store redirect.
        version_app = 96;
        hitVersion(version_app);
        Log.e(TAG, "onCreate: " +StaticFields.FCM_TOKEN );

    }

    /**
     * Shared by every request in the startup chain and stopped in onDestroy.
     */
    private RequestQueue startupQueue;

    /**
     * Creates the queue on first use and returns the same instance afterwards, so all chained
     * requests share one set of dispatcher threads.
     */
    private RequestQueue getStartupQueue() {
        if (startupQueue == null) {
            startupQueue = Volley.newRequestQueue(this);
        }
        return startupQueue;
    }

    /**
     * The parameter carries the same value as the version_app field; the response handler compares
     * against the parameter.
     */
    private void hitVersion(final int version_app) {
        RequestQueue requestQueue = getStartupQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.busline.example/v1/android/app/version", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                List<CitiesList> cityList = new ArrayList<>();
                List<String> fromcityList = new ArrayList<>();

                Log.e(TAG, "onResponse: " + response);
                try {
                    jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("statusCode");
                    // On any other statusCode, or a JSON error, InternetErrorActivity opens, as on a
                    // network failure.
                    if (message.equalsIgnoreCase("ok")) {
                        JSONObject data_obj = jsonObject.getJSONObject("data");
                        // Example: a server value of 97 against version_app 96 opens the store
                        // page, while 96 or lower continues the chain with the carousel request.
                        version = data_obj.getInt("version");
                        Log.e(TAG, "onResponse: APP VERSION: "+version_app);
                        Log.e(TAG, "onResponse: SERVER VERSION: "+version);
                        if(version > version_app) {
                            try {
                                // The market scheme opens the store app; if no app handles it,
                                // ActivityNotFoundException is caught and the same listing opens
                                // as a web page. The splash stays open, and onResume repeats this
                                // redirect whenever the activity returns.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.weltavik.zingbus")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.weltavik.zingbus")));
                            }
                        }
                        else {
                            // Only an up-to-date app goes on to the carousel, city and login
                            // steps.
                            hitCrouselApi();
                        }

                    } else {
                        startActivity(new Intent(TestingSplash.this, InternetErrorActivity.class));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "onResponse: " + e.getMessage());
                    startActivity(new Intent(TestingSplash.this, InternetErrorActivity.class));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
                Intent intent = new Intent(TestingSplash.this, InternetErrorActivity.class);

                startActivity(intent);
                Log.e(TAG, "onCreate: sent to error activity" );

            }
        });
        // Zero initial timeout, one retry and a backoff multiplier of 1.0; every request in this
        // chain uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(stringRequest);

    }

    /**
     * Every outcome, whether success, a non-"ok" status, a JSON error or a network error,
     * continues with hitSearchApi, so a carousel failure never stops startup.
     */
    private void hitCrouselApi() {
        Log.e(TAG, "hitCrouselApi: -------------"+"https://tracer.busline.example/v1/marketing/selfHelpPage?platform=B2C");
        RequestQueue requestQueue = getStartupQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://tracer.busline.example/v1/marketing/selfHelpPage?platform=B2C", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                Log.e(TAG, "onResponse: " + response);
                try {
                    jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("statusCode");
                    if (message.equalsIgnoreCase("ok")) {
                        JSONObject data_obj = jsonObject.getJSONObject("data");
                        // Only the "PLATINUM" array of the data object is read.
                        JSONArray imageArray = data_obj.getJSONArray("PLATINUM");

                        List<Platinum>platinum_list =  parseCrouselResponseArray(imageArray);
                        // A null result means the array was missing content (length 0), as
                        // parseCrouselResponseArray returns null in that case.
                        if(platinum_list !=null)
                        {
                            Log.e(TAG, "onResponse: Crousel"+platinum_list.size());
                            StaticFields.crouselList = platinum_list;
                            SharedPreferences.Editor pref = prefs.edit();
                            Gson gson = new Gson();


                            // Saved as Gson JSON under "crouselList" so the list can be rebuilt
                            // from preferences later.
                            String carsoul_list = gson.toJson(StaticFields.crouselList);

                            pref.putString("crouselList", carsoul_list);
                            pref.apply();
                        }
                        else
                        {
                            // Only the in-memory list is cleared here; a carousel saved to
                            // preferences on an earlier launch stays stored.
                            StaticFields.crouselList = null;
                        }

                        hitSearchApi();

                    } else {
                        hitSearchApi();
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "onResponse: 1111111111111 - "+e.getMessage() );
                    hitSearchApi();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
                hitSearchApi();


            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(stringRequest);

    }

    /**
     * Collects only VIDEO entries, taking the id from the link's tail; for a 43-character link the
     * id is substring(32), its last 11 characters. Returns null, not an empty list, for a null or
     * empty array, and an empty list when no entry is a video.
     */
    private List<VideoItem> parseVideoResponseArray(JSONArray videoArray) throws JSONException {
        List<VideoItem> videoItemList = new ArrayList<>();

        VideoItem items;

        if (videoArray != null && videoArray.length() > 0) {

            for (int i = 0; i < videoArray.length(); i++) {
                JSONObject object = videoArray.getJSONObject(i);
                items = new VideoItem();
                // Entries of any other asset type are skipped and leave no gap in the result.
                if (object.getString("assetType").equalsIgnoreCase("VIDEO")) {
                    items.assetType = object.getString("assetType");
                    items.link = object.getString("link");
                    // video id is the last 11 characters of the link
                    items.video_id =  items.link.substring((items.link.length())- 11);
                    videoItemList.add(items);


                }


            }


        } else {
            videoItemList = null;
        }

        return videoItemList;


    }

    /**
     * Builds carousel entries from IMAGE and VIDEO assets, keeping images in response order and
     * placing all videos after them; entries of any other type are dropped. Returns null when the
     * array is null or empty.
     */
    private List<Platinum> parseCrouselResponseArray(JSONArray imageArray) throws JSONException {
        List<Platinum> platinumList = new ArrayList<>();
        List<Platinum> videoItemList = new ArrayList<>();

        Platinum items;

        // Any missing required key (assetType, link, linkType, type, or a SEARCH entry's cities)
        // throws JSONException out of the whole parse, and hitCrouselApi then skips the carousel
        // entirely.
        if (imageArray != null && imageArray.length() > 0) {

            for (int i = 0; i < imageArray.length(); i++) {
                JSONObject object = imageArray.getJSONObject(i);
                items = new Platinum();
                // Image entries read optional description, dates, priority and status with
                // defaults of "" or 0 when the key is absent.
                if (object.getString("assetType").equalsIgnoreCase("IMAGE")) {
                    items.assetType = object.getString("assetType");
                    items.link = object.getString("link");
                    if (object.has("description")) {
                        items.description = object.getString("description");
                    } else {
                        items.description = "";
                    }
                    if (object.has("fromDate")) {
                        items.fromDate = object.getLong("fromDate");
                    } else {
                        items.fromDate = 0;
                    }
                    if (object.has("toDate")) {
                        items.toDate = object.getLong("toDate");
                    } else {
                        items.toDate = 0;
                    }

                    // linkType decides which destination fields are filled: SEARCH entries carry
                    // from/to city ids and names, others carry an optional hyperlink.
                    items.linkType = object.getString("linkType");
                    if (object.has("priority")) {
                        items.priority = object.getInt("priority");
                    } else {
                        items.priority = 0;
                    }
                    items.type = object.getString("type");
                    if (object.has("status")) {
                        items.status = object.getString("status");
                    } else {
                        items.status = "";
                    }
                    // The comparison is case-insensitive, so "search" also reads the fromCity and
                    // toCity objects, and both must exist.
                    if (items.linkType.equalsIgnoreCase("SEARCH")) {
                        JSONObject object1 = object.getJSONObject("fromCity");
                        items.from_id = object1.getString("_id");
                        items.from_name = object1.getString("name");

                        object1 = object.getJSONObject("toCity");
                        items.to_id = object1.getString("_id");
                        items.to_name = object1.getString("name");

                        items.hyperlink = "";
                    } else {
                        items.from_id = "";
                        items.from_name = "";
                        items.to_id = "";
                        items.to_name = "";
                        if (object.has("hyperlink")) {
                            items.hyperlink = object.getString("hyperlink");
                        } else {
                            items.hyperlink = "";
                        }

                    }
                    items.video_id = "";

                    platinumList.add(items);

                }
                else if (object.getString("assetType").equalsIgnoreCase("VIDEO")) {
                    items.assetType = object.getString("assetType");
                    items.link = object.getString("link");
                    // Example: a link of length 40 gives substring(29), so video_id holds
                    // characters 29 to 39, the last 11.
                    items.video_id =  items.link.substring((items.link.length())- 11);
                    items._id ="";
                    if(object.has("description")) {
                        // Unlike image entries, a description key holding JSON null is turned into
                        // "" instead of being read with getString.
                        if(!object.isNull("description"))
                        {
                            items.description = object.getString("description");
                        }
                        else
                        {
                            items.description = "";

                        }
                    }
                    else
                    {
                        items.description = "";
                    }
                    Log.e(TAG, "parseCrouselResponseArray: DESCRIPTION "+items.description );
                    // Fields that have no meaning for a video are set to zero or empty strings so
                    // every carousel entry has all fields filled.
                    items.fromDate = 0;
                    items.toDate = 0;
                    items.priority = 0;
                    items.linkType = "";
                    items.type = "";
                    items.status = "";
                    items.from_name = "";
                    items.from_id = "";
                    items.to_name = "";
                    items.to_id = "";

                    if(object.has("hyperlink")) {
                        items.hyperlink = object.getString("hyperlink");
                    }
                    else
                    {
                        items.hyperlink = "";

                    }
                    videoItemList.add(items);

                }
            }



        } else {
            // With an empty array no videos were collected, so the append below does not run
            // against the null list.
            platinumList = null;
        }
        // videos are appended after all images
        if(videoItemList.size()>0)
        {

            // Example: a response of [VIDEO a, IMAGE b, VIDEO c, IMAGE d] yields [b, d, a, c].
            platinumList.addAll(videoItemList);
        }
        return platinumList;

    }

    /**
     * Asks the server whether the stored login token is still valid and records the answer in
     * StaticFields.isLogegdIn; a valid token leads to the booking request, while every other
     * outcome (not valid, non-"ok" status, bad JSON, network error) opens LoginActivity and
     * finishes the splash.
     */
    private void CheckTokenIsValid() {
        Log.e(TAG, "CheckTokenIsValid" );
        RequestQueue queue = getStartupQueue();
        String url = "https://www.busline.example/v1/user/jwt/valid";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    Log.e(TAG, "onResponse: " + response);
                    JSONObject jsonResponse2 = new JSONObject(response);
                    String message = jsonResponse2.getString("statusCode");
                    if (message.equalsIgnoreCase("ok")) {
                        JSONObject data_obj = jsonResponse2.getJSONObject("data");
                        // A missing "isValid" key throws here and lands in the JSONException
                        // branch, which also treats the user as logged out.
                        StaticFields.isLogegdIn = data_obj.getBoolean("isValid");
                    } else {
                        StaticFields.isLogegdIn = false;
                    }


                    Log.e(TAG, "kya login hai ?: " + StaticFields.isLogegdIn);
                    if (StaticFields.isLogegdIn) {
                        // Passes the stored login token, which hitIniialUrl sends as its Bearer
                        // header.
                        hitIniialUrl("https://www.busline.example/v1/user/booking", StaticFields.token);


                    } else {
                        Intent i = new Intent(TestingSplash.this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }

                } catch (JSONException e) {

                    Log.e(TAG, "onResponse: " + e.toString());
                    StaticFields.isLogegdIn = false;
                    Intent i = new Intent(TestingSplash.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
                StaticFields.isLogegdIn = false;
                Intent i = new Intent(TestingSplash.this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        }) {
            // Volley calls this when the request is built, so the Authorization header uses
            // StaticFields.token as it stands at that moment, and each header build gets a fresh
            // random trace id.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + StaticFields.token);
                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        queue.add(stringRequest);


    }

    /**
     * Loads the city list, replaces the shared city lists and their stored copies, then routes by
     * login state; this is the step after the carousel and before token validation.
     */
    private void hitSearchApi() {
        RequestQueue requestQueue = getStartupQueue();
        Log.e(TAG, "hitSearchApi: https://www.busline.example/v1/cities");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.busline.example/v1/cities", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                List<CitiesList> cityList = new ArrayList<>();
                List<String> fromcityList = new ArrayList<>();
                Log.e(TAG, "onResponse: " + response);
                try {
                    jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("statusCode");
                    if (message.equalsIgnoreCase("ok")) {
                        JSONArray data_obj;
                        // "data" is read as a string and parsed again as an array; if it is not an
                        // array this throws and the catch opens InternetErrorActivity.
                        data_obj =  new JSONArray(jsonObject.getString("data"));
                        if (data_obj.length() > 0) {
                            CitiesList list;
                            // The old lists are emptied in place before being replaced, so any
                            // other holder of those list objects also sees them cleared.
                            if(StaticFields.citiesLists !=null)
                            {
                                StaticFields.citiesLists.clear();
                            }
                            if(StaticFields.fromCityList !=null)
                            {
                                StaticFields.fromCityList.clear();
                            }


                            for (int i = 0; i < data_obj.length(); i++) {
                                JSONObject object = data_obj.getJSONObject(i);
                                list = new CitiesList();
                                // "name" is the display text kept in fromCityList, "value" goes to
                                // city, and every entry must have name, value and _id or the whole
                                // response fails.
                                list.cityState = object.getString("name");
                                list.city = object.getString("value");
                                list._id = object.getString("_id");

                                cityList.add(list);
                                fromcityList.add(list.cityState);


                            }
                            // Both lists are replaced only when the response has at least one
                            // city; an empty array keeps the previous lists and stored copies.
                            StaticFields.citiesLists = cityList;
                            StaticFields.fromCityList = fromcityList;

                            Log.e(TAG, "onResume: " + StaticFields.citiesLists.size());
                            Log.e(TAG, "onResume: " + StaticFields.fromCityList.size());
                            SharedPreferences.Editor pref = prefs.edit();


                            /**
                             * Save Arraylist of object and string by using gson
                             */

                            Gson gson = new Gson();
                            // Stored as Gson JSON under "citiesLists" and "fromCityList" so both
                            // can be restored from preferences.
                            String cities_list = gson.toJson(StaticFields.citiesLists);
                            String fromCity_list = gson.toJson(StaticFields.fromCityList);

                            pref.putString("citiesLists", cities_list);
                            pref.putString("fromCityList", fromCity_list);
                            pref.apply();


                        }
                        // "data" is the default when no login token was stored
                        if (StaticFields.token.equalsIgnoreCase("data")) {
                            StaticFields.isLogegdIn = false;
                            Intent i = new Intent(TestingSplash.this, LoginActivity.class);
                            startActivity(i);
                            finish();
                        } else {
                            // A real stored token is checked with the server before the user is
                            // treated as logged in.
                            CheckTokenIsValid();
                        }

                    }
                    Log.e(TAG, "onResponse: " + StaticFields.citiesLists.size());
                } catch (JSONException e) {
                    Log.e(TAG, "onResponse: " + e.getMessage());
                    // Unlike the carousel step, a failure here stops the chain on the error screen
                    // without finishing the splash.
                    Intent intent = new Intent(TestingSplash.this, InternetErrorActivity.class);

                    startActivity(intent);
                    Log.e(TAG, "onCreate: sent to error activity" );

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
                Intent intent = new Intent(TestingSplash.this, InternetErrorActivity.class);

                startActivity(intent);
                Log.e(TAG, "onCreate: sent to error activity" );

            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume: right after onCreate version is still 0 so nothing happens, but
        // once a newer server version is known, returning to this screen (for example backing out
        // of the store) opens the store again.
        if(version > version_app) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.weltavik.zingbus")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.weltavik.zingbus")));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so chained requests queued after the activity
        // is gone are not processed; the check covers an activity destroyed before any request was
        // made.
        if (startupQueue != null) {
            startupQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Fetches the user's bookings with the given token as Bearer auth, parses each one, sorts them
     * into the shared upcoming and past lists, and opens HomeActivity. Only an "expired" status
     * leads to LoginActivity; other statuses, JSON errors and network errors still open
     * HomeActivity.
     */
    private void hitIniialUrl(String url, String idToken)
    {
        Log.e(TAG, "hitInitialUrl: "+url );
        RequestQueue queue = getStartupQueue();




        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {

                Log.e(TAG, "onResponse==== : " + response);
                try {
                    JSONObject jsonResponse2 = new JSONObject(response);
                    String message = jsonResponse2.getString("statusCode");
                    if(message.equalsIgnoreCase("ok")) {

                        // As in hitSearchApi, "data" is read as a string and parsed again as an
                        // array.
                        JSONArray data_obj = new JSONArray(jsonResponse2.getString("data"));

                        if (data_obj.length() > 0) {
                            // The old list is emptied in place before the new one replaces it.
                            if(StaticFields.bookingHistoryDataList !=null)
                            {
                                StaticFields.bookingHistoryDataList.clear();
                            }

                            List<BookingHistoryData> dList = new ArrayList<>();
                            List<BookingHistoryData> list = new ArrayList<>();
                            List<BookingHistoryData> upcoming_List = new ArrayList<>();
                            List<BookingHistoryData> past_List = new ArrayList<>();
                            for (int i = 0; i < data_obj.length(); i++) {
                                Log.e(TAG, "onResponse: Length"+i );

                                    JSONObject data_obj2 = data_obj.getJSONObject(i);
                                    BookingHistoryData dataHistory = null;
                                // Each booking is parsed on its own, so one with a missing or
                                // malformed field is logged and skipped while the rest are kept;
                                // if every booking fails, the lists end up empty, not null.
                                try {
                                     dataHistory = parseBookingConfirmation(data_obj2);
                                    dList.add(dataHistory);
                                } catch (JSONException e) {
                                    Log.e(TAG, "onResponse: exce "+e.toString());
                                }

                                }
                            StaticFields.bookingHistoryDataList = dList;
                            if(StaticFields.upcomingList !=null)
                            {
                                StaticFields.upcomingList.clear();
                            }
                            if(StaticFields.pastList !=null)
                            {
                                StaticFields.pastList.clear();
                            }


                            // ongoing trips first, then trips not yet boarded; finished trips go to the past list
                            for (int j = 0; j < StaticFields.bookingHistoryDataList.size(); j++) {
                                // The clock is read again for each booking, so the split uses the
                                // time at that comparison.
                                long Present_Time = UsedMethods.getCurrentMillies();

                                // Example with now = 1000: boarding 1500 counts as upcoming;
                                // boarding 800 with drop 1200 is under way; boarding 800 with drop
                                // 900 is finished.
                                if (StaticFields.bookingHistoryDataList.get(j).boardingPoint.time > Present_Time) {

                                    upcoming_List.add(StaticFields.bookingHistoryDataList.get(j));


                                } else {

                                    // Despite its name, past_List collects trips that have boarded
                                    // but not yet reached the drop point.
                                    if(StaticFields.bookingHistoryDataList.get(j).dropPoint.time > Present_Time) {
                                        past_List.add(StaticFields.bookingHistoryDataList.get(j));
                                    }
                                    else
                                    {
                                        list.add(StaticFields.bookingHistoryDataList.get(j));

                                    }

                                }
                            }
                            if(upcoming_List.size()>0) {

                                // Not-yet-boarded trips are appended after trips under way, and
                                // this combined list becomes StaticFields.upcomingList.
                                past_List.addAll(upcoming_List);
                            }
                            StaticFields.upcomingList = past_List;
                            StaticFields.pastList = list;
                            Intent intent = new Intent(TestingSplash.this , HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // An empty booking array sets all three shared lists to null rather
                            // than empty lists, so readers must check for null.
                            StaticFields.bookingHistoryDataList = null;
                            StaticFields.upcomingList = null;
                            StaticFields.pastList = null;

                            Intent intent = new Intent(TestingSplash.this , HomeActivity.class);
                            startActivity(intent);
                            finish();


                        }
                    }
                    else if(message.equalsIgnoreCase("expired"))
                    {
                        // An "expired" status means the token is no longer accepted, so the user
                        // must log in again.
                        Intent intent = new Intent(TestingSplash.this , LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else
                    {

                        // Any status other than "ok" or "expired" still opens the home screen,
                        // leaving the booking lists as they were.
                        Intent intent = new Intent(TestingSplash.this , HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    // A malformed response is treated like an unknown status: the home screen
                    // opens without updated bookings.
                    Intent intent = new Intent(TestingSplash.this , HomeActivity.class);
                    startActivity(intent);
                    finish();
                    Log.e(TAG, "exception: " + e.getMessage());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
                // Network errors also lead to the home screen, so a failed booking fetch does not
                // block a logged-in user.
                Intent intent = new Intent(TestingSplash.this , HomeActivity.class);
                startActivity(intent);
                finish();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                // Uses the token passed in, captured by the anonymous request, not a fresh read of
                // StaticFields.token.
                headers.put("Authorization", "Bearer " + idToken);
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        queue.add(stringRequest);




    }

    /**
     * Reads one booking into BookingHistoryData; every key read with get* is required, so a
     * missing one throws JSONException and hitIniialUrl skips that booking. Nested objects and
     * arrays are read as strings and parsed again before being handed to the helper parsers below.
     */
    private BookingHistoryData parseBookingConfirmation(JSONObject obj) throws JSONException {
        BookingHistoryData confirmationData = new BookingHistoryData();
        confirmationData.name = obj.getString("name");
        Log.e(TAG, "parseBookingConfirmation: name");
        confirmationData.mobileNo = obj.getLong("mobileNo");
        Log.e(TAG, "parseBookingConfirmation: mobile");
        confirmationData.email = obj.getString("email");
        Log.e(TAG, "parseBookingConfirmation: email");
        confirmationData.bookingCode = obj.getString("bookingCode");
        Log.e(TAG, "parseBookingConfirmation: bookingCode");
        // The price object goes through parsePrice, which narrows every amount to float.
        confirmationData.price = parsePrice(new JSONObject(obj.getString("price")));
        Log.e(TAG, "parseBookingConfirmation: price");
        confirmationData.status = obj.getString("status");
        Log.e(TAG, "parseBookingConfirmation: status");
        confirmationData.createdOn = obj.getLong("createdOn");
        Log.e(TAG, "parseBookingConfirmation: createdon");

        // The boarding and drop times parsed here are what hitIniialUrl compares with the current
        // time to file the booking.
        confirmationData.boardingPoint = parseBoardingPoint(new JSONObject(obj.getString("boardingPoint")));
        Log.e(TAG, "parseBookingConfirmation: boardingPoint");
        confirmationData.dropPoint = parseDropPoint(new JSONObject(obj.getString("dropPoint")));
        Log.e(TAG, "parseBookingConfirmation: dropPoint");
        confirmationData.departureDate = obj.getLong("departureDate");
        Log.e(TAG, "parseBookingConfirmation: departureDate");
        confirmationData.tripChart = bookingHistoryData(new JSONArray(obj.getString("tripChart")));
        Log.e(TAG, "parseBookingConfirmation: tripChart");

        confirmationData.transactionType = obj.getString("transactionType");
        Log.e(TAG, "parseBookingConfirmation: transactionType");
        confirmationData.id = obj.getString("id");
        Log.e(TAG, "parseBookingConfirmation: id");

        // returnCouponDescription is required, while returnJourneyCouponCode is optional and left
        // unassigned when absent instead of getting a default.
        confirmationData.returnCouponDescription = obj.getString("returnCouponDescription");
        if(obj.has("returnJourneyCouponCode"))
        {
            confirmationData.returnJourneyCouponCode = obj.getString("returnJourneyCouponCode");
        }
        // demandSource and otaPartner default to "" when absent, so they are never left unset.
        if(obj.has("demandSource")) {
            confirmationData.demandSource = obj.getString("demandSource");
        }

        else
        {
            confirmationData.demandSource="";
        }
        if(obj.has("otaPartner")) {
            confirmationData.otaPartner = obj.getString("otaPartner");
        }
        else
        {
            confirmationData.otaPartner = "";
        }



        // isVirtualTrip is required and decides how busType is read and whether the second-leg
        // fields are filled.
        confirmationData.isVirtualTrip = obj.getBoolean("isVirtualTrip");
        Log.e(TAG, "parseBookingConfirmation: VIRTUAL"+confirmationData.isVirtualTrip);

        // A direct trip has a single busType object, and its second-leg booking code, change point
        // and second trip chart are set to null.
        if(!confirmationData.isVirtualTrip) {
            confirmationData.busType = parsebusType(new JSONObject(obj.getString("busType")));
            Log.e(TAG, "parseBookingConfirmation: busType");
            confirmationData.secongBookingCode = null;
            confirmationData.changePoint = null;
            confirmationData.secongTripChart = null;
        }

        else
        {
            // A virtual trip has busType as an array, and only its first element is kept; an empty
            // array throws and the booking is skipped.
            JSONArray busarray = obj.getJSONArray("busType");
            confirmationData.busType = parsebusType(busarray.getJSONObject(0));
            Log.e(TAG, "parseBookingConfirmation: busType Virtual");
            confirmationData.changePoint = parseChangePoint(new JSONObject(obj.getString("changePoint")));
            Log.e(TAG, "parseBookingConfirmation: change"+confirmationData.changePoint.name);
            // The second leg supplies its own trip chart and booking code; the first leg's chart
            // was read above from tripChart.
            JSONObject jsonObject = new JSONObject(obj.getString("secondLegBooking"));
            confirmationData.secongTripChart = bookingHistoryData(jsonObject.getJSONArray("tripChart"));
            Log.e(TAG, "parseBookingConfirmation: secongArray"+confirmationData.secongTripChart.size());
            confirmationData.secongBookingCode = jsonObject.getString("bookingCode");

        }



        return confirmationData;
    }

    /**
     * Reads a required name, address, city and time from the change point of a virtual trip;
     * unlike the boarding and drop parsers it reads no state.
     */
    private ChangePoint parseChangePoint(JSONObject changePoint) throws JSONException {
        ChangePoint point = new ChangePoint();
        point.name = changePoint.getString("name");
        Log.e(TAG, "parseChangePoint: "+point.name);
        point.address = changePoint.getString("address");
        Log.e(TAG, "parseChangePoint: "+point.name);

        point.city = changePoint.getString("city");
        Log.e(TAG, "parseChangePoint: city"+point.city);
        point.time = changePoint.getLong("time");
        Log.e(TAG, "parseChangePoint: time"+point.time);
        return  point;
    }

    /**
     * Reads the required name, _id, isAc flag and seat arrangement id of a bus type; a missing key
     * throws.
     */
    private BusType parsebusType(JSONObject busType) throws JSONException {
        BusType type = new BusType();
        type.name = busType.getString("name");
        Log.e(TAG, "parseDropPoint: "+type.name);
        type._id = busType.getString("_id");
        Log.e(TAG, "parseDropPoint: "+type._id);

        type.isAc = busType.getBoolean("isAc");
        Log.e(TAG, "parseDropPoint: "+type.isAc);
        type.seatArrangementTypeId = busType.getString("seatArrangementTypeId");
        Log.e(TAG, "parseDropPoint: "+type.seatArrangementTypeId);


        return type;
    }

    /**
     * Reads a drop point, all keys required; its time is compared with the current time in
     * hitIniialUrl to decide whether a boarded trip is still under way.
     */
    private DropPoint parseDropPoint(JSONObject dropPoint) throws JSONException {
        DropPoint point = new DropPoint();
        point.name = dropPoint.getString("name");
        Log.e(TAG, "parseDropPoint: "+point.name);
        point.address = dropPoint.getString("address");
        Log.e(TAG, "parseDropPoint: "+point.address);

        point.city = dropPoint.getString("city");
        point.state = dropPoint.getString("state");
        Log.e(TAG, "parseDropPoint: "+point.city);
        point.time = dropPoint.getLong("time");
        Log.e(TAG, "parseDropPoint: "+point.time);
        return  point;
    }

    /**
     * Reads a boarding point, all keys required; its time decides in hitIniialUrl whether a trip
     * counts as upcoming.
     */
    private BoardingPoint parseBoardingPoint(JSONObject bording) throws JSONException {
        BoardingPoint point = new BoardingPoint();
        point.name = bording.getString("name");
        Log.e(TAG, "parseBoardingPoint: "+point.name);
        point.address = bording.getString("address");
        Log.e(TAG, "parseBoardingPoint: "+point.name);

        point.city = bording.getString("city");
        point.state = bording.getString("state");
        Log.e(TAG, "parseBoardingPoint: city"+point.city);
        point.time = bording.getLong("time");
        Log.e(TAG, "parseBoardingPoint: time"+point.time);
        return  point;
    }

    /**
     * Every amount must be present and is narrowed from double to float, which keeps about seven
     * significant digits, so very large or very precise amounts may be rounded.
     */
    private Price parsePrice(JSONObject price) throws JSONException {
        Price obj = new Price();
        obj.totalPrice = (float) price.getDouble("totalPrice");
        obj.basePrice = (float) price.getDouble("basePrice");
        obj.gst = (float) price.getDouble("gst");
        obj.couponValue = (float) price.getDouble("couponValue");
        obj.paidAmount = (float) price.getDouble("paidAmount");
        return  obj;
    }

    /**
     * Converts a trip chart array into TripChart entries in array order; an empty array gives an
     * empty list rather than null, unlike the carousel parsers.
     */
    private List<TripChart> bookingHistoryData(JSONArray array) throws JSONException {
        List<TripChart> list = new ArrayList<>();



        if (array.length() > 0) {


            for (int i = 0; i < array.length(); i++) {
                JSONObject seat =array.getJSONObject(i);


                TripChart tripChart = new TripChart();
                tripChart.id = seat.getString("id");
                Log.e(TAG, "parseTripChart: "+"id"+tripChart.id);

                tripChart.gender = seat.getString("gender");
                Log.e(TAG, "parseTripChart: "+"gender "+tripChart.gender);

                tripChart.name = seat.getString("name");
                Log.e(TAG, "parseTripChart: "+"name"+tripChart.name);

                tripChart.seatLabel = seat.getString("seatLabel");
                // getInt truncates a fractional number, so a paidAmount of 499.5 is stored as 499.
                tripChart.paidAmount = seat.getInt("paidAmount");

                Log.e(TAG, "parseTripChart: "+"seatLabel"+tripChart.seatLabel);

                tripChart.status = seat.getString("status");
                Log.e(TAG, "parseTripChart: "+"status"+tripChart.status);
                tripChart.tripChartCode = seat.getString("tripChartCode");
                Log.e(TAG, "parseTripChart: "+"tripChartCode"+tripChart.tripChartCode);
                list.add(tripChart);

            }



        }

        // Any seat missing a required key throws before anything is returned, so a partial list
        // never comes back.
        return list;
    }
}
