package com.weltavik.zingbus.checkoutPackage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.fragment.AmenitiesBottomSheetFragment;
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import com.weltavik.zingbus.zingFirst.PurchaseModel;
import com.weltavik.zingbus.zingFirst.ZingFirstUtils;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {
    public EditText et_booking_mail = null;
    private TextView tv_total_fare = null, tv_total_seat = null;
    public CheckBox cbAtBus;
    public int selectedCount;
    Runnable errOtpRunnable;
    Handler errorOtpHandler;
    String finalDate;

    private TextView tvTotalFareValue, tvTotalFareDiscountedValue, tvSavedValue;
    private Context context;
    private SelectedBusStorageManager selectedBusStorageManager;
    private ZingbusAppStorage zingbusAppStorage;
    private ZingFirstStorage zingFirstStorage;
    private ProfileStorageManager profileStorageManager;
    /**
     * The last isChecked passed to climes(). setPrices() reads it to decide whether climes is
     * counted in the original fare.
     */
    private boolean isClimesChecked;
    private PriceData priceObject;
    private HitEventHelper hitEventHelper;
    private boolean showZingPassAddedToast;
    private boolean addValueCardForPurchase;
    //corporate email changes
    boolean isEmailValidated;
    /**
     * Holds the email text that passed OTP verification.
     */
    String verifiedCorporateEmail;
    ConstraintLayout verifyEmailLayout, verifyEmailOtpLayout;
    LinearLayout emailVerifiedLayout;
    TextView verifyEmailBtnTv, txtWrongOtp;
    private EditText et_otp_one, et_otp_two, et_otp_three, et_otp_four;
    CheckOutApiController checkOutApiController;
    String[] personalEmailList;


    ////To manage visibility of checkout layout email validation layout
    enum VERIFY_EMAIL_VISIBILITY {
        DEFAULT,
        VERIFY_EMAIL,
        ENTER_OTP,
        OTP_VERIFIED,
        OTP_ERROR
    }

    /**
     * Each state leaves exactly one of the three email layouts visible. Only DEFAULT and
     * VERIFY_EMAIL change the verify button; the other states keep its last look.
     */
    void contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY vis) {
        if (vis == VERIFY_EMAIL_VISIBILITY.DEFAULT) {
            verifyEmailLayout.setVisibility(View.VISIBLE);
            verifyEmailOtpLayout.setVisibility(View.GONE);
            emailVerifiedLayout.setVisibility(View.GONE);
            verifyEmailBtnTv.setEnabled(false);
            verifyEmailBtnTv.setClickable(false);
            verifyEmailBtnTv.setBackground(ContextCompat.getDrawable(context,R.drawable.corp_email_verify_btn_disable_bg));
            verifyEmailBtnTv.setTextColor(ContextCompat.getColor(context,R.color.CheckoutGray));
        } else if (vis == VERIFY_EMAIL_VISIBILITY.VERIFY_EMAIL) {
            verifyEmailLayout.setVisibility(View.VISIBLE);
            verifyEmailOtpLayout.setVisibility(View.GONE);
            emailVerifiedLayout.setVisibility(View.GONE);
            verifyEmailBtnTv.setEnabled(true);
            verifyEmailBtnTv.setClickable(true);
            verifyEmailBtnTv.setBackground(ContextCompat.getDrawable(context,R.drawable.corp_email_verfy_btn_bg));
            verifyEmailBtnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else if (vis == VERIFY_EMAIL_VISIBILITY.ENTER_OTP) {
            verifyEmailLayout.setVisibility(View.GONE);
            verifyEmailOtpLayout.setVisibility(View.VISIBLE);
            emailVerifiedLayout.setVisibility(View.GONE);
        } else if (vis == VERIFY_EMAIL_VISIBILITY.OTP_VERIFIED) {
            verifyEmailLayout.setVisibility(View.GONE);
            verifyEmailOtpLayout.setVisibility(View.GONE);
            emailVerifiedLayout.setVisibility(View.VISIBLE);
        } else if (vis == VERIFY_EMAIL_VISIBILITY.OTP_ERROR) {
            verifyEmailLayout.setVisibility(View.GONE);
            verifyEmailOtpLayout.setVisibility(View.VISIBLE);
            emailVerifiedLayout.setVisibility(View.GONE);
            txtWrongOtp.setVisibility(View.VISIBLE);
            et_otp_one.setBackground(ContextCompat.getDrawable(this,R.drawable.corp_email_otp_error_bg));
            et_otp_two.setBackground(ContextCompat.getDrawable(this,R.drawable.corp_email_otp_error_bg));
            et_otp_three.setBackground(ContextCompat.getDrawable(this,R.drawable.corp_email_otp_error_bg));
            et_otp_four.setBackground(ContextCompat.getDrawable(this,R.drawable.corp_email_otp_error_bg));

            errOtpRunnable=new Runnable() {
                @Override
                public void run() {
                    et_otp_one.setText("");
                    et_otp_two.setText("");
                    et_otp_three.setText("");
                    et_otp_four.setText("");
                    et_otp_one.requestFocus();
                    txtWrongOtp.setVisibility(View.GONE);
                    et_otp_one.setBackground(ContextCompat.getDrawable(CheckOutActivity.this,R.drawable.corp_email_otp_bg));
                    et_otp_two.setBackground(ContextCompat.getDrawable(CheckOutActivity.this,R.drawable.corp_email_otp_bg));
                    et_otp_three.setBackground(ContextCompat.getDrawable(CheckOutActivity.this,R.drawable.corp_email_otp_bg));
                    et_otp_four.setBackground(ContextCompat.getDrawable(CheckOutActivity.this,R.drawable.corp_email_otp_bg));
                }
            };
            errorOtpHandler.postDelayed(errOtpRunnable,3000);

        }
    }

    /**
     * Only the part after the first "@" is checked, and any entry it contains counts as a match.
     * An entry "mail" therefore also matches "mymail.in". Null or an address with no "@" returns
     * false. personalEmailList must be set before a non-null email is passed in.
     */
    public boolean isPersonalEmail(String email) {
        boolean isPersonalEmail = false;
        if (email != null) {
            String[] splitEmail = email.split("@");
            for (String emId : personalEmailList) {
                if (splitEmail.length > 1 && splitEmail[1].contains(emId)) {
                    isPersonalEmail = true;
                    break;
                }
            }
        }
        return isPersonalEmail;
    }

    /**
     * A missing statusCode or details field throws, and the error is only logged with no change on
     * screen. The OTP step opens only when both statusCode and status are "ok". When statusCode is
     * ok but status is not, nothing is shown.
     */
    public void parseVerifyCorpEmail(ArgumentData argumentData)
    {
        try {
            JSONObject jsonObject=new JSONObject(argumentData.response);
            String statusCode=jsonObject.getString("statusCode");
            String details=jsonObject.getString("details");
            if(statusCode.equalsIgnoreCase("ok"))
            {
                String status=jsonObject.getString("status");
                if(status.equalsIgnoreCase("ok"))
                {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.ENTER_OTP);
                    Toast.makeText(this,details,Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this,details,Toast.LENGTH_SHORT).show();

            }
        }catch (Exception e){
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * A non-ok statusCode switches to OTP_ERROR, which wipes the entered digits after 3 s. An ok
     * status with isEmailValidated false shows only the message and keeps the current layout.
     */
    public void parseVerifyOtpForCorpEmail(ArgumentData argumentData)
    {
        try {
            JSONObject jsonObject=new JSONObject(argumentData.response);
            String statusCode=jsonObject.getString("statusCode");
            String details=jsonObject.getString("details");
            if(statusCode.equalsIgnoreCase("ok"))
            {
                JSONObject jsonObject1=jsonObject.getJSONObject("data");
                isEmailValidated=jsonObject1.getBoolean("isEmailValidated");
                if(isEmailValidated)
                {
                    hitEmailEvents("Email Verified Successfully");
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.OTP_VERIFIED);
                    // Stores the address as typed at the moment of success, so later edits to the
                    // field do not change the verified value.
                    verifiedCorporateEmail=et_booking_mail.getText().toString();
                    Toast.makeText(this,details,Toast.LENGTH_SHORT).show();


                }else {
                    Toast.makeText(this,details,Toast.LENGTH_SHORT).show();

                }
            }else {
                Toast.makeText(this,details,Toast.LENGTH_SHORT).show();
                contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.OTP_ERROR);
            }
        }catch (Exception e){
            UsedMethods.exceptionLog(e);
        }

    }


    /**
     * Sends the chosen reason with the selected bus cities and the search date, using the stored
     * token.
     */
    @Override
    public void submitReason(String reason) {
        try  {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromCity",selectedBusStorageManager.getSelectedBusObject().fromCity);
            jsonObject.put("toCity",selectedBusStorageManager.getSelectedBusObject().toCity);
            jsonObject.put("reason",reason);
            jsonObject.put("searchDate",finalDate);

            checkOutApiController.submitReason(jsonObject,zingbusAppStorage.getToken());

        } catch (JSONException e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Only a change of state moves the payable total, so repeated calls with the same isChecked
     * never add or subtract twice. For example, with a total of 1000 and value 50: checked gives
     * 1050, checked again stays 1050, and unchecked returns to 1000.
     */
    @Override
    public void climes(int value, boolean isChecked) {
        if(isClimesChecked) { //Already checked
            if(!isChecked) {  //Removed
                priceObject.totalPayablePrice = priceObject.totalPayablePrice - value;
            }
        } else { //Not checked
            if(isChecked) { //Added
                priceObject.totalPayablePrice = priceObject.totalPayablePrice + value;
            }
        }
        isClimesChecked = isChecked;
        setPrices();
    }

    @Override
    public void purchaseClicked(String widgetType,List<? extends PurchaseModel> purchaseList) {
        String eventName = "ZS Checkout Popup Add Zingprime Clicked";
        // Users who are renewing get a separate event name.
        if(ZingFirstUtils.isRenew(zingFirstStorage)) {
            eventName = "ZS Checkout Popup Renew Zingprime Clicked";
        }
        EventMaster e = new EventMaster();
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getViewFrom(),"Checkout screen");
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
        hitEventHelper.hitEvent(eventName, e);
        if(cbAtBus.isChecked()){
            cbAtBus.setChecked(false);
        }
        // Both flags are set before the recalculation and the zing cash request run.
        addValueCardForPurchase = true;
        getTotalCalculatedInsurance();
        showZingPassAddedToast = true;
        hitZingCashApi();
    }

    public void removeZingPrime(String type) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.v3_zp_rem_checkout_dia_lay);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog cannot be dismissed without choosing one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Button btnYes = (Button)dialog.findViewById(R.id.btnYes);
        TextView remBtnTv = (TextView) dialog.findViewById(R.id.remBtnTv);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        // Only "purchased" gets the first title. Every other type gets the second.
        if(type.equalsIgnoreCase("purchased")){
            tvTitle.setText("By removing it, you will not be getting zingprime discounts");
        }else {
            tvTitle.setText("Are you sure you don't want the extra discount & benefits?");
        }

        // Keeping the pass only logs the event and closes the dialog.
        btnYes.setOnClickListener(view -> {
            EventMaster e = new EventMaster();
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getViewFrom(),"Checkout screen");
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
            hitEventHelper.hitEvent("ZS Checkout Keep Zingprime Clicked", e);
            dialog.dismiss();
        });

        // Only "not_purchased" clears the pending purchase and redraws the banner. The zing cash
        // request is repeated for every type.
        remBtnTv.setOnClickListener(view -> {
            EventMaster e = new EventMaster();
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getViewFrom(),"Checkout screen");
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
            e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
            hitEventHelper.hitEvent("ZS Checkout Popup Remove Zingprime Clicked", e);
            if (type.equalsIgnoreCase("not_purchased")) {
                addValueCardForPurchase = false;
                zingprimeBanner();
            }
            hitZingCashApi();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * x is the fare before discounts. Each double part is cut to int before summing, so fractions
     * are dropped term by term: 99.6 and 18.7 add up to 117, not 118.
     */
    private void setPrices() {
        int x = (int) priceObject.basePrice + (int) priceObject.travelInsurancePrice + (int) priceObject.gst + priceObject.zingpassPrice + priceObject.loyaltyPassPrice + priceObject.earlyAccessCardPrice;
        // This mirrors climes(), so the struck-through total and the payable total count the same
        // add-on.
        if(isClimesChecked){
            x += priceObject.climes;
        }
        tvTotalFareValue.setText("₹" + x);
        // The original fare and the saving stay hidden unless x is above the payable amount, so no
        // zero or negative saving is shown.
        tvTotalFareValue.setVisibility(View.GONE);
        tvSavedValue.setVisibility(View.GONE);
        tvTotalFareDiscountedValue.setText("₹"+ (int)priceObject.totalPayablePrice);
        // For example, x = 1200 and payable = 1050 shows ₹1200 struck through and "You saved
        // ₹150".
        if((x - (int)priceObject.totalPayablePrice) > 0) {
            tvTotalFareValue.setPaintFlags(tvTotalFareValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvSavedValue.setVisibility(View.VISIBLE);
            tvTotalFareValue.setVisibility(View.VISIBLE);
            tvTotalFareDiscountedValue.setText("₹" + (int)priceObject.totalPayablePrice);
            tvSavedValue.setText("You saved ₹"+(x - (int)priceObject.totalPayablePrice));
        }
        tv_total_fare.setText("₹" + (int)priceObject.totalPayablePrice);
        tv_total_seat.setText("for " + StaticFields.getSelectedSeatNumber().size() + " Seat");
    }

    /**
     * Zero savings still opens the dialog and shows "₹ 0". Negative values show nothing. Back can
     * still close it, because only outside touches are blocked.
     */
    private void valueBusSavingsDialog(int saving){
        if(saving >= 0 ){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.value_bus_savings_dialog_lay);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCanceledOnTouchOutside(false);

            TextView savingsPercent = (TextView)dialog.findViewById(R.id.savingsPercent);
            Button btnYes = (Button)dialog.findViewById(R.id.btnYes);
            // Buses that are not zingbus get a green button.
            if(!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                btnYes.setBackground(ContextCompat.getDrawable(context, R.drawable.checkout_saving_dialog_btn_green_bg));
            }
            savingsPercent.setText("₹ " + saving);

            btnYes.setOnClickListener(view -> dialog.dismiss());
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }

    }

    private void showWhatWentWrongBtmSheet() {
        // The helper is created here if it does not exist yet, so the event can be sent even when
        // it was never set up.
        if(hitEventHelper == null) {
            hitEventHelper = new HitEventHelper();
        }
        EventMaster e = new EventMaster();
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getViewFrom(), "Checkout Screen");
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getTripDate(), finalDate);
        e = hitEventHelper.addKeyForEvents(e, "total_fare", priceObject.totalPrice + "");
        e = hitEventHelper.addKeyForEvents(e, "booking_amount", priceObject.totalPayablePrice + "");
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getSeatType(), StaticFields.getSeatArray());
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getSeatCount(), selectedCount + "");
        e = hitEventHelper.addKeyForEvents(e, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
        e = hitEventHelper.addKeyForEvents(e, "service_id", selectedBusStorageManager.getSelectedBusObject().serviceId);
        e = hitEventHelper.addKeyForEvents(e, "gds_type", selectedBusStorageManager.getSelectedBusObject().gdsType);
        e = hitEventHelper.addKeyForEvents(e, "logged_in_number", profileStorageManager.getMobileNumber());
        // A bus that is not zingbus is labelled "Marketplace" even if it is a GDS trip. Otherwise
        // the GDS flag picks "GDS" or "zingbus". The same label goes to the bottom sheet.
        String inventory = selectedBusStorageManager.getSelectedBusObject().isGdsTrip ? "GDS" : "zingbus";
            inventory = !selectedBusStorageManager.getSelectedBusObject().isZingbus ? "Marketplace" : inventory;

        e = hitEventHelper.addKeyForEvents(e, "Inventory", inventory);
        hitEventHelper.hitEvent("What Went Wrong PopUp Open", e);
        new WhatWentWrongBottomSheetFragment(finalDate, priceObject, profileStorageManager.getMobileNumber(), inventory, CheckOutActivity.this)
                .show(getSupportFragmentManager(), "TAG");
    }

    private void openCancellationBottomSheet(CancellationResponse cr, long startTimeInMillscity, boolean isFreeCancellation) {
        // Only the start time is filled in on this new booking object.
        BookingBuses bb = new BookingBuses();
        bb.startTimeInMillscity = startTimeInMillscity;
        new AmenitiesBottomSheetFragment(null, null, cr, bb, false, false, true, isFreeCancellation, false, false)
                .show(getSupportFragmentManager(), "TAG");
    }

}
