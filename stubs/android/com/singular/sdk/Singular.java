// Stand-in for the Singular attribution SDK (com.singular.sdk), not served by any registry.
// Analytics: the device token, user id and events are accepted and dropped; nothing is sent.
package com.singular.sdk;

import java.util.Map;

import org.json.JSONObject;

public final class Singular {
    private Singular() {
    }

    public static void setFCMDeviceToken(String token) {
    }

    public static void setCustomUserId(String customUserId) {
    }

    public static void unsetCustomUserId() {
    }

    public static void eventJSON(String name, JSONObject args) {
    }

    public static void customRevenue(String eventName, JSONObject args) {
    }

    public static void customRevenue(String eventName, String currency, double amount, Map<String, Object> attributes) {
    }
}
