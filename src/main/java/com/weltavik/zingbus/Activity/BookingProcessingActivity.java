/*
 * Waits on a booking after payment by showing an animated processing image, then sending a GET to
 * the URL from the "url" extra every two seconds and reading the booking from the reply.
 * schedulePNRStatusCheck drives a self-reposting runnable on the main-thread handler, and each
 * tick calls hitPNRLogin, whose callbacks parse the first data entry with parseBookingConfirmation
 * and its helpers. A CONFIRMED status publishes the result through BookingDetailsActivity's static
 * field and moves to the confirmation screen, while a network error moves to the not-confirmed
 * screen. Either exit, or the back button, finishes the activity, and onDestroy clears the handler
 * so polling stops.
 */
package com.weltavik.zingbus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingProcessingActivity extends AppCompatActivity {

    private static final String TAG = BookingProcessingActivity.class.getSimpleName();
    /**
     * Created on the main thread during construction, so its runnables run on the main thread and
     * may touch views and start activities.
     */
    Handler handler=new Handler();
    /**
     * Stays empty until onCreate copies the "url" extra; each poll tick skips the request while it
     * is empty.
     */
    String booking_url="";
    /**
     * Holds the latest parsed booking; each successfully parsed poll replaces it, whatever its
     * status.
     */
    private BookingConfirmedData bookingConfirmedData;
    private ImageView iv_processing_image=null;
    // One queue serves every status poll, so its dispatcher threads are started once.
    private static RequestQueue queue;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_processing);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mFirebaseAnalytics.logEvent("booking_confirmation_waiting",null);
        iv_processing_image=findViewById(R.id.iv_processing_image);
        Glide.with(this).load(R.drawable.processing_payment).into(iv_processing_image);
        booking_url=getIntent().getStringExtra("url");

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject .put("razorpay_payment_id",getIntent().getStringExtra("razorpay_payment_id"));
            jsonObject.put("razorpay_order_id",getIntent().getStringExtra("razorpay_order_id"));
            jsonObject.put("razorpay_signature",getIntent().getStringExtra("razorpay_signature"));

        } catch (JSONException e) {
            Log.e(TAG, "hitBookingApi: EXE "+e.toString() );
        }

        // The first request goes out two seconds from now, not immediately.
        schedulePNRStatusCheck();

    }

    private void hitPNRLogin(String booking_url) {
        // Built lazily from the application context, so the static queue does not keep this
        // activity alive; later instances reuse it.
        if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest request=new StringRequest(Request.Method.GET, booking_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply to an earlier poll that arrives after this screen has ended starts nothing.
                if (isFinishing()) return;
                Log.e(TAG, "onResponse : "+response );
                try {
                    JSONObject responseObject=new JSONObject(response);
                    // Any statusCode other than ok, or an empty data array, is ignored, and the
                    // next tick simply polls again.
                    if (responseObject.getString("statusCode").equalsIgnoreCase("ok")){

                        Log.e(TAG, "onResponse: "+responseObject.toString() );

                        // data is read as text and re-parsed, so this works whether the server
                        // sends an array or an array encoded as a string.
                        JSONArray jsonArray=new JSONArray(responseObject.getString("data"));

                        if (jsonArray.length()>0){
                            JSONObject js=jsonArray.getJSONObject(0);

                            try {
                                 // A missing or mistyped field throws inside the parser, and the
                                 // catch below logs it, so this tick has no effect.
                                 bookingConfirmedData =parseBookingConfirmation(js);
                                // Shared through BookingDetailsActivity's static field rather than
                                // through the intent.
                                BookingDetailsActivity.bookingConfirmedData = bookingConfirmedData;
                                // Only CONFIRMED ends the wait; any other status leaves polling
                                // running.
                                if (bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")){
                                    Intent intent = new Intent(getApplicationContext(), BookingComfirmedActivity.class);
                                    startActivity(intent);
                                    // finish leads to onDestroy, which cancels the pending tick so
                                    // no further polls are sent.
                                    finish();
                                }
                                Log.e(TAG, "onResponse: tripChart  "+bookingConfirmedData.tripChart.size());

                            }catch (JSONException e){
                                Log.e(TAG, "onResponse: "+e.toString() );
                            }
                        }


                    }
                } catch (JSONException e) {
                    Log.e(TAG, "exception: "+e.getMessage() );
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // onDestroy does not cancel requests already in flight, so late failures are
                // dropped here; a single failed poll ends the wait rather than being retried.
                if (isFinishing()) return;
                Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), BookingNotComfirmed.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }){
            @Override
            public HashMap<String, String> getHeaders() throws AuthFailureError {
                HashMap<String,String> headers=new HashMap<>();
                headers.put("X-SESSION", StaticFields.session);
                Log.e(TAG, "getHeaders: "+headers.keySet() );
                return headers;
            }
        };
        queue.add(request);

    }



    /**
     * Reads every field with the strict getters, so the booking parses only when all keys are
     * present; nested objects are fetched as text and re-parsed, which accepts either real objects
     * or JSON strings.
     */
    private BookingConfirmedData parseBookingConfirmation(JSONObject responseObject) throws JSONException {

        BookingConfirmedData bookingConfirmedData=new BookingConfirmedData();
        bookingConfirmedData.name=responseObject.getString("name");
        bookingConfirmedData.mobileNo=responseObject.getLong("mobileNo");
        bookingConfirmedData.email=responseObject.getString("email");
        bookingConfirmedData.bookingCode=responseObject.getString("bookingCode");
        bookingConfirmedData.price= parsePrice(new JSONObject(responseObject.getString("price")));
        bookingConfirmedData.status=responseObject.getString("status");
        bookingConfirmedData.createdOn=responseObject.getLong("createdOn");
        bookingConfirmedData.boardingPoint=parseBoardingPoint(new JSONObject(responseObject.getString("boardingPoint")));
        bookingConfirmedData.dropPoint=parseDropPoint(new JSONObject(responseObject.getString("dropPoint")));
        bookingConfirmedData.departureDate=responseObject.getLong("departureDate");
        bookingConfirmedData.tripChart=parseTripChart(new JSONArray(responseObject.getString("tripChart")));
        bookingConfirmedData.couponApplied=responseObject.getString("couponApplied");
        bookingConfirmedData.transactionType=responseObject.getString("transactionType");
        bookingConfirmedData.id=responseObject.getString("id");
        bookingConfirmedData.canCancel=responseObject.getBoolean("canCancel");
        bookingConfirmedData.isVirtualTrip=responseObject.getBoolean("isVirtualTrip");

        return bookingConfirmedData;
    }


    /**
     * Keeps the array's order with one TripChart per entry; an empty array yields an empty list
     * rather than null.
     */
    private List<TripChart> parseTripChart(JSONArray jsonArray) throws JSONException {
        List<TripChart>tripCharts=new ArrayList<>();
        if (jsonArray.length()>0){
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                TripChart tripChart=new TripChart();
                tripChart.id=jsonObject.getString("id");
                tripChart.gender=jsonObject.getString("gender");
                tripChart.name=jsonObject.getString("name");
                tripChart.seatLabel=jsonObject.getString("seatLabel");
                tripChart.paidAmount=jsonObject.getInt("paidAmount");
                tripChart.status=jsonObject.getString("status");
                tripChart.tripChartCode=jsonObject.getString("tripChartCode");
                tripCharts.add(tripChart);
            }

        }

        return tripCharts;
    }


    /**
     * Same shape as parseBoardingPoint; time is read as a long, like the other timestamps in the
     * booking.
     */
    private DropPoint parseDropPoint(JSONObject jsonObject) throws JSONException {
        DropPoint dropPoint=new DropPoint();
        dropPoint.name= jsonObject.getString("name");
        dropPoint.address=jsonObject.getString("address");
        dropPoint.city=jsonObject.getString("city");
        dropPoint.time=jsonObject.getLong("time");

        return dropPoint;
    }


    private BoardingPoint parseBoardingPoint(JSONObject jsonObject) throws JSONException {

        BoardingPoint  boardingPoint =new BoardingPoint();
        boardingPoint.name=jsonObject.getString("name");
        boardingPoint.address=jsonObject.getString("address");
        boardingPoint.city=jsonObject.getString("city");
        boardingPoint.time=jsonObject.getLong("time");

        return boardingPoint;
    }

    /**
     * Each amount is read as a double and narrowed to float, which keeps about seven significant
     * digits, so a value like 12345678.9 would be stored as 12345679.
     */
    private Price parsePrice(JSONObject jsonObject) throws JSONException {
        Price price=new Price();

        price.totalPrice=(float) jsonObject.getDouble("totalPrice");
        price.basePrice=(float) jsonObject.getDouble("basePrice");
        price.gst=(float) jsonObject.getDouble("gst");
        price.couponValue=(float) jsonObject.getDouble("couponValue");
        price.paidAmount=(float) jsonObject.getDouble("paidAmount");
        price.zingCashDiscount=(float) jsonObject.getDouble("zingCashDiscount");

        return price;

    }

    // Polls the booking status every 2 seconds until the activity is destroyed
    public void schedulePNRStatusCheck() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty URL skips the request but keeps the loop alive.
                if (!booking_url.equalsIgnoreCase(""))
                    hitPNRLogin(booking_url);
                // Reposting does not wait for the reply, so a slow server can have several polls
                // in flight at once; the loop ends only when onDestroy removes this runnable.
                handler.postDelayed(this, 2000);
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable of this handler, which ends the repost loop;
        // without it the loop would keep polling after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the intent then brings HomeActivity
        // forward and clears any screens above it in the stack.
        super.onBackPressed();

        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void hitBookingApi(String url, JSONObject jsonObject) {
        Log.e(TAG, "hitBookingApi: "+jsonObject.toString() );
        RequestQueue queue= Volley.newRequestQueue(this);
        Log.e(TAG, "hitBookingApi: "+"https://www.bus-booking.example/v1/payment/validate" );
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, "https://www.bus-booking.example/v1/payment/validate",jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(TAG, "onResponse: "+response.toString() );
                schedulePNRStatusCheck();
                try {
                    response.getString("statusCode").equalsIgnoreCase("ok");
                } catch (JSONException e) {
                    Log.e(TAG, "onResponse: "+e.toString() );
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: while payment"+error.toString());
                schedulePNRStatusCheck();
            }
        });

        queue.add(request);


    }
}
