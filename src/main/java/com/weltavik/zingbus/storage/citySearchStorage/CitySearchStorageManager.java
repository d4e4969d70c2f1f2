/*
 * Keeps a short, most-recent-first list of searched from/to city pairs as one Gson JSON string in
 * shared preferences. storeFromToSearchData reads the whole list through getData, puts the new
 * pair at the front, trims the list to four and writes it all back through storeData, so each
 * update reads and rewrites the full stored list.
 */
package com.weltavik.zingbus.storage.citySearchStorage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltavik.zingbus.Model.CityResponse.Cities;
import com.weltavik.zingbus.Zingbus;
import com.weltavik.zingbus.storage.SharedPreferencesManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CitySearchStorageManager {

    /**
     * Starts null and is created in the constructor, so every method can use it once the object is
     * built.
     */
    Gson gson = null;
    private final SharedPreferencesManager sharedPreferencesManager;
    private static final String SEARCHED_FROM_TO_CITY = "SEARCH_FROM_TO_CITY";

    public CitySearchStorageManager() {
        sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
        if (gson == null) {
            gson = new Gson();
        }
    }

    public void storeData(List<CitySearchStorageModal> data) {
        String json = gson.toJson(data);
        sharedPreferencesManager.saveStringValue(SEARCHED_FROM_TO_CITY, json);
    }


    /**
     * Returns null when nothing has been saved yet, because Gson returns null for a null JSON
     * string; callers must handle that.
     */
    public List<CitySearchStorageModal> getData() {
        String json = sharedPreferencesManager.getStringValue(SEARCHED_FROM_TO_CITY, null);
        Type type = new TypeToken<ArrayList<CitySearchStorageModal>>(){}.getType();
        return gson.fromJson(json, type);
    }

    public void storeFromToSearchData(Cities fromCity,Cities toCity){
        int indexPos = -1;
        if (fromCity != null && toCity != null) {
            CitySearchStorageModal citySearchStorageModal = new CitySearchStorageModal();
            citySearchStorageModal.fromCity = fromCity;
            citySearchStorageModal.toCity = toCity;
            List<CitySearchStorageModal> citySearchStorageModels = getData();
            if (citySearchStorageModels != null) {
                for (int i = 0; i < citySearchStorageModels.size(); i++) {
                    // Pairs match on city _id only and in this direction, so a reversed pair
                    // counts as a different search; if several entries match, the last one wins.
                    if (citySearchStorageModels.get(i).fromCity._id.equals(fromCity._id) &&
                            citySearchStorageModels.get(i).toCity._id.equals(toCity._id)) {
                        indexPos = i;
                    }
                }
                if (indexPos != -1) {
                    // The pair is already the newest entry, so nothing is written.
                    if (indexPos == 0) {
                        return;
                    }
                    citySearchStorageModels.remove(indexPos);
                }
                citySearchStorageModels.add(0, citySearchStorageModal);
                // With four saved pairs and a new one added at index 0, the size becomes 5 and is
                // cut back to 4, which drops the oldest pair.
                if (citySearchStorageModels.size() > 4) {
                    citySearchStorageModels.subList(4,citySearchStorageModels.size()).clear();
                }
            } else {
                citySearchStorageModels = new ArrayList<>();
                citySearchStorageModels.add(citySearchStorageModal);
            }
            storeData(citySearchStorageModels);
        }
    }
}
