/*
 * Parses a purchase object by delegating to ZingFirstItemParser.parseData, so it gets the same
 * item model and missing-key defaults.
 */
package com.weltavik.zingbus.zingFirst.parser;

import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseParser {

    public static ZingFirstItemModel parseData(JSONObject rides) throws JSONException {

        return ZingFirstItemParser.parseData(rides);
    }
}
