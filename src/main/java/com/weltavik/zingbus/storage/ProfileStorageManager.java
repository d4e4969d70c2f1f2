/*
 * Persists profile data in the preferences manager it is given. UserProfile and ProfileImages are
 * saved as JSON strings, and the mobile number, two bonus amounts and an image-update flag are
 * saved as plain values, each under its own key. Every store overwrites the earlier value for its
 * key. Every get falls back to null, the empty string, 0 or false when the key was never written.
 * The Context is kept, but the methods shown work only through the preferences manager.
 */
package com.weltavik.zingbus.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.weltavik.zingbus.profile.model.ProfileImages;
import com.weltavik.zingbus.profile.model.UserProfile;

public class ProfileStorageManager {
    public static final String PROFILE = "PROFILE";
    public static final String EMAIL = "EMAIL";
    public static final String ProfileImagess = "ProfileImages";
    public static final String MOBILE_NUMBER = "MOBILE_NUMBER";
    public static final String ProfileCompletionBonus = "ProfileCompletionBonus";
    public static final String referrerBonus = "referrerBonus";
    public static final String ProfileImageUpdate = "ProfileImageUpdate";
    Gson gson = new Gson();
    private final Context context;
    private final SharedPreferencesManager sharedPreferencesManager;

    public ProfileStorageManager(Context context, SharedPreferencesManager sharedPreferencesManager) {
        this.context = context;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * The manager commits synchronously. A null profile is saved as the JSON text null, which
     * getProfile turns back into null.
     */
    public void storeProfile(UserProfile userProfile) {
        if (gson == null) gson = new Gson();
        String stringData = gson.toJson(userProfile);
        sharedPreferencesManager.saveStringValue(PROFILE, stringData);
    }

    /**
     * An absent key yields the empty default, which Gson parses to null, so callers must handle a
     * null profile.
     */
    public UserProfile getProfile() {
        String stringData = sharedPreferencesManager.getStringValue(PROFILE, "");
        return gson.fromJson(stringData, UserProfile.class);
    }

    public void storeProfileImages(ProfileImages profileImages) {
        if (gson == null) gson = new Gson();
        String stringData = gson.toJson(profileImages);
        sharedPreferencesManager.saveStringValue(ProfileImagess, stringData);
    }

    public ProfileImages getProfileImages() {
        String stringData = sharedPreferencesManager.getStringValue(ProfileImagess, "");
        return gson.fromJson(stringData, ProfileImages.class);
    }

    /**
     * Android treats a null value passed to putString as a removal, so storing null makes
     * getMobileNumber fall back to the empty string.
     */
    public void storeMobileNumber(String mobileNumbertoStore) {
        sharedPreferencesManager.saveStringValue(MOBILE_NUMBER, mobileNumbertoStore);
    }

    public String getMobileNumber() {
        return sharedPreferencesManager.getStringValue(MOBILE_NUMBER, "");
    }
    public void storeProfileCompletionBonus(int ProfileCompletionBonusAmount) {
        sharedPreferencesManager.saveInt(ProfileCompletionBonus, ProfileCompletionBonusAmount);
    }

    public int getProfileCompletionBonus() {
        return sharedPreferencesManager.getInt(ProfileCompletionBonus, 0);
    }
    public void storeReferrerBonus(int ReferBonusAmount) {
        sharedPreferencesManager.saveInt(referrerBonus, ReferBonusAmount);
    }

    public int getReferrerBonus() {
        return sharedPreferencesManager.getInt(referrerBonus, 0);
    }

    public void storeProfileImageUpdate(boolean isUpdated) {
        sharedPreferencesManager.saveBoolean(ProfileImageUpdate,isUpdated);
    }
    public boolean getProfileImageUpdate() {
        return sharedPreferencesManager.getBoolean(ProfileImageUpdate, false);
    }

}
