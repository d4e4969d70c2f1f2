package com.weltavik.zingbus.checkoutPackage;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import java.util.Date;
import java.util.HashMap;

public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener,
        ApiResponse, CheckoutCouponsAdapter.CouponClickListener,
        FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {

    private ProfileStorageManager profileStorageManager;
    private HitEventHelper hitEventHelper;
    private SelectedBusStorageManager selectedBusStorageManager;

    private boolean showZingPassAddedToast;

    private boolean addValueCardForPurchase = false;

    private PriceData priceObject;
    String finalDate;
    public CheckBox cbAtBus;

    ZingstoreProfile zingstoreProfile;

    /**
     * Adds or renews zingprime from checkout. It logs two analytics events, then marks the value
     * card for purchase and refreshes the banner, insurance total and zingcash.
     */
    void addOrRenewPrime() {
        // A failure while building this CleverTap event is only logged. The purchase steps below
        // still run.
        try{
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("view_from", "Checkout");
            hashMap.put("mobile_number", profileStorageManager.getMobileNumber());
            hashMap.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
            hashMap.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
            hashMap.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
            hashMap.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
            hashMap.put("trip_date", new java.util.Date(UsedMethods.getMilliesFromDate(finalDate)));
            // Later checks override earlier ones: connecting beats GDS, which beats
            // zingbus/valuebus. A trip with both isGdsTrip and isCoreConnectingTrip set is
            // reported as FIRSTMILECONNECTING.
            String inventoryType = selectedBusStorageManager.getSelectedBusObject().isZingbus ? "zingbus":"valuebus";
            inventoryType = selectedBusStorageManager.getSelectedBusObject().isGdsTrip ? "GDS":inventoryType;
            inventoryType = selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip ? "FIRSTMILECONNECTING":inventoryType;
            hashMap.put("inventory_type", inventoryType);
            hashMap.put("booking_amount", priceObject.totalPayablePrice);
            hashMap.put("zingcash_amount", priceObject.zingCashDiscount);
            hashMap.put("coupon_amount", priceObject.couponValue);
            hashMap.put("zingprime_amount", priceObject.zingpassDiscount);

            CTUtility.hitEvent("Add Zingprime Clicked", hashMap);

        }catch (Exception ex){
            UsedMethods.exceptionLog(ex);

        }
        // Adding zingprime always leaves cbAtBus unchecked.
        if (cbAtBus.isChecked())
            cbAtBus.setChecked(false);

        // The status is compared ignoring case. Only "RENEW" picks the renew event name. Any other
        // status counts as a first add.
        String event_name = zingstoreProfile.getStatus().equalsIgnoreCase("RENEW") ? "Renew zingprime clicked checkout" : "Add zingprime clicked checkout";
        // Each addKeyForEvents call wraps the previous one, adding view_from, mobile_number,
        // display_price and purchase_price. The prices are appended to "" so they are sent as
        // strings.
        hitEventHelper.hitEvent(event_name
                , hitEventHelper.addKeyForEvents(
                        hitEventHelper.addKeyForEvents(
                                hitEventHelper.addKeyForEvents(
                                        hitEventHelper.addKeyForEvents(new EventMaster()
                                                , HitEventHelper.getViewFrom(), "Checkout screen")
                                        , "mobile_number", profileStorageManager.getMobileNumber())
                                , "display_price", zingstoreProfile.getDisplayPrice() + "")
                        , "purchase_price", zingstoreProfile.getDiscountedPrice() + ""));
        // These flags are set before the refresh calls, and the toast flag before hitZingCashApi.
        addValueCardForPurchase = true;
        zingprimeBanner();
        getTotalCalculatedInsurance();
        showZingPassAddedToast = true;
        hitZingCashApi();
    }

    enum VERIFY_EMAIL_VISIBILITY {
        DEFAULT,
        VERIFY_EMAIL,
        ENTER_OTP,
        OTP_VERIFIED,
        OTP_ERROR
    }


}
