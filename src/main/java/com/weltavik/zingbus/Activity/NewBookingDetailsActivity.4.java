package com.weltavik.zingbus.activity;
import static com.weltavik.zingbus.activity.BookSeatsActivity.selectedSeatNumber;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_couponCode;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_fromCity;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_fromStationId;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_scheduleId;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_toCity;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_toStationId;
import static com.weltavik.zingbus.Utils.StaticFields.BOOKING_tripId;
import static com.weltavik.zingbus.Utils.StaticFields.REMOVE_COUPON;
import static com.weltavik.zingbus.Utils.StaticFields.climes_checked;
import static com.weltavik.zingbus.Utils.StaticFields.getTripsBookingDate;
import static com.weltavik.zingbus.Utils.StaticFields.seatArray;
import static com.weltavik.zingbus.Utils.StaticFields.token;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.ZingCash;
import com.weltavik.zingbus.R;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

/**
 * Checkout screen that also receives Razorpay payment results. Fare, coupon and zingcash state
 * live in public static fields shared with the rest of the booking flow.
 */
public class NewBookingDetailsActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    /**
     * One-shot switch read and cleared by hitZingCashApi to request useCouponCode=true once.
     */
    public static int flag;
    public static PriceData priceObject;
    private float gst;
    /**
     * Count of offers shown as "N Offers Available"; starts at 0.
     */
    public static int totalCoupon = 0;
    public static TextView tv_fare, tv_discount, tv_total_fare, tv_net_fare, tv_discount_zingcash, tv_total_payable, tv_used_coupon, tv_used_coupon_left, tv_used_coupon_line_one, txt_applied_coupon_desp, txt_usablezincash, tv_amount_used, tv_my_offers, txt_applied_coupon, tv_used_coupon_line_one_amount, tv_total_seat, tv_bus_gst, tv_remove, txt_margin;
    public static RelativeLayout rl_checkout_coupon, rl_checkout_zingcash;
    public static LinearLayout ll_coupon_desp, ll_checkout_zingbalance, ll_checkout_zingapplied;
    public static float usedCashAmount;
    public static ProgressBar progress_bar_zincash;
    public static Button bt_book_now;
    public static ImageView Offer_Iv;
    public static String coupon;

    // Re-prices the selected seats with or without zingcash and refreshes the fare and coupon views.
    private void hitZingCashApi(boolean check){
        // The URLs differ only in useCouponCode and couponCode. useZingCash always carries check
        // and useClimes always carries climes_checked.
        String url;
        if (check) {
            if (climes_checked) {
                // flag == 1 asks for useCouponCode=true on exactly one re-price. It is reset to 0
                // here, so the next call sends useCouponCode=false unless flag is set to 1 again.
                if (flag == 1) {
                    flag = 0;
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + BOOKING_fromCity + "&toCity=" + BOOKING_toCity + "&date=" +
                            getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + true + "&version=main";

                } else {
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + BOOKING_fromCity + "&toCity=" + BOOKING_toCity + "&date=" +
                            getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + false + "&version=main";
                }

            } else {
                // Same one-shot use of flag as above, for the request where climes_checked is
                // false.
                if (flag == 1) {
                    flag = 0;
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + BOOKING_fromCity + "&toCity=" + BOOKING_toCity + "&date=" +
                            getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + true + "&version=main";

                } else {
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + BOOKING_fromCity + "&toCity=" + BOOKING_toCity + "&date=" +
                            getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + false + "&version=main";
                }
            }

        } else {
            // With zingcash off, priceObject must already hold a price because couponValue is read
            // from it. A non-zero coupon is sent back as REMOVE_COUPON with useCouponCode=true;
            // otherwise useCouponCode carries check, which is false here.
            if (climes_checked) {
                if (priceObject.couponValue != 0)
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + BOOKING_fromCity + "&toCity=" + BOOKING_toCity + "&date=" + getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + true + "&couponCode=" + REMOVE_COUPON + "&version=main";
                else
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + BOOKING_fromCity + "&toCity=" + BOOKING_toCity + "&date=" + getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + check + "&version=main";
            } else {
                if (priceObject.couponValue != 0)
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + BOOKING_fromCity + "&toCity=" + BOOKING_toCity + "&date=" + getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&useClimes=" + climes_checked + "&demandSource=B2CANDROID" + "&useCouponCode=" + true + "&couponCode=" + REMOVE_COUPON + "&version=main";
                else
                    url = "https://www.booking.example/v1/search/bus/route/seat?fromCity=" + BOOKING_fromCity + "&toCity=" + BOOKING_toCity + "&date=" + getTripsBookingDate + "&tripId=" + BOOKING_tripId + "&scheduleId=" + BOOKING_scheduleId + "&fromStationId=" + BOOKING_fromStationId
                            + "&toStationId=" + BOOKING_toStationId +
                            "&isVirtualTrip=false" +
                            "&seats=" + seatArray +
                            "&useZingCash=" + check + "&demandSource=B2CANDROID" + "&useClimes=" + climes_checked + "&useCouponCode=" + check + "&version=main";

            }
        }
        // The full request URL, with trip, station and seat parameters, is written to the error
        // log on every call.
        Log.e("prernaresponce2", url);
        // Coupon views go back to the "Offers Available" state before the request. This always
        // happens when zingcash is turned on, but only when no coupon is applied if it is off, so
        // an applied coupon stays shown until the response arrives.
        if (check) {
            tv_remove.setVisibility(View.GONE);
            tv_amount_used.setVisibility(View.GONE);
            tv_used_coupon_line_one.setVisibility(View.GONE);
            tv_used_coupon_line_one_amount.setVisibility(View.GONE);
            Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
            tv_my_offers.setVisibility(View.VISIBLE);
            tv_used_coupon.setText(totalCoupon + " Offers Available  ");
            txt_margin.setVisibility(View.VISIBLE);
            tv_used_coupon_left.setVisibility(View.GONE);
            Offer_Iv.setVisibility(View.INVISIBLE);
            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);


        } else {
            if (priceObject.couponValue == 0) {
                tv_remove.setVisibility(View.GONE);
                tv_amount_used.setVisibility(View.GONE);
                tv_used_coupon_line_one.setVisibility(View.GONE);
                tv_used_coupon_line_one_amount.setVisibility(View.GONE);
                Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                tv_my_offers.setVisibility(View.VISIBLE);
                tv_used_coupon.setText(totalCoupon + " Offers Available  ");
                txt_margin.setVisibility(View.VISIBLE);
                tv_used_coupon_left.setVisibility(View.GONE);
                Offer_Iv.setVisibility(View.INVISIBLE);
                tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);
            }
        }

        // Each call builds its own RequestQueue, so two quick calls run independently and
        // whichever response lands last sets the shown prices.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObjectMain = new JSONObject(response);
                    // The progress bar is hidden only for an "ok" status, in any letter case. Any
                    // other status leaves prices and views untouched, and so does isSeatAvailable
                    // being false.
                    if (jsonObjectMain.getString("statusCode").equalsIgnoreCase("ok")) {
                        JSONObject objectData = jsonObjectMain.getJSONObject("data");
                        if (objectData.getBoolean("isSeatAvailable")) {
                            JSONObject objectPrice = objectData.getJSONObject("price");

                            // These lines overwrite the shared static priceObject in place.
                            // getDouble throws if a key is missing, which goes to the catch below.
                            priceObject.totalPrice = (float) objectPrice.getDouble("totalPrice");
                            priceObject.basePrice = (float) objectPrice.getDouble("basePrice");
                            priceObject.couponValue = (float) objectPrice.getDouble("couponValue");
                            priceObject.gst = (float) objectPrice.getDouble("gst");
                            priceObject.totalPayablePrice = (float) objectPrice.getDouble("totalPayablePrice");
                            priceObject.zingCashDiscount = (float) objectPrice.getDouble("zingCashDiscount");
                            priceObject.discountedTotalPrice = (float) objectPrice.getDouble("discountedTotalPrice");

                            // This value is rounded, while the rows below are truncated by (int).
                            // A zingCashDiscount of 49.6 shows "50 Zingcash Applied!" but "- ₹
                            // 49".
                            txt_usablezincash.setText(Math.round(priceObject.zingCashDiscount) + " Zingcash Applied!");
                            // Each analytics call has its own try, so a failure in one SDK neither
                            // skips the others nor stops the fare views from updating.
                            try {

                                Bundle params = new Bundle();
                                params.putString("zingcash_value", "" + priceObject.zingCashDiscount);
                                FirebaseAnalytics.getInstance(NewBookingDetailsActivity.this).logEvent("zingcash_apply", params);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {

                                Properties prop = new Properties();
                                prop.addAttribute("zingcash_value", "" + priceObject.zingCashDiscount);
                                MoEHelper.getInstance(NewBookingDetailsActivity.this).trackEvent("zingcash_apply", prop);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {

                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("zingcash_value", "" + priceObject.zingCashDiscount);
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "zingcash_apply", eventValue);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // This label is replaced further down by "Proceed to Pay" or "Comfirm
                            // Your Ticket", and that later text is what the button ends up
                            // showing.
                            if (priceObject.totalPayablePrice > 0) {
                                bt_book_now.setText("PROCEED TO PAY");

                            } else {
                                bt_book_now.setText("PROCEED TO Book");
                            }

                            // This uses couponValue > 0, while the coupon-applied block below uses
                            // != 0, so a negative value would show the applied state with the
                            // coupon rows hidden.
                            if (priceObject.couponValue > 0) {
                                ll_coupon_desp.setVisibility(View.VISIBLE);
                                rl_checkout_coupon.setVisibility(View.VISIBLE);
                            } else {
                                ll_coupon_desp.setVisibility(View.GONE);
                                rl_checkout_coupon.setVisibility(View.GONE);
                            }

                            // Amounts show as whole rupees by truncation; a totalPayablePrice of
                            // 612.8 shows "₹ 612".
                            tv_fare.setText("₹ "+(int) priceObject.basePrice);
                            tv_discount_zingcash.setText("- ₹ " + (int) priceObject.zingCashDiscount);
                            tv_discount.setText("- ₹ " + (int) priceObject.couponValue);
                            tv_net_fare.setText("₹ " + (int) priceObject.discountedTotalPrice);
                            tv_bus_gst.setText("+ ₹ " + (int) priceObject.gst);
                            tv_total_payable.setText("₹ " + (int) priceObject.totalPayablePrice);
                            // Total fare and total payable both show totalPayablePrice.
                            tv_total_fare.setText("₹ " + (int) priceObject.totalPayablePrice);
                            tv_total_seat.setText(selectedSeatNumber.size() + " Seat");

                            // The zingcash rows are switched on only when zingcash is used. With
                            // check false they keep whatever visibility they already had.
                            if (check) {
                                ll_checkout_zingapplied.setVisibility(View.VISIBLE);
                                ll_checkout_zingbalance.setVisibility(View.GONE);
                                rl_checkout_zingcash.setVisibility(View.VISIBLE);
                            }
                            // The zingCash object itself is required, since getJSONObject throws
                            // into the catch when it is absent. Its remainingBalance and
                            // usedAmount default to 0 when absent, and usedCashAmount always
                            // mirrors usedAmount.
                            JSONObject jsonObject1= objectData.getJSONObject("zingCash");
                            ZingCash zingCash = new ZingCash();
                            if (jsonObject1.has("remainingBalance")){
                                zingCash.remainingBalance = (float) jsonObject1.getDouble("remainingBalance");
                            }else{
                                zingCash.remainingBalance = 0;
                            }
                            if (jsonObject1.has("usedAmount")){
                                zingCash.usedAmount = (float) jsonObject1.getDouble("usedAmount");
                                usedCashAmount = zingCash.usedAmount;
                            }else{
                                zingCash.usedAmount = 0;
                                usedCashAmount = zingCash.usedAmount;
                            }
                            // The booking coupon code is cleared on every successful re-price,
                            // whether or not couponValue is non-zero.
                            coupon = "";
                            BOOKING_couponCode = coupon;
                            if (priceObject.couponValue != 0) {
                                tv_discount.setText("- ₹ " + (int) priceObject.couponValue);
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
                                txt_applied_coupon_desp.setText(" Applied.Enjoy ₹ " + (int) priceObject.couponValue + " off on your booking.");
                                // REMOVE_COUPON is taken from the applied-coupon text so that a
                                // later call with check false can name this coupon in the
                                // couponCode parameter.
                                REMOVE_COUPON = txt_applied_coupon.getText().toString();
                                // One offer is subtracted for the applied coupon: 3 available
                                // shows "(2 Offers Available)", while 0 stays 0 rather than -1.
                                if (totalCoupon == 0) {
                                    tv_used_coupon_left.setText("(0 Offers Available)");
                                    txt_margin.setVisibility(View.VISIBLE);
                                } else {
                                    tv_used_coupon_left.setText("(" + (totalCoupon - 1) + " Offers Available)");
                                    txt_margin.setVisibility(View.VISIBLE);
                                }

                            } else {
                                tv_discount.setText("- ₹ " + (int) priceObject.couponValue);
                            }

                            bt_book_now.setText("Proceed to Pay");
                            if (priceObject.totalPayablePrice <= 0) {
                                bt_book_now.setText("Comfirm Your Ticket");
                            }
                        }
                        progress_bar_zincash.setVisibility(View.GONE);
                    }
                } catch (Exception error) {
                    // Any JSON or view error while applying the response shows a toast and leaves
                    // the screen through onBackPressed.
                    Log.e("Error", "ApiData: " + error.getMessage());
                    Toast.makeText(NewBookingDetailsActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                    onBackPressed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged: the progress bar stays visible and no price or
                // view changes.
                Log.e("VolleyError", "onErrorResponse: " + error.toString());
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/json");
                // token is read when the headers are built, not when the URL was built.
                headers.put("Authorization", "Bearer " + token);
                // getHeaders builds a fresh X-TRACE-ID each time it runs, so every attempt carries
                // its own id.
                headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return headers;
            }
        };
        // The initial timeout is 0 ms. With Volley's default HttpURLConnection stack, a timeout of
        // 0 means the request waits without a time limit.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }
}
