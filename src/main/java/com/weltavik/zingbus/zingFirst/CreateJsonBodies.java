/*
 * Builds JSON request bodies with org.json: a purchase body that lists store items together with
 * the stored distinct id, and a reward-validation body that holds only a reward id.
 */
package com.weltavik.zingbus.zingFirst;

import com.weltavik.zingbus.storage.ZingbusAppStorage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateJsonBodies {
    public static JSONObject createPurchase(List<PurchaseModel> purchaseList) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        ZingbusAppStorage zingbusAppStorage = new ZingbusAppStorage();

        // Each item gets its type and store item id plus exactly one amount field chosen by type;
        // a null list or a null item type throws NullPointerException.
        for (int i = 0; i<purchaseList.size(); i++){
            JSONObject object = new JSONObject();
            object.put("type", purchaseList.get(i).type);
            object.put("zingStoreItemId", purchaseList.get(i).zingStoreItemId);
            // The comparison ignores case, so "pass" and "PASS" both send amount, while every
            // other type sends zingCashAmount.
            if (purchaseList.get(i).type.equalsIgnoreCase(("PASS"))){
                object.put("amount", purchaseList.get(i).amount);
            } else {
                object.put("zingCashAmount", purchaseList.get(i).zingCashAmount);
            }
            jsonArray.put(object);
        }
        jsonObject.put("zingStorePurchase", jsonArray);
        jsonObject.put("mixpanelDistinct", zingbusAppStorage.getDistinctId());

        return jsonObject;
    }

    public static JSONObject createValidateRewards(String rewardId) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("rewardId", rewardId);
        return jsonObject;
    }
}
