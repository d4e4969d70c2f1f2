package com.weltavik.zingbus.checkoutPackage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.activity.BookSeatsActivity;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.checkoutPackage.model.passengerModel.PassengerData;
import com.weltavik.zingbus.checkoutPackage.storage.SeatAndPassengerDetailStorageManager;
import com.weltavik.zingbus.dortarixHelper.HyperServiceHolder;
import com.weltavik.zingbus.storage.NotificationStorage;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingCashStorage;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {

    private Context context;
    public Boolean isZingCashCheckBoxAvailable;

    public Boolean isPayAtBoarding;
    public int flow;
    public CheckBox zingcash_checkbox;
    public View dot_view_zingcash;
    public TextView txt_checkout_zingbalance;
    public TextView tv_use_zingcash;
    public TextView txt_usablezincash;
    public RelativeLayout rl_payment_checkout;
    public ScrollView sv_booking_details;
    private boolean isCheckoutSession;
    SeatAndPassengerDetailStorageManager passengerDetailStorageManager;
    SharedPreferences preferences;

    Handler errorOtpHandler;
    Runnable errOtpRunnable;

    private ZingbusAppStorage zingbusAppStorage;
    private ZingCashStorage zingCashStorage;
    private String staticCouponCode;
    private HyperServiceHolder hyperServicesHolder;
    private SelectedBusStorageManager selectedBusStorageManager;

    ArrayList<LinearLayout> ll_booking_name_list;
    ArrayList<ImageView> imv_booking_name_list;
    ArrayList<RadioButton> rb_male_list, rb_female_list;
    ArrayList<RadioGroup> rg_list;
    ArrayList<AutoCompleteTextView> et_booking_name_list;
    ArrayList<EditText> et_age_list;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when the passenger screen marker is "checkout". Slots 0 to 9 are checked, so
        // every per-passenger view list needs at least ten entries, and the seat list needs an
        // entry at each index whose stored name is not empty.
        if (StaticFields.getPassengerUiCheck().equals("checkout")) {
            for (int i = 0; i < 10; i++) {
                // A slot with an empty stored name is skipped and its views are left as they are.
                if (!passengerDetailStorageManager.getDataForPassengerNo(i).getName().isEmpty()) {
                    PassengerData passengerData = passengerDetailStorageManager.getDataForPassengerNo(i);
                    et_booking_name_list.get(i).setText(passengerData.getName());
                    et_age_list.get(i).setText(passengerData.getAge().trim());
                    // On a female-reserved seat the group is forced to female and locked. A stored
                    // "M" is flagged in red with a toast instead of being accepted.
                    if (((SeatGraphModel) StaticFields.getMySeatGraphModelList().get(i)).isReservedForFemale) {
                        rg_list.get(i).check(rb_female_list.get(i).getId());
                        rg_list.get(i).setEnabled(false);
                        rg_list.get(i).setFocusable(false);
                        rg_list.get(i).setClickable(false);
                        // The gender is compared after trimming, so " M" also counts as male.
                        if (passengerData.getGender().trim().equals("M")) {// This seat is reserved for female
                            Toast.makeText(this, "This seat is reserved for female.", Toast.LENGTH_SHORT).show();
                            ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_red));
                            imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                            et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_red));
                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                            } else {
                                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                            }
                            rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_red));
                        } else {
                            ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                            imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                            et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_green));
                            // Enable female
                            femaleEnabled(i);
                            rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_blocked));
                        }
                    } else if (((SeatGraphModel) StaticFields.getMySeatGraphModelList().get(i)).isReservedForMale) {
                        rg_list.get(i).check(rb_male_list.get(i).getId());
                        rg_list.get(i).setEnabled(false);
                        rg_list.get(i).setFocusable(false);
                        rg_list.get(i).setClickable(false);
                        if (passengerData.getGender().trim().equals("M")) {
                            ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                            imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                            et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_green));
                            // Enable Male
                            maleEnabled(i);
                            rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_blocked));
                        } else {// This seat is reserved for Male
                            Toast.makeText(this, "This seat is reserved for male.", Toast.LENGTH_SHORT).show();
                            ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_red));
                            imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                            et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_red));
                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                            } else {
                                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                            }
                            rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_red));
                        }
                    } else {
                        // On an unreserved seat the group stays editable. Any trimmed gender other
                        // than "M" selects female.
                        rg_list.get(i).setEnabled(true);
                        rg_list.get(i).setFocusable(true);
                        rg_list.get(i).setClickable(true);
                        ll_booking_name_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.name_border_green));
                        imv_booking_name_list.get(i).setVisibility(View.VISIBLE);
                        et_age_list.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.name_border_green));

                        if (passengerData.getGender().trim().equals("M")) {
                            rg_list.get(i).check(rb_male_list.get(i).getId());
                            maleEnabled(i);
                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_zb_available));
                            } else {
                                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));
                            }
                        } else {
                            rg_list.get(i).check(rb_female_list.get(i).getId());
                            femaleEnabled(i);
                            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_zb_available));
                            } else {
                                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This empties all ten passenger slots. The next onResume can refill a slot only if
        // another screen stores a name for it while this one is paused.
        setPassengerData();
    }

    public void setPassengerData() {
        passengerDetailStorageManager.setPassengerOneData("", "", "");
        passengerDetailStorageManager.setPassengerTwoData("", "", "");
        passengerDetailStorageManager.setPassengerThreeData("", "", "");
        passengerDetailStorageManager.setPassengerFourData("", "", "");
        passengerDetailStorageManager.setPassengerFiveData("", "", "");
        passengerDetailStorageManager.setPassengerSixData("", "", "");
        passengerDetailStorageManager.setPassengerSevenData("", "", "");
        passengerDetailStorageManager.setPassengerEightData("", "", "");
        passengerDetailStorageManager.setPassengerNineData("", "", "");
        passengerDetailStorageManager.setPassengerTenData("", "", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregisters from EventBus. errorOtpHandler must already be set here, because
        // removeCallbacks is called on it unguarded.
        EventBus.getDefault().unregister(this);
        // These resets clear the coupon and pay-at-boarding state, so values from this checkout do
        // not carry over.
        staticCouponCode = "";
        isPayAtBoarding = false;
        errorOtpHandler.removeCallbacks(errOtpRunnable);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This only marks that state was saved. No other checkout data is put in the bundle.
        outState.putBoolean("state", true);
    }

    @Override
    public void onBackPressed() {
        // The back press is handled here only when handleBackPress returns true. Otherwise nothing
        // happens.
        if (hyperServicesHolder.handleBackPress()) {
            // The feedback sheet shows at most once per 24 hours, and only after more than one
            // search. A stored time of 0 means it has never been shown.
            long lastCheckoutPopupTime = zingbusAppStorage.getCheckoutPopupTime();
            if (lastCheckoutPopupTime == 0) {
                if (zingbusAppStorage.getSearchCount() > 1) {
                    zingbusAppStorage.storeCheckoutPopupTime(UsedMethods.getCurrentMillies());
                    showWhatWentWrongBtmSheet();
                    // Returning here means this back press only opens the sheet. The screen stays
                    // until the next press.
                    return;
                }
            } else if ((UsedMethods.getCurrentMillies() - lastCheckoutPopupTime) > (1000 * 60 * 60 * 24) && zingbusAppStorage.getSearchCount() > 1) {
                zingbusAppStorage.storeCheckoutPopupTime(UsedMethods.getCurrentMillies());
                showWhatWentWrongBtmSheet();
                return;
            }

            try {
                // flow 1 hides both sections and finishes. flow 0 runs the default back behaviour
                // and then finishes. flow 2 shows the sections again and stays open. Any other
                // value shows the sections, finishes, and sets flow to 1.
                if (flow == 1) {
                    sv_booking_details.setVisibility(View.GONE);
                    rl_payment_checkout.setVisibility(View.GONE);
                    flow = 0;
                    backPressNotification();
                    finish();
                } else if (flow == 0) {
                    super.onBackPressed();
                    backPressNotification();
                    finish();
                } else if (flow == 2) {
                    sv_booking_details.setVisibility(View.VISIBLE);
                    rl_payment_checkout.setVisibility(View.VISIBLE);
                    flow = 0;
                } else {
                    sv_booking_details.setVisibility(View.VISIBLE);
                    rl_payment_checkout.setVisibility(View.VISIBLE);
                    backPressNotification();
                    finish();
                    flow = 1;
                }
            } catch (Exception exception) {
                UsedMethods.exceptionLog(exception);
            }

        }
    }

    private void backPressNotification() {
        // This applies only when the screen was opened from a notification. The seat-booking
        // screen is reopened with the stored from and to station ids joined by " - ".
        if (getIntent().getBooleanExtra("notification", false)) {
            NotificationStorage notificationStorage = new NotificationStorage();
            Intent intent = new Intent(this, BookSeatsActivity.class);
            intent.putExtra("notification", true);
            intent.putExtra("key", notificationStorage.getFromStationId() + " - " + notificationStorage.getToStationId());
            startActivity(intent);
        }
    }

    /**
     * Joins the names into one sentence. For example, ["A"] gives "A", ["A","B"] gives "A and B",
     * and ["A","B","C"] gives "A, B and C". An empty list leaves the sentence without a name.
     */
    public void ageChangedWarningDialog(List<String> names) {
        Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.v2_checkout_age_change_dialog);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be dismissed by tapping outside, so the user must press close or OK.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        TextView title = mDialog.findViewById(R.id.tvTitle);
        String nameString = "The Payable Amount will be updated because passenger ";
        for (int i = 0; i < names.size(); i++) {
            if (i == 0) {
                nameString = nameString + names.get(i);
            } else if (i == names.size() - 1) {
                nameString = nameString + " and " + names.get(i);
            } else {
                nameString = nameString + ", " + names.get(i);
            }
        }
        nameString = nameString + " age has been edited.";
        title.setText(nameString);
        ImageView imageView = mDialog.findViewById(R.id.imageClose);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Only OK calls hitZingCashApi to refresh the payable amount. Close just dismisses the
        // dialog.
        TextView okButton = mDialog.findViewById(R.id.btnOkay);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hitZingCashApi();
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void showInsuranceDetails() {
        insuranceDetailsDialog();
    }

    public void setUpZingcashUi() {
        // Every zingcash view is hidden first, and each branch below then shows only what it
        // needs.
        zingcash_checkbox.setVisibility(View.GONE);
        txt_usablezincash.setVisibility(View.GONE);
        dot_view_zingcash.setVisibility(View.GONE);
        tv_use_zingcash.setVisibility(View.GONE);
        txt_checkout_zingbalance.setVisibility(View.GONE);
        preferences = getSharedPreferences(StaticFields.getSHARED_PREF_NAME(), Context.MODE_PRIVATE);
        // The branch is chosen by the balance in shared preferences, but the text shows the
        // balance from zingCashStorage.
        int zingCash = preferences.getInt(StaticFields.getSHARED_PREF_ZINGCASH(), 0);
        if (zingCash > 0) {
            // A flag that was never set is treated as false and stored that way.
            if (isZingCashCheckBoxAvailable == null) {
                isZingCashCheckBoxAvailable = false;
            }
            // Only when the flag is true can the user opt in with the checkbox. Otherwise the
            // balance is shown as plain text.
            if (isZingCashCheckBoxAvailable) {
                tv_use_zingcash.setVisibility(View.VISIBLE);
                tv_use_zingcash.setText(R.string.use_zingcash);
                zingcash_checkbox.setVisibility(View.VISIBLE);
                dot_view_zingcash.setVisibility(View.VISIBLE);
                txt_checkout_zingbalance.setText(zingCashStorage.getZingCash() + " zingcash available");
                txt_checkout_zingbalance.setVisibility(View.VISIBLE);
            } else {
                tv_use_zingcash.setVisibility(View.VISIBLE);
                tv_use_zingcash.setText(zingCashStorage.getZingCash() + " Zingcash Available");
                txt_checkout_zingbalance.setVisibility(View.GONE);
                zingcash_checkbox.setVisibility(View.GONE);
                dot_view_zingcash.setVisibility(View.GONE);
            }

        } else {
            zingcash_checkbox.setVisibility(View.GONE);
            tv_use_zingcash.setText(R.string.no_zingcash);
            tv_use_zingcash.setVisibility(View.VISIBLE);
            txt_checkout_zingbalance.setVisibility(View.GONE);
            dot_view_zingcash.setVisibility(View.GONE);
        }
    }

    public void showSavingsDialog(int responseAmt, boolean is_festive_coupon, final JSONObject couponObj) {
        // Amounts below 1 return before the session flag is touched, so a later call can still
        // show the dialog.
        if (responseAmt < 1) return;
        if (!isCheckoutSession) return;
        // Clearing the flag limits this to one savings dialog per checkout session.
        isCheckoutSession = false;
        // The festive coupon dialog takes precedence over the normal savings dialog.
        if (is_festive_coupon) {
            showFestiveCouponDialog(couponObj, responseAmt);
            return;
        }
        if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.checkout_savings_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCanceledOnTouchOutside(false);
            ImageView close = dialog.findViewById(R.id.close_ic);
            TextView savings_txt = dialog.findViewById(R.id.savingTxt);
            TextView okay_btn = dialog.findViewById(R.id.yayBtn);
            if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                okay_btn.setBackground(ContextCompat.getDrawable(context, R.drawable.checkout_saving_dialog_btn_green_bg));
            }
            savings_txt.setText("₹" + responseAmt);
            ImageView bgAnim = dialog.findViewById(R.id.bgAnim);
            close.setOnClickListener(v -> dialog.dismiss());
            okay_btn.setOnClickListener(v -> dialog.dismiss());
            // This guards against calling show() on a dialog that is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (responseAmt > 0) {
                valueBusSavingsDialog(responseAmt);
            }
        }
    }

    public void showFreeReturnCouponDialog(String code) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_free_return_coupon_applied);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the dialog above, this one can be dismissed by tapping outside or with back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        Button btnOkay = dialog.findViewById(R.id.btnOkay);
        ImageView cross = dialog.findViewById(R.id.cross);
        TextView title = dialog.findViewById(R.id.tvTitle);

        // The title reads, for example, "CODE Applied!" for the code passed in.
        title.setText(code + " Applied!");

        btnOkay.setOnClickListener(v -> {
            dialog.dismiss();
        });

        cross.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

}
