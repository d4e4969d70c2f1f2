package com.weltavik.zingbus.checkoutPackage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.weltavik.zingbus.Model.PrimePurchaseEvent;
import com.weltavik.zingbus.Model.Termncondition;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.activity.HomeActivity;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse,
        CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener,
        WhatWentWrongBottomSheetFragment.WhatWentWrongInterface,
        FareBreakupInterface {

    private final Handler eight_minute_handler;
    public Boolean isPayAtBoarding;
    public CheckBox insurance_checkbox;
    public EditText et_booking_number = null;
    public EditText et_booking_mail = null;
    ArrayList<Termncondition> termnconditionArrayList;
    boolean isEmailValidated;
    Handler handler;
    Dialog bookingProcessingDialog;
    CheckOutApiController checkOutApiController;

    String termAndCondCode;
    CheckoutCouponsAdapter couponAdapter;
    ZingstoreProfile zingstoreProfile;
    private boolean isMarketPlace;
    private ZingbusProgressHelper zingbusProgressHelper;
    private ZingFirstStorage zingFirstStorage;
    private ZingbusAppStorage zingbusAppStorage;
    private Context context;
    private boolean addValueCardForPurchase;
    private boolean showTravelInsuranceCheckBox;
    private boolean isClimesChecked;

    @Override
    public void getApiData(int request_code, ArgumentData argumentData) {

        if (request_code == 12) {
            parseValueCardPurchase(argumentData);
        } else if (request_code == 19) {
            parseTermAndCond(argumentData);
        } else if (request_code == 20) {
            parseSeatAvailability(argumentData);
        } else if (request_code == 21) {
            parseHitCoupon(argumentData);
        } else if (request_code == 22) {
            parsePaymentStatus(argumentData);
        } else if (request_code == 23) {
            parsePassengerList(argumentData);
        } else if (request_code == 24) {
            parsePnrBookingDetail(argumentData);
        } else if (request_code == 25) {
            parsePnrBookingLogin(argumentData);
        } else if (request_code == 26) {
            parseAllCoupons(argumentData);
        } else if (request_code == 27) {
            parseBookNow(argumentData);
        } else if (request_code == 28) {
            parseBookNowZingCash(argumentData);
        } else if (request_code == 29) {
            parseRemoveCoupon(argumentData);
        } else if (request_code == 34) {
            EventBus.getDefault().post(new PrimePurchaseEvent(argumentData, request_code));
        } else if (request_code == 42) {
            zingbusProgressHelper.dismissProgressDialog();
            parseVerifyCorpEmail(argumentData);
        } else if (request_code == 43) {
            zingbusProgressHelper.dismissProgressDialog();
            parseVerifyOtpForCorpEmail(argumentData);
        }

    }

    @Override
    public void getApiError(int request_code, VolleyError error) {
        if (request_code == 12) {
            failedToPurchaseValueCard();
        } else if (request_code == 19) {
            Toast.makeText(context, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
        } else if (request_code == 20) {
            try {
                zingbusProgressHelper.dismissProgressDialog();
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        } else if (request_code == 21) {
            try {
                Toast.makeText(this, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, HomeActivity.class);
                // These flags clear the whole task, so HomeActivity becomes the only activity and
                // Back cannot return to checkout.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        } else if (request_code == 22) {
            // Clearing both handlers before the failure screen opens means no callback or message
            // still queued on them can run afterwards; a null token removes all of them.
            handler.removeCallbacksAndMessages(null);
            eight_minute_handler.removeCallbacksAndMessages(null);
            bookingProcessingDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
            openPaymentFailed();
        } else if (request_code == 23) {
            // passenger list errors are ignored
        } else if (request_code == 24) {
            Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
            eight_minute_handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
            openPaymentFailed();
        } else if (request_code == 25) {
            try {
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
                openPaymentFailed();
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        } else if (request_code == 26) {
            showHideProgressBar(false);
        } else if (request_code == 27) {
            try {
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Something went wrong try again ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
                Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
            }
        } else if (request_code == 28) {
            try {
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Something went wrong try again ", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
                Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
            }
        } else if (request_code == 29) {
            Toast.makeText(this, "Slow internet,Please Try Again", Toast.LENGTH_LONG).show();
        } else if (request_code == 30) {
            zingbusProgressHelper.dismissProgressDialog();
            Toast.makeText(context, "Something went wrong please. Try Again! ", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(context, HomeActivity.class);
            // Only CLEAR_TOP is used here, so an existing HomeActivity in this task is brought
            // forward with the activities above it finished, unlike the other branches that
            // rebuild the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if (request_code == 42) {
            zingbusProgressHelper.dismissProgressDialog();
        } else if (request_code == 43) {
            zingbusProgressHelper.dismissProgressDialog();
        }

    }

    @Override
    public void termAndCondition(String couponCode) {
        // The code is stored before the request so that parseTermAndCond keeps only the entry for
        // this coupon.
        termAndCondCode = couponCode;
        checkOutApiController.termAndCondition(MyUrls.TERM_AND_CONDITION + couponCode);
    }

    @Override
    public void hitAdapterCoupon(String couponCode, boolean isFemale) {


        // The progress dialog is shown before the body is built. An exception while building is
        // only logged, and no request is sent.
        zingbusProgressHelper.showProgressDialog(context);
        try {

            JSONObject jsonObject;
            jsonObject = new JSONObject();
            jsonObject.put("couponCode", couponCode);

            if (zingFirstStorage.getIsZingpassCheckBoxAvailable()) {
                // useZingpass is true only when the profile status is ACTIVE, compared without
                // regard to case. When the checkbox is unavailable but ZingPass is shown, it
                // follows addValueCardForPurchase. Otherwise the key is left out. The same rule is
                // repeated inside seatDetails.
                if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                    jsonObject.put("useZingpass", true);
                } else {
                    jsonObject.put("useZingpass", false);
                }
            } else if (zingFirstStorage.getShowZingPass()) {
                jsonObject.put("useZingpass", addValueCardForPurchase);
            }

            jsonObject.put("useZingCash", false);
            jsonObject.put("usePayAtBoarding", isPayAtBoarding);

            jsonObject.put("useCouponCode", true);
            jsonObject.put("version", "main");
            // useClimes is sent only as true; when it is unchecked the key is omitted rather than
            // sent as false.
            if (isClimesChecked) {
                jsonObject.put("useClimes", isClimesChecked);
            }

            JSONObject jsonObject1;
            jsonObject1 = new JSONObject();
            // useTravelInsurance is true only when the box is checked and an age list exists. It
            // is false only when the box is shown and unchecked. In every other case it is absent.
            if (insurance_checkbox.isChecked()) {
                // join passenger ages into one string
                ArrayList<Integer> ageList = getAgeList(true);
                if (ageList != null) {
                    String ageStr = String.valueOf(ageList.get(0));
                    if (ageList.size() > 1) {
                        // more than one passenger
                        for (int i = 1; i < ageList.size(); i++) {
                            ageStr = ageStr + ", " + ageList.get(i);
                        }
                    }
                    jsonObject1.put("ages", ageStr);
                    jsonObject1.put("useTravelInsurance", true);
                }
            }
            if (showTravelInsuranceCheckBox && !insurance_checkbox.isChecked()) {
                jsonObject1.put("useTravelInsurance", false);
            }
            jsonObject1.put("trip", "1");
            jsonObject1.put("fromCity", StaticFields.getBOOKING_fromCity());
            jsonObject1.put("toCity", StaticFields.getBOOKING_toCity());
            jsonObject1.put("date", StaticFields.getGetTripsBookingDate());
            jsonObject1.put("tripId", StaticFields.getBOOKING_tripId());
            jsonObject1.put("scheduleId", StaticFields.getBOOKING_scheduleId());
            jsonObject1.put("fromStationId", StaticFields.getBOOKING_fromStationId());
            jsonObject1.put("isMarketPlace", isMarketPlace);
            jsonObject1.put("toStationId", StaticFields.getBOOKING_toStationId());
            jsonObject1.put("isVirtualTrip", StaticFields.isIsVirtual());
            jsonObject1.put("mobileNo", et_booking_number.getText().toString().trim());
            jsonObject1.put("email", "" + et_booking_mail.getText().toString().trim());
            jsonObject1.put("demandSource", "B2CANDROID");
            jsonObject1.put("bookingEmail", et_booking_mail.getText().toString().trim());
            jsonObject1.put("isEmailValidated", isEmailValidated);
            jsonObject1.put("allSeatsFemale", isFemale);


            if (zingFirstStorage.getIsZingpassCheckBoxAvailable()) {
                if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                    jsonObject1.put("useZingpass", true);
                } else {
                    jsonObject1.put("useZingpass", false);
                }
            } else if (zingFirstStorage.getShowZingPass()) {
                jsonObject1.put("useZingpass", addValueCardForPurchase);
            }

            jsonObject1.put("seats", StaticFields.getSeatArray());

            jsonObject.put("seatDetails", jsonObject1);

            checkOutApiController.hitAdapterCoupon(MyUrls.COUPON, jsonObject, zingbusAppStorage.getToken());

        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }

    }

    public void parseValueCardPurchase(ArgumentData argumentData) {
        try {
            JSONObject jsonObject = new JSONObject(argumentData.response);
            // statusCode is compared here with case, unlike parseTermAndCond, which ignores case.
            // Any other value leads to failedToPurchaseValueCard. A JSON parse error is only
            // logged and does not call it.
            if (jsonObject.getString("statusCode").equals("ok")) {
                JSONObject resData = jsonObject.getJSONObject("data");
                String rewardId = resData.getString("rewardId");
                int amountToPay = resData.getInt("amountToPay");
                String order = resData.getString("order");
                String paymentPage = resData.getString("paymentPage");
                JSONObject sdkPayload = resData.getJSONObject("sdkPayload");

            } else {
                failedToPurchaseValueCard();
            }
        } catch (JSONException jsonException) {
            UsedMethods.jsonExceptionLog(jsonException);
        }
    }

    /**
     * Fills termnconditionArrayList, which the coupon adapter's terms list shows, from a code 19
     * response.
     */
    public void parseTermAndCond(ArgumentData argumentData) {
        try {
            // The list is cleared before parsing, so terms from an earlier coupon never remain. A
            // failed or non-ok response also leaves it empty.
            termnconditionArrayList.clear();
            JSONObject jsonObject = new JSONObject(argumentData.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                JSONArray dataJsonJsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataJsonJsonArray.length(); i++) {
                    // Reassigning jsonObject drops the outer response object, which is not needed
                    // after data is read.
                    jsonObject = dataJsonJsonArray.getJSONObject(i);
                    String couponCode = jsonObject.getString("couponCode");
                    // Only sentences of the coupon last requested through termAndCondition are
                    // kept. Other entries in data are skipped.
                    if (couponCode.equals(termAndCondCode)) {
                        JSONArray sentences = jsonObject.getJSONArray("sentences");
                        for (int j = 0; j < sentences.length(); j++) {
                            Termncondition termncondition1 = new Termncondition();
                            termncondition1.setTnc(sentences.getString(j));
                            termnconditionArrayList.add(termncondition1);
                        }
                    }
                    // The adapter is refreshed once for every entry in data, whether or not that
                    // entry matched.
                    if (couponAdapter != null) {
                        if (couponAdapter.termnConditionAdapter != null) {
                            couponAdapter.termnConditionAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }
}
