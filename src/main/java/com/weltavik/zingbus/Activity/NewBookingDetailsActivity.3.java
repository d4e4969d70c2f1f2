package com.weltavik.zingbus.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.Model.Coupon;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewBookingDetailsActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    private ArrayList<Coupon> couponList = null;
    public static TextView txt_margin;
    public static TextView tv_remove;
    public static TextView tv_used_coupon;
    public static LinearLayout ll_coupon_desp;
    public static RelativeLayout rl_checkout_coupon;
    public static TextView tv_used_coupon_line_one;
    public static ImageView Offer_Iv;
    public static TextView tv_used_coupon_line_one_amount;
    public static TextView tv_used_coupon_left;
    public static TextView tv_my_offers;
    public static String coupon;
    public static int totalCoupon = 0;

    public static PriceData priceObject;


    //    hit API to get list of coupons, update the coupon views and show the dialog when called with "in"
    public void hitGetCouponsListApi(final String calling) {
        // The field is reset to an empty list before the request goes out. It stays empty until a
        // successful response reassigns it, and it also stays empty if parsing fails.
        couponList = new ArrayList<>();

        RequestQueue queue = Volley.newRequestQueue(NewBookingDetailsActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.travel-app.example/v1/coupon/fetchCoupons/?appliedCouponCode=" + StaticFields.REMOVE_COUPON + "&demandSource=B2CANDROID",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ArrayList<Coupon> couponArrayList = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // When the status is not "ok" or the data array is empty, nothing
                                // is updated. No toast or dialog appears, and totalCoupon keeps
                                // its earlier value.
                                if (jsonArray.length() > 0) {
                                    {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            Coupon coupon = new Coupon();
                                            JSONObject couponJsonObject = jsonArray.getJSONObject(i);
                                            // A coupon without "sentences", or with an empty
                                            // array, throws. That aborts the whole loop, and the
                                            // coupons already parsed are dropped.
                                            JSONArray sentencesJsonArray = couponJsonObject.getJSONArray("sentences");
                                            Log.e("coupon", "onResponse: " + couponJsonObject.toString());

                                            coupon._id = couponJsonObject.getString("_id");
                                            coupon.couponCode = couponJsonObject.getString("couponCode");
                                            coupon.couponValue = couponJsonObject.getInt("couponValue");
                                            // Only the first sentence is kept as the description.
                                            coupon.description = sentencesJsonArray.getString(0);
                                            coupon.applied = couponJsonObject.getString("applied");
                                            coupon.couponType = couponJsonObject.getString("couponType");

                                            if (couponJsonObject.has("maxDiscount")) {
                                                coupon.maxDiscount = couponJsonObject.getInt("maxDiscount");
                                            } else {
                                                // 0 stands for a missing maxDiscount.
                                                coupon.maxDiscount = 0;
                                            }

                                            // only coupons that carry an isDefault flag are listed
                                            if (couponJsonObject.has("isDefault")) {
                                                coupon.isDefault = couponJsonObject.getBoolean("isDefault");
                                                couponArrayList.add(coupon);
                                            }
                                        }
                                        NewBookingDetailsActivity.this.couponList = couponArrayList;
                                        totalCoupon = couponArrayList.size();

                                        // priceObject is static and must be set before the
                                        // response arrives. If it is null, the exception lands in
                                        // the catch below and no view is updated.
                                        if (priceObject.couponValue > 0) {
                                            ll_coupon_desp.setVisibility(View.VISIBLE);
                                            rl_checkout_coupon.setVisibility(View.VISIBLE);
                                            tv_used_coupon_line_one.setVisibility(View.VISIBLE);
                                            tv_used_coupon_line_one_amount.setVisibility(View.VISIBLE);
                                            Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                                            Offer_Iv.setVisibility(View.VISIBLE);
                                            tv_remove.setVisibility(View.VISIBLE);
                                            tv_my_offers.setVisibility(View.GONE);
                                            tv_used_coupon.setText("  Coupon Applied!");
                                            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                            txt_margin.setVisibility(View.GONE);

                                            if (NewBookingDetailsActivity.totalCoupon == 0) {
                                                tv_used_coupon_left.setText("(0 Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            } else {
                                                // The applied coupon is in the list, so it is left
                                                // out of the count: 4 listed with one applied shows
                                                // "(3 Offers Available)". The zero branch above
                                                // keeps this from showing -1.
                                                tv_used_coupon_left.setText("(" + (NewBookingDetailsActivity.totalCoupon - 1) + " Offers Available)");
                                                txt_margin.setVisibility(View.VISIBLE);
                                            }

                                            tv_used_coupon_line_one.setText("You saved");
                                            // The cast drops any fraction, so a value of 49.9
                                            // shows as ₹49.
                                            tv_used_coupon_line_one_amount.setText("₹" + (int) priceObject.couponValue);
                                        } else {
                                            ll_coupon_desp.setVisibility(View.GONE);
                                            rl_checkout_coupon.setVisibility(View.GONE);
                                            tv_used_coupon.setText(totalCoupon + " Offers Available  ");
                                            Offer_Iv.setVisibility(View.INVISIBLE);
                                            txt_margin.setVisibility(View.VISIBLE);
                                            tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);

                                        }

                                        // This toast shows for any calling value. The dialog opens
                                        // only for "in".
                                        if(couponList.size() > 0){
                                            if (calling.equals("in")) {
                                                showCouponDialog();
                                            }
                                        } else {
                                            Toast.makeText(NewBookingDetailsActivity.this, "No coupon available", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }

                            }
                        } catch (Exception e) {
                            // Any parse or view error ends up here and is only logged, which
                            // leaves the views as they were.
                            Log.e("TAG", "onResponse: " + e.toString());
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged. The coupon views and couponList are
                        // not changed.
                        Log.e("FETCH Coupons", "onErrorResponse: " + error.toString());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mApiParams = new HashMap<>();
                // A new trace ID is generated each time headers are built.
                mApiParams.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return mApiParams;
            }
        };
        // Timeout of 0 ms, one retry and a backoff multiplier of 1.0, so a failed attempt is
        // retried once with the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));

        queue.add(stringRequest);
    }

}
