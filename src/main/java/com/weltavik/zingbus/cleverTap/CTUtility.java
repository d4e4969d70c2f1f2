package com.weltavik.zingbus.cleverTap;

import com.weltavik.zingbus.Zingbus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Thin static wrappers over the shared instance from Zingbus.getCleverTapInstance(); none of them
 * checks or copies its arguments before passing them on.
 */
public class CTUtility {

    /**
     * Updates or logs in a user profile in CleverTap.
     *
     * @param profile A map containing the user profile data.
     */
    public static void updateProfile(Map<String, Object> profile) {
        // Unlike pushProfile, onUserLogin can switch to another CleverTap profile when the map's
        // identity differs from the current one, so it belongs at login, not single-field edits.
        Zingbus.getCleverTapInstance().onUserLogin(profile);
    }

    /**
     * Updates a specific property of an existing user profile in CleverTap.
     *
     * @param title The title of the property.
     * @param data  The data for the property.
     */
    public static void updatePushProfile(String title, Object data) {
        // A new one-entry map, so only this property is pushed and the other stored profile fields
        // keep their values.
        Map<String, Object> profile = new HashMap<>();
        profile.put(title, data);
        Zingbus.getCleverTapInstance().pushProfile(profile);
    }

    /**
     * Logs in or updates a user profile in CleverTap when the user logs in.
     * <p>
     * This function creates a profile map with user information and calls onUserLogin to log in the user.
     * If the user already exists in CleverTap, this will update the user's information.
     */
    public static void profileUpdateOnUserLogin() {
        String userName = "sample user";
        long mobileNumber = 9000000001L;
        String emailId = "sample.user@mail.example";
        String phoneNumber = "9000000001";
        String gender = "M";
        Date dob = new Date();

        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Name", userName);
        profile.put("Identity", mobileNumber);
        profile.put("Email", emailId);
        profile.put("Phone", phoneNumber);
        profile.put("Gender", gender);
        profile.put("DOB", dob);

        Zingbus.getCleverTapInstance().onUserLogin(profile);
    }

    /**
     * Records an event in CleverTap with associated data.
     * <p>
     * This function logs an event with the provided name and data.
     *
     * @param eventName The name of the event.
     * @param data      The data associated with the event.
     */
    public static void hitEvent(String eventName, Map<String, Object> data) {
        Zingbus.getCleverTapInstance().pushEvent(eventName, data);
    }

    /**
     * Records an event in CleverTap without any associated data.
     * <p>
     * This function logs an event with only its name.
     *
     * @param eventName The name of the event.
     */
    public static void hitEventWithoutData(String eventName) {
        // Same as hitEvent but with no properties attached.
        Zingbus.getCleverTapInstance().pushEvent(eventName);
    }
}
