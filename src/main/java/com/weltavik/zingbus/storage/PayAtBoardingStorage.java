/*
 * Keeps one PayAtBoardingModel as JSON under a single fixed key in the app-wide preferences file.
 * A later getPAB returns whatever the last storePAB wrote, and each instance fetches the
 * preferences singleton from the application context.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.weltavik.zingbus.Model.PayAtBoardingModel;
import com.weltavik.zingbus.Zingbus;

public class PayAtBoardingStorage {

    public static final String PAY_AT_BOARDING = "PAY_AT_BOARDING";
    Gson gson = null;
    private final SharedPreferencesManager sharedPreferencesManager;

    public PayAtBoardingStorage() {
        this.sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
        if (gson == null) gson = new Gson();
    }

    public void storePAB(PayAtBoardingModel payAtBoardingModel) {
        String stringData = gson.toJson(payAtBoardingModel);
        this.sharedPreferencesManager.saveStringValue(PAY_AT_BOARDING, stringData);
    }

    /**
     * Returns null when nothing has been stored, because Gson parses the empty-string default to
     * null.
     */
    public PayAtBoardingModel getPAB() {
        String stringData = sharedPreferencesManager.getStringValue(PAY_AT_BOARDING, "");
        return gson.fromJson(stringData, PayAtBoardingModel.class);
    }
}
