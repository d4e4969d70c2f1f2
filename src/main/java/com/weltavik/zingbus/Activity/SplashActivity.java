/*
 * Shows the launch screen, then runs a chain of network calls on a shared Volley queue to decide
 * where the user goes next. Startup waits on the location-permission step, then completeWork
 * records deep-link data, loads or fetches the FCM token, reads the saved login token and calls
 * hitVersion. From there control flows through callbacks: an outdated build opens the store
 * listing; otherwise the offers carousel is fetched, then the city list, then, if a token is
 * saved, its validity and the user's bookings. Results are published in StaticFields and
 * SharedPreferences for later screens, and each branch ends on the login, home or error screen.
 */
package com.weltavik.zingbus.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.model.AppStatus;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    private static int SPLASH_SCREEN_TIME_OUT = 1500;
    private static final String TAG = "SplashActivity";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * where it resumes startup.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 101;


    /**
     * Opened in onCreate before checkLocationPermission, because that call can run completeWork
     * immediately, and every later step reads or writes this same file.
     */
    SharedPreferences prefs;
    /**
     * Build version compared against the server's; stays 0 until completeWork sets it, so onResume
     * cannot open the store before then.
     */
    int version_app = 0;
    /**
     * Latest version reported by the server, 0 until the version response is parsed; onResume
     * compares it again, so returning from the store on an outdated build sends the user back to
     * the listing.
     */
    int version = 0;

    /**
     * Runs one system ping and blocks the calling thread until the process exits; true only for
     * exit code 0, and any exception, such as a missing binary or an interrupt, gives false.
     */
    public boolean internetIsConnected() {
        try {
            String command = "ping -c 1 google.com";
            return (Runtime.getRuntime().exec(command).waitFor() == 0);
        } catch (Exception e) {
            return false;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is drawn without the
        // status bar from its first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.a_activity_splash_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = getSharedPreferences("myapp", MODE_PRIVATE);
        // Either runs completeWork at once when the permission is already held, or defers it until
        // the permission dialog reports back.
        checkLocationPermission();
        try {

            // The stored marker drives the analytics status: absent (0) reports INSTALL, 95
            // reports UPDATE, and 96 reports nothing, so each version change is reported once.
            if (prefs.getInt("prev_version", 0) > 0) {
                // 96 is the current app version code
                if (96 > prefs.getInt("prev_version", 0)) {
                    MoEHelper.getInstance(this).setAppStatus(AppStatus.UPDATE);
                }
            } else {
                MoEHelper.getInstance(this).setAppStatus(AppStatus.INSTALL);
            }


            // Written after the check so the next launch compares against 96 and no longer reports
            // an install or update.
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("prev_version", 96);
            editor.apply();



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One queue shared by every instance and every request in this class, created on first use.
     */
    private static RequestQueue sRequestQueue;

    private RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            // Built with the application context so the static queue keeps no reference to this
            // activity after it finishes.
            sRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * First network step of the chain. A server version above the build's opens the store and
     * stops the chain; an equal or lower one continues with the carousel. A non-ok status, a parse
     * error or a network error each open InternetErrorActivity.
     */
    private void hitVersion(int version_app) {
        RequestQueue requestQueue = getRequestQueue();
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.zingbus.com/v1/android/app/version",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<CitiesList> citiesListList = new ArrayList<>();
                        List<String> stringArrayList = new ArrayList<>();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {

                                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                version = jsonObject2.getInt("version");
                                Log.e(TAG, "onResponse: APP VERSION: " + version_app);
                                Log.e(TAG, "onResponse: SERVER VERSION: " + version);


                                // With the server at 97 and the build at 96 the store opens; at 96
                                // or below, hitCrouselApi runs. The market scheme is tried first,
                                // and the web listing is used when no app handles it.
                                if (version > version_app) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.weltavik.zingbus")));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weltavik.zingbus")));
                                    }
                                } else {
                                    hitCrouselApi();
                                }


                            } else {
                                startActivity(new Intent(SplashActivity.this, InternetErrorActivity.class));
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "onResponse: " + e.getMessage());
                            startActivity(new Intent(SplashActivity.this, InternetErrorActivity.class));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
                Intent intent = new Intent(SplashActivity.this, InternetErrorActivity.class);
                startActivity(intent);
                Log.e(TAG, "onCreate: sent to error activity");
            }
        }) {
            // Each request gets its own trace id with the B2CANDROID prefix.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return map;
            }
        };
        // Initial timeout 0 with one retry; the multiplier 1.0 keeps the timeout unchanged between
        // attempts. The same policy is used by every request in this class.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the offer carousel, stores it in StaticFields.crouselList and as JSON under
     * crouselList in prefs, then continues with the city list. The carousel is optional: every
     * outcome leads to hitSearchApi.
     */
    private void hitCrouselApi() {
        Log.e(TAG, "hitCrouselApi: -------------" + "https://www.zingbus.com/v1/offers");
        RequestQueue requestQueue = getRequestQueue();
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.zingbus.com/v1/offers?demandSource=B2CANDROID",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                List<Platinum> crouselArrayList = parseCrouselResponseArray(jsonArray);
                                // The parser returns null only when the data array is empty, which
                                // clears the in-memory carousel but leaves the saved JSON
                                // untouched.
                                if (crouselArrayList != null) {
                                    Log.e(TAG, "onResponse: Crousel" + crouselArrayList.size());
                                    if (crouselArrayList.size() > 0) {
                                        // Sorting runs after videos are appended to the images, so
                                        // the final order comes only from Platinum.prioritySort;
                                        // video entries all carry priority 0.
                                        Collections.sort(crouselArrayList, Platinum.prioritySort);
                                    }
                                    StaticFields.crouselList = crouselArrayList;
                                    final SharedPreferences.Editor editor = prefs.edit();
                                    Gson gson = new Gson();
                                    String dates = gson.toJson(StaticFields.crouselList);
                                    editor.putString("crouselList", dates);
                                    editor.apply();
                                } else {
                                    StaticFields.crouselList = null;

                                }

                                // hitSearchApi runs after a successful parse, after an exception,
                                // after a network error and when statusCode is something other
                                // than ok.
                                hitSearchApi();
                            } else {
                                hitSearchApi();
                            }
                        } catch (Exception e) {
                            // A parse failure, for example a SEARCH offer missing fromCity, leaves
                            // StaticFields.crouselList and the saved copy as they were.
                            Log.e(TAG, "onResponse: 1111111111111 - " + e.getMessage());
                            hitSearchApi();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
                hitSearchApi();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Builds VideoItem entries from VIDEO assets only, taking the video id from the last 11
     * characters of the link; other asset types are skipped. A null or empty array gives null
     * rather than an empty list.
     */
    private List<VideoItem> parseVideoResponseArray(JSONArray jsonArray) throws Exception {
        List<VideoItem> videoItemList = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                VideoItem videoItem = new VideoItem();
                if (jsonObject.getString("assetType").equalsIgnoreCase("VIDEO")) {
                    videoItem.assetType = jsonObject.getString("assetType");
                    videoItem.link = jsonObject.getString("link");
                    // substring throws when the link is shorter than 11 characters, and the
                    // exception propagates out of the whole parse.
                    videoItem.video_id = videoItem.link.substring(videoItem.link.length() - 11);

                    videoItemList.add(videoItem);
                }
            }

        } else {
            videoItemList = null;
        }
        return videoItemList;

    }

    /**
     * Converts offer JSON into Platinum items: IMAGE entries in response order, then VIDEO entries
     * in response order, with other asset types dropped. Every field gets a value, with "" or 0
     * standing for absent data. A null or empty array gives null; any missing required key throws
     * and aborts the whole list.
     */
    private List<Platinum> parseCrouselResponseArray(JSONArray jsonArray) throws Exception {
        List<Platinum> platinumList = new ArrayList<>();
        List<Platinum> platinumListVideo = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Platinum platinum = new Platinum();
                // For images, assetType, link, type and linkType are required, while popupLink,
                // couponCode, description, dates, priority and status default to "" or 0.
                if (jsonObject.getString("assetType").equalsIgnoreCase("IMAGE")) {
                    platinum.assetType = jsonObject.getString("assetType");
                    platinum.link = jsonObject.getString("link");
                    if (jsonObject.has("popupLink")) {
                        platinum.popupLink = jsonObject.getString("popupLink");
                    } else {
                        platinum.popupLink = "";
                    }

                    if (jsonObject.has("couponCode")) {
                        platinum.couponCode = jsonObject.getString("couponCode");
                    } else {
                        platinum.couponCode = "";
                    }
                    platinum.type = jsonObject.getString("type");
                    if (jsonObject.has("description")) {
                        platinum.description = jsonObject.getString("description");
                    } else {
                        platinum.description = "";
                    }

                    if (jsonObject.has("fromDate")) {

                        platinum.fromDate = jsonObject.getLong("fromDate");
                    } else {
                        platinum.fromDate = 0;
                    }
                    if (jsonObject.has("toDate")) {

                        platinum.toDate = jsonObject.getLong("toDate");
                    } else {
                        platinum.toDate = 0;
                    }

                    platinum.linkType = jsonObject.getString("linkType");
                    if (jsonObject.has("priority")) {
                        platinum.priority = jsonObject.getInt("priority");
                    } else {
                        platinum.priority = 0;
                    }

                    if (jsonObject.has("status")) {
                        platinum.status = jsonObject.getString("status");
                    } else {
                        platinum.status = "";
                    }
                    // SEARCH offers carry route cities and no hyperlink; every other link type
                    // carries an optional hyperlink and empty city fields.
                    if (platinum.linkType.equalsIgnoreCase("SEARCH")) {
                        JSONObject jsonObjectCity = jsonObject.getJSONObject("fromCity");
                        platinum.from_id = jsonObjectCity.getString("_id");
                        platinum.from_name = jsonObjectCity.getString("name");

                        JSONObject jsonObjectCity_to = jsonObject.getJSONObject("toCity");
                        platinum.to_id = jsonObjectCity_to.getString("_id");
                        platinum.to_name = jsonObjectCity_to.getString("name");
                        platinum.hyperlink = "";
                    } else {
                        platinum.from_id = "";
                        platinum.from_name = "";
                        platinum.to_id = "";
                        platinum.to_name = "";

                        if (jsonObject.has("hyperlink")) {
                            platinum.hyperlink = jsonObject.getString("hyperlink");
                        } else {
                            platinum.hyperlink = "";
                        }
                    }

                    platinum.video_id = "";
                    platinumList.add(platinum);
                } else if (jsonObject.getString("assetType").equalsIgnoreCase("VIDEO")) {
                    platinum.assetType = jsonObject.getString("assetType");
                    platinum.link = jsonObject.getString("link");
                    // video id is taken from the last 11 characters of the link
                    platinum.video_id = platinum.link.substring(platinum.link.length() - 11);
                    platinum._id = "";
                    if (jsonObject.has("description")) {
                        // has is true for a key present with a JSON null, so isNull is checked
                        // separately to keep the null marker out of the description.
                        if (!jsonObject.isNull("description")) {
                            platinum.description = jsonObject.getString("description");
                        } else {
                            platinum.description = "";
                        }
                    } else {
                        platinum.description = "";
                    }
                    Log.e(TAG, "parseCrouselResponseArray: DESCRIPTION " + platinum.description);
                    platinum.fromDate = 0;
                    platinum.toDate = 0;
                    platinum.priority = 0;
                    platinum.linkType = "";
                    platinum.type = "";
                    platinum.status = "";
                    platinum.from_name = "";
                    platinum.from_id = "";
                    platinum.to_name = "";
                    platinum.to_id = "";

                    if (jsonObject.has("hyperlink")) {
                        platinum.hyperlink = jsonObject.getString("hyperlink");
                    } else {
                        platinum.hyperlink = "";
                    }
                    platinumListVideo.add(platinum);
                }
            }

        } else {
            platinumList = null;
        }
        // For an empty input no video can have been collected, so addAll is never reached while
        // platinumList is null.
        if (platinumListVideo.size() > 0) {
            platinumList.addAll(platinumListVideo);
        }
        return platinumList;
    }

    /**
     * Asks the server whether StaticFields.token is still valid. A valid token leads to loading
     * bookings; a false answer, a non-ok status, a parse error or a network error all clear
     * StaticFields.isLogegdIn and open LoginActivity.
     */
    private void CheckTokenIsValid() {
        Log.e(TAG, "CheckTokenIsValid");
        RequestQueue requestQueue = getRequestQueue();
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.zingbus.com/v1/user/jwt/valid",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.e(TAG, "onResponse: " + response);
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                StaticFields.isLogegdIn = jsonObject2.getBoolean("isValid");

                            } else {
                                StaticFields.isLogegdIn = false;
                            }

                            if (StaticFields.isLogegdIn) {
                                hitIniialUrl("https://www.zingbus.com/v1/user/booking", StaticFields.token);
                            } else {
                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "onResponse: " + e.toString());
                            StaticFields.isLogegdIn = false;
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
                StaticFields.isLogegdIn = false;
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                // The token is read from StaticFields when the request is sent, so it must be set
                // (completeWork does this) before this method runs.
                headers.put("Authorization", "Bearer " + StaticFields.token);
                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the city list, replaces StaticFields.citiesLists and fromCityList together and saves
     * both as JSON, then routes by login state. Only an ok status continues the chain; a parse
     * error or a network error opens InternetErrorActivity.
     */
    private void hitSearchApi() {
        RequestQueue requestQueue = getRequestQueue();
        Log.e(TAG, "hitSearchApi: https://www.zingbus.com/v1/cities");
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.zingbus.com/v1/cities",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<CitiesList> citiesListList = new ArrayList<>();
                        List<String> stringArrayList = new ArrayList<>();
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                // getString returns the data array as text, which is parsed again
                                // here; this works whether the server sends an array or a JSON
                                // string.
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                // An empty array keeps the previous lists and saved copies, while
                                // the login routing below still runs.
                                if (jsonArray.length() > 0) {
                                    // The old lists are cleared before new ones are assigned, so
                                    // any holder of the previous list objects also sees them
                                    // emptied.
                                    if (StaticFields.citiesLists != null) {
                                        StaticFields.citiesLists.clear();
                                    }
                                    if (StaticFields.fromCityList != null) {
                                        StaticFields.fromCityList.clear();
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json = jsonArray.getJSONObject(i);
                                        CitiesList citiesList = new CitiesList();

                                        // The display name goes into both lists, so
                                        // fromCityList.get(i) matches citiesLists.get(i).cityState
                                        // index for index.
                                        citiesList.cityState = json.getString("name");
                                        citiesList.city = json.getString("value");
                                        citiesList._id = json.getString("_id");
                                        citiesListList.add(citiesList);
                                        stringArrayList.add(citiesList.cityState);
                                    }
                                    StaticFields.citiesLists = citiesListList;
                                    StaticFields.fromCityList = stringArrayList;

                                    Log.e(TAG, "onResume: " + StaticFields.citiesLists.size());
                                    Log.e(TAG, "onResume: " + StaticFields.fromCityList.size());

                                    final SharedPreferences.Editor editor = prefs.edit();
                                    Gson gson = new Gson();

                                    String json = gson.toJson(StaticFields.citiesLists);
                                    String jsonFrom = gson.toJson(StaticFields.fromCityList);

                                    editor.putString("citiesLists", json);
                                    editor.putString("fromCityList", jsonFrom);
                                    editor.apply();
                                }

                                // "data" is the default completeWork uses when no idToken is
                                // saved, so it marks a user who never signed in and skips the
                                // validity request.
                                if (StaticFields.token.equalsIgnoreCase("data")) {
                                    StaticFields.isLogegdIn = false;
                                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    CheckTokenIsValid();
                                }
                            }
                            Log.e(TAG, "onResponse: " + StaticFields.citiesLists.size());

                        } catch (Exception e) {
                            // Any failure here, including in the city parse, opens the error
                            // screen and stops the chain before login routing.
                            Log.e(TAG, "onResponse: " + e.getMessage());
                            Intent intent = new Intent(SplashActivity.this, InternetErrorActivity.class);
                            startActivity(intent);
                            Log.e(TAG, "onCreate: sent to error activity");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
                startActivity(new Intent(SplashActivity.this, InternetErrorActivity.class));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Referral code sliced from the last dynamic link, or "" when none was received; set in
     * completeWork's success callback.
     */
    public static String referal;


    @Override
    protected void onResume() {
        super.onResume();

        // Runs again when the user comes back, for example from the store, so an outdated build
        // keeps reopening the listing.
        if (version > version_app) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.weltavik.zingbus")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weltavik.zingbus")));
            }
        }
    }

    /**
     * Fetches the user's bookings with the given bearer token, splits them into upcoming and past
     * lists in StaticFields and opens HomeActivity. Only an "expired" status sends the user to
     * LoginActivity; other statuses, errors and exceptions still open HomeActivity.
     */
    private void hitIniialUrl(String url, String tokenString) {
        Log.e(TAG, "hitInitialUrl: " + url);
        RequestQueue requestQueue = getRequestQueue();
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse==== : " + response);


                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String statusCode = jsonObject.getString("statusCode");

                            if (statusCode.equalsIgnoreCase("ok")) {
                                // As with the cities, the data array is taken as text and parsed
                                // again.
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                if (jsonArray.length() > 0) {

                                    if (StaticFields.bookingHistoryDataList != null) {
                                        StaticFields.bookingHistoryDataList.clear();
                                    }
                                    List<BookingHistoryData> bookingHistoryDataList = new ArrayList<>();
                                    List<BookingHistoryData> upcominList = new ArrayList<>();
                                    List<BookingHistoryData> pastList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Log.e(TAG, "onResponse: Length" + i);
                                        JSONObject json = jsonArray.getJSONObject(i);
                                        // Each booking is parsed inside its own try, so a
                                        // malformed entry is logged and dropped while the rest are
                                        // kept.
                                        try {
                                            bookingHistoryDataList.add(parseBookingConfirmation(json));
                                        } catch (Exception e) {
                                            Log.e(TAG, "onResponse: exce " + e.toString());
                                        }
                                    }
                                    StaticFields.bookingHistoryDataList = bookingHistoryDataList;

                                    if (StaticFields.upcomingList != null) {
                                        StaticFields.upcomingList.clear();
                                    }
                                    if (StaticFields.pastList != null) {
                                        StaticFields.pastList.clear();
                                    }
                                    List<BookingHistoryData> list = new ArrayList<>();
                                    // With now = 1000, a booking boarding at 1500 goes to list,
                                    // one boarding at 900 and dropping at 1200 to upcominList, and
                                    // one dropping at 800 to pastList. The clock is read again on
                                    // each pass.
                                    for (int i = 0; i < StaticFields.bookingHistoryDataList.size(); i++) {
                                        long lon = UsedMethods.getCurrentMillies();
                                        if (StaticFields.bookingHistoryDataList.get(i).boardingPoint.time > lon) {
                                            list.add(StaticFields.bookingHistoryDataList.get(i));
                                        } else if (StaticFields.bookingHistoryDataList.get(i).dropPoint.time > lon) {
                                            upcominList.add(StaticFields.bookingHistoryDataList.get(i));

                                        } else {
                                            pastList.add(StaticFields.bookingHistoryDataList.get(i));
                                        }
                                    }
                                    // Trips already under way come first, then future trips; in
                                    // the example the upcoming list is [boarding 900, boarding
                                    // 1500].
                                    if (list.size() > 0) {
                                        upcominList.addAll(list);
                                    }
                                    StaticFields.upcomingList = upcominList;
                                    StaticFields.pastList = pastList;


                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();

                                } else {
                                    // No bookings sets all three lists to null rather than empty,
                                    // so later readers must check for null.
                                    StaticFields.bookingHistoryDataList = null;
                                    StaticFields.upcomingList = null;
                                    StaticFields.pastList = null;

                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else if (statusCode.equalsIgnoreCase("expired")) {
                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                            Log.e(TAG, "exception: " + e.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + tokenString);
                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Builds one BookingHistoryData from a booking object. Most keys are required and a missing
     * one throws, which the caller treats as a dropped booking; returnJourneyCouponCode is left
     * unset when absent, and demandSource and otaPartner become "".
     */
    private BookingHistoryData parseBookingConfirmation(JSONObject jsonObject) throws Exception {
        Log.e(TAG, "otaPartner: " + jsonObject.toString());
        BookingHistoryData bh = new BookingHistoryData();
        bh.name =  jsonObject.getString("name");
        bh.mobileNo = jsonObject.getLong("mobileNo");
        bh.email = jsonObject.getString("email");
        bh.bookingCode = jsonObject.getString("bookingCode");
        // Nested objects are read as text and parsed again, which accepts either an embedded
        // object or a JSON string holding one.
        bh.price = parsePrice(new JSONObject(jsonObject.getString("price")));
        bh.status = jsonObject.getString("status");
        bh.createdOn = jsonObject.getLong("createdOn");
        bh.boardingPoint = parseBoardingPoint(new JSONObject(jsonObject.getString("boardingPoint")));
        bh.dropPoint = parseDropPoint(new JSONObject(jsonObject.getString("dropPoint")));
        bh.departureDate = jsonObject.getLong("departureDate");
        bh.tripChart = bookingHistoryData(new JSONArray(jsonObject.getString("tripChart")));
        bh.transactionType = jsonObject.getString("transactionType");
        bh.id = jsonObject.getString("id");
        bh.returnCouponDescription = jsonObject.getString("returnCouponDescription");
        if (jsonObject.has("returnJourneyCouponCode")) {
            bh.returnJourneyCouponCode = jsonObject.getString("returnJourneyCouponCode");
        }
        if (jsonObject.has("demandSource")) {
            bh.demandSource = jsonObject.getString("demandSource");
        } else {
            bh.demandSource = "";
        }

        if (jsonObject.has("otaPartner")) {
            bh.otaPartner = jsonObject.getString("otaPartner");
        } else {
            bh.otaPartner = "";
        }
        bh.isVirtualTrip = jsonObject.getBoolean("isVirtualTrip");

        // A direct trip has one busType object and no second leg. A virtual trip has a busType
        // array whose first entry is used, plus change-station times, a change point and a
        // secondLegBooking with its own seat chart and booking code.
        if ((!bh.isVirtualTrip)) {
            bh.busType = parsebusType(new JSONObject(jsonObject.getString("busType")));
            bh.secongBookingCode = null;
            bh.changePoint = null;
            bh.secongTripChart = null;
        } else {
            bh.changeStationStartDate = jsonObject.getLong("changeStationStartDate");
            bh.changeStationEndDate = jsonObject.getLong("changeStationEndDate");
            JSONArray jsonArrayBusTypeVirtual = jsonObject.getJSONArray("busType");
            JSONObject jsonObjectBusTypeVirtual = jsonArrayBusTypeVirtual.getJSONObject(0);
            bh.busType = parsebusType(jsonObjectBusTypeVirtual);
            bh.changePoint = parseChangePoint(new JSONObject(jsonObject.getString("changePoint")));

            JSONObject objVirtual = new JSONObject(jsonObject.getString("secondLegBooking"));
            bh.secongTripChart = bookingHistoryData(objVirtual.getJSONArray("tripChart"));
            bh.secongBookingCode = objVirtual.getString("bookingCode");
        }


        return bh;
    }

    /**
     * Reads a change point whose four keys are all required; getLong also accepts a numeric string
     * for time.
     */
    private ChangePoint parseChangePoint(JSONObject jsonObject) throws Exception {


        ChangePoint changePoint = new ChangePoint();

        changePoint.name = jsonObject.getString("name");
        Log.e(TAG, "parseChangePoint: " + changePoint.name);
        changePoint.address = jsonObject.getString("address");
        Log.e(TAG, "parseChangePoint: " + changePoint.name);
        changePoint.city = jsonObject.getString("city");
        Log.e(TAG, "parseChangePoint: city" + changePoint.city);
        changePoint.time = jsonObject.getLong("time");
        Log.e(TAG, "parseChangePoint: time" + changePoint.time);

        return changePoint;
    }

    /**
     * All four keys are required; isAc must be a boolean or the strings "true" or "false".
     */
    private BusType parsebusType(JSONObject jsonObject) throws Exception {
        BusType busType = new BusType();
        busType.name = jsonObject.getString("name");
        Log.e(TAG, "parseDropPoint: " + busType.name);

        busType._id = jsonObject.getString("_id");
        Log.e(TAG, "parseDropPoint: " + busType._id);

        busType.isAc = jsonObject.getBoolean("isAc");
        Log.e(TAG, "parseDropPoint: " + busType.isAc);

        busType.seatArrangementTypeId = jsonObject.getString("seatArrangementTypeId");
        Log.e(TAG, "parseDropPoint: " + busType.seatArrangementTypeId);
        return busType;
    }

    /**
     * Every key is required, and time is the drop timestamp hitIniialUrl compares against the
     * current clock.
     */
    private DropPoint parseDropPoint(JSONObject jsonObject) throws Exception {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = jsonObject.getString("name");
        Log.e(TAG, "parseDropPoint: " + dropPoint.name);
        dropPoint.address = jsonObject.getString("address");
        Log.e(TAG, "parseDropPoint: " + dropPoint.address);
        dropPoint.city = jsonObject.getString("city");
        dropPoint.state = jsonObject.getString("state");
        Log.e(TAG, "parseDropPoint: " + dropPoint.city);
        dropPoint.time = jsonObject.getLong("time");
        Log.e(TAG, "parseDropPoint: " + dropPoint.time);
        return dropPoint;
    }

    /**
     * Every key is required, and time is the boarding timestamp that decides whether a booking
     * counts as future.
     */
    private BoardingPoint parseBoardingPoint(JSONObject jsonObject) throws Exception {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = jsonObject.getString("name");
        Log.e(TAG, "parseBoardingPoint: " + boardingPoint.name);
        boardingPoint.address = jsonObject.getString("address");
        Log.e(TAG, "parseBoardingPoint: " + boardingPoint.name);

        boardingPoint.city = jsonObject.getString("city");
        boardingPoint.state = jsonObject.getString("state");
        Log.e(TAG, "parseBoardingPoint: city" + boardingPoint.city);
        boardingPoint.time = jsonObject.getLong("time");
        Log.e(TAG, "parseBoardingPoint: time" + boardingPoint.time);
        return boardingPoint;
    }

    /**
     * Each amount is read as a double and narrowed to float, so values beyond float precision are
     * rounded.
     */
    private Price parsePrice(JSONObject jsonObject) throws Exception {
        Price price = new Price();
        price.totalPrice = (float) jsonObject.getDouble("totalPrice");
        price.basePrice = (float) jsonObject.getDouble("basePrice");
        price.gst = (float) jsonObject.getDouble("gst");
        price.couponValue = (float) jsonObject.getDouble("couponValue");
        price.paidAmount = (float) jsonObject.getDouble("paidAmount");

        return price;
    }

    /**
     * Converts seat entries into TripChart objects; an empty array gives an empty list, never
     * null.
     */
    private List<TripChart> bookingHistoryData(JSONArray jsonArray) throws Exception {
        List<TripChart> tripChartList = new ArrayList<>();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.e(TAG, "bookingHistoryData: " + jsonObject.toString());
                TripChart tripChart = new TripChart();
                // A seat with a missing key is still added with whatever fields were set before
                // the failure, so the list length always matches the array.
                try {
                    tripChart.id = jsonObject.getString("id");
                    tripChart.gender = jsonObject.getString("gender");
                    tripChart.name = jsonObject.getString("name");
                    tripChart.seatLabel = jsonObject.getString("seatLabel");
                    // getInt truncates a fractional amount, so 449.5 is stored as 449.
                    tripChart.paidAmount = jsonObject.getInt("paidAmount");
                    Log.e(TAG, "bookingHistoryData: " + tripChart.paidAmount);
                    tripChart.status = jsonObject.getString("status");
                    tripChart.tripChartCode = jsonObject.getString("tripChartCode");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                tripChartList.add(tripChart);
            }
        }
        return tripChartList;
    }

    /**
     * Checks the fine location permission. When it is held, completeWork runs at once; otherwise
     * the request dialog is shown and onRequestPermissionsResult continues startup. Both branches
     * make the same request.
     */
    private void checkLocationPermission() {
        int accessCoarsePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (accessCoarsePermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)) {

                String[] mPermission = {android.Manifest.permission.ACCESS_FINE_LOCATION};
                ActivityCompat.requestPermissions(SplashActivity.this, mPermission, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);

            } else {
                String[] mPermission = {android.Manifest.permission.ACCESS_FINE_LOCATION};
                ActivityCompat.requestPermissions(SplashActivity.this, mPermission, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);

            }
        } else {
            completeWork();
        }
    }

    /**
     * Second stage of startup: handles deep links, restores or fetches the FCM token, loads the
     * saved login token and cuid into StaticFields, then starts the network chain with hitVersion.
     * It can run from the permission check, the permission result or onActivityResult.
     */
    public void completeWork() {
        try {
            // Read once before the asynchronous lookup; null when the activity was launched
            // without data.
            final String finalLinkk = getIntent().getData() != null ? getIntent().getData().toString() : null;


            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            // finalLinkk was read from the launch intent before the asynchronous
                            // lookup. The full intent data is stored as the tracking link, which
                            // HomeActivity opens, whenever the link contains customerTracking or bus-ticket.
                            if (finalLinkk != null) {
                                if (finalLinkk.contains("customerTracking")) {
                                    new com.weltavik.zingbus.storage.ZingbusAppStorage().storeCustomerTrackingLink(getIntent().getData().toString());
                                }
                                if (finalLinkk.contains("bus-ticket") || finalLinkk.contains("bus-tickets")) {
                                    new com.weltavik.zingbus.storage.ZingbusAppStorage().storeCustomerTrackingLink(getIntent().getData().toString());
                                }
                            }
                            // The dynamic link, when present, is handled apart from the raw intent
                            // data, and its tracking URL is stored as well.
                            if (pendingDynamicLinkData != null) {
                                try {
                                    Uri deepLink = pendingDynamicLinkData.getLink();
                                    Log.e(TAG, "onSuccess: " + deepLink.toString());
                                    // This keeps 10 characters and drops the last one: for a link
                                    // of length 40 it takes indexes 29 to 38. A link shorter than
                                    // 11 characters throws and is caught below.
                                    referal = deepLink.toString().substring(deepLink.toString().length() - 11, deepLink.toString().length() - 1);
                                    Log.e(TAG, "onSuccess: " + referal);

                                    if (deepLink.toString().contains("customerTracking")) {
                                        new com.weltavik.zingbus.storage.ZingbusAppStorage().storeCustomerTrackingLink(deepLink.toString());
                                    }
                                    if (deepLink.toString().contains("bus-ticket") || deepLink.toString().contains("bus-tickets")) {
                                        new com.weltavik.zingbus.storage.ZingbusAppStorage().storeCustomerTrackingLink(deepLink.toString());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // When no referral was sliced, referal becomes "" so later readers get
                            // an empty string rather than null.
                            if (referal != null) {
                                if (referal.equalsIgnoreCase("") && referal.equalsIgnoreCase(null)) {
                                    referal = "";
                                    Log.e(TAG, "onSuccess:2 " + referal);
                                } else {
                                    Log.e(TAG, "onSuccess: 1" + referal);
                                }
                            } else {
                                referal = "";
                                Log.e(TAG, "onSuccess:3 " + referal);

                            }
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w(TAG, "getDynamicLink:onFailure", e);
                        }
                    });


            Log.e(TAG, "onCreate: 1");
            StaticFields.ACTIVE = 1;


            /**
             * BELOW CODE IS TO GET FCM TOKEN and SAVE IN SHAARED PREFERENCE
             */
            if (prefs.getString("FCM", "").equalsIgnoreCase("")) {
                // The token is fetched only while no FCM value is saved; once stored, later
                // launches read it from prefs without calling Firebase.
                FirebaseApp.initializeApp(this);
                Log.e(TAG, "onCreate: 0000");
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(final Task<InstanceIdResult> task) {
                        // On failure nothing is stored, so the saved FCM value stays empty and the
                        // next launch asks again.
                        if (!task.isSuccessful()) {
                            Log.e(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        String id = FirebaseInstanceId.getInstance().getId();
                        Log.e(TAG, "onComplete:getInstance " + id);
                        String msg = getString(R.string.msg_token_fmt, token);
                        Log.e(TAG, "onComplete: TOKEN " + token);
                        // This callback runs after completeWork has returned, so on a first launch
                        // the null check below sees the value StaticFields held before.
                        StaticFields.FCM_TOKEN = token;
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("FCM", StaticFields.FCM_TOKEN);
                        editor.apply();
                        Log.e(TAG, msg);
                    }
                });
            } else {
                StaticFields.FCM_TOKEN = prefs.getString("FCM", "");
            }


            if (StaticFields.FCM_TOKEN != null) {
                Log.e(TAG, "onCreate: " + StaticFields.FCM_TOKEN);
            } else {
                StaticFields.FCM_TOKEN = "";
            }

            Log.e(TAG, "onCreate: FCM" + StaticFields.FCM_TOKEN);

            // "data" is the marker for a missing login token that hitSearchApi tests for; cuid
            // defaults to "".
            StaticFields.token = prefs.getString("idToken", "data");
            StaticFields.cuid = prefs.getString("cuid", "");


            /**
             * Pass app current version code directly instead of by code.
             */
            version_app = 96;
            // Called last, after StaticFields.token is set, because CheckTokenIsValid, later in
            // the chain, reads that token.
            hitVersion(version_app);

            Intent intent1 = getIntent();
            String action1 = intent1.getAction();
            intent1.getData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // completeWork runs whatever grantResults holds, so a denied permission still lets startup
        // continue.
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION) {
            completeWork();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "checkLocationPermission: 7- " + requestCode + "      " + resultCode);
        // Request code 1001 with RESULT_OK resumes startup; any result other than RESULT_OK closes
        // this screen, whatever the request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                Log.e(TAG, "checkLocationPermission: 7");
                completeWork();
            }
        } else {
            Log.e(TAG, "checkLocationPermission: 8");
            finish();
        }
    }
}
