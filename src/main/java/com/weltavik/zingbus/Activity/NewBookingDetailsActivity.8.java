package com.weltavik.zingbus.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.weltavik.zingbus.Fragments.HomeFragment;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewBookingDetailsActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    public static View a_layout_offers;
    public static int flow = 0;
    public static TextView header_offer;
    public static LinearLayout ll_header;
    public static PriceData priceObject;
    public static RelativeLayout rl_payment_checkout;
    public static ScrollView sv_booking_details;

    private Handler eight_minute_handler = new Handler();

    private static final String TAG = NewBookingDetailsActivity.class.getSimpleName();

    private boolean payment = false;

    /**
     * Fields read with getString/getLong/getBoolean are required and throw JSONException when
     * absent; only returnJourneyCouponCode, and changePoint and busType in the block below, are
     * checked with has() first.
     */
    private BookingConfirmedData parseBookingConfirmation(JSONObject response) throws JSONException {
        BookingConfirmedData bookingConfirmedData = new BookingConfirmedData();
        bookingConfirmedData.name = response.getString("name");
        bookingConfirmedData.mobileNo = response.getLong("mobileNo");
        bookingConfirmedData.returnCouponDescription = response.getString("returnCouponDescription");
        if (response.has("returnJourneyCouponCode")) {
            bookingConfirmedData.returnJourneyCouponCode = response.getString("returnJourneyCouponCode");
        }
        bookingConfirmedData.email = response.getString("email");
        bookingConfirmedData.bookingCode = response.getString("bookingCode");
        // getString returns a nested object's JSON text, so re-parsing it with new JSONObject
        // works whether the server sends price as an object or as a JSON-encoded string; the same
        // holds for the other nested fields.
        bookingConfirmedData.price = parsePrice(new JSONObject(response.getString("price")));
        bookingConfirmedData.status = response.getString("status");
        bookingConfirmedData.createdOn = response.getLong("createdOn");
        bookingConfirmedData.boardingPoint = parseBoardingPoint(new JSONObject(response.getString("boardingPoint")));
        bookingConfirmedData.dropPoint = parseDropPoint(new JSONObject(response.getString("dropPoint")));
        bookingConfirmedData.departureDate = response.getLong("departureDate");
        bookingConfirmedData.tripChart = parseTripChart(new JSONArray(response.getString("tripChart")));
        bookingConfirmedData.couponApplied = response.getString("couponApplied");
        bookingConfirmedData.transactionType = response.getString("transactionType");
        bookingConfirmedData.id = response.getString("id");
        bookingConfirmedData.canCancel = response.getBoolean("canCancel");
        bookingConfirmedData.isVirtualTrip = response.getBoolean("isVirtualTrip");


        if (response.has("changePoint")) {
            bookingConfirmedData.changePoint = parseChangePoint(new JSONObject(response.getString("changePoint")));
        }

        // Virtual trips send busType as an array and only its first element is used;
        // getJSONObject(0) throws on an empty array.
        if (response.has("busType")) {
            if (bookingConfirmedData.isVirtualTrip) {
                bookingConfirmedData.busType = parsebusType(response.getJSONArray("busType").getJSONObject(0));
            } else {
                bookingConfirmedData.busType = parsebusType(new JSONObject(response.getString("busType")));
            }
        }

        // This block decides the final values: a non-virtual trip must carry busType as an object
        // and always ends with changePoint null, while a virtual trip must carry
        // changeStationStartDate, changeStationEndDate, a busType array and changePoint, or
        // parsing throws.
        if (!bookingConfirmedData.isVirtualTrip) {
            bookingConfirmedData.busType = parsebusType(new JSONObject(response.getString("busType")));
            bookingConfirmedData.changePoint = null;
        } else {
            bookingConfirmedData.changeStationStartDate = response.getLong("changeStationStartDate");
            bookingConfirmedData.changeStationEndDate = response.getLong("changeStationEndDate");
            bookingConfirmedData.busType = parsebusType(response.getJSONArray("busType").getJSONObject(0));
            bookingConfirmedData.changePoint = parseChangePoint(new JSONObject(response.getString("changePoint")));
            new JSONObject(response.getString("secondLegBooking")).getJSONArray("tripChart");
        }

        return bookingConfirmedData;
    }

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

    private ChangePoint parseChangePoint(JSONObject jsonObject) throws JSONException {
        ChangePoint changePoint = new ChangePoint();
        changePoint.name = jsonObject.getString("name");
        changePoint.address = jsonObject.getString("address");
        changePoint.city = jsonObject.getString("city");
        changePoint.time = jsonObject.getLong("time");
        return changePoint;
    }

    /**
     * An empty array yields an empty list; every entry must hold all seven fields, or the whole
     * parse throws.
     */
    private List<TripChart> parseTripChart(JSONArray tripChartJSONArray) throws JSONException {
        List<TripChart> tripCharts = new ArrayList<>();

        if (tripChartJSONArray.length() > 0) {
            for (int count = 0; count < tripChartJSONArray.length(); count++) {
                JSONObject tripChartJSONObject = tripChartJSONArray.getJSONObject(count);
                TripChart tripChart = new TripChart();
                tripChart.id = tripChartJSONObject.getString("id");
                tripChart.gender = tripChartJSONObject.getString("gender");
                tripChart.name = tripChartJSONObject.getString("name");
                tripChart.seatLabel = tripChartJSONObject.getString("seatLabel");
                tripChart.paidAmount = tripChartJSONObject.getInt("paidAmount");
                tripChart.status = tripChartJSONObject.getString("status");
                tripChart.tripChartCode = tripChartJSONObject.getString("tripChartCode");
                tripCharts.add(tripChart);
            }
        }

        return tripCharts;
    }

    private DropPoint parseDropPoint(JSONObject dropPointJSONObject) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = dropPointJSONObject.getString("name");
        dropPoint.address = dropPointJSONObject.getString("address");
        dropPoint.city = dropPointJSONObject.getString("city");
        dropPoint.time = dropPointJSONObject.getLong("time");

        return dropPoint;
    }

    private BoardingPoint parseBoardingPoint(JSONObject boardingPointJSONObject) throws JSONException {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = boardingPointJSONObject.getString("name");
        boardingPoint.address = boardingPointJSONObject.getString("address");
        boardingPoint.city = boardingPointJSONObject.getString("city");
        boardingPoint.time = boardingPointJSONObject.getLong("time");

        return boardingPoint;
    }

    /**
     * Amounts are narrowed from double to float, and climes must be numeric.
     */
    private Price parsePrice(JSONObject price) throws JSONException {
        Price priceObjectMine = new Price();
        priceObjectMine.totalPrice = (float) price.getDouble("totalPrice");
        priceObjectMine.basePrice = (float) price.getDouble("basePrice");
        priceObjectMine.gst = (float) price.getDouble("gst");
        priceObjectMine.couponValue = (float) price.getDouble("couponValue");
        priceObjectMine.paidAmount = (float) price.getDouble("paidAmount");
        priceObjectMine.zingCashDiscount = (float) price.getDouble("zingCashDiscount");
        priceObjectMine.climes = price.getInt("climes");

        return priceObjectMine;
    }

    /**
     * flow selects the back behaviour: 1 hides the details and checkout views and closes the
     * screen, 0 does the default back, 2 shows both views again and stays on this screen, and any
     * other value restores the views around the offers layout, closes the screen and leaves flow
     * at 1.
     */
    @Override
    public void onBackPressed() {
        // A null static view makes the chosen branch throw; the exception is printed and the back
        // press is otherwise ignored.
        try {
            if (flow == 1) {
                sv_booking_details.setVisibility(View.GONE);
                rl_payment_checkout.setVisibility(View.GONE);
                flow = 0;
                finish();
            } else if (flow == 0) {
                super.onBackPressed();
                finish();
            } else if (flow == 2) {
                sv_booking_details.setVisibility(View.VISIBLE);
                rl_payment_checkout.setVisibility(View.VISIBLE);
                flow = 0;
            } else {
                sv_booking_details.setVisibility(View.VISIBLE);
                rl_payment_checkout.setVisibility(View.VISIBLE);
                a_layout_offers.setVisibility(View.GONE);
                ll_header.setVisibility(View.VISIBLE);
                header_offer.setVisibility(View.GONE);
                finish();
                flow = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    private void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void startPayment(String razorpay_key, final String order_id, String mobile, String email, float amount_total) {

        Activity activity = this;

        Checkout checkout = new Checkout();
        checkout.setFullScreenDisable(true);

        try {
            JSONObject options = new JSONObject();

            options.put("order_id", order_id);
            // Razorpay takes the amount in paise, so rupees are multiplied by 100; 250 rupees is
            // sent as 25000.
            options.put("amount", (int) amount_total * 100);
            options.put("theme.color", "#7b2aff");
            options.put("currency", "INR");
            // 480 seconds here matches the 480000 ms failure timer below, so the checkout and the
            // app give up at the same moment.
            options.put("timeout",

                    "480");

            // Contact num
            JSONObject preFill = new JSONObject();
            preFill.put("email", email);
            // mobile is expected without a country code; "91" is prepended.
            preFill.put("contact", "91" + mobile);

            options.put("prefill", preFill);

            // Cleared before each checkout so the timer posted below reads only the result of this
            // payment.
            payment = false;
            // Treat the payment as failed if it has not completed within eight minutes
            eight_minute_handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (payment) {
                            eight_minute_handler.removeCallbacksAndMessages(null);
                        } else {
                            openpaymentFailed();
                        }

                    }
                }, 480000L);


            // An exception from building the options or opening checkout is only logged; the timer
            // has already been posted and will still open the failure dialog after eight minutes.
            checkout.open(activity, options);
        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Set before removing the callbacks so that a timer run that gets past the removal still
        // sees the payment as settled and shows no failure dialog.
        this.payment = true;
        // Passing null removes every pending callback and message on this handler, not only the
        // timeout.
        eight_minute_handler.removeCallbacksAndMessages(null);
        paymentData.getPaymentId();

        final String afterBooking_URL = "https://www.bookings.example/v1/user/afterbooking?pnr=" + StaticFields.pnr;

        // The processing dialog cannot be cancelled by the user; it is shown only after the
        // analytics calls below.
        final Dialog dialog = new Dialog(this, R.style.my_dialog);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(R.layout.a_booking_processing_dialog);
        dialog.setCancelable(false);
        ImageView iv_load = dialog.findViewById(R.id.iv_processing_gif);
        Glide.with(this).load(R.drawable.a_pricessing_gif).into(iv_load);


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("razorpay_payment_id", paymentData.getPaymentId());
            jsonObject.put("razorpay_order_id", paymentData.getOrderId());
            jsonObject.put("razorpay_signature", paymentData.getSignature());
        } catch (Exception e) {
            Log.e("TAG", "hitBookingApi: EXE " + e.toString());
        }


        schedulePNRStatusCheck(dialog, afterBooking_URL);




            // Each analytics call has its own try block, so a null priceObject or
            // StaticFields.bookingBuses, or a failing SDK, skips only that one event and the
            // dialog is still shown.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("from_city", StaticFields.BOOKING_fromCity);
                bundle.putString("to_city", StaticFields.BOOKING_toCity);
                bundle.putString("trip_date", HomeFragment.finalData);
                bundle.putString("from_station", StaticFields.BOARDING_POINT);
                bundle.putString("to_station", StaticFields.DROP_POINT);
                bundle.putString("bus_type", StaticFields.bookingBuses.type);
                // booking_amount is the payable price after discounts, while total_amount is the
                // price before them; both are sent as strings.
                bundle.putString("booking_amount", "" + priceObject.totalPayablePrice);
                bundle.putString("total_amount", "" + priceObject.totalPrice);
                bundle.putString("coupon_amount", "" + priceObject.couponValue);
                bundle.putString("mobile_no", "" + StaticFields.mobileNo);
                bundle.putString("email", StaticFields.email);
                bundle.putString("zingcash_amount", "" + priceObject.zingCashDiscount);
                bundle.putString("status", "success");
                bundle.putString("connection_name", StaticFields.CONNECTION_NAME);
                bundle.putString("service_name", StaticFields.SERVICE_NAME);
                bundle.putString("pnr", StaticFields.pnr);

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent("payment_successful", bundle);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                MoEHelper.getInstance(this).trackEvent("payment_successful", new com.moengage.core.Properties().addAttribute("from_city", StaticFields.BOOKING_fromCity)
                        .addAttribute("to_city", StaticFields.BOOKING_toCity)
                        .addAttribute("trip_date", HomeFragment.finalData)
                        .addAttribute("from_station", StaticFields.BOARDING_POINT)
                        .addAttribute("to_station", StaticFields.DROP_POINT)
                        .addAttribute("bus_type", StaticFields.bookingBuses.type)
                        .addAttribute("booking_amount", "" + priceObject.totalPayablePrice)
                        .addAttribute("total_amount", "" + priceObject.totalPrice)
                        .addAttribute("coupon_amount", "" + priceObject.couponValue)
                        .addAttribute("mobile_no", "" + StaticFields.mobileNo)
                        .addAttribute("email", StaticFields.email)
                        .addAttribute("zingcash_amount", "" + priceObject.zingCashDiscount)
                        .addAttribute("status", "success")
                        .addAttribute("connection_name", StaticFields.CONNECTION_NAME)
                        .addAttribute("service_name", StaticFields.SERVICE_NAME)
                        .addAttribute("pnr", StaticFields.pnr));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The AppsFlyer event carries the same keys and values as the Firebase and MoEngage
            // events so the three stay comparable.
            try {
                Map<String, Object> eventValue = new HashMap<String, Object>();

                eventValue.put("from_city", StaticFields.BOOKING_fromCity);
                eventValue.put("to_city", StaticFields.BOOKING_toCity);
                eventValue.put("trip_date", HomeFragment.finalData);
                eventValue.put("from_station", StaticFields.BOARDING_POINT);
                eventValue.put("to_station", StaticFields.DROP_POINT);
                eventValue.put("bus_type", StaticFields.bookingBuses.type);
                eventValue.put("booking_amount", "" + priceObject.totalPayablePrice);
                eventValue.put("total_amount", "" + priceObject.totalPrice);
                eventValue.put("coupon_amount", "" + priceObject.couponValue);
                eventValue.put("mobile_no", "" + StaticFields.mobileNo);
                eventValue.put("email", StaticFields.email);
                eventValue.put("zingcash_amount", "" + priceObject.zingCashDiscount);
                eventValue.put("status", "success");
                eventValue.put("connection_name", StaticFields.CONNECTION_NAME);
                eventValue.put("service_name", StaticFields.SERVICE_NAME);
                eventValue.put("pnr", StaticFields.pnr);

                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "payment_successful", eventValue);

            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.show();

    }

    /**
     * Marks the payment as settled and cancels the timer so the failure dialog opens only once,
     * from here.
     */
    @Override
    public void onPaymentError(int code, String msg, PaymentData data) {
        this.payment = true;
        eight_minute_handler.removeCallbacksAndMessages(null);
        openpaymentFailed();
    }

    /**
     * Opened either by a Razorpay error or by the eight-minute timeout.
     */
    private void openpaymentFailed() {

        try {
            FirebaseAnalytics.getInstance(this).logEvent("booking_failed", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The dialog cannot be cancelled, so the try-again button is the only way out of this
            // screen from it.
            final Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.a_payment_failed);
            dialog.setCancelable(false);
            MaterialButton btn_okey = dialog.findViewById(R.id.try_again);
            ImageView iv_load = dialog.findViewById(R.id.iv_failed_gif);
            try {
                Glide.with(this).asGif().load(R.drawable.a_failed_gif).addListener(new RequestListener<GifDrawable>() {
                    // below method is called when our gif is ready.
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Plays the failure animation once instead of looping; returning false
                        // lets Glide still put the drawable into the view.
                        resource.setLoopCount(1);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv_load);
            } catch (Exception e) {
                e.printStackTrace();
            }


            btn_okey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // Set before finish() so the seat screen refreshes when it returns to the
                    // foreground.
                    BookSeatsActivity.refresh = true;
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
