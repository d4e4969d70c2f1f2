/*
 * Shows the bus trips for one route and date, which it takes from shared static fields, and lets
 * the user change the date or accept a suggested route. onCreate fills a 61-day horizontal date
 * strip and scrolls it to HomeFragment.finalData, then runs a Volley GET on the URL passed in the
 * intent. A tapped date or an accepted suggestion builds a new search URL and sends the same
 * request again. The trip list comes from ParseTripSearch; the empty view is shown when there are
 * no trips or the data is bad. Separately, a GPS fix is reverse-geocoded to a city and POSTed to a
 * recommendations endpoint, and its first answer is shown as a suggested route. StaticFields and
 * HomeFragment.finalData are both read and overwritten here, so other screens see the route and
 * date that were picked last.
 */
package com.weltavik.zingbus.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.weltavik.zingbus.adapter.BookingGetTripAdapter;
import com.weltavik.zingbus.adapter.HorizontalCalenderAdapter;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.BookingTrip.BookingTripData;
import com.weltavik.zingbus.Model.HorizontalCalender;
import com.weltavik.zingbus.MyMaps.MyGpsTracker;
import com.weltavik.zingbus.Parse.ParseTripSearch;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.DebouncedOnClickListener;
import com.weltavik.zingbus.Utils.GPSUtils;
import com.weltavik.zingbus.Utils.StaticFields;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTripsForSearchActivity extends AppCompatActivity {

    private static final String TAG = GetTripsForSearchActivity.class.getName();
    private ListView ll_result_trips;

    /**
     * Holds the "dd MMM, EEEE" form of the date picked in StringToDate. The same string is copied
     * into StaticFields.parsedate.
     */
    private String ParseData;
    HorizontalCalenderAdapter horizontalCalenderAdapter;
    /**
     * Static list, so every instance of this activity shares it. prepareCalendarData clears and
     * refills it with 61 entries, and onItemClickListener indexes it by adapter position, so list
     * order must match what the adapter shows.
     */
    public static List<HorizontalCalender> horizontalCalenderList = new ArrayList<>();
    /**
     * Date from the picker, held as "dd-MM-yyyy". It is null until setFromDate's listener runs.
     */
    private String selectedDate = null;
    private BookingTripData bookingTripData;
    /**
     * Search URL built by setFromDate's listener. hitInitialUrl takes its URL as a parameter of
     * the same name, so that method never reads this field.
     */
    String url = "";
    private int next = 1;
    private int previous = -1;
    private ProgressDialog progressDialog = null;
    private RecyclerView tv_horizontal_recycler_view = null;
    private RelativeLayout tv_back_button = null;

    private RelativeLayout iv_no_activity;
    FloatingActionButton fab_whatsapp_chat;
    private RelativeLayout rl_result_trips;

    private TextView tittle;
    private Button go_home = null;
    private TextView tv_enable_location = null;

    private TextView tv_suggested = null;
    private RelativeLayout cv_suggestion = null;
    /**
     * Comes from the intent extra "suggestion", defaulting to true. It becomes false once the user
     * accepts a suggested route, and it is passed on as the second argument to hitInitialUrl.
     */
    private boolean suggestion = true;

    /**
     * Static, so the queue outlives any single activity instance. It is built lazily from the
     * application context, which keeps it from holding this activity.
     */
    private static RequestQueue volleyQueue = null;

    /**
     * Creates the shared queue on first use. Both the trip search and the suggestion request are
     * queued here.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return volleyQueue;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bus_options_layput);
        // Portrait is fixed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progressDialog = new ProgressDialog(this);
        StaticFields.HOME_FRAGMENT = true;
        // This runs before most views are looked up because it finds its own recycler view. It may
        // start SplashActivity and finish this one when no search date is set.
        prepareCalendarData();
        ll_result_trips = findViewById(R.id.ll_result_trips);
        tv_back_button = findViewById(R.id.tv_back_button);
        rl_result_trips = findViewById(R.id.rl_result_trips);
        go_home = findViewById(R.id.go_home);
        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_enable_location = findViewById(R.id.tv_enable_location);
        tv_suggested = findViewById(R.id.tv_suggested);
        cv_suggestion = findViewById(R.id.cv_suggestion);
        fab_whatsapp_chat = findViewById(R.id.fab_whatsapp_chat);
        // The suggestion card and the enable-location prompt stay hidden until the location flow
        // or a suggestion response shows them.
        cv_suggestion.setVisibility(View.GONE);
        tv_enable_location.setVisibility(View.GONE);
        // Tries a GPS fix straight away. A latitude of exactly 0 counts as no fix and is silently
        // ignored. Otherwise the coordinates become a city name for the suggestion request.
        // openLocationWhenPermission replaces this listener when GPS is off.
        tv_enable_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: aa");
                MyGpsTracker myGpsTracker = new MyGpsTracker(GetTripsForSearchActivity.this);
                double latitude1 = myGpsTracker.getLatitude();
                Log.e(TAG, "gpsStatus: Location Status" + latitude1);
                if (latitude1 != 0) {
                    Log.e(TAG, "gpsStatus: Location Status" + myGpsTracker.getLatitude());
                    String address = getAddress(myGpsTracker.getLatitude(), myGpsTracker.getLongitude());
                    hitSuggestionApi(address);

                }
            }
        });

        iv_no_activity = findViewById(R.id.iv_no_activity);
        iv_no_activity.setVisibility(View.GONE);
        tittle = findViewById(R.id.tittle);
        // Defaults to true when the caller did not set the extra.
        suggestion = getIntent().getBooleanExtra("suggestion", true);
        // prepareCalendarData may already have called finish when HomeFragment.finalData was null.
        // In that case no search request is sent.
        if (!isFinishing()) {
            hitInitialUrl(getIntent().getStringExtra("url"), suggestion);
        }
        // Opens HomeActivity and finishes, so this screen does not stay on the back stack.
        go_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GetTripsForSearchActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Logs the same "initiate_whatsapp_chat" event, with the user's mobile number, to Firebase
        // Analytics, MoEngage and AppsFlyer. A failure in any of them is caught, so the chat link
        // still opens.
        fab_whatsapp_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile_number", "" + StaticFields.userMobile);
                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("initiate_whatsapp_chat", bundle);
                    Properties properties1 = new Properties();
                    properties1.addAttribute("mobile_number", "" + StaticFields.userMobile);
                    MoEHelper helper = MoEHelper.getInstance(getApplicationContext());
                    helper.trackEvent("initiate_whatsapp_chat", properties1);

                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("mobile_number", "" + StaticFields.userMobile);
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "initiate_whatsapp_chat", eventValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.setPackage("com.whatsapp");

                    // ACTION_VIEW on a web link lets the system pick a handler, either the app or
                    // a browser. If nothing can open it, the exception is caught and only printed.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + "910000000000"));
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Receives the city name produced by getAddress, or "" when geocoding failed, despite the
     * parameter's name. It POSTs the current route, the date and that city. It then shows the
     * first recommended route as a tappable card. Any parse error or network error hides the card.
     */
    private void hitSuggestionApi(String gps_lat) {
        Log.e(TAG, "hitSuggestionApi: " + gps_lat);
        // All calls share one RequestQueue.
        RequestQueue queue = getVolleyQueue();
        // Reads the shared route and HomeFragment.finalData (yyyy-MM-dd) at call time, so it
        // follows any earlier date or route change.
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("fromCity", StaticFields.BOOKING_fromCity);
            jsonRequest.put("toCity", StaticFields.BOOKING_toCity);
            jsonRequest.put("tripDate", HomeFragment.finalData);
            jsonRequest.put("suggestedCity", gps_lat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "hitSuggestionApi:Suggestion body " + jsonRequest.toString());

        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST,
                "https://www.busbooking.example/v1/search/route/recommendations",
                jsonRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e(TAG, "onResponse: Suggestion response" + response.toString());
                        try {
                            // getString throws when "statusCode" or "data" is missing. The catch
                            // below then hides the card.
                            String statusCode = response.getString("statusCode");
                            JSONArray data = response.getJSONArray("data");
                            // An empty array leaves the card as it was, which is hidden unless an
                            // earlier suggestion made it visible.
                            if (data.length() > 0) {
                                Log.e(TAG, "onResponse: " + data.getJSONObject(0).toString());
                                JSONObject jsonObject = data.getJSONObject(0);
                                // Declared final so the click listener below can capture them.
                                final String fromCity = jsonObject.getString("fromCity");
                                final String toCity = jsonObject.getString("toCity");
                                
                                Log.e(TAG, "onClick:------------------- ");
                                cv_suggestion.setVisibility(View.VISIBLE);
                                tv_suggested.setText(fromCity + "  to  " + toCity);
                                cv_suggestion.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Log.e(TAG, "onClick: 999999999999999999999999999999");
                                        // Cleared before the new search, so later date taps pass
                                        // false as well.
                                        suggestion = false;
                                        cv_suggestion.setVisibility(View.GONE);
                                        // Overwrites the shared route, so hitInitialUrl's title
                                        // and any later screen use the suggested cities.
                                        StaticFields.BOOKING_fromCity = fromCity;
                                        StaticFields.BOOKING_toCity = toCity;
                                        StaticFields.getTripsBookingTitle = fromCity + " to " + toCity;
                                        // Both cities go through Uri.encode, so a name with a
                                        // space, such as "New Delhi", becomes "New%20Delhi". The
                                        // date is inserted unencoded in yyyy-MM-dd form.
                                        String suggestionUrl = "https://www.busbooking.example/v1/search/buses?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity) + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity) + "&tripDate=" + HomeFragment.finalData + "&demandSource=B2CANDROID";
                                        hitInitialUrl(suggestionUrl,suggestion);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "onResponse: " + e.toString());
                            cv_suggestion.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse:Suggestion error " + error.toString());
                        cv_suggestion.setVisibility(View.GONE);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + StaticFields.token);
                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return headers;
            }
        };
        // Initial timeout is 0 ms, unlike the default timeout used for the trip search. Retry
        // count and backoff use Volley's defaults.
        sr.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(sr);
    }

    /**
     * Opens a date picker starting on today and stores the chosen date in several shared forms. It
     * builds the search URL into the url field but sends no request.
     */
    private void setFromDate() {

        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");

        Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(GetTripsForSearchActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        Calendar newDate = Calendar.getInstance();
                        // monthOfYear is zero-based, which is what Calendar.set expects, so no +1
                        // is needed here. It only appears once the result is formatted with MM.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        selectedDate = dateFormatter.format(newDate.getTime());
                        Log.e(TAG, "Selected Date: " + selectedDate);
                        // Other screens read the picked date from this shared field in
                        // "dd-MM-yyyy" form.
                        StaticFields.getTripsBookingDate = selectedDate;
                        try {
                            // Must run before the URL is built, because it rewrites
                            // HomeFragment.finalData, which the URL embeds. A ParseException here
                            // skips the URL and shows the toast.
                            StringToDate(selectedDate);
                            url = "https://www.busbooking.example/v1/search/buses?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity) + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity) + "&tripDate=" + HomeFragment.finalData + "&demandSource=B2CANDROID";
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(GetTripsForSearchActivity.this, "Something went wrong !", Toast.LENGTH_SHORT).show();
                        }
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = datePickerDialog.getDatePicker();


        // The minimum is set one second before now, so earlier days are disabled while today stays
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);


        datePickerDialog.show();
    }

    /**
     * Parses a "dd-MM-yyyy" string and writes three shared forms of it: HomeFragment.finalData as
     * yyyy-MM-dd for URLs and the calendar match, StaticFields.parsedate as "dd MMM, EEEE", and
     * StaticFields.checkout_date as the short weekday, a comma, then "dd MMMM yyyy". Month and day
     * names follow the default locale. Bad input throws ParseException before any field changes.
     */
    private void StringToDate(String selectedDate) throws ParseException {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
        Date startDate = dateFormatter.parse(selectedDate);
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        HomeFragment.finalData = dateFormatter.format(startDate);
        dateFormatter = new SimpleDateFormat("dd MMM, EEEE");
        ParseData = dateFormatter.format(startDate);
        StaticFields.parsedate = ParseData;


        dateFormatter = new SimpleDateFormat("dd MMMM yyyy");

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EE");

        StaticFields.checkout_date = simpleDateformat.format(startDate) + ", " + dateFormatter.format(startDate);
    }

    /**
     * Runs one trip search and fills the screen from the response. The title and checkout_date are
     * refreshed first from the shared route and HomeFragment.finalData. The sug argument is not
     * read inside this method.
     */
    private void hitInitialUrl(String url,boolean sug) {
        tittle.setText(StaticFields.BOOKING_fromCity + " to " + StaticFields.BOOKING_toCity);
        // If finalData is null or cannot be parsed, the exception is only printed and
        // checkout_date keeps its earlier value.
        try {
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = dateFormatter.parse(HomeFragment.finalData);
            dateFormatter = new SimpleDateFormat("EE, dd MMMM yyyy");
            StaticFields.checkout_date = dateFormatter.format(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog.setTitle("Getting buses...");

        // The dialog cannot be dismissed by the user, so only the response and error paths below
        // close it.
        progressDialog.setCancelable(false);

        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.show();

        RequestQueue requestQueue = getVolleyQueue();

        Log.e(TAG, "hitInitialUrl: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "hitInitialUrl:response " + response);
                        try {

                            // Dismissed first, so any response that parses this far closes the
                            // dialog. The later isShowing checks then find it already closed.
                            progressDialog.dismiss();
                            JSONObject jsonObject1 = new JSONObject(response);
                            String statuscode = jsonObject1.getString("statusCode");
                            // Only "ok", in any letter case, counts as success. Any other status
                            // shows the empty view, a toast, and closes the screen.
                            if (statuscode.equalsIgnoreCase("ok")) {
                                // "data" is read with getString and parsed again. This works
                                // whether the server sends an object or a JSON string.
                                JSONObject jsonObject = new JSONObject(jsonObject1.getString("data"));
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
                                // The raw result array is stored in shared state for other
                                // screens, even when it turns out to be empty.
                                StaticFields.amenitiesArray = jsonArray;
                                // With no trips this returns early, so the suggestion card and the
                                // location prompt below are left as they are.
                                if (jsonArray.length() == 0) {
                                    Log.e(TAG, "hitInitialUrl:onResponseonResponseonResponseonResponseonResponseonResponse ");
                                    ll_result_trips.setVisibility(View.GONE);
                                    rl_result_trips.setVisibility(View.GONE);
                                    iv_no_activity.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    bookingTripData = ParseTripSearch.availableBookingTripParsing(jsonArray, GetTripsForSearchActivity.this);
                                    // The filter list becomes shared board/drop data. If that
                                    // parse yields null, the empty view is shown even when trips
                                    // were parsed.
                                    StaticFields.boardDropMaster = ParseTripSearch.parseBoardDropStation(new JSONArray(jsonObject.getString("filterList")));
                                    if (null != StaticFields.boardDropMaster) {
                                        // The list and its container are shown only when at least
                                        // one trip survived parsing.
                                        if (bookingTripData.data.size() > 0) {
                                            BookingGetTripAdapter adapter = new BookingGetTripAdapter(GetTripsForSearchActivity.this, bookingTripData.data);
                                            rl_result_trips.setVisibility(View.VISIBLE);
                                            ll_result_trips.setVisibility(View.VISIBLE);
                                            ll_result_trips.setAdapter(adapter);
                                        } else {
                                            Log.e(TAG, "onResponse:---------- ");
                                            rl_result_trips.setVisibility(View.GONE);
                                            ll_result_trips.setVisibility(View.GONE);
                                            iv_no_activity.setVisibility(View.VISIBLE);
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    } else {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        rl_result_trips.setVisibility(View.GONE);
                                        ll_result_trips.setVisibility(View.GONE);
                                        iv_no_activity.setVisibility(View.VISIBLE);
                                    }
                                }
                                // A successful search hides the suggestion card and the location
                                // prompt.
                                cv_suggestion.setVisibility(View.GONE);
                                tv_enable_location.setVisibility(View.GONE);
                            } else {
                                // Dismissing is skipped once the activity is finishing.
                                if (!GetTripsForSearchActivity.this.isFinishing()) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                rl_result_trips.setVisibility(View.GONE);
                                ll_result_trips.setVisibility(View.GONE);
                                iv_no_activity.setVisibility(View.VISIBLE);
                                Log.e(TAG, "onResponse: " + response.toString());
                                Toast.makeText(GetTripsForSearchActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                // A non-ok status closes this screen after the toast, so the user
                                // goes back to the previous screen.
                                finish();
                            }
                        } catch (Exception exception) {
                            if (!GetTripsForSearchActivity.this.isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            rl_result_trips.setVisibility(View.GONE);
                            ll_result_trips.setVisibility(View.GONE);
                            iv_no_activity.setVisibility(View.VISIBLE);
                            Log.e(TAG, "exception: " + exception.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "hitInitialUrl:Error " + error.getMessage());
                if (!GetTripsForSearchActivity.this.isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + StaticFields.token);
                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return headers;
            }
        };
        // Default Volley timeout, retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }


    @Override
    protected void onResume() {
        super.onResume();
        checkInternet();
    }

    @Override
    protected void onStart() {
        checkInternet();
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to HomeActivity and finishes, instead of returning to whatever screen
        // opened this one.
        startActivity(new Intent(GetTripsForSearchActivity.this, HomeActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        checkInternet();
        // Cancels the two-second GPS polling Runnable posted in onActivityResult. Without this it
        // would keep reposting itself while the activity is paused.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * getActiveNetworkInfo returns null when no network is active. This only warns with a toast
     * and does not stop any request.
     */
    private void checkInternet() {
        Log.e(TAG, "checkInternet: ");
        ConnectivityManager cm = (ConnectivityManager) GetTripsForSearchActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            Log.e("ConnectivityManager", "onClick: ");
            Toast.makeText(GetTripsForSearchActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        //Add data to bundle for further use
        outState.putBoolean("state", true);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            Intent i = new Intent(GetTripsForSearchActivity.this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Fills the shared calendar list with today plus the next 60 days, 61 entries in all. Each
     * entry holds three forms: an uppercase "EEE, MMM dd" label, a yyyy-MM-dd processing date that
     * matches HomeFragment.finalData, and a "dd MMM, EEEE" parse date. If finalData is null, the
     * adapter is never attached, SplashActivity is started and this activity finishes.
     */
    private void prepareCalendarData() {
        if (horizontalCalenderList != null)
            horizontalCalenderList.clear();
        Calendar c = Calendar.getInstance(); // starts with today's date and time
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM, EEEE");
        HorizontalCalender horizontalCalender = new HorizontalCalender();
        String todayD = sdf.format(c.getTime());
        String processingTodayD = sdf1.format(c.getTime());
        String parseData = sdf2.format(c.getTime());
        horizontalCalender.display_date = todayD.toUpperCase();
        horizontalCalender.processing_date = processingTodayD;
        horizontalCalender.parse_date = parseData;
        // Index 0 is always today, which the click handler falls back to.
        horizontalCalenderList.add(horizontalCalender);

        for (int i = 0; i < 60; i++) {
            HorizontalCalender horizontalCalender1 = new HorizontalCalender();
            // Calendar.add rolls over month and year ends, so each loop step moves exactly one
            // calendar day.
            c.add(Calendar.DATE, 1);  // number of days to add
            String tomoD = sdf.format(c.getTime());
            String processingTomoD = sdf1.format(c.getTime());
            String parseDatetomo = sdf2.format(c.getTime());
            horizontalCalender1.display_date = tomoD.toUpperCase();
            horizontalCalender1.processing_date = processingTomoD;
            horizontalCalender1.parse_date = parseDatetomo;
            horizontalCalenderList.add(horizontalCalender1);

        }
        tv_horizontal_recycler_view = (RecyclerView) findViewById(R.id.tv_horizontal_recycler_view);

        tv_horizontal_recycler_view.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(GetTripsForSearchActivity.this);

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        if (HomeFragment.finalData != null) {
            horizontalCalenderAdapter = new HorizontalCalenderAdapter(horizontalCalenderList);
            tv_horizontal_recycler_view.setLayoutManager(layoutManager);
            tv_horizontal_recycler_view.setAdapter(horizontalCalenderAdapter);

            // Linear search for the entry whose processing date equals finalData. If the date is
            // outside the 61-day window, nothing matches and the strip stays at today.
            for (int i = 0; i < horizontalCalenderList.size(); i++) {

                if (horizontalCalenderList.get(i).processing_date.equalsIgnoreCase(HomeFragment.finalData)) {
                    tv_horizontal_recycler_view.scrollToPosition(i);

                    break;
                }
            }

            horizontalCalenderAdapter.setOnItemClickListener(onItemClickListener);
        } else {
            Intent i = new Intent(this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }

    }


    /**
     * Handles a tap on a calendar day. It expects the clicked view's tag to be its
     * RecyclerView.ViewHolder, and the cast fails otherwise. NO_POSITION (-1) falls back to index
     * 0, which is today.
     */
    private View.OnClickListener onItemClickListener = new DebouncedOnClickListener(300) {
        @Override
        public void onDebouncedClick(View v) {
            int position = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                position = 0;
            }
            // Updating the shared date before building the URL means the request and later screens
            // agree on the day. For example, tapping index 1 selects tomorrow's yyyy-MM-dd date.
            HomeFragment.finalData = horizontalCalenderList.get(position).processing_date;
            StaticFields.parsedate = horizontalCalenderList.get(position).parse_date;
            // Redraws every visible day so the adapter can reflect the new selection.
            horizontalCalenderAdapter.notifyDataSetChanged();
            String dateUrl = "https://www.busbooking.example/v1/search/buses?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity) + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity) + "&tripDate=" + HomeFragment.finalData + "&demandSource=B2CANDROID";

            hitInitialUrl(dateUrl,suggestion);

        }
    };
    /**
     * Set once a polling run in onActivityResult gets a fix. Later runs then skip geocoding, so
     * the suggestion request goes out at most once from that loop.
     */
    boolean check = false;

    /**
     * Reverse-geocodes synchronously on the calling thread and returns the first result's
     * sub-admin area, which may be null. Any exception, including an empty result list, shows a
     * toast with the message and returns "".
     */
    public String getAddress(final double latitude, final double longitude) {

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        String address = "";
        String city;
        try {

            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            Address addressData = addresses.get(0);
            city = addressData.getSubAdminArea();

            Log.e("IGA", "AddressgetSubAdminArea---" + addressData.getSubAdminArea());
            Log.e("IGA", "Address" + city);
            return city;

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return address;
    }

    /**
     * Needs the fine-location permission; without it, both the suggestion card and the prompt are
     * hidden. With GPS on, it takes a fix, geocodes it and asks for a suggestion, and a zero
     * latitude does nothing. With GPS off, it shows the enable-location prompt.
     */
    public void openLocationWhenPermission() {
        /*
         *   This Code will check GPS Location is active or not .
         *   If not then it will open a dialog with On/Off Button
         *   */

        if (getApplicationContext().checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {

            boolean isgpsEnable = false;
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            isgpsEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Log.e(TAG, "gpsStatus: Location Status" + isgpsEnable);
            if (isgpsEnable) {
                tv_enable_location.setVisibility(View.GONE);
                MyGpsTracker myGpsTracker = new MyGpsTracker(this);

                double latitude = myGpsTracker.getLatitude();
                Log.e(TAG, "gpsStatus: Location Status" + latitude);
                if (latitude != 0) {

                    Log.e(TAG, "gpsStatus: Location Status" + myGpsTracker.getLatitude());
                    String address = getAddress(latitude, myGpsTracker.getLongitude());
                    hitSuggestionApi(address);

                }
            } else {
                cv_suggestion.setVisibility(View.GONE);
                Log.e(TAG, "openLocationWhenPermission: visible");
                tv_enable_location.setVisibility(View.VISIBLE);
                // Replaces the listener set in onCreate, so while GPS is off a tap asks GPSUtils
                // to turn it on instead of reading a fix.
                tv_enable_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // turn on GPS
                        new GPSUtils(GetTripsForSearchActivity.this).turnGPSOn(new GPSUtils.onGpsListener() {
                            @Override
                            public void gpsStatus(boolean isGPSEnable) {
                                Log.e("TAG", "gpsStatus: ------" + isGPSEnable);
                                if (isGPSEnable) {
                                    Log.e(TAG, "gpsStatus: Location Status" + isGPSEnable);
                                }
                            }
                        });
                    }
                });
            }

        } else {
            cv_suggestion.setVisibility(View.GONE);
            tv_enable_location.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode + " resultCode " + resultCode);
        // Only the GPS_REQUEST code is handled. Any non-OK result just keeps the location prompt
        // hidden.
        if (requestCode == StaticFields.GPS_REQUEST) {
            if (resultCode == RESULT_OK) {
                tv_enable_location.setVisibility(View.GONE);
                // Polls every two seconds, starting two seconds after the result, because a fix
                // may not be ready the moment GPS is switched on. The Runnable reposts itself on
                // every run; onPause is what removes it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "run: " + check);
                        if (!check) {

                            MyGpsTracker myGpsTracker = new MyGpsTracker(GetTripsForSearchActivity.this);
                            double latitude = myGpsTracker.getLatitude();
                            // A latitude of 0 means no fix yet, so this run does nothing and the
                            // next run tries again.
                            if (latitude != 0) {
                                handler.removeCallbacks(null);
                                check = true;
                                String address = getAddress(latitude, myGpsTracker.getLongitude());
                                hitSuggestionApi(address);
                            }
                        }
                        handler.postDelayed(this, 2000);
                    }
                }, 2000);


            } else {
                tv_enable_location.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Built when the activity is constructed, so it posts to the main thread's looper. The GPS
     * polling Runnable runs there, which lets it touch views directly.
     */
    Handler handler = new Handler();

    private void getLocation() {
        MyGpsTracker myGpsTracker = new MyGpsTracker(this);

    }
}
