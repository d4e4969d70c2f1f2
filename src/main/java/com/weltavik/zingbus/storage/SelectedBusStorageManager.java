/*
 * Holds the state of a booking across screens. The selected bus, the trip-details bottom-sheet
 * response, the loyalty-pass and early-access-card booking objects and the payment-success event
 * are each serialised to JSON under their own key. A boolean records whether the early access card
 * applies on the route. Each store replaces the previous value for its key, so only the latest
 * object of each kind is kept, and this class never removes them. Reads go back through the same
 * Gson instance, so the model classes must stay readable from JSON already saved.
 */
package com.weltavik.zingbus.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Model.PaymentSuccessEvent;
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsBottomSheetResponse;
import com.weltavik.zingbus.earlyAccessCard.model.EacBooking;
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPassBooking;

public class SelectedBusStorageManager {
    public static final String SELECTED_BUS_SECTION = "SELECTED_BUS";
    public static final String BOTTOMSHEET_RESPONSE = "BOTTOMSHEET_RESPONSE";
    public static final String LoyaltyPassBookingObject = "LoyaltyPassBookingObject";
    public static final String EacBookingObject = "EacBookingObject";
    public static final String isEarlyAccessCardApplicableOnRoute = "isEarlyAccessCardApplicableOnRoute";
    public static final String PaymentSuccessEvent = "PaymentSuccessEvent";
    Gson gson = new Gson();
    private final Context context;
    private final SharedPreferencesManager sharedPreferencesManager;

    public SelectedBusStorageManager(Context context, SharedPreferencesManager sharedPreferencesManager) {
        this.context = context;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    public void storeSelectedBusObject(BookingBuses busObj) {
        String stringData = gson.toJson(busObj);
        sharedPreferencesManager.saveStringValue(SELECTED_BUS_SECTION, stringData);
    }

    /**
     * Returns null when no bus was stored, since Gson parses the empty default to null. If saved
     * JSON no longer matches BookingBuses, Gson skips unknown names and leaves missing fields at
     * their defaults.
     */
    public BookingBuses getSelectedBusObject() {
        String stringData = sharedPreferencesManager.getStringValue(SELECTED_BUS_SECTION, "");
        return gson.fromJson(stringData, BookingBuses.class);
    }

    public void storeBottomSheetData(TripDetailsBottomSheetResponse responseData) {
        String stringData = gson.toJson(responseData);
        sharedPreferencesManager.saveStringValue(BOTTOMSHEET_RESPONSE, stringData);
    }

    public TripDetailsBottomSheetResponse getBottomSheetData() {
        String stringData = sharedPreferencesManager.getStringValue(BOTTOMSHEET_RESPONSE, "");
        return gson.fromJson(stringData, TripDetailsBottomSheetResponse.class);
    }

    public void storeLoyaltyPassBookingObject(LoyaltyPassBooking loyaltyPassBooking) {
        String stringData = gson.toJson(loyaltyPassBooking);
        sharedPreferencesManager.saveStringValue(LoyaltyPassBookingObject, stringData);
    }
    public LoyaltyPassBooking getLoyaltyPassBookingObject() {
        String stringData = sharedPreferencesManager.getStringValue(LoyaltyPassBookingObject, "");
        return gson.fromJson(stringData, LoyaltyPassBooking.class);
    }

    public void storeEacBookingObject(EacBooking eac) {
        String stringData = gson.toJson(eac);
        sharedPreferencesManager.saveStringValue(EacBookingObject, stringData);
    }
    public EacBooking getEacBookingObject() {
        String stringData = sharedPreferencesManager.getStringValue(EacBookingObject, "");
        return gson.fromJson(stringData, EacBooking.class);
    }
    public void storeIsEarlyAccessCardApplicableOnRoute(boolean value) {
        sharedPreferencesManager.saveBoolean(isEarlyAccessCardApplicableOnRoute, value);
    }

    /**
     * Defaults to false, so a route counts as not applicable until
     * storeIsEarlyAccessCardApplicableOnRoute(true) has run.
     */
    public boolean getIsEarlyAccessCardApplicableOnRoute() {
        return sharedPreferencesManager.getBoolean(isEarlyAccessCardApplicableOnRoute, false);
    }
    public void storePaymentSuccessEvent(PaymentSuccessEvent event) {
        String stringData = gson.toJson(event);
        sharedPreferencesManager.saveStringValue(PaymentSuccessEvent, stringData);
    }

    /**
     * Gives null before any event is stored. Because one key is reused, it returns the most
     * recently stored payment event, which need not belong to the current booking.
     */
    public PaymentSuccessEvent getPaymentSuccessEvent() {
        String stringData = sharedPreferencesManager.getStringValue(PaymentSuccessEvent, "");
        return gson.fromJson(stringData, PaymentSuccessEvent.class);
    }
}
