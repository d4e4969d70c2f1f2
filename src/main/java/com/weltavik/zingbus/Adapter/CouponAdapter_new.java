/*
 * Runs the offers list of the booking checkout as a RecyclerView with one row per Coupon, and
 * applies or removes a coupon against the server. A row's Apply tap posts the trip, seats and code
 * through hitCoupon. An ok reply replaces NewBookingDetailsActivity.priceObject and rewrites the
 * checkout's static views. A Remove tap goes through hitZingCashApi, which re-prices the seats
 * without a coupon and clears the stored codes. View Details calls termandcondition to load that
 * coupon's terms into one list shared by all rows. All booking state is read from and written to
 * static fields of StaticFields and NewBookingDetailsActivity, so those must be filled before rows
 * bind or buttons are pressed.
 */
package com.weltavik.zingbus.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.weltavik.zingbus.activity.BookSeatsActivity;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.activity.NewBookingDetailsActivity;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.Coupon;
import com.weltavik.zingbus.Model.CouponData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.Model.ZingCash;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.DebouncedOnClickListener;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the caller's list by reference rather than copying it, so getItemCount and
 * onBindViewHolder always read the caller's current contents; after changing that list the caller
 * still has to notify the adapter for rows to redraw.
 */
public class CouponAdapter_new extends RecyclerView.Adapter<CouponAdapter_new.MyViewHolder> {
    private Context context;
    private ArrayList<Coupon> arrlist;
    /**
     * Cleared and refilled by each termandcondition reply. Every TermnConditionAdapter made in
     * this class wraps this same list object, so a panel opened earlier ends up showing the terms
     * of whichever coupon was fetched last.
     */
    ArrayList<Termncondition> termnconditionArrayList = new ArrayList<>();
    /**
     * Holds the adapter made by the most recent View Details tap; termandcondition's reply calls
     * notifyDataSetChanged on this one only, so it must be assigned before that reply arrives.
     */
    TermnConditionAdapter termnConditionAdapter;
    boolean details = true;
    int flag = 0;
    /**
     * Rebuilt on every onBindViewHolder call, so hitCoupon shows and later dismisses whichever
     * dialog the most recent bind created, not one tied to the tapped row.
     */
    ProgressDialog progressDialog;
    /**
     * Static, so every instance of this adapter and all three request methods share one Volley
     * queue; it stays null until getRequestQueue first runs.
     */
    private static RequestQueue sharedRequestQueue;


    public CouponAdapter_new(Context context, ArrayList<Coupon> arrlist) {
        this.context = context;
        this.arrlist = arrlist;
    }

    /**
     * Builds the queue lazily on the first request and reuses it afterwards; it is made from the
     * application context rather than the row's Context, so the static queue itself holds no
     * Activity.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The false argument inflates without attaching the row to parent, because RecyclerView
        // adds the returned view itself; passing true would add it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_offers_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // A fresh ProgressDialog replaces the field on each bind, so with several rows bound the
        // dialog used by the next Apply tap is the one from the last bind.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        // setData reattaches both click listeners every time, so a recycled holder drops the
        // listeners of the coupon it showed before and only acts on the coupon at this position.
        holder.setData(arrlist.get(position));
    }

    @Override
    public int getItemCount() {
        return arrlist.size();
    }

    /**
     * An inner, non-static holder, so its click handlers can reach context, progressDialog and the
     * request methods of the enclosing adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_coupon_value;
        TextView tv_coupon_line_one;
        TextView bt_apply;
        TextView tv_coupon_view_details;

        RecyclerView rv_checkout_tnc;
        LinearLayout ll_checkout_coupdetails;
        TextView tv_checkout_copon_text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder here and reused on every later bind, instead of
            // calling findViewById in setData.
            tv_coupon_value = (TextView) itemView.findViewById(R.id.tv_coupon_value);
            tv_coupon_line_one = (TextView) itemView.findViewById(R.id.tv_coupon_line_one);
            bt_apply = (TextView) itemView.findViewById(R.id.bt_apply);
            tv_coupon_view_details = itemView.findViewById(R.id.tv_coupon_view_details);


            rv_checkout_tnc = itemView.findViewById(R.id.rv_checkout_tnc);
            ll_checkout_coupdetails = itemView.findViewById(R.id.ll_checkout_coupdetails);

            tv_checkout_copon_text = (TextView) itemView.findViewById(R.id.tv_checkout_copon_text);
        }

        /**
         * Needs coupon.couponCode to be non-empty, coupon.applied to be non-null and
         * NewBookingDetailsActivity.priceObject to be set, since all three are read without null
         * checks; it sets the row's labels and styling and wires the Apply/Remove and View Details
         * clicks.
         */
        public void setData(final Coupon coupon) {
            // Show the coupon code with a space between each character
            char ch[] = coupon.couponCode.toCharArray();
            // For "SAVE50" the loop runs i = 0 to 4 adding "S ", "A ", "V ", "E ", "5 ", then the
            // last character is appended alone, giving "S A V E 5 0" with no trailing space. A
            // zero-length code makes ch.length - 1 equal -1, so the read after the loop throws.
            String ch1 = "";
            for (int i = 0; i < ch.length - 1; i++) {
                String ch2 = String.valueOf(ch[i]) + " ";
                ch1 += ch2;
            }
            ch1 += String.valueOf(ch[ch.length - 1]);


            // The Remove look is used only while a coupon value is in the current price and this
            // coupon reports applied as "true" in any case; every other combination resets the
            // text and colours to Apply, which a recycled holder needs.
            if (NewBookingDetailsActivity.priceObject.couponValue > 0) {
                if (coupon.applied.equalsIgnoreCase("true")) {
                    bt_apply.setTextColor(Color.RED);
                    bt_apply.setBackgroundResource(R.drawable.red_border);
                    bt_apply.setText("Remove");
                    tv_checkout_copon_text.setVisibility(View.VISIBLE);
                    // Binding a row that is already applied closes the activity's static coupon
                    // dialog right away, so couponDialog must already exist when such a row binds.
                    NewBookingDetailsActivity.couponDialog.dismiss();
                } else {
                    tv_coupon_value.setTextColor(context.getResources().getColor(R.color.purple));
                    bt_apply.setTextColor(context.getResources().getColor(R.color.purple));
                    bt_apply.setText("Apply");
                    tv_checkout_copon_text.setVisibility(View.GONE);
                }
            } else {
                tv_coupon_value.setTextColor(context.getResources().getColor(R.color.purple));
                bt_apply.setTextColor(context.getResources().getColor(R.color.purple));
                bt_apply.setText("Apply");
                tv_checkout_copon_text.setVisibility(View.GONE);
            }
            // The spaced code is set after the branch above, so its colour comes from that branch
            // while the text is the same in every case.
            tv_coupon_value.setText(ch1);
            tv_coupon_line_one.setText(coupon.description);
            // The button's current text, not a field, decides the action: "Remove" in any case
            // re-prices without the coupon, and any other text applies this row's code.
            bt_apply.setOnClickListener(new DebouncedOnClickListener(1000) {

                @Override
                public void onDebouncedClick(View view) {
                    try {

                        if (bt_apply.getText().toString().equalsIgnoreCase("Remove")) {

                            // The row switches back to Apply as soon as the request is queued,
                            // before any reply; hitZingCashApi's reply later sets the same text
                            // and colour again, and a failed reply leaves the row reset anyway.
                            hitZingCashApi(true, bt_apply, tv_coupon_value);
                            bt_apply.setBackgroundResource(R.drawable.purple_border);
                            bt_apply.setTextColor(context.getResources().getColor(R.color.purple));
                            bt_apply.setText("Apply");
                            tv_checkout_copon_text.setVisibility(View.GONE);

                        } else {

                            // The Remove styling for this path is set only inside hitCoupon's ok
                            // reply, so a rejected or failed code leaves the row showing Apply.
                            hitCoupon(coupon.couponCode, bt_apply);

                        }

                    } catch (Exception e) {
                        // Anything thrown while starting either request is printed and the tap is
                        // dropped; the row keeps whatever state it reached before the exception.
                        e.printStackTrace();
                    }

                }
            });


            tv_coupon_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // termnconditionArrayList is a single adapter field, not per row, so the terms
                    // list is shared by every coupon row. Each row's expand/collapse state is read
                    // from its own link label, which the layout starts as "View Details".
                    if (!tv_coupon_view_details.getText().toString().equals("View Less")) {
                        tv_coupon_view_details.setText("View Less");
                        // termandcondition only queues the request here. Volley delivers its reply
                        // on the main thread after this handler returns, so the adapter assigned
                        // two lines below already exists when that reply calls
                        // notifyDataSetChanged.
                        termandcondition(coupon.couponCode);
                        rv_checkout_tnc.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                        // A new TermnConditionAdapter is made on every open, each over the same
                        // shared list; the cast requires context to be an Activity and throws
                        // ClassCastException otherwise.
                        termnConditionAdapter = new TermnConditionAdapter(termnconditionArrayList, (Activity) context);
                        rv_checkout_tnc.setAdapter(termnConditionAdapter);

                        ll_checkout_coupdetails.setVisibility(View.VISIBLE);
                        details = false;
                    } else {
                        // Collapsing only hides the panel; the shared list and adapter are left as
                        // they are, so reopening refetches and clears the list first.
                        tv_coupon_view_details.setText("View Details");
                        ll_checkout_coupdetails.setVisibility(View.GONE);
                        details = true;
                    }
                }

            });


        }
    }


    /**
     * Posts this coupon with the current trip and seat selection; on an ok reply it stores the new
     * price, sends analytics and rewrites the checkout summary. bt_apply is the tapped row's
     * button, which turns to Remove on success. The dialog is shown before the body is built, so
     * an exception while building is only logged by the outer catch.
     */
    private void hitCoupon(final String coupon, final TextView bt_apply) {
        try {

            progressDialog.show();
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("couponCode", coupon);
            // Every request sends useZingCash false and useCouponCode true; useClimes is added
            // only when the box is checked, so an unchecked box omits the key rather than sending
            // false.
            jsonBody.put("useZingCash", false);
            jsonBody.put("useCouponCode", true);
            jsonBody.put("version", "main");

            if (StaticFields.climes_checked) {
                jsonBody.put("useClimes", StaticFields.climes_checked);
            }

            JSONObject seatDetailsObj = new JSONObject();
            seatDetailsObj.put("trip", "1");
            seatDetailsObj.put("fromCity", StaticFields.BOOKING_fromCity);
            seatDetailsObj.put("toCity", StaticFields.BOOKING_toCity);
            seatDetailsObj.put("date", StaticFields.getTripsBookingDate);
            seatDetailsObj.put("tripId", StaticFields.BOOKING_tripId);
            seatDetailsObj.put("scheduleId", StaticFields.BOOKING_scheduleId);
            seatDetailsObj.put("fromStationId", StaticFields.BOOKING_fromStationId);
            seatDetailsObj.put("toStationId", StaticFields.BOOKING_toStationId);
            seatDetailsObj.put("isVirtualTrip", StaticFields.isVirtual);
            // Mobile number and email are read from the activity's static EditTexts at tap time
            // and trimmed, so those fields must exist while the checkout screen is alive.
            seatDetailsObj.put("mobileNo", NewBookingDetailsActivity.et_booking_number.getText().toString().trim());
            seatDetailsObj.put("email", "" + NewBookingDetailsActivity.et_booking_mail.getText().toString().trim());
            seatDetailsObj.put("demandSource", "B2CANDROID");
            // seatArray is put into the body as the object StaticFields holds, so it serialises
            // however that value serialises inside a JSONObject.
            seatDetailsObj.put("seats", StaticFields.seatArray);
            jsonBody.put("seatDetails", seatDetailsObj);

            Log.e("TAG", "hitCoupon: " + "https://www.coachline.example/v1/coupon");
            Log.e("TAG", "hitCoupon: " + jsonBody);

            // One shared Volley queue is used for every call.
            RequestQueue requestQueue = getRequestQueue();


            JsonObjectRequest postRequest = new JsonObjectRequest(
                    Request.Method.POST, "https://www.coachline.example/v1/coupon",
                    jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("response","onResponse: "+response.toString());
                    try {
                        // The dialog is closed before any parsing, so it goes away even when a key
                        // below is missing and the catch at the end swallows the error.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        // getString throws if statusCode is absent, which skips both branches. Any
                        // value other than ok, in any case, takes the error branch and shows
                        // result.message.
                        String statusCode = response.getString("statusCode");
                        if (statusCode.equalsIgnoreCase("ok")) {
                            JSONObject resultObj = response.getJSONObject("result");
                            JSONObject priceObj = resultObj.getJSONObject("price");
                            JSONObject couponObj = resultObj.getJSONObject("coupon");

                            // Each price value is read as a double and narrowed to float, so 499.5
                            // stays 499.5. getDouble throws on a missing key, and everything after
                            // that point is then skipped.
                            CouponData couponData = new CouponData();
                            couponData.totalPrice = (float) priceObj.getDouble("totalPrice");
                            couponData.basePrice = (float) priceObj.getDouble("basePrice");
                            couponData.couponValue = (float) priceObj.getDouble("couponValue");
                            couponData.totalPayablePrice = (float) priceObj.getDouble("totalPayablePrice");
                            couponData.gst = (float) priceObj.getDouble("gst");
                            couponData.zingCashDiscount = (float) priceObj.getDouble("zingCashDiscount");
                            couponData.discountedTotalPrice = (float) priceObj.getDouble("discountedTotalPrice");


                            // The same seven values are copied into a PriceData, which becomes the
                            // activity's static priceObject. setData and the summary lines below
                            // read from it.
                            PriceData priceData = new PriceData();

                                priceData.totalPrice = couponData.totalPrice;
                                priceData.basePrice = couponData.basePrice;
                                priceData.couponValue = couponData.couponValue;
                                priceData.totalPayablePrice = couponData.totalPayablePrice;
                                priceData.gst = couponData.gst;
                                priceData.zingCashDiscount = couponData.zingCashDiscount;
                                priceData.discountedTotalPrice = couponData.discountedTotalPrice;
                            // REMOVE_COUPON takes the code as the server echoes it in
                            // result.coupon, not the string that was sent.
                            StaticFields.REMOVE_COUPON = couponObj.getString("couponCode");
                            NewBookingDetailsActivity.priceObject = priceData;

                            // Each analytics call sits in its own try, so a failure such as a
                            // missing couponType or a null bookingBuses loses only that event and
                            // not the checkout update that follows.
                            try {
                                Bundle params1=new Bundle();
                                params1.putString("coupon_code",StaticFields.REMOVE_COUPON);
                                params1.putFloat("coupon_value",priceData.couponValue);
                                FirebaseAnalytics mFirebaseAnalytics=FirebaseAnalytics.getInstance(context);
                                mFirebaseAnalytics.logEvent("coupon_apply", params1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // This label picks the book wording when the payable total is 0 or
                            // less, for example 0 gives Proceed to Book and 120 gives Proceed to
                            // Pay.
                            if (priceData.totalPayablePrice > 0) {
                                NewBookingDetailsActivity.bt_book_now.setText("Proceed to Pay");
                            } else {
                                NewBookingDetailsActivity.bt_book_now.setText("Proceed to Book");
                            }

                            bt_apply.setBackgroundResource(R.drawable.red_border);
                            bt_apply.setTextColor(Color.RED);
                            bt_apply.setText("Remove");
                            // The coupon dialog closes only on an ok reply, so after an error the
                            // user stays on the offers list to pick again.
                            NewBookingDetailsActivity.couponDialog.dismiss();


                            try {
                                Bundle params = new Bundle();
                                params.putString("coupon_code", coupon);
                                params.putString("coupon_value", "" + couponData.couponValue);
                                params.putString("coupon_type", couponObj.getString("couponType"));
                                params.putString("coupon_description", couponObj.getString("description"));
                                params.putString("from_city", StaticFields.BOOKING_fromCity);
                                params.putString("to_city", StaticFields.BOOKING_toCity);
                                params.putString("from_station", StaticFields.BOARDING_POINT);
                                params.putString("to_station", StaticFields.DROP_POINT);
                                params.putString("trip_date", HomeFragment.finalData);
                                params.putString("bus_type", StaticFields.bookingBuses.type);
                                params.putString("service_name", StaticFields.SERVICE_NAME);
                                params.putString("connection_name", StaticFields.CONNECTION_NAME);
                                params.putString("booking_amount", "" + NewBookingDetailsActivity.priceObject.basePrice);
                                params.putString("discounted_amount", "" + NewBookingDetailsActivity.priceObject.totalPayablePrice);
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                                mFirebaseAnalytics.logEvent("booking_checkout_coupon_apply", params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Properties properties = new Properties();
                                // The attribute names and values match the Firebase and AppsFlyer
                                // events beside it, so all three receive the same
                                // booking_checkout_coupon_apply data.
                                properties.addAttribute("coupon_code", coupon)
                                        .addAttribute("coupon_value", "" + couponData.couponValue)
                                        .addAttribute("coupon_type", couponObj.getString("couponType"))
                                        .addAttribute("coupon_description", couponObj.getString("description"))
                                        .addAttribute("from_city", StaticFields.BOOKING_fromCity)
                                        .addAttribute("to_city", StaticFields.BOOKING_toCity)
                                        .addAttribute("from_station", StaticFields.BOARDING_POINT)
                                        .addAttribute("to_station", StaticFields.DROP_POINT)
                                        .addAttribute("trip_date", HomeFragment.finalData)
                                        .addAttribute("bus_type", StaticFields.bookingBuses.type)
                                        .addAttribute("service_name", StaticFields.SERVICE_NAME)
                                        .addAttribute("connection_name", StaticFields.CONNECTION_NAME)
                                        .addAttribute("booking_amount", "" + NewBookingDetailsActivity.priceObject.basePrice)
                                        .addAttribute("discounted_amount", "" + NewBookingDetailsActivity.priceObject.totalPayablePrice);
                                MoEHelper.getInstance(context).trackEvent("booking_checkout_coupon_apply", properties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("coupon_code", coupon);
                                eventValue.put("coupon_value", "" + couponData.couponValue);
                                eventValue.put("coupon_type", couponObj.getString("couponType"));
                                eventValue.put("coupon_description", couponObj.getString("description"));
                                eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                                eventValue.put("to_city", StaticFields.BOOKING_toCity);
                                eventValue.put("from_station", StaticFields.BOARDING_POINT);
                                eventValue.put("to_station", StaticFields.DROP_POINT);
                                eventValue.put("trip_date", HomeFragment.finalData);
                                eventValue.put("bus_type", StaticFields.bookingBuses.type);
                                eventValue.put("service_name", StaticFields.SERVICE_NAME);
                                eventValue.put("connection_name", StaticFields.CONNECTION_NAME);
                                eventValue.put("booking_amount", "" + NewBookingDetailsActivity.priceObject.basePrice);
                                eventValue.put("discounted_amount", "" + NewBookingDetailsActivity.priceObject.totalPayablePrice);
                                AppsFlyerLib.getInstance().logEvent(context,"booking_checkout_coupon_apply", eventValue);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // The summary can be written three times in a row: here when
                            // couponValue > 0, unconditionally below, then again in one arm of the
                            // couponValue == 0 check. Every arm of that last check rewrites the
                            // fare lines, so those final writes are what the user sees.
                            if (priceData.couponValue > 0) {


                                NewBookingDetailsActivity.tv_fare.setText("₹ " + (int) priceData.basePrice);
                                NewBookingDetailsActivity.tv_discount_zingcash.setText("- ₹ " + (int) priceData.zingCashDiscount);
                                NewBookingDetailsActivity.tv_discount.setText("- ₹ " + (int) priceData.couponValue);
                                NewBookingDetailsActivity.tv_net_fare.setText("₹ " + (int) priceData.discountedTotalPrice);
                                NewBookingDetailsActivity.tv_bus_gst.setText("+ ₹ " + (int) priceData.gst);
                                NewBookingDetailsActivity.tv_total_payable.setText("₹ " + (int) priceData.totalPayablePrice);
                                NewBookingDetailsActivity.tv_total_fare.setText("₹ " + (int) priceData.totalPayablePrice);
                                // The applied code is stored in NewBookingDetailsActivity.coupon
                                // only inside this block, so a reply with couponValue 0 does not
                                // record it there.
                                NewBookingDetailsActivity.coupon = coupon;

                                NewBookingDetailsActivity.checkBox2.setChecked(false);
                                NewBookingDetailsActivity.rl_checkout_zingcash.setVisibility(View.GONE);

                                NewBookingDetailsActivity.ll_coupon_desp.setVisibility(View.VISIBLE);
                                NewBookingDetailsActivity.rl_checkout_coupon.setVisibility(View.VISIBLE);

                                NewBookingDetailsActivity.txt_applied_coupon.setText(couponObj.getString("couponCode"));
                                String type = couponObj.getString("couponType");
                                // Only the type "ABSOLUTE", in any case, gets a rupee sign. Any
                                // other type is worded as a percent of the raw couponValue string,
                                // so "10" reads " applied.Enjoy 10 % off on your booking."
                                if (type.equalsIgnoreCase("ABSOLUTE")) {
                                    NewBookingDetailsActivity.txt_applied_coupon_desp.setText(" applied.Enjoy ₹ " + couponObj.getString("couponValue") + " off on your booking.");
                                } else {
                                    NewBookingDetailsActivity.txt_applied_coupon_desp.setText(" applied.Enjoy " + couponObj.getString("couponValue") + " % off on your booking.");
                                }

                            }
                            NewBookingDetailsActivity.tv_fare.setText("₹ " + (int) priceData.basePrice);
                            // This line leaves the float untruncated, so 49.5 shows as "- ₹ 49.5"
                            // and 0 as "- ₹ 0.0". Whichever arm of the check below runs then
                            // replaces it with the truncated form, "- ₹ 49" or "- ₹ 0".
                            NewBookingDetailsActivity.tv_discount_zingcash.setText("- ₹ " + priceData.zingCashDiscount);

                            NewBookingDetailsActivity.tv_discount.setText("- ₹ " + (int) priceData.couponValue);
                            NewBookingDetailsActivity.tv_net_fare.setText("₹ " + (int) priceData.discountedTotalPrice);
                            NewBookingDetailsActivity.tv_bus_gst.setText("+ ₹ " + (int) priceData.gst);
                            NewBookingDetailsActivity.tv_total_payable.setText("₹ " + (int) priceData.totalPayablePrice);
                            NewBookingDetailsActivity.tv_total_fare.setText("₹ " + (int) priceData.totalPayablePrice);

                            NewBookingDetailsActivity.checkBox2.setChecked(false);
                            NewBookingDetailsActivity.rl_checkout_zingcash.setVisibility(View.GONE);
                            NewBookingDetailsActivity.flow=1;

                            NewBookingDetailsActivity.checkBox2.setChecked(false);
                            NewBookingDetailsActivity.rl_checkout_zingcash.setVisibility(View.GONE);
                            NewBookingDetailsActivity.ll_coupon_desp.setVisibility(View.VISIBLE);
                            NewBookingDetailsActivity.rl_checkout_coupon.setVisibility(View.VISIBLE);
                            NewBookingDetailsActivity.txt_applied_coupon.setText(couponObj.getString("couponCode"));
                            String type = couponObj.getString("couponType");
                            if (type.equalsIgnoreCase("ABSOLUTE")) {
                                NewBookingDetailsActivity.txt_applied_coupon_desp.setText(" applied.Enjoy " + "₹ " + couponObj.getString("couponValue") + " off on your booking.");
                            } else {
                                NewBookingDetailsActivity.txt_applied_coupon_desp.setText(" applied.Enjoy " + couponObj.getString("couponValue") + " % off on your booking.");
                            }


                            // An ok reply with couponValue exactly 0 has already passed through
                            // the Remove styling and dialog dismissal above. This arm refreshes
                            // the figures, unticks checkBox2 and shows the invalid toast.
                            if (couponData.couponValue == 0) {
                                NewBookingDetailsActivity.tv_fare.setText("₹ " + (int) priceData.basePrice);
                                NewBookingDetailsActivity.tv_discount_zingcash.setText("- ₹ " + (int) priceData.zingCashDiscount);

                                NewBookingDetailsActivity.tv_discount.setText("- ₹ " + (int) priceData.couponValue);
                                NewBookingDetailsActivity.tv_net_fare.setText("₹ " + (int) priceData.discountedTotalPrice);
                                NewBookingDetailsActivity.tv_bus_gst.setText("+ ₹ " + (int) priceData.gst);
                                NewBookingDetailsActivity.tv_total_payable.setText("₹ " + (int) priceData.totalPayablePrice);
                                NewBookingDetailsActivity.tv_total_fare.setText("₹ " + (int) priceData.totalPayablePrice);
                                // The seat label is the size of
                                // BookSeatsActivity.selectedSeatNumber, so two selected seats give
                                // "2 Seat".
                                NewBookingDetailsActivity.tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");
                                NewBookingDetailsActivity.checkBox2.setChecked(false);
                                Toast.makeText(context, "Not a Valid Coupon", Toast.LENGTH_LONG).show();

                            } else {

                                // Both arms show the applied-coupon header and the same figures.
                                // The arm for a non-zero ZingCash discount also shows the ZingCash
                                // row as applied, sets the activity's flag to 1 and ticks
                                // checkBox2.
                                if (priceData.zingCashDiscount == 0) {
                                    NewBookingDetailsActivity.tv_used_coupon_line_one.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.tv_used_coupon_line_one_amount.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                                    NewBookingDetailsActivity.Offer_Iv.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.tv_remove.setVisibility(View.VISIBLE);

                                    NewBookingDetailsActivity.tv_used_coupon_line_one.setText("You saved");

                                    NewBookingDetailsActivity.tv_used_coupon_line_one_amount.setText("₹" + (int) NewBookingDetailsActivity.priceObject.couponValue);

                                    NewBookingDetailsActivity.tv_my_offers.setVisibility(View.GONE);
                                    NewBookingDetailsActivity.tv_used_coupon.setText("  Coupon Applied!");
                                    NewBookingDetailsActivity.txt_margin.setVisibility(View.GONE);

                                    NewBookingDetailsActivity.tv_used_coupon_left.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                    // Shows totalCoupon minus the applied one, so 5 gives "(4
                                    // Offers Available)". Zero is handled apart so the label never
                                    // reads -1.
                                    if (NewBookingDetailsActivity.totalCoupon == 0) {
                                        NewBookingDetailsActivity.tv_used_coupon_left.setText("(" + 0 + " Offers Available)");
                                        NewBookingDetailsActivity.txt_margin.setVisibility(View.VISIBLE);
                                    } else {
                                        NewBookingDetailsActivity.tv_used_coupon_left.setText("(" + (NewBookingDetailsActivity.totalCoupon - 1) + " Offers Available)");
                                        NewBookingDetailsActivity.txt_margin.setVisibility(View.VISIBLE);
                                    }


                                    NewBookingDetailsActivity.tv_fare.setText("₹ " + (int) priceData.basePrice);
                                    NewBookingDetailsActivity.tv_discount_zingcash.setText("- ₹ " + (int) priceData.zingCashDiscount);

                                    NewBookingDetailsActivity.tv_discount.setText("- ₹ " + (int) priceData.couponValue);
                                    NewBookingDetailsActivity.tv_net_fare.setText("₹ " + (int) priceData.discountedTotalPrice);
                                    NewBookingDetailsActivity.tv_bus_gst.setText("+ ₹ " + (int) priceData.gst);
                                    NewBookingDetailsActivity.tv_total_payable.setText("₹ " + (int) priceData.totalPayablePrice);
                                    NewBookingDetailsActivity.tv_total_fare.setText("₹ " + (int) priceData.totalPayablePrice);
                                    NewBookingDetailsActivity.tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");


                                    NewBookingDetailsActivity.ll_coupon_desp.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.rl_checkout_coupon.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.txt_applied_coupon.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.txt_applied_coupon_desp.setVisibility(View.VISIBLE);

                                    NewBookingDetailsActivity.txt_applied_coupon.setText(coupon);
                                    // This text always uses the rupee form with the truncated
                                    // price couponValue, so 75.8 gives "₹ 75". It replaces the
                                    // type-based wording set above, including for percent coupons.
                                    NewBookingDetailsActivity.txt_applied_coupon_desp.setText(" Applied.Enjoy ₹ " + (int) priceData.couponValue + " off on your booking.");
                                } else {

                                    NewBookingDetailsActivity.tv_used_coupon_line_one.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.tv_used_coupon_line_one_amount.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
                                    NewBookingDetailsActivity.Offer_Iv.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.tv_remove.setVisibility(View.VISIBLE);

                                    NewBookingDetailsActivity.tv_used_coupon_line_one.setText("You saved");

                                    NewBookingDetailsActivity.tv_used_coupon_line_one_amount.setText("₹" + (int) NewBookingDetailsActivity.priceObject.couponValue);


                                    NewBookingDetailsActivity.tv_my_offers.setVisibility(View.GONE);
                                    NewBookingDetailsActivity.tv_used_coupon.setText("  Coupon Applied!");
                                    NewBookingDetailsActivity.txt_margin.setVisibility(View.GONE);

                                    NewBookingDetailsActivity.tv_used_coupon_left.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                    if (NewBookingDetailsActivity.totalCoupon == 0) {
                                        NewBookingDetailsActivity.tv_used_coupon_left.setText("(" + 0 + " Offers Available)");
                                        NewBookingDetailsActivity.txt_margin.setVisibility(View.VISIBLE);
                                    } else {
                                        NewBookingDetailsActivity.tv_used_coupon_left.setText("(" + (NewBookingDetailsActivity.totalCoupon - 1) + " Offers Available)");
                                        NewBookingDetailsActivity.txt_margin.setVisibility(View.VISIBLE);
                                    }


                                    NewBookingDetailsActivity.tv_fare.setText("₹ " + (int) priceData.basePrice);
                                    NewBookingDetailsActivity.tv_discount_zingcash.setText("- ₹ " + (int) priceData.zingCashDiscount);

                                    NewBookingDetailsActivity.tv_discount.setText("- ₹ " + (int) priceData.couponValue);
                                    NewBookingDetailsActivity.tv_net_fare.setText("₹ " + (int) priceData.discountedTotalPrice);
                                    NewBookingDetailsActivity.tv_bus_gst.setText("+ ₹ " + (int) priceData.gst);
                                    NewBookingDetailsActivity.tv_total_payable.setText("₹ " + (int) priceData.totalPayablePrice);
                                    NewBookingDetailsActivity.tv_total_fare.setText("₹ " + (int) priceData.totalPayablePrice);
                                    NewBookingDetailsActivity.tv_total_seat.setText(BookSeatsActivity.selectedSeatNumber.size() + " Seat");


                                    NewBookingDetailsActivity.ll_coupon_desp.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.rl_checkout_coupon.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.txt_applied_coupon.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.txt_applied_coupon_desp.setVisibility(View.VISIBLE);

                                    NewBookingDetailsActivity.txt_applied_coupon.setText(coupon);
                                    NewBookingDetailsActivity.txt_applied_coupon_desp.setText(" Applied.Enjoy ₹ " + (int) priceData.couponValue + " off on your booking.");

                                    NewBookingDetailsActivity.ll_checkout_zingapplied.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.ll_checkout_zingbalance.setVisibility(View.GONE);
                                    NewBookingDetailsActivity.rl_checkout_zingcash.setVisibility(View.VISIBLE);
                                    NewBookingDetailsActivity.tv_discount_zingcash.setText("- ₹ " + (int) priceData.zingCashDiscount);
                                    // Math.round is used here while the discount line uses an
                                    // (int) cast, so a discount of 49.6 reads "50 Zingcash
                                    // Applied!" here and "- ₹ 49" on the discount line.
                                    NewBookingDetailsActivity.txt_usablezincash.setText(Math.round(NewBookingDetailsActivity.priceObject.zingCashDiscount) + " Zingcash Applied!");
                                    NewBookingDetailsActivity.flag = 1;
                                    NewBookingDetailsActivity.checkBox2.setChecked(true);

                                }

                            }

                            // Every ok reply ends by closing the offers panel and showing the
                            // header, payment bar and booking details again, whatever the coupon
                            // value was.
                            NewBookingDetailsActivity.ll_header.setVisibility(View.VISIBLE);
                            NewBookingDetailsActivity.header_offer.setVisibility(View.GONE);

                            NewBookingDetailsActivity.a_layout_offers.setVisibility(View.GONE);
                            NewBookingDetailsActivity.rl_payment_checkout.setVisibility(View.VISIBLE);
                            NewBookingDetailsActivity.sv_booking_details.setVisibility(View.VISIBLE);


                        } else {
                            Log.e("TAG", "onResponse: ");
                            // On a non-ok status the stored code is cleared and the server's
                            // message is toasted. The row stays on Apply and the offers panel
                            // stays open.
                            StaticFields.REMOVE_COUPON = "";
                            JSONObject errorObj = response.getJSONObject("result");

                            Toast.makeText(context, "" + errorObj.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Parsing and view errors inside the reply are only logged, so the user
                        // sees no message and the summary may be partly updated.
                        Log.e("exception","onResponse: "+e.toString());

                    }


                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any network or HTTP error abandons the booking: HomeActivity is started with
                    // CLEAR_TOP, and the selected seats, seat chart ids and seat prices are
                    // cleared. Only seatChartIdListConnecting is null-checked, so the other three
                    // lists must exist.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Log.e("TAG", "onErrorResponse: " + error.toString());
                    Toast.makeText(context, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    if (StaticFields.seatChartIdListConnecting != null)
                        StaticFields.seatChartIdListConnecting.clear();
                    BookSeatsActivity.selectedSeatNumber.clear();
                    StaticFields.seatChartIdList.clear();
                    BookSeatsActivity.seatChartPriceArrayList.clear();

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json");
                    params.put("Accept", "application/json");
                    params.put("Authorization", "Bearer " + StaticFields.token);
                    params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                    return params;
                }
            };
            // Volley's DefaultRetryPolicy takes an initial timeout in ms (the library default
            // here), a retry count (1) and a backoff multiplier (1.0).
            postRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
            requestQueue.add(postRequest);
        } catch (Exception e) {
            Log.e("TAG", "hitCoupon:EXE " + e.toString());
        }
    }


    /**
     * Re-prices the chosen seats through the seat search endpoint with the given ZingCash choice
     * and no coupon, then clears every stored coupon code. Callers in this class pass true, the
     * remove path. A failed request goes home with the seats cleared, as a failed apply does.
     */
    private void hitZingCashApi(final boolean useZingCash, final TextView bt_apply, final TextView tv_coupon_value) {
        String url;

        // The two URLs differ only in useClimes, which is appended when the box is checked. The
        // cities go through Uri.encode, while the date, ids and seatArray's string form are
        // appended as they are. isVirtualTrip is always sent as false, whatever
        // StaticFields.isVirtual holds.
        if (StaticFields.climes_checked) {
            url = "https://www.coachline.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity)
                    + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity)
                    + "&date=" + StaticFields.getTripsBookingDate
                    + "&tripId=" + StaticFields.BOOKING_tripId
                    + "&scheduleId=" + StaticFields.BOOKING_scheduleId
                    + "&fromStationId=" + StaticFields.BOOKING_fromStationId
                    + "&toStationId=" + StaticFields.BOOKING_toStationId
                    + "&isVirtualTrip=" + "false"
                    + "&seats=" + StaticFields.seatArray
                    + "&useZingCash=" + useZingCash
                    + "&useClimes=" + StaticFields.climes_checked
                    + "&demandSource=" + "B2CANDROID"
                    + "&version=" + "main";
        } else {
            url = "https://www.coachline.example/v1/search/bus/route/seat?fromCity=" + Uri.encode(StaticFields.BOOKING_fromCity)
                    + "&toCity=" + Uri.encode(StaticFields.BOOKING_toCity)
                    + "&date=" + StaticFields.getTripsBookingDate
                    + "&tripId=" + StaticFields.BOOKING_tripId
                    + "&scheduleId=" + StaticFields.BOOKING_scheduleId
                    + "&fromStationId=" + StaticFields.BOOKING_fromStationId
                    + "&toStationId=" + StaticFields.BOOKING_toStationId
                    + "&isVirtualTrip=" + "false"
                    + "&seats=" + StaticFields.seatArray
                    + "&useZingCash=" + useZingCash
                    + "&demandSource=" + "B2CANDROID"
                    + "&version=" + "main";
        }
        Log.e("seatresponce2",url);


        // With ZingCash on, the offers header is reset and couponValue is zeroed before the
        // request is sent. Nothing here is rolled back if the request fails; the checkout is left.
        if (useZingCash) {
            NewBookingDetailsActivity.tv_remove.setVisibility(View.GONE);
            NewBookingDetailsActivity.tv_amount_used.setVisibility(View.GONE);
            NewBookingDetailsActivity.tv_used_coupon_line_one.setVisibility(View.GONE);
            NewBookingDetailsActivity.tv_used_coupon_line_one_amount.setVisibility(View.GONE);
            NewBookingDetailsActivity.Offer_Iv.setImageResource(R.drawable.coupon_applied_icon);
            NewBookingDetailsActivity.tv_my_offers.setVisibility(View.VISIBLE);
            // The count uses arrlist.size(), every coupon held by this adapter, so three coupons
            // give "3 Offers Available  ".
            NewBookingDetailsActivity.tv_used_coupon.setText(arrlist.size() + " Offers Available  ");
            NewBookingDetailsActivity.txt_margin.setVisibility(View.VISIBLE);
            NewBookingDetailsActivity.tv_used_coupon_left.setVisibility(View.GONE);
            NewBookingDetailsActivity.Offer_Iv.setVisibility(View.INVISIBLE);
            NewBookingDetailsActivity.tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.offer_icon, 0);
            // Because couponValue is zeroed before the reply, setData styles every row as Apply if
            // the list rebinds while the request is still running.
            NewBookingDetailsActivity.priceObject.couponValue = 0;


        }


        RequestQueue requestQueue = getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("statusCode");
                            // A reply whose status is not ok, or whose isSeatAvailable is false,
                            // leaves the screen untouched with no message; only an exception while
                            // parsing shows a toast.
                            if (status.equalsIgnoreCase("ok")) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                boolean isSeatAvailable = dataObject.getBoolean("isSeatAvailable");

                                if (isSeatAvailable == true) {
                                    JSONObject priceObject = dataObject.getJSONObject("price");
                                    PriceData priceData = new PriceData();

                                    priceData.totalPrice = (float) priceObject.getDouble("totalPrice");
                                    priceData.basePrice = (float) priceObject.getDouble("basePrice");
                                    priceData.couponValue = (float) (priceObject.getDouble("couponValue"));
                                    priceData.gst = (float) (priceObject.getDouble("gst"));
                                    priceData.totalPayablePrice = (float) (priceObject.getDouble("totalPayablePrice"));
                                    priceData.zingCashDiscount = (float) (priceObject.getDouble("zingCashDiscount"));
                                    priceData.discountedTotalPrice = (float) (priceObject.getDouble("discountedTotalPrice"));


                                    if (priceData.totalPayablePrice > 0) {
                                        // The button label is set again further down to Proceed to
                                        // Pay or the confirm text, so the later value is the one
                                        // that stays.
                                        NewBookingDetailsActivity.bt_book_now.setText("PROCEED TO PAY");
                                    } else {
                                        NewBookingDetailsActivity.bt_book_now.setText("PROCEED TO Book");
                                    }
                                    // The coupon section is shown only while the re-priced
                                    // couponValue is above 0. After a removal it is normally 0, so
                                    // the section hides.
                                    if (priceData.couponValue > 0) {
                                        NewBookingDetailsActivity.ll_coupon_desp.setVisibility(View.VISIBLE);
                                        NewBookingDetailsActivity.rl_checkout_coupon.setVisibility(View.VISIBLE);
                                    } else {
                                        NewBookingDetailsActivity.ll_coupon_desp.setVisibility(View.GONE);
                                        NewBookingDetailsActivity.rl_checkout_coupon.setVisibility(View.GONE);
                                    }

                                    NewBookingDetailsActivity.tv_fare.setText("₹ " + (int) priceData.basePrice);
                                    NewBookingDetailsActivity.tv_discount_zingcash.setText("- ₹ " + (int) priceData.zingCashDiscount);

                                    NewBookingDetailsActivity.tv_discount.setText("- ₹ " + (int) priceData.couponValue);
                                    NewBookingDetailsActivity.tv_net_fare.setText("₹ " + (int) priceData.discountedTotalPrice);
                                    NewBookingDetailsActivity.tv_bus_gst.setText("+ ₹ " + (int) priceData.gst);
                                    NewBookingDetailsActivity.tv_total_payable.setText("₹ " + (int) priceData.totalPayablePrice);
                                    NewBookingDetailsActivity.tv_total_fare.setText("₹ " + (int) priceData.totalPayablePrice);

                                    JSONObject zingCashObj = dataObject.getJSONObject("zingCash");

                                    ZingCash zingCash = new ZingCash();
                                    // Missing ZingCash keys default to 0. A reply without
                                    // usedAmount therefore resets
                                    // NewBookingDetailsActivity.usedCashAmount to 0 rather than
                                    // keeping its old value.
                                    if (zingCashObj.has("balance"))
                                        zingCash.balance = (float) zingCashObj.getDouble("balance");
                                    else
                                        zingCash.balance = 0;

                                    if (zingCashObj.has("remainingBalance"))
                                        zingCash.remainingBalance = (float) zingCashObj.getDouble("remainingBalance");
                                    else
                                        zingCash.remainingBalance = 0;
                                    if (zingCashObj.has("usedAmount")) {
                                        zingCash.usedAmount = (float) zingCashObj.getDouble("usedAmount");
                                        NewBookingDetailsActivity.usedCashAmount = zingCash.usedAmount;
                                    } else {
                                        zingCash.usedAmount = 0;
                                        NewBookingDetailsActivity.usedCashAmount = zingCash.usedAmount;

                                    }

                                    // The coupon is cleared in both static places and in
                                    // REMOVE_COUPON, and the tapped row is reset. tv_coupon_value
                                    // turns black here, while setData colours it purple on the
                                    // next bind.
                                    NewBookingDetailsActivity.coupon = "";
                                    StaticFields.BOOKING_couponCode = NewBookingDetailsActivity.coupon;
                                    tv_coupon_value.setTextColor(Color.BLACK);
                                    bt_apply.setTextColor(context.getResources().getColor(R.color.purple));
                                    bt_apply.setText("Apply");
                                    StaticFields.REMOVE_COUPON="";
                                    if (useZingCash) {
                                        // tv_discount is rewritten in the INR form on both paths,
                                        // replacing the rupee-sign text set a few lines above.
                                        NewBookingDetailsActivity.tv_discount.setText("- INR " + (int) priceData.couponValue);
                                    } else {
                                        NewBookingDetailsActivity.tv_discount.setText("- INR " + (int) priceData.couponValue);
                                    }


                                    NewBookingDetailsActivity.bt_book_now.setText("Proceed to Pay");
                                    // This is the label that remains: a payable total of 0 or less
                                    // gives the confirm text, and 120 gives Proceed to Pay.
                                    if (priceData.totalPayablePrice <= 0) {

                                        NewBookingDetailsActivity.bt_book_now.setText("Comfirm Your Ticket");

                                    }


                                }
                            }


                        } catch (Exception e) {
                            // Any missing key or view error in the reply is logged and toasted,
                            // and the summary may be left partly updated.
                            Log.e("Error", "ApiData: " + e.getMessage());
                            Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("VolleyError", "onErrorResponse: " + error.toString());
                Toast.makeText(context, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                if (StaticFields.seatChartIdListConnecting != null)
                    StaticFields.seatChartIdListConnecting.clear();
                BookSeatsActivity.selectedSeatNumber.clear();
                StaticFields.seatChartIdList.clear();
                BookSeatsActivity.seatChartPriceArrayList.clear();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + StaticFields.token);
                params.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());
                return params;
            }

        };


        // The initial timeout passed to Volley is 0 ms, with one retry. The retry's timeout is 0 +
        // 0 × 1.0 = 0, so both attempts use the same value.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(stringRequest);

    }


    /**
     * Fetches the terms for one coupon and flattens them into termnconditionArrayList, one row per
     * sentence. termnConditionAdapter must be assigned before the reply arrives, and the click
     * handler ensures this. couponCode goes into the query string without encoding.
     */
    public void termandcondition(String couponCode) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.coachline.example/v1/coupon/fetchcoupons?couponCode=" + couponCode,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The list is cleared before the status check, so reopening a panel
                            // does not duplicate rows; a non-ok reply leaves it empty without
                            // calling notify.
                            termnconditionArrayList.clear();

                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("statusCode");
                            if (status.equalsIgnoreCase("ok")) {
                                JSONArray dataarray = jsonObject.getJSONArray("data");

                                // Sentences are added in reply order across all entries, so two
                                // entries holding 2 and 3 sentences give 5 rows.
                                for (int i = 0; i < dataarray.length(); i++) {
                                    JSONObject obj = dataarray.getJSONObject(i);
                                    JSONArray sentences = obj.getJSONArray("sentences");

                                    for (int j = 0; j < sentences.length(); j++) {
                                        Termncondition model = new Termncondition();
                                        model.setTnc(sentences.getString(j));
                                        termnconditionArrayList.add(model);
                                    }

                                }
                                termnConditionAdapter.notifyDataSetChanged();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed fetch only shows a toast; the panel stays open with whatever the shared
                // list already holds.
                Toast.makeText(context, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        // The request starts with a 500000 ms timeout and allows one retry. With multiplier 1.0
        // the retry waits 500000 + 500000 × 1.0 = 1000000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }


}
