package com.weltavik.zingbus.checkoutPackage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.weltavik.zingbus.Model.Coupon;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.NetworkConnect.OfferListApiRequestKt;
import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.dortarixHelper.HyperServiceHolder;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.storage.ZingbusAppStorage;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import java.util.ArrayList;
import org.json.JSONObject;

public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener,
        ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener,
        WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {
     private HyperServiceHolder hyperServicesHolder;
    private ArrayList<Coupon> couponList;
     public CheckBox cbPartialBook;
     public TextView tv_due_amount, tv_adv_pay_amt;
     public float advanceAmount;
     String serviceId;
    long couponFromStationDate;
     CheckOutApiController checkOutApiController;
     private ZingbusAppStorage zingbusAppStorage;
     private SelectedBusStorageManager selectedBusStorageManager;
     boolean showCouponDialog;

     private void initializeDortaRixSdk (){
        hyperServicesHolder = new HyperServiceHolder(this);
        // The callback is set before initiate so that no SDK event arrives without a handler.
        hyperServicesHolder.setCallback(createHyperPaymentsCallbackAdapter());
        JSONObject initiatePayload = createInitiatePayload();
        initiatePaymentsSDK(initiatePayload);
    }



     ConstraintLayout ll_bottom_price, advPayAndBookAmtLay;

     private void initiatePaymentsSDK (JSONObject initiatePayload) {
        // The holder is initiated only once, so calling this again leaves an existing session
        // untouched.
        if (!hyperServicesHolder.isInitiated()) {
            hyperServicesHolder.initiate(initiatePayload);
        }
    }


     private void showPartialBookingData(PriceData priceData) {
        // The split layout appears only when the bus allows partial payment and the box is
        // checked. Otherwise the full price bar is shown.
        if (selectedBusStorageManager.getSelectedBusObject().isPartialPaymentAllowed && cbPartialBook.isChecked()) {
            ll_bottom_price.setVisibility(View.GONE);
            advPayAndBookAmtLay.setVisibility(View.VISIBLE);
            tv_adv_pay_amt.setText("₹" + (int)advanceAmount);
            // Both values are cut to whole rupees, so the two shown figures add back to the total.
            // For example, a total of 1000.0 and an advance of 249.9 show ₹249 and Amount Due
            // ₹751.
            tv_due_amount.setText("Amount Due ₹" + (int)(priceData.totalPayablePrice - (int)advanceAmount));

        } else {
            ll_bottom_price.setVisibility(View.VISIBLE);
            advPayAndBookAmtLay.setVisibility(View.GONE);

        }
    }

     /**
      * The toast appears only when both types match. menOnly picks between the men-only and
      * women-only message.
      */
     private void showMenWomenToast(int type, int selectedType, boolean menOnly) {
        if (!menOnly) {
            if (type == selectedType)
                Toast.makeText(this, "This seat is reserved for women only", Toast.LENGTH_SHORT).show();
        } else {
            if (type == selectedType)
                Toast.makeText(this, "This seat is reserved for men only", Toast.LENGTH_SHORT).show();
        }
    }

    public void hitGetCouponsListApi(boolean showDialog) {
        showCouponDialog = showDialog;
        // The old list is dropped before the request, even if the request is never sent.
        couponList = new ArrayList<>();
        JSONObject offerListJsonObject = OfferListApiRequestKt.getRequestBodyForCouponList(StaticFields.getMySeatGraphModelList(),serviceId , getGenderList(), selectedBusStorageManager,couponFromStationDate);
        // With no request body, the app goes back to the splash screen and the progress bar is
        // never shown.
        if (offerListJsonObject == null) {
            Utility.startSplashActivity(this);
            return;
        }
        showHideProgressBar(true);
        checkOutApiController.getCouponsList(MyUrls.OFFERS, offerListJsonObject, zingbusAppStorage.getToken());
    }



}
