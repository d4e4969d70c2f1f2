/*
 * Turns a reward-validation JSON object into a ValidateRewardResponse holding a validity flag and
 * a details string. A missing or null key gives false or an empty string through
 * ZingFirstItemParser's lenient getters.
 */
package com.weltavik.zingbus.zingFirst.parser;

import com.weltavik.zingbus.zingFirst.response.ValidateRewardResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateRewardParser {

    public static ValidateRewardResponse parseData(JSONObject rewardData) throws JSONException {

        ValidateRewardResponse response = new ValidateRewardResponse();

        response.isZingStoreRewardValid = ZingFirstItemParser.getBoolean("isZingStoreRewardValid", rewardData);
        response.details = ZingFirstItemParser.getString("details", rewardData);

        return response;
    }
}
