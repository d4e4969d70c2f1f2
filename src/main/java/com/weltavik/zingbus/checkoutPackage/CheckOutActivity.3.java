package com.weltavik.zingbus.checkoutPackage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.adapter.GuaranteeAdapter;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Checkout screen. It receives callbacks from the coupon, insurance, fare-breakup and feedback
 * sheet components through the interfaces it implements.
 */
public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener ,ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener,
        WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface  {

    public ImageView arrowDown;
    ImageView arrowDownGreen;
    public CheckBox cbAtBus;
    public ConstraintLayout clCash;
    ConstraintLayout clMoneyBackProgramme;
    private Context context;
    private HitEventHelper hitEventHelper;
    ImageView imgBus;
    ImageView imgBusDrop;
    public ImageView imgContactDetail;
    ImageView imgDetailDropDown;
    public ImageView imgHeader;
    public ImageView imgPassenger;
    public CheckBox insurance_checkbox;
    public ImageView ivHeader;
    private PriceData priceObject;
    private ProfileStorageManager profileStorageManager;
    public RecyclerView rvGuarantee;
    private SelectedBusStorageManager selectedBusStorageManager;
    private TextView travelInsuranceDescription;
    public TextView tvBookingDetails;
    public TextView tv_view_passenger;
    public TextView txt_i_zingcash;
    View viewBdDp;
    View viewToolbar;
    public CheckBox zingcash_checkbox;
    public Button bt_book_now = null;
    public ImageView imgOffers = null;
    public TextView tv_my_offers = null;
    public int selectedCount;
    ArrayList<RadioButton> rb_male_list;
    ArrayList<RadioButton> rb_female_list;
    String finalDate;
    private ImageView imgFareBreakup;

    // When useGivenPriceOnly is false and no price is given, falls back to 10 per selected passenger.
    private void setTravelInsuranceData(int insurancePrice, boolean useGivenPriceOnly) {
        // In this mode a price of zero or less leaves the current description text unchanged.
        if (useGivenPriceOnly) {
            if (insurancePrice > 0) {
                travelInsuranceDescription.setText("Insure your ride with just \u20b9" + insurancePrice);
            }
        } else if (insurancePrice > 0) {
            travelInsuranceDescription.setText("Insure your ride with just \u20b9" + insurancePrice);
        } else {
            // For example, with 3 passengers selected the text ends in ₹30.
            travelInsuranceDescription.setText("Insure your ride with just \u20b9" + selectedCount * 10);
        }
    }

    private void femaleEnabled(int pos) {
        // Non-zingbus trips use the green drawables and zingbus trips the purple ones. pos must be
        // a valid index into rb_female_list.
        if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
            rb_female_list.get(pos).setBackground(ContextCompat.getDrawable(context, R.drawable.female_green));
        } else {
            rb_female_list.get(pos).setBackground(ContextCompat.getDrawable(context, R.drawable.female_purple));
        }
    }

    private void maleEnabled(int pos) {
        // Same colour rule as femaleEnabled. pos must be a valid index into rb_male_list.
        if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
            rb_male_list.get(pos).setBackground(ContextCompat.getDrawable(context, R.drawable.male_green));
        } else {
            rb_male_list.get(pos).setBackground(ContextCompat.getDrawable(context, R.drawable.male_purple));
        }
    }


    /**
     * Non-zingbus trips get the full green theme, while zingbus trips get header art chosen by
     * lobTag. Both lists must already hold at least ten buttons each.
     */
    private void changeMarketPlaceColor() {

        if (!selectedBusStorageManager.getSelectedBusObject().isZingbus) {
            // The bound is inclusive, so indices 0 to 9 are read. A shorter list throws
            // IndexOutOfBoundsException.
            for (int i = 0; i <= 9; i++) {
                rb_male_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.male_vb_available));
                rb_female_list.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.female_vb_available));

            }
            tvBookingDetails.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_location_checkout_green), null, null, null);
            imgBus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bus_checkout_green));
            imgBusDrop.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bus_checkout_green));
            imgDetailDropDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green_down_arrow_checkout));
            bt_book_now.setBackground(ContextCompat.getDrawable(context, R.drawable.green_button_bg));
            imgPassenger.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkout_green_semi_cir_tab));
            imgContactDetail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkout_green_semi_cir_tab));
            imgOffers.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkout_green_semi_cir_tab));
            imgFareBreakup.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checkout_green_semi_cir_tab));
            zingcash_checkbox.setBackground(ContextCompat.getDrawable(context, R.drawable.zing_cash_checkbox_green));
            insurance_checkbox.setBackground(ContextCompat.getDrawable(context, R.drawable.zing_cash_checkbox_green));
            tv_my_offers.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGreen));
            txt_i_zingcash.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.i_button_green), null);
            tv_view_passenger.setTextColor(ContextCompat.getColor(context, R.color.colorDarkGreen));
            tv_view_passenger.setBackground(ContextCompat.getDrawable(context, R.drawable.green_border));
            arrowDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.choose_seat_type_arrow_ic_green));
            clCash.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_green_bg));
            cbAtBus.setBackground(ContextCompat.getDrawable(context, R.drawable.zing_cash_checkbox_green));
            clMoneyBackProgramme.setVisibility(View.VISIBLE);
            arrowDownGreen.setVisibility(View.VISIBLE);

            imgHeader.setBackgroundResource(R.drawable.ic_valuebus_drop);
            ivHeader.setBackgroundResource(R.drawable.ic_valuebus_header);
            Utility.changeStatusColorToBlack(this);
            viewBdDp.setBackgroundResource(R.drawable.black_bottom_rounded);
            viewToolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.black_8));
        } else {


            // A String switch throws NullPointerException when lobTag is null. A tag not listed
            // here leaves the header, toolbar and status bar colours as they were.
            switch (selectedBusStorageManager.getSelectedBusObject().lobTag) {
                case "LITE":
                    Utility.changeStatusColorToBlack(this);
                    imgHeader.setBackgroundResource(R.drawable.ic_lite);
                    ivHeader.setBackgroundResource(R.drawable.ic_lite_header);
                    viewBdDp.setBackgroundResource(R.drawable.black_bottom_rounded);
                    viewToolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.black_8));

                    break;
                case "MAXX":
                    // MAXX uses its own status bar colour and drawable backgrounds instead of the
                    // shared black_8 toolbar colour.
                    Utility.changeStatusColorToMaxxBlack(this);
                    imgHeader.setBackgroundResource(R.drawable.ic_maxx_header);

                    viewToolbar.setBackgroundResource(R.drawable.max_black_bg);
                    viewBdDp.setBackgroundResource(R.drawable.max_black_bottom_round);



                    break;
                case "PLUS":
                    Utility.changeStatusColorToBlack(this);
                    imgHeader.setBackgroundResource(R.drawable.ic_plus);
                    ivHeader.setBackgroundResource(R.drawable.ic_plus_header);
                    viewBdDp.setBackgroundResource(R.drawable.black_bottom_rounded);
                    viewToolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.black_8));

                    break;
                case "PARTNER BUS":
                    Utility.changeStatusColorToBlack(this);
                    imgHeader.setBackgroundResource(R.drawable.ic_partner);
                    ivHeader.setBackgroundResource(R.drawable.ic_partner_header);
                    viewBdDp.setBackgroundResource(R.drawable.black_bottom_rounded);
                    viewToolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.black_8));

                    break;

            }
            // The banner is decided only on this zingbus branch, so for non-zingbus trips
            // rvGuarantee keeps whatever visibility it already had.
            if (selectedBusStorageManager.getSelectedBusObject().showOnTimeClaimBanner)
            {
                rvGuarantee.setVisibility(View.VISIBLE);
                setGuaranteeAdapter();
            }else {
                rvGuarantee.setVisibility(View.GONE);
            }


        }


    }

    /**
     * Builds a single-item horizontal list with the on-time guarantee. It hands the adapter the
     * event helper and trip details so the adapter can report events with this context.
     */
    private void setGuaranteeAdapter() {
        ArrayList<String> guaranteeList = new ArrayList<>();
        guaranteeList.add(getString(R.string.on_time_guarantee));

        HashMap<String , Object> args = new HashMap<>();
        // If any value throws while being read, the exception is only logged. args then keeps just
        // the entries added before the failure, and the adapter is still built with it.
        try {
            args.put("view_from", "Checkout");
            args.put("mobile_number", profileStorageManager.getMobileNumber());
            args.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
            args.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
            args.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
            args.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
            // finalDate must be a string that UsedMethods.getMilliesFromDate can parse. Otherwise
            // the catch below skips this key and every key after it.
            args.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));

            // Later checks override earlier ones, so the priority is connecting trip, then GDS,
            // then zingbus, then valuebus. A GDS connecting trip reports FIRSTMILECONNECTING.
            String inventoryType = "valuebus";
            if (selectedBusStorageManager.getSelectedBusObject().isZingbus) {
                inventoryType = "zingbus";
            }
            if (selectedBusStorageManager.getSelectedBusObject().isGdsTrip) {
                inventoryType = "GDS";
            }
            if (selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip ||
                    selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip) {
                inventoryType = "FIRSTMILECONNECTING";
            }
            args.put("inventory_type", inventoryType);
            // These amounts are read from priceObject as it stands when the adapter is built, so
            // later price changes do not update this map.
            args.put("booking_amount", priceObject.totalPayablePrice);
            args.put("zingcash_amount", priceObject.zingCashDiscount);
            args.put("coupon_amount", priceObject.couponValue);
            args.put("zingprime_amount", priceObject.zingpassDiscount);
            args.put("climes_amount", priceObject.climes);
            args.put("insurance_amount", priceObject.travelInsurancePrice);
        }catch (Exception e){UsedMethods.exceptionLog(e);}
        GuaranteeAdapter guaranteeAdapter = new GuaranteeAdapter(context,
                guaranteeList,hitEventHelper,args);

        LinearLayoutManager linearLayout
                = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false);
        rvGuarantee.setLayoutManager(linearLayout);
        rvGuarantee.setAdapter(guaranteeAdapter);
    }

    /**
     * Shown after a verified email is edited. The payable amount may depend on that email, so
     * confirming recalculates it.
     */
    private void emailChangedWarningDialog() {
        final Dialog dialog_confirm = new Dialog(CheckOutActivity.this);
        dialog_confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before the findViewById calls below, otherwise they return
        // null.
        dialog_confirm.setContentView(R.layout.v2_checkout_age_change_dialog);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog_confirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside taps are blocked. The dialog stays cancelable, so the back button can still
        // dismiss it without recalculating.
        dialog_confirm.setCanceledOnTouchOutside(false);
        dialog_confirm.show();
        TextView tvTitle = dialog_confirm.findViewById(R.id.tvTitle);
        tvTitle.setText("The Payable Amount might get change because you have modified the verified email.");

        ImageView imageClose = dialog_confirm.findViewById(R.id.imageClose);
        // Closing skips the zingcash call, so the shown amount stays as it was.
        imageClose.setOnClickListener(view -> dialog_confirm.dismiss());

        TextView btnOkay = dialog_confirm.findViewById(R.id.btnOkay);
        btnOkay.setOnClickListener(view -> {
            // The zingcash call is started before the dialog is dismissed, so the recalculation
            // runs whenever the user confirms.
            hitZingCashApi();
            dialog_confirm.dismiss();
        });
    }

}
