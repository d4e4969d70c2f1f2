package com.weltavik.zingbus.checkoutPackage;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.weltavik.zingbus.Model.BookingPostData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.Model.SeatsToBook;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout screen that collects passenger and contact details, prices coupons and builds the
 * booking request. Trip data comes from StaticFields and the selected-bus storage.
 */
public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {
    public CheckBox zingcash_checkbox;
    public CheckBox insurance_checkbox;
    public Boolean isPayAtBoarding;
    public Boolean whatsapp;
    public CheckBox cbPartialBook;
    public EditText et_booking_number = null;
    public EditText et_booking_mail = null;
    CheckOutApiController checkOutApiController;
    ZingstoreProfile zingstoreProfile;
    boolean useEarlyAccessCard;
    boolean isEmailValidated;
    String appliedCouponCode;
    String finalDate;
    boolean purchaseAndUseEarlyAccessCard;
    ArrayList<RadioGroup> rg_list;
    ArrayList<AutoCompleteTextView> et_booking_name_list;
    ArrayList<EditText> et_age_list;
    private Context context;
    private PriceData priceObject;
    private RadioButton rb_button_selected = null;
    private String booking_number = "";
    private boolean isMarketPlace;
    private boolean showTravelInsuranceCheckBox;
    private final List<SeatsToBook> seatsToBookList;
    private SelectedBusStorageManager selectedBusStorageManager;
    private ZingbusAppStorage zingbusAppStorage;
    private boolean addValueCardForPurchase;
    private boolean isClimesChecked;
    private boolean useLoyaltyPass;
    private boolean purchaseAndUseLoyaltyPass;
    private boolean isLoyaltyPassTrip;
    private boolean isLoyaltyPassUser;

    private ZingFirstStorage zingFirstStorage;

    /**
     * The code is stored before the request is sent, so appliedCouponCode holds the latest attempt
     * even if the request fails. Any exception while building is logged, and no request goes out.
     */
    private void hitCoupon(final String couponCode) {
        appliedCouponCode = couponCode;
        try {
            JSONObject singleSeatWiseObject = new JSONObject();
            singleSeatWiseObject.put("couponCode", couponCode);
            // A coupon check always asks for the coupon price without ZingCash.
            singleSeatWiseObject.put("useZingCash", false);
            singleSeatWiseObject.put("useCouponCode", true);
            singleSeatWiseObject.put("usePayAtBoarding", isPayAtBoarding);
            singleSeatWiseObject.put("version", "main");

            // Both blocks write the same key, so when getShowZingPass() is true the second one
            // overwrites the value set here. Keep this order, because the purchase flag must win.
            if (zingFirstStorage.getIsZingpassCheckBoxAvailable() && zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                singleSeatWiseObject.put("useZingpass", true);
            }
            if (zingFirstStorage.getShowZingPass()) {
                singleSeatWiseObject.put("useZingpass", addValueCardForPurchase);
            }
            if(isClimesChecked){
                singleSeatWiseObject.put("useClimes",isClimesChecked);
            }

            JSONObject seatDetailsObject = new JSONObject();
            if (insurance_checkbox.isChecked()) {
                ArrayList<Integer> ageList = getAgeList(true);
                if (ageList != null) {
                    // Ages are joined in seat order, for example [25, 31, 7] becomes "25, 31, 7".
                    // This needs at least one selected seat.
                    String stAge = String.valueOf(ageList.get(0));
                    if (ageList.size() > 1) {
                        for (int i = 1; i < ageList.size(); i++) {
                            stAge = stAge + ", " + ageList.get(i);
                        }
                    }
                    seatDetailsObject.put("ages", stAge);
                }
                seatDetailsObject.put("useTravelInsurance", true);
            }
            // useTravelInsurance is true whenever the box is checked, and false only when the box
            // is shown and unchecked. If the box is hidden and unchecked, the key is left out.
            if (showTravelInsuranceCheckBox) {
                if (!insurance_checkbox.isChecked()) {
                    seatDetailsObject.put("useTravelInsurance", false);
                }
            }
            seatDetailsObject.put("trip", "1");

            seatDetailsObject.put("zingstorev3", true);

            seatDetailsObject.put("fromCity", StaticFields.getBOOKING_fromCity());
            seatDetailsObject.put("toCity", StaticFields.getBOOKING_toCity());

            seatDetailsObject.put("date", StaticFields.getGetTripsBookingDate());
            seatDetailsObject.put("tripId", StaticFields.getBOOKING_tripId());
            seatDetailsObject.put("tripDate", finalDate);
            seatDetailsObject.put("scheduleId", StaticFields.getBOOKING_scheduleId());
            seatDetailsObject.put("isMarketPlace", isMarketPlace);
            seatDetailsObject.put("fromStationId", StaticFields.getBOOKING_fromStationId());
            seatDetailsObject.put("toStationId", StaticFields.getBOOKING_toStationId());
            seatDetailsObject.put("isVirtualTrip", StaticFields.isIsVirtual());
            seatDetailsObject.put("mobileNo", booking_number);
            // The same trimmed email is sent as both "email" and "bookingEmail".
            seatDetailsObject.put("email", et_booking_mail.getText().toString().trim() + "");

            seatDetailsObject.put("demandSource", "B2CANDROID");
            seatDetailsObject.put("bookingEmail", et_booking_mail.getText().toString().trim());
            seatDetailsObject.put("isEmailValidated", isEmailValidated);

            seatDetailsObject.put("isGdsTrip", selectedBusStorageManager.getSelectedBusObject().isGdsTrip);
            seatDetailsObject.put("gdsType", selectedBusStorageManager.getSelectedBusObject().gdsType);
            ArrayList<String> genderList = new ArrayList<>();
            genderList = getGenderList();

            // A passenger counts as female only when "F" is chosen. "D" (no gender picked) also
            // clears the flag. With no passengers the flag stays true.
            boolean allSeatsFemale = true;
            for (int i = 0; i < genderList.size(); i++) {
                if (genderList.get(i).equalsIgnoreCase("M") || genderList.get(i).equalsIgnoreCase("D")) {
                    allSeatsFemale = false;
                }
            }
            seatDetailsObject.put("allSeatsFemale", allSeatsFemale);
            // This "useZingpass" goes inside seatDetails. It is separate from the top-level key
            // set above, and both can be present in one request.
            if (!zingFirstStorage.getIsZingFirstRefreshRequired()) {
                seatDetailsObject.put("useZingpass", true);
            }
            seatDetailsObject.put("seats", StaticFields.getSeatArray());
            singleSeatWiseObject.put("seatDetails", seatDetailsObject);

            checkOutApiController.hitCoupon(MyUrls.COUPON, singleSeatWiseObject, zingbusAppStorage.getToken());
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }

    }

    private void createBookingApi(JSONObject jsonObject) throws JSONException {
        String url = MyUrls.BOOK_NOW + "?useDortaRix=true";
        checkOutApiController.createBookingApi(url, jsonObject, zingbusAppStorage.getToken());
    }

    /**
     * Uses the same DortaRix booking URL as createBookingApi. Only the controller method differs.
     */
    private void createBookingApiZingCash(JSONObject jsonObject) throws JSONException {
        String url = MyUrls.BOOK_NOW + "?useDortaRix=true";
        checkOutApiController.createBookingApiZingCash(url, jsonObject, zingbusAppStorage.getToken());

    }

    /**
     * Builds the booking request from the form state and the selected bus. Keys depend on trip
     * type (marketplace, connecting, GDS) and on which pass, insurance and partial-payment options
     * are offered.
     */
    private JSONObject getBookingJSON(BookingPostData bookingPostData) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // "usePayPartial" is sent only for buses that allow partial payment.
        if (selectedBusStorageManager.getSelectedBusObject().isPartialPaymentAllowed)
            jsonObject.put("usePayPartial", cbPartialBook.isChecked());
        String tripId = bookingPostData.tripId;
        // Only GDS trip ids are URL-decoded, for example "a%2Fb" becomes "a/b". Other trip ids are
        // sent as stored.
        if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip)
            tripId = Uri.decode(tripId);
        jsonObject.put("tripId", tripId);
        jsonObject.put("tripDate", finalDate);
        jsonObject.put("mixpanelDistinct", zingbusAppStorage.getDistinctId());
        jsonObject.put("appsFlyerId", "");
        jsonObject.put("osVersion", Build.VERSION.SDK_INT);
        jsonObject.put("fromCity", bookingPostData.fromCity);
        jsonObject.put("toCity", bookingPostData.toCity);
        jsonObject.put("mobileNo", bookingPostData.mobileNo);
        jsonObject.put("email", bookingPostData.email);
        jsonObject.put("isMarketPlace", isMarketPlace);
        // A marketplace trip takes precedence over a connecting trip, so "csid" and
        // FIRSTMILECONNECTING are sent only for non-marketplace connecting trips.
        if (isMarketPlace) {
            jsonObject.put("tripInventoryType", "MARKETPLACE");
        } else if (selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip) {
            jsonObject.put("csid", selectedBusStorageManager.getSelectedBusObject().csid);
            jsonObject.put("tripInventoryType", "FIRSTMILECONNECTING");
        }
        jsonObject.put("fromStationId", bookingPostData.fromStationId);
        jsonObject.put("toStationId", bookingPostData.toStationId);


        JSONArray seatsArray = new JSONArray();

        for (int j = 0; j < bookingPostData.seatsToBook.size(); j++) {
            JSONObject singleSeept = new JSONObject();
            singleSeept.put("name", bookingPostData.seatsToBook.get(j).name);
            singleSeept.put("age", bookingPostData.seatsToBook.get(j).age);
            singleSeept.put("gender", bookingPostData.seatsToBook.get(j).gender);
            // A GDS seat sends seatChartId as "seatLabel" as well. A marketplace seat then sends
            // it as "seatType" instead of "seatChartId", so one seat can carry both seatLabel and
            // seatType.
            if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                singleSeept.put("seatLabel", bookingPostData.seatsToBook.get(j).seatChartId);
            }
            if (isMarketPlace)
                singleSeept.put("seatType", bookingPostData.seatsToBook.get(j).seatChartId);
            else {
                singleSeept.put("seatChartId", bookingPostData.seatsToBook.get(j).seatChartId);
                // Every seat gets the same totalPayablePrice, not its own fare. A per-seat fare is
                // kept in seatsToBookList.seatAmount.
                singleSeept.put("seatAmount", priceObject.totalPayablePrice);
            }

            seatsArray.put(singleSeept);
        }
        jsonObject.put("seatsToBook", seatsArray);


        jsonObject.put("paymentType", bookingPostData.paymentType);
        jsonObject.put("couponCode", bookingPostData.couponCode);
        jsonObject.put("scheduleId", bookingPostData.scheduleId);

        jsonObject.put("isWhatsAppEnabled", whatsapp);
        jsonObject.put("bookingEmail", bookingPostData.email);
        jsonObject.put("isEmailValidated", isEmailValidated);

        // The consent time is the moment this request is built, and it is sent whatever the
        // WhatsApp choice is.
        jsonObject.put("whatsAppConsentDate", UsedMethods.getCurrentMillies());

        jsonObject.put("useZingCash", zingcash_checkbox.isChecked());
        jsonObject.put("zingstorev3", true);
        jsonObject.put("isGdsTrip", selectedBusStorageManager.getSelectedBusObject().isGdsTrip);
        jsonObject.put("gdsType", selectedBusStorageManager.getSelectedBusObject().gdsType);
        // As in the coupon request, the insurance flag is sent only when its checkbox is shown.
        if (showTravelInsuranceCheckBox)
            jsonObject.put("useTravelInsurance", insurance_checkbox.isChecked());

        // Any non-empty coupon code turns this on. bookingPostData.couponCode must not be null.
        jsonObject.put("useCouponCode", !bookingPostData.couponCode.equals(""));

        // Zingpass use is sent only when the checkbox is available. It follows the profile status,
        // compared case-insensitively with "ACTIVE".
        if (zingFirstStorage.getIsZingpassCheckBoxAvailable()) {
            if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                jsonObject.put("useZingpass", true);
            } else {
                jsonObject.put("useZingpass", false);
            }
        }

        // Loyalty keys are sent only for loyalty-pass trips. "purchaseAndUseLoyaltyPass" appears
        // only when true, never as false.
        if (isLoyaltyPassTrip) {
            if (isLoyaltyPassUser)
                jsonObject.put("useLoyaltyPass", useLoyaltyPass);
            if (purchaseAndUseLoyaltyPass)
                jsonObject.put("purchaseAndUseLoyaltyPass", purchaseAndUseLoyaltyPass);
        }

        if (zingFirstStorage.getShowZingPass()) {
            jsonObject.put("purchaseAndUseZingpass", addValueCardForPurchase);
        }
        jsonObject.put("useEarlyAccessCard", useEarlyAccessCard);
        jsonObject.put("purchaseAndUseEarlyAccessCard", purchaseAndUseEarlyAccessCard);
        jsonObject.put("usePayAtBoarding", isPayAtBoarding);

        return jsonObject;
    }


    /**
     * Fails when the text is shorter than size or has any character outside ASCII letters and
     * digits. For example, "98765 43210" fails because of the space. Both failures show the same
     * message.
     */
    private boolean checkNumberValidation(String not, int size, String message) {
        boolean specialCharacter = Pattern.compile("[^A-Za-z0-9]").matcher(not).find();
        if (not.length() < size) {
            Toast.makeText(CheckOutActivity.this, message, Toast.LENGTH_SHORT).show();
            et_booking_number.setFocusable(true);
            return false;
        } else if (specialCharacter) {
            Toast.makeText(CheckOutActivity.this, message, Toast.LENGTH_SHORT).show();
            et_booking_number.setFocusable(true);
            return false;
        }
        return true;

    }

    private boolean checkStringValidation(String not, String message) {
        // Whitespace-only input counts as empty.
        if (not.trim().equalsIgnoreCase("")) {
            Toast.makeText(CheckOutActivity.this, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean getListOfNamesAndGender() {
        boolean isValidatez = false;
        seatsToBookList.clear();
        for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {
            SeatsToBook seatsToBook = new SeatsToBook();
            // The view lists and the seat model list must be index-aligned with the selected
            // seats. Index i in each refers to the same passenger.
            isValidatez = checkValidations(et_age_list.get(i), et_booking_name_list.get(i), rg_list.get(i), StaticFields.getMySeatGraphModelList().get(i));
            // Stop at the first invalid passenger and clear the list, so callers never see a
            // partial passenger list.
            if (!isValidatez) {
                seatsToBookList.clear();
                break;
            } else {
                seatsToBook.name = et_booking_name_list.get(i).getText().toString().trim();
                seatsToBook.age = et_age_list.get(i).getText().toString().trim();

                // When no radio button is checked, the checked id is -1 and findViewById returns
                // null, which maps to "D".
                rb_button_selected = findViewById(rg_list.get(i).getCheckedRadioButtonId());
                if (rb_button_selected != null) {
                    // Only a button labelled "Male" maps to "M". Any other checked button maps to
                    // "F".
                    if (rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male")) {
                        seatsToBook.gender = "M";
                    } else {
                        seatsToBook.gender = "F";
                    }
                } else {
                    seatsToBook.gender = "D";
                }


                seatsToBook.seatAmount = StaticFields.getMySeatGraphModelList().get(i).fare;
                seatsToBook.seatChartId = StaticFields.getMySeatGraphModelList().get(i).seatChartId;
                seatsToBookList.add(seatsToBook);
            }
        }
        // With no selected seats the loop never runs, so this returns false.
        return isValidatez;
    }

    /**
     * Uses the same gender mapping as getListOfNamesAndGender, without validating any fields.
     */
    private ArrayList<String> getGenderList() {
        ArrayList<String> genderList = new ArrayList<String>();
        for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {

            rb_button_selected = findViewById(rg_list.get(i).getCheckedRadioButtonId());
            if (rb_button_selected != null) {
                if (rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male")) {
                    genderList.add("M");

                } else {
                    genderList.add("F");


                }
            } else {
                genderList.add("D");
            }


        }
        return genderList;
    }

    // Returns null when any passenger's age is left empty.
    private ArrayList<Integer> getAgeList(boolean isShowMsg) {
        ArrayList<Integer> ageList = new ArrayList<>();
        boolean isValidAge = true;
        String selectedSeat = "";
        for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {
            // TextUtils.isEmpty does not trim, so this branch catches only truly empty fields. A 0
            // is added to keep positions aligned until null is returned.
            if (TextUtils.isEmpty(et_age_list.get(i).getText().toString())) {
                ageList.add(0);
                isValidAge = false;
                selectedSeat = selectedSeat.equalsIgnoreCase("") ? "Passenger " + (i + 1) : ", " + (i + 1);
            } else {
                if (et_age_list.get(i).getText() != null)
                    if (!et_age_list.get(i).getText().toString().trim().equals(""))
                        ageList.add(Integer.parseInt(et_age_list.get(i).getText().toString().trim()));
            }
        }
        if (!isValidAge) {
            if (isShowMsg)
                Toast.makeText(context, "Please enter age for having travel protection for your journey", Toast.LENGTH_SHORT).show();
            return null;
        }

        return ageList;
    }


    /**
     * Checks run in order: name, age present, age at most 95, then seat gender reservation. The
     * first failure shows its toast and returns false.
     */
    private boolean checkValidations(EditText etAge, EditText etName, RadioGroup rgGroup, SeatGraphModel seatGraphModel) {
        try {
            if (etName.getText().toString().trim().equalsIgnoreCase("") || etName.getText().toString().trim().equalsIgnoreCase(null)) {
                Toast.makeText(CheckOutActivity.this, "Enter Name first", Toast.LENGTH_SHORT).show();
                // Every text-check failure sets the pay flag to "no". Passing all three resets it
                // to "".
                StaticFields.setPay("no");
                etName.setFocusable(true);
                return false;
            } else if (etAge.getText().toString().trim().equalsIgnoreCase("") || etAge.getText().toString().trim().equalsIgnoreCase(null) || etAge.getText().toString().trim().equalsIgnoreCase(" ")) {
                Toast.makeText(CheckOutActivity.this, "Enter Age", Toast.LENGTH_SHORT).show();
                StaticFields.setPay("no");
                return false;
            } else if (Integer.parseInt(etAge.getText().toString().trim()) > 95) {
                Toast.makeText(CheckOutActivity.this, "Age should not be greated than 95.", Toast.LENGTH_SHORT).show();
                StaticFields.setPay("no");
                return false;
            } else {
                StaticFields.setPay("");
            }

            rb_button_selected = findViewById(rgGroup.getCheckedRadioButtonId());
            // Female reservation is checked first, so it decides when a seat is marked for both.
            if (seatGraphModel.isReservedForFemale) {
                if (rb_button_selected.getText().toString().trim().equalsIgnoreCase("Male")) {
                    Toast.makeText(CheckOutActivity.this, "Seat number " + seatGraphModel.seatLabel + " is reserved for women only", Toast.LENGTH_SHORT).show();
                    rgGroup.setFocusable(true);
                    return false;
                }
            } else if (seatGraphModel.isReservedForMale) {
                if (rb_button_selected.getText().toString().trim().equalsIgnoreCase("Female")) {
                    Toast.makeText(CheckOutActivity.this, "Seat number " + seatGraphModel.seatLabel + " is reserved for men only", Toast.LENGTH_SHORT).show();
                    rgGroup.setFocusable(true);
                    return false;
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
        return true;
    }


}
