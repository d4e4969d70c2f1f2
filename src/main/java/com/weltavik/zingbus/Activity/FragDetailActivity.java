/*
 * Shows one booked trip taken from StaticFields.bookingHistoryData and lets the rider cancel some
 * of its seats. onCreate fills the header, seat, traveller and fare views once. It then uses the
 * booking status and boarding time to decide whether the cancel control appears. Tapping that
 * control builds seat lists from the tickets marked CONFIRMED and arms the confirm control, which
 * reads the selections held in StaticFields.cancel_seat_list and
 * StaticFields.connecting_cancel_seat_list. A single-leg booking is cancelled with one POST. A
 * connecting (isVirtualTrip) booking posts the second leg's seats first and posts the first leg's
 * seats only after an ok status.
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

public class FragDetailActivity extends AppCompatActivity {

    private static final String TAG = FragDetailActivity.class.getCanonicalName();

    /**
     * One endpoint serves both legs of a connecting booking; the bookingCode in the JSON body
     * tells the legs apart.
     */
    private static final String CANCEL_URL = "https://www.service.example/v1/booking/cancel";

    private TextView tv_name=null;
    private TextView tv_ticket_number =null;
    private TextView tv_from_date = null;
    private TextView tv_trip_start_time=null;
    private TextView connecting=null;
    private TextView tv_from_station=null;
    private TextView tv_from_seat=null;
    private TextView tv_to_seat=null;
    private TextView tv_to_date=null;
    private TextView tv_trip_end_time=null;
    private TextView tv_to_station=null;
    private TextView tv_base_fare=null;
    private LinearLayout ll_zingcash =null;
    private TextView tv_zingcash=null;
    private LinearLayout ll_coupon=null;
    private TextView tv_from_board=null;
    private TextView tv_to_board=null;
    private TextView tv_no_traveller=null;
    private TextView tv_couponname=null;
    private TextView tv_coupon_price=null;
    private TextView tv_amount_paid=null;
    private TextView tv_cancel=null;
    private TextView tv_confirm_pickup_issue=null;
    private RelativeLayout rl_cancel = null;


    /**
     * Holds the reference read in onCreate, which the listeners below use. Reassigning the static
     * field later does not affect this screen, but changes made to the same object do.
     */
    BookingHistoryData bookingHistoryData;

    /**
     * Stays null until the first single-leg cancellation needs it, and is set back to null in
     * onDestroy.
     */
    private RequestQueue cancelQueue = null;

    /**
     * Creates the Volley queue lazily, so a visit that never cancels starts no dispatcher threads.
     * Repeat calls return the same queue until onDestroy clears it.
     */
    private RequestQueue getCancelQueue() {
        if (cancelQueue == null) {
            cancelQueue = Volley.newRequestQueue(this);
        }
        return cancelQueue;
    }

    @Override
    protected void onDestroy() {
        // Stopping halts the queue's dispatcher threads for this activity. Nulling the field lets
        // a later getCancelQueue build a fresh queue instead of reusing a stopped one.
        if (cancelQueue != null) {
            cancelQueue.stop();
            cancelQueue = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frag_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Read without a null check, so the booking must be stored in StaticFields before this
        // activity starts. Every later step dereferences it, along with its boardingPoint,
        // dropPoint, price and tripChart.
        bookingHistoryData=StaticFields.bookingHistoryData;

        final  ListView lv= (ListView) findViewById(R.id.lv);
        final  ListView lv_connecting= (ListView) findViewById(R.id.lv_connecting);
        final LinearLayout ll_for_connecting=(LinearLayout)findViewById(R.id.ll_for_connecting);
        final LinearLayout ll1= (LinearLayout) findViewById(R.id.ll1);
        // ll1 (single-leg) and ll2 (connecting) stay hidden until the cancel control is tapped,
        // and only one of them is then shown.
        ll1.setVisibility(View.GONE);
        final LinearLayout ll2= (LinearLayout) findViewById(R.id.ll2);
        ll2.setVisibility(View.GONE);
        final  ListView ll_top_for_connecting= (ListView) findViewById(R.id.ll_top_for_connecting);
        final  TextView tv_tofrom= (TextView)findViewById(R.id.tv_tofrom);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_confirm_pickup_issue = (TextView) findViewById(R.id.tv_confirm_pickup_issue);
        // Hidden until the cancel control is tapped, because its click listener is only attached
        // inside that tap.
        tv_confirm_pickup_issue.setVisibility(View.GONE);
        tv_ticket_number = (TextView) findViewById(R.id.tv_ticket_number);
        tv_from_date = (TextView) findViewById(R.id.tv_from_date);
        tv_from_board = (TextView) findViewById(R.id.tv_from_board);
        tv_to_board = (TextView) findViewById(R.id.tv_to_board);
        tv_no_traveller = (TextView) findViewById(R.id.tv_no_traveller);
        tv_trip_start_time = (TextView) findViewById(R.id.tv_from_time);
        connecting=(TextView)findViewById(R.id.connecting);
        tv_from_station = (TextView) findViewById(R.id.tv_from_station);
        tv_from_seat = (TextView) findViewById(R.id.tv_from_seat);
        tv_to_seat = (TextView) findViewById(R.id.tv_to_seat);
        tv_to_date = (TextView) findViewById(R.id.tv_to_date);
        tv_trip_end_time = (TextView) findViewById(R.id.tv_to_time);
        tv_to_station = (TextView) findViewById(R.id.tv_to_station);
        tv_base_fare = (TextView) findViewById(R.id.tv_base);
        ll_zingcash =(LinearLayout) findViewById(R.id.ll_zingcash);
        tv_zingcash = (TextView) findViewById(R.id.tv_zingcash);
        ll_coupon = (LinearLayout) findViewById(R.id.ll_coupon);
        tv_couponname = (TextView) findViewById(R.id.tv_couponname);
        tv_coupon_price = (TextView) findViewById(R.id.tv_coupon);
        tv_amount_paid = (TextView) findViewById(R.id.tv_paid);
        tv_cancel=(TextView)findViewById(R.id.tv_cancel);
        rl_cancel=(RelativeLayout) findViewById(R.id.rl_cancel);

        // The patterns give text such as "Mon, 05-Feb" and "02:30 PM". Both formatters use the
        // device's default locale and time zone.
        final SimpleDateFormat df = new SimpleDateFormat("EEE, dd-MMM");
        final SimpleDateFormat df_time = new SimpleDateFormat("hh:mm aa");
        // The optional rows start hidden and are shown below only when the booking data calls for
        // them.
        connecting.setVisibility(View.GONE);
        rl_cancel.setVisibility(View.GONE);
        ll_zingcash.setVisibility(View.GONE);
        ll_coupon.setVisibility(View.GONE);

        Log.e(TAG, "onCreate: "+bookingHistoryData.name );
        // Compared below with boardingPoint.time, which the Date calls treat as epoch
        // milliseconds, so both values must be on that scale.
        long currentdate=UsedMethods.getCurrentMillies();
        tv_name.setText(bookingHistoryData.name);

        tv_ticket_number.setText(bookingHistoryData.bookingCode);
        tv_from_date.setText(df.format(new Date(bookingHistoryData.boardingPoint.time)));
        tv_to_date.setText(df.format(new Date(bookingHistoryData.dropPoint.time)));
        tv_trip_end_time.setText(df_time.format(new Date(bookingHistoryData.dropPoint.time)));
        tv_trip_start_time.setText(df_time.format(new Date(bookingHistoryData.boardingPoint.time)));
        tv_to_station.setText(bookingHistoryData.dropPoint.city);
        tv_from_station.setText(bookingHistoryData.boardingPoint.city);
        tv_from_board.setText(bookingHistoryData.boardingPoint.name);
        tv_to_board.setText(bookingHistoryData.dropPoint.name);
        // The amounts are appended as stored, with no rounding or grouping, so a basePrice of
        // 499.0 shows as "₹ 499.0".
        tv_base_fare.setText("₹ "+bookingHistoryData.price.basePrice);
        tv_amount_paid.setText("₹ "+bookingHistoryData.price.totalPrice);

        // Collects the first-leg labels whose status is not CANCELLED, ignoring case. Tickets A1
        // CONFIRMED, A2 cancelled and A3 CONFIRMED give [A1, A3].
        List<String> seats=new ArrayList<>();
        for (int j=0;j<bookingHistoryData.tripChart.size();j++){
            if(!bookingHistoryData.tripChart.get(j).status.equalsIgnoreCase("CANCELLED")) {
              seats.add(bookingHistoryData.tripChart.get(j).seatLabel);
            }
        }
        // Joins the labels with ", " after two leading spaces, so [A1, A3] becomes "Seat :  A1,
        // A3". With no live seats the text is "Seat :  " and the view keeps the visibility set in
        // the layout.
        String main_seats = "  ";
        if(seats.size() > 0 ){
            tv_from_seat.setVisibility(View.VISIBLE);
            main_seats = "  "+seats.get(0);
            if(seats.size() > 1){
                for(int k=1;k<seats.size(); k++){
                    main_seats = main_seats + ", "+seats.get(k);
                }
            }
        }
        tv_from_seat.setText("Seat :" +main_seats);

        // The label is singular for a count of 0 or 1 and plural above that. Three live seats give
        // "Travellers :3".
        tv_no_traveller.setText("Traveller :" +seats.size());
        if(seats.size()>1){
            tv_no_traveller.setText("Travellers :"+seats.size());
        }

        // The second-leg seat row stays hidden unless a connecting booking has at least one live
        // seat on that leg.
        tv_to_seat.setVisibility(View.GONE);

        // For connecting bookings, secongTripChart holds the second leg's tickets and is filtered
        // the same way, but without leading spaces: [B4, B5] gives "Seat: B4, B5". The connecting
        // label is shown even when that leg has no live seats.
        if(bookingHistoryData.isVirtualTrip){
            List<String> seats_2 = new ArrayList<>();
            for(int m=0;m<bookingHistoryData.secongTripChart.size();m++){
                if(!bookingHistoryData.secongTripChart.get(m).status.equalsIgnoreCase("CANCELLED")){
                    seats_2.add(bookingHistoryData.secongTripChart.get(m).seatLabel);
                }
            }
            String main_seats_2 = "";
            if(seats_2.size() > 0){
                tv_to_seat.setVisibility(View.VISIBLE);
                main_seats_2 = main_seats_2+seats_2.get(0);
                if(seats_2.size() > 1){
                    for (int n=1;n<seats_2.size();n++){
                        main_seats_2 = main_seats_2+", "+seats_2.get(n);
                    }
                }
            }
            tv_to_seat.setText("Seat: "+main_seats_2);
            connecting.setVisibility(View.VISIBLE);

        }

        // Discount rows appear only for values above zero and are printed with a minus sign. A
        // zero or negative value leaves the row hidden.
        if (bookingHistoryData.price.couponValue>0){
            ll_coupon.setVisibility(View.VISIBLE);
            tv_coupon_price.setText("-₹ "+bookingHistoryData.price.couponValue);
        }

        if (bookingHistoryData.price.zingCashDiscount>0){
            ll_zingcash.setVisibility(View.VISIBLE);
            tv_zingcash.setText("-₹ "+bookingHistoryData.price.zingCashDiscount);
        }

        // Final rule for the cancel control: it is shown only when the status is not CANCELLED (in
        // any case) and the current time is not past boarding. At exactly the boarding time it is
        // still shown.
        if (bookingHistoryData.status.equalsIgnoreCase("CANCELLED")){
            tv_cancel.setVisibility(View.GONE);
        }
        if(currentdate>bookingHistoryData.boardingPoint.time){
            tv_cancel.setVisibility(View.GONE);
        }
        else {
            if(!bookingHistoryData.status.equalsIgnoreCase("CANCELLED")) {
                tv_cancel.setVisibility(View.VISIBLE);
            }
            else {
                tv_cancel.setVisibility(View.GONE);
            }
        }

        // The control hides itself on tap and nothing here shows it again, so the setup below runs
        // at most once per visit.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_cancel.setVisibility(View.GONE);
                tv_confirm_pickup_issue.setVisibility(View.VISIBLE);
                rl_cancel.setVisibility(View.VISIBLE);
                ll1.setVisibility(View.VISIBLE);

                // Clears selections left over from an earlier visit so they cannot be sent for
                // this booking. A list that is null stays null, and the confirm handler treats
                // that as no selection.
                if (StaticFields.cancel_seat_list!=null){
                    StaticFields.cancel_seat_list.clear();
                }

                if (StaticFields.connecting_cancel_seat_list!=null){
                    StaticFields.connecting_cancel_seat_list.clear();
                }

                // For a connecting booking, lv is hidden. The first leg is listed in
                // ll_top_for_connecting and the second leg in lv_connecting.
                if (bookingHistoryData.isVirtualTrip){
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    ll_for_connecting.setVisibility(View.VISIBLE);
                    tv_tofrom.setVisibility(View.VISIBLE);
                    ll_top_for_connecting.setVisibility(View.VISIBLE);
                    List secondConfirmed=new ArrayList<>();
                    for (int i=0;i<bookingHistoryData.secongTripChart.size();i++){
                        // Uses the case-sensitive equals with "CONFIRMED", unlike the display
                        // filter, so only tickets with exactly that status can be picked for
                        // cancellation.
                        if (bookingHistoryData.secongTripChart.get(i).status.equals("CONFIRMED")){
                            secondConfirmed.add(bookingHistoryData.secongTripChart.get(i));
                        }
                    }
                    ConnectingCancelationAdapter connectingCancellationAdapter=new ConnectingCancelationAdapter(FragDetailActivity.this,secondConfirmed);
                    lv_connecting.setAdapter(connectingCancellationAdapter);
                    Utility.setListViewHeightBasedOnChildren(lv_connecting);
                }else {
                    ll2.setVisibility(View.GONE);
                    ll_for_connecting.setVisibility(View.GONE);
                    tv_tofrom.setVisibility(View.GONE);
                    ll_top_for_connecting.setVisibility(View.GONE);
                }

                // The same confirmed first-leg tickets feed both lv and ll_top_for_connecting.
                // Which of the two is visible depends on isVirtualTrip.
                List confirmed=new ArrayList<>();
                for (int i=0;i<bookingHistoryData.tripChart.size();i++){
                    if (bookingHistoryData.tripChart.get(i).status.equals("CONFIRMED")){
                        confirmed.add(bookingHistoryData.tripChart.get(i));
                    }
                }

                CancellationAdapter cancellationAdapter=new CancellationAdapter(FragDetailActivity.this,confirmed);
                lv.setAdapter(cancellationAdapter);
                Utility.setListViewHeightBasedOnChildren(lv);

                CancellationNewAdapter cancellationAdapter1=new CancellationNewAdapter(FragDetailActivity.this,confirmed);
                ll_top_for_connecting.setAdapter(cancellationAdapter1);
                Utility.setListViewHeightBasedOnChildren(ll_top_for_connecting);


                // Registered only after the lists were cleared and the adapters attached. The
                // handler reads the static selection lists at the moment confirm is tapped, not
                // when they were built.
                tv_confirm_pickup_issue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "onClick: CANCELLATION   " +bookingHistoryData.isVirtualTrip );
                        // Single-leg path: a null or empty selection shows "Choose Seats to
                        // cancel"; otherwise each selected tripChartCode is sent.
                        if (!bookingHistoryData.isVirtualTrip) {
                            Log.e(TAG, "onClick: CANCELLATION 1 " );
                            if(StaticFields.cancel_seat_list!=null) {
                                if(StaticFields.cancel_seat_list.size()==0){
                                    Toast.makeText(FragDetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                }else {
                                    Log.e(TAG, "onClick: CANCELLATION 1 " +StaticFields.cancel_seat_list.size());
                                    List<String> seatList = new ArrayList<>();
                                    for (int i = 0; i < StaticFields.cancel_seat_list.size(); i++) {
                                        seatList.add(StaticFields.cancel_seat_list.get(i).tripChartCode);
                                    }
                                    try {
                                        // The body has the form
                                        // {"bookingCode":"<code>","tripChartCode":["<tc1>","<tc2>"]},
                                        // with one entry per selected seat.
                                        JSONObject jsonObject=new JSONObject();
                                        jsonObject.put("bookingCode",bookingHistoryData.bookingCode);
                                        jsonObject.put("tripChartCode", new JSONArray(seatList));

                                        Log.e("JSON Object", "onClick: CANCELLATION 1 " +jsonObject.toString() );
                                        // The request queue is shared by this screen and stopped
                                        // when it is destroyed.
                                        RequestQueue requestQueue= getCancelQueue();
                                        JsonObjectRequest objectRequest=new JsonObjectRequest(Request.Method.POST,CANCEL_URL,jsonObject, new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                Log.e("Cancelation Response", "onResponse: NOT VIRTUAL"+response.toString() );
                                                // The response body is not inspected. Any response
                                                // Volley hands to this listener counts as done, and
                                                // finishing keeps Back from returning to the
                                                // outdated details.
                                                Intent intent=new Intent(FragDetailActivity.this,BookingHistoryActivity.class);
                                                startActivity(intent);
                                                finish();

                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                Log.e("Cancelation Error", "onErrorResponse: "+error.toString() );
                                                // The screen and its selections stay as they are, so
                                                // the rider can tap confirm again to resend.
                                                Toast.makeText(FragDetailActivity.this, "Cancellation failed, please try again", Toast.LENGTH_SHORT).show();
                                            }
                                        }){
                                            @Override
                                            public Map<String, String> getHeaders() throws AuthFailureError {
                                                Map<String,String> map=new HashMap<>();
                                                map.put("Content-Type", "application/json");
                                                map.put("Accept", "application/json");
                                                map.put("Authorization", "Bearer " + StaticFields.token);
                                                return map;
                                            }
                                        };

                                        requestQueue.add(objectRequest);

                                    } catch (JSONException e) {
                                        // Only the put calls can throw here. In that case nothing
                                        // is sent and the rider sees no message.
                                        Log.e("Cancel JSON", "onClick: "+e.toString() );
                                    }
                                }
                            }else {
                                Toast.makeText(FragDetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            // Connecting path: both selection lists must exist and be non-empty
                            // before anything is sent.
                            Log.e(TAG, "onClick: CANCELLATION 2" );
                            if(StaticFields.cancel_seat_list!=null){
                                if(StaticFields.cancel_seat_list.size()==0){
                                    Toast.makeText(FragDetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                }else {

                                    if(StaticFields.connecting_cancel_seat_list!=null){
                                        if(StaticFields.connecting_cancel_seat_list.size()==0){
                                            Toast.makeText(FragDetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                                        }else{
                                            Log.e(TAG, "onClick: CANCELLATION 2" +StaticFields.connecting_cancel_seat_list.size());
                                            // Only the counts are compared, not which seats. Two
                                            // first-leg and two second-leg picks proceed; two and
                                            // one show "Select Equal no of seats" and send
                                            // nothing.
                                            if (StaticFields.cancel_seat_list.size() == StaticFields.connecting_cancel_seat_list.size()) {
                                                List<String> seatList = new ArrayList<>();
                                                for (int i = 0; i < StaticFields.connecting_cancel_seat_list.size(); i++) {
                                                    seatList.add(StaticFields.connecting_cancel_seat_list.get(i).tripChartCode);
                                                }

                                                try {
                                                    JSONObject jsonObject=new JSONObject();
                                                    // The second leg goes first, under
                                                    // secongBookingCode. The first leg is sent only from
                                                    // this request's success listener.
                                                    jsonObject.put("bookingCode",bookingHistoryData.secongBookingCode);
                                                    jsonObject.put("tripChartCode", new JSONArray(seatList));
                                                    Log.e("JSON Object", "onClick: CANCELLATION 2" +jsonObject.toString() );
                                                    RequestQueue requestQueue= Volley.newRequestQueue(FragDetailActivity.this);
                                                    JsonObjectRequest objectRequest=new JsonObjectRequest(Request.Method.POST,CANCEL_URL,jsonObject, new Response.Listener<JSONObject>() {
                                                        @Override
                                                        public void onResponse(JSONObject response) {
                                                            Log.e("Cancelation 2", "onResponse: VIRTUAL"+response.toString() );
                                                            try {
                                                                // A statusCode of "ok" in any case triggers the
                                                                // first-leg request. If the key is missing,
                                                                // getString throws, the exception is logged at the
                                                                // catch below, and the screen stays without a
                                                                // message.
                                                                if(response.getString("statusCode").equalsIgnoreCase("ok")){
                                                                    // The first-leg seat codes are read again from
                                                                    // cancel_seat_list when the response arrives, so
                                                                    // they reflect the list at that moment.
                                                                    List<String> seatList = new ArrayList<>();
                                                                    for (int i = 0; i < StaticFields.cancel_seat_list.size(); i++) {
                                                                        seatList.add(StaticFields.cancel_seat_list.get(i).tripChartCode);
                                                                    }
                                                                    try {
                                                                        JSONObject jsonObject=new JSONObject();
                                                                        jsonObject.put("bookingCode",bookingHistoryData.bookingCode);
                                                                        jsonObject.put("tripChartCode", new JSONArray(seatList));
                                                                        Log.e("JSON Object", "onClick: CANCELATION 2 "+jsonObject.toString() );
                                                                        RequestQueue requestQueue= Volley.newRequestQueue(FragDetailActivity.this);
                                                                        JsonObjectRequest objectRequest=new JsonObjectRequest(Request.Method.POST,CANCEL_URL,jsonObject, new Response.Listener<JSONObject>() {
                                                                            @Override
                                                                            public void onResponse(JSONObject response) {
                                                                                Log.e("Cancelation Response", "onResponse: VIRTUAL 11111111"+response.toString() );
                                                                                Intent intent=new Intent(FragDetailActivity.this,BookingHistoryActivity.class);
                                                                                startActivity(intent);
                                                                                finish();
                                                                            }
                                                                        }, new Response.ErrorListener() {
                                                                            @Override
                                                                            public void onErrorResponse(VolleyError error) {
                                                                                Log.e("Cancelation Error", "onErrorResponse: "+error.toString() );
                                                                                // Shown when the second leg was already accepted but
                                                                                // the first-leg request failed. Nothing retries the
                                                                                // first leg, and the rider stays on this screen.
                                                                                Toast.makeText(FragDetailActivity.this, "Connecting leg cancelled, but first leg cancellation failed. Please contact support", Toast.LENGTH_LONG).show();
                                                                            }
                                                                        }){
                                                                            @Override
                                                                            public Map<String, String> getHeaders() throws AuthFailureError {
                                                                                Map<String,String> map=new HashMap<>();
                                                                                map.put("Content-Type", "application/json");
                                                                                map.put("Accept", "application/json");
                                                                                map.put("Authorization", "Bearer " + StaticFields.token);
                                                                                return map;
                                                                            }
                                                                        };
                                                                        requestQueue.add(objectRequest);
                                                                    } catch (JSONException e) {
                                                                        Log.e("Cancel JSON", "onClick: "+e.toString() );
                                                                    }
                                                                }else {
                                                                    // Any other statusCode skips the first-leg request
                                                                    // and returns to booking history. CLEAR_TOP removes
                                                                    // activities above an existing history screen in the
                                                                    // task.
                                                                    Intent intent=new Intent(FragDetailActivity.this,BookingHistoryActivity.class);
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    // Clear the activities above the booking history
                                                                    startActivity(intent);
                                                                    finish();
                                                                }
                                                            } catch (JSONException e) {
                                                                Log.e("FIRSTS EXCEPTION", "onResponse: "+e.toString() );
                                                            }
                                                        }
                                                    }, new Response.ErrorListener() {
                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                            // The second-leg request failed, so the first leg
                                                            // was never sent. Tapping confirm again repeats both
                                                            // steps in order.
                                                            Log.e("Cancelation Error", "onErrorResponse: "+error.toString() );
                                                            Toast.makeText(FragDetailActivity.this, "Cancellation failed, please try again", Toast.LENGTH_SHORT).show();

                                                        }
                                                    }){
                                                        @Override
                                                        public Map<String, String> getHeaders() throws AuthFailureError {
                                                            Map<String,String> map=new HashMap<>();
                                                            map.put("Content-Type", "application/json");
                                                            map.put("Accept", "application/json");
                                                            map.put("Authorization", "Bearer " + StaticFields.token);
                                                            return map;
                                                        }
                                                    };

                                                    requestQueue.add(objectRequest);

                                                } catch (JSONException e) {
                                                    Log.e("Cancel JSON", "onClick: "+e.toString() );
                                                }

                                            }else {
                                                Toast.makeText(FragDetailActivity.this, "Select Equal no of seats", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                    }

                                }
                            }else {
                                Toast.makeText(FragDetailActivity.this, "Choose Seats to cancel", Toast.LENGTH_SHORT).show();
                            }
                            //call two APIs

                        }

                    }
                });
            }
        });

    }
}
