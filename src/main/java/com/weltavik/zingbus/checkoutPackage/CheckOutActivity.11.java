package com.weltavik.zingbus.checkoutPackage;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.ZingCash;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.Utils.FirebaseHelper;
import com.weltavik.zingbus.Utils.MixPanelHelper;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.Utils.ZingbusProgressHelper;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import org.json.JSONObject;

public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener,
        ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener,
        WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {

    private Context context;
    private ZingFirstStorage zingFirstStorage;
    private boolean showTravelInsuranceCheckBox;
    private boolean showZingPassAddedToast;
    private boolean isGoldCoupon;
    private PriceData priceObject;
    int _zingpassDiscount;
    private ZingbusProgressHelper zingbusProgressHelper;
    private String staticCouponCode;
    private CardView insurance_card;
    private int totalInsuranceCost, travelInsurancePerSeatCost;
    private String coupon;
    public android.widget.Button bt_book_now=null;
    public android.widget.TextView tv_my_offers=null,tv_used_coupon=null,coupon_saved_amount=null;
    public View dot_view_zingcash;
    public TextView txt_usablezincash, txt_checkout_zingbalance;
    public CheckBox zingcash_checkbox;
    public TextView tv_use_zingcash;
    ImageView tv_remove=null;
    public android.widget.CheckBox insurance_checkbox;
    private float usedCashAmount;
    boolean isCouponApplied, isFreeReturnCoupon, isFestiveCoupon;
    boolean isFreeCancellationCoupon;
    public View view_offers_coupon=null;
    int totalCoupon;
    MixPanelHelper mixPanelHelper;
    boolean isEarlyAccessCardApplicableOnRoute;
    boolean isEarlyAccessCardApplicableOnTrip;
    boolean useEarlyAccessCard;
    boolean purchaseAndUseEarlyAccessCard;

    /**
     * Applies a seat-availability response to the checkout screen. Only a statusCode of "ok" (any
     * case) changes state. Any parse error, including a missing required key such as price,
     * zingCash, gst or isZingpassCheckBoxAvailable, shows a toast and leaves the screen.
     */
    public void parseSeatAvailability(ArgumentData data) {

        try {

            JSONObject obj = new JSONObject(data.response);

            String statusCode = obj.getString("statusCode");

            if (statusCode.equalsIgnoreCase("ok")) {
                JSONObject objData = obj.getJSONObject("data");

                boolean isSeatAvailable = objData.getBoolean("isSeatAvailable");

                showTravelInsuranceCheckBox = objData.getBoolean("showTravelInsuranceCheckBox");

                if (objData.has("travelInsurancePerSeatCost")) {

                    // Cast drops the fraction; 49.9 becomes 49.
                    travelInsurancePerSeatCost = (int) objData.getDouble("travelInsurancePerSeatCost");


                }

                // Seat count times per-seat cost; 3 seats at 49 gives 147. If
                // travelInsurancePerSeatCost is absent, the value from an earlier response (or 0)
                // is reused.
                totalInsuranceCost=travelInsurancePerSeatCost*(StaticFields.getSelectedSeatNumber().size());



                insurance_card.setVisibility(View.GONE);
                if (showTravelInsuranceCheckBox)
                    insurance_card.setVisibility(View.VISIBLE);


                // Checked after the insurance fields are updated. Progress is dismissed here
                // because the return skips the dismiss at the end of the try block.
                if(!isSeatAvailable){
                    zingbusProgressHelper.dismissProgressDialog();
                    Toast.makeText(context, "Seats are no longer available. Please select again", Toast.LENGTH_SHORT).show();
                    finish();
                    return;

                }

                // Reset on every response so a flag from an earlier response never carries over
                // when the key is missing.
                isGoldCoupon = false;
                isFestiveCoupon = false;
                if(objData.has("isFestiveCoupon")) {
                    isFestiveCoupon = objData.getBoolean("isFestiveCoupon");
                }

                JSONObject objCouponResp = null;
                JSONObject objCouponPopup = null;
                if(objData.has("couponResponse")){
                    objCouponResp = objData.getJSONObject("couponResponse");
                    // Category match is case-insensitive; a missing or null category counts as not
                    // GOLD.
                    if(objCouponResp != null && objCouponResp.has("couponCategory") && !objCouponResp.isNull("couponCategory") &&objCouponResp.getString("couponCategory").equalsIgnoreCase("GOLD"))
                        isGoldCoupon = true;
                    // The popup is only read for festive coupons and stays null otherwise.
                    if(isFestiveCoupon){
                        if(objCouponResp.has("couponPopup") && !objCouponResp.isNull("couponPopup")) {
                            objCouponPopup = objCouponResp.getJSONObject("couponPopup");
                        }
                    }
                }

                zingFirstStorage.storeIsZingpassCheckBoxAvailable(objData.getBoolean("isZingpassCheckBoxAvailable"));
                zingFirstStorage.storeShowZingPass(objData.getBoolean("showBuyZingpassBanner"));

                // Unlike the price fields, this keeps its previous value when the key is absent or
                // null.
                if(objData.has("zingpassDiscount") && !objData.isNull("zingpassDiscount"))
                    _zingpassDiscount = (int)objData.getDouble("zingpassDiscount");

                JSONObject objprice = objData.getJSONObject("price");
                // Optional price fields are zeroed first so values from a previous response never
                // linger.
                if(objprice.has("zingpassPrice")) {
                    priceObject.zingpassPrice = (int) objprice.getDouble("zingpassPrice");
                } else {
                    priceObject.zingpassPrice = 0;
                }
                priceObject.totalPrice = (float) objprice.getDouble("totalPrice");
                priceObject.basePrice = (float) objprice.getDouble("basePrice");
                priceObject.convenienceCharge = (float) objprice.getDouble("convenienceCharge");
                priceObject.couponValue = (float) objprice.getDouble("couponValue");
                priceObject.climes = 0;
                if(objprice.has("climes"))
                    priceObject.climes = objprice.getInt("climes");

                priceObject.earlyAccessCardPrice = 0;
                if(objprice.has("earlyAccessCardPrice"))
                    priceObject.earlyAccessCardPrice = objprice.getInt("earlyAccessCardPrice");

                priceObject.earlyAccessCardDiscount = 0;
                if(objprice.has("earlyAccessCardDiscount"))
                    priceObject.earlyAccessCardDiscount = objprice.getInt("earlyAccessCardDiscount");

                priceObject.loyaltyPassPrice = 0;
                if(objprice.has("loyaltyPassPrice"))
                    priceObject.loyaltyPassPrice = objprice.getInt("loyaltyPassPrice");

                priceObject.valuebusDiscount = 0;
                if(objprice.has("valuebusDiscount"))
                    priceObject.valuebusDiscount = (float) objprice.getDouble("valuebusDiscount");

                priceObject.gdsDiscount = 0;
                if(objprice.has("gdsDiscount"))
                    priceObject.gdsDiscount = (float) objprice.getDouble("gdsDiscount");

                priceObject.gst = (float) objprice.getDouble("gst");
                priceObject.travelInsurancePrice = (float) objprice.getDouble("travelInsurancePrice");
                priceObject.totalPayablePrice = (float) objprice.getDouble("totalPayablePrice");
                priceObject.zingCashDiscount = (float) objprice.getDouble("zingCashDiscount");
                if(objprice.has("zingpassDiscount"))
                    priceObject.zingpassDiscount = (float) objprice.getDouble("zingpassDiscount");
                else
                    priceObject.zingpassDiscount = 0;
                priceObject.discountedTotalPrice = (float) objprice.getDouble("discountedTotalPrice");
                priceObject.routePassDiscount = Utility.parseDouble(objprice, "routePassDiscount");

                // No zingcash applied: the checkbox and the shared checked flag are both cleared,
                // keeping them in sync.
                if (priceObject.zingCashDiscount == 0|| priceObject.zingCashDiscount == 0.0) {
                    setUpZingcashUi();
                    zingcash_checkbox.setChecked(false);
                    StaticFields.setZingcash_checked(false);
                }else{
                    txt_usablezincash.setVisibility(View.VISIBLE);
                    dot_view_zingcash.setVisibility(View.GONE);
                    tv_use_zingcash.setVisibility(View.GONE);
                    txt_checkout_zingbalance.setVisibility(View.GONE);
                    txt_usablezincash.setText((Math.round(priceObject.zingCashDiscount)) + " zingcash applied!");

                }

                // Analytics failures are only logged so they cannot abort the price update.
                try {
                    String flag="";
                    FirebaseHelper.zingcash_apply(flag+priceObject.zingCashDiscount);
                    mixPanelHelper.zingcash_applied(Math.round(priceObject.zingCashDiscount));
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }

                if (priceObject.totalPayablePrice > 0) {
                    // continue to pay
                    bt_book_now.setText("PAY Now");
                } else {
                    bt_book_now.setText("Book Now");
                }

                // The toast shows once; the flag is cleared so later responses stay silent until
                // it is set again.
                if (priceObject.zingpassPrice > 0 && showZingPassAddedToast) {
                    showZingPassAddedToast = false;
                    Toast.makeText(context, "Zingprime Added", Toast.LENGTH_SHORT).show();
                }

                setTravelInsuranceData((int) priceObject.travelInsurancePrice, false);
                getTotalCalculatedInsurance();

                setPrices();

                // Defaults to not applied when the response lacks isCouponApplied.
                isCouponApplied = false;

                // The early-access flags are not reset, so an absent key keeps the previous
                // response's value.
                if(objData.has("isEarlyAccessCardApplicableOnRoute")) {
                    isEarlyAccessCardApplicableOnRoute = objData.getBoolean("isEarlyAccessCardApplicableOnRoute");
                }

                if(objData.has("isEarlyAccessCardApplicableOnTrip")) {
                    isEarlyAccessCardApplicableOnTrip = objData.getBoolean("isEarlyAccessCardApplicableOnTrip");
                }

                if(objData.has("useEarlyAccessCard")) {
                    useEarlyAccessCard = objData.getBoolean("useEarlyAccessCard");
                }

                if(objData.has("purchaseAndUseEarlyAccessCard")) {
                    purchaseAndUseEarlyAccessCard = objData.getBoolean("purchaseAndUseEarlyAccessCard");
                }

                zingprimeBanner();

                if(objData.has("isCouponApplied"))
                    isCouponApplied = objData.getBoolean("isCouponApplied");
                isFreeReturnCoupon = false;
                if(objData.has("isFreeReturnCoupon"))
                    isFreeReturnCoupon = objData.getBoolean("isFreeReturnCoupon");

                isFreeCancellationCoupon = false;
                if(objData.has("isFreeCancellationCoupon"))
                    isFreeCancellationCoupon = objData.getBoolean("isFreeCancellationCoupon");



                // While zingcash is in use, the "use zingcash" prompt and balance are hidden.
                if (zingcash_checkbox.isChecked()) {
                    txt_usablezincash.setVisibility(View.VISIBLE);
                    dot_view_zingcash.setVisibility(View.GONE);
                    tv_use_zingcash.setVisibility(View.GONE);
                    txt_checkout_zingbalance.setVisibility(View.GONE);
                }

                // zingCash is required; a missing object throws into the catch block.
                JSONObject objzincash = objData.getJSONObject("zingCash");

                ZingCash zingCash = new ZingCash();
                if(objzincash.has("remainingBalance")) {
                    zingCash.remainingBalance = (float) objzincash.getDouble("remainingBalance");
                } else {
                    zingCash.remainingBalance = 0;
                }

                if(objzincash.has("usedAmount")) {
                    zingCash.usedAmount = (float) objzincash.getDouble("usedAmount");
                    usedCashAmount = zingCash.usedAmount;
                } else {
                    zingCash.usedAmount = 0;
                    usedCashAmount = zingCash.usedAmount;
                }

                // Cleared before being set again from couponResponse below.
                coupon="";
                StaticFields.setBOOKING_couponCode("");
                if (isCouponApplied) {
                    coupon_saved_amount.setVisibility(View.VISIBLE);
                    tv_remove.setVisibility(View.VISIBLE);
                    tv_my_offers.setVisibility(View.VISIBLE);
                    view_offers_coupon.setVisibility(View.GONE);
                    // The label shows staticCouponCode, not the code returned in this response.
                    tv_used_coupon.setText((staticCouponCode+" Applied!"));
                    tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checkout_offer_applied,0);
                    StaticFields.setRemoveCoupon(staticCouponCode);
                    // Cast truncates; a coupon value of 149.7 shows as 149.
                    coupon_saved_amount.setText("You are saving \u20B9"+(int)priceObject.couponValue+" with this coupon");
                } else {
                    tv_remove.setVisibility(View.GONE);
                    coupon_saved_amount.setText("Save upto \u20B9500 with these offers");
                    tv_my_offers.setVisibility(View.VISIBLE);
                    view_offers_coupon.setVisibility(View.VISIBLE);
                    tv_used_coupon.setText((totalCoupon) +" Offers Available  ");
                    tv_used_coupon.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
                }
                // Final button label wins over the one set above: "Pay Now" only when
                // totalPayablePrice > 0 and the int-truncated convenienceCharge is 0. A charge of
                // 0.5 truncates to 0 and keeps "Pay Now".
                bt_book_now.setText("Pay Now");
                if(priceObject.totalPayablePrice<=0) {
                    bt_book_now.setText("Book Now");
                }

                if((int)priceObject.convenienceCharge>0)
                    bt_book_now.setText("Book Now");

                // Insurance is unchecked whenever its price is 0 or negative.
                if(!(priceObject.travelInsurancePrice>0))
                    insurance_checkbox.setChecked(false);

                // Each discount is truncated to int before adding, so fractions are lost per term;
                // 10.6 + 20.6 gives 30, not 31. earlyAccessCardDiscount is already an int.
                showSavingsDialog((int)priceObject.zingpassDiscount+(int)priceObject.zingCashDiscount+(int)priceObject.routePassDiscount+(int)priceObject.couponValue+(int)priceObject.gdsDiscount+(int)priceObject.valuebusDiscount+priceObject.earlyAccessCardDiscount, isFestiveCoupon, objCouponPopup);

                showPartialBookingData(priceObject);

                // couponResponse is read without a has() check here, unlike above, so a response
                // without it throws and ends in the catch block after the UI has already been
                // updated.
                JSONObject coupon_obj = objData.getJSONObject("couponResponse");
                if (coupon_obj.has("couponCode")) {
                    coupon = coupon_obj.getString("couponCode");
                    StaticFields.setBOOKING_couponCode(coupon);

                }else{
                    coupon = "";
                    StaticFields.setBOOKING_couponCode(coupon);
                }

                // Overwrites the remove-coupon code set from staticCouponCode in the applied
                // branch with the code the server returned, or "" if none.
                StaticFields.setRemoveCoupon(coupon);



            }
            // Also reached for a non-"ok" statusCode, which only dismisses the progress dialog.
            zingbusProgressHelper.dismissProgressDialog();

        } catch (Exception e) {

            // Nested try so a failure while backing out is only logged; it logs the original
            // exception.
            try {
                zingbusProgressHelper.dismissProgressDialog();
                Toast.makeText(this, "Something Went Wrong",
                        Toast.LENGTH_LONG).show();
                UsedMethods.exceptionLog(e);
                onBackPressed();
            } catch (Exception exception) {
                UsedMethods.exceptionLog(e);
            }
        }
    }


}
