/*
 * Saves and loads the home offers list as one Gson JSON string under the HOME_OFFERS key, using a
 * preferences manager and context passed in by the caller.
 */
package com.weltavik.zingbus.storage.homeOffers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltavik.zingbus.Model.HomeOffers;
import com.weltavik.zingbus.storage.SharedPreferencesManager;

import java.util.List;

public class OfferStorage {

    Gson gson = new Gson();

    private final SharedPreferencesManager sharedPreferencesManager;
    private final Context context;

    public static final String HOME_OFFERS = "HOME_OFFERS";

    public OfferStorage(Context context, SharedPreferencesManager sharedPreferencesManager) {
        this.context = context;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    public void storeOffers(List<HomeOffers> data) {
        String json = gson.toJson(data);
        sharedPreferencesManager.saveStringValue(HOME_OFFERS, json);
    }

    /**
     * The TypeToken keeps the element type of the List, so Gson builds HomeOffers objects rather
     * than generic maps.
     */
    public List<HomeOffers> getOffers() {
        String json = sharedPreferencesManager.getStringValue(HOME_OFFERS, "");
        return gson.fromJson(json, new TypeToken<List<HomeOffers>>(){}.getType());
    }
}
