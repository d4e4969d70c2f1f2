/*
 * Shows one booking, read from the shared StaticFields.bookingHistoryData, and lets the user
 * cancel seats from it. onCreate fills the views with dates, stations, seats, fare and discounts,
 * then decides whether the cancel action is offered. Tapping cancel shows seat-selection lists:
 * one list for a direct trip, two for a connecting (virtual) trip. It also arms the confirm
 * button. Confirming reads the chosen seats from the static StaticFields cancel lists and posts
 * them as JSON through the Volley queue from getRequestQueue. For a connecting trip the second
 * booking is cancelled first, and the first booking only after that reply reports "ok".
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.weltavik.zingbus.adapter.CancellationAdapter;
import com.weltavik.zingbus.adapter.CancellationNewAdapter;
import com.weltavik.zingbus.adapter.ConnectingCancelationAdapter;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity
{

    /**
     * Log tag used by the Log.e calls in this class; it holds the fully qualified class name.
     */
    private static final String TAG = DetailActivity.class.getCanonicalName();
    /**
     * All of these are looked up once in onCreate. tv_cancel and tv_confirm_pickup_issue are also
     * changed from the click handlers.
     */
    private TextView tv_name = null, tv_ticket_number = null, tv_from_date = null, tv_trip_start_time = null,
        connecting = null, tv_from_station = null, tv_from_seat = null,
        tv_to_seat = null, tv_to_date = null, tv_trip_end_time = null,
        tv_to_station = null, tv_base_fare = null,
        tv_zingcash = null, tv_from_board = null, tv_to_board = null,
        tv_couponname = null, tv_coupon_price = null,
        tv_amount_paid = null, tv_cancel = null, tv_no_traveller = null, tv_confirm_pickup_issue = null;
    /**
     * Panel holding the seat-selection form; hidden until the cancel tap.
     */
    private RelativeLayout  rl_cancel = null;
    private LinearLayout ll_zingcash = null, ll_coupon = null;
    /**
     * ll_top_for_connecting is a ListView despite its prefix. It holds the first-leg choices of a
     * connecting trip, lv holds the seats of a direct trip and lv_connecting holds the second-leg
     * seats.
     */
    private ListView lv = null, lv_connecting = null, ll_top_for_connecting = null;

    /**
     * Booking shown here, copied from StaticFields in onCreate and read by every view and cancel
     * request; onCreate dereferences it at once, so it must be set before this screen starts.
     */
    BookingHistoryData bookingHistoryData;
    /**
     * Static, so one Volley queue lives for the process and is reused by later instances of this
     * screen; created lazily by getRequestQueue.
     */
    private static RequestQueue requestQueue = null;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        bookingHistoryData = StaticFields.bookingHistoryData;

        lv = findViewById(R.id.lv);
        lv_connecting = findViewById(R.id.lv_connecting);

        // ll1 and ll2 start hidden and are shown only by the cancel tap: ll1 for a direct trip,
        // ll2 for a connecting one. These locals, like tv_tofrom, are used inside the click
        // listener, so they must stay effectively final.
        LinearLayout ll_for_connecting = findViewById(R.id.ll_for_connecting), ll1 = findViewById(R.id.ll1), ll2 = findViewById(R.id.ll2);
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll_top_for_connecting = findViewById(R.id.ll_top_for_connecting);

        TextView tv_tofrom = findViewById(R.id.tv_tofrom);

        tv_name = findViewById(R.id.tv_name);
        tv_confirm_pickup_issue = findViewById(R.id.tv_confirm_pickup_issue);
        // The confirm button stays hidden until the cancel tap has built the selection lists.
        tv_confirm_pickup_issue.setVisibility(View.GONE);
        tv_ticket_number = findViewById(R.id.tv_ticket_number);
        tv_no_traveller = findViewById(R.id.tv_no_traveller);
        tv_from_date = findViewById(R.id.tv_from_date);
        tv_from_board = findViewById(R.id.tv_from_board);
        tv_to_board = findViewById(R.id.tv_to_board);
        tv_trip_start_time = findViewById(R.id.tv_from_time);
        connecting = findViewById(R.id.connecting);
        tv_from_station = findViewById(R.id.tv_from_station);
        tv_from_seat = findViewById(R.id.tv_from_seat);
        tv_to_seat = findViewById(R.id.tv_to_seat);
        tv_to_date = findViewById(R.id.tv_to_date);
        tv_trip_end_time = findViewById(R.id.tv_to_time);
        tv_to_station = findViewById(R.id.tv_to_station);
        tv_base_fare = findViewById(R.id.tv_base);

        ll_zingcash = findViewById(R.id.ll_zingcash);
        tv_zingcash = findViewById(R.id.tv_zingcash);
        ll_coupon = findViewById(R.id.ll_coupon);
        tv_couponname = findViewById(R.id.tv_couponname);
        tv_coupon_price = findViewById(R.id.tv_coupon);

        tv_amount_paid = findViewById(R.id.tv_paid);
        tv_cancel = findViewById(R.id.tv_cancel);
        rl_cancel = findViewById(R.id.rl_cancel);

        // These patterns print, for example, "Mon, 05-Feb" and "09:30 PM". With no locale or zone
        // given, SimpleDateFormat uses the device defaults.
        SimpleDateFormat sdf_date = new SimpleDateFormat("EEE, dd-MMM"), sdf_clock = new SimpleDateFormat("hh:mm aa");

        // The connecting label, the cancel panel and both discount rows start hidden; the code
        // below shows them only when the booking calls for them.
        connecting.setVisibility(View.GONE);
        rl_cancel.setVisibility(View.GONE);
        ll_zingcash.setVisibility(View.GONE);
        ll_coupon.setVisibility(View.GONE);

        Log.e(TAG, "onCreate: " + bookingHistoryData.name);
        // Read once; the cancel button's visibility is decided against this value below and is not
        // re-checked while the screen stays open.
        long current_millies = UsedMethods.getCurrentMillies();

        tv_name.setText(bookingHistoryData.name);
        tv_ticket_number.setText(bookingHistoryData.bookingCode);

        // boardingPoint.time and dropPoint.time are epoch milliseconds; each end's date view and
        // clock view are formatted from the same value.
        tv_from_date.setText(sdf_date.format(new Date(bookingHistoryData.boardingPoint.time)));
        tv_to_date.setText(sdf_date.format(new Date(bookingHistoryData.dropPoint.time)));

        tv_trip_end_time.setText(sdf_clock.format(new Date(bookingHistoryData.dropPoint.time)));
        tv_trip_start_time.setText(sdf_clock.format(new Date(bookingHistoryData.boardingPoint.time)));

        tv_to_station.setText(bookingHistoryData.dropPoint.city);
        tv_from_station.setText(bookingHistoryData.boardingPoint.city);

        tv_from_board.setText(bookingHistoryData.boardingPoint.name);
        tv_to_board.setText(bookingHistoryData.dropPoint.name);

        // Amounts are printed as stored, after a rupee sign. The paid total is taken from the
        // booking, not recomputed from the base fare and discounts.
        tv_base_fare.setText("₹ " + bookingHistoryData.price.basePrice);
        tv_amount_paid.setText("₹ " + bookingHistoryData.price.totalPrice);

        // Collects the first-leg seat labels, skipping any whose status is CANCELLED in any letter
        // case, so a partly cancelled booking lists only the seats still held.
        List<String> seats = new ArrayList<>();
        for (int i = 0; i < bookingHistoryData.tripChart.size(); i++)
        {
            if (!bookingHistoryData.tripChart.get(i).status.equalsIgnoreCase("CANCELLED"))
            {
                seats.add(bookingHistoryData.tripChart.get(i).seatLabel);
            }
        }

        if (seats.size() > 0)
        {
            // Joins the labels with two leading spaces; for example A1, A2 and A3 give "  A1, A2,
            // A3". With no seats left, tv_from_seat keeps its layout text and visibility.
            String seat1 = "  " + seats.get(0);
            tv_from_seat.setVisibility(View.VISIBLE);
            if (seats.size() > 1)
            {
                for (int i = 1; i < seats.size(); i++)
                {
                    seat1 += ", " + seats.get(i);
                }
            }
            tv_from_seat.setText(seat1);
        }

        // Counts first-leg seats only. For example, 1 seat gives "Traveller :1", 3 seats give
        // "Travellers :3" and none gives "Traveller :0".
        tv_no_traveller.setText("Traveller :" + seats.size());
        if (seats.size() > 1)
        {
            tv_no_traveller.setText("Travellers :" + seats.size());
        }

        // The second-leg seat line stays hidden unless the trip is virtual and at least one
        // second-leg seat isn't cancelled.
        tv_to_seat.setVisibility(View.GONE);
        // A virtual trip has a second leg with its own chart (secongTripChart) and its own booking
        // code (secongBookingCode).
        if (bookingHistoryData.isVirtualTrip)
        {
            List<String> seats1 = new ArrayList<>();
            for (int i = 0; i < bookingHistoryData.secongTripChart.size(); i++)
            {
                if (!bookingHistoryData.secongTripChart.get(i).status.equalsIgnoreCase("CANCELLED"))
                {
                    seats1.add(bookingHistoryData.secongTripChart.get(i).seatLabel);
                }
            }
            // Unlike the first leg, there are no leading spaces: B4 and B5 give "Seat: B4, B5".
            // With no seats left the text is "Seat: ", but the view stays hidden.
            String seat2 = "";
            if (seats1.size() > 0)
            {
                tv_to_seat.setVisibility(View.VISIBLE);
                seat2 = seats1.get(0);
                if (seats1.size() > 1)
                {
                    for (int i = 1; i < seats1.size(); i++)
                    {
                        seat2 += ", " + seats1.get(i);
                    }
                }
            }
            tv_to_seat.setText("Seat: " + seat2);
            connecting.setVisibility(View.VISIBLE);
        }

        // Each discount row shows only for a positive value; for example, a couponValue of 50
        // shows "-₹ 50". A zero value leaves the row hidden.
        if (bookingHistoryData.price.couponValue > 0)
        {
            ll_coupon.setVisibility(View.VISIBLE);
            tv_coupon_price.setText("-₹ " + bookingHistoryData.price.couponValue);
        }
        if (bookingHistoryData.price.zingCashDiscount > 0)
        {
            ll_zingcash.setVisibility(View.VISIBLE);
            tv_zingcash.setText("-₹ " + bookingHistoryData.price.zingCashDiscount);
        }

        if (bookingHistoryData.status.equalsIgnoreCase("CANCELLED"))
        {
            tv_cancel.setVisibility(View.GONE);
        }

        // Cancelling is offered only before boarding time and while the booking isn't cancelled.
        // For example, a CONFIRMED booking boarding in an hour shows the button; once the current
        // millis pass the boarding time, it is hidden.
        if (current_millies > bookingHistoryData.boardingPoint.time || bookingHistoryData.status.equalsIgnoreCase("CANCELLED"))
        {
            tv_cancel.setVisibility(View.GONE);
        } else
        {
            tv_cancel.setVisibility(View.VISIBLE);
        }

        // The cancel tap turns the screen into a selection form and hides its own button, so the
        // form is built once per showing.
        tv_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tv_cancel.setVisibility(View.GONE);
                tv_confirm_pickup_issue.setVisibility(View.VISIBLE);
                rl_cancel.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.VISIBLE);
                // The confirm handler sends whatever these static lists hold. They are emptied
                // each time the form opens, so picks made for another booking or on an earlier
                // visit are not sent with this one.
                if (StaticFields.cancel_seat_list != null)
                {
                    StaticFields.cancel_seat_list.clear();
                }
                if (StaticFields.connecting_cancel_seat_list != null)
                {
                    StaticFields.connecting_cancel_seat_list.clear();
                }
                // Only seats whose status is exactly "CONFIRMED" are offered; this test is
                // case-sensitive, unlike the CANCELLED check. Seats with any other status appear
                // in the seat line but can't be picked.
                List<BookingHistoryData.TripChart> confirmedSeats = new ArrayList<>();
                for (int i = 0; i < bookingHistoryData.tripChart.size(); i++)
                {
                    if (bookingHistoryData.tripChart.get(i).status.equals("CONFIRMED"))
                    {
                        confirmedSeats.add(bookingHistoryData.tripChart.get(i));
                    }
                }
                // Direct trip: only lv inside ll1 is used, and every connecting section is hidden.
                if (!bookingHistoryData.isVirtualTrip)
                {
                    ll2.setVisibility(View.GONE);
                    ll_for_connecting.setVisibility(View.GONE);
                    tv_tofrom.setVisibility(View.GONE);
                    ll_top_for_connecting.setVisibility(View.GONE);

                    CancellationAdapter cancellationAdapter = new CancellationAdapter(DetailActivity.this, confirmedSeats);
                    lv.setAdapter(cancellationAdapter);
                    Utility.setListViewHeightBasedOnChildren(lv);
                } else
                {
                    // Connecting trip: lv and ll1 are hidden. First-leg confirmed seats go into
                    // ll_top_for_connecting and second-leg ones into lv_connecting, each through
                    // its own adapter.
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    ll_for_connecting.setVisibility(View.VISIBLE);
                    tv_tofrom.setVisibility(View.VISIBLE);
                    ll_top_for_connecting.setVisibility(View.VISIBLE);

                    // Second-leg seats use the same exact "CONFIRMED" test as the first leg.
                    List<BookingHistoryData.TripChart> connecting_confirmedSeats = new ArrayList<>();
                    for (int i = 0; i < bookingHistoryData.secongTripChart.size(); i++)
                    {
                        if (bookingHistoryData.secongTripChart.get(i).status.equals("CONFIRMED"))
                        {
                            connecting_confirmedSeats.add(bookingHistoryData.secongTripChart.get(i));
                        }
                    }
                    CancellationNewAdapter cancellationNewAdapter = new CancellationNewAdapter(DetailActivity.this, confirmedSeats);
                    ll_top_for_connecting.setAdapter(cancellationNewAdapter);
                    Utility.setListViewHeightBasedOnChildren(ll_top_for_connecting);

                    ConnectingCancelationAdapter connectingCancelationAdapter = new ConnectingCancelationAdapter(DetailActivity.this, connecting_confirmedSeats);
                    lv_connecting.setAdapter(connectingCancelationAdapter);
                    Utility.setListViewHeightBasedOnChildren(lv_connecting);
                }

                // The confirm listener is attached only here, so the confirm button does nothing
                // before a cancel tap.
                tv_confirm_pickup_issue.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        Log.e(TAG, "onClick: CANCELLATION   " + bookingHistoryData.isVirtualTrip);
                        // Direct trip: one request carrying the main booking code.
                        if (!bookingHistoryData.isVirtualTrip)
                        {
                            Log.e(TAG, "onClick: CANCELLATION 1 ");
                            if (StaticFields.cancel_seat_list != null)
                            {
                                // A null or empty selection shows the "Choose Seats to cancel"
                                // toast and sends nothing.
                                if (StaticFields.cancel_seat_list.size() == 0)
                                {
                                    Toast.makeText(DetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                } else
                                {
                                    Log.e(TAG, "onClick: CANCELLATION 1 " + StaticFields.cancel_seat_list.size());
                                    // The body pairs the booking code with the tripChartCode of
                                    // each chosen seat. For example, two chosen seats give
                                    // {"bookingCode":..., "tripChartCode":["c1","c2"]}.
                                    List<String> tripChartId_list = new ArrayList<>();
                                    for (int i = 0; i < StaticFields.cancel_seat_list.size(); i++)
                                    {
                                        tripChartId_list.add(StaticFields.cancel_seat_list.get(i).tripChartCode);
                                    }
                                    try
                                    {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("bookingCode", bookingHistoryData.bookingCode);
                                        jsonObject.put("tripChartCode", new JSONArray(tripChartId_list));
                                        Log.e("JSON Object", "onClick: CANCELLATION 1 " + jsonObject.toString());
                                        // Any successful response, whatever its content, opens
                                        // booking history and closes this screen. An error is only
                                        // logged, leaving the form open to try again.
                                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                                            "https://www.busline.example/v1/booking/cancel", jsonObject,
                                            new Response.Listener<JSONObject>()
                                            {
                                                @Override
                                                public void onResponse(JSONObject response)
                                                {
                                                    Log.e("Cancelation Response", "onResponse: NOT VIRTUAL" + response.toString());
                                                    Intent intent = new Intent(DetailActivity.this, BookingHistoryActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }, new Response.ErrorListener()
                                        {
                                            @Override
                                            public void onErrorResponse(VolleyError error)
                                            {
                                                Log.e("Cancelation Error", "onErrorResponse: " + error.toString());
                                            }
                                        })
                                        {
                                            // Volley calls getHeaders when it sends the request,
                                            // so StaticFields.token is read at send time, not when
                                            // the request is built.
                                            @Override
                                            public Map<String, String> getHeaders() throws AuthFailureError
                                            {
                                                Map<String, String> params = new HashMap<>();
                                                params.put("Content-Type", "application/json");
                                                params.put("Accept", "application/json");
                                                params.put("Authorization", "Bearer " + StaticFields.token);
                                                return params;
                                            }
                                        };
                                        // All requests share one Volley request queue.
                                        getRequestQueue().add(jsonObjectRequest);
                                    } catch (JSONException e)
                                    {
                                        Log.e("Cancel JSON", "onClick: " + e.toString());
                                    }
                                }
                            } else
                            {
                                Toast.makeText(DetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                            }
                        } else
                        {
                            Log.e(TAG, "onClick: CANCELLATION 2");
                            // Connecting trip: both legs need a selection, and the selections must
                            // be the same size.
                            if (StaticFields.cancel_seat_list != null)
                            {
                                if (StaticFields.cancel_seat_list.size() == 0)
                                {
                                    Toast.makeText(DetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                } else
                                {
                                    // If the connecting list is null, the tap ends here without a
                                    // toast or a request.
                                    if (StaticFields.connecting_cancel_seat_list != null)
                                    {
                                        if (StaticFields.connecting_cancel_seat_list.size() == 0)
                                        {
                                            Toast.makeText(DetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                        } else
                                        {
                                            Log.e(TAG, "onClick: CANCELLATION 2" + StaticFields.connecting_cancel_seat_list.size());
                                            // For example, 2 seats on each leg go ahead; 2 seats
                                            // on the first leg and 1 on the second give "Select
                                            // Equal no of seats", and nothing is sent.
                                            if (StaticFields.cancel_seat_list.size() == StaticFields.connecting_cancel_seat_list.size())
                                            {
                                                List<String> tripChartId_list = new ArrayList<>();
                                                // The second leg is cancelled first, using its own
                                                // booking code and the codes from
                                                // connecting_cancel_seat_list.
                                                for (int i = 0; i < StaticFields.connecting_cancel_seat_list.size(); i++)
                                                {
                                                    tripChartId_list.add(StaticFields.connecting_cancel_seat_list.get(i).tripChartCode);
                                                }
                                                try
                                                {
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("bookingCode", bookingHistoryData.secongBookingCode);
                                                    jsonObject.put("tripChartCode", new JSONArray(tripChartId_list));
                                                    Log.e("JSON Object", "onClick: CANCELLATION 2" + jsonObject.toString());
                                                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                                                        "https://www.busline.example/v1/booking/cancel", jsonObject,
                                                        new Response.Listener<JSONObject>()
                                                        {
                                                            @Override
                                                            public void onResponse(JSONObject response)
                                                            {
                                                                Log.e("Cancelation 2", "onResponse: VIRTUAL" + response.toString());
                                                                try
                                                                {
                                                                    // Only a statusCode of "ok", in any case, chains the
                                                                    // first-leg request. Any other status returns to
                                                                    // booking history with CLEAR_TOP and leaves the
                                                                    // first leg as it was. A reply with no statusCode
                                                                    // throws JSONException, which is logged, and the
                                                                    // screen stays open.
                                                                    if (response.getString("statusCode").equalsIgnoreCase("ok"))
                                                                    {
                                                                        // The first-leg codes are read from cancel_seat_list
                                                                        // when this reply arrives, not when the confirm tap
                                                                        // happened.
                                                                        List<String> tripChartId_list = new ArrayList<>();
                                                                        for (int i = 0; i < StaticFields.cancel_seat_list.size(); i++)
                                                                        {
                                                                            tripChartId_list.add(StaticFields.cancel_seat_list.get(i).tripChartCode);
                                                                        }
                                                                        try
                                                                        {
                                                                            JSONObject jsonObject = new JSONObject();
                                                                            // The first-leg request uses the main booking code,
                                                                            // with the same body shape as the direct-trip
                                                                            // request.
                                                                            jsonObject.put("bookingCode", bookingHistoryData.bookingCode);
                                                                            jsonObject.put("tripChartCode", new JSONArray(tripChartId_list));
                                                                            Log.e("JSON Object", "onClick: CANCELATION 2 " + jsonObject.toString());
                                                                            JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(Request.Method.POST,
                                                                                "https://www.busline.example/v1/booking/cancel", jsonObject,
                                                                                new Response.Listener<JSONObject>()
                                                                                {
                                                                                    @Override
                                                                                    public void onResponse(JSONObject response)
                                                                                    {
                                                                                        Log.e("Cancelation Response", "onResponse: VIRTUAL 11111111" + response.toString());
                                                                                        Intent intent = new Intent(DetailActivity.this, BookingHistoryActivity.class);
                                                                                        startActivity(intent);
                                                                                        finish();
                                                                                    }
                                                                                }, new Response.ErrorListener()
                                                                            {
                                                                                @Override
                                                                                public void onErrorResponse(VolleyError error)
                                                                                {
                                                                                    // Reached only after the second leg was cancelled.
                                                                                    // Failure here is logged, the user is told, and the
                                                                                    // screen stays open.
                                                                                    Log.e("Cancelation Error", "onErrorResponse: " + error.toString());
                                                                                    Toast.makeText(DetailActivity.this, "Second journey cancelled, but first journey cancellation failed. Please contact support.", Toast.LENGTH_LONG).show();
                                                                                }
                                                                            })
                                                                            {
                                                                                @Override
                                                                                public Map<String, String> getHeaders() throws AuthFailureError
                                                                                {
                                                                                    Map<String, String> params = new HashMap<>();
                                                                                    params.put("Content-Type", "application/json");
                                                                                    params.put("Accept", "application/json");
                                                                                    params.put("Authorization", "Bearer " + StaticFields.token);
                                                                                    return params;
                                                                                }
                                                                            };
                                                                            getRequestQueue().add(jsonObjectRequest2);
                                                                        } catch (JSONException e)
                                                                        {
                                                                            Log.e("Cancel JSON", "onClick: " + e.toString());
                                                                        }
                                                                    } else
                                                                    {
                                                                        // CLEAR_TOP reuses a BookingHistoryActivity already
                                                                        // in the back stack, removing the screens above it.
                                                                        Intent intent = new Intent(DetailActivity.this, BookingHistoryActivity.class);
                                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                        startActivity(intent);
                                                                        finish();
                                                                    }
                                                                } catch (JSONException e)
                                                                {
                                                                    Log.e("FIRSTS EXCEPTION", "onResponse: " + e.toString());
                                                                }
                                                            }
                                                        }, new Response.ErrorListener()
                                                    {
                                                        // If the second-leg request fails, no request is
                                                        // sent for the first leg; the error is only logged
                                                        // and the form stays open.
                                                        @Override
                                                        public void onErrorResponse(VolleyError error)
                                                        {
                                                            Log.e("Cancelation Error", "onErrorResponse: " + error.toString());
                                                        }
                                                    })
                                                    {
                                                        @Override
                                                        public Map<String, String> getHeaders() throws AuthFailureError
                                                        {
                                                            Map<String, String> params = new HashMap<>();
                                                            params.put("Content-Type", "application/json");
                                                            params.put("Accept", "application/json");
                                                            params.put("Authorization", "Bearer " + StaticFields.token);
                                                            return params;
                                                        }
                                                    };
                                                    getRequestQueue().add(jsonObjectRequest);
                                                } catch (JSONException e)
                                                {
                                                    Log.e("Cancel JSON", "onClick: " + e.toString());
                                                }
                                            } else
                                            {
                                                Toast.makeText(DetailActivity.this, "Select Equal no of seats", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                            } else
                            {
                                Toast.makeText(DetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }
        });


    }

    /**
     * Creates the static queue on first use. The application context is used because the queue
     * outlives this activity. Callers are the click handlers and Volley's response listeners, both
     * on the main thread.
     */
    private RequestQueue getRequestQueue()
    {
        if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Back always leads to booking history: after the default handling, a new
     * BookingHistoryActivity is started and this one is finished.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        startActivity(new Intent(DetailActivity.this, BookingHistoryActivity.class));
        finish();
    }
}
