/*
 * Turns the rewards JSON array into item models, one per element and in order, using
 * ZingFirstItemParser. It then stores the whole list as the reward coupons and returns it.
 */
package com.weltavik.zingbus.zingFirst.parser;

import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The user's purchased store items (the rewards answer's data array), kept as the reward coupons.
 */
public class ZingFirstRewardsParser {

    public static List<ZingFirstItemModel> parseData(JSONArray rewards, ZingFirstStorage storage) throws JSONException {
        List<ZingFirstItemModel> list = new ArrayList<>();
        for (int index = 0; index < rewards.length(); index++) {
            list.add(ZingFirstItemParser.parseData(rewards.getJSONObject(index)));
        }
        // This is reached only after every element has parsed. A JSONException from any element is
        // thrown before storage is touched. An empty array stores an empty list.
        storage.storeRewardCouponsData(list);
        return list;
    }
}
