/*
 * Persists one BookingConfirmedData as Gson JSON under a single key in the injected
 * SharedPreferencesManager, and each store replaces the previous value. If nothing has been
 * stored, the read passes the empty default to Gson, which returns null, so callers must handle
 * null.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;

public class BookingConfirmedStorageManager {
    public static final String BOOKINGCONFIRMED = "BookingConfirmedStorageManager";
    private final SharedPreferencesManager sharedPreferencesManager;
    Gson gson = new Gson();

    public BookingConfirmedStorageManager(SharedPreferencesManager sharedPreferencesManager) {
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    public void storeBookingConfirmedObject(BookingConfirmedData bookingConfirmedData) {
        String json = gson.toJson(bookingConfirmedData);
        sharedPreferencesManager.saveStringValue(BOOKINGCONFIRMED, json);
    }

    public BookingConfirmedData getBookingConfirmedObject() {
        String json = sharedPreferencesManager.getStringValue(BOOKINGCONFIRMED, "");
        return gson.fromJson(json, BookingConfirmedData.class);
    }

}
