/*
 * Persists seat and passenger selections for checkout in a SharedPreferencesManager, each under
 * its own fixed key. Lists and PassengerData objects go through Gson as JSON strings, with a
 * TypeToken supplying the element type for generic lists; the count is stored as an int, and two
 * other values are stored as plain strings. Passengers live in ten separate slots, and
 * getDataForPassengerNo and setDataForPassengerNo map a zero-based index onto them.
 * addToCheckGenderList reads, appends and rewrites the stored list, so it depends on a list having
 * been stored first.
 */
package com.weltavik.zingbus.checkoutPackage.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.checkoutPackage.model.GenderModel;
import com.weltavik.zingbus.checkoutPackage.model.passengerModel.PassengerData;
import com.weltavik.zingbus.storage.SharedPreferencesManager;

import java.util.List;

public class SeatAndPassengerDetailStorageManager {

    private final Context context;
    private final SharedPreferencesManager sharedPreferencesManager;
    /**
     * One Gson instance serves every JSON conversion below; Gson keeps no per-call state, so a
     * single instance is reused across all calls.
     */
    Gson gson= new Gson();

    /**
     * All reads and writes go through the supplied SharedPreferencesManager, so instances sharing
     * that manager see the same saved values.
     */
    public SeatAndPassengerDetailStorageManager(Context context, SharedPreferencesManager sharedPreferencesManager) {
        this.context = context;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * Plain string values such as this one are saved as given, with no JSON step, unlike the list
     * and passenger methods.
     */
    public void setDraw(String draw){
        sharedPreferencesManager.saveStringValue(DRAW_KEY, draw);
    }

    public String getDraw(){
       return  sharedPreferencesManager.getStringValue(DRAW_KEY, "");
    }

    /**
     * The count is kept apart from the ten passenger slots, and nothing here ties it to how many
     * slots actually hold data.
     */
    public void setPassengerCount(int count){
        sharedPreferencesManager.saveInt(PASSENGER_COUNT,count);
    }

    public int getPassengerCount(){
        // 0 is passed as the fallback argument, so a missing count and a saved zero come back the
        // same.
        return sharedPreferencesManager.getInt(PASSENGER_COUNT,0);
    }


    public void setPassengerUiCheck(String check){
        sharedPreferencesManager.saveStringValue(PASSENGER_UI_CHECK, check);
    }

    public String getPassengerUiCheck(){
        return  sharedPreferencesManager.getStringValue(PASSENGER_UI_CHECK, "");
    }


    public void setMySeatGraphModelList(List<SeatGraphModel> seatGraphModelList){
        // The whole list becomes one JSON string, and each call replaces the previous list rather
        // than merging into it.
        String ans = gson.toJson(seatGraphModelList);
        sharedPreferencesManager.saveStringValue(SEAT_GRAPH_KEY, ans);
    }

    public List<SeatGraphModel> getMySeatGraphModelList(){
        String ans =sharedPreferencesManager.getStringValue(SEAT_GRAPH_KEY,"");
        // A TypeToken is needed because erasure removes the element type from List; without it,
        // Gson would not build SeatGraphModel objects for the elements.
        java.lang.reflect.Type type = new TypeToken<List<SeatGraphModel>>() {}.getType();
        return gson.fromJson(ans, type);
    }



    //each passenger data
    public void setPassengerOneData(String nameValue, String ageValue, String genderValue){
        // PassengerData's constructor takes gender before age, so the arguments are reordered
        // here. Every slot setter below does the same, and callers pass name, age, gender.
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        // Each slot has its own key, so writing one passenger leaves the other nine slots
        // untouched.
        sharedPreferencesManager.saveStringValue(PASSENGER_ONE_KEY, ans);
    }
    public PassengerData getPassengerOneData(){
        // Null is passed as the fallback, and Gson.fromJson returns null for null input, so an
        // unwritten slot reads as null rather than as an empty PassengerData.
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_ONE_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }

    public void setPassengerTwoData(String nameValue, String ageValue, String genderValue){
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        sharedPreferencesManager.saveStringValue(PASSENGER_TWO_KEY, ans);
    }
    public PassengerData getPassengerTwoData(){
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_TWO_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }

    public void setPassengerThreeData(String nameValue, String ageValue, String genderValue){
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        sharedPreferencesManager.saveStringValue(PASSENGER_THREE_KEY, ans);
    }
    public PassengerData getPassengerThreeData(){
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_THREE_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }

    public void setPassengerFourData(String nameValue, String ageValue, String genderValue){
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        sharedPreferencesManager.saveStringValue(PASSENGER_FOUR_KEY, ans);
    }
    public PassengerData getPassengerFourData(){
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_FOUR_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }

    public void setPassengerFiveData(String nameValue, String ageValue, String genderValue){
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        sharedPreferencesManager.saveStringValue(PASSENGER_FIVE_KEY, ans);
    }
    public PassengerData getPassengerFiveData(){
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_FIVE_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }

    public void setPassengerSixData(String nameValue, String ageValue, String genderValue){
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        // Slot six is stored under PASSENGER_S_KEY, and getPassengerSixData reads that same key.
        sharedPreferencesManager.saveStringValue(PASSENGER_S_KEY, ans);
    }
    public PassengerData getPassengerSixData(){
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_S_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }

    public void setPassengerSevenData(String nameValue, String ageValue, String genderValue){
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        sharedPreferencesManager.saveStringValue(PASSENGER_SEVEN_KEY, ans);
    }
    public PassengerData getPassengerSevenData(){
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_SEVEN_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }

    public void setPassengerEightData(String nameValue, String ageValue, String genderValue){
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        sharedPreferencesManager.saveStringValue(PASSENGER_EIGHT_KEY, ans);
    }
    public PassengerData getPassengerEightData(){
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_EIGHT_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }

    public void setPassengerNineData(String nameValue, String ageValue, String genderValue){
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        sharedPreferencesManager.saveStringValue(PASSENGER_NINE_KEY, ans);
    }
    public PassengerData getPassengerNineData(){
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_NINE_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }

    public void setPassengerTenData(String nameValue, String ageValue, String genderValue){
        PassengerData passengerData = new PassengerData(nameValue, genderValue, ageValue);
        String ans = gson.toJson(passengerData);
        sharedPreferencesManager.saveStringValue(PASSENGER_TEN_KEY, ans);
    }
    public PassengerData getPassengerTenData(){
        String myObj =sharedPreferencesManager.getStringValue(PASSENGER_TEN_KEY,null);
        return gson.fromJson(myObj, PassengerData.class);
    }


    /**
     * Maps a zero-based passenger index onto the ten slots. For example, passenger 3 calls
     * getPassengerFourData, which reads PASSENGER_FOUR_KEY. An index outside 0 to 9, such as 10 or
     * -1, takes the default branch and returns null, the same result as a slot never written, so a
     * null result does not tell the two cases apart.
     */
    public PassengerData getDataForPassengerNo(int passenger){
        PassengerData passengerData;
        switch (passenger){
            case 0:
                passengerData = getPassengerOneData();
                break;
            case 1:
                passengerData = getPassengerTwoData();
                break;
            case 2:
                passengerData = getPassengerThreeData();
                break;
            case 3:
                passengerData = getPassengerFourData();
                break;
            case 4:
                passengerData = getPassengerFiveData();
                break;
            case 5:
                passengerData = getPassengerSixData();
                break;
            case 6:
                passengerData = getPassengerSevenData();
                break;
            case 7:
                passengerData = getPassengerEightData();
                break;
            case 8:
                passengerData = getPassengerNineData();
                break;
            case 9:
                passengerData = getPassengerTenData();
                break;
            default:
                passengerData = null;
        }
        return passengerData;
    }


    /**
     * Uses the same zero-based mapping as getDataForPassengerNo, with the arguments in name, age,
     * gender order. There is no default branch, so an index outside 0 to 9 stores nothing and
     * gives no sign of it.
     */
    public void setDataForPassengerNo(int passenger, String nameValue, String ageValue, String genderValue){
        switch (passenger){
            case 0:
                setPassengerOneData(nameValue, ageValue, genderValue);
                break;
            case 1:
                setPassengerTwoData(nameValue, ageValue, genderValue);
                break;
            case 2:
                setPassengerThreeData(nameValue, ageValue, genderValue);
                break;
            case 3:
                setPassengerFourData(nameValue, ageValue, genderValue);
                break;
            case 4:
                setPassengerFiveData(nameValue, ageValue, genderValue);
                break;
            case 5:
                setPassengerSixData(nameValue, ageValue, genderValue);
                break;
            case 6:
                setPassengerSevenData(nameValue, ageValue, genderValue);
                break;
            case 7:
                setPassengerEightData(nameValue, ageValue, genderValue);
                break;
            case 8:
                setPassengerNineData(nameValue, ageValue, genderValue);
                break;
            case 9:
                setPassengerTenData(nameValue, ageValue, genderValue);
                break;
        }
    }


    /**
     * Replaces the whole stored list with the JSON form of genderList; addToCheckGenderList
     * appends to what this stores.
     */
    public void setCheckGenderList(List<GenderModel> genderList){
        String genderString = gson.toJson(genderList);
        sharedPreferencesManager.saveStringValue(CHECK_GENDER_LIST_KEY, genderString);
    }

    public List<GenderModel> getCheckGenderList(){
        String listString =sharedPreferencesManager.getStringValue(CHECK_GENDER_LIST_KEY,"");
        java.lang.reflect.Type type = new TypeToken<List<GenderModel>>() {}.getType();
        return gson.fromJson(listString, type);
    }

    /**
     * Works as a read-modify-write: it parses the stored list, appends one entry and saves the
     * whole list back. The append is called directly on the parsed result, so a list must already
     * be stored under CHECK_GENDER_LIST_KEY, for example by calling setCheckGenderList with an
     * empty list.
     */
    public void addToCheckGenderList(GenderModel genderModel){
        String listString =sharedPreferencesManager.getStringValue(CHECK_GENDER_LIST_KEY,"");
        java.lang.reflect.Type type = new TypeToken<List<GenderModel>>() {}.getType();
        List<GenderModel> bookingInfoObject = gson.fromJson(listString, type);
        // Entries are not checked for duplicates, so adding the same model twice stores it twice.
        bookingInfoObject.add(genderModel);
        String ans = gson.toJson(bookingInfoObject);
        sharedPreferencesManager.saveStringValue(CHECK_GENDER_LIST_KEY, ans);
    }


    public List<Integer> getAgeList(){
        String ans = sharedPreferencesManager.getStringValue(AGE_LIST_KEY,"");
        // The TypeToken makes Gson build Integer elements rather than Double, which Gson uses for
        // numbers when no element type is given.
        java.lang.reflect.Type type = new TypeToken<List<Integer>>() {}.getType();
        return gson.fromJson(ans, type);
    }

    /**
     * All ages are stored as one JSON array string, not one per passenger slot.
     */
    public void setAgeList(List<Integer> ageList){
        String ages = gson.toJson(ageList);
        sharedPreferencesManager.saveStringValue(AGE_LIST_KEY, ages);
    }

    /**
     * These gender strings live under GEN_LIST_KEY, separate from the GenderModel list under
     * CHECK_GENDER_LIST_KEY. The two are written independently, and nothing here keeps them in
     * step.
     */
    public List<String> getGenderList(){
        String ans = sharedPreferencesManager.getStringValue(GEN_LIST_KEY,"");
        java.lang.reflect.Type type = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(ans, type);
    }

    public void setGenderList(List<String> genders){
        String gend = gson.toJson(genders);
        sharedPreferencesManager.saveStringValue(GEN_LIST_KEY,gend);
    }





    /**
     * Changing any key string leaves data saved under the old string unreadable through these
     * methods.
     */
    private final static String SEAT_GRAPH_KEY = "SeatGraphModel";
    private final static String DRAW_KEY = "DRAW";
    private final static String CHECK_GENDER_LIST_KEY = "CheckGenderList";
    private final static String GEN_LIST_KEY = "gender_list";
    private final static String AGE_LIST_KEY = "age_list";
    private final static String PASSENGER_COUNT = "PASSENGER_COUNT";
    private final static String PASSENGER_UI_CHECK = "PASSENGER_UI_CHECK";

    /**
     * There is one key per passenger slot. Through getDataForPassengerNo and
     * setDataForPassengerNo, index 0 reaches PASSENGER_ONE_KEY and index 9 reaches
     * PASSENGER_TEN_KEY.
     */
    private final static String PASSENGER_ONE_KEY = "passenger_one";
    private final static String PASSENGER_TWO_KEY = "passenger_two";
    private final static String PASSENGER_THREE_KEY = "passenger_three";
    private final static String PASSENGER_FOUR_KEY= "passenger_four";
    private final static String PASSENGER_FIVE_KEY = "passenger_five";
    private final static String PASSENGER_S_KEY = "passenger_six";
    private final static String PASSENGER_SEVEN_KEY = "passenger_seven";
    private final static String PASSENGER_EIGHT_KEY = "passenger_eight";
    private final static String PASSENGER_NINE_KEY = "passenger_nine";
    private final static String PASSENGER_TEN_KEY = "passenger_ten";
}
