package com.weltavik.zingbus.checkoutPackage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.ImageHeaders;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.OtpTextWatcher;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.checkoutPackage.model.CouponAppliedResponse;
import com.weltavik.zingbus.checkoutPackage.model.WhatWentWrongEvent;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener,
        WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {

    TextView verifyEmailBtnTv;
    TextView verifyOtpBtnTv;

    public EditText et_booking_mail = null;

    TextView bt_resend;

    private EditText et_otp_one;
    private EditText et_otp_two;
    private EditText et_otp_three;
    private EditText et_otp_four;

    private Context context;
    private ZingbusProgressHelper zingbusProgressHelper;
    CheckOutApiController checkOutApiController;

    private HitEventHelper hitEventHelper;

    private SelectedBusStorageManager selectedBusStorageManager;
    private PriceData priceObject;
    public int selectedCount;
    private ZingbusAppStorage zingbusAppStorage;

    ArrayList<EditText> et_age_list;

    String verifiedCorporateEmail;
    boolean isEmailValidated;

    String finalDate;
    String toStnName;
    String fromStnName;
    private int travelInsurancePerSeatCost;

    /**
     * States of the corporate email panel, which contactDetailsVisibility switches between.
     */
    enum VERIFY_EMAIL_VISIBILITY {
        DEFAULT,
        VERIFY_EMAIL,
        ENTER_OTP,
        OTP_VERIFIED,
        OTP_ERROR
    }
    /**
     * Shows the festive offer dialog only when the title, background image and icon are all
     * present. Anything missing, or any exception, leaves the screen unchanged apart from a log
     * entry.
     */
    public void showFestiveCouponDialog(JSONObject festiveJson, int amount) {

        try{
            if(festiveJson != null){
                String titleStr = "";
                String imgBack = "";
                String imgCenter = "";
                String descStr1 = "";
                String descStr2 = "";
                String colorString = "";

                if(festiveJson.has("bgLink") && !festiveJson.isNull("bgLink")){
                    imgBack = festiveJson.getString("bgLink");
                }
                if(festiveJson.has("iconLink") && !festiveJson.isNull("iconLink")){
                    imgCenter = festiveJson.getString("iconLink");
                }
                if(festiveJson.has("ribbonHexCode") && !festiveJson.isNull("ribbonHexCode")){
                    colorString = festiveJson.getString("ribbonHexCode");
                }
                if(festiveJson.has("description") && !festiveJson.isNull("description")){
                    // Positions in the description array are fixed: index 0 is the title, 1 the
                    // main text and 2 the guarantee text. Further entries are ignored, and a
                    // shorter array leaves the later texts empty.
                    JSONArray descArray =  festiveJson.getJSONArray("description");
                    if(descArray != null && descArray.length() > 0){
                        for (int i = 0; i < descArray.length(); i++){
                            if(i == 0){
                                titleStr = descArray.getString(i);
                            }else if(i == 1){
                                descStr1 =  descArray.getString(i);
                            }else if(i == 2){
                                descStr2 =  descArray.getString(i);
                            }
                        }
                    }
                }

                if(!titleStr.equalsIgnoreCase("") && !imgBack.equalsIgnoreCase("") && !imgCenter.equalsIgnoreCase("")){
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_shagun_offers);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();

                    TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                    TextView tvDescription = dialog.findViewById(R.id.tvDescription);
                    TextView tvGuaranteeDescription = dialog.findViewById(R.id.tvGuaranteeDescription);

                    ImageView imgBackground = dialog.findViewById(R.id.imgBackground);
                    ImageView imgCenterView = dialog.findViewById(R.id.imgCenter);

                    tvTitle.setText(titleStr);
                    tvDescription.setText(descStr1);
                    tvGuaranteeDescription.setText(descStr2);

                    LinearLayout llGuaranteeDescription = dialog.findViewById(R.id.llGuaranteeDescription);

                    // Tints the guarantee strip only when a hex code was sent. A code
                    // Color.parseColor cannot read throws and ends up in the catch below.
                    if(!colorString.equalsIgnoreCase("")){

                        llGuaranteeDescription.getBackground().setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_ATOP);
                    }

                    Glide.with(this).load(new ImageHeaders().getUrlWithHeaders(imgBack)).into(imgBackground);
                    Glide.with(this).load(new ImageHeaders().getUrlWithHeaders(imgCenter)).into(imgCenterView);

                    Button btnOkay = dialog.findViewById(R.id.btnOkay);
                    // For example, an amount of 150 reads "Yay! Saved ₹150".
                    btnOkay.setText("Yay! Saved \u20B9"+amount);

                    btnOkay.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v){
                            dialog.dismiss();
                        }
                    });
                }
            }
        }catch (Exception e){
            UsedMethods.exceptionLog(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses a second registration of the same subscriber, so this guards against
        // registering again when onStart runs more than once.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread because the handlers touch views. Event codes other than 21, 30 and
     * 12 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CouponAppliedResponse couponAppliedResponse){
        if(couponAppliedResponse.getEvents() == 21){
            parseHitCoupon(couponAppliedResponse.getResponse());

        }else if(couponAppliedResponse.getEvents() == 30){
            parseAdapterCouponHit(couponAppliedResponse.getResponse(),couponAppliedResponse.getCoupon_type());

        }else if(couponAppliedResponse.getEvents() == 12){
            hitZingCashApi();

        }
    }

    /**
     * Any WhatWentWrongEvent closes the screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WhatWentWrongEvent whatWentWrongEvent) {
        onBackPressed();
    }


    /**
     * Hides the keyboard on every touch while a view has focus. The touch is still passed on, so
     * taps keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds an insurance total from the age typed for each selected seat. Expects et_age_list to
     * hold at least one field per selected seat. An empty age counts as 0, and text that is not a
     * whole number throws NumberFormatException.
     */
    public void getTotalCalculatedInsurance() {
        List<Integer> integers = new ArrayList<Integer>();
        for (int i = 0; i < StaticFields.getSelectedSeatNumber().size(); i++) {
            if (!TextUtils.isEmpty(et_age_list.get(i).getText().toString())) {
                integers.add(Integer.valueOf(et_age_list.get(i).getText().toString()));
            } else {
                integers.add(0);
            }
        }
        boolean isPartialFullyFree = true;
        int insuranceTotal = 0;
        // Only seats aged 65 or under are charged. For example, ages 30, 70 and blank at a
        // per-seat cost of 20 give 40, with isPartialFullyFree false. The flag stays true only
        // when every seat is over 65, or when no seat is selected.
        for (int i = 0; i < integers.size(); i++) {
            if (integers.get(i) <= 65) {
                isPartialFullyFree = false;
                insuranceTotal = insuranceTotal + travelInsurancePerSeatCost;
            }
        }
        setZingPassUi(insuranceTotal, isPartialFullyFree);
    }

    public void setZingPassUi(int insuranceTotal, boolean isPartialFullyFree){
        if (insuranceTotal <= 0) {
            StaticFields.getSelectedSeatNumber().size();
        }
    }

    /**
     * Wires the OTP boxes, email field and verify buttons. All of these views and context must be
     * bound before this runs.
     */
    public void setUpEmailLayout() {
        // Every OtpTextWatcher gets the same array, in box order.
        EditText[] otpFields = new EditText[4];
        otpFields[0] = et_otp_one;
        otpFields[1] = et_otp_two;
        otpFields[2] = et_otp_three;
        otpFields[3] = et_otp_four;
        et_otp_one.addTextChangedListener(new OtpTextWatcher(et_otp_one, otpFields, this));
        et_otp_two.addTextChangedListener(new OtpTextWatcher(et_otp_two, otpFields, this));
        et_otp_three.addTextChangedListener(new OtpTextWatcher(et_otp_three, otpFields, this));
        et_otp_four.addTextChangedListener(new OtpTextWatcher(et_otp_four, otpFields, this));

        // Backspace on a later box clears every box and starts over from the first
        et_otp_two.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                et_otp_two.setText("");
                et_otp_one.setText("");
                et_otp_three.setText("");
                et_otp_four.setText("");
                et_otp_one.requestFocus();
            }
            // Returning false leaves the key unconsumed, so the field still applies its own
            // handling after the boxes are cleared.
            return false;
        });
        et_otp_three.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                et_otp_two.setText("");
                et_otp_one.setText("");
                et_otp_three.setText("");
                et_otp_four.setText("");
                et_otp_one.requestFocus();
            }
            return false;
        });
        et_otp_four.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                et_otp_two.setText("");
                et_otp_one.setText("");
                et_otp_three.setText("");
                et_otp_four.setText("");
                et_otp_one.requestFocus();
            } else {
                // Any key other than delete hides the keyboard once the fourth box holds a digit.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null && et_otp_four.getText().toString().trim().length() > 0) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            return false;
        });

        // Decides the email panel state on every edit. Empty, malformed or personal addresses fall
        // back to DEFAULT. Retyping the last verified corporate address restores OTP_VERIFIED
        // without a new OTP. Any other valid corporate address needs verifying again.
        et_booking_mail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String email = et_booking_mail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.DEFAULT);
                } else if (!new Utility().validateEmail(email)) {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.DEFAULT);
                } else if (isPersonalEmail(email)) {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.DEFAULT);
                } else if (email.trim().equals(verifiedCorporateEmail)) {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.OTP_VERIFIED);
                    isEmailValidated = true;
                } else {
                    contactDetailsVisibility(VERIFY_EMAIL_VISIBILITY.VERIFY_EMAIL);
                    isEmailValidated = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Only the address format is checked before sending. The text is sent as typed, without
        // trimming.
        verifyEmailBtnTv.setOnClickListener(view -> {
            hitEmailEvents("Verify Email ID Clicked");
            if (!new Utility().validateEmail(et_booking_mail.getText().toString())) {
                et_booking_mail.setFocusable(true);
                Toast.makeText(getApplicationContext(), "Enter Valid Email address", Toast.LENGTH_SHORT).show();
                return;
            }
            // The progress dialog is shown before the request so the user cannot start a second
            // one meanwhile.
            try {
                zingbusProgressHelper.showProgressDialog(this);
                JSONObject requestJson = new JSONObject();
                requestJson.put("emailId", et_booking_mail.getText().toString());
                checkOutApiController.verifyCorporateEmail(MyUrls.VERIFY_CORP_EMAIL_URL, requestJson,
                        zingbusAppStorage.getToken());
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        });

        // Resend reuses the verify endpoint with whatever address is in the field and applies no
        // format check.
        bt_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    hitEmailEvents("Resend Email ID Clicked");
                    zingbusProgressHelper.showProgressDialog(CheckOutActivity.this);
                    JSONObject requestJson = new JSONObject();
                    requestJson.put("emailId", et_booking_mail.getText().toString());
                    checkOutApiController.verifyCorporateEmail(MyUrls.VERIFY_CORP_EMAIL_URL,
                            requestJson, zingbusAppStorage.getToken());
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
            }
        });

        // Button state is recomputed only when the fourth box changes, so edits to the first three
        // boxes alone do not toggle it.
        et_otp_four.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String otp = et_otp_one.getText().toString().trim()
                        + et_otp_two.getText().toString().trim()
                        + et_otp_three.getText().toString().trim()
                        + et_otp_four.getText().toString().trim();
                // Fewer than four digits in total leaves the verify button disabled and greyed.
                // Four or more enables it.
                if (otp.length() < 4) {
                    verifyOtpBtnTv.setEnabled(false);
                    verifyOtpBtnTv.setClickable(false);
                    verifyOtpBtnTv.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.corp_email_verify_btn_disable_bg));
                    verifyOtpBtnTv.setTextColor(ContextCompat.getColor(context, R.color.CheckoutGray));
                } else {
                    verifyOtpBtnTv.setEnabled(true);
                    verifyOtpBtnTv.setClickable(true);
                    verifyOtpBtnTv.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.corp_email_verfy_btn_bg));
                    verifyOtpBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Joins the four boxes in order to form the OTP.
        verifyOtpBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String otp = et_otp_one.getText().toString().trim()
                            + et_otp_two.getText().toString().trim()
                            + et_otp_three.getText().toString().trim()
                            + et_otp_four.getText().toString().trim();
                    if (otp.length() >= 4) {
                        hitEmailEvents("Verify OTP Done button Clicked");
                        zingbusProgressHelper.showProgressDialog(CheckOutActivity.this);
                        JSONObject requestJson = new JSONObject();
                        requestJson.put("emailId", et_booking_mail.getText().toString());
                        // The four digits are sent as a number, so leading zeros are lost: "0123"
                        // goes out as 123. Non-digit input throws here and is only logged.
                        requestJson.put("otp", Integer.parseInt(otp));
                        checkOutApiController.verifyOtpForCorporateEmail(MyUrls.VERIFY_CORP_EMAIL_OTP_URL,
                                requestJson, zingbusAppStorage.getToken());
                    }
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
            }
        });
    }

    /**
     * Sends an analytics event with the trip, price, seat and email details. It needs the selected
     * bus object and priceObject to be set, or it throws.
     */
    private void hitEmailEvents(String eventName) {
        EventMaster eventMaster = new EventMaster();
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Checkout screen");
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getToCity(),
                selectedBusStorageManager.getSelectedBusObject().toCity);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getFromCity(),
                selectedBusStorageManager.getSelectedBusObject().fromCity);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getServiceName(),
                selectedBusStorageManager.getSelectedBusObject().serviceName);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getTripDate(), finalDate);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBoardingPoint(), fromStnName);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getDropPoint(), toStnName);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBookingAmount(),
                "" + priceObject.totalPayablePrice);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getSeatType(),
                StaticFields.getSeatArray());
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getSeatCount(),
                "" + selectedCount);
        eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getEmail(),
                et_booking_mail.getText().toString());
        hitEventHelper.hitEvent(eventName, eventMaster);
    }
}
