/*
 * Lets the user choose a boarding station and then a drop station for a trip picked earlier, and
 * passes the matching station ids on to BookSeatsActivity. onCreate binds the views and click
 * handlers, then fetches the route's station lists with Volley using booking values held in
 * StaticFields. A successful response replaces the two static Timeline lists, sorts them and shows
 * the boarding list. The proceed button works in two phases set by board_clicked: the first press
 * switches to the drop list, and the second resolves the chosen names to ids and starts booking.
 * The chosen names live in public static fields that other classes can assign, and onResume reads
 * them to rebuild the lists.
 */
package com.weltavik.zingbus.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.weltavik.zingbus.adapter.BoardingStationAdapter;
import com.weltavik.zingbus.adapter.DropingStationAdapter;
import com.weltavik.zingbus.Model.Timeline;
import com.weltavik.zingbus.MyMaps.MyGpsTracker;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen state is split between instance views and static fields, so station lists and chosen
 * names survive from one instance of this activity to the next.
 */
public class BoardingDropActivity extends AppCompatActivity {
    /**
     * Request code sent with the ACCESS_FINE_LOCATION request in checkLocationPermission.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 101;
    private static final String TAG = "BoardingDropActivity";
    private Button bt_proceed = null;
    private ProgressDialog progressDialog = null;
    private LinearLayout ll_board = null;
    private LinearLayout ll_drop = null;
    private TextView tv_board_tittle = null;
    private TextView tv_board_line = null;
    private TextView tv_drop_line = null;
    private TextView tv_drop_tittle = null;
    private TextView tv_tittle = null;
    /**
     * Static so code outside this activity can write the chosen station into the header; onCreate
     * resets both to an empty string.
     */
    public static TextView tv_board_station = null;
    public static TextView tv_drop_station = null;

    FloatingActionButton fab_whatsapp_chat;

    private ListView lv_boarding = null;
    private ListView lv_drop = null;
    private RelativeLayout tv_back_button = null;
    LinearLayout ll_boarding_current, ll_boarding_nearest;

    /**
     * Chosen station names, matched ignoring case against Timeline.name; an empty string means
     * nothing chosen yet, which the second proceed press and onResume both test for.
     */
    public static String boardingStationName = "";
    public static String dropStationName = "";
    /**
     * Both lists are emptied and then replaced with new list objects each time an "ok" response
     * arrives, so an adapter built earlier keeps pointing at the emptied old list.
     */
    public static List<Timeline> board_time_line_list = new ArrayList<>();
    public static List<Timeline> drop_time_line_list = new ArrayList<>();
    /**
     * True while the boarding list is the active one; it decides whether a proceed press confirms
     * boarding or goes on to book.
     */
    private boolean board_clicked = true;

    public BoardingDropActivity() {

    }

    /**
     * Only warns with a toast when there is no active network; it does not stop or delay any
     * request.
     */
    private void checkInternet() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null) {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_boarding_point_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Created before hitInitialUrl runs, because that method shows the dialog straight away
        // and both Volley callbacks dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        lv_boarding = findViewById(R.id.lv_boarding_new);
        lv_drop = findViewById(R.id.lv_drop_new);
        bt_proceed = findViewById(R.id.bt_proceed);
        tv_board_line = findViewById(R.id.tv_board_line);
        tv_drop_line = findViewById(R.id.tv_drop_line);
        bt_proceed = findViewById(R.id.bt_proceed);
        // Only the boarding list starts visible; the drop list appears after the first proceed
        // press or a tap on the drop header.
        lv_drop.setVisibility(View.GONE);
        ll_board = findViewById(R.id.ll_board);
        ll_drop = findViewById(R.id.ll_drop);

        tv_board_tittle = findViewById(R.id.tv_board_tittle);
        tv_board_station = findViewById(R.id.tv_board_station);

        tv_drop_tittle = findViewById(R.id.tv_drop_tittle);
        tv_drop_station = findViewById(R.id.tv_drop_station);

        tv_tittle = findViewById(R.id.tv_tittle);

        tv_back_button = findViewById(R.id.tv_back_button);
        fab_whatsapp_chat = findViewById(R.id.fab_whatsapp_chat);

        ll_boarding_nearest = findViewById(R.id.ll_boarding_nearest);
        ll_boarding_current = findViewById(R.id.ll_boarding_current);

        // The headers start blank, whatever the static name fields hold from an earlier visit.
        tv_board_station.setText("");
        tv_drop_station.setText("");

        tv_tittle.setText(StaticFields.getTripsBookingTitle);

        // Opens BoardingLocationActivity; when the user comes back, onResume rebuilds the lists
        // from the static names and lists.
        ll_boarding_nearest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent boarding = new Intent(BoardingDropActivity.this, BoardingLocationActivity.class);
                startActivity(boarding);
            }
        });

        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        this.setTitle("Choose Station Point");

        // City names go through Uri.encode so spaces and symbols stay inside their query values;
        // tripId and scheduleId are appended as they are. This call must follow the view lookups
        // above, because the response handler sets adapters on lv_boarding and toggles both
        // underline views.
        hitInitialUrl("https://www.travelportal.example/v1/search/bus/route/?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity) + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity) + "&tripId=" + StaticFields.BOOKING_tripId + "&scheduleId=" + StaticFields.BOOKING_scheduleId);


        bt_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied on every press, before any checks, so StaticFields may receive empty
                // names when nothing has been chosen.
                StaticFields.BOARDING_POINT = boardingStationName;
                StaticFields.DROP_POINT = dropStationName;
                // First press confirms the boarding point and switches to the drop list; second press books
                if (board_clicked) {
                    // Phase one needs a non-empty drop list; when it is null or empty the user is
                    // sent to SplashActivity with CLEAR_TOP and this screen finishes. An empty
                    // boardingStationName does not block this phase; the second press catches it.
                    if (drop_time_line_list != null) {
                        if (drop_time_line_list.size() != 0) {
                            // Each analytics call has its own try block, so an exception in one
                            // library still lets the other two log and the list switch go ahead.
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("from_station", boardingStationName);
                                FirebaseAnalytics.getInstance(BoardingDropActivity.this).logEvent("boarding_point", bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Properties properties = new Properties();
                                properties.addAttribute("from_station", boardingStationName);
                                MoEHelper.getInstance(BoardingDropActivity.this).trackEvent("boarding_point", properties);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Map<String, Object> eventValue3 = new HashMap<String, Object>();
                                eventValue3.put("from_station", boardingStationName);
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "boarding_point", eventValue3);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // From now on a press takes the booking branch; the check just below
                            // is therefore always true.
                            board_clicked = false;
                            if (!board_clicked) {
                                tv_board_tittle.setTextColor(getColor(R.color.Med_Gray_1));
                                tv_drop_tittle.setTextColor(getColor(R.color.Dark_Gray_1));
                                lv_boarding.setVisibility(View.GONE);
                                lv_drop.setVisibility(View.VISIBLE);
                                tv_drop_line.setVisibility(View.VISIBLE);
                                tv_board_line.setVisibility(View.GONE);
                                // A new adapter is built on each switch, over whatever
                                // drop_time_line_list holds at that moment.
                                DropingStationAdapter adapter = new DropingStationAdapter(BoardingDropActivity.this, drop_time_line_list);
                                lv_drop.setAdapter(adapter);
                            }
                        } else {
                            Intent splash = new Intent(BoardingDropActivity.this, SplashActivity.class);
                            splash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(splash);
                            BoardingDropActivity.this.finish();
                        }
                    } else {
                        Intent splash = new Intent(BoardingDropActivity.this, SplashActivity.class);
                        splash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(splash);
                        BoardingDropActivity.this.finish();
                    }
                } else {
                    // These stay empty when no list entry matches the chosen name, and are passed
                    // on empty in that case.
                    String boarding_point_ = "";
                    String drop_point_ = "";
                    if (boardingStationName.equalsIgnoreCase(("")))
                        Toast.makeText(BoardingDropActivity.this, "Choose Boarding point first", Toast.LENGTH_SHORT).show();
                    else if (dropStationName.equalsIgnoreCase(""))
                        Toast.makeText(BoardingDropActivity.this, "Choose Drop Point", Toast.LENGTH_SHORT).show();
                    else {
                        // The loop does not stop at the first match, so with duplicate names the
                        // last one wins. For example, "Sector 17" at index 1 and "SECTOR 17" at
                        // index 4 both match "sector 17", and the id from index 4 is kept.
                        for (int i = 0; i < board_time_line_list.size(); i++) {
                            if (boardingStationName.equalsIgnoreCase(board_time_line_list.get(i).name)) {
                                boarding_point_ = board_time_line_list.get(i).stationId;
                            }
                        }
                        for (int j = 0; j < drop_time_line_list.size(); j++) {
                            if (dropStationName.equalsIgnoreCase(drop_time_line_list.get(j).name)) {
                                drop_point_ = drop_time_line_list.get(j).stationId;
                            }
                        }

                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("to_station", dropStationName);
                            FirebaseAnalytics.getInstance(BoardingDropActivity.this).logEvent("drop_point", bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Properties properties = new Properties();
                            properties.addAttribute("to_station", dropStationName);
                            MoEHelper.getInstance(BoardingDropActivity.this).trackEvent("drop_point", properties);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Map<String, Object> eventValue3 = new HashMap<String, Object>();
                            eventValue3.put("to_station", dropStationName);
                            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "drop_point", eventValue3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This activity is not finished here, so pressing back on the booking
                        // screen returns to this screen with board_clicked still false.
                        Intent bookseats = new Intent(BoardingDropActivity.this, BookSeatsActivity.class);
                        StaticFields.BOOKING_fromStationId = boarding_point_;
                        StaticFields.BOOKING_toStationId = drop_point_;
                        // Ids are stored in StaticFields and also sent as the "key" extra joined
                        // by " - "; boarding id "a1" and drop id "b2" give "a1 - b2".
                        bookseats.putExtra("key", boarding_point_ + " - " + drop_point_);
                        startActivity(bookseats);
                    }
                }
            }
        });

        // Returns to phase one, so the next proceed press confirms boarding again. The boarding
        // list is redrawn with a fresh adapter. A null or empty list sends the user to
        // SplashActivity instead.
        ll_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                board_clicked = true;
                tv_board_tittle.setTextColor(getColor(R.color.Dark_Gray_1));
                tv_drop_tittle.setTextColor(getColor(R.color.Med_Gray_1));
                if(board_time_line_list!=null){
                    if(board_time_line_list.size()>0){
                        // Shows the current boarding name, which may still be empty.
                        tv_board_station.setText(boardingStationName);
                        // Always true here, since the flag was set just above.
                        if (board_clicked) {
                            lv_drop.setVisibility(View.GONE);
                            lv_boarding.setVisibility(View.VISIBLE);
                            tv_drop_line.setVisibility(View.GONE);
                            tv_board_line.setVisibility(View.VISIBLE);
                            BoardingStationAdapter adapter = new BoardingStationAdapter(BoardingDropActivity.this, board_time_line_list);
                            lv_boarding.setAdapter(adapter);
                        }
                    }
                    else {
                        Intent splash = new Intent(BoardingDropActivity.this, SplashActivity.class);
                        splash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(splash);
                        BoardingDropActivity.this.finish();
                    }
                }
                else{
                    Intent splash = new Intent(BoardingDropActivity.this, SplashActivity.class);
                    splash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(splash);
                    BoardingDropActivity.this.finish();
                }


            }
        });

        // Mirrors the boarding header tap: enters phase two, redraws the drop list, and falls back
        // to SplashActivity when the drop list is null or empty.
        ll_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                board_clicked = false;
                    tv_board_tittle.setTextColor(getColor(R.color.Med_Gray_1));
                    tv_drop_tittle.setTextColor(getColor(R.color.Dark_Gray_1));
                    if(drop_time_line_list!=null){
                        if(drop_time_line_list.size()>0){
                            tv_drop_station.setText(dropStationName);
                            if (!board_clicked) {
                                lv_boarding.setVisibility(View.GONE);
                                lv_drop.setVisibility(View.VISIBLE);
                                tv_drop_line.setVisibility(View.VISIBLE);
                                tv_board_line.setVisibility(View.GONE);
                                DropingStationAdapter adapter = new DropingStationAdapter(BoardingDropActivity.this, drop_time_line_list);
                                lv_drop.setAdapter(adapter);
                            }
                        }
                        else{
                            Intent splash = new Intent(BoardingDropActivity.this, SplashActivity.class);
                            splash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(splash);
                            BoardingDropActivity.this.finish();
                        }
                    }
                    else{
                        Intent splash = new Intent(BoardingDropActivity.this, SplashActivity.class);
                        splash.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(splash);
                        BoardingDropActivity.this.finish();
                    }
            }
        });

        fab_whatsapp_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three analytics calls share one try block, so an exception in Firebase skips
                // the MoEngage and AppsFlyer events.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile_number", "" + StaticFields.userMobile);
                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("initiate_whatsapp_chat", bundle);

                    Properties properties = new Properties();
                    properties.addAttribute("mobile_number", "" + StaticFields.userMobile);
                    MoEHelper.getInstance(getApplicationContext()).trackEvent("initiate_whatsapp_chat", properties);

                    Map<String, Object> eventValue2 = new HashMap<String, Object>();
                    eventValue2.put("mobile_number", "" + StaticFields.userMobile);
                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "initiate_whatsapp_chat", eventValue2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only the ACTION_VIEW intent with the chat link is started; if no app can open
                // it, the exception is caught and printed and the screen stays as it is.
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");

                    final Intent sendIntent1 = new Intent(Intent.ACTION_VIEW);
                    sendIntent1.setData(Uri.parse("https://api." + "whatsapp" + ".com/send?phone=" + "910000000000"));
                    startActivity(sendIntent1);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Shows the progress dialog and sends one GET through a new queue made for this call. Both
     * callbacks stop that queue and dismiss the dialog. Only a statusCode of "ok" (case ignored)
     * changes the lists; any other status leaves the old lists in place and shows nothing. A parse
     * exception is shown in a toast, and a network error finishes the activity.
     */
    private void hitInitialUrl(String url) {
        Log.e(TAG, "hitInitialUrl: " + url.toString());
        progressDialog.show();
        final RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The queue serves only this single request, so it is stopped once the
                        // answer arrives.
                        queue.stop();
                        try {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            JSONObject jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("statusCode");
                            if (success.equalsIgnoreCase("ok")) {
                                // Emptied in place before being replaced, so adapters still
                                // holding the old lists show nothing rather than stale stations.
                                if (board_time_line_list != null)
                                    board_time_line_list.clear();
                                if (drop_time_line_list != null)
                                    drop_time_line_list.clear();

                                JSONArray board_array = jsonObject.getJSONObject("data").getJSONArray("fromStation");
                                board_time_line_list = parseStation(board_array);
                                // Sorted with Timeline.stationSort before display, so list
                                // positions follow that comparator and not the server's order.
                                Collections.sort(board_time_line_list, Timeline.stationSort);

                                JSONArray drop_array = jsonObject.getJSONObject("data").getJSONArray("toStation");
                                drop_time_line_list = parseStation(drop_array);
                                Collections.sort(drop_time_line_list, Timeline.stationSort);

                                // The boarding list gets its adapter only here, so it stays empty
                                // until the response has been parsed.
                                tv_drop_line.setVisibility(View.GONE);
                                tv_board_line.setVisibility(View.VISIBLE);
                                BoardingStationAdapter adapter = new BoardingStationAdapter(BoardingDropActivity.this, board_time_line_list);
                                lv_boarding.setAdapter(adapter);
                            }
                        } catch (Exception e) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Log.e(TAG, "onResponse: " + e.toString());
                            Toast.makeText(BoardingDropActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.e("VolleyError", "onErrorResponse: " + error.getMessage());
                Toast.makeText(BoardingDropActivity.this, "Try Again Later", Toast.LENGTH_SHORT).show();
                BoardingDropActivity.this.finish();
            }
        });
        // The timeout, retry count and backoff use Volley defaults.
        int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        queue.add(stringRequest);
    }

    /**
     * Builds one Timeline per array entry, reading _id, time, name, address, cityId, type, lat,
     * lng and isPrimary. Every exception is caught inside, so the first bad entry ends the loop
     * and only the entries before it are returned. For example, with five entries where entry 2
     * lacks "lat", entries 0 and 1 come back. The address goes into both address fields, and
     * isChangePoint is false for every entry.
     */
    private List<Timeline> parseStation(JSONArray jsonArray) throws JSONException {
        List<Timeline> timelineList = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Timeline timeline = new Timeline();
                timeline.stationId = jsonObject.getString("_id");
                timeline.millisFromStart = jsonObject.getLong("time");
                timeline.name = jsonObject.getString("name");
                timeline.address = jsonObject.getString("address");
                timeline.timeline_address = jsonObject.getString("address");
                timeline.cityId = jsonObject.getString("cityId");
                timeline.stationId = jsonObject.getString("_id");
                timeline.isChangePoint = false;
                timeline.type = jsonObject.getString("type");
                timeline.lat = jsonObject.getDouble("lat");
                timeline.lng = jsonObject.getDouble("lng");
                timeline.isPrimary = jsonObject.getBoolean("isPrimary");
                timelineList.add(timeline);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timelineList;
    }

    /**
     * Also runs right after onCreate, before the response arrives, so it may draw the static lists
     * left over from an earlier visit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // equalsIgnoreCase(null) always returns false, so only the empty check decides. When both
        // names are set, the drop block runs second and its underline settings win. Neither block
        // changes which list is visible.
        if (!boardingStationName.equalsIgnoreCase("") && !boardingStationName.equalsIgnoreCase(null)) {
            tv_drop_line.setVisibility(View.GONE);
            tv_board_line.setVisibility(View.VISIBLE);

            BoardingStationAdapter adapter = new BoardingStationAdapter(BoardingDropActivity.this, board_time_line_list);
            lv_boarding.setAdapter(adapter);

        } else
            Log.e(TAG, "onResume: NULLLLLL");

        if (!dropStationName.equalsIgnoreCase("") && !dropStationName.equalsIgnoreCase(null)) {
            tv_drop_line.setVisibility(View.VISIBLE);
            tv_board_line.setVisibility(View.GONE);
            DropingStationAdapter adapter = new DropingStationAdapter(BoardingDropActivity.this, drop_time_line_list);
            lv_drop.setAdapter(adapter);

        } else
            Log.e(TAG, "onResume: NULLLLLL");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs only when the system recreates this activity from saved state; instead of restoring, it
     * launches SplashActivity with CLEAR_TOP. This activity is not finished here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Intent signActivity = new Intent(BoardingDropActivity.this, SplashActivity.class);
        signActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(signActivity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * When fine location is not granted, both branches make the same request and return without a
     * location; the result arrives later through the permission callback. When it is granted,
     * latitude and longitude are read from a new MyGpsTracker into StaticFields.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(BoardingDropActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(BoardingDropActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(BoardingDropActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            } else {
                ActivityCompat.requestPermissions(BoardingDropActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            }
        } else {
            MyGpsTracker myGpsTracker = new MyGpsTracker(BoardingDropActivity.this);
            StaticFields.CURRENT_LAT = myGpsTracker.getLatitude();
            StaticFields.CURRENT_LNG = myGpsTracker.getLongitude();
        }
    }

}
