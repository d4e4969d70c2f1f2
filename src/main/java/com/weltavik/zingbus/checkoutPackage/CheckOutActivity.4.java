package com.weltavik.zingbus.checkoutPackage;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.Model.BookingPostData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.SeatsToBook;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.singular.CreateSingularBodies;
import com.weltavik.zingbus.singular.SingularDateMethods;
import com.weltavik.zingbus.singular.SingularEvents;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener,
        ApiResponse, CheckoutCouponsAdapter.CouponClickListener,
        FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface,
        FareBreakupInterface {



    BookingPostData bookingPostData;

    public CheckBox cbAtBus;



    private String booking_number = "";
    private String booking_mail = "";
    private Context context;
    public EditText et_booking_number = null;
    public EditText et_booking_mail = null;
    public int selectedCount;
    private ZingbusProgressHelper zingbusProgressHelper;
    private ProfileStorageManager profileStorageManager;
    private SelectedBusStorageManager selectedBusStorageManager;
    private ZingbusAppStorage zingbusAppStorage;

    public CheckBox zingcash_checkbox;

    public Boolean isFemale;
    MixPanelHelper mixPanelHelper;
    public float advanceAmount;

    private final List<SeatsToBook> seatsToBookList;

    private String email;
    private long mobileNo;
    private int mClimes;
    private boolean isClimesChecked;

    private String mcouponType;

    private String coupon;


    private boolean isMarketPlace;

    String fromStnName;
    String toStnName;

    String finalDate;

    private PriceData priceObject;

    private HitEventHelper hitEventHelper;

    boolean isEarlyAccessCardApplicableOnRoute, isEarlyAccessCardApplicableOnTrip;


    /**
     * Runs on pay-now. It reads the contact fields, logs checkout analytics, validates the mobile
     * number, email and passenger genders, then builds the booking JSON and calls one of the two
     * booking APIs. Any exception reaching the outer catch is logged and ends the method with no
     * booking request sent.
     */
    private void bookNow() {

        try {

            this.email = et_booking_mail.getText().toString().trim();
            // Parsing happens before the mobile-number checks below. An empty or non-numeric field
            // makes parseLong throw, so control jumps to the outer catch and no validation toast
            // appears.
            this.mobileNo = Long.parseLong(et_booking_number.getText().toString());

            getListOfNamesAndGender();

            // When the pay flag is "no", the method stops before any analytics, validation or
            // booking call.
            if (StaticFields.getPay().equalsIgnoreCase("no")) {
                return;
            }

            // The inventory label is decided in order, and later checks override earlier ones. A
            // GDS trip that is not zingbus ends up as "Marketplace", not "GDS".
            String s = "zingbus";

            if(selectedBusStorageManager.getSelectedBusObject().isGdsTrip){

                s="GDS";
            }

            boolean isZingbusEvent = selectedBusStorageManager.getSelectedBusObject().isZingbus;

            if(!isZingbusEvent){
                s = "Marketplace";
            }

           // Analytics run in their own try, so a tracking failure is logged and checkout still
           // goes on.
           try{
               //firebase analytics
               Bundle checkoutBundle = new Bundle();
               checkoutBundle.putString("from_city", StaticFields.getBOOKING_fromCity());
               checkoutBundle.putString("to_city", StaticFields.getBOOKING_toCity());
               checkoutBundle.putString("trip_date", finalDate);
               checkoutBundle.putString("from_station", fromStnName);
               checkoutBundle.putString("to_station", toStnName);
               checkoutBundle.putString("bus_type", selectedBusStorageManager.getSelectedBusObject().type);

               checkoutBundle.putString("booking_amount", priceObject.basePrice + "");
               checkoutBundle.putString("coupn_value", priceObject.couponValue + "");
               // The same coupon value is sent under both coupon keys.
               checkoutBundle.putString("coupon_amount", priceObject.couponValue + "");
               checkoutBundle.putString("coupon_code", coupon);
               checkoutBundle.putString("coupon_type", mcouponType);
               checkoutBundle.putString("zingcash_value", priceObject.zingCashDiscount + "");
               checkoutBundle.putString("paid_amount", priceObject.totalPayablePrice + "");
               checkoutBundle.putString("mobile_number", mobileNo + "");
               checkoutBundle.putString("email", email);
               checkoutBundle.putString("service_name", StaticFields.getServiceName());
               checkoutBundle.putString("connection_name", StaticFields.getConnectionName());
               checkoutBundle.putString("climes_value", mClimes + "");

               checkoutBundle.putString("Inventory", s);



               FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
               mFirebaseAnalytics.logEvent("booking_checkout", checkoutBundle);

               //firebase begin checkout item
               Bundle bundle = new Bundle();

               bundle.putString("item_id", StaticFields.getBOOKING_tripId());
               bundle.putString("item_name", StaticFields.getBOOKING_fromCity() + " - " + StaticFields.getBOOKING_toCity());
               bundle.putString("Inventory", s);
               bundle.putString("item_category", finalDate);


               if (selectedBusStorageManager.getSelectedBusObject().isAc) {
                   bundle.putString("item_variant", "AC");
               } else {
                   bundle.putString("item_variant", "Non AC");
               }

               bundle.putString("item_brand", selectedBusStorageManager.getSelectedBusObject().type);

               bundle.putDouble("price", priceObject.totalPayablePrice);
               bundle.putString("currency", "INR");
               bundle.putLong("quantity", StaticFields.getSelectedSeatNumber().size());

               FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
               firebaseAnalytics.logEvent("begin_checkout", bundle);


               String zingstoreId = "";

               // The loyalty pass object is read only when the trip is eligible; otherwise an
               // empty id is sent.
               if(selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassEligibleForTrip){
                   zingstoreId = selectedBusStorageManager.getLoyaltyPassBookingObject().getZingStoreId();
               }

               String eacId = "";

               boolean eacIsCardActive = false;

               // The card id and active state come from the storage manager's route flag. The two
               // early-access flags passed to Mixpanel below come from this activity's fields
               // instead.
               if(selectedBusStorageManager.getIsEarlyAccessCardApplicableOnRoute()){
                   eacId = selectedBusStorageManager.getEacBookingObject().get_id();

                   eacIsCardActive = selectedBusStorageManager.getEacBookingObject().isCardActive();
               }

               // The int casts truncate amounts toward zero, so 499.75 is reported as 499.
               mixPanelHelper.booking_checkout(StaticFields.getBOOKING_fromCity(),
                       StaticFields.getBOOKING_toCity(),
                       StaticFields.getServiceName(),
                       finalDate,
                       selectedBusStorageManager.getSelectedBusObject().vehicleType,
                       fromStnName,
                       toStnName,
                       (int) priceObject.basePrice,
                       (int) priceObject.zingCashDiscount,
                       (int) priceObject.couponValue,
                       coupon, mClimes,
                       (int) priceObject.totalPayablePrice,s,zingbusAppStorage.getBookingCount(),

                       zingstoreId,
                       selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassAppliedOnTrip,
                       isEarlyAccessCardApplicableOnRoute,
                       isEarlyAccessCardApplicableOnTrip,
                       priceObject.earlyAccessCardDiscount,eacIsCardActive,eacId
               );

               // This extra event is logged only when the pay-at-bus option is checked.
               if (cbAtBus.isChecked()) {
                   mixPanelHelper.ClickedBookNowPAB(StaticFields.getBOOKING_fromCity(),
                           StaticFields.getBOOKING_toCity(),
                           StaticFields.getServiceName(),
                           finalDate,
                           selectedBusStorageManager.getSelectedBusObject().vehicleType,
                           fromStnName,
                           toStnName,
                           (int) priceObject.basePrice,
                           (int) priceObject.zingCashDiscount,
                           (int) priceObject.couponValue,
                           coupon, mClimes,
                           (int) priceObject.totalPayablePrice);
               }

           }catch (Exception e){
              UsedMethods.exceptionLog(e);
           }

            // Each tracker has its own try, so one failing tracker does not block the others or
            // the booking.
            try {
                AppEventsLogger logger = AppEventsLogger.newLogger(this);
                Bundle params = new Bundle();
                params.putString("value", priceObject.totalPayablePrice + "");
                params.putString("currency", "INR");
                logger.logEvent("InitiateCheckout", params);
            }catch (Exception e){
                UsedMethods.exceptionLog(e);
            }
            try {
                FirebaseHelper.payment_checkout(
                        StaticFields.getBOOKING_fromCity(),
                        StaticFields.getBOOKING_toCity(),
                        finalDate,
                        fromStnName,
                        toStnName,
                        selectedBusStorageManager.getSelectedBusObject().type,
                        email,
                        mobileNo + "",
                        priceObject.couponValue + "",
                        coupon,
                        mcouponType,
                        StaticFields.getServiceName(),
                        StaticFields.getConnectionName(),
                        priceObject.totalPayablePrice + "",
                        priceObject.basePrice+"",
                        priceObject.zingCashDiscount+"",
                        priceObject.couponValue+"",

                        s

                );

            }catch (Exception e){
                UsedMethods.exceptionLog(e);
            }

            JSONObject object;

            // when phone no. is not valid
            this.booking_number = et_booking_number.getText().toString().trim();
            this.booking_mail = et_booking_mail.getText().toString().trim();

            // An empty number stops here, before any digit checks.
            if (this.booking_number.equalsIgnoreCase("") || this.booking_number.equalsIgnoreCase(null)) {
                Toast.makeText(getApplicationContext(), "Enter Mobile number first", Toast.LENGTH_SHORT).show();

                return;
            } else {
                int countSameNo = 0;
                // This counts characters equal to the first one. For example, "9999999999" gives
                // 10 and is rejected. The check triggers only at exactly ten matches, so inputs of
                // other lengths are left to the length check further down.
                char ch = this.booking_number.charAt(0);
                for (int i = 0; i < this.booking_number.length(); i++) {
                    if (this.booking_number.charAt(i) == ch) {
                        countSameNo++;
                    }
                }
                if (countSameNo == 10) {
                    Toast.makeText(getApplicationContext(), "All the no. can't be same", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Leading digits 0 through 5 are each rejected with the same message. Only numbers
                // starting 6 to 9 reach the string and length checks.
                if (this.booking_number.startsWith("0")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("1")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("2")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("3")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("4")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (this.booking_number.startsWith("5")) {
                    Toast.makeText(getApplicationContext(), "Mobile no. field should start with digit 6 or more  ", Toast.LENGTH_SHORT).show();

                    return;
                } else {
                    if (!checkStringValidation(this.booking_number, "Enter booking number first")) {

                        this.et_booking_number.setFocusable(true);
                        return;

                    }
                    // The number must pass a ten-digit check before the email is looked at.
                    if (!checkNumberValidation(this.booking_number, 10, "Invalid Mobile No.")) {

                        this.et_booking_number.setFocusable(true);
                        return;

                    }

                    Utility utility = new Utility();

                    // The email format check runs before the empty-email check below.
                    if(!utility.validateEmail(this.booking_mail)){
                        this.et_booking_mail.setFocusable(true);
                        Toast.makeText(getApplicationContext(), "Enter Valid Email address", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (!checkStringValidation(this.booking_mail, "Enter booking Email first")) {

                        this.et_booking_mail.setFocusable(true);
                        return;

                    }

                }
            }

            // These globals are set before the post data is built because that object reads the
            // payment type and collect amount back from StaticFields.
            StaticFields.setBOOKING_paymentType("WALLET");
            StaticFields.setBOOKING_amountToBeCollected(0);
            if (coupon.equalsIgnoreCase("")) {
                StaticFields.setBOOKING_couponCode("");
            } else {
                StaticFields.setBOOKING_couponCode(coupon);
            }

            // This list is never filled here. Only the gender list is checked.
            ArrayList<String> nameList = new ArrayList();

            List<String> genderList = getGenderList();

            // check if gender is blank
            for (int i = 0; i < genderList.size(); i++) {
                // "D" marks a passenger with no gender chosen. The first such passenger is
                // reported with a 1-based number, so index 0 shows as "passenger 1".
                if (genderList.get(i).equalsIgnoreCase("D")) {

                    Toast.makeText(this.context, "Please select gender for passenger " + (i + 1), Toast.LENGTH_LONG).show();
                    return;

                }
            }

            // Defaulting to false keeps the unboxing on the next check from throwing when the flag
            // was never set.
            if (isFemale == null) {
                isFemale = false;
            }

            // When a female-only coupon is applied, any "M" passenger blocks the booking. "D" was
            // already rejected above.
            if (isFemale) {
                for (int i = 0; i < genderList.size(); i++) {
                    if (genderList.get(i).equalsIgnoreCase("M") || genderList.get(i).equalsIgnoreCase("D")) {

                        // If no coupon code is stored, the toast names the removed coupon instead.
                        // The same fallback fills couponCode below.
                        String cName = StaticFields.getBOOKING_couponCode().equalsIgnoreCase("") ? StaticFields.getRemoveCoupon() : StaticFields.getBOOKING_couponCode();

                        Toast.makeText(this.context, "Cannot proceed, coupon " + cName + " applicable for Females only", Toast.LENGTH_LONG).show();
                        return;

                    }
                }
            }

            // The post data is built only after every validation has passed.
            bookingPostData = new BookingPostData();
            bookingPostData.tripId = StaticFields.getBOOKING_tripId();
            bookingPostData.fromCity = StaticFields.getBOOKING_fromCity();
            bookingPostData.toCity = StaticFields.getBOOKING_toCity();
            bookingPostData.mobileNo = this.booking_number;
            bookingPostData.email = this.booking_mail;
            bookingPostData.isMarketPlace = isMarketPlace;
            bookingPostData.fromStationId = StaticFields.getBOOKING_fromStationId();
            bookingPostData.toStationId = StaticFields.getBOOKING_toStationId();
            bookingPostData.seatsToBook = seatsToBookList;
            bookingPostData.paymentType = StaticFields.getBOOKING_paymentType();
            // Total cost and customer fare are both the final payable price.
            bookingPostData.totalCost = priceObject.totalPayablePrice;
            bookingPostData.customerFare = priceObject.totalPayablePrice;
            bookingPostData.amountToBeCollected = StaticFields.getBOOKING_amountToBeCollected();

            if (StaticFields.getBOOKING_couponCode().equalsIgnoreCase("")) {
                bookingPostData.couponCode = StaticFields.getRemoveCoupon();
            } else {
                bookingPostData.couponCode = StaticFields.getBOOKING_couponCode();
            }

            bookingPostData.scheduleId = StaticFields.getBOOKING_scheduleId();

            bookingPostData.isVirtualTrip = StaticFields.isIsVirtual();

            try {

                object = getBookingJSON(bookingPostData);
                // These fixed values identify the Android client on the booking request.
                object.put("bookingFrom", "B2CANDROID");
                object.put("demandSource", "B2CANDROID");
                object.put("version", "main");

                // version code of the app build
                object.put("appVersion", 306);

                // useClimes is added only when it is checked and the trip is not virtual.
                // Otherwise the key is left out of the request.
                if (isClimesChecked && !StaticFields.isIsVirtual()) {
                    object.put("useClimes", isClimesChecked);
                }

            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
                // If the JSON cannot be built, the method returns before the progress dialog and
                // the API call, so nothing is booked.
                return;
            }

            //clever tap event
            try {

                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("view_from", "Checkout");
                hashMap.put("mobile_number", profileStorageManager.getMobileNumber());
                hashMap.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                hashMap.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                hashMap.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                hashMap.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
                hashMap.put("arrival_time", selectedBusStorageManager.getSelectedBusObject().endTime);
                // The trip date is sent as a Date object parsed from finalDate, not as the raw
                // string.
                hashMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));

                // The CleverTap inventory type has its own precedence. Connecting trips override
                // GDS, and GDS overrides zingbus or valuebus. Its labels differ from the
                // "Marketplace" label used for the earlier trackers.
                String t = selectedBusStorageManager.getSelectedBusObject().isZingbus ? "zingbus" : "valuebus";

                if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                    t = "GDS";
                }
                if (selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip) {
                    t = "FIRSTMILECONNECTING";
                }

                hashMap.put("inventory_type", t);
                hashMap.put("booking_amount", priceObject.totalPayablePrice);
                hashMap.put("zingcash_amount", priceObject.zingCashDiscount);
                hashMap.put("coupon_amount", priceObject.couponValue);
                hashMap.put("zingprime_amount", priceObject.zingpassDiscount);
                hashMap.put("climes_amount", priceObject.climes);
                hashMap.put("insurance_amount", priceObject.travelInsurancePrice);
                hashMap.put("seat_numbers", StaticFields.getSeatArray());
                hashMap.put("seat_count", selectedCount);
                hashMap.put("coupon_code", coupon);

                CTUtility.hitEvent("Pay Now Clicked", hashMap);

            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }

            try {

                // The seat count here is the size of the list sent in the booking request, not
                // selectedCount.
                SingularEvents.hitSingularEvent("seat_block", CreateSingularBodies.createSeatBlock(
                        String.valueOf(priceObject.totalPayablePrice),
                        StaticFields.getConnectionName(),
                        selectedBusStorageManager.getSelectedBusObject().serviceName,
                        SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                        SingularDateMethods.getDepartureArrivalDateFromMillies(selectedBusStorageManager.getSelectedBusObject().endTimeInMills),
                        selectedBusStorageManager.getSelectedBusObject().toCity,
                        SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().startTimeInMillscity),
                        SingularDateMethods.getTripDateFromMillies(selectedBusStorageManager.getSelectedBusObject().endTimeInMills),
                        bookingPostData.seatsToBook.size() + ""

                ));

                //valuebus event
                if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {

                    // The partner-bus event fires only for non-zingbus trips, and it also carries
                    // the partial advance amount.
                    EventMaster master = new EventMaster();

                    // addKeyForEvents returns the event object, so each result is reassigned
                    // before the next key is added.
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getViewFrom(), "Checkout screen");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getTripDate(), finalDate);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getBoardingPoint(), fromStnName);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getDropPoint(), toStnName);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getBookingAmount(), priceObject.totalPayablePrice + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getPartialAmount(), advanceAmount + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getSeatType(), StaticFields.getSeatArray());
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getSeatCount(), selectedCount + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getZingcashAmount(), priceObject.zingCashDiscount + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getCouponAmount(), priceObject.couponValue + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getCouponName(), coupon);
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getClimesAmount(), priceObject.climes + "");
                    master = hitEventHelper.addKeyForEvents(master, HitEventHelper.getPaidAmount(), priceObject.totalPayablePrice + "");

                    hitEventHelper.hitEvent("Pay Now Click Partner Buses", master);
                }

                // The progress dialog is shown just before the booking call, after all tracking
                // events are queued.
                zingbusProgressHelper.showProgressDialog(this);

                // The zingcash checkbox alone decides which booking endpoint receives the same
                // JSON.
                if (this.zingcash_checkbox.isChecked()) {
                    createBookingApiZingCash(object);

                } else {

                    createBookingApi(object);

                }

            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }

        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

}
