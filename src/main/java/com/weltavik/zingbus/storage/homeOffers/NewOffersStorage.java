/*
 * Stores offer-display state in shared preferences: a for-you flag, an OfferConditionValid object
 * kept as Gson JSON, a separate show flag with a time in milliseconds, two search counters and the
 * last search text. Each value has its own key, and each getter falls back to false, 0, an empty
 * string or a default object when nothing is saved. The object form and the separate OfferIsShow
 * and ShowMillis keys are read and written independently, so updating one leaves the other
 * unchanged.
 */
package com.weltavik.zingbus.storage.homeOffers;

import com.google.gson.Gson;
import com.weltavik.zingbus.Model.OfferConditionValid;
import com.weltavik.zingbus.Zingbus;
import com.weltavik.zingbus.storage.SharedPreferencesManager;

public class NewOffersStorage {


    Gson gson = new Gson();

    private final SharedPreferencesManager sharedPreferencesManager;

    private static final String OfferConditionValid = "OfferConditionValid";
    private static final String SessionSearchCount = "SessionSearchCount";
    private static final String OfferSearchCount = "OfferSearchCount";
    private static final String SameSearch = "SameSearch";
    private static final String is_show_for_you = "is_show_for_you";


    public  NewOffersStorage() {

        sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
        if (gson == null) {
            gson = new Gson();
        }
    }

    public void storeShowForYouOffer(boolean data) {
        sharedPreferencesManager.saveBoolean(is_show_for_you,data);
    }

    public Boolean getShowForYouOffer() {
         return sharedPreferencesManager.getBoolean(is_show_for_you,false);
    }

    /**
     * Replaces the whole saved object; a null argument is saved as the JSON text null, which the
     * getter later reads back as null and replaces with its default.
     */
    public void storeForOfferConditionValid(OfferConditionValid data) {
        String json = gson.toJson(data);
        sharedPreferencesManager.saveStringValue(OfferConditionValid, json);
    }

    /**
     * The default with isShow false and millis 0 is returned when nothing is stored or reading or parsing throws.
     */
    public OfferConditionValid getForOfferConditionValid() {

        OfferConditionValid offerConditionValid = new OfferConditionValid();
        offerConditionValid.isShow = false;
        offerConditionValid.millis = 0;

        try {
            String savedOffer = sharedPreferencesManager.getStringValue(OfferConditionValid, "");

            OfferConditionValid savedOffer2 = gson.fromJson(savedOffer, OfferConditionValid.class);

            return savedOffer2 != null ? savedOffer2 : offerConditionValid;
        } catch (Exception e){
            // Stored value could not be parsed; fall back to the default
            return offerConditionValid;
        }

    }

    /**
     * A null Boolean is turned into false so that it can be stored as a plain boolean.
     */
    public void storeIsShow(Boolean isShow) {
        if (isShow == null) {
            isShow = false;
        }
        sharedPreferencesManager.saveBoolean("OfferIsShow", isShow);
    }

    public boolean getIsShow() {
        return sharedPreferencesManager.getBoolean("OfferIsShow", false);
    }

    /**
     * Uses its own ShowMillis key, separate from the millis field inside the saved
     * OfferConditionValid object.
     */
    public void storeShowMillis(long millis) {
        sharedPreferencesManager.saveLong("ShowMillis", millis);
    }

    public long getShowMillis() {
        return sharedPreferencesManager.getLong("ShowMillis",0L);
    }



    //Offer Search Count
    public void storeSessionSearchCount(int searchCount) {
        // Stores the value exactly as passed; the caller must work out the new total before
        // calling.
        sharedPreferencesManager.saveInt(SessionSearchCount, searchCount);
    }

    public int getSessionSearchCount() {
        return sharedPreferencesManager.getInt(SessionSearchCount, 0);
    }

    public void storeOfferSearchCount(int searchCount) {
        sharedPreferencesManager.saveInt(OfferSearchCount, searchCount);
    }

    public int getOfferSearchCount() {
        return sharedPreferencesManager.getInt(OfferSearchCount, 0);
    }

    /**
     * Replaces the saved text; getSameSearch returns an empty string until something is saved.
     */
    public void storeSameSearch(String searchText) {
        sharedPreferencesManager.saveStringValue(SameSearch, searchText);
    }

    public String getSameSearch() {
        return sharedPreferencesManager.getStringValue(SameSearch, "");
    }


}
