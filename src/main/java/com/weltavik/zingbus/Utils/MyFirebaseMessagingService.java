/*
 * Holds fixed string constants, the payload key names and campaign type names, and exposes each
 * one through a static getter, so callers read them without creating an instance. Nothing is
 * stored or changed at run time, and the getters can be called in any order.
 */
package com.weltavik.zingbus.Utils;

/**
 * The names of the push payload's data keys and campaign types, which the notification's intent
 * carries to HomeActivity as extras. Push delivery itself (Firebase Cloud Messaging) is not part
 * of this build, so only the names are kept.
 */
public class MyFirebaseMessagingService {

    /**
     * Key whose value names the campaign; the upper-case constants below (GAMIFY, PAB, MARKETING,
     * ZINGFIRST, TRACKING) are campaign type values, not key names.
     */
    private static final String KEY_TYPE = "type";
    private static final String SERVER_PUSH_GAMIFY = "GAMIFY";
    private static final String KEY_CAMPAIGN_ID = "campaignId";
    private static final String SERVER_PUSH_PAB = "PAB";
    private static final String KEY_PNR_PAB = "pnr";
    private static final String MARKETING = "MARKETING";
    private static final String PAGE_ID = "pageId";
    private static final String ZINGFIRST = "ZINGFIRST";
    private static final String BOOKING_TYPE = "bookingType";
    private static final String SEARCH_PAGE_FROM_CITY = "fromCity";
    private static final String SEARCH_PAGE_TO_CITY = "toCity";
    /**
     * SEARCH_PAGE_TRIP_DATE and TRIP_SEARCH_TRIP_DATE hold the same "tripDate" key, so changing
     * one string without the other would make them read different payload fields.
     */
    private static final String SEARCH_PAGE_TRIP_DATE = "tripDate";
    private static final String SEARCH_PAGE_INVENTORY_TYPE = "inventoryType";
    /**
     * PASS_FROM_CITY_ID and TRIP_SEARCH_FROM_CITY_ID hold the same string "fromCityId", and both
     * TO_CITY_ID constants hold "toCityId", so a payload cannot tell the pass form from the
     * trip-search form by key alone.
     */
    private static final String PASS_FROM_CITY_ID = "fromCityId";
    private static final String PASS_TO_CITY_ID = "toCityId";
    private static final String EAC_EARLY_ACCESS_CARD_STORE_ID = "earlyAccessCardStoreId";
    private static final String TRIP_SEARCH_FROM_CITY_ID = "fromCityId";
    private static final String TRIP_SEARCH_TO_CITY_ID = "toCityId";
    private static final String TRIP_SEARCH_TRIP_DATE = "tripDate";
    private static final String TRACKING = "TRACKING";
    private static final String BOOKING_ID = "bookingId";

    /**
     * Each getter returns its constant unchanged, so editing a constant's string changes the key
     * for every caller at once; it must still match the keys the payloads use.
     */
    public static String getKeyType() {
        return KEY_TYPE;
    }

    public static String getServerPushGamify() {
        return SERVER_PUSH_GAMIFY;
    }

    public static String getKeyCampaignId() {
        return KEY_CAMPAIGN_ID;
    }

    public static String getServerPushPab() {
        return SERVER_PUSH_PAB;
    }

    public static String getKeyPnrPab() {
        return KEY_PNR_PAB;
    }

    public static String getMARKETING() {
        return MARKETING;
    }

    public static String getPageId() {
        return PAGE_ID;
    }

    public static String getZINGFIRST() {
        return ZINGFIRST;
    }

    public static String getBookingType() {
        return BOOKING_TYPE;
    }

    public static String getSearchPageFromCity() {
        return SEARCH_PAGE_FROM_CITY;
    }

    public static String getSearchPageToCity() {
        return SEARCH_PAGE_TO_CITY;
    }

    public static String getSearchPageTripDate() {
        return SEARCH_PAGE_TRIP_DATE;
    }

    public static String getSearchPageInventoryType() {
        return SEARCH_PAGE_INVENTORY_TYPE;
    }

    public static String getPass_fromCityId() {
        return PASS_FROM_CITY_ID;
    }

    public static String getPass_toCityId() {
        return PASS_TO_CITY_ID;
    }

    public static String getEac_earlyAccessCardStoreId() {
        return EAC_EARLY_ACCESS_CARD_STORE_ID;
    }

    public static String getTripSearch_fromCityId() {
        return TRIP_SEARCH_FROM_CITY_ID;
    }

    public static String getTripSearch_toCityId() {
        return TRIP_SEARCH_TO_CITY_ID;
    }

    public static String getTripSearch_tripDate() {
        return TRIP_SEARCH_TRIP_DATE;
    }

    public static String getTRACKING() {
        return TRACKING;
    }

    public static String getBookingId() {
        return BOOKING_ID;
    }
}
