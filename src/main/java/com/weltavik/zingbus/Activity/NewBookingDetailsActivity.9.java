package com.weltavik.zingbus.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.adapter.CouponAdapter_new;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.Coupon;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Booking details screen. Price, coupon, confirmation and the zing cash checkbox live in static
 * fields, so they are shared by every instance and outlive this activity.
 */
public class NewBookingDetailsActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    public static PriceData priceObject;

    public static Dialog couponDialog;

    private EditText et_enter_coupon = null;
    private TextView tv_applied_coupon = null;

    private ArrayList<Coupon> couponList = null;
    RecyclerView listView;

    public static String coupon;

    public static BookingConfirmedData bookingConfirmedData;
    /**
     * Created when the activity is constructed, so poll callbacks run on the main thread.
     */
    Handler handler = new Handler();

    public static CheckBox checkBox2;



    // Polls the booking status every two seconds until it is confirmed
    public void schedulePNRStatusCheck(final Dialog dialog1, final String booking_url) {

        handler.postDelayed(new Runnable() {
            public void run() {
                if(!booking_url.equalsIgnoreCase(""))
                {
                    hitPNRLoginDialog(booking_url,dialog1);
                }
                // The runnable re-posts itself on every run whatever happened, so polling stops
                // only when a CONFIRMED response clears this handler. With an empty URL it keeps
                // ticking every 2000 ms without sending anything.
                handler.postDelayed(this, 2000);
            }
        }, 2000);
    }

    private void hitPNRLoginDialog(String booking_url,final Dialog dialog1) {
        // Each poll builds its own request queue, so a new queue is created every two seconds
        // while waiting.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, booking_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if(jsonObject.getString("statusCode").equalsIgnoreCase("ok"))
                            {
                                // Reading "data" with getString and re-parsing it accepts either a
                                // real JSON array or an array sent as a string. Only the first
                                // element is read. An empty array just waits for the next poll.
                                JSONArray data = new JSONArray(jsonObject.getString("data"));
                                if(data.length()>0)
                                {

                                    JSONObject obj = data.getJSONObject(0);
                                    try {
                                        // The parsed record goes into the static field before its
                                        // status is checked, so it always holds the latest poll
                                        // result, confirmed or not.
                                        NewBookingDetailsActivity.bookingConfirmedData = parseBookingConfirmation(obj);
                                        if (NewBookingDetailsActivity.bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {

                                            // This clears every pending callback on the shared
                                            // handler, not just the poll, so anything else posted
                                            // to it is dropped too.
                                            handler.removeCallbacksAndMessages(null);
                                            dialog1.dismiss();
                                            Intent i = new Intent(NewBookingDetailsActivity.this, BookingComfirmedActivity.class);
                                            startActivity(i);
                                            finish();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // A record that fails to parse is only logged; the next
                                        // tick tries again.
                                        Log.e("TAG","onResponse: "+ e.toString());

                                    }

                                }


                            }

                        }
                        catch (Exception e) {
                            Log.e("TAG","exception: "+ e.getMessage());
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();

                // Any network error on a single poll sends the user to the payment-failed flow at
                // once, without waiting for later polls.
                openpaymentFailed();
            }
        }) {
            @Override
            public HashMap<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The session token from StaticFields is the only credential sent with the status
                // request.
                headers.put("X-SESSION", StaticFields.session);
                Log.e("TAG", "getHeaders: " + headers.keySet());
                return headers;
            }
        };
        int socketTimeout = 0;//0 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing a flag makes sure the saved bundle is never empty, so a restored instance always
        // sees it.
        outState.putBoolean("state",true);
    }

    public void termandcondition(final String couponCOde){
        StringRequest stringRequest = new StringRequest(Request.Method.GET,  "https://www.busapp.example/v1/coupon/fetchcoupons?couponCode="+couponCOde,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // These two static fields are overwritten before the response is
                            // parsed, even when the status is not "ok".
                            StaticFields.SERVICE_NAME = StaticFields.bookingBuses.serviceName;
                            StaticFields.CONNECTION_NAME = StaticFields.BOOKING_fromCity+" - "+StaticFields.BOOKING_toCity;
                            JSONObject jsonObject1 = null;
                            JSONObject jsonObject = new JSONObject(response);
                            String couponcode = "";
                            String statusCode = jsonObject.getString("statusCode");
                            if (statusCode.equalsIgnoreCase("ok"))
                            {
                                String type = "";
                                String value = "";
                                String description = "";
                                JSONArray array = jsonObject.getJSONArray("data");
                                // An empty data array throws here. The outer catch only prints it,
                                // so no analytics are sent and hitZingCashApi is not called.
                                jsonObject1 = array.getJSONObject(0);
                                couponcode = jsonObject1.getString("couponCode");
                                description = jsonObject1.getString("description");
                                type = jsonObject1.getString("couponType");
                                value = jsonObject1.getString("couponValue");

                                // Each analytics SDK has its own try block, so a failure in one
                                // does not skip the others or the zing cash call. The three
                                // payloads use the same keys, including "coupn_value" as spelled.
                                // Keep them in step.
                                try {

                                    Bundle bundle = new Bundle();
                                    bundle.putString("coupon_code", couponcode);
                                    bundle.putString("coupn_value", value);
                                    bundle.putString("coupon_type", type);
                                    bundle.putString("coupon_description", description);
                                    bundle.putString("from_city", StaticFields.BOOKING_fromCity);
                                    bundle.putString("to_city", StaticFields.BOOKING_toCity);
                                    bundle.putString("from_station", StaticFields.BOARDING_POINT);
                                    bundle.putString("to_station", StaticFields.DROP_POINT);
                                    bundle.putString("trip_date", HomeFragment.finalData);
                                    bundle.putString("bus_type", StaticFields.bookingBuses.type);
                                    bundle.putString("service_name", StaticFields.SERVICE_NAME);
                                    bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
                                    bundle.putString("booking_amount", "" + priceObject.basePrice);
                                    bundle.putString("discounted_amount", "" + priceObject.totalPayablePrice);
                                    FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this).logEvent("booking_checkout_coupon_remove", bundle);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Properties properties = new Properties();
                                    properties.addAttribute("coupon_code", couponcode).addAttribute("coupn_value", value).addAttribute("coupon_type", type)
                                            .addAttribute("coupon_description", description)
                                            .addAttribute("from_city", StaticFields.BOOKING_fromCity)
                                            .addAttribute("to_city", StaticFields.BOOKING_toCity)
                                            .addAttribute("from_station", StaticFields.BOARDING_POINT)
                                            .addAttribute("to_station", StaticFields.DROP_POINT)
                                            .addAttribute("trip_date", HomeFragment.finalData)
                                            .addAttribute("bus_type", StaticFields.bookingBuses.type)
                                            .addAttribute("service_name", StaticFields.SERVICE_NAME)
                                            .addAttribute("connection_name", StaticFields.CONNECTION_NAME)
                                            .addAttribute("booking_amount", "" + priceObject.basePrice)
                                            .addAttribute("discounted_amount", "" + priceObject.totalPayablePrice);
                                    MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("booking_checkout_coupon_remove", properties);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Map<String, Object> eventValue = new HashMap<String, Object>();

                                    eventValue.put("coupon_code", couponcode);
                                    eventValue.put("coupn_value", value);
                                    eventValue.put("coupon_type", type);
                                    eventValue.put("coupon_description", description);
                                    eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                                    eventValue.put("to_city", StaticFields.BOOKING_toCity);
                                    eventValue.put("from_station", StaticFields.BOARDING_POINT);
                                    eventValue.put("to_station", StaticFields.DROP_POINT);
                                    eventValue.put("trip_date", HomeFragment.finalData);
                                    eventValue.put("bus_type", StaticFields.bookingBuses.type);
                                    eventValue.put("service_name", StaticFields.SERVICE_NAME);
                                    eventValue.put("connection_name", StaticFields.CONNECTION_NAME);
                                    eventValue.put("booking_amount", "" + priceObject.basePrice);
                                    eventValue.put("discounted_amount", "" + priceObject.totalPayablePrice);
                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "booking_checkout_coupon_remove", eventValue);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The current state of the static checkbox decides the zing cash
                                // call. If checkBox2 has not been assigned yet, the outer catch
                                // swallows the failure.
                                if (checkBox2.isChecked()) {
                                    hitZingCashApi(true);
                                } else {
                                    hitZingCashApi(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(NewBookingDetailsActivity.this, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
            }


        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Volley timeouts are in milliseconds, so this is 500 s for the first attempt. With the
        // default single retry and backoff multiplier 1, the retry waits 500000 + 500000 × 1 =
        // 1000000 ms.
        int socketTimeout = 500000;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Static state such as priceObject and StaticFields.bookingBuses is not in the bundle and
        // is lost when the process restarts. A restored instance therefore sends the user back
        // through SplashActivity.
        if(savedInstanceState!=null)
        {
            Intent intent = new Intent(this,SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
        }
    }

    public void showCouponDialog() {
        try {

            // The dialog is kept in a static field, so it outlives this activity instance until
            // replaced by the next call.
            couponDialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            couponDialog.getWindow().setGravity(Gravity.BOTTOM);
            couponDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            couponDialog.setContentView(R.layout.coupon_dialog);
            couponDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            couponDialog.setCancelable(true);
            // The views are looked up after show(). If any lookup fails, the catch below only
            // prints it and the dialog stays open.
            couponDialog.show();

            ImageView img_coupon_dialog_close = (ImageView) couponDialog.findViewById(R.id.img_coupon_dialog_close);
            et_enter_coupon = (EditText) couponDialog.findViewById(R.id.et_enter_coupon);
            tv_applied_coupon = (TextView) couponDialog.findViewById(R.id.tv_applied_coupon);
            listView = (RecyclerView) couponDialog.findViewById(R.id.lv_offers);
            listView.setLayoutManager(new LinearLayoutManager(NewBookingDetailsActivity.this, RecyclerView.VERTICAL, false));
            CouponAdapter_new couponAdapter_new = new CouponAdapter_new(NewBookingDetailsActivity.this,couponList);
            listView.setAdapter(couponAdapter_new);
            img_coupon_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponDialog.dismiss();
                }
            });

            tv_applied_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The code is stored in both static fields before hitCoupon returns, so those
                    // fields hold the typed code even if the coupon is rejected.
                    if (!et_enter_coupon.getText().toString().equalsIgnoreCase("")) {
                        coupon = et_enter_coupon.getText().toString().trim();
                        StaticFields.REMOVE_COUPON = coupon;
                        hitCoupon(coupon,("dialog"));
                        closeKeyboard();
                    } else {
                        Toast.makeText(NewBookingDetailsActivity.this, "Enter Coupon first", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insuranceDetailsDialog() {
        try {
            // Local and final so the close listener can dismiss this exact instance. Each call
            // creates and shows a new dialog.
            final Dialog insuranceDialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            insuranceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            insuranceDialog.getWindow().setGravity(Gravity.BOTTOM);
            insuranceDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            insuranceDialog.setContentView(R.layout.insurance_dialog);
            insuranceDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            insuranceDialog.setCancelable(true);
            insuranceDialog.show();

            ImageView img_insurance_dialog_close = (ImageView)insuranceDialog.findViewById(R.id.img_insurance_dialog_close);
            TextView txt_insurance_tnc = (TextView)insuranceDialog.findViewById(R.id.txt_insurance_tnc);

            img_insurance_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insuranceDialog.dismiss();
                }
            });

            txt_insurance_tnc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The terms page opens over this dialog without dismissing it.
                   Intent intent = new Intent(NewBookingDetailsActivity.this, InsuranceWebActviity.class);
                   startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
