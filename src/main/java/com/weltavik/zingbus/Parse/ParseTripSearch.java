/*
 * Turns trip-search JSON into BookingTripData lists of BookingBuses, and a board/drop response
 * into station lists. The two-argument parser reads each trip with mostly required keys, builds
 * one analytics item per trip and logs a single search-results event. The three-argument overload
 * runs it first and then adds the V3 fields, matching trips to JSON elements by index.
 * parseValuebusSearch reads partner trips with lenient getters and then applies the same V3 step.
 * The trip parser writes the shared flag StaticFields.NOTHING, and the timeline parser reads the
 * city ids kept in StaticFields.
 */
package com.weltavik.zingbus.Parse;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.Model.BookingTrip.AvailableSeatType;
import com.weltavik.zingbus.Model.BookingTrip.AvailableSeatTypeVB;
import com.weltavik.zingbus.Model.BookingTrip.BoardDropMaster;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Model.BookingTrip.BookingTripData;
import com.weltavik.zingbus.Model.BookingTrip.StationMaster;
import com.weltavik.zingbus.Model.Timeline;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no instance state, so each call depends only on its arguments and
 * the StaticFields values it reads or writes.
 */
public class ParseTripSearch {

    /**
     * Reads each trip in array order into one BookingBuses and one analytics Bundle, so the bus
     * list and the items list keep matching positions. A missing required key such as id,
     * startTime or seatsAvailable throws JSONException and aborts the whole parse. The activity is
     * used only to get the FirebaseAnalytics instance.
     */
    public static BookingTripData availableBookingTripParsing(JSONArray data, Activity activity) throws JSONException {

        BookingTripData tripData = new BookingTripData();

        List<BookingBuses> buses = null;
        // Filled even when no trips parse, because the event below is logged in every case.
        ArrayList<Bundle> items = new ArrayList<>();
        if (data.length() > 0) {
            buses = new ArrayList<BookingBuses>();
            for (int i = 0; i < data.length(); i++) {


                JSONObject object = data.getJSONObject(i);
                // stationImageArr is required here, and each element is cast to String, so a
                // non-string element throws ClassCastException. An empty array leaves both image
                // fields as BookingBuses sets them.
                JSONArray stationImageArray = object.getJSONArray("stationImageArr");
                BookingBuses bus = new BookingBuses();

                if (stationImageArray.length() == 0) {
                } else if (stationImageArray.length() == 1) {
                    bus.stationOneImg = (String) stationImageArray.get(0);
                } else {
                    bus.stationOneImg = (String) stationImageArray.get(0);
                    bus.stationTwoImg = (String) stationImageArray.get(1);
                }

                bus.id = object.getString("id");
                bus.serviceName = object.getString("serviceName");
                bus.serviceId = object.getString("serviceId");
                bus.isAc = object.getBoolean("isAc");
                bus.vehicleType = object.getString("vehicleType");
                bus.useZingCash = object.getBoolean("useZingCash");
                // A trip without busStatus counts as "available".
                if (object.has("busStatus")) {
                    bus.busStatus = object.getString("busStatus");
                } else {
                    bus.busStatus = "available";
                }

                bus.name = object.getString("name");
                bus.type = object.getString("type");



                // An absent key and a JSON null both give "". The isNull check keeps a JSON null
                // from reaching getString.
                if (object.has("brandName")) {

                    if (!object.isNull("brandName")) {
                        bus.brandName = object.getString("brandName");
                    }else {
                        bus.brandName = "";
                    }


                } else {
                    bus.brandName = "";
                }


                bus.startTime = object.getString("startTime");
                bus.endTime = object.getString("endTime");
                bus.timeDifference = object.getString("timeDifference");

                // fare, discountFare and gstFare are optional and default to 0. getInt throws if
                // the value is present but not numeric.
                if (object.has("fare")) {
                    bus.fare = object.getInt("fare");
                } else {
                    bus.fare = 0;
                }

                if (object.has("discountFare")) {
                    bus.discountFare = object.getInt("discountFare");
                } else {
                    bus.discountFare = 0;
                }
                if (object.has("gstFare")) {
                    bus.gstFare = object.getInt("gstFare");
                } else {
                    bus.gstFare = 0;
                }

                // NOTHING is a single shared flag that every trip overwrites, so after the loop it
                // reflects only the last trip. It is false when that trip has a coupon code or
                // uses Zing cash, and true otherwise. For example, with trips [coupon present, no
                // coupon and no cash], it ends true.
                if (object.has("couponCode")) {
                    bus.couponCode = object.getString("couponCode");
                    StaticFields.NOTHING = false;
                } else {
                    bus.couponCode = "";
                    if (bus.useZingCash) {
                        StaticFields.NOTHING = false;
                    } else {
                        StaticFields.NOTHING = true;
                    }

                }
                bus.seatsAvailable = object.getInt("seatsAvailable");
                bus.fromCity = object.getString("fromCity");
                bus.toCity = object.getString("toCity");
                bus.isVirtualTrip = object.getBoolean("isVirtualTrip");
                // The service start comes from serviceStartTimeInMills. parseV3Fields later uses
                // it as the fallback for the searched-city start time.
                bus.startTimeInMills = object.getLong("serviceStartTimeInMills");
                bus.endTimeInMills = object.getLong("endTimeInMills");


                if (object.has("toCityId"))
                    bus.toCityId = object.getString("toCityId");
                else
                    bus.toCityId = "";
                if (object.has("changeStationEndDate"))
                    bus.changeStationEndDate = object.getLong("changeStationEndDate");
                else
                    bus.changeStationEndDate = 0;

                if (object.has("changeStationStartDate"))
                    bus.changeStationStartDate = object.getLong("changeStationStartDate");
                else
                    bus.changeStationStartDate = 0;

                if (object.has("changeCity"))
                    bus.changeCity = object.getString("changeCity");
                else
                    bus.changeCity = "";


                if (object.has("fare")) {
                    bus.fare = object.getInt("fare");
                } else {
                    bus.fare = 0;
                }

                bus.seatsAvailable = object.getInt("seatsAvailable");

                bus.fromCity = object.getString("fromCity");
                bus.toCity = object.getString("toCity");
                bus.isVirtualTrip = object.getBoolean("isVirtualTrip");
                bus.startTimeInMills = object.getLong("serviceStartTimeInMills");
                bus.endTimeInMills = object.getLong("endTimeInMills");

                if (object.has("toCityId"))
                    bus.toCityId = object.getString("toCityId");
                else
                    bus.toCityId = "";

                if (object.has("changeStationEndDate"))
                    bus.changeStationEndDate = object.getLong("changeStationEndDate");
                else
                    bus.changeStationEndDate = 0;

                if (object.has("changeStationStartDate"))
                    bus.changeStationStartDate = object.getLong("changeStationStartDate");
                else
                    bus.changeStationStartDate = 0;


                if (object.has("changeCity"))
                    bus.changeCity = object.getString("changeCity");
                else
                    bus.changeCity = "";




                // fromCityId is read only here and defaults to "" when absent.
                if (object.has("fromCityId"))
                    bus.fromCityId = object.getString("fromCityId");
                else
                    bus.fromCityId = "";


                if (object.has("timeDifference2"))
                    bus.timeDifference2 = object.getString("timeDifference2");
                else
                    bus.timeDifference2 = "";

                if (object.has("layOffTime"))
                    bus.layOffTime = object.getString("layOffTime");
                else
                    bus.layOffTime = "";


                if (object.has("changeTime"))
                    bus.changeTime = object.getString("changeTime");
                else
                    bus.changeTime = "";


                // A missing scheduleId becomes the text "undefined", not "". Code that checks it
                // must compare against that word.
                if (object.has("scheduleId"))
                    bus.scheduleId = object.getString("scheduleId");
                else
                    bus.scheduleId = "undefined";


                // No else branch, so a trip without className keeps whatever value BookingBuses
                // gives the field.
                if (object.has("className"))
                    bus.className = object.getString("className");


                // The bus is added before its analytics bundle is built, so a JSONException on a
                // later trip still throws out the whole result.
                buses.add(bus);

                // Maps trip fields onto the standard ecommerce item parameters. The item name is
                // the route, for example "Delhi - Jaipur". The category is the start time, the
                // variant is "AC" or "Non AC", and the brand is bus.type.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, bus.id);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, bus.fromCity+" - "+ bus.toCity );
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, bus.startTime);
                if (bus.isAc)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "AC");
                else
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Non AC");

                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, bus.type);
                // The discounted fare is reported as the price and widened to double. It is 0 when
                // discountFare was absent.
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, bus.discountFare);
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR");

                // position in the result list is 1-based
                bundle.putLong(FirebaseAnalytics.Param.INDEX, i + 1);
                items.add(bundle);

            }
        } else {
            buses = null;
        }

        // A single VIEW_SEARCH_RESULTS event carries all item bundles. It is logged even when data
        // is empty, with an empty items list.
        Bundle bundle1 = new Bundle();
        bundle1.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
        bundle1.putString("item_list", "Search Results");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS,bundle1);

        // data is null, not an empty list, when the input array is empty, so callers must check
        // for null before iterating.
        tripData.data = buses;
        return tripData;
    }



    /**
     * The V3 search: each trip as the two-argument parser reads it, plus the V3 fields (all
     * optional: absent gives ""/0/false/empty). isZingbus marks the trips of the first tab.
     */
    public static BookingTripData availableBookingTripParsing(JSONArray data, Activity activity, boolean isZingbus) throws JSONException {
        // The base parse runs first, and that also logs the analytics event. The loop then relies
        // on the base adding exactly one bus per JSON element, in order, so index i of data and of
        // tripData.data refer to the same trip.
        BookingTripData tripData = availableBookingTripParsing(data, activity);
        // Skipped for an empty array, because the base parse returns null data then.
        if (tripData.data != null) {
            for (int i = 0; i < tripData.data.size(); i++) {
                parseV3Fields(data.getJSONObject(i), tripData.data.get(i), isZingbus);
            }
        }
        return tripData;
    }

    /**
     * The value bus (partner) trips of the value-bus search's marketPlaceResult, read like the V3 trips with
     * isZingbus false. object is the response's data block.
     */
    public static BookingTripData parseValuebusSearch(JSONArray jsonArray, JSONObject object) throws JSONException {
        // Unlike the two-argument parser, this one logs no analytics and leaves
        // StaticFields.NOTHING unchanged. It also returns an empty list rather than null for an
        // empty array.
        BookingTripData tripData = new BookingTripData();
        List<BookingBuses> buses = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject trip = jsonArray.getJSONObject(i);
            BookingBuses bus = new BookingBuses();
            // stationImageArr is optional here. Missing image slots are set to null explicitly.
            JSONArray stationImageArray = trip.has("stationImageArr") ? trip.getJSONArray("stationImageArr") : new JSONArray();
            bus.stationOneImg = stationImageArray.length() > 0 ? stationImageArray.getString(0) : null;
            bus.stationTwoImg = stationImageArray.length() > 1 ? stationImageArray.getString(1) : null;
            // Only id, startTime and endTime are required. Every other key goes through the
            // lenient getters and falls back to "", 0 or false.
            bus.id = trip.getString("id");
            bus.serviceName = getString(trip, "serviceName");
            bus.serviceId = getString(trip, "serviceId");
            bus.isAc = getBoolean(trip, "isAc");
            bus.vehicleType = getString(trip, "vehicleType");
            bus.useZingCash = getBoolean(trip, "useZingCash");
            bus.busStatus = trip.has("busStatus") ? trip.getString("busStatus") : "available";
            bus.name = getString(trip, "name");
            bus.type = getString(trip, "type");
            bus.brandName = getString(trip, "brandName");
            bus.startTime = trip.getString("startTime");
            bus.endTime = trip.getString("endTime");
            bus.timeDifference = getString(trip, "timeDifference");
            bus.fare = getInteger(trip, "fare");
            bus.discountFare = getInteger(trip, "discountFare");
            bus.gstFare = getInteger(trip, "gstFare");
            bus.couponCode = getString(trip, "couponCode");
            bus.seatsAvailable = getInteger(trip, "seatsAvailable");
            bus.fromCity = getString(trip, "fromCity");
            bus.toCity = getString(trip, "toCity");
            bus.isVirtualTrip = getBoolean(trip, "isVirtualTrip");
            bus.startTimeInMills = getLong(trip, "serviceStartTimeInMills");
            bus.endTimeInMills = getLong(trip, "endTimeInMills");
            bus.toCityId = getString(trip, "toCityId");
            bus.fromCityId = getString(trip, "fromCityId");
            bus.changeStationEndDate = getLong(trip, "changeStationEndDate");
            bus.changeStationStartDate = getLong(trip, "changeStationStartDate");
            bus.changeCity = getString(trip, "changeCity");
            bus.timeDifference2 = getString(trip, "timeDifference2");
            bus.layOffTime = getString(trip, "layOffTime");
            bus.changeTime = getString(trip, "changeTime");
            // The same "undefined" default as the two-argument parser keeps scheduleId consistent
            // across both sources.
            bus.scheduleId = trip.has("scheduleId") ? trip.getString("scheduleId") : "undefined";
            bus.className = getString(trip, "className");
            // The V3 step must come after serviceStartTimeInMills and endTimeInMills are set,
            // because it derives the city start time and both time-of-day filters from them.
            parseV3Fields(trip, bus, false);
            buses.add(bus);
        }
        tripData.data = buses;
        return tripData;
    }

    /**
     * Every key read here is optional, so the V3 step never fails on an absent or null field. It
     * fails only when a value has the wrong type.
     */
    private static void parseV3Fields(JSONObject object, BookingBuses bus, boolean isZingbus) throws JSONException {
        bus.isZingbus = isZingbus;
        bus.isGdsTrip = getBoolean(object, "isGdsTrip");
        bus.gdsType = getString(object, "gdsType");
        bus.isCoreConnectingTrip = getBoolean(object, "isCoreConnectingTrip");
        bus.isGdsConnectingTrip = getBoolean(object, "isGdsConnectingTrip");
        bus.csid = getString(object, "csid");
        bus.tripId = getString(object, "tripId");
        bus.loungeId = getString(object, "loungeId");
        bus.isWaitingLoungeAvailable = getBoolean(object, "isWaitingLoungeAvailable");
        bus.lobTag = getString(object, "lobTag");
        bus.tripTags = getStringList(object, "tripTags");
        bus.isMaxxService = getBoolean(object, "isMaxxService");
        bus.isBharatService = getBoolean(object, "isBharatService");
        // the start at the searched city; serviceStartTimeInMills is the service's own start
        bus.startTimeInMillscity = object.has("startTimeInMills") ? object.getLong("startTimeInMills") : bus.startTimeInMills;
        bus.isPartialPaymentAllowed = getBoolean(object, "isPartialPaymentAllowed");
        bus.partialPaymentText = getString(object, "partialPaymentText");
        bus.isPayAtBoardingAvailable = getBoolean(object, "isPayAtBoardingAvailable");
        bus.payAtBoardingTitle = getString(object, "payAtBoardingTitle");
        bus.isLoyaltyPassEligibleForTrip = getBoolean(object, "isLoyaltyPassEligibleForTrip");
        bus.isLoyaltyPassAppliedOnTrip = getBoolean(object, "isLoyaltyPassAppliedOnTrip");
        bus.isEarlyAccessCardApplicableOnTrip = getBoolean(object, "isEarlyAccessCardApplicableOnTrip");
        bus.earlyAccessCardDiscount = getInteger(object, "earlyAccessCardDiscount");
        bus.zingpassDiscount = getInteger(object, "zingpassDiscount");
        bus.useZingpass = getBoolean(object, "useZingpass");
        bus.discountPercentage = getInteger(object, "discountPercentage");
        bus.singleSeatsCount = getInteger(object, "singleSeatsCount");
        bus.isSeaterAvailable = getBoolean(object, "isSeaterAvailable");
        bus.isSleeperAvailable = getBoolean(object, "isSleeperAvailable");
        bus.isSemiSleeperAvailable = getBoolean(object, "isSemiSleeperAvailable");
        bus.isLaunchOfferApplicable = getBoolean(object, "isLaunchOfferApplicable");
        bus.isAlternatePickupsAvailable = getBoolean(object, "isAlternatePickupsAvailable");
        bus.alternatePickups = getStringList(object, "alternatePickups");
        bus.photos = getStringList(object, "photos");
        bus.showOnTimeClaimBanner = getBoolean(object, "showOnTimeClaimBanner");
        bus.isLiveTrackingAvailable = getBoolean(object, "isLiveTrackingAvailable");
        bus.dOJ = getString(object, "dOJ");

        // seat types offered, e.g. ["SEATER", "SLEEPER"] (value buses: SEATER, SINGLE_SLEEPER,
        // SEMI_SLEEPER, SHARING_SLEEPER, LAST_ROW_SEATER, LAST_ROW_SLEEPER)
        List<String> seatTypes = getStringList(object, "availableSeatType");
        // One list fills two flag sets. AvailableSeatType keeps only SEATER and SLEEPER, while
        // AvailableSeatTypeVB holds the partner seat kinds. SEATER is set in both.
        bus.availableSeatType = new AvailableSeatType();
        bus.availableSeatType.SEATER = seatTypes.contains("SEATER");
        bus.availableSeatType.SLEEPER = seatTypes.contains("SLEEPER");
        bus.availableSeatTypeVb = new AvailableSeatTypeVB();
        bus.availableSeatTypeVb.SEATER = seatTypes.contains("SEATER");
        bus.availableSeatTypeVb.SINGLE_SLEEPER = seatTypes.contains("SINGLE_SLEEPER");
        bus.availableSeatTypeVb.SEMI_SLEEPER = seatTypes.contains("SEMI_SLEEPER");
        bus.availableSeatTypeVb.SHARING_SLEEPER = seatTypes.contains("SHARING_SLEEPER");
        bus.availableSeatTypeVb.LAST_ROW_SEATER = seatTypes.contains("LAST_ROW_SEATER");
        bus.availableSeatTypeVb.LAST_ROW_SLEEPER = seatTypes.contains("LAST_ROW_SLEEPER");

        // Departure uses the searched-city start and arrival uses the trip end. Each becomes slot
        // 0 to 3 for the filter sheet.
        bus.departureTimeFilter = timeSlot(bus.startTimeInMillscity);
        bus.arrivalTimeFilter = timeSlot(bus.endTimeInMills);
    }

    /**
     * The filter sheet's time-of-day slot: 0 before 6 AM, 1 until noon, 2 until 6 PM, 3 after.
     */
    private static int timeSlot(long millis) {
        // Calendar.getInstance uses the device's default time zone, so the same instant can fall
        // into a different slot on a device set to another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Integer division splits the 24 hours into four blocks of six. For example, 05:59 gives
        // 5/6 = 0, 06:00 gives 1, 14:30 gives 14/6 = 2, and 23:59 gives 3.
        return calendar.get(Calendar.HOUR_OF_DAY) / 6;
    }

    /**
     * Sorts the list in place. sortType 0 departure, 1 arrival, 2 price (the fare shown), any
     * other value keeps the order.
     */
    public static BookingTripData sortValuebusTrips(ArrayList<BookingBuses> buses, int sortType, boolean isLowToHigh) {
        // Stays null for an unknown sortType, and that skips the sort.
        Comparator<BookingBuses> comparator = null;
        if (sortType == 0) {
            comparator = BookingBuses.getEarlyDeparture();
        } else if (sortType == 1) {
            // Arrival order compares endTimeInMills directly, so trips with equal end times
            // compare as equal.
            comparator = (b1, b2) -> Long.compare(b1.endTimeInMills, b2.endTimeInMills);
        } else if (sortType == 2) {
            comparator = BookingBuses.getCheapestFirst();
        }
        if (comparator != null) {
            // High-to-low reverses the same comparator instead of using a second one.
            // Collections.sort is stable, so trips that compare equal keep their previous relative
            // order in either direction.
            Collections.sort(buses, isLowToHigh ? comparator : comparator.reversed());
        }
        BookingTripData tripData = new BookingTripData();
        // Wraps the same list object that was sorted, so the caller's list and the returned data
        // are one list.
        tripData.data = buses;
        return tripData;
    }

    /**
     * "" when the key is absent or null.
     */
    public static String getString(JSONObject object, String key) throws JSONException {
        return object.has(key) && !object.isNull(key) ? object.getString(key) : "";
    }

    /**
     * false when the key is absent or null.
     */
    public static boolean getBoolean(JSONObject object, String key) throws JSONException {
        // Short-circuits, so an absent or null key never reaches JSONObject.getBoolean. A present
        // non-boolean value still throws.
        return object.has(key) && !object.isNull(key) && object.getBoolean(key);
    }

    /**
     * 0 when the key is absent or null.
     */
    public static int getInteger(JSONObject object, String key) throws JSONException {
        // For example, {"fare": 450} gives 450, while {"fare": null} or no fare key gives 0. A
        // non-numeric string throws JSONException.
        return object.has(key) && !object.isNull(key) ? object.getInt(key) : 0;
    }

    private static long getLong(JSONObject object, String key) throws JSONException {
        // Used for the millisecond timestamps. An absent or null key gives 0, which timeSlot reads
        // as the epoch instant.
        return object.has(key) && !object.isNull(key) ? object.getLong(key) : 0;
    }

    /**
     * Always returns a new list. It is empty when the key is absent or null, so callers can use
     * contains without a null check. Each element is read through getString.
     */
    private static List<String> getStringList(JSONObject object, String key) throws JSONException {
        List<String> list = new ArrayList<>();
        if (object.has(key) && !object.isNull(key)) {
            JSONArray jsonArray = object.getJSONArray(key);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        }
        return list;
    }

    /**
     * Builds the stop list for the searched leg. Only ACTIVE stations count. flag turns on at the
     * first stop whose city matches from_city_id, and flag2 at the first that matches to_city_id,
     * both compared case-insensitively. Stops are added from the from-city stop up to but not
     * including the first to-city stop, and every to-city stop is added. For example, stops
     * A(from), B, C(to), D give A, B, C.
     */
    private static List<Timeline> pareseDataForTimelIne(JSONArray data) throws JSONException {
        Log.e("CITYID", "pareseDataForTimelIne:----- "+ StaticFields.from_city_id+"       "+StaticFields.to_city_id);

        List<Timeline> timelines = new ArrayList<Timeline>();
        boolean flag = false;
        boolean flag2 = false;
        if (data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);


                // Inactive stations are skipped entirely and change neither flag.
                if (object.getJSONObject("station").getString("status").equalsIgnoreCase("ACTIVE")) {


                    // The flags are set before the two add blocks run, so the from-city stop
                    // itself is included by the second block.
                    if (data.getJSONObject(i).getJSONObject("station").getString("cityId").equalsIgnoreCase(StaticFields.from_city_id)) {
                        flag = true;
                    }

                    // Setting flag2 here, before the second block, keeps a to-city stop from being
                    // added twice.
                    if (data.getJSONObject(i).getJSONObject("station").getString("cityId").equalsIgnoreCase(StaticFields.to_city_id)) {
                        flag2 = true;
                    }


                    // Adds each active to-city stop, including any after the first one.
                    if (data.getJSONObject(i).getJSONObject("station").getString("cityId").equalsIgnoreCase(StaticFields.to_city_id)) {

                        Log.e("JJJJ", "pareseDataForTimelIne:    "+i );

                        Timeline timeline = new Timeline();
                        timeline.millisFromStart = object.getLong("millisFromStart");
                        timeline.stationId = object.getString("stationId");
                        JSONObject station = object.getJSONObject("station");
                        timeline.name = station.getString("name");
                        timeline.address = station.getString("address");
                        timeline.timeline_address = station.getString("address");
                        timeline.isPrimary = object.getBoolean("isPrimary");
                        timeline.cityId = station.getString("cityId");
                        // stationId is first read from stationId and then overwritten with _id, so
                        // the Timeline ends up holding the _id value.
                        timeline.stationId = object.getString("_id");
                        Log.e("CITYID", "pareseDataForTimelIne: "+timeline.cityId );
                        timeline.type = station.getString("type");
                        timeline.lat = station.getDouble("lat");
                        timeline.lng = station.getDouble("lng");

                        // isChangePoint and both station images are optional. The remaining fields
                        // are required and throw when missing.
                        if (object.has("isChangePoint")) {
                            timeline.isChangePoint = object.getBoolean("isChangePoint");
                        } else {
                            timeline.isChangePoint = false;
                        }

                        if (station.has("stationImageopposite")) {
                            timeline.stationImageopposite = station.getString("stationImageopposite");
                        }
                        if (station.has("stationImagemain")) {
                            timeline.stationImagemain = station.getString("stationImagemain");
                        }
                        timelines.add(timeline);
                        flag2 = true;
                    }



                    // True only between the from-city stop and the first to-city stop. Stops
                    // before the from city, or after the to city, are not added here.
                    if (flag == true && flag2 == false) {

                        Log.e("JJJJ", "pareseDataForTimelIne:    "+i );

                        Timeline timeline = new Timeline();
                        timeline.millisFromStart = object.getLong("millisFromStart");
                        timeline.stationId = object.getString("stationId");
                        JSONObject station = object.getJSONObject("station");
                        timeline.name = station.getString("name");
                        timeline.address = station.getString("address");
                        timeline.timeline_address = station.getString("address");
                        timeline.isPrimary = object.getBoolean("isPrimary");
                        timeline.cityId = station.getString("cityId");
                        timeline.stationId = object.getString("_id");
                        Log.e("CITYID", "pareseDataForTimelIne: "+timeline.cityId );
                        timeline.type = station.getString("type");
                        timeline.lat = station.getDouble("lat");
                        timeline.lng = station.getDouble("lng");

                        if (object.has("isChangePoint")) {
                            timeline.isChangePoint = object.getBoolean("isChangePoint");
                        } else {
                            timeline.isChangePoint = false;
                        }

                        if (station.has("stationImageopposite")) {
                            timeline.stationImageopposite = station.getString("stationImageopposite");
                        }
                        if (station.has("stationImagemain")) {
                            timeline.stationImagemain = station.getString("stationImagemain");
                        }
                        timelines.add(timeline);

                    }


                }


            }



        }
        return timelines;
    }


    /**
     * Builds the board and drop station lists for the filter. It returns null, not an empty
     * master, when the array is empty, and callers must handle that.
     */
    public static BoardDropMaster parseBoardDropStation(JSONArray data) throws JSONException {

        BoardDropMaster boardDropMaster = new BoardDropMaster();

        if (data.length() > 0) {

            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);

                // Headings are matched case-insensitively. An element with any other heading is
                // ignored. A later element with the same heading replaces the list set by an
                // earlier one.
                if (object.getString("heading").equalsIgnoreCase("Boarding Point")) {

                    // checkBoxArr is fetched as text and re-parsed. This works whether the server
                    // sends a JSON-encoded string or a real array, because getString on an array
                    // returns its JSON text.
                    JSONArray jsonArray = new JSONArray(object.getString("checkBoxArr"));

                    if (jsonArray.length() > 0) {

                        List<StationMaster> stationMasters= new ArrayList <StationMaster>();

                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            StationMaster stationMaster = new StationMaster();
                            // Each checkbox entry needs both id and name, or the whole parse
                            // throws.
                            stationMaster.id = jsonObject.getString("id");
                            stationMaster.name = jsonObject.getString("name");
                            stationMasters.add(stationMaster);
                        }

                        boardDropMaster.boardStationList= stationMasters;
                    } else {
                        // An empty checkbox array gives a null list, not an empty one.
                        boardDropMaster.boardStationList= null;
                    }


                }

                if (object.getString("heading").equalsIgnoreCase("Drop Point")) {

                    JSONArray jsonArray = new JSONArray(object.getString("checkBoxArr"));

                    if (jsonArray.length() > 0) {

                        List<StationMaster> stationMasters = new ArrayList <StationMaster>();

                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            StationMaster stationMaster = new StationMaster();
                            stationMaster.id = jsonObject.getString("id");
                            stationMaster.name = jsonObject.getString("name");
                            stationMasters.add(stationMaster);
                        }

                        boardDropMaster.dropStationList  = stationMasters;
                    } else {
                        boardDropMaster.dropStationList= null;
                    }


                }

            }
        } else {
            boardDropMaster = null;
        }

        return boardDropMaster;
    }
}
