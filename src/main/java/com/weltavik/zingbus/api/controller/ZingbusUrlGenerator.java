/*
 * Builds the trip-search URLs for regular and value buses. Both methods first store the two cities
 * in StaticFields, so calling either one also replaces the globally held booking cities.
 */
package com.weltavik.zingbus.api.controller;

import android.net.Uri;

import com.weltavik.zingbus.Utils.MyUrls;
import com.weltavik.zingbus.Utils.StaticFields;

public class ZingbusUrlGenerator {
    public static String generateTripSearchUrl(boolean isVastaar, String from, String to, String finalDate) {
        String baseUrl;

            // The cities are saved before the URL is built, and the URL then reads them back from
            // StaticFields.
            StaticFields.setBOOKING_fromCity(from);
            StaticFields.setBOOKING_toCity(to);
            // Only the city names are encoded, so "New Delhi" becomes "New%20Delhi". finalDate is
            // inserted unencoded and must already be URL-safe.
            baseUrl=MyUrls.GET_SEARCH + "fromCity=" + Uri.encode(StaticFields.getBOOKING_fromCity()) + "&toCity=" + Uri.encode(StaticFields.getBOOKING_toCity()) +
                    "&tripDate=" + finalDate + "&demandSource=B2CANDROID" ;

        return  baseUrl;
    }

    public static String generateValueBusSearchUrl(boolean isVastaar, String fromCity, String toCity, String finalDate) {
        StaticFields.setBOOKING_fromCity(fromCity);
        StaticFields.setBOOKING_toCity(toCity);
        // Unlike the regular search, this URL also asks for version v2 and for last-row sleepers
        // to be allowed.
        return MyUrls.GET_VALUEBUS_SEARCH + "fromCity=" + Uri.encode(StaticFields.getBOOKING_fromCity()) + "&toCity=" + Uri.encode(StaticFields.getBOOKING_toCity()) +
                 "&tripDate=" + finalDate + "&demandSource=B2CANDROID&version=v2&isLastRowSleeperAllowed=true" ;
    }
}
