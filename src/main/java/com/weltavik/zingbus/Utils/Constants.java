package com.weltavik.zingbus.Utils;

import com.weltavik.zingbus.Zingbus;
import com.weltavik.zingbus.storage.ZingbusAppStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Constants {

    /**
     * The headers of an authorised JSON request: the stored token as Bearer, the device ids, a
     * fresh trace id and the app version.
     */
    public static Map<String, String> setHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer " + new ZingbusAppStorage().getToken());
        headers.put("asid", Zingbus.getAppSetId());
        headers.put("aifa", Zingbus.getAndroidAdvertisingId());
        headers.put("andi", Zingbus.getAndroidAppId());
        headers.put("X-TRACE-ID", "B2CANDROID-" + UUID.randomUUID());
        headers.put("androidappversion", "306");
        return headers;
    }
}
