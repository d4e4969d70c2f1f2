package com.weltavik.zingbus.checkoutPackage;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Fragments.ZingprimeBenefitsCheckoutBottomSheet;
import com.weltavik.zingbus.Model.PriceData;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.NetworkConnect.ApiResponse;
import com.weltavik.zingbus.Utils.EventMaster;
import com.weltavik.zingbus.Utils.HitEventHelper;
import com.weltavik.zingbus.Utils.UsedMethods;
import com.weltavik.zingbus.checkoutPackage.fragment.WhatWentWrongBottomSheetFragment;
import com.weltavik.zingbus.cleverTap.CTUtility;
import com.weltavik.zingbus.earlyAccessCard.model.EacBooking;
import com.weltavik.zingbus.earlyAccessCard.ui.EacDetailsBottomSheet;
import com.weltavik.zingbus.storage.ProfileStorageManager;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;
import com.weltavik.zingbus.zingFirst.BuyCouponListener;
import com.weltavik.zingbus.zingFirst.FreeInsuranceDetailListener;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;
import java.util.Date;
import java.util.HashMap;

/**
 * Checkout screen. It draws one pass, card or zingprime banner. Through the interfaces it
 * implements, it also receives coupon, insurance, fare breakup and feedback callbacks.
 */
public class CheckOutActivity extends AppCompatActivity implements BuyCouponListener, ApiResponse, CheckoutCouponsAdapter.CouponClickListener, FreeInsuranceDetailListener, WhatWentWrongBottomSheetFragment.WhatWentWrongInterface, FareBreakupInterface {
    private CardView cvEacPurchased;
    private TextView tvEacPurchasedDescription;
    private TextView tvEacMoreDetails;
    private CheckBox cbEac;
    private ImageView eacDisable;
    private CardView cvEacNotPurchased;
    private TextView tvEacAddAmount;
    private TextView tvEacDescription;
    private TextView tvEacKnowMore;
    private TextView tvEacPassName;
    private TextView tvEacNoOfRoutes;
    private TextView tvEacRemove;
    private TextView tvEacAdvanceBoookingHours;
    private TextView tvEacBookingHours;
    private PriceData priceObject;

    private float zingpassDiscount;
    public int selectedCount;
    String finalDate;
    String fromStnName;
    String toStnName;
    boolean isEarlyAccessCardApplicableOnTrip;
    boolean isEarlyAccessCardApplicableOnRoute;
    /**
     * Set by the card's Add control and cleared by its Remove control; decides which of the two is
     * shown.
     */
    boolean purchaseAndUseEarlyAccessCard;
    private CardView cvRoutePass;
    private SwitchCompat swRoutePass;
    private ConstraintLayout clStationsName;
    private TextView tvSaving;
    private ConstraintLayout clApplicableSeater;
    private ConstraintLayout clAddRemovePass;
    private TextView tvAdd;
    private TextView tvRemove;
    private ConstraintLayout clBooksSeats;
    private TextView tvBookSeatsAtFlat;
    private TextView tvPassMonths;
    private TextView tvPassOfferPrice;
    private TextView tvPassActualPrice;
    private TextView tvPassFrom;
    private TextView tvPassTo;
    private TextView tvApplicableSeaterFare;
    private TextView tvSeatsLeft;
    private TextView tvApplicableSeats;
    private CardView cvZingPrime;
    private TextView tvZingPrimeTitle;
    private TextView tvZingPrimeAdded;
    private TextView tvZingPrimeAdd;
    private TextView tvZingPrimeRenew;
    private TextView tvZingPrimeRemove;
    private TextView tvZingprimeViewBenefits;
    private TextView tvZingprimeBenefitsApplied;
    private TextView tvZingPrimeExtraOff;

    private TextView tvZingPrimeDiscountedprice;
    private LinearLayout llZingprimePrice;

    private HitEventHelper hitEventHelper;

    private ProfileStorageManager profileStorageManager;

    private int zingpassSaving;
    ZingstoreProfile zingstoreProfile;
    private ZingFirstStorage zingFirstStorage;
    private boolean addValueCardForPurchase;

    /**
     * Mirrors the loyalty pass switch for a pass already applied on the trip.
     */
    private boolean useLoyaltyPass;

    private boolean isLoyaltyPassTrip;
    /**
     * Set by the pass Add control and cleared by Remove.
     */
    private boolean purchaseAndUseLoyaltyPass;
    int loyaltyPassSavings;
    int earlyAccessCardSavingsOnTrip;

    private SelectedBusStorageManager selectedBusStorageManager;

    /**
     * Mirrors the card checkbox, and changes only while the card applies to this trip.
     */
    boolean useEarlyAccessCard;
    boolean isLobPresentInEarlyAccessCardObj ;

    // Shows the early access card, loyalty pass, Maxx or zingprime banner and wires its click handlers.
    private void zingprimeBanner() {
        // Only one banner is shown, chosen in this order: early access card, loyalty pass, Maxx
        // service, then zingprime profile. A route that qualifies for the card never reaches the
        // pass or zingprime branches, even when those would also apply.
        if ( isEarlyAccessCardApplicableOnRoute &&  isLobPresentInEarlyAccessCardObj) {
            cvZingPrime.setVisibility(View.GONE);
            EacBooking eacBookingObject = selectedBusStorageManager.getEacBookingObject();
            // The cutoff is divided by 3,600,000, so it is read as milliseconds and truncated to
            // whole hours. For example, 172,800,000 gives 48, and 5,400,000 gives 1, not 1.5. This
            // same truncated value feeds every label, toast and event below.
            int advanceHoursInHours = (int) (eacBookingObject.getCutOffTime() / (60*60*1000));
            if (!eacBookingObject.isCardActive()) {
                cvEacNotPurchased.setVisibility(View.VISIBLE);
                tvEacAddAmount.setText("Add for ₹" + eacBookingObject.getCardPrice());
                tvEacDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% off on next " + eacBookingObject.getBookingLimit() + " bookings");
                // When the trip itself qualifies, the booking-count wording is replaced.
                if (isEarlyAccessCardApplicableOnTrip) {
                    tvEacDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% off applicable on this booking");
                }
                tvEacPassName.setText(eacBookingObject.getCardName());
                tvEacNoOfRoutes.setText("Includes " + eacBookingObject.getConnections().size() + " routes*");
                tvEacAdvanceBoookingHours.setText("When you book " + advanceHoursInHours + " hours in advance");

                // Each listener captures eacBookingObject and advanceHoursInHours as they were
                // when the banner was drawn. Calling this method again replaces the listeners with
                // fresh values.
                tvEacKnowMore.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Know More",event);
                    new EacDetailsBottomSheet(eacBookingObject).show(getSupportFragmentManager(), "Eac");
                });

                // Both controls are hidden first, so exactly one of Remove or Add stays visible,
                // depending on whether the card is marked for purchase.
                tvEacRemove.setVisibility(View.GONE);
                tvEacAddAmount.setVisibility(View.GONE);
                if(purchaseAndUseEarlyAccessCard){
                    tvEacRemove.setVisibility(View.VISIBLE);
                }else {
                    tvEacAddAmount.setVisibility(View.VISIBLE);
                }

                tvEacRemove.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Removed",event);

                    // The flag is changed before hitZingCashApi runs, so anything that call reads
                    // from it sees the new choice.
                    purchaseAndUseEarlyAccessCard = false;
                    hitZingCashApi();
                });


                tvEacAddAmount.setOnClickListener(view->{
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Added",event);

                    // Same ordering as Remove: set the flag, then call hitZingCashApi.
                    purchaseAndUseEarlyAccessCard = true;
                    hitZingCashApi();
                });
                // This must run after the description is set above. When the card both applies to
                // the trip and is chosen for purchase, "applied" overwrites "applicable". The
                // description therefore ends in one of three wordings: next N bookings,
                // applicable, or applied.
                if(isEarlyAccessCardApplicableOnTrip && purchaseAndUseEarlyAccessCard){
                    tvEacDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% off applied on this booking");
                }
            } else {
                cvEacPurchased.setVisibility(View.VISIBLE);
                tvEacPurchasedDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% discount not applicable on this trip");

                tvEacMoreDetails.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Know More",event);
                    new EacDetailsBottomSheet(eacBookingObject).show(getSupportFragmentManager(), "Eac");
                });
                // Both are hidden first. The checkbox shows only when the card applies to this
                // trip, and the disabled icon only when it does not.
                cbEac.setVisibility(View.GONE);
                eacDisable.setVisibility(View.GONE);
                if (isEarlyAccessCardApplicableOnTrip) {
                    // The wording depends on whether the priced result already carries a card
                    // discount. Above zero it reads as a saving made; otherwise it shows the same
                    // amount as a possible saving.
                    if(priceObject.earlyAccessCardDiscount > 0){
                        tvEacBookingHours.setText("You are saving " + "₹" +earlyAccessCardSavingsOnTrip + " on this booking");
                    }else {
                        tvEacBookingHours.setText("You can save " + "₹" +earlyAccessCardSavingsOnTrip + " on this booking");
                    }
                    tvEacPurchasedDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% discount applicable on this trip!");
                    cbEac.setVisibility(View.VISIBLE);
                    // The checkbox is restored from useEarlyAccessCard, so redrawing the banner
                    // keeps the current choice.
                    cbEac.setChecked(useEarlyAccessCard);
                } else {
                    tvEacBookingHours.setText("Booking must be made " + advanceHoursInHours + " hours in advance");
                    tvEacPurchasedDescription.setText("Flat " + eacBookingObject.getDiscount().getValue() + "% discount not applicable on this trip");
                    eacDisable.setVisibility(View.VISIBLE);
                }
                eacDisable.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    // Unlike the other card events, this one carries no card_discount or
                    // coupon_discount keys.
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    hitEventHelper.hitEvent("EAC Error Toast",event);
                    Toast.makeText(this, "Bookings must be made " + advanceHoursInHours + " hours in advance", Toast.LENGTH_SHORT).show();
                });

                cbEac.setOnClickListener(view -> {
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, "view_from", "Checkout Page");
                    event = hitEventHelper.addKeyForEvents(event, "from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, "to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, "service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, "trip_date", finalDate);
                    event = hitEventHelper.addKeyForEvents(event, "seat_count", String.valueOf(selectedCount));
                    event = hitEventHelper.addKeyForEvents(event, "card_id", eacBookingObject.get_id());
                    event = hitEventHelper.addKeyForEvents(event, "is_card_applicable", String.valueOf(isEarlyAccessCardApplicableOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "card_discount", String.valueOf(earlyAccessCardSavingsOnTrip));
                    event = hitEventHelper.addKeyForEvents(event, "coupon_discount", String.valueOf(priceObject.couponValue));
                    event = hitEventHelper.addKeyForEvents(event, "hrs_from_boarding", String.valueOf(advanceHoursInHours));

                    if(cbEac.isChecked()) {
                        hitEventHelper.hitEvent("EAC Applied", event);
                    }else {
                        hitEventHelper.hitEvent("EAC Unapplied", event);
                    }

                    // The analytics event fires on every tap, but the choice and the recalculation
                    // change only when the card applies to this trip.
                    if (isEarlyAccessCardApplicableOnTrip) {
                        useEarlyAccessCard = cbEac.isChecked();
                        hitZingCashApi();
                    }
                });

            }

        }  else if(isLoyaltyPassTrip) {
            cvZingPrime.setVisibility(View.GONE);
            String loyaltyPassStatus ;
            // Each status name matches the control it leads to. A pass already applied on the trip
            // is "PURCHASED" and gets the switch. A pass picked for purchase in this session is
            // "REMOVED" and gets the Remove control. Otherwise the status is "ADDED" and gets the
            // Add control. Every path assigns a value, so the switch below needs no default.
            if(selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassAppliedOnTrip){
                loyaltyPassStatus = "PURCHASED";
            }else if( purchaseAndUseLoyaltyPass){
                loyaltyPassStatus = "REMOVED";
            }else {
                loyaltyPassStatus = "ADDED";
            }
            // Every optional view is reset here first. Each case of the switch then turns on only
            // what its state needs, and a redraw never keeps views left from an earlier state.
            cvRoutePass.setVisibility(View.VISIBLE);
            swRoutePass.setVisibility(View.GONE);
            clStationsName.setVisibility(View.GONE);
            tvSaving.setVisibility(View.VISIBLE);

            clApplicableSeater.setVisibility(View.GONE);
            clAddRemovePass.setVisibility(View.GONE);
            tvAdd.setVisibility(View.GONE);
            tvRemove.setVisibility(View.GONE);

            clBooksSeats.setVisibility(View.VISIBLE);

            tvBookSeatsAtFlat.setText("Book seats at flat " + "₹" + selectedBusStorageManager.getLoyaltyPassBookingObject().getSeaterFare() + " only");
            tvPassMonths.setText(selectedBusStorageManager.getLoyaltyPassBookingObject().getNoOfMonthsValidFor() + " months @");
            tvPassOfferPrice.setText("₹" + selectedBusStorageManager.getLoyaltyPassBookingObject().getPaidAmount());

            tvPassActualPrice.setText("₹" +
                    (selectedBusStorageManager.getLoyaltyPassBookingObject().getPaidAmount() + 250));
            // The name list must hold at least two entries: the first is shown as origin and the
            // second as destination. Fewer entries throw IndexOutOfBoundsException, and an entry
            // that is not a CharSequence throws ClassCastException on the cast.
            tvPassFrom.setText((CharSequence) selectedBusStorageManager.getLoyaltyPassBookingObject().getName().get(0));
            tvPassTo.setText((CharSequence) selectedBusStorageManager.getLoyaltyPassBookingObject().getName().get(1));

            int noOfSeatsValidFor = selectedBusStorageManager.getLoyaltyPassBookingObject().getNoOfSeatsValidFor();
            tvApplicableSeats.setText("Applicable for " + noOfSeatsValidFor + " seats");
            // Zero or negative savings show a generic line instead of an amount.
            if (loyaltyPassSavings <= 0) {
                tvSaving.setText("Save on your future trips");
            } else {
                tvSaving.setText("Saving ₹" + loyaltyPassSavings + " with pass");
            }

            switch (loyaltyPassStatus) {
                case "ADDED":
                    clStationsName.setVisibility(View.VISIBLE);
                    clAddRemovePass.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.VISIBLE);
                    break;
                case "PURCHASED":
                    swRoutePass.setChecked(useLoyaltyPass);

                    swRoutePass.setVisibility(View.VISIBLE);
                    clApplicableSeater.setVisibility(View.VISIBLE);
                    clBooksSeats.setVisibility(View.GONE);

                    tvApplicableSeaterFare.setText("₹" + selectedBusStorageManager.getLoyaltyPassBookingObject().getSeaterFare());
                    // Seats left are the seats covered minus the seats already used; for example,
                    // 10 minus 3 shows "7 seats left". The result is not clamped, so it goes
                    // negative if usage exceeds the limit.
                    int remainingSeatsCount = selectedBusStorageManager.getLoyaltyPassBookingObject().getNoOfSeatsValidFor() - selectedBusStorageManager.getLoyaltyPassBookingObject().getNoOfSeatsAppliedFor();
                    tvSeatsLeft.setText(remainingSeatsCount + " seats left");
                    break;
                case "REMOVED":
                    clStationsName.setVisibility(View.VISIBLE);
                    clAddRemovePass.setVisibility(View.VISIBLE);
                    tvRemove.setVisibility(View.VISIBLE);
                    break;
            }

            swRoutePass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch state is read first, so both the event name and the recalculation
                    // use the new value.
                    useLoyaltyPass = swRoutePass.isChecked();
                    if (hitEventHelper == null) {
                        hitEventHelper = new HitEventHelper();
                    }
                    EventMaster event = new EventMaster();
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getViewFrom(), "Booking Checkout Screen");
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getTripDate(), finalDate);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBoardingPoint(), fromStnName);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getDropPoint(), toStnName);
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBookingAmount(), priceObject.totalPrice+"");
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getClimesAmount(), priceObject.climes+"");
                    event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getPaidAmount(), priceObject.totalPayablePrice+"");

                    // The pass id is added only when the pass is already applied on this trip.
                    if (selectedBusStorageManager.getSelectedBusObject().isLoyaltyPassAppliedOnTrip) {
                        String passId = selectedBusStorageManager.getLoyaltyPassBookingObject().getZingStoreId();
                        event = hitEventHelper.addKeyForEvents(event, "pass_id", passId);
                    }

                    if (useLoyaltyPass) {
                        hitEventHelper.hitEvent("Pass Applied", event);
                    } else {
                        hitEventHelper.hitEvent("Pass Unapplied", event);
                    }
                    hitZingCashApi();
                }
            });

            tvAdd.setOnClickListener(v -> {
                if (hitEventHelper == null) {
                    hitEventHelper = new HitEventHelper();
                }
                EventMaster event = new EventMaster();
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getViewFrom(), "Booking Checkout Screen");
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getTripDate(), finalDate);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBoardingPoint(), fromStnName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getDropPoint(), toStnName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBookingAmount(), priceObject.totalPrice+"");
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getPaidAmount(), priceObject.totalPayablePrice+"");

                hitEventHelper.hitEvent("Pass Added", event);
                // The Add and Remove controls are swapped right away. The flag is then set before
                // hitZingCashApi runs.
                tvAdd.setVisibility(View.GONE);
                tvRemove.setVisibility(View.VISIBLE);
                purchaseAndUseLoyaltyPass = true;
                hitZingCashApi();
            });

            tvRemove.setOnClickListener(v -> {
                if (hitEventHelper == null) {
                    hitEventHelper = new HitEventHelper();
                }
                EventMaster event = new EventMaster();
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getViewFrom(), "Booking Checkout Screen");
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getFromCity(), selectedBusStorageManager.getSelectedBusObject().fromCity);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getToCity(), selectedBusStorageManager.getSelectedBusObject().toCity);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getTripDate(), finalDate);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getServiceName(), selectedBusStorageManager.getSelectedBusObject().serviceName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getVehicleType(), selectedBusStorageManager.getSelectedBusObject().vehicleType);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getBoardingPoint(), fromStnName);
                event = hitEventHelper.addKeyForEvents(event, HitEventHelper.getDropPoint(), toStnName);
                hitEventHelper.hitEvent("Pass Removed", event);
                tvRemove.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                purchaseAndUseLoyaltyPass = false;
                hitZingCashApi();
            });


        }else if (selectedBusStorageManager.getSelectedBusObject().isMaxxService) {
            // A Maxx service always shows zingprime as included. The title is set, and every add,
            // renew, remove and price control is hidden.
            cvZingPrime.setVisibility(View.VISIBLE);
            tvZingPrimeTitle.setText("Enjoy Free Zingprime Benefits with Maxx");
            tvZingPrimeTitle.setVisibility(View.VISIBLE);
            cvZingPrime.setVisibility(View.VISIBLE);
            tvZingPrimeAdded.setText("Active");
            tvZingPrimeAdded.setBackground(ContextCompat.getDrawable(this, R.drawable.zingprime_active_purple_bg));
            tvZingPrimeAdded.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zingprime_active_checkout, 0, 0, 0);
            tvZingprimeBenefitsApplied.setText("Benefits Applied");
            tvZingPrimeAdded.setVisibility(View.GONE);
            tvZingPrimeAdd.setVisibility(View.GONE);
            tvZingPrimeRenew.setVisibility(View.GONE);
            tvZingPrimeRemove.setVisibility(View.GONE);
            llZingprimePrice.setVisibility(View.GONE);

            tvZingprimeViewBenefits.setOnClickListener(v -> {
                EventMaster eventMaster = new EventMaster();
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Checkout screen");
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager.getMobileNumber());
                hitEventHelper.hitEvent("View zingprime benefits clicked checkout", eventMaster);
                ZingprimeBenefitsCheckoutBottomSheet bottomSheet = new ZingprimeBenefitsCheckoutBottomSheet();
                Bundle b = new Bundle();
                b.putBoolean("viewDet", true);
                // The base price is truncated to an int before it goes to the bottom sheet.
                b.putInt("basePrice", (int) priceObject.basePrice);
                b.putBoolean("addValueCardForPurchase", addValueCardForPurchase);
                bottomSheet.setArguments(b);
                bottomSheet.show(getSupportFragmentManager(), "TAG");

            });
        } else if (zingstoreProfile != null) {
            // The state starts at "NA", which hides the card. When the pass is offered for sale,
            // the purchase choice gives "added" or "Removed". Otherwise "active" needs both the
            // checkbox flag and an ACTIVE status. An exception is logged and leaves state at the
            // last value assigned, so drawing still goes on.
            String state = "NA";
            try {
                if (zingFirstStorage.getShowZingPass()) {
                    if (addValueCardForPurchase) {
                        state = "added";
                    } else {
                        state = "Removed";
                    }
                } else {
                    if (zingFirstStorage.getIsZingpassCheckBoxAvailable()) {
                        if (zingstoreProfile.getStatus().equalsIgnoreCase("ACTIVE")) {
                            state = "active";
                        }
                    }
                }
            } catch (Exception e) {
                UsedMethods.exceptionLog(e);
            }
            if (state.equalsIgnoreCase("added")) {

                // The discount is truncated to whole rupees before the check. So 49.9 shows ₹49,
                // and anything under 1 hides the title.
                if ((int) priceObject.zingpassDiscount > 0) {
                    tvZingPrimeTitle.setText("Saving additional ₹" + (int) priceObject.zingpassDiscount + " on this booking");
                    tvZingPrimeTitle.setVisibility(View.VISIBLE);
                } else {
                    tvZingPrimeTitle.setVisibility(View.GONE);
                }
                cvZingPrime.setVisibility(View.VISIBLE);
                tvZingPrimeAdded.setText("Added");
                tvZingPrimeAdded.setBackground(null);
                tvZingPrimeAdded.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zingprime_added, 0, 0, 0);
                tvZingprimeBenefitsApplied.setText("Benefits Applied");
                tvZingPrimeAdded.setVisibility(View.VISIBLE);
                tvZingPrimeAdd.setVisibility(View.GONE);
                tvZingPrimeRenew.setVisibility(View.GONE);
                tvZingPrimeRemove.setVisibility(View.VISIBLE);
                llZingprimePrice.setVisibility(View.VISIBLE);
                // A RENEW status uses "Renew for", and any other status uses "Get for". The
                // display price is struck through only when the discounted price is lower. A
                // discounted price of zero or less reads "Free". For example, 99 against 199 shows
                // "at ₹99" with "₹199" struck.
                if (zingstoreProfile.getStatus().equalsIgnoreCase("RENEW")) {
                    if (zingstoreProfile.getDiscountedPrice() < zingstoreProfile.getDisplayPrice()) {
                        if (zingstoreProfile.getDiscountedPrice() > 0) {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice() + " <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        } else {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at Free <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        }
                    } else {
                        tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice()));
                    }
                } else {
                    if (zingstoreProfile.getDiscountedPrice() < zingstoreProfile.getDisplayPrice()) {
                        if (zingstoreProfile.getDiscountedPrice() > 0) {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice() + " <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        } else {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at Free <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        }
                    } else {
                        tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice()));
                    }
                }
            } else if (state.equalsIgnoreCase("active")) {

                if ((int) priceObject.zingpassDiscount > 0) {
                    tvZingPrimeTitle.setText("Saving additional ₹" + (int) priceObject.zingpassDiscount + " on this booking");
                    tvZingPrimeTitle.setVisibility(View.VISIBLE);
                } else {
                    tvZingPrimeTitle.setVisibility(View.GONE);
                }
                cvZingPrime.setVisibility(View.VISIBLE);
                tvZingPrimeAdded.setText("Active");
                tvZingPrimeAdded.setBackground(ContextCompat.getDrawable(this, R.drawable.zingprime_active_purple_bg));
                tvZingPrimeAdded.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zingprime_active_checkout, 0, 0, 0);
                tvZingprimeBenefitsApplied.setText("Benefits Applied");
                tvZingPrimeAdded.setVisibility(View.VISIBLE);
                tvZingPrimeAdd.setVisibility(View.GONE);
                tvZingPrimeRenew.setVisibility(View.GONE);
                tvZingPrimeRemove.setVisibility(View.GONE);
                llZingprimePrice.setVisibility(View.GONE);

            } else if (state.equalsIgnoreCase("Removed")) {
                // This branch shows zingpassSaving, the saving on offer, rather than the discount
                // already in the price.
                if (zingpassSaving > 0) {
                    tvZingPrimeTitle.setText("You can save additional ₹" + zingpassSaving + " on this booking");
                    tvZingPrimeTitle.setVisibility(View.VISIBLE);
                } else {
                    tvZingPrimeTitle.setVisibility(View.GONE);
                }
                // Same price wording rules as in the added state.
                if (zingstoreProfile.getStatus().equalsIgnoreCase("RENEW")) {
                    if (zingstoreProfile.getDiscountedPrice() < zingstoreProfile.getDisplayPrice()) {
                        if (zingstoreProfile.getDiscountedPrice() > 0) {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice() + " <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        } else {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at Free <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        }
                    } else {
                        tvZingPrimeDiscountedprice.setText(Html.fromHtml("Renew for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice()));
                    }
                } else {
                    if (zingstoreProfile.getDiscountedPrice() < zingstoreProfile.getDisplayPrice()) {
                        if (zingstoreProfile.getDiscountedPrice() > 0) {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice() + " <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        } else {
                            tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at Free <strike>₹" + zingstoreProfile.getDisplayPrice() + "</strike>"));
                        }
                    } else {
                        tvZingPrimeDiscountedprice.setText(Html.fromHtml("Get for " + zingstoreProfile.getNoOfMonthsValidFor() + " months at ₹" + zingstoreProfile.getDiscountedPrice()));
                    }
                }
                // A RENEW status shows the membership as expired with a Renew control; any other
                // status offers Add.
                if (zingstoreProfile.getStatus().equalsIgnoreCase("RENEW")) {
                    cvZingPrime.setVisibility(View.VISIBLE);
                    tvZingPrimeAdded.setText("Expired");
                    tvZingPrimeAdded.setBackground(ContextCompat.getDrawable(this, R.drawable.zingprime_expired_black_bg));
                    tvZingPrimeAdded.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zingprime_expired_checkout, 0, 0, 0);
                    tvZingprimeBenefitsApplied.setText("zingprime Benefits");
                    tvZingPrimeAdded.setVisibility(View.VISIBLE);
                    tvZingPrimeAdd.setVisibility(View.GONE);
                    tvZingPrimeRenew.setVisibility(View.VISIBLE);
                    tvZingPrimeRemove.setVisibility(View.GONE);
                    llZingprimePrice.setVisibility(View.VISIBLE);
                } else {
                    cvZingPrime.setVisibility(View.VISIBLE);
                    tvZingPrimeAdded.setVisibility(View.GONE);
                    tvZingprimeBenefitsApplied.setText("zingprime Benefits");
                    tvZingPrimeAdd.setVisibility(View.VISIBLE);
                    tvZingPrimeRenew.setVisibility(View.GONE);
                    tvZingPrimeRemove.setVisibility(View.GONE);
                    llZingprimePrice.setVisibility(View.VISIBLE);
                }
            } else if (state.equalsIgnoreCase("NA")) {
                cvZingPrime.setVisibility(View.GONE);
            }
            // The extra-off text is set for every state, including "NA", where the card is hidden.
            tvZingPrimeExtraOff.setText("Up to " + zingstoreProfile.getDiscountValue() + "% Extra off");
            tvZingprimeViewBenefits.setOnClickListener(v -> {
                EventMaster eventMaster = new EventMaster();
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Checkout screen");
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager.getMobileNumber());
                hitEventHelper.hitEvent("View zingprime benefits clicked checkout", eventMaster);
                ZingprimeBenefitsCheckoutBottomSheet bottomSheet = new ZingprimeBenefitsCheckoutBottomSheet();
                Bundle b = new Bundle();
                b.putBoolean("viewDet", true);
                b.putInt("basePrice", (int) priceObject.basePrice);
                b.putBoolean("addValueCardForPurchase", addValueCardForPurchase);
                bottomSheet.setArguments(b);
                bottomSheet.show(getSupportFragmentManager(), "TAG");

            });
            tvZingPrimeRemove.setOnClickListener(v -> {

                EventMaster eventMaster = new EventMaster();
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, HitEventHelper.getViewFrom(), "Checkout screen");
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "mobile_number", profileStorageManager.getMobileNumber());
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "display_price", zingstoreProfile.getDisplayPrice() + "");
                eventMaster = hitEventHelper.addKeyForEvents(eventMaster, "purchase_price", zingstoreProfile.getDiscountedPrice() + "");
                hitEventHelper.hitEvent("Remove zingprime clicked checkout", eventMaster);
                // The analytics call is wrapped so that a failure there is logged and
                // removeZingPrime still runs.
                try {
                    HashMap<String, Object> propertiesMap = new HashMap<>();
                    propertiesMap.put("view_from", "Checkout");
                    propertiesMap.put("mobile_number", profileStorageManager.getMobileNumber());
                    propertiesMap.put("from_city", selectedBusStorageManager.getSelectedBusObject().fromCity);
                    propertiesMap.put("to_city", selectedBusStorageManager.getSelectedBusObject().toCity);
                    propertiesMap.put("service_name", selectedBusStorageManager.getSelectedBusObject().serviceName);
                    propertiesMap.put("departure_time", selectedBusStorageManager.getSelectedBusObject().startTime);
                    // trip_date is sent as a Date built from the millisecond value of finalDate.
                    propertiesMap.put("trip_date", new Date(UsedMethods.getMilliesFromDate(finalDate)));
                    // Inventory type precedence is: connecting trip first, then GDS, then the
                    // zingbus or valuebus flag.
                    String inventoryType = selectedBusStorageManager.getSelectedBusObject().isZingbus ? "zingbus" : "valuebus";
                    inventoryType = selectedBusStorageManager.getSelectedBusObject().isGdsTrip ? "GDS" : inventoryType;
                    propertiesMap.put("inventory_type", (selectedBusStorageManager.getSelectedBusObject().isGdsConnectingTrip || selectedBusStorageManager.getSelectedBusObject().isCoreConnectingTrip) ? "FIRSTMILECONNECTING" : inventoryType);
                    propertiesMap.put("booking_amount", priceObject.totalPayablePrice);
                    propertiesMap.put("zingcash_amount", priceObject.zingCashDiscount);
                    propertiesMap.put("coupon_amount", priceObject.couponValue);
                    propertiesMap.put("zingprime_amount", priceObject.zingpassDiscount);
                    CTUtility.hitEvent("Remove Zingprime Clicked",propertiesMap);
                } catch (Exception e) {
                    UsedMethods.exceptionLog(e);
                }

                removeZingPrime("not_purchased");
            });
            // Add and Renew share one handler.
            tvZingPrimeAdd.setOnClickListener(v -> addOrRenewPrime());
            tvZingPrimeRenew.setOnClickListener(v -> addOrRenewPrime());
        } else {
            // Without a zingstore profile, no zingprime banner is shown.
            cvZingPrime.setVisibility(View.GONE);
        }
    }

}
