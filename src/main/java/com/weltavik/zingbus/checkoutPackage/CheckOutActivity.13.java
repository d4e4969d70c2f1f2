package com.weltavik.zingbus.checkoutPackage;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.Model.CancellationPolicyRules;
import com.weltavik.zingbus.Model.CouponData;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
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

/**
 * Checkout screen: applies coupons and shows the fare breakup, zingcash, insurance and coupon
 * state built from the server's price response.
 */
public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {
    public TextView txt_usablezincash;
    public ScrollView sv_booking_details;
    public TextView txt_checkout_zingbalance;
    public TextView tv_my_offers = null;
    public TextView tv_used_coupon = null;
    public TextView coupon_saved_amount = null;
    private TextView tvSavedValue, tvTotalFareValue, tvTotalFareDiscountedValue;
    ImageView tv_remove = null;
    //Coupon
    public View dot_view_zingcash;
    public View view_offers_coupon = null;
    public Button bt_book_now = null;
    public CheckBox zingcash_checkbox, insurance_checkbox;
    private TextView tv_total_fare = null;
    private TextView tv_total_seat = null;
    private HitEventHelper hitEventHelper;
    private boolean showTravelInsuranceCheckBox;
    int flag;
    public Boolean isFemale;
    private boolean isClimesChecked;
    public int flow;
    private String coupon;
    private Context context;
    private ZingbusProgressHelper zingbusProgressHelper;
    public RelativeLayout rl_payment_checkout;
    private CardView insurance_card;
    ArrayList<CancellationPolicyRules> cancellationPolicyRules;
    private int staticCouponValue;
    private String staticCouponCode;
    private boolean isGoldCoupon;
    private String staticCouponType;
    boolean isCouponApplied, isFreeReturnCoupon, isFreeCancellationCoupon;
    private PriceData priceObject;
    ZingstoreProfile zingstoreProfile;
    boolean isEarlyAccessCardApplicableOnRoute, isEarlyAccessCardApplicableOnTrip, useEarlyAccessCard, purchaseAndUseEarlyAccessCard;

    /**
     * Handles a coupon-apply response. On "ok" it rebuilds the price state and the checkout UI
     * from result.price and result.coupon; otherwise it clears the remembered coupon and shows the
     * server message. Any exception is only logged, so the UI stays as far as it got.
     */
    public void parseAdapterCouponHit(ArgumentData argData, String COUPON_TYPE) {
        try {
            // Dismissed first so the progress dialog closes even if parsing throws.
            zingbusProgressHelper.dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(argData.response);
            if (jsonObject.getString("statusCode").equalsIgnoreCase("ok")) {
                JSONObject result = jsonObject.getJSONObject("result");
                if (result.has("showTravelInsuranceCheckBox"))
                    showTravelInsuranceCheckBox = result.getBoolean("showTravelInsuranceCheckBox");
                // Hidden first and shown only when the flag is true. If the key is absent, the
                // value from the previous response is used.
                insurance_card.setVisibility(View.GONE);
                if (showTravelInsuranceCheckBox) {
                    insurance_card.setVisibility(View.VISIBLE);
                }
                JSONObject jsonObjectPrice = result.getJSONObject("price");
                JSONObject jsonObjectCoupon = result.getJSONObject("coupon");

                // Reset so a response without these keys doesn't inherit the previous coupon's
                // state. The early-access flags below are not reset and keep earlier values when
                // absent.
                isCouponApplied = false;
                isFreeCancellationCoupon = false;

                if (result.has("isCouponApplied")) {
                    isCouponApplied = result.getBoolean("isCouponApplied");
                }
                if (result.has("isEarlyAccessCardApplicableOnRoute")) {
                    isEarlyAccessCardApplicableOnRoute = result.getBoolean("isEarlyAccessCardApplicableOnRoute");
                }
                if (result.has("isEarlyAccessCardApplicableOnTrip")) {
                    isEarlyAccessCardApplicableOnTrip = result.getBoolean("isEarlyAccessCardApplicableOnTrip");
                }
                if (result.has("useEarlyAccessCard")) {
                    useEarlyAccessCard = result.getBoolean("useEarlyAccessCard");
                }
                if (result.has("purchaseAndUseEarlyAccessCard")) {
                    purchaseAndUseEarlyAccessCard = result.getBoolean("purchaseAndUseEarlyAccessCard");
                }
                isFreeReturnCoupon = false;
                if (result.has("isFreeReturnCoupon")) {
                    isFreeReturnCoupon = result.getBoolean("isFreeReturnCoupon");
                }
                if (result.has("isFreeCancellationCoupon")) {
                    isFreeCancellationCoupon = result.getBoolean("isFreeCancellationCoupon");
                }
                if (jsonObjectCoupon.has("cancellationPolicy")) {
                    // Cleared only when a new policy arrives; otherwise the previous rules stay.
                    // Only the first policy's rules are read, and an empty policy array throws
                    // into the catch below.
                    cancellationPolicyRules.clear();
                    // get cancellation policies
                    JSONArray cancellationPolicies = jsonObjectCoupon.getJSONArray("cancellationPolicy");
                    JSONObject rules = cancellationPolicies.getJSONObject(0);
                    if (rules.has("rule")) {
                        JSONArray rule = rules.getJSONArray("rule");
                        int cancellationPercentage;
                        int fromCancellationTime;
                        long toCancellationTime;
                        if (rule != null && rule.length() > 0) {
                            for (int h = 0; h < rule.length(); h++) {
                                JSONObject r = rule.getJSONObject(h);
                                cancellationPercentage = r.getInt("cancellationPercentage");
                                fromCancellationTime = r.getInt("fromCancellationTime");
                                toCancellationTime = r.getLong("toCancellationTime");
                                cancellationPolicyRules.add(new CancellationPolicyRules(cancellationPercentage, fromCancellationTime, toCancellationTime));
                            }
                        }

                    }
                }
                isGoldCoupon = false;
                if (jsonObjectCoupon != null && jsonObjectCoupon.has("couponCategory") && !jsonObjectCoupon.isNull("couponCategory") && jsonObjectCoupon.getString("couponCategory").equalsIgnoreCase("GOLD"))
                    isGoldCoupon = true;

                CouponData couponData = new CouponData();

                // These price keys are required: a missing one throws and aborts the whole update.
                // getInt on a fractional value truncates, e.g. 12.7 becomes 12.
                couponData.totalPrice = (float) (jsonObjectPrice.getDouble("totalPrice"));
                couponData.valuebusDiscount = 0;
                if (jsonObjectPrice.has("valuebusDiscount")) {
                    couponData.valuebusDiscount = (float) (jsonObjectPrice.getDouble("valuebusDiscount"));
                }
                couponData.gdsDiscount = 0;
                if (jsonObjectPrice.has("gdsDiscount")) {
                    couponData.gdsDiscount = (float) (jsonObjectPrice.getDouble("gdsDiscount"));
                }

                couponData.basePrice = (float) (jsonObjectPrice.getDouble("basePrice"));
                couponData.earlyAccessCardPrice = jsonObjectPrice.getInt("earlyAccessCardPrice");
                couponData.earlyAccessCardDiscount = jsonObjectPrice.getInt("earlyAccessCardDiscount");

                couponData.couponValue = (float) (jsonObjectPrice.getDouble("couponValue"));
                couponData.totalPayablePrice = (float) (jsonObjectPrice.getDouble("totalPayablePrice"));

                couponData.isApplicableWithZingCash = false;
                // This tests the serialized text, so the name appearing anywhere in the coupon
                // object passes. getBoolean still needs the top-level key.
                if (jsonObjectCoupon.toString().contains("isApplicableWithZingCash")) {
                    couponData.isApplicableWithZingCash = jsonObjectCoupon.getBoolean("isApplicableWithZingCash");
                } else
                    couponData.isApplicableWithZingCash = false;

                if (jsonObjectCoupon.toString().contains("isFemale")) {
                    couponData.isFemale = jsonObjectCoupon.getBoolean("isFemale");
                } else {
                    couponData.isFemale = false;
                }
                isFemale = couponData.isFemale;
                couponData.gst = (float) jsonObjectPrice.getDouble("gst");
                couponData.travelInsurancePrice = (float) (jsonObjectPrice.getDouble("travelInsurancePrice"));
                couponData.zingCashDiscount = (float) (jsonObjectPrice.getDouble("zingCashDiscount"));
                couponData.zingpassDiscount = 0;
                if (jsonObjectPrice.has("zingpassDiscount"))
                    couponData.zingpassDiscount = (float) jsonObjectPrice.getDouble("zingpassDiscount");
                couponData.discountedTotalPrice = (float) (jsonObjectPrice.getDouble("discountedTotalPrice"));
                couponData.zingpassPrice = 0;
                if (jsonObjectPrice.has("zingpassPrice")) {
                    couponData.zingpassPrice = jsonObjectPrice.getInt("zingpassPrice");
                }

                // loyaltyPassPrice is not copied here, so the total below uses whatever PriceData
                // starts it at.
                PriceData priceData = new PriceData();
                priceData.climes = 0;
                if (jsonObjectPrice.has("climes")) {
                    priceData.climes = jsonObjectPrice.getInt("climes");
                }

                priceData.totalPrice = couponData.totalPrice;
                priceData.basePrice = couponData.basePrice;
                priceData.couponValue = couponData.couponValue;
                priceData.gdsDiscount = couponData.gdsDiscount;
                priceData.valuebusDiscount = couponData.valuebusDiscount;
                priceData.totalPayablePrice = couponData.totalPayablePrice;
                priceData.gst = couponData.gst;
                priceData.travelInsurancePrice = couponData.travelInsurancePrice;
                priceData.zingCashDiscount = couponData.zingCashDiscount;
                priceData.zingpassDiscount = couponData.zingpassDiscount;
                priceData.zingpassPrice = couponData.zingpassPrice;
                priceData.discountedTotalPrice = couponData.discountedTotalPrice;
                priceData.isApplicableWithZingCash = couponData.isApplicableWithZingCash;
                priceData.earlyAccessCardPrice = couponData.earlyAccessCardPrice;
                priceData.earlyAccessCardDiscount = couponData.earlyAccessCardDiscount;

                String couponCode = jsonObjectCoupon.getString("couponCode");
                // Remembered globally; the failure branch resets it to "".
                StaticFields.setRemoveCoupon(couponCode);
                EventMaster eventMaster = new EventMaster();
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), HitEventHelper.getOfferPage());
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponType(), COUPON_TYPE);
                // Each part is truncated before adding, e.g. 50.7 + 20.9 is sent as 70.
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getCouponDiscount(), "" + ((int) priceData.couponValue + (int) priceData.zingCashDiscount));
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getBookingAmount(), "" + priceData.totalPayablePrice);
                hitEventHelper.hitEvent("Offer Page Coupon Applied", eventMaster);

                // Stored before the insurance calls and the totals below, which read
                // this.priceObject.
                this.priceObject = priceData;
                setTravelInsuranceData((int) priceData.travelInsurancePrice, false);
                // Unchecked whenever the server quotes no positive insurance price.
                if (!(priceData.travelInsurancePrice > 0))
                    insurance_checkbox.setChecked(false);

                // Recalculated only for an ACTIVE profile that actually got a zingpass discount.
                if (zingstoreProfile != null && zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE") && priceData.zingpassDiscount > 0) {
                    getTotalCalculatedInsurance();
                }

                // Own try so an analytics failure can't stop the UI update.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("coupon_code", StaticFields.getRemoveCoupon());
                    bundle.putFloat("coupon_value", priceData.couponValue);
                    FirebaseAnalytics.getInstance(context).logEvent("coupon_apply", bundle);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }
                // A zero payable amount (fully covered) shows "Book Now" instead of "Pay Now".
                if (priceData.totalPayablePrice > 0) {
                    bt_book_now.setText("Pay Now");
                } else {
                    bt_book_now.setText("Book Now");
                }


                staticCouponType = jsonObjectCoupon.getString("couponType");
                staticCouponCode = couponCode;
                // Rounded, not truncated: 49.5 becomes 50.
                staticCouponValue = Math.round(couponData.couponValue);

                // Float parts are truncated before summing, e.g. base 499.9, insurance 20.5, gst
                // 25.2 give 499 + 20 + 25 = 544, plus the integer pass and card prices. Climes are
                // added only when that option is checked.
                int totalPrice = (int) this.priceObject.basePrice + (int) this.priceObject.travelInsurancePrice + (int) this.priceObject.gst + this.priceObject.zingpassPrice + this.priceObject.loyaltyPassPrice + this.priceObject.earlyAccessCardPrice;
                if (isClimesChecked) {
                    totalPrice = totalPrice + this.priceObject.climes;
                }

                tvTotalFareValue.setText("₹" + totalPrice);
                // Strike-through total and savings stay hidden unless the difference below is
                // positive.
                tvTotalFareValue.setVisibility(View.GONE);
                tvSavedValue.setVisibility(View.GONE);
                tvTotalFareDiscountedValue.setText("₹" + (int) this.priceObject.totalPayablePrice);

                // For example, 544 against a payable 450.6 (taken as 450) shows "You saved ₹94".
                int diff = totalPrice - (int) this.priceObject.totalPayablePrice;
                if ((diff) > 0) {
                    tvTotalFareValue.setPaintFlags(tvTotalFareValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvSavedValue.setVisibility(View.VISIBLE);
                    tvTotalFareValue.setVisibility(View.VISIBLE);
                    tvTotalFareDiscountedValue.setText("₹" + (int) this.priceObject.totalPayablePrice);
                    tvSavedValue.setText("You saved ₹" + diff);
                }

                tv_total_fare.setText("₹" + (int) priceData.totalPayablePrice);
                flow = 1;

                // Unchecked here; checked again below only when the server applied a zingcash
                // discount.
                zingcash_checkbox.setChecked(false);
                tv_total_seat.setText("for " + StaticFields.getSelectedSeatNumber().size() + " Seat");
                if (isCouponApplied) {
                    coupon = couponCode;
                    tv_remove.setVisibility(View.VISIBLE);
                    tv_my_offers.setVisibility(View.VISIBLE);
                    view_offers_coupon.setVisibility(View.GONE);
                    tv_used_coupon.setText(MessageFormat.format("{0} Applied!", coupon));
                    tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkout_offer_applied, 0);

                    // Check if the coupon is of festive type
                    boolean isFestiveCoupon = false;
                    if (result.has("isFestiveCoupon") && !result.isNull("isFestiveCoupon"))
                        isFestiveCoupon = result.getBoolean("isFestiveCoupon");

                    JSONObject couponPopupObject = null;
                    if (jsonObjectCoupon.has("couponPopup") && !jsonObjectCoupon.isNull("couponPopup"))
                        couponPopupObject = jsonObjectCoupon.getJSONObject("couponPopup");

                    // Precedence: free return, then festive, then free cancellation, then the
                    // generic success dialog.
                    if (isFreeReturnCoupon) {
                        showFreeReturnCouponDialog(couponCode);
                        Toast.makeText(context, "Free Return Coupon", Toast.LENGTH_SHORT).show();
                    } else if (isFestiveCoupon) {
                        // couponPopupObject is null when the coupon carries no popup.
                        showFestiveCouponDialog(couponPopupObject, (int) priceData.couponValue + (int) priceData.zingCashDiscount);
                    } else {

                        String summaryMsg = "";
                        // The message set here is replaced below by the "You are saving" text,
                        // because isCouponApplied is still true.
                        if (isFreeCancellationCoupon) {
                            showFreeCancellationPopup(true, 1000L);

                            if (jsonObject.has("result")) {
                                result = jsonObject.getJSONObject("result");

                                if (result.has("message")) {
                                    summaryMsg = result.getString("message");
                                }
                            }
                            coupon_saved_amount.setText(summaryMsg);

                        } else {
                            if (jsonObject.has("result")) {
                                result = jsonObject.getJSONObject("result");

                                if (result.has("message")) {
                                    summaryMsg = result.getString("message");
                                }
                            }

                            SuccAppliedCouponDialog successAppliedCouponDialog = new SuccAppliedCouponDialog(new WeakReference<>(context));
                            if (jsonObjectCoupon.getString("couponType").equalsIgnoreCase("ABSOLUTE")) {
                                String savedAmount = "₹" + ((int) (priceData.couponValue) + (int) priceData.zingCashDiscount);
                                successAppliedCouponDialog.showDialog(jsonObjectCoupon.getString("couponCode"), summaryMsg, isFemale);
                            } else {
                                String savedAmount = "₹" + ((int) (priceData.couponValue) + (int) priceData.zingCashDiscount);
                                successAppliedCouponDialog.showDialog(jsonObjectCoupon.getString("couponCode"), summaryMsg, isFemale);
                            }
                        }
                    }

                    // Always true inside this branch, so the saving text always ends up in
                    // coupon_saved_amount.
                    if (isCouponApplied) {

                        coupon_saved_amount.setVisibility(View.VISIBLE);

                        coupon_saved_amount.setText("You are saving ₹" + (int) this.priceObject.couponValue + " with this coupon");

                        coupon_saved_amount.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The response was "ok" but no coupon was applied. The zingcash, banner and
                    // partial-booking updates below still run.
                    Toast.makeText(context, "Not a Valid Coupon ", Toast.LENGTH_LONG).show();
                }
                // A server-applied zingcash discount hides the "use zingcash" controls and shows
                // the rounded amount, e.g. 20.5 shows as 21.
                if (priceData.zingCashDiscount > 0) {
                    txt_usablezincash.setVisibility(View.VISIBLE);
                    dot_view_zingcash.setVisibility(View.GONE);
                    tv_use_zingcash.setVisibility(View.GONE);
                    txt_checkout_zingbalance.setVisibility(View.GONE);

                    txt_usablezincash.setText(Math.round(this.priceObject.zingCashDiscount) + " zingcash applied!");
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
                // Failure: forget the coupon. result.message must exist, or the exception is only
                // logged and no toast appears.
                StaticFields.setRemoveCoupon("");
                JSONObject valueJsonObject = jsonObject.getJSONObject("result");
                Toast.makeText(context, "" + valueJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }


    public TextView tv_use_zingcash;

}
