/*
 * Saves and loads one CancellationResponse as Gson JSON under the POLICY key, using the manager
 * obtained from the app context. Each store overwrites the last one. getPolicy returns null when
 * nothing was saved, because Gson yields null for the empty default.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationResponse;
import com.weltavik.zingbus.Zingbus;

public class CancellationPolicyStorage {
    private static final String POLICY = "POLICY";
    private final SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
    Gson gson;

    public CancellationPolicyStorage(){
        if(gson==null)
            gson = new Gson();
    }

    public void storePolicy(CancellationResponse cancellationResponse){
        String json = gson.toJson(cancellationResponse);
        sharedPreferencesManager.saveStringValue(POLICY, json);
    }

    public CancellationResponse getPolicy(){
        String json = sharedPreferencesManager.getStringValue(POLICY, "");
        return gson.fromJson(json, CancellationResponse.class);
    }

}
