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
}
