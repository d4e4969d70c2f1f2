/*
 * Thin gate in front of the Singular SDK: each method checks isSingularRequired and then forwards
 * a device token, a user id or an analytics event. hitEvent and customRevenue translate a few app
 * event names into Singular's standard event names and pass all other names through unchanged.
 */
package com.weltavik.zingbus.singular;

import com.singular.sdk.Events;
import com.singular.sdk.Singular;

import java.util.Map;

import org.json.JSONObject;

public class SingularMethods {

    public static void setFCMToken(String token) {
        if (isSingularRequired())
            Singular.setFCMDeviceToken(token);
    }

    public static void setCustomerId(String custId) {
        if (isSingularRequired())
            Singular.setCustomUserId(custId);
    }

    public static void unsetCustomerId() {
        if (isSingularRequired())
            Singular.unsetCustomUserId();
    }

    /**
     * A null eventName throws NullPointerException at the switch, as any String switch does.
     */
    public static void hitEvent(String eventName, JSONObject data) {
        if (isSingularRequired()) {
            switch (eventName) {
                case "trip_select":
                    Singular.eventJSON(Events.sngContentViewList.toString(), data);
                    break;
                case "seat_select":
                    Singular.eventJSON(Events.sngAddToCart.toString(), data);
                    break;
                case "seat_block":
                    Singular.eventJSON(Events.sngCheckoutInitiated.toString(), data);
                    break;
                case "bus_search":
                    Singular.eventJSON(Events.sngSearch.toString(), data);
                    break;
                // Purchases go through customRevenue with the JSON payload rather than eventJSON,
                // so they are sent as a revenue event.
                case "booking_successful":
                    Singular.customRevenue(Events.sngEcommercePurchase.toString(), data);
                    break;
                default:
                    Singular.eventJSON(eventName, data);
                    break;
            }
        }
    }

    /**
     * Every branch reports amount in INR. Only booking_successful is renamed, to the standard
     * purchase event; book_now_pab and all other names are sent as given.
     */
    public static void customRevenue(String eventName, Map<String, Object> args, float amount) {
        if (isSingularRequired()) {
            switch (eventName) {
                case "booking_successful":
                    Singular.customRevenue(Events.sngEcommercePurchase.toString(), "INR", amount, args);
                    break;
                case "book_now_pab":
                    Singular.customRevenue(eventName, "INR", amount, args);
                    break;
                default:
                    Singular.customRevenue(eventName, "INR", amount, args);
                    break;
            }
        }
    }

    /**
     * Returns true, so every guard above passes and all calls reach the SDK.
     */
    public static boolean isSingularRequired() {
        return true;
    }

}
