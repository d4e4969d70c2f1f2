package com.weltavik.zingbus.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds the same properties twice, kept in step by addKeyForEvents: the list feeds Mixpanel and
 * Singular revenue, the JSON feeds other Singular events.
 */
public class EventMaster {

    public JSONObject jsonObject;
    public List<EventData>eventDataArrayList;

    /**
     * Sets key to value in both the list and the JSON, as HitEventHelper.addKeyForEvents does,
     * and returns this master for chaining.
     */
    public EventMaster addKeyForEvents(String key, String value) {
        return new HitEventHelper().addKeyForEvents(this, key, value);
    }

    public EventMaster put(String key, Object value) {
        return addKeyForEvents(key, String.valueOf(value));
    }
}
