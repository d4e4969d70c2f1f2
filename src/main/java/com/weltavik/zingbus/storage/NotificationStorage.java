/*
 * Stores trip and seat-selection values so they can be read back later. These include a
 * NotificationModel, trip, page and station ids and names, seat strings and lists, checkout and
 * drop times, boarding milliseconds and GDS flags. Each value sits under its own key in the
 * preferences manager, and each store overwrites only that key. Lists and models go through Gson
 * JSON. A getter whose key was never written returns its default: an empty string, "0" for the
 * page id, false, 0, or null for JSON values.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltavik.zingbus.Model.NotificationModel;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.Zingbus;

import java.util.List;

public class NotificationStorage {


    /**
     * Key names for the values below. Two further keys, IsGdsTrip and GdsTripType, are written as
     * literals in their methods, and any new key must differ from all of them.
     */
    private static final String SECTION_ONE = "NOTIFICATION";
    private static final String SECTION_TWO = "tripId";
    private static final String SECTION_THREE = "seats";
    private static final String SECTION_FOUR = "pageId";
    private static final String SECTION_Five = "fromStationId";
    private static final String SECTION_Six = "toStationId";
    private static final String SECTION_SEVEN = "seatNo";
    private static final String SECTION_EIGHT = "SelectedSeatNumber";
    private static final String SECTION_NINE = "seatChartIdList";
    private static final String SECTION_TEN = "mySeatGraphModelList";
    private static final String SECTION_ELEVEN = "checkout_time";
    private static final String SECTION_TWELVE = "BOARDING_MILLIES";
    private static final String SECTION_THIRTEEN = "DROP_DATE_TIME";
    private static final String SECTION_14 = "SECTION_14";
    private static final String SECTION_15 = "SECTION_15";
    private static final String SECTION_16 = "parseDate";
    private static final String SECTION_17 = "checkout_date";


    /**
     * Built from the application context when the object is created, before the constructor body
     * runs.
     */
    private final SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
    Gson gson;

    public NotificationStorage(){
        if(gson==null)
            gson = new Gson();
    }

    public void storeNotification(NotificationModel model){
        String json = gson.toJson(model);
        sharedPreferencesManager.saveStringValue(SECTION_ONE, json);
    }

    public NotificationModel getNotification(){
        String json = sharedPreferencesManager.getStringValue(SECTION_ONE, "");
        // Returns null when nothing was stored, because Gson parses the empty default to null.
        return gson.fromJson(json, NotificationModel.class);
    }

    /**
     * The trip id uses the tripId key and defaults to an empty string, like most string values in
     * this class.
     */
    public void storeNotificationTripId(String id){
        sharedPreferencesManager.saveStringValue(SECTION_TWO, id);
    }

    public String getNotificationTripId(){
        return sharedPreferencesManager.getStringValue(SECTION_TWO, "");
    }

    public void storeIsGdsTrip(boolean isGdsTrip){
        // This is a literal key, not one of the constants above, so any other reader must use the
        // same string.
        sharedPreferencesManager.saveBoolean("IsGdsTrip",isGdsTrip);
    }

    public boolean getIsGdsTrip(){
        return sharedPreferencesManager.getBoolean("IsGdsTrip",false);
    }

    public void storeGdsTripType(String GdsTripType){
        sharedPreferencesManager.saveStringValue("GdsTripType",GdsTripType);
    }

    public String getGdsTripType(){
        return sharedPreferencesManager.getStringValue("GdsTripType","");
    }

    /**
     * Seats are kept as one caller-formatted string, separate from the two seat lists stored as
     * JSON.
     */
    public void storeNotificationSeats(String seats){
        sharedPreferencesManager.saveStringValue(SECTION_THREE, seats);
    }

    public String getNotificationSeats(){
        return sharedPreferencesManager.getStringValue(SECTION_THREE,"");
    }

    public void storeNotificationPageId(String id){
        sharedPreferencesManager.saveStringValue(SECTION_FOUR, id);
    }

    public String getNotificationPageId(){
        // The default is "0" rather than empty, so callers get "0" when no page id was stored.
        return sharedPreferencesManager.getStringValue(SECTION_FOUR, "0");
    }

    public void storeFromStationId(String stationId){
        sharedPreferencesManager.saveStringValue(SECTION_Five, stationId);
    }

    public String getFromStationId(){
        return sharedPreferencesManager.getStringValue(SECTION_Five, "");
    }

    public void storeToStationId(String stationId){
        sharedPreferencesManager.saveStringValue(SECTION_Six, stationId);
    }

    public String getToStationId(){
        return sharedPreferencesManager.getStringValue(SECTION_Six, "");
    }

    public void storeSeatNo(String seatNo){
        sharedPreferencesManager.saveStringValue(SECTION_SEVEN, seatNo);
    }

    public String getSeatNo(){
        return sharedPreferencesManager.getStringValue(SECTION_SEVEN, "");
    }

    public void storeSelectedSeatNumber(List<String> list){
        String json = gson.toJson(list);
        sharedPreferencesManager.saveStringValue(SECTION_EIGHT, json);
    }

    public List<String> getSelectedSeatNumber(){
        String json = sharedPreferencesManager.getStringValue(SECTION_EIGHT, "");
        // The TypeToken carries List<String> to Gson. If no list was stored, the result is null.
        return gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    public void storeSeatChartIdList(List<String> list){
        String json = gson.toJson(list);
        sharedPreferencesManager.saveStringValue(SECTION_NINE, json);
    }

    public List<String> getSeatChartIdList(){
        String json = sharedPreferencesManager.getStringValue(SECTION_NINE, "");
        return gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }


    /**
     * Overwrites the whole stored list. There is no append, so callers must save the full list
     * each time.
     */
    public void storeMySeatGraphModelList(List<SeatGraphModel> list){
        String json = gson.toJson(list);
        sharedPreferencesManager.saveStringValue(SECTION_TEN, json);
    }

    public List<SeatGraphModel> getMySeatGraphModelList(){
        String json = sharedPreferencesManager.getStringValue(SECTION_TEN, "");
        // Without this TypeToken, Gson would fill the list with generic maps instead of
        // SeatGraphModel objects, and reading an element as a SeatGraphModel would fail with
        // ClassCastException.
        return gson.fromJson(json, new TypeToken<List<SeatGraphModel>>() {}.getType());
    }


    public void storeCheckoutTime(String checkouttime){
        sharedPreferencesManager.saveStringValue(SECTION_ELEVEN, checkouttime);
    }

    public String getCheckoutTime(){
        return sharedPreferencesManager.getStringValue(SECTION_ELEVEN, "");
    }

    /**
     * Stored as a long, while the checkout and drop times are strings; getBOARDINGMILLIES returns
     * 0 when none was stored.
     */
    public void storeBOARDINGMILLIES(Long boardingMillies){
        sharedPreferencesManager.saveLong(SECTION_TWELVE, boardingMillies);
    }

    public Long getBOARDINGMILLIES(){
        return sharedPreferencesManager.getLong(SECTION_TWELVE, 0l);
    }

    public void storeDROP_DATE_TIME(String dropDateTime){
        sharedPreferencesManager.saveStringValue(SECTION_THIRTEEN, dropDateTime);
    }

    public String getDROP_DATE_TIME(){
        return sharedPreferencesManager.getStringValue(SECTION_THIRTEEN, "");
    }

    /**
     * Station names live under the SECTION_14 and SECTION_15 keys, separate from the station ids
     * stored under fromStationId and toStationId.
     */
    public void storeFromStationName(String stationName){
        sharedPreferencesManager.saveStringValue(SECTION_14, stationName);
    }

    public String getFromStationName(){
        return sharedPreferencesManager.getStringValue(SECTION_14, "");
    }

    public void storeToStationName(String stationName){
        sharedPreferencesManager.saveStringValue(SECTION_15, stationName);
    }

    public String getToStationName(){
        return sharedPreferencesManager.getStringValue(SECTION_15, "");
    }

    public void storeParseDate(String date){
        sharedPreferencesManager.saveStringValue(SECTION_16, date);
    }

    public String getParseDate(){
        return sharedPreferencesManager.getStringValue(SECTION_16, "");
    }

    /**
     * checkout_date is kept apart from checkout_time, so storing one never changes the other.
     */
    public void storecheckout_date(String checkoutDate){
        sharedPreferencesManager.saveStringValue(SECTION_17, checkoutDate);
    }

    public String getcheckout_date(){
        return sharedPreferencesManager.getStringValue(SECTION_17, "");
    }


}
