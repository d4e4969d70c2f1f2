/*
 * Keeps the bookkeeping for home-screen and profile popups: one HomeScreenPopupSession object as
 * Gson JSON, two booleans and two long timestamps, each under its own key. The boolean getters
 * return true until something is stored, and the long getters return 0. A fresh install therefore
 * reads true for the booleans and 0 for the timestamps.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.weltavik.zingbus.Model.HomeScreenPopupSession;
import com.weltavik.zingbus.Zingbus;

public class HomeScreenPopupStorage {
    Gson gson;
    private static final String HomeScreenPopupSession = "HomeScreenPopupSession";
    private static final String HomeScreenPopupAppSession = "HomeScreenPopupAppSession";
    private static final String PrimeHomeScreenPopupSession = "PrimeHomeScreenPopupSession";
    private static final String PrimeHomeScreenPopupAppSession = "PrimeHomeScreenPopupAppSession";
    private static final String ProfilePopupSession = "ProfilePopupSession";


    private final SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());

    /**
     * gson has no initializer and so is always null here; the constructor always creates the
     * instance used by the session-object methods.
     */
    public HomeScreenPopupStorage() {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public void storeHomeScreenSessionData(HomeScreenPopupSession sessionData) {
        String json = gson.toJson(sessionData);
        sharedPreferencesManager.saveStringValue(HomeScreenPopupSession, json);
    }

    public HomeScreenPopupSession getHomeScreenSessionData() {
        String json = sharedPreferencesManager.getStringValue(HomeScreenPopupSession, "");
        // Returns null when no session was stored, because the empty default parses to null.
        return gson.fromJson(json, HomeScreenPopupSession.class);
    }

    public void storeHomeScreenAppSession(boolean appPopupSession) {
        sharedPreferencesManager.saveBoolean(HomeScreenPopupAppSession, appPopupSession);
    }

    public boolean getHomeScreenAppSession() {
        return sharedPreferencesManager.getBoolean(HomeScreenPopupAppSession, true);
    }

    /**
     * This writes a boolean under the PrimeHomeScreenPopupSession key, while the long timestamp
     * below uses PrimeHomeScreenPopupAppSession. Keep each key bound to one value type.
     */
    public void storePrimeHomeScreenAppSession(boolean appPopupSession) {
        sharedPreferencesManager.saveBoolean(PrimeHomeScreenPopupSession, appPopupSession);
    }
    public boolean getPrimeHomeScreenAppSession() {
        return sharedPreferencesManager.getBoolean(PrimeHomeScreenPopupSession, true);
    }

    public void storePrimeHomeScreenPopupSession(long timeStamp) {
        sharedPreferencesManager.saveLong(PrimeHomeScreenPopupAppSession, timeStamp);
    }
    public long getPrimeHomeScreenPopupSession() {
        // 0 means no timestamp has been stored yet.
        return sharedPreferencesManager.getLong(PrimeHomeScreenPopupAppSession, 0l);
    }

    /**
     * Overwrites any earlier profile timestamp, so only the latest one is kept.
     */
    public void storeProfilePopupSession(long timeStamp) {
        sharedPreferencesManager.saveLong(ProfilePopupSession, timeStamp);
    }
    public long getProfilePopupSession() {
        return sharedPreferencesManager.getLong(ProfilePopupSession, 0l);
    }




}
