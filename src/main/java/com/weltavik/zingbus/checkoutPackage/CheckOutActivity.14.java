package com.weltavik.zingbus.checkoutPackage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.Parse.OffersParser;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.checkoutPackage.model.offersModel.OffersModel;
import com.weltavik.zingbus.checkoutPackage.storage.CouponsStorage;
import com.weltavik.zingbus.checkoutPackage.storage.SeatAndPassengerDetailStorageManager;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.singular.CreateSingularBodies;
import com.weltavik.zingbus.singular.SingularDateMethods;
import com.weltavik.zingbus.singular.SingularEvents;
import com.weltavik.zingbus.storage.BookingConfirmedStorageManager;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.viewOffersPackage.activity.ViewOffersActivity;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout screen. Besides the listener callbacks it handles server replies for payment status,
 * saved passengers, booking details by PNR and the list of offers.
 */
public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {

    ZingstoreProfile zingstoreProfile;
    private ZingFirstStorage zingFirstStorage;
    private ProfileStorageManager profileStorageManager;

    private String pnr;
    private BookingConfirmedData bookingConfirmedData=null;
    private BookingConfirmedStorageManager bookingConfirmedStorageManager=null;
    private SelectedBusStorageManager selectedBusStorageManager;
    private PriceData priceObject;
    private boolean payment;

    private ZingbusProgressHelper zingbusProgressHelper;
    private boolean isMarketPlace;
    private String staticCouponCode;
    CouponsStorage couponsStorage;
    boolean isCouponApplied;

    int totalCoupon;
    private ZingbusAppStorage zingbusAppStorage;
    String fromStnName, toStnName;
    boolean isEmailValidated = false;
    int earlyAccessCardSavingsOnTrip;

    private boolean showTravelInsuranceCheckBox;
    public CheckBox insurance_checkbox;
    private boolean isClimesChecked;

    public Boolean isPayAtBoarding = false;
    private boolean useLoyaltyPass;
    private boolean isLoyaltyPassUser;
    private boolean isLoyaltyPassTrip;
    private boolean purchaseAndUseLoyaltyPass;

    public CheckBox zingcash_checkbox;
    private boolean addValueCardForPurchase;
    boolean useEarlyAccessCard;
    boolean purchaseAndUseEarlyAccessCard;
    private final Handler eight_minute_handler;
    Handler handler;

    Dialog bookingProcessingDialog;

    boolean showCouponDialog;
    String finalDate;
    SeatAndPassengerDetailStorageManager passengerDetailStorageManager;

    ArrayList<String> allPacs = new ArrayList<>();
    ArrayList<String> allPacsM = new ArrayList<>();
    ArrayList<String> allPacsF = new ArrayList<>();

    ArrayList<String> allPacsName = new ArrayList<>();
    ArrayList<String> allPacsGender = new ArrayList<>();
    ArrayList<String> allPacsAge = new ArrayList<>();

    String pnrDetailsBookingUrl;

    /**
     * Only "captured" and "failed" act. Any other status, or a reply without "status", leaves both
     * handlers, the dialog and the payment flag untouched. A reply without "data" returns the same
     * way.
     */
    public void parsePaymentStatus(ArgumentData data) {
        try {

            JSONObject jsonObject = new JSONObject(data.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                if (jsonObject.has("data")) {
                    jsonObject = jsonObject.getJSONObject("data");
                } else {
                    return;
                }

                if (jsonObject.has("status")) {
                    String paymentStatus = jsonObject.getString("status");


                    if (paymentStatus.equalsIgnoreCase("captured")) {

                        payment = true;

                        // The analytics call has its own try, so a failure building the event
                        // can't skip cancelling the handlers or fetching the booking.
                        try {
                            // "" + value turns a null into the text "null", so the event never
                            // gets a null argument.
                            SingularEvents.hitSingularEvent("payment_confirm", CreateSingularBodies.createPaymentConfirm("" + selectedBusStorageManager.getSelectedBusObject().fromCity,
                                    "" + selectedBusStorageManager.getSelectedBusObject().toCity,
                                    fromStnName, toStnName,
                                    "" + SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                                    "" + selectedBusStorageManager.getSelectedBusObject().vehicleType,
                                    "" + priceObject.totalPrice, "" + priceObject.totalPayablePrice,
                                    "" + priceObject.couponValue, "" + priceObject.zingCashDiscount,
                                    "" + booking_number, "" + booking_mail,
                                    "" + selectedBusStorageManager.getSelectedBusObject().serviceName, "" + StaticFields.getConnectionName(), "" + pnr, "",
                                    "" + priceObject.climes, ""));
                        } catch (Exception e) {
                            UsedMethods.exceptionLog(e);
                        }


                        // Every pending callback on both handlers is removed before the booking is
                        // fetched, so none of them runs after the payment is known. The processing
                        // dialog stays open here and is closed once the booking reads CONFIRMED.
                        eight_minute_handler.removeCallbacksAndMessages(null);
                        handler.removeCallbacksAndMessages(null);

                        // get the Booking Details
                        //This url will give the details of booking if user's payment is captured
                        hitPNRLoginDialog(MyUrls.BOOKING_DETAILS + pnr);

                    } else if (paymentStatus.equalsIgnoreCase("failed")) {

                        try {
                            SingularEvents.hitSingularEvent("payment_failed", CreateSingularBodies.createPaymentConfirm("" + selectedBusStorageManager.getSelectedBusObject().fromCity,
                                    "" + selectedBusStorageManager.getSelectedBusObject().toCity,
                                    fromStnName, toStnName,
                                    "" + SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                                    "" + selectedBusStorageManager.getSelectedBusObject().vehicleType,
                                    "" + priceObject.totalPrice, "" + priceObject.totalPayablePrice,
                                    "" + priceObject.couponValue, "" + priceObject.zingCashDiscount,
                                    "" + booking_number, "" + booking_mail,
                                    "" + selectedBusStorageManager.getSelectedBusObject().serviceName, "" + StaticFields.getConnectionName(), "" + pnr, "",
                                    "" + priceObject.climes, ""));
                        } catch (Exception e) {
                            UsedMethods.exceptionLog(e);
                        }


                        // On failure the handlers are cleared before the dialog closes and the
                        // failure screen opens.
                        eight_minute_handler.removeCallbacksAndMessages(null);
                        handler.removeCallbacksAndMessages(null);
                        bookingProcessingDialog.dismiss();
                        openPaymentFailed();
                    }
                }
            } else {
                // A reply whose statusCode isn't "ok" counts as a failed payment.
                handler.removeCallbacksAndMessages(null);
                eight_minute_handler.removeCallbacksAndMessages(null);
                bookingProcessingDialog.dismiss();
                openPaymentFailed();
            }
        } catch (Exception e) {
            // Any exception, such as a body that isn't JSON or has no statusCode, also counts as a
            // failed payment.
            handler.removeCallbacksAndMessages(null);
            eight_minute_handler.removeCallbacksAndMessages(null);
            bookingProcessingDialog.dismiss();
            openPaymentFailed();
        }
    }

    /**
     * Fills the saved-passenger lists from "history". Names go into the combined lists lower-cased
     * and trimmed. The M and F lists keep the trimmed name as sent. For {"name":" Guest
     * ","gender":"M","age":30}, allPacs gets "guest | M | 30" and allPacsM gets "Guest | M | 30".
     */
    public void parsePassengerList(ArgumentData data) {
        try {

            // Only allPacs is cleared. The name, age, gender, M and F lists keep whatever earlier
            // calls added.
            allPacs.clear();

            JSONObject jsonObject = new JSONObject(data.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {


                jsonObject = jsonObject.getJSONObject("data");


                JSONArray jsonArray = jsonObject.getJSONArray("history");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String gender = jsonArray.getJSONObject(i).getString("gender").trim();
                    String name = jsonArray.getJSONObject(i).getString("name").trim();
                    // The value is dropped, but getInt throws when "id" is absent or not a number.
                    // That ends the loop, and entries added up to then stay.
                    jsonArray.getJSONObject(i).getInt("id");
                    int age = jsonArray.getJSONObject(i).getInt("age");

                    allPacsName.add(name.toLowerCase());
                    allPacsAge.add(String.valueOf(age).trim());
                    allPacsGender.add(gender);

                    allPacs.add(name.toLowerCase() + " | " + gender + " | " + String.valueOf(age).trim());

                    // Gender is matched ignoring case but stored as sent. Any gender other than M
                    // or F appears only in the combined lists.
                    if (gender.equalsIgnoreCase("M")) {
                        allPacsM.add(name + " | " + gender + " | " + String.valueOf(age).trim());
                    }else if (gender.equalsIgnoreCase("F")) {
                        allPacsF.add(name + " | " + gender + " | " + String.valueOf(age).trim());
                    }
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Reads the booking returned for the PNR and acts on its status.
     */
    public void parsePnrBookingDetail(ArgumentData data) {
        try {
            JSONObject jsonObject = new JSONObject(data.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {

                JSONArray jsonArray;
                // getString coerces the value to text, so "data" works whether it is sent as a
                // JSON array or as a string holding one. Only the first element is used. An empty
                // array does nothing.
                jsonArray = new JSONArray(jsonObject.getString("data"));
                if (jsonArray.length() > 0) {
                    jsonObject = jsonArray.getJSONObject(0);

                    // Get the booking detail on the bases of booking code Id
                    try {

                        bookingConfirmedData = parseBookingConfirmation(jsonObject);

                        // The booking is stored before its status is checked, so a CREATED or
                        // FAILED booking is also saved.
                        bookingConfirmedStorageManager.storeBookingConfirmedObject(bookingConfirmedData);

                        if (bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {

                            // This is where the processing dialog left open after a captured
                            // payment is closed.
                            bookingProcessingDialog.dismiss();
                            // The revenue reported is totalPayablePrice, the amount the user pays,
                            // not totalPrice.
                            SingularEvents.hitSingularCustomRevenue("booking_successful", CreateSingularBodies.createBookingSuccessful(bookingConfirmedData.bookingCode, bookingConfirmedData.mobileNo + "", StaticFields.getConnectionName()
                                    , selectedBusStorageManager.getSelectedBusObject().serviceName, SingularDateMethods.getDepartureArrivalDateFromMillies(bookingConfirmedData.boardingPoint.time),
                                    SingularDateMethods.getDepartureArrivalDateFromMillies(bookingConfirmedData.dropPoint.time), bookingConfirmedData.dropPoint.city
                                    , SingularDateMethods.getTripDateFromMillies(bookingConfirmedData.boardingPoint.time), SingularDateMethods.getTripDateFromMillies(bookingConfirmedData.dropPoint.time),
                                    bookingConfirmedData.tripChart.size() + ""), priceObject.totalPayablePrice);

                            SingularEvents.hitSingularEvent("booking_city", CreateSingularBodies.createBookingCity(bookingConfirmedData.boardingPoint.city));

                        } else if (bookingConfirmedData.status.equalsIgnoreCase("CREATED")) {
                            // hit the Login Api
                            hitPNRLoginDialog(pnrDetailsBookingUrl);

                        } else if (bookingConfirmedData.status.equalsIgnoreCase("FAILED")) {
                            // The dialog isn't dismissed on this path. Any status other than the
                            // three checked is stored and nothing more happens.
                            openPaymentFailed();
                        }


                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Same parsing as parsePnrBookingDetail, but the progress dialog is closed first, whatever the
     * reply. Only CONFIRMED triggers anything after the booking is stored.
     */
    public void parsePnrBookingLogin(ArgumentData data) {
        zingbusProgressHelper.dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(data.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {

                JSONArray jsonArray;
                jsonArray = new JSONArray(jsonObject.getString("data"));
                if (jsonArray.length() > 0) {
                    jsonObject = jsonArray.getJSONObject(0);

                    // Get the booking detail on the bases of booking code Id
                    try {

                        bookingConfirmedData = parseBookingConfirmation(jsonObject);

                        bookingConfirmedStorageManager.storeBookingConfirmedObject(bookingConfirmedData);

                        if (bookingConfirmedData.status.equalsIgnoreCase("CONFIRMED")) {

                            SingularEvents.hitSingularCustomRevenue("booking_successful", CreateSingularBodies.createBookingSuccessful(bookingConfirmedData.bookingCode,
                                    bookingConfirmedData.mobileNo + "",
                                    StaticFields.getConnectionName(),
                                    selectedBusStorageManager.getSelectedBusObject().serviceName,
                                    SingularDateMethods.getDepartureArrivalDateFromMillies(bookingConfirmedData.boardingPoint.time),
                                    SingularDateMethods.getDepartureArrivalDateFromMillies(bookingConfirmedData.dropPoint.time),
                                    bookingConfirmedData.dropPoint.city,
                                    SingularDateMethods.getTripDateFromMillies(bookingConfirmedData.boardingPoint.time),
                                    SingularDateMethods.getTripDateFromMillies(bookingConfirmedData.dropPoint.time), bookingConfirmedData.tripChart.size() + ""), priceObject.totalPayablePrice);

                            SingularEvents.hitSingularEvent("booking_city", CreateSingularBodies.createBookingCity(bookingConfirmedData.boardingPoint.city));

                        }
                    } catch (Exception e) {
                        UsedMethods.exceptionLog(e);
                    }
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Stores the offers and refreshes the coupon label. When showCouponDialog is set, it also logs
     * the view and opens the offers screen.
     */
    public void parseAllCoupons(ArgumentData data) {

        // The progress bar is hidden before parsing, so it is gone even if parsing fails.
        showHideProgressBar(false);
        // Only JSONException is caught here. Other exceptions from the parser or the fields below
        // reach the caller.
        try {
            JSONObject jsonData = new JSONObject(data.response);
            if (jsonData.getString("statusCode").equalsIgnoreCase("ok")) {
                OffersModel offersData = OffersParser.parseData(data, zingbusAppStorage);
                couponsStorage.setOffersData(offersData);

                // The count is reset and then built from four lists, with a null list counting as
                // zero. Example: 2 bank, null gold, 3 trip and 1 free-cancellation offers give 6.
                totalCoupon = 0;

                if (offersData.bankOffers != null) {
                    totalCoupon = totalCoupon + offersData.bankOffers.size();
                }
                if (offersData.goldCoupons != null) {
                    totalCoupon = totalCoupon + offersData.goldCoupons.size();
                }
                if (offersData.tripCoupons != null) {
                    totalCoupon = totalCoupon + offersData.tripCoupons.size();
                }
                if (offersData.freeCancellationCoupons != null) {
                    totalCoupon = totalCoupon + offersData.freeCancellationCoupons.size();
                }


                if (showCouponDialog) {

                    //region CLEVERTAP EVENT
                    try {
                        final HashMap<String, Object> eventProperties = new HashMap<>();
                        eventProperties.put("view_from", "Checkout");
                        eventProperties.put("mobile_number", profileStorageManager.getMobileNumber());
                        eventProperties.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                        eventProperties.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                        eventProperties.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                        eventProperties.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
                        eventProperties.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                        // The later checks override earlier ones. A connecting trip is always
                        // "FIRSTMILECONNECTING", even when it is also GDS. Otherwise GDS wins over
                        // zingbus or valuebus.
                        String tripInventoryType = selectedBusStorageManager.getSelectedBusObject().isZingbus ? "zingbus" : "valuebus";
                        if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                            tripInventoryType = "GDS";
                        }

                        if ((selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip)) {
                            tripInventoryType = "FIRSTMILECONNECTING";
                        }
                        eventProperties.put("inventory_type", tripInventoryType);
                        eventProperties.put("booking_amount", priceObject.totalPayablePrice);
                        eventProperties.put("zingcash_amount", priceObject.zingCashDiscount);
                        eventProperties.put("coupon_amount", priceObject.couponValue);
                        eventProperties.put("zingprime_amount", priceObject.zingpassDiscount);
                        eventProperties.put("climes_amount", priceObject.climes);
                        eventProperties.put("insurance_amount", priceObject.travelInsurancePrice);
                        CTUtility.hitEvent("View Offers Clicked", eventProperties);
                    } catch (Exception ex) {
                        UsedMethods.exceptionLog(ex);
                    }
                    //endregion CLEVERTAP EVENT

                    boolean isPrimeEnabled = zingFirstStorage.getIsZingpassCheckBoxAvailable() && zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE");
                    // The purchase flag is passed on only while getShowZingPass() is true.
                    // Otherwise it is always false.
                    boolean isPurchasePrime = false;
                    if (zingFirstStorage.getShowZingPass()) {
                        isPurchasePrime = addValueCardForPurchase;
                    }
                    Intent intent = new Intent(CheckOutActivity.this, ViewOffersActivity.class);
                    intent.putExtra("isPayAtBoarding", isPayAtBoarding);
                    intent.putExtra("useEarlyAccessCard", useEarlyAccessCard);
                    intent.putExtra("purchaseAndUseEarlyAccessCard", purchaseAndUseEarlyAccessCard);
                    intent.putExtra("earlyAccessCardDiscount", priceObject.earlyAccessCardDiscount);
                    intent.putExtra("earlyAccessCardSavingsOnTrip", earlyAccessCardSavingsOnTrip);
                    intent.putExtra("prime", isPrimeEnabled);
                    intent.putExtra("purchasePrime", isPurchasePrime);
                    intent.putExtra("isEmailValidated", isEmailValidated);
                    intent.putExtra("insurance_checkbox_checked", insurance_checkbox.isChecked());
                    intent.putExtra("showTravelInsuranceCheckBox", showTravelInsuranceCheckBox);
                    intent.putExtra("chxbox_checkout_climes", isClimesChecked);
                    intent.putExtra("isMarketPlace", isMarketPlace);
                    // The contact fields are passed on trimmed.
                    intent.putExtra("booking_number", et_booking_number.getText().toString().trim());
                    intent.putExtra("booking_mail", et_booking_mail.getText().toString().trim());
                    intent.putExtra("seatArray", StaticFields.getSeatArray());
                    intent.putExtra("BOOKING_fromCity", StaticFields.getBOOKING_fromCity());
                    intent.putExtra("BOOKING_toCity", StaticFields.getBOOKING_toCity());
                    intent.putExtra("getTripsBookingDate", StaticFields.getGetTripsBookingDate());
                    intent.putExtra("BOOKING_tripId", StaticFields.getBOOKING_tripId());
                    intent.putExtra("BOOKING_scheduleId", StaticFields.getBOOKING_scheduleId());
                    intent.putExtra("BOOKING_fromStationId", StaticFields.getBOOKING_fromStationId());
                    intent.putExtra("BOOKING_toStationId", StaticFields.getBOOKING_toStationId());
                    intent.putExtra("isVirtual", StaticFields.isIsVirtual());
                    intent.putExtra("isGdsTrip", selectedBusStorageManager.getSelectedBusObject().isGdsTrip);
                    intent.putExtra("serviceId", selectedBusStorageManager.getSelectedBusObject().serviceId);
                    intent.putExtra("gdsType", selectedBusStorageManager.getSelectedBusObject().gdsType);

                    intent.putExtra("zingCashChecked", zingcash_checkbox.isChecked());
                    intent.putExtra("isLoyaltyPassTrip", isLoyaltyPassTrip);
                    intent.putExtra("useLoyaltyPass", useLoyaltyPass);
                    intent.putExtra("isLoyaltyPassUser", isLoyaltyPassUser);
                    intent.putExtra("purchaseAndUseLoyaltyPass", purchaseAndUseLoyaltyPass);

                    // The int cast drops any fraction: 499.75 becomes 499.
                    intent.putExtra("booking_amount", (int) priceObject.totalPrice);
                    intent.putExtra("paid_amount", (int) priceObject.totalPayablePrice);
                    intent.putExtra("climes_amount", priceObject.climes);
                    intent.putExtra("fromStnName", fromStnName);
                    intent.putExtra("toStnName", toStnName);
                    // These three extras are present only for connecting trips. For other trips
                    // they are absent, not false.
                    if ((selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip)) {
                        intent.putExtra("isFmcTrip", true);
                        intent.putExtra("csid", selectedBusStorageManager.getSelectedBusObject().csid);
                        intent.putExtra("tripInventoryType", "FIRSTMILECONNECTING");
                    }

                    // The age and gender lists are saved to storage before the offers screen
                    // starts.
                    passengerDetailStorageManager.setAgeList(getAgeList(false));
                    passengerDetailStorageManager.setGenderList(getGenderList());

                    startActivity(intent);
                }
            }

            // This block runs even when statusCode isn't "ok". In that case the label shows the
            // count left by an earlier call.
            if (isCouponApplied) {
                coupon_saved_amount.setVisibility(View.VISIBLE);
                tv_remove.setVisibility(View.VISIBLE);
                tv_my_offers.setVisibility(View.VISIBLE);

                view_offers_coupon.setVisibility(View.GONE);

                tv_used_coupon.setText(staticCouponCode + " Applied!");
                tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.weltavik.zingbus.R.drawable.ic_checkout_offer_applied, 0);
                // The saved amount is shown with its fraction dropped: 120.5 displays as 120.
                coupon_saved_amount.setText("You are saving ₹" + (int) priceObject.couponValue + " with this coupon");
            } else {
                // The trailing spaces are part of the displayed label.
                tv_used_coupon.setText(totalCoupon + " Offers Available  ");
                tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } catch (JSONException e) {
            UsedMethods.exceptionLog(e);
        }
    }


    public TextView tv_my_offers = null;

    public EditText et_booking_number = null;
    public EditText et_booking_mail = null;
    /**
     * These start empty and go into the payment events as they are.
     */
    private String booking_number = "", booking_mail = "";

    public TextView tv_used_coupon = null;
    public TextView coupon_saved_amount = null;
    ImageView tv_remove = null;
    public View view_offers_coupon = null;

}
