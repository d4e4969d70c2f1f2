package com.weltavik.zingbus.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.CouponData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

/**
 * Checkout screen that applies coupons through the coupon endpoint and receives Razorpay payment
 * results. Views and price state are static, so one set is shared by every instance of this
 * activity, and hitCoupon writes into whichever views were assigned last.
 */
public class NewBookingDetailsActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    private String booking_number = "";
    public static TextView txt_applied_coupon, header_offer, tv_remove, txt_applied_coupon_desp;
    public static TextView tv_fare, tv_discount_zingcash, tv_discount, tv_bus_gst, tv_total_payable, tv_net_fare, tv_total_fare, tv_total_seat, tv_used_coupon, tv_used_coupon_left;
    public static ImageView Offer_Iv;
    private String mcouponCode, mcouponType;
    public static LinearLayout ll_header, ll_coupon_desp;
    private float gst;
    public static RelativeLayout rl_checkout_zingcash, rl_checkout_coupon;
    public static CheckBox checkBox2;
    public static ScrollView sv_booking_details;
    public static Button bt_book_now;
    public static EditText et_booking_mail;
    public static LinearLayout ll_checkout_zingapplied, ll_checkout_zingbalance;
    public static TextView txt_usablezincash;
    public static TextView txt_margin, tv_used_coupon_line_one, tv_used_coupon_line_one_amount;
    public static RelativeLayout rl_payment_checkout;
    public static TextView tv_my_offers;
    public static View a_layout_offers;
    /**
     * flow becomes 1 on every successful coupon response. flag becomes 1 only when that response
     * also carries a Zingcash discount.
     */
    public static int flag = 0, flow = 0, totalCoupon;
    public static Dialog couponDialog;
    /**
     * Replaced as a whole by hitCoupon, and only after every price field in the response has
     * parsed.
     */
    public static PriceData priceObject;

    /**
     * Posts the coupon together with the current trip and seat selection, then redraws the fare
     * breakdown from the server's prices. A type of "dialog" also closes couponDialog on success,
     * so couponDialog must be set when that value is passed. A null type throws only after the
     * views and analytics are updated; the inner catch logs it and the dialog stays open.
     */
    private void hitCoupon(final String coupon, final String type) {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("couponCode", coupon);
            jsonObject.put("useZingCash", false);

            jsonObject.put("useCouponCode", true);
            jsonObject.put("version", "main");
            // useClimes is sent only when checked. Otherwise the key is left out rather than sent
            // as false.
            if (StaticFields.climes_checked) {
                jsonObject.put("useClimes", StaticFields.climes_checked);
            }

            JSONObject jsonObject_seatDetails = new JSONObject();
            jsonObject_seatDetails.put("trip", "1");
            jsonObject_seatDetails.put("fromCity", StaticFields.BOOKING_fromCity);
            jsonObject_seatDetails.put("toCity", StaticFields.BOOKING_toCity);
            jsonObject_seatDetails.put("date", StaticFields.getTripsBookingDate);
            jsonObject_seatDetails.put("tripId", StaticFields.BOOKING_tripId);
            jsonObject_seatDetails.put("scheduleId", StaticFields.BOOKING_scheduleId);
            jsonObject_seatDetails.put("fromStationId", StaticFields.BOOKING_fromStationId);
            jsonObject_seatDetails.put("toStationId", StaticFields.BOOKING_toStationId);
            jsonObject_seatDetails.put("isVirtualTrip", StaticFields.isVirtual);
            jsonObject_seatDetails.put("mobileNo", booking_number);
            // The email is trimmed, and an empty field is sent as an empty string.
            jsonObject_seatDetails.put("email", et_booking_mail.getText().toString().trim() + "");
            jsonObject_seatDetails.put("demandSource", "B2CANDROID");
            jsonObject_seatDetails.put("seats", StaticFields.seatArray);
            jsonObject.put("seatDetails", jsonObject_seatDetails);

            // A new queue is built on every call, so nothing ties one coupon request to an earlier
            // one.
            RequestQueue requestQueue = Volley.newRequestQueue(NewBookingDetailsActivity.this);
            JsonObjectRequest objectRequest = new JsonObjectRequest(
                    Request.Method.POST, "https://www.zingbus.com/v1/coupon",
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("TAG", "onResponse: " + response);
                            try {

                                // statusCode is compared case-insensitively, so "OK" and "ok" both
                                // take the success path.
                                if (response.getString("statusCode").equalsIgnoreCase("ok")) {

                                    // Every get call from here to the price block throws if its
                                    // key is missing. The catch below then logs it before any view
                                    // or priceObject is touched.
                                    JSONObject couponJson = response.getJSONObject("result").getJSONObject("coupon");
                                    mcouponCode = couponJson.getString("couponType");

                                    JSONObject data = response.getJSONObject("data");
                                    CouponData couponData = new CouponData();
                                    couponData.totalPrice = (float) data.getDouble("totalPrice");
                                    couponData.basePrice = (float) data.getDouble("basePrice");
                                    couponData.couponValue = (float) data.getDouble("couponValue");
                                    couponData.totalPayablePrice = (float) data.getDouble("totalPayablePrice");
                                    couponData.gst = (float) data.getDouble("gst");
                                    couponData.zingCashDiscount = (float) data.getDouble("zingCashDiscount");
                                    couponData.discountedTotalPrice = (float) data.getDouble("discountedTotalPrice");

                                    PriceData priceData1 = new PriceData();
                                    priceData1.totalPrice = couponData.totalPrice;
                                    priceData1.basePrice = couponData.basePrice;
                                    priceData1.couponValue = couponData.couponValue;
                                    priceData1.totalPayablePrice = couponData.totalPayablePrice;
                                    priceData1.gst = couponData.gst;
                                    priceData1.zingCashDiscount = couponData.zingCashDiscount;
                                    priceData1.discountedTotalPrice = couponData.discountedTotalPrice;

                                    priceObject = priceData1;
                                    // A payable total of zero or less means nothing is charged, so
                                    // the button reads "Proceed to Book" instead of "Proceed to
                                    // Pay".
                                    if (priceData1.totalPayablePrice > 0)
                                        bt_book_now.setText("Proceed to Pay");
                                    else
                                        bt_book_now.setText("Proceed to Book");
                                    if (priceData1.couponValue > 0) {
                                        // Casting to int truncates, so 149.9 is shown as "- ₹149".
                                        // Every amount below is cut the same way, except the
                                        // Zingcash label, which uses Math.round.
                                        tv_discount.setText("- ₹" + (int) priceData1.couponValue);
                                    }

                                    tv_total_fare.setText("₹ " + (int) priceData1.totalPayablePrice);
                                    // The count comes from the seats picked in BookSeatsActivity,
                                    // not from the response. It is always printed as "Seat", e.g.
                                    // "3 Seat".
                                    tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");
                                    tv_total_payable.setText("₹ " + (int) priceData1.totalPayablePrice);
                                    tv_net_fare.setText("₹ " + (int) priceData1.discountedTotalPrice);


                                    // Zingcash is unticked before the branches below. Only the
                                    // branch with a non-zero Zingcash discount ticks it again.
                                    checkBox2.setChecked(false);
                                    flow = 1;

                                    // A response with statusCode ok but couponValue of 0 is shown
                                    // as an invalid coupon. The fare rows are still refreshed with
                                    // the server's numbers, and flow stays 1.
                                    if(couponData.couponValue == 0) {
                                        tv_fare.setText("₹ " + (int) priceData1.basePrice);
                                        tv_discount_zingcash.setText("- ₹ " + (int) priceData1.zingCashDiscount);
                                        tv_discount.setText("- ₹ " + (int) priceData1.couponValue);
                                        tv_net_fare.setText("₹ " + (int) priceData1.discountedTotalPrice);
                                        tv_bus_gst.setText("+ ₹ " + (int) priceData1.gst);
                                        tv_total_payable.setText("₹ " + (int) priceData1.totalPayablePrice);
                                        tv_total_fare.setText("₹ " + (int) priceData1.totalPayablePrice);
                                        tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");

                                        checkBox2.setChecked(false);

                                        Toast.makeText(NewBookingDetailsActivity.this, "Not a Valid Coupon", Toast.LENGTH_LONG).show();

                                    } else {

                                        // The request sets useZingCash to false, but the response
                                        // may still carry a Zingcash discount. When it does, the
                                        // else branch also shows the Zingcash rows and ticks the
                                        // box.
                                        if (priceData1.zingCashDiscount == 0) {

                                            tv_used_coupon_line_one.setVisibility(View.VISIBLE);
                                            tv_used_coupon_line_one_amount.setVisibility(View.VISIBLE);

                                            Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                                            Offer_Iv.setVisibility(View.VISIBLE);
                                            tv_remove.setVisibility(View.VISIBLE);

                                            tv_used_coupon_line_one.setText("You saved");

                                            // priceObject is the priceData1 assigned above, so
                                            // this matches couponValue.
                                            tv_used_coupon_line_one_amount.setText("₹" + (int) priceObject.couponValue);

                                            tv_my_offers.setVisibility(View.GONE);


                                            tv_used_coupon.setText("  Coupon Applied!");
                                            txt_margin.setVisibility(View.GONE);

                                            tv_used_coupon_left.setVisibility(View.VISIBLE);
                                            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                            // When totalCoupon is 0 it is not decremented, so the
                                            // label never shows "-1". A negative totalCoupon would
                                            // still print a negative count.
                                            if (totalCoupon == 0) {
                                                tv_used_coupon_left.setText("(0 Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            } else {
                                                // The applied coupon is left out of the count. With
                                                // totalCoupon = 5 this shows "(4 Offers Available)".
                                                tv_used_coupon_left.setText("(" + (totalCoupon - 1) + " Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            }


                                            tv_fare.setText("₹ " + (int) priceData1.basePrice);
                                            tv_discount_zingcash.setText("- ₹ " + (int) priceData1.zingCashDiscount);
                                            tv_discount.setText("- ₹ " + (int) priceData1.couponValue);
                                            tv_net_fare.setText("₹ " + (int) priceData1.discountedTotalPrice);
                                            tv_bus_gst.setText("+ ₹ " + (int) priceData1.gst);
                                            tv_total_payable.setText("₹ " + (int) priceData1.totalPayablePrice);
                                            tv_total_fare.setText("₹ " + (int) priceData1.totalPayablePrice);
                                            tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");

                                            ll_coupon_desp.setVisibility(View.VISIBLE);
                                            rl_checkout_coupon.setVisibility(View.VISIBLE);
                                            txt_applied_coupon.setVisibility(View.VISIBLE);
                                            txt_applied_coupon_desp.setVisibility(View.VISIBLE);

                                            txt_applied_coupon.setText(coupon);
                                            txt_applied_coupon_desp.setText(" Applied.Enjoy ₹ " + (int) priceData1.couponValue + " off on your booking.");

                                        } else {
                                            tv_used_coupon_line_one.setVisibility(View.VISIBLE);
                                            tv_used_coupon_line_one_amount.setVisibility(View.VISIBLE);

                                            Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                                            Offer_Iv.setVisibility(View.VISIBLE);
                                            tv_remove.setVisibility(View.VISIBLE);

                                            tv_used_coupon_line_one.setText("You saved");

                                            tv_used_coupon_line_one_amount.setText("₹" + (int) priceObject.couponValue);

                                            tv_my_offers.setVisibility(View.GONE);


                                            tv_used_coupon.setText("  Coupon Applied!");
                                            txt_margin.setVisibility(View.GONE);

                                            tv_used_coupon_left.setVisibility(View.VISIBLE);
                                            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                            if (totalCoupon == 0) {
                                                tv_used_coupon_left.setText("(0 Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_used_coupon_left.setText("(" + (totalCoupon - 1) + " Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            }


                                            tv_fare.setText("₹ " + (int) priceData1.basePrice);
                                            tv_discount_zingcash.setText("- ₹ " + (int) priceData1.zingCashDiscount);
                                            tv_discount.setText("- ₹ " + (int) priceData1.couponValue);
                                            tv_net_fare.setText("₹ " + (int) priceData1.discountedTotalPrice);
                                            tv_bus_gst.setText("+ ₹ " + (int) priceData1.gst);
                                            tv_total_payable.setText("₹ " + (int) priceData1.totalPayablePrice);
                                            tv_total_fare.setText("₹ " + (int) priceData1.totalPayablePrice);
                                            tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");

                                            ll_coupon_desp.setVisibility(View.VISIBLE);
                                            rl_checkout_coupon.setVisibility(View.VISIBLE);
                                            txt_applied_coupon.setVisibility(View.VISIBLE);
                                            txt_applied_coupon_desp.setVisibility(View.VISIBLE);

                                            txt_applied_coupon.setText(coupon);
                                            txt_applied_coupon_desp.setText(" Applied.Enjoy ₹ " + (int) priceData1.couponValue + " off on your booking.");
                                            ll_checkout_zingapplied.setVisibility(View.VISIBLE);
                                            ll_checkout_zingbalance.setVisibility(View.GONE);

                                            rl_checkout_zingcash.setVisibility(View.VISIBLE);
                                            tv_discount_zingcash.setText("- ₹ " + (int) priceData1.zingCashDiscount);
                                            // Math.round is used here while the row above
                                            // truncates. A discount of 49.6 shows "- ₹ 49" in the
                                            // row and "50 Zingcash Applied!" here.
                                            txt_usablezincash.setText(Math.round(NewBookingDetailsActivity.priceObject.zingCashDiscount) + " Zingcash Applied!");
                                            flag = 1;
                                            checkBox2.setChecked(true);

                                        }
                                    }

                                    // Each analytics SDK has its own try block, so a failure in
                                    // one still lets the others run, along with the screen changes
                                    // after them. A missing coupon description or a null
                                    // bookingBuses skips only that block.
                                    try {
                                        Bundle params = new Bundle();
                                        params.putString("coupon_code", coupon);
                                        params.putString("coupon_value", couponData.couponValue + "");
                                        // mcouponType is never assigned in this method, so it
                                        // carries whatever value it held before.
                                        params.putString("coupon_type", mcouponType);
                                        params.putString("coupon_description", couponJson.getString("description"));
                                        params.putString("from_city", StaticFields.BOOKING_fromCity);
                                        params.putString("to_city", StaticFields.BOOKING_toCity);
                                        params.putString("from_station", StaticFields.BOARDING_POINT);
                                        params.putString("to_station", StaticFields.DROP_POINT);
                                        params.putString("trip_date", HomeFragment.finalData);
                                        params.putString("bus_type", StaticFields.bookingBuses.type);
                                        params.putString("service_name", StaticFields.SERVICE_NAME);
                                        params.putString("connection_name", StaticFields.CONNECTION_NAME);
                                        params.putString("booking_amount", priceObject.basePrice + "");
                                        params.putString("discounted_amount", priceObject.totalPayablePrice + "");
                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this);

                                        mFirebaseAnalytics.logEvent("booking_checkout_coupon_apply",params);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    try {
                                        Properties properties = new Properties();

                                        properties.addAttribute("coupon_code", coupon).
                                                addAttribute("coupon_value", couponData.couponValue + "")
                                                .addAttribute("coupon_type", mcouponType)
                                                .addAttribute("coupon_description", couponJson.getString("description"))
                                                .addAttribute("from_city", StaticFields.BOOKING_fromCity)
                                                .addAttribute("to_city", StaticFields.BOOKING_toCity)
                                                .addAttribute("from_station", StaticFields.BOARDING_POINT)
                                                .addAttribute("to_station", StaticFields.DROP_POINT)
                                                .addAttribute("trip_date", HomeFragment.finalData)
                                                .addAttribute("bus_type", StaticFields.bookingBuses.type)
                                                .addAttribute("service_name", StaticFields.SERVICE_NAME)
                                                .addAttribute("connection_name", StaticFields.CONNECTION_NAME)
                                                .addAttribute("booking_amount", priceObject.basePrice + "")
                                                .addAttribute("discounted_amount", priceObject.totalPayablePrice + "");

                                        MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("booking_checkout_coupon_apply", properties);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    try{
                                        Map<String, Object> eventValue = new HashMap<String, Object>();
                                        eventValue.put("coupon_code", coupon);
                                        eventValue.put("coupon_value", couponData.couponValue + "");
                                        eventValue.put("coupon_type", mcouponType);
                                        eventValue.put("coupon_description", couponJson.getString("description"));
                                        eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                                        eventValue.put("to_city", StaticFields.BOOKING_toCity);
                                        eventValue.put("from_station", StaticFields.BOARDING_POINT);
                                        eventValue.put("to_station", StaticFields.DROP_POINT);
                                        eventValue.put("trip_date", HomeFragment.finalData);
                                        eventValue.put("bus_type", StaticFields.bookingBuses.type);
                                        eventValue.put("service_name", StaticFields.SERVICE_NAME);
                                        eventValue.put("connection_name", StaticFields.CONNECTION_NAME);
                                        eventValue.put("booking_amount", priceObject.basePrice + "");
                                        eventValue.put("discounted_amount", priceObject.totalPayablePrice + "");
                                        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "booking_checkout_coupon_apply", eventValue);
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }


                                    // The checkout layout is shown only on the success path, after
                                    // analytics. A non-ok status leaves the visible panels as they
                                    // were.
                                    ll_header.setVisibility(View.VISIBLE);
                                    header_offer.setVisibility(View.GONE);
                                    a_layout_offers.setVisibility(View.GONE);
                                    rl_payment_checkout.setVisibility(View.VISIBLE);
                                    sv_booking_details.setVisibility(View.VISIBLE);
                                    // Only the coupon dialog is dismissed. Other callers pass a
                                    // different type and have no dialog open.
                                    if (type.equals("dialog")) {
                                        couponDialog.dismiss();
                                    }

                                } else {

                                    Log.e("TAG", "onResponse: ");
                                    // The error message is read from result.message. If it is
                                    // missing, the exception is logged and no toast appears.
                                    JSONObject result = response.getJSONObject("result");
                                    Toast.makeText(NewBookingDetailsActivity.this, result.getString("message") + "", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception ex) {
                                Log.e("exception", "onResponse: " + ex.toString());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            try {
                                Log.e("TAG", "onErrorResponse: " + error.toString());
                                Toast.makeText(NewBookingDetailsActivity.this, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(NewBookingDetailsActivity.this, HomeActivity.class);
                                // Clearing the task removes this checkout from the back stack, so
                                // Back cannot return to a screen whose seat lists were just
                                // emptied.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // Only the connecting list is null-checked. If any later list is
                                // null, the clears after it are skipped and the exception is only
                                // printed.
                                if (StaticFields.seatChartIdListConnecting != null)
                                    StaticFields.seatChartIdListConnecting.clear();
                                BookSeatsActivity.selectedSeatNumber.clear();
                                StaticFields.seatChartIdList.clear();
                                BookSeatsActivity.seatChartPriceArrayList.clear();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Accept", "application/json");
                    // A null token is concatenated as "Bearer null".
                    headers.put("Authorization", "Bearer " + StaticFields.token);
                    // A fresh UUID is made each time Volley asks for headers, so every attempt has
                    // its own trace id with the B2CANDROID prefix.
                    headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                    return headers;
                }
            };

            objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(objectRequest);

        }catch (Exception ex){

            // Covers failures while building the request, such as a null email view. In that case
            // nothing is sent and the user sees no message.
            Log.e("TAG", "hitCoupon:EXE "+ex.toString() );

        }

    }
}
