/*
 * Persists two server models, the offerings and the free-return-ticket banner, by turning each
 * into JSON with Gson and saving the string through SharedPreferencesManager under a fixed key.
 * Each getter parses that string back into the same model class that its store method serialized.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.weltavik.zingbus.Model.FreeReturnTicketBannerResponse;
import com.weltavik.zingbus.Model.ZingbusOfferingsModel;
import com.weltavik.zingbus.Zingbus;

public class ZingbusOfferingsStorage {
    public static final String ZingbusOfferings="ZingbusOfferings";
    public static final String FreeReturnTicketBanner = "FreeReturnTicketBanner";
    Gson gson=null;

    private final SharedPreferencesManager sharedPreferencesManager;

    public ZingbusOfferingsStorage()
    {
        if (gson==null)
        {
            gson=new Gson();
        }
        sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
    }
    //Store Offerings (Session)
    public void storeZingbusOfferings(ZingbusOfferingsModel zingbusOfferingsModel) {
        // The whole model is stored as one JSON string, so each call replaces the previous
        // offerings.
        String values=gson.toJson(zingbusOfferingsModel);
        sharedPreferencesManager.saveStringValue(ZingbusOfferings,values);
    }

    public  ZingbusOfferingsModel getZingbusOfferings() {
        String value=sharedPreferencesManager.getStringValue(ZingbusOfferings,"");
        // With nothing stored, the empty-string default makes Gson return null, so callers must
        // handle a null model.
        return gson.fromJson(value,ZingbusOfferingsModel.class);
    }
    //Store Free Return Ticket Banner (Session)

    public void storeFreeReturnTicketBanner(FreeReturnTicketBannerResponse freeReturnTicketBannerResponse) {
        String values=gson.toJson(freeReturnTicketBannerResponse);
        sharedPreferencesManager.saveStringValue(FreeReturnTicketBanner,values);
    }

    public  FreeReturnTicketBannerResponse getFreeReturnTicketBanner() {
        String value=sharedPreferencesManager.getStringValue(FreeReturnTicketBanner,"");
        // With nothing stored, this returns null in the same way as getZingbusOfferings.
        return gson.fromJson(value,FreeReturnTicketBannerResponse.class);
    }
}
