package com.weltavik.zingbus.checkoutPackage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.Model.PaymentSuccessEvent;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.activity.DetailActivity;
import com.weltavik.zingbus.activity.InsuranceWebActivity;
import com.weltavik.zingbus.activity.SplashActivity;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.dortarixHelper.HyperServiceHolder;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout screen that starts the Dortarix payment, polls payment status, and on failure shows a
 * failure dialog or sends the user to the failed-payment screen. It also fills passenger-name
 * suggestions and the insurance details dialog.
 */
public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener,
        ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface,
        FareBreakupInterface {

    Dialog bookingProcessingDialog;

    String finalDate, fromStnName, toStnName, pnrDetailsBookingUrl;

    CheckOutApiController checkOutApiController;
    private ZingbusAppStorage zingbusAppStorage;
    private SelectedBusStorageManager selectedBusStorageManager;
    private ZingbusProgressHelper zingbusProgressHelper;
    private String pnr, booking_number = "", booking_mail = "", coupon;
    private String email;
    private PriceData priceObject;
    private HyperServiceHolder hyperServicesHolder;
    private long mobileNo;
    private int mClimes;

    private boolean payment;
    private final Handler eight_minute_handler;
    Handler handler;
    MixPanelHelper mixPanelHelper;

    ArrayAdapter<String> adpt;
    ArrayList<String> allPacs, allPacsM, allPacsF, usedListAdded;
    ArrayList<AutoCompleteTextView> et_booking_name_list;


    /**
     * Every key is required, and a missing one throws JSONException to the caller. The same holds
     * for the change, drop and boarding point parsers below.
     */
    private BusType parseBusType(JSONObject jsonBusType) throws JSONException {
        BusType busType = new BusType();
        busType.name = jsonBusType.getString("name");
        busType._id = jsonBusType.getString("_id");
        busType.isAc = jsonBusType.getBoolean("isAc");
        busType.seatArrangementTypeId = jsonBusType.getString("seatArrangementTypeId");

        return busType;
    }

    private ChangePoint parseChangePoint(JSONObject jsonChangePoint) throws JSONException {
        ChangePoint changePoint = new ChangePoint();
        changePoint.name = jsonChangePoint.getString("name");
        changePoint.address = jsonChangePoint.getString("address");
        changePoint.city = jsonChangePoint.getString("city");
        changePoint.time = jsonChangePoint.getLong("time");

        return changePoint;
    }

    private List<TripChart> parseTripChart(JSONArray jsonTripCharts) throws JSONException {
        List<TripChart> charts = new ArrayList<>();
        // An empty array gives an empty list. In each chart, "travelInsuranceAmount" and "climes"
        // are optional and default to 0 when missing or null. Every other key is required, and a
        // missing one makes getString or getInt throw JSONException.
        if (jsonTripCharts.length() > 0) {
            for (int i = 0; i < jsonTripCharts.length(); i++) {
                JSONObject jsonChart = jsonTripCharts.getJSONObject(i);
                TripChart tripChart = new TripChart();
                tripChart.id = jsonChart.getString("id");
                tripChart.gender = jsonChart.getString("gender");
                tripChart.name = jsonChart.getString("name");
                tripChart.seatLabel = jsonChart.getString("seatLabel");
                tripChart.paidAmount = jsonChart.getInt("paidAmount");
                tripChart.travelInsuranceAmount = 0;
                if (jsonChart.has("travelInsuranceAmount") && !jsonChart.isNull("travelInsuranceAmount")) {
                    tripChart.travelInsuranceAmount = jsonChart.getInt("travelInsuranceAmount");
                }
                tripChart.climes = 0;
                if (jsonChart.has("climes") && !jsonChart.isNull("climes")) {
                    tripChart.climes = jsonChart.getInt("climes");
                }
                tripChart.status = jsonChart.getString("status");
                tripChart.tripChartCode = jsonChart.getString("tripChartCode");

                charts.add(tripChart);
            }
        }

        return charts;
    }

    private DropPoint parseDropPoint(JSONObject jsonDropPoint) throws JSONException {
        DropPoint dropPoint = new DropPoint();
        dropPoint.name = jsonDropPoint.getString("name");
        dropPoint.address = jsonDropPoint.getString("address");
        dropPoint.city = jsonDropPoint.getString("city");
        dropPoint.time = jsonDropPoint.getLong("time");
        dropPoint.state = jsonDropPoint.getString("state");
        dropPoint.cityId = jsonDropPoint.getString("cityId");

        return dropPoint;
    }

    private BoardingPoint parseBoardingPoint(JSONObject jsonBoardingPoint) throws JSONException {
        BoardingPoint boardingPoint = new BoardingPoint();
        boardingPoint.name = jsonBoardingPoint.getString("name");
        boardingPoint.address = jsonBoardingPoint.getString("address");
        boardingPoint.city = jsonBoardingPoint.getString("city");
        boardingPoint.state = jsonBoardingPoint.getString("state");
        boardingPoint.cityId = jsonBoardingPoint.getString("cityId");
        boardingPoint.time = jsonBoardingPoint.getLong("time");

        return boardingPoint;
    }

    /**
     * Doubles are narrowed to float. The first seven fields are required. advanceAmount,
     * zingpassDiscount, discountedTotalPrice and travelInsuranceAmount fall back to 0 when missing
     * or null.
     */
    private Price parsePrice(JSONObject jsonPrice) throws JSONException {
        Price price = new Price();
        price.totalPrice = (float) jsonPrice.getDouble("totalPrice");
        price.basePrice = (float) jsonPrice.getDouble("basePrice");
        price.gst = (float) jsonPrice.getDouble("gst");
        price.couponValue = (float) jsonPrice.getDouble("couponValue");
        price.paidAmount = (float) jsonPrice.getDouble("paidAmount");
        price.zingCashDiscount = (float) jsonPrice.getDouble("zingCashDiscount");
        price.climes = jsonPrice.getInt("climes");

        price.advanceAmount = 0;
        if (jsonPrice.has("advanceAmount") && !jsonPrice.isNull("advanceAmount")) {
            price.advanceAmount = (float) jsonPrice.getDouble("advanceAmount");
        }

        price.zingpassDiscount = 0;
        if (jsonPrice.has("zingpassDiscount") && !jsonPrice.isNull("zingpassDiscount")) {
            price.zingpassDiscount = (float) jsonPrice.getDouble("zingpassDiscount");
        }

        price.discountedTotalPrice = 0;
        if (jsonPrice.has("discountedTotalPrice") && !jsonPrice.isNull("discountedTotalPrice")) {
            price.discountedTotalPrice = (float) jsonPrice.getDouble("discountedTotalPrice");
        }

        price.travelInsuranceAmount = 0;
        if (jsonPrice.has("travelInsuranceAmount") && !jsonPrice.isNull("travelInsuranceAmount")) {
            price.travelInsuranceAmount = (float) jsonPrice.getDouble("travelInsuranceAmount");
        }

        return price;
    }

    public void removeCoupon(String couponXSESSION) {
        // The stored remove-coupon value is cleared before the request is sent. The argument is
        // appended to MyUrls.TERM_AND_CONDITION as it is.
        StaticFields.setRemoveCoupon("");
        checkOutApiController.removeCoupon(MyUrls.TERM_AND_CONDITION + couponXSESSION);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When the activity is recreated from saved state, the user is sent back through
        // SplashActivity instead of resuming checkout with state that was not restored.
        if (savedInstanceState != null) {
            Intent i = new Intent(this, SplashActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    public void insuranceDetailsDialog() {
        try {
            final Dialog insuranceDialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            insuranceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // getWindow is used before show, so the gravity, background and layout are set before
            // the dialog first draws.
            insuranceDialog.getWindow().setGravity(Gravity.BOTTOM);
            insuranceDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            insuranceDialog.setContentView(R.layout.insurance_dialog);
            insuranceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            insuranceDialog.setCancelable(true);
            insuranceDialog.show();

            ImageView img_insurance_dialog_close = (ImageView) insuranceDialog.findViewById(R.id.img_insurance_dialog_close);
            TextView txt_insurance_tnc = (TextView) insuranceDialog.findViewById(R.id.txt_insurance_tnc);

            img_insurance_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    insuranceDialog.dismiss();
                }
            });

            txt_insurance_tnc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Analytics sits in its own try block, so a failure here, such as no
                        // selected bus, still opens the terms page. The price values are cast to
                        // int, which drops the fractional part, for example 499.9 becomes 499.
                        FirebaseHelper.view_insurance_terms_click(StaticFields.getBOOKING_fromCity(), StaticFields.getBOOKING_toCity(), fromStnName, toStnName,
                                finalDate, selectedBusStorageManager.getSelectedBusObject().type, StaticFields.getServiceName(), StaticFields
                                        .getConnectionName(), selectedBusStorageManager.getSelectedBusObject().vehicleType);

                        mixPanelHelper.insurance_terms_clicked(StaticFields.getBOOKING_fromCity(),
                                StaticFields.getBOOKING_toCity(), StaticFields.getServiceName(),
                                finalDate, selectedBusStorageManager.getSelectedBusObject().vehicleType,fromStnName,toStnName,
                                (int) priceObject.basePrice, (int) priceObject.zingCashDiscount,
                                (int) priceObject.couponValue, coupon, mClimes,
                                (int) priceObject.totalPayablePrice);

                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                    Intent intent = new Intent(CheckOutActivity.this, InsuranceWebActivity.class);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    public void getPassenger() {
        HashMap<String, String> jsonHeaders = new HashMap<>();
        // The passenger list request carries the stored token as a Bearer Authorization header.
        jsonHeaders.put("Authorization", "Bearer " + zingbusAppStorage.getToken());
        checkOutApiController.getAllPassenger(MyUrls.ALL_PASSENGER_GET, jsonHeaders);
    }

    /**
     * Rebuilds the name suggestions. Gender "M" or "F" picks the matching list, and any other
     * value uses allPacs. Matching is a case-insensitive substring test, so empty text keeps every
     * name. Names already in usedListAdded are then left out.
     */
    private void filter(String text, String gender) {
        ArrayList<String> filterdNames = new ArrayList<>();
        try {
            if (gender.equals("M")) {
                for (int i = 0; i < allPacsM.size(); i++) {
                    if (allPacsM.get(i).toLowerCase().contains(text.toLowerCase())) {
                        filterdNames.add(allPacsM.get(i));
                    }
                }
            } else if (gender.equals("F")) {
                for (int i = 0; i < allPacsF.size(); i++) {
                    if (allPacsF.get(i).toLowerCase().contains(text.toLowerCase())) {
                        filterdNames.add(allPacsF.get(i));
                    }
                }
            } else {
                for (int i = 0; i < allPacs.size(); i++) {
                    if (allPacs.get(i).toLowerCase().contains(text.toLowerCase())) {
                        filterdNames.add(allPacs.get(i));
                    }
                }
            }

            if (usedListAdded.size() != 0) {
                for (int i = 0; i < usedListAdded.size(); i++) {
                    // ArrayList.remove drops only the first equal entry, so a name that appears
                    // twice in the source list still shows once.
                    filterdNames.remove(usedListAdded.get(i));
                }
            }
            adpt = new ArrayAdapter<>(CheckOutActivity.this, android.R.layout.simple_list_item_1,
                    filterdNames);
            // All ten name fields share one adapter. The list must hold at least ten fields. With
            // fewer, get throws, the catch logs it, and the fields after the last one that exists
            // keep their old adapter.
            et_booking_name_list.get(0).setAdapter(adpt);
            et_booking_name_list.get(1).setAdapter(adpt);
            et_booking_name_list.get(2).setAdapter(adpt);
            et_booking_name_list.get(3).setAdapter(adpt);
            et_booking_name_list.get(4).setAdapter(adpt);
            et_booking_name_list.get(5).setAdapter(adpt);
            et_booking_name_list.get(6).setAdapter(adpt);
            et_booking_name_list.get(7).setAdapter(adpt);
            et_booking_name_list.get(8).setAdapter(adpt);
            et_booking_name_list.get(9).setAdapter(adpt);

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);
        }
    }

    private void showHideProgressBar(boolean show) {
        // Nothing is shown or dismissed while the activity is finishing. The helper is created on
        // first use.
        if (!isFinishing()) {
            if (zingbusProgressHelper == null) {
                zingbusProgressHelper = new ZingbusProgressHelper();
            }
            if (show) {
                zingbusProgressHelper.showProgressDialog(this);
            } else {
                zingbusProgressHelper.dismissProgressDialog();
            }
        }
    }

    // PAYMENT
    // INITIATE PAYMENT PAYLOAD
    private JSONObject createInitiatePayload() {
        JSONObject myinitiatePayload = new JSONObject();
        JSONObject myPayload = new JSONObject();
        try {
            myPayload.put("action", "initiate");
            myPayload.put("merchantId", "zingbus");
            myPayload.put("clientId", "zingbus");
            myPayload.put("environment", MyUrls.DORTARIX_ENVIRONMENT);

            // Each initiate call gets a new request id. If a put throws, the exception is logged
            // and the object returns with only the fields set so far.
            myinitiatePayload.put("requestId", "" + UUID.randomUUID());
            myinitiatePayload.put("service", "in.dortarix.hyperpay");
            myinitiatePayload.put("payload", myPayload);

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);
        }

        return myinitiatePayload;
    }

    // Callback API to give client updates to merchant apps
    private HyperPaymentsCallbackAdapter createHyperPaymentsCallbackAdapter() {
        // Only the "hide_loader" and "process_result" events are handled, and any other event is
        // ignored. Any exception thrown here, including a missing "event" or "errorCode" key, is
        // caught and nothing else happens.
        return new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject jsonObject, DortarixResponseHandler dortarixResponseHandler) {
                try {
                    String event = jsonObject.getString("event");
                    if (event.equals("hide_loader")) {
                        showHideProgressBar(false);
                    } else if (event.equals("process_result")) {
                        if (jsonObject.optBoolean("error")) {
                            String error = jsonObject.getString("errorCode");

                            // Only these two error codes go to the failed-payment screen and clear
                            // the task. Every other error code goes to the processing screen, just
                            // like a result with no error, so the booking can still be checked
                            // there.
                            if (error.equalsIgnoreCase("JP_008") || error.equalsIgnoreCase("JP_002")) {
                                Intent intent = new Intent(CheckOutActivity.this, DetailActivity.class);
                                intent.putExtra("whichFragment", "PaymentFailedMarketPlaceFragment");
                                startActivity(intent);
                                // finishAffinity removes this activity and those below it in the
                                // task, so Back cannot return to checkout after a failed payment.
                                finishAffinity();
                            } else {
                                PaymentSuccessEvent paymentSuccessEvent = new PaymentSuccessEvent();
                                paymentSuccessEvent.fromCity = selectedBusStorageManager.getSelectedBusObject().fromCity;
                                paymentSuccessEvent.toCity = selectedBusStorageManager.getSelectedBusObject().toCity;
                                paymentSuccessEvent.boardingPoint = fromStnName;
                                paymentSuccessEvent.dropPoint = toStnName;
                                paymentSuccessEvent.mobileNumber = mobileNo;
                                paymentSuccessEvent.email = email;
                                paymentSuccessEvent.connectionName = selectedBusStorageManager.getSelectedBusObject().fromCity + " - " + selectedBusStorageManager.getSelectedBusObject().toCity;
                                paymentSuccessEvent.serviceName = selectedBusStorageManager.getSelectedBusObject().serviceName;
                                paymentSuccessEvent.pnr = pnr;
                                // The event is stored before the processing screen starts, so that
                                // screen can read it from storage. The connection name is built as
                                // "fromCity - toCity".
                                selectedBusStorageManager.storePaymentSuccessEvent(paymentSuccessEvent);

                                Intent intent = new Intent(CheckOutActivity.this, DetailActivity.class);
                                intent.putExtra("whichFragment", "PaymentProcessingFragment");
                                intent.putExtra("booking_number", booking_number);
                                intent.putExtra("booking_mail", booking_mail);
                                // priceObject is sent as a JSON string, because the intent carries
                                // it as a String extra rather than as the object.
                                intent.putExtra("priceObject", new Gson().toJson(priceObject));
                                startActivity(intent);
                            }
                        } else {
                            PaymentSuccessEvent paymentSuccessEvent = new PaymentSuccessEvent();
                            paymentSuccessEvent.fromCity = selectedBusStorageManager.getSelectedBusObject().fromCity;
                            paymentSuccessEvent.toCity = selectedBusStorageManager.getSelectedBusObject().toCity;
                            paymentSuccessEvent.boardingPoint = fromStnName;
                            paymentSuccessEvent.dropPoint = toStnName;
                            paymentSuccessEvent.mobileNumber = mobileNo;
                            paymentSuccessEvent.email = email;
                            paymentSuccessEvent.connectionName = selectedBusStorageManager.getSelectedBusObject().fromCity + " - " + selectedBusStorageManager.getSelectedBusObject().toCity;
                            paymentSuccessEvent.serviceName = selectedBusStorageManager.getSelectedBusObject().serviceName;
                            paymentSuccessEvent.pnr = pnr;
                            selectedBusStorageManager.storePaymentSuccessEvent(paymentSuccessEvent);

                            Intent intent = new Intent(CheckOutActivity.this, DetailActivity.class);
                            intent.putExtra("whichFragment", "PaymentProcessingFragment");
                            intent.putExtra("booking_number", booking_number);
                            intent.putExtra("booking_mail", booking_mail);
                            intent.putExtra("priceObject", new Gson().toJson(priceObject));
                            startActivity(intent);

                        }
                    }
                } catch (Exception e) {
                }
            }
        };
    }


    private void startDortaRixPayments(JSONObject body) {
        showHideProgressBar(true);

        // The flag is reset before the timer is posted, so a value left from an earlier attempt
        // cannot cancel this timeout.
        payment = false;
        // This runs once, 8 * 60 * 1000 = 480000 ms (8 minutes) after the payment starts. If
        // payment is still false by then, the failure dialog is shown. Otherwise every pending
        // callback on this handler is cleared.
        eight_minute_handler.postDelayed(() -> {
            if (!payment) {
                openPaymentFailed();
            } else {
                eight_minute_handler.removeCallbacksAndMessages(null);
            }
        }, 8 * 60 * 1000);
        hyperServicesHolder.process(body);
    }

    //HIT PNR DETAIL API TO GET LOGIN DIALOG
    private void hitPNRLoginDialog(String url) {
        // The URL is stored in a field before the request is sent.
        this.pnrDetailsBookingUrl = url;
        HashMap<String, String> jsonHeaders = new HashMap<>();
        jsonHeaders.put("X-SESSION", StaticFields.getSession());
        checkOutApiController.bookingDetailsForPnr(url, jsonHeaders);
    }

    public void schedulePNRStatusCheck() {

        // The first status check runs 2000 ms after this call. Each run then schedules the next
        // one 2000 ms later, so polling goes on until handler.removeCallbacksAndMessages is
        // called. Calling this method again starts a second chain that runs alongside the first.
        handler.postDelayed(new Runnable() {
            public void run() {
                paymentValidationApi();
                handler.postDelayed(this, 2000);
            }
        }, 2000);
    }

    private void openPaymentFailed() {

        try {
            // Analytics sits in its own try block, so a failure while logging still lets the
            // failure dialog appear.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("booking_failed", null);

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);

        }

        try {

            Dialog dialog = new Dialog(new ContextThemeWrapper(this, R.style.my_dialog));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MaterialButton try_again;

            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.a_payment_failed);
            // The dialog cannot be cancelled, so "try again" is the only way out. It marks the
            // book-seats screen for refresh and then closes checkout.
            dialog.setCancelable(false);
            try_again = dialog.findViewById(R.id.try_again);

            try_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    zingbusAppStorage.storeBookSeatsRefresh(true);
                    finish();
                }
            });
            dialog.show();


        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);
        }

    }


    private void paymentValidationApi() {
        // With no session there is nothing to poll with, so both timers are stopped before
        // leaving. If they kept running, they would fire after the activity had finished.
        // bookingProcessingDialog must have been created before this point.
        if (StaticFields.getSession() != null) {
            HashMap<String, String> jsonHeaders = new HashMap<>();
            jsonHeaders.put("X-SESSION", StaticFields.getSession());
            // Each poll gets a new trace id, so every status request can be told apart.
            jsonHeaders.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID().toString());

            checkOutApiController.getPaymentStatus(MyUrls.PAYMENT_STATUS, jsonHeaders);
        } else {
            eight_minute_handler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            bookingProcessingDialog.dismiss();

            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("whichFragment", "PaymentFailedMarketPlaceFragment");
            startActivity(intent);
            // The failed-payment screen replaces the whole task, the same as the JP error path in
            // the payment callback.
            finishAffinity();
        }
    }

}
