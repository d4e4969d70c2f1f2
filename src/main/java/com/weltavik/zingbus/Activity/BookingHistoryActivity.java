/*
 * Shows the signed-in user's bookings split into upcoming and past trips. onCreate reads the
 * stored token from the "myapp" preferences and sends users without one to LoginActivity.
 * Otherwise it shows a progress dialog and calls hitIniialUrl, which makes one authenticated
 * Volley GET. The response is parsed booking by booking through parseBookingConfirmation and its
 * helpers into the static bookingHistoryDataList. The bookings are then sorted by boarding and
 * drop times into upcomingList and pastList, which showBookings and the two buttons hand to
 * BookigHAdapter. An expired session returns the user to login, and a network error returns them
 * to HomeActivity.
 */
package com.weltavik.zingbus.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.adapter.BookigHAdapter;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingHistoryActivity  extends AppCompatActivity{
    private ListView ll_booking_results;
    private Button bt_uppcoming, bt_past;
    private ProgressDialog progressDialog = null;
    /**
     * Static, so the last parsed response is shared across instances and visible outside this
     * activity. It is cleared only when a non-empty data array arrives, so an empty response
     * leaves the previous contents in place.
     */
    public static List<BookingHistoryData> bookingHistoryDataList = new ArrayList<>();
    /**
     * Both lists are filled only in the response handler and read by the button listeners. A click
     * before the response arrives sees empty lists and hides the ListView.
     */
    List<BookingHistoryData> upcomingList = new ArrayList<>();
    List<BookingHistoryData> pastList = new ArrayList<>();
    private TextView tv;
    private RelativeLayout rl_no_bookings;
    private static final String TAG = BookingHistoryActivity.class.getName();
    /**
     * This row holds the two buttons. It is shown at start and hidden by the response handler
     * whenever there are no upcoming trips.
     */
    private RadioGroup ll_toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ----");
        setContentView(R.layout.activity_booking_history);
        // Locking portrait avoids the activity being recreated on rotation, which would re-run the
        // request and trigger the splash redirect in onRestoreInstanceState.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        FirebaseAnalytics mFirebaseAnalytics;

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("booking_history_screen",null);

        progressDialog = new ProgressDialog(this);
        ll_booking_results = (ListView) findViewById(R.id.abc);
        bt_uppcoming = (Button) findViewById(R.id.bt_lower);
        bt_past = (Button) findViewById(R.id.bt_upper);
        tv = (TextView) findViewById(R.id.tv);
        ll_toggle = (RadioGroup) findViewById(R.id.toggle);
        rl_no_bookings = (RelativeLayout) findViewById(R.id.rl_no_bookings);
        rl_no_bookings.setVisibility(View.GONE);
        ll_toggle.setVisibility(View.VISIBLE);

        // If "idToken" is missing, the read falls back to the literal "data", which marks a
        // missing login below. The token read is also published in StaticFields.token.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("myapp", Context.MODE_PRIVATE);
        String fcmToken = sp.getString("idToken", "data");
        StaticFields.token = fcmToken;

        if (upcomingList != null) {
            upcomingList.clear();
        }
        if (pastList != null) {
            pastList.clear();
        }
        // With no stored token, the screen opens login and finishes so it does not stay on the
        // back stack, and the request is never sent.
        if (fcmToken.equalsIgnoreCase("data")) {
            Intent intent = new Intent(BookingHistoryActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();

        } else {
            progressDialog.show();
            hitIniialUrl("https://api.travel-app.example/v1/user/booking",fcmToken);
        }


        // Each click builds a new adapter over the current list. An empty list hides the ListView
        // but does not show the no-bookings panel.
        bt_uppcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: aaaabas");

                if (upcomingList.size() > 0) {
                    ll_booking_results.setVisibility(View.VISIBLE);
                    BookigHAdapter bookigHAdapter = new BookigHAdapter(BookingHistoryActivity.this, upcomingList, "UPCOMING");
                    ll_booking_results.setAdapter(bookigHAdapter);
                } else {
                    ll_booking_results.setVisibility(View.GONE);

                }

            }
        });

        // Same as the upcoming button, but over pastList with the "PAST" label.
        bt_past.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: "+pastList.size());
                if (pastList.size() > 0) {
                    ll_booking_results.setVisibility(View.VISIBLE);
                    BookigHAdapter bookigHAdapter = new BookigHAdapter(BookingHistoryActivity.this, pastList, "PAST");
                    ll_booking_results.setAdapter(bookigHAdapter);
                } else {
                    ll_booking_results.setVisibility(View.GONE);

                }

            }
        });
    }

    /**
     * Fetches the bookings once, and every later UI state is set from its callbacks. The token is
     * sent as a Bearer value in the Authorization header.
     */
    private void hitIniialUrl(String bookingUrl,final String token)
    {
        Log.e(TAG, "hitInitialUrl: "+bookingUrl );
        bt_uppcoming.setSelected(true);
        // A new queue is created for each call and stopped in both callbacks once this single
        // request finishes.
        final RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, bookingUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, "onResponse==== : " + response);
                        requestQueue.stop();
                        try {
                            JSONObject object = new JSONObject(response);
                            // A missing statusCode or data, or a data value that is not a JSON
                            // array, throws into the outer catch. That catch only dismisses the
                            // dialog and leaves the screen as it is.
                            String status = object.getString("statusCode");
                            if (status.equalsIgnoreCase("ok")) {
                                String dataArray = object.getString("data");
                                JSONArray jsonArray = new JSONArray(dataArray);
                                if(jsonArray.length()>0)
                                {
                                    if (bookingHistoryDataList != null) {
                                        bookingHistoryDataList.clear();
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Log.e(TAG, "onResponse: Length" + i);
                                        JSONObject object1 = jsonArray.getJSONObject(i);
                                        // A booking that fails to parse is logged and skipped, so
                                        // the others still appear. An entry that is not an object
                                        // fails in getJSONObject, outside this try, and aborts the
                                        // whole loop via the outer catch.
                                        try {
                                            BookingHistoryData bookingHistoryData = parseBookingConfirmation(object1);
                                            bookingHistoryDataList.add(bookingHistoryData);
                                        } catch (JSONException e) {
                                            Log.e(TAG, "onResponse: exce " + e.toString());
                                        }

                                    }

                                    if (upcomingList != null) {
                                        upcomingList.clear();
                                    }

                                    if (pastList != null) {
                                        pastList.clear();
                                    }

                                    // Trips not yet boarded are appended after the ones in progress
                                    List<BookingHistoryData> changeBookings = new ArrayList<>();

                                    // Each booking is checked against the clock, which is read
                                    // again for every item. For example, with now = 1000: boarding
                                    // at 1500 means not yet boarded; boarding at 800 and dropping
                                    // at 1200 means in progress, so it goes to upcomingList;
                                    // dropping at 900 goes to pastList.
                                    for (int i = 0; i < bookingHistoryDataList.size(); i++) {
                                        long currentTime = UsedMethods.getCurrentMillies();
                                        if (bookingHistoryDataList.get(i).boardingPoint.time > currentTime)
                                        {
                                            changeBookings.add(bookingHistoryDataList.get(i));

                                        } else if (bookingHistoryDataList.get(i).dropPoint.time > currentTime)
                                        {
                                            upcomingList.add(bookingHistoryDataList.get(i));

                                        } else {
                                            pastList.add(bookingHistoryDataList.get(i));
                                        }


                                    }

                                    // The final upcomingList order is in-progress trips first, in
                                    // response order, then not-yet-boarded trips, in response
                                    // order.
                                    if (changeBookings.size() > 0) {
                                        upcomingList.addAll(changeBookings);
                                    }

                                    // The dialog is dismissed before the branching, so every
                                    // display outcome below starts with it closed.
                                    progressDialog.dismiss();
                                    if (upcomingList != null) {

                                        // Upcoming trips are shown first when any exist. The
                                        // toggle is made visible when past trips also exist;
                                        // otherwise it keeps the visibility set in onCreate.
                                        if (upcomingList.size() > 0) {
                                            Log.e(TAG, "onActivityCreated: THIS IS MY UPCOMING");
                                            bt_uppcoming.setSelected(true);
                                            showBookings(upcomingList, "UPCOMMING");


                                            if(pastList!=null && pastList.size()>0)
                                            {
                                                ll_toggle.setVisibility(View.VISIBLE);
                                            }
                                        } else {

                                            // With no upcoming trips, the toggle is hidden. Past
                                            // trips are then shown directly, or, if there are
                                            // none, the no-bookings panel replaces the list.
                                            if (pastList != null) {

                                                if (pastList.size() > 0) {
                                                    Log.e(TAG, "onActivityCreated: THIS IS MY PAST-1");

                                                    ll_toggle.setVisibility(View.GONE);
                                                    bt_past.setSelected(true);
                                                    showBookings(pastList, "PAST");
                                                } else {
                                                    ll_toggle.setVisibility(View.GONE);
                                                    ll_booking_results.setVisibility(View.GONE);
                                                    rl_no_bookings.setVisibility(View.VISIBLE);
                                                }


                                            } else {

                                                ll_toggle.setVisibility(View.GONE);
                                                ll_booking_results.setVisibility(View.GONE);
                                                rl_no_bookings.setVisibility(View.VISIBLE);

                                            }
                                        }

                                    } else {
                                        // Handles a null upcomingList with the same fallback as an
                                        // empty one: show past trips or the no-bookings panel.
                                        if (pastList != null) {

                                            if (pastList.size() > 0) {
                                                ll_toggle.setVisibility(View.GONE);
                                                Log.e(TAG, "onActivityCreated: THIS IS MY PAST");
                                                bt_past.setSelected(true);
                                                showBookings(pastList, "PAST");
                                            } else {
                                                ll_toggle.setVisibility(View.GONE);
                                                ll_booking_results.setVisibility(View.GONE);
                                                rl_no_bookings.setVisibility(View.VISIBLE);
                                            }


                                        } else {

                                            ll_toggle.setVisibility(View.GONE);
                                            ll_booking_results.setVisibility(View.GONE);
                                            rl_no_bookings.setVisibility(View.VISIBLE);

                                        }
                                    }


                                }
                                else
                                {
                                    // An empty data array hides the list without showing the
                                    // no-bookings panel and leaves bookingHistoryDataList
                                    // untouched.
                                    progressDialog.dismiss();
                                    ll_booking_results.setVisibility(View.GONE);

                                }




                            } else if (status.equalsIgnoreCase("expired")) {
                                // An "expired" status sends the user back to login and closes this
                                // screen. Any other status only dismisses the dialog.
                                progressDialog.dismiss();
                                Intent intent = new Intent(BookingHistoryActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                progressDialog.dismiss();

                            }

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            Log.e(TAG, "exception: " + e.getMessage());

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure, a toast is shown and the user goes to
                // HomeActivity. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                // HomeActivity, and finish removes this one.
                progressDialog.dismiss();
                Log.e(TAG, "onErrorResponse: " + error.toString());
                requestQueue.stop();
                Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }

        };
        requestQueue.add(stringRequest);

    }


    /**
     * Maps one booking object onto BookingHistoryData. Any missing required key throws
     * JSONException, which the caller catches per booking. Nested values are read with getString
     * and re-parsed, which accepts either an embedded object or a string holding JSON.
     */
    private BookingHistoryData parseBookingConfirmation(JSONObject object) throws JSONException {
        Log.e(TAG, "otaPartner: "+object.toString() );
        BookingHistoryData history = new BookingHistoryData();
        history.name = object.getString("name");
        Log.e(TAG, "parseBookingConfirmation: name");
        history.mobileNo = object.getLong("mobileNo");
        Log.e(TAG, "parseBookingConfirmation: mobile");
        history.email = object.getString("email");
        Log.e(TAG, "parseBookingConfirmation: email");
        history.bookingCode = object.getString("bookingCode");
        Log.e(TAG, "parseBookingConfirmation: bookingCode");
        history.price = parsePrice(new JSONObject(object.getString("price")));
        Log.e(TAG, "parseBookingConfirmation: price");
        history.status = object.getString("status");
        Log.e(TAG, "parseBookingConfirmation: status");
        history.createdOn = object.getLong("createdOn");
        Log.e(TAG, "parseBookingConfirmation: createdon");
        history.boardingPoint = parseBoardingPoint(new JSONObject(object.getString("boardingPoint")));
        Log.e(TAG, "parseBookingConfirmation: boardingPoint");
        history.dropPoint = parseDropPoint(new JSONObject(object.getString("dropPoint")));
        Log.e(TAG, "parseBookingConfirmation: dropPoint");
        history.departureDate = object.getLong("departureDate");
        Log.e(TAG, "parseBookingConfirmation: departureDate");
        history.tripChart = bookingHistoryData(new JSONArray(object.getString("tripChart")));
        Log.e(TAG, "parseBookingConfirmation: tripChart");
        history.transactionType = object.getString("transactionType");
        Log.e(TAG, "parseBookingConfirmation: transactionType");
        history.id = object.getString("id");
        // demandSource and otaPartner are optional and default to empty strings, so they are never
        // null on return.
        if (object.has("demandSource")) {
            history.demandSource = object.getString("demandSource");
        }
        else {
            history.demandSource="";
        }
        if (object.has("otaPartner")) {
            history.otaPartner = object.getString("otaPartner");
        }
        else {
            history.otaPartner="";
        }

        Log.e(TAG, "otaPartner: "+history.demandSource );
        // The required isVirtualTrip flag decides the shape of the rest. Ordinary trips carry
        // busType as an object and get null second-leg fields. Virtual trips carry busType as an
        // array, a changePoint, and a secondLegBooking whose tripChart and bookingCode fill the
        // second-leg fields.
        history.isVirtualTrip = object.getBoolean("isVirtualTrip");
        Log.e(TAG, "parseBookingConfirmation: VIRTUAL" + history.isVirtualTrip);
        if (!history.isVirtualTrip) {
            history.busType = parsebusType(new JSONObject(object.getString("busType")));
            Log.e(TAG, "parseBookingConfirmation: busType");
            history.secongBookingCode = null;
            history.changePoint = null;
            history.secongTripChart = null;

        } else {

            // Only the first busType entry is kept. An empty array throws here, and the whole
            // booking is skipped.
            history.busType = parsebusType(object.getJSONArray("busType").getJSONObject(0));
            Log.e(TAG, "parseBookingConfirmation: busType Virtual");
            history.changePoint = parseChangePoint(new JSONObject(object.getString("changePoint")));
            Log.e(TAG, "parseBookingConfirmation: change" + history.changePoint.name);
            JSONObject object1 = new JSONObject(object.getString("secondLegBooking"));
            history.secongTripChart = bookingHistoryData(object1.getJSONArray("tripChart"));
            Log.e(TAG, "parseBookingConfirmation: secongArray" + history.secongTripChart.size());
            history.secongBookingCode = object1.getString("bookingCode");
        }
        return history;
    }

    /**
     * All four keys are required; a missing one throws and drops the booking.
     */
    private ChangePoint parseChangePoint(JSONObject jsonObject) throws JSONException {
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
     * Reads the four bus type keys, all required, including the AC flag as a boolean.
     */
    private BusType parsebusType(JSONObject jsonObject) throws JSONException {
        BusType bustype = new BusType();
        bustype.name = jsonObject.getString("name");
        Log.e(TAG, "parseDropPoint: " + bustype.name);
        bustype._id = jsonObject.getString("_id");
        Log.e(TAG, "parseDropPoint: " + bustype._id);
        bustype.isAc = jsonObject.getBoolean("isAc");
        Log.e(TAG, "parseDropPoint: " + bustype.isAc);
        bustype.seatArrangementTypeId = jsonObject.getString("seatArrangementTypeId");
        Log.e(TAG, "parseDropPoint: " + bustype.seatArrangementTypeId);
        return bustype;
    }

    /**
     * The time read here is what the response handler compares with the clock to tell in-progress
     * trips from past ones.
     */
    private DropPoint parseDropPoint(JSONObject jsonObject) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = jsonObject.getString("name");
        Log.e(TAG, "parseDropPoint: " + dropPoint.name);
        dropPoint.address = jsonObject.getString("address");
        Log.e(TAG, "parseDropPoint: " + dropPoint.address);
        dropPoint.city = jsonObject.getString("city");
        Log.e(TAG, "parseDropPoint: " + dropPoint.city);
        dropPoint.time = jsonObject.getLong("time");
        Log.e(TAG, "parseDropPoint: " + dropPoint.time);
        return dropPoint;
    }


    /**
     * The time read here decides whether a booking counts as not yet boarded.
     */
    private BoardingPoint parseBoardingPoint(JSONObject jsonObject) throws JSONException {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = jsonObject.getString("name");
        Log.e(TAG, "parseBoardingPoint: " + boardingPoint.name);
        boardingPoint.address = jsonObject.getString("address");
        Log.e(TAG, "parseBoardingPoint: " + boardingPoint.name);
        boardingPoint.city = jsonObject.getString("city");
        Log.e(TAG, "parseBoardingPoint: city" + boardingPoint.city);
        boardingPoint.time = jsonObject.getLong("time");
        Log.e(TAG, "parseBoardingPoint: time" + boardingPoint.time);
        return boardingPoint;
    }


    /**
     * All four amounts must be present. Each is read as a double and narrowed to float, so very
     * precise values lose digits.
     */
    private Price parsePrice(JSONObject jsonObject) throws JSONException {
        Price price = new Price();
        price.totalPrice = (float) jsonObject.getDouble("totalPrice");
        price.basePrice = (float) jsonObject.getDouble("basePrice");
        price.gst = (float) jsonObject.getDouble("gst");
        price.couponValue = (float) jsonObject.getDouble("couponValue");
        return price;

    }

    /**
     * Builds the TripChart seat list from a trip chart array. An empty array yields an empty list,
     * never null. Each entry needs all seven keys, or the whole booking fails to parse.
     */
    private List<TripChart> bookingHistoryData(JSONArray jsonArray) throws JSONException {
        List<TripChart> chartList = new ArrayList<>();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TripChart obj = new TripChart();
                obj.id = jsonObject.getString("id");
                Log.e(TAG, "parseTripChart: id" + obj.id);
                obj.gender = jsonObject.getString("gender");
                Log.e(TAG, "parseTripChart: gender " + obj.gender);
                obj.name = jsonObject.getString("name");
                Log.e(TAG, "parseTripChart: name" + obj.name);
                obj.seatLabel = jsonObject.getString("seatLabel");
                obj.paidAmount = jsonObject.getInt("paidAmount");
                Log.e(TAG, "parseTripChart: seatLabel" + obj.seatLabel);
                obj.status = jsonObject.getString("status");
                Log.e(TAG, "parseTripChart: status" + obj.status);
                obj.tripChartCode = jsonObject.getString("tripChartCode");
                Log.e(TAG, "parseTripChart: tripChartCode" + obj.tripChartCode);
                chartList.add(obj);
            }
        }
        return chartList;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves a marker flag. The flag is not read back, since onRestoreInstanceState reacts to
        // any non-null bundle.
        outState.putBoolean("state",true);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // When the system restores this activity from saved state, the app is restarted at
        // SplashActivity. This activity itself is not finished here.
        if(savedInstanceState!=null)
        {
            Intent intent = new Intent(BookingHistoryActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }


    }

    /**
     * Hides the placeholder text view, shows the list and attaches a new adapter. The label string
     * is passed to BookigHAdapter unchanged.
     */
    private void showBookings(List<BookingHistoryData> upcommingList, String upcommming) {
        tv.setVisibility(View.GONE);
        ll_booking_results.setVisibility(View.VISIBLE);
        BookigHAdapter bookigHAdapter = new BookigHAdapter(BookingHistoryActivity.this, upcommingList, upcommming);
        ll_booking_results.setAdapter(bookigHAdapter);

    }
}
