package com.weltavik.zingbus.checkoutPackage;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.Fragments.CancellationPolicyBottomSheet;
import com.weltavik.zingbus.Model.CancellationPolicyRules;
import com.weltavik.zingbus.Model.CouponData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.dialogs.SuccAppliedCouponDialog;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {

    private Context context;
    public Button bt_book_now = null;
    private TextView tv_total_fare = null;
    private TextView tv_total_seat = null;
    public TextView tv_my_offers = null;
    public TextView tv_used_coupon = null;
    public TextView coupon_saved_amount = null;
    ImageView tv_remove = null;
    public View view_offers_coupon = null;
    private String coupon;
    private ZingbusProgressHelper zingbusProgressHelper;
    public int flow;
    int flag;
    public CheckBox zingcash_checkbox;
    public CheckBox insurance_checkbox;
    private CardView insurance_card;
    public TextView txt_usablezincash;
    public View dot_view_zingcash;
    public TextView tv_use_zingcash;
    public TextView txt_checkout_zingbalance;
    public ScrollView sv_booking_details;

    public RelativeLayout rl_payment_checkout;
    public Boolean isFemale;
    ArrayList<CancellationPolicyRules> cancellationPolicyRules;
    private boolean showTravelInsuranceCheckBox;
    private int staticCouponValue;
    private String staticCouponCode;
    private String staticCouponType;
    private PriceData priceObject;
    private boolean isGoldCoupon;
    boolean isCouponApplied;
    boolean isFreeReturnCoupon;
    boolean isFreeCancellationCoupon;

    ZingstoreProfile zingstoreProfile;
    private boolean isClimesChecked;
    private TextView tvTotalFareValue, tvSavedValue, tvTotalFareDiscountedValue;


    /**
     * Handles the coupon-apply response. The progress dialog is dismissed first so it closes even
     * when parsing fails. Any exception, including a missing required price key, is logged and
     * swallowed, which leaves whatever UI changes were already made in place.
     */
    public void parseHitCoupon(ArgumentData argumentData) {
        try {
            zingbusProgressHelper.dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(argumentData.response);


            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                JSONObject result = jsonObject.getJSONObject("result");
                if (result.has("showTravelInsuranceCheckBox"))
                    showTravelInsuranceCheckBox = result.getBoolean("showTravelInsuranceCheckBox");
                // Hidden first and shown only when the flag is true. The flag is a field and keeps
                // its earlier value if this response lacks the key.
                insurance_card.setVisibility(View.GONE);
                if (showTravelInsuranceCheckBox) insurance_card.setVisibility(View.VISIBLE);

                JSONObject price = result.getJSONObject("price");
                JSONObject couponJsonObject = result.getJSONObject("coupon");
                // Flags are reset on every response so a previous coupon's type does not carry
                // over when the server omits a key.
                isCouponApplied = false;
                isFreeCancellationCoupon = false;
                if (result.has("isCouponApplied"))
                    isCouponApplied = result.getBoolean("isCouponApplied");


                isFreeReturnCoupon = false;
                if (result.has("isFreeReturnCoupon"))
                    isFreeReturnCoupon = result.getBoolean("isFreeReturnCoupon");

                if (result.has("isFreeCancellationCoupon"))
                    isFreeCancellationCoupon = result.getBoolean("isFreeCancellationCoupon");


                // The rules list is cleared only when the coupon carries a cancellationPolicy;
                // otherwise the rules from an earlier response stay in the list. Only the first
                // policy entry is read, and an empty array throws here, skipping the rest of the
                // UI update.
                if (couponJsonObject.has("cancellationPolicy")) {
                    cancellationPolicyRules.clear();
                    JSONArray cancellationPolicyArray = couponJsonObject.getJSONArray("cancellationPolicy");
                    JSONObject cancellationObj = cancellationPolicyArray.getJSONObject(0);
                    if (cancellationObj.has("rule")) {
                        JSONArray rules = cancellationObj.getJSONArray("rule");
                        if (rules != null && rules.length() > 0) {
                            for (int i = 0; i < rules.length(); i++) {
                                JSONObject rule = rules.getJSONObject(i);
                                int cancellationPercentage = rule.getInt("cancellationPercentage");
                                int fromCancellationTime = rule.getInt("fromCancellationTime");
                                long toCancellationTime = rule.getLong("toCancellationTime");
                                cancellationPolicyRules.add(new CancellationPolicyRules(cancellationPercentage, fromCancellationTime, toCancellationTime));
                            }
                        }
                    }
                }

                isGoldCoupon = false;
                // Gold only when couponCategory is present, non-null and equals "GOLD" ignoring
                // case.
                if (couponJsonObject != null && couponJsonObject.has("couponCategory") && !couponJsonObject.isNull("couponCategory") && couponJsonObject.getString("couponCategory").equalsIgnoreCase("GOLD"))
                    isGoldCoupon = true;


                CouponData couponData = new CouponData();
                // totalPrice, the early access fields, basePrice, couponValue and
                // totalPayablePrice are required and throw if absent. The optional discounts below
                // default to 0.
                couponData.totalPrice = (float) price.getDouble("totalPrice");
                couponData.earlyAccessCardDiscount = price.getInt("earlyAccessCardDiscount");
                couponData.earlyAccessCardPrice = price.getInt("earlyAccessCardPrice");
                couponData.valuebusDiscount = 0;
                if (price.has("valuebusDiscount"))
                    couponData.valuebusDiscount = (float) price.getDouble("valuebusDiscount");
                couponData.gdsDiscount = 0;
                if (price.has("gdsDiscount"))
                    couponData.gdsDiscount = (float) price.getDouble("gdsDiscount");
                couponData.basePrice = (float) price.getDouble("basePrice");
                couponData.couponValue = (float) price.getDouble("couponValue");
                couponData.totalPayablePrice = (float) price.getDouble("totalPayablePrice");
                couponData.isApplicableWithZingCash = false;
                if (couponJsonObject.toString().contains("isApplicableWithZingCash")) {
                    couponData.isApplicableWithZingCash = couponJsonObject.getBoolean("isApplicableWithZingCash");
                } else {
                    couponData.isApplicableWithZingCash = false;
                }
                if (couponJsonObject.toString().contains("isFemale")) {
                    couponData.isFemale = couponJsonObject.getBoolean("isFemale");
                } else {
                    couponData.isFemale = false;
                }
                isFemale = couponData.isFemale;
                couponData.gst = (float) price.getDouble("gst");
                couponData.travelInsurancePrice = (float) price.getDouble("travelInsurancePrice");
                couponData.zingCashDiscount = (float) price.getDouble("zingCashDiscount");
                couponData.zingpassDiscount = 0;
                if (price.has("zingpassDiscount"))
                    couponData.zingpassDiscount = (float) price.getDouble("zingpassDiscount");
                couponData.zingpassPrice = 0;
                if (price.has("zingpassPrice"))
                    couponData.zingpassPrice = price.getInt("zingpassPrice");
                couponData.discountedTotalPrice = (float) price.getDouble("discountedTotalPrice");


                // priceObject keeps these values for later recalculation of the totals.
                PriceData priceData = new PriceData();
                priceData.climes = 0;
                if (price.has("climes")) priceData.climes = price.getInt("climes");
                priceData.loyaltyPassPrice = 0;
                if (price.has("loyaltyPassPrice"))
                    priceData.loyaltyPassPrice = price.getInt("loyaltyPassPrice");
                priceData.totalPrice = couponData.totalPrice;
                priceData.basePrice = couponData.basePrice;
                priceData.couponValue = couponData.couponValue;
                priceData.gdsDiscount = couponData.gdsDiscount;
                priceData.totalPayablePrice = couponData.totalPayablePrice;
                priceData.valuebusDiscount = couponData.valuebusDiscount;
                priceData.gst = couponData.gst;
                priceData.travelInsurancePrice = couponData.travelInsurancePrice;
                priceData.zingCashDiscount = couponData.zingCashDiscount;
                priceData.zingpassDiscount = couponData.zingpassDiscount;
                priceData.zingpassPrice = couponData.zingpassPrice;
                priceData.discountedTotalPrice = couponData.discountedTotalPrice;
                priceData.isApplicableWithZingCash = couponData.isApplicableWithZingCash;
                priceData.zingpassPrice = 0;
                priceData.earlyAccessCardPrice = couponData.earlyAccessCardPrice;
                priceData.earlyAccessCardDiscount = couponData.earlyAccessCardDiscount;


                String couponCode = couponJsonObject.getString("couponCode");
                // Stored globally so the applied code can be looked up later, for example when the
                // coupon is removed. The error branch resets it.
                StaticFields.setRemoveCoupon(couponCode);
                priceObject = priceData;
                setTravelInsuranceData((int) priceData.travelInsurancePrice, false);

                // An uncheckable insurance option is cleared when the fare carries no insurance
                // price.
                if (!(priceData.travelInsurancePrice > 0))
                    insurance_checkbox.setChecked(false);
                if (zingstoreProfile != null) {
                    // Status is matched to "ACTIVE" ignoring case, and only a positive zingpass
                    // discount triggers the insurance recalculation.
                    if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE") && priceData.zingpassDiscount > 0) {
                        getTotalCalculatedInsurance();
                    }
                }

                // Analytics has its own try so a logging failure cannot abort the rest of the
                // checkout UI update.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_code", StaticFields.getRemoveCoupon());
                    bundle.putFloat("coupon_value", priceData.couponValue);
                    FirebaseAnalytics.getInstance(context).logEvent("coupon_apply", bundle);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);

                }
                // With nothing left to pay, for example when it is fully covered by discounts, the
                // button books directly instead of paying.
                if (priceData.totalPayablePrice > 0) {
                    bt_book_now.setText("Pay Now");
                } else {
                    bt_book_now.setText("Book Now");
                }

                staticCouponType = couponJsonObject.getString("couponType");
                staticCouponCode = couponCode;
                // Rounded rather than truncated, e.g. 49.6 becomes 50.
                staticCouponValue = Math.round(couponData.couponValue);


                // Each float part is truncated to int before summing, e.g. basePrice 499.9 + gst
                // 25.0 + insurance 0 gives 524, not 524.9. Climes count only while that option is
                // checked.
                int totalFareWithoutDiscountOrZingcash = (int) priceObject.basePrice +
                        (int) priceObject.travelInsurancePrice +
                        (int) priceObject.gst +
                        priceObject.zingpassPrice +
                        priceObject.loyaltyPassPrice + priceObject.earlyAccessCardPrice;
                if (isClimesChecked) {
                    totalFareWithoutDiscountOrZingcash +=priceObject.climes;
                }
                tvTotalFareValue.setText("₹" + totalFareWithoutDiscountOrZingcash);
                tvTotalFareValue.setVisibility(View.GONE);
                tvSavedValue.setVisibility(View.GONE);
                tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);
                // Strikethrough and the saving line appear only when the gross exceeds the payable
                // amount, e.g. 524 - 474 shows "You saved ₹50". Both views are hidden just above
                // so a previous response's saving does not linger.
                if (totalFareWithoutDiscountOrZingcash - (int) priceObject.totalPayablePrice > 0) {
                    tvTotalFareValue.setPaintFlags(tvTotalFareValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvSavedValue.setVisibility(View.VISIBLE);
                    tvTotalFareValue.setVisibility(View.VISIBLE);
                    tvTotalFareDiscountedValue.setText("₹" + (int) priceObject.totalPayablePrice);

                    tvSavedValue.setText("You saved ₹" + (totalFareWithoutDiscountOrZingcash - (int) priceObject.totalPayablePrice));
                }

                tv_total_fare.setText("₹" + (int) priceData.totalPayablePrice);
                flow = 1;
                // Cleared here and checked again below only when the server applied zingcash, so
                // the checkbox follows the server's price.
                zingcash_checkbox.setChecked(false);
                tv_total_seat.setText("for " + StaticFields.getSelectedSeatNumber().size() + " Seat");
                if (isCouponApplied) {
                    coupon = couponCode;
                    tv_remove.setVisibility(View.VISIBLE);
                    tv_my_offers.setVisibility(View.VISIBLE);
                    view_offers_coupon.setVisibility(View.GONE);
                    tv_used_coupon.setText(MessageFormat.format("{0} Applied!", coupon));
                    tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkout_offer_applied, 0);
                    boolean isFestiveCoupon = false;
                    if (result.has("isFestiveCoupon") && !result.isNull("isFestiveCoupon")) {
                        isFestiveCoupon = result.getBoolean("isFestiveCoupon");
                    }
                    JSONObject couponPopup = null;
                    if (couponJsonObject.has("couponPopup") && !couponJsonObject.isNull("couponPopup")) {
                        couponPopup = couponJsonObject.getJSONObject("couponPopup");
                    }

                    // Only one popup is shown, in this priority: free return, then festive, then
                    // free cancellation, then the generic applied dialog.
                    if (isFreeReturnCoupon) {
                        showFreeReturnCouponDialog(coupon);
                    } else if (isFestiveCoupon) {
                        // Festive saving is couponValue plus zingCashDiscount, each truncated,
                        // e.g. 100.7 + 20.9 shows 120.
                        showFestiveCouponDialog(couponPopup, (int) priceData.couponValue + (int) priceData.zingCashDiscount);
                    } else if (isFreeCancellationCoupon) {
                        // Delayed by one second so the sheet opens after the coupon UI has
                        // updated.
                        showFreeCancellationPopup(true, 1000L);
                        String message = "";
                        if (jsonObject.has("result")) {
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            if (resultObject.has("message")) {
                                message = resultObject.getString("message");
                            }
                        }

                        coupon_saved_amount.setText(message);
                    } else {
                        String message = "";
                        if (jsonObject.has("result")) {
                            JSONObject resultObject = jsonObject.getJSONObject("result");
                            if (resultObject.has("message")) {
                                message = resultObject.getString("message");
                            }
                        }
                        // Wrapped in a WeakReference so the dialog does not hold the activity
                        // alive.
                        SuccAppliedCouponDialog succAppliedCouponDialog = new SuccAppliedCouponDialog(new WeakReference<>(context));
                        if (couponJsonObject.getString("couponType").equalsIgnoreCase("ABSOLUTE")) {
                            String saveText = "₹" + ((int) priceData.couponValue + (int) priceData.zingCashDiscount);
                            succAppliedCouponDialog.showDialog(couponJsonObject.getString("couponCode"), message, isFemale);
                        } else {
                            String saveText = "₹" + ((int) priceData.couponValue + (int) priceData.zingCashDiscount);
                            succAppliedCouponDialog.showDialog(couponJsonObject.getString("couponCode"), message, isFemale);
                        }
                    }
                    if (isCouponApplied) {
                        coupon_saved_amount.setVisibility(View.VISIBLE);
                        coupon_saved_amount.setText("You are saving ₹" + (int) priceObject.couponValue + " with this coupon");
                        coupon_saved_amount.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The response still updates prices and zingcash below even when the coupon
                    // was not applied.
                    Toast.makeText(context, "Not a Valid Coupon ", Toast.LENGTH_LONG).show();
                }

                // A positive server-side zingcash discount means zingcash is already used, so the
                // "use zingcash" controls are hidden and the checkbox is checked.
                if (priceData.zingCashDiscount > 0) {
                    txt_usablezincash.setVisibility(View.VISIBLE);
                    dot_view_zingcash.setVisibility(View.GONE);
                    tv_use_zingcash.setVisibility(View.GONE);
                    txt_checkout_zingbalance.setVisibility(View.GONE);
                    txt_usablezincash.setText(Math.round(priceObject.zingCashDiscount) + " zingcash applied!");
                    flag = 1;
                    zingcash_checkbox.setChecked(true);

                } else {
                    setUpZingcashUi();
                }


                zingprimeBanner();
                rl_payment_checkout.setVisibility(View.VISIBLE);
                sv_booking_details.setVisibility(View.VISIBLE);
                showPartialBookingData(priceData);
            } else {
                // Clears the stored coupon code on a non-ok status so no coupon appears applied,
                // then shows the server's message.
                StaticFields.setRemoveCoupon("");
                JSONObject resultObj = jsonObject.getJSONObject("result");
                String message = resultObj.getString("message");
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Shows the cancellation policy sheet after a delay. The rules list and staticCouponCode are
     * read when the delayed task runs, not when it is posted.
     */
    private void showFreeCancellationPopup(boolean isFreeCancellationCoupon, long delay) {
        if (getSupportFragmentManager() != null) {
            try {
                new Handler().postDelayed(() -> {
                    // After the delay the activity may already be closing or destroyed, and adding
                    // a fragment then would fail.
                    if (!isFinishing() && !isDestroyed()) {
                        CancellationPolicyBottomSheet infoDetailFragment = new CancellationPolicyBottomSheet(cancellationPolicyRules, isFreeCancellationCoupon, staticCouponCode);
                        FragmentTransaction garageFragmentTransaction = getSupportFragmentManager().beginTransaction();
                        garageFragmentTransaction.add(infoDetailFragment, "CancellationPolicyBottomSheet");
                        // The delayed commit can land after onSaveInstanceState, where a plain
                        // commit() throws IllegalStateException.
                        garageFragmentTransaction.commitAllowingStateLoss();
                    }
                }, delay);
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
        }
    }


}
