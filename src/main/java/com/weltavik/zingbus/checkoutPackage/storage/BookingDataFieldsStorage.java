/*
 * Persists booking details for checkout through a SharedPreferencesManager, one value per fixed
 * string key. The booking confirmation object is turned into JSON with Gson on write and parsed
 * back on read. The city, boarding, drop, service and connection values are stored as plain
 * strings. Each setter overwrites the previous value for its key, and nothing here clears a key,
 * so a getter returns whatever was last saved.
 */
package com.weltavik.zingbus.checkoutPackage.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.weltavik.zingbus.Model.BookingConfirmed.BookingConfirmedData;
import com.weltavik.zingbus.storage.SharedPreferencesManager;

public class BookingDataFieldsStorage {

    private final Context context;
    private final SharedPreferencesManager sharedPreferencesManager;
    Gson gson= new Gson();

    /**
     * All reads and writes go through the supplied SharedPreferencesManager, so instances built on
     * the same manager see each other's saved values.
     */
    public BookingDataFieldsStorage(Context context, SharedPreferencesManager sharedPreferencesManager) {
        this.context = context;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }


    //for complete booking confirmation
    public void setBookingConfirmData(BookingConfirmedData bookingConfirmedData){
        // The whole object becomes one JSON string, and a later read builds a new object from it,
        // so changes made to the passed instance after this call are not stored.
        String ans = gson.toJson(bookingConfirmedData);
        sharedPreferencesManager.saveStringValue(BOOKING_CONFIRM_DATA_KEY, ans);
    }

    public BookingConfirmedData getBookingConfirmData(){
        // Null is passed as the fallback here, and Gson.fromJson returns null for null input, so
        // callers must handle a null result when no confirmation was saved.
        String myObj =sharedPreferencesManager.getStringValue(BOOKING_CONFIRM_DATA_KEY,null);
        return gson.fromJson(myObj, BookingConfirmedData.class);
    }


    public void setBookingFromCity(String bookingFromCity){
        sharedPreferencesManager.saveStringValue(BOOKING_FROM_CITY_KEY,bookingFromCity);
    }

    public String getBookingFromCity(){
        // The plain string getters pass an empty string as the fallback argument, unlike the JSON
        // getter above, which passes null.
        return sharedPreferencesManager.getStringValue(BOOKING_FROM_CITY_KEY,"");
    }

    public void setBookingToCity(String bookingToCity){
        sharedPreferencesManager.saveStringValue(BOOKING_TO_CITY_KEY,bookingToCity);
    }

    public String getBookingToCity(){
        return sharedPreferencesManager.getStringValue(BOOKING_TO_CITY_KEY,"");
    }

    public void setBoardingPoint(String boardingPoint){
        sharedPreferencesManager.saveStringValue(BOARDING_POINT_KEY,boardingPoint);
    }

    public String getBoardingPoint(){
        return sharedPreferencesManager.getStringValue(BOARDING_POINT_KEY,"");
    }

    public void setDropPoint(String dropPoint){
        sharedPreferencesManager.saveStringValue(DROP_POINT_KEY,dropPoint);
    }

    public String getDropPoint(){
        return sharedPreferencesManager.getStringValue(DROP_POINT_KEY,"");
    }


    public void setServiceName(String serviceName){
        sharedPreferencesManager.saveStringValue(SERVICE_NAME_KEY,serviceName);
    }

    public String getServiceName(){
        return sharedPreferencesManager.getStringValue(SERVICE_NAME_KEY,"");
    }

    public void setConnectionName(String connectionName){
        sharedPreferencesManager.saveStringValue(CONNECTION_NAME_KEY,connectionName);
    }

    public String getConnectionName(){
        return sharedPreferencesManager.getStringValue(CONNECTION_NAME_KEY,"");
    }



    //Keys for Key value pair
    //booking details
    private final static String BOOKING_CONFIRM_DATA_KEY = "BOOKING_CONFIRM_DATA";
    /**
     * Renaming any key string leaves values already saved under the old string unreachable through
     * these methods.
     */
    private final static String BOOKING_FROM_CITY_KEY = "BOOKING_FROM_CITY";
    private final static String BOOKING_TO_CITY_KEY = "BOOKING_TO_CITY";

    private final static String BOARDING_POINT_KEY = "BOARDING_POINT";
    private final static String DROP_POINT_KEY = "DROP_POINT";

    private final static String SERVICE_NAME_KEY = "SERVICE_NAME";
    private final static String CONNECTION_NAME_KEY = "CONNECTION_NAME";



}
