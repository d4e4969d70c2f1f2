/*
 * Converts a booking JSON response into a BookingObject, reading top-level keys through small
 * typed helpers that return "", 0 or false when a key is absent or JSON null. Nested sections go
 * through dedicated parsers: most return an empty model object when their key is missing, but
 * parseLoungeData and parseChangeStation return null. Seat type counts are expanded into localized
 * labels, which is the only place a Context is needed. Every method is static and keeps no state
 * between calls, so any call order works. A present value of the wrong type still throws
 * JSONException.
 */
package com.weltavik.zingbus.Parse;

import android.content.Context;

import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationParser;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.SeatTypeMapping;
import com.weltavik.zingbus.Model.BookingObject;
import com.weltavik.zingbus.Model.BookingPrice;
import com.weltavik.zingbus.Model.BookingStation;
import com.weltavik.zingbus.Model.BookingTripChart;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.Model.CouponDetails;
import com.weltavik.zingbus.Model.HomePickupDetails;
import com.weltavik.zingbus.Model.LoungeFaq;
import com.weltavik.zingbus.Model.PayAtBoardingText;
import com.weltavik.zingbus.Model.StationsArr;
import com.weltavik.zingbus.Model.UserAlternatePickupIntent;
import com.weltavik.zingbus.Model.WaitingLounges;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.checkoutPackage.model.ChangeStationModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless container of static parse routines. parseData is the entry point, and the public
 * scalar helpers and parseLoungeData are also usable on their own.
 */
public class BookingParser {

    /**
     * Builds one BookingObject from the top-level booking JSON, field by field. It throws
     * JSONException on wrong-typed values and when busType is missing, since that key is read
     * without a presence check. The context is only passed on to parseSeatTypeMapping to resolve
     * label strings.
     */
    public static BookingObject parseData(JSONObject jsonObject, Context context) throws JSONException {
        BookingObject result = new BookingObject();

        // Scalar fields use the default-on-missing helpers, so an absent or null key yields "", 0
        // or false instead of an exception.
        result.name = parseString(jsonObject, "name");
        result.isMaxxService = parseBoolean(jsonObject, "isMaxxService");
        result.mobileNo = parseLong(jsonObject, "mobileNo");
        result.email = parseString(jsonObject, "email");
        result.bookingCode = parseString(jsonObject, "bookingCode");
        result.bookingCollection = parseString(jsonObject, "bookingCollection");
        result.price = parsePrice(jsonObject, "price");

        // parseCouponDetails returns a fresh CouponDetails even when the key is absent, and its
        // category is then "".
        result.couponDetails = parseCouponDetails(jsonObject, "couponDetails");
        // Reset explicitly so the flag is only true when the category matches.
        result.isFreeReturnCoupon=false;
        if (result.couponDetails != null) {
            if (result.couponDetails.couponCategory != null) {
                // The match ignores case, so "FREERETURN" and "freeReturn" both set the flag,
                // while a missing section leaves it false.
                if (result.couponDetails.couponCategory.equalsIgnoreCase("FREERETURN")) {
                    result.isFreeReturnCoupon=true;
                }
            }
        }
        result.status = parseString(jsonObject, "status");
        result.unableToCancelReason = parseString(jsonObject, "unableToCancelReason");
        result.createdOn = parseLong(jsonObject, "createdOn");
        // parseStation never returns null, so boardingPoint and dropPoint are always objects,
        // possibly with all fields at their defaults.
        result.boardingPoint = parseStation(jsonObject, "boardingPoint");
        result.dropPoint = parseStation(jsonObject, "dropPoint");
        result.toStationDate = parseLong(jsonObject, "toStationDate");

        // An absent or null tripChart gives an empty list, not null.
        result.tripChart = parseTripChart(jsonObject, "tripChart");
        result.couponApplied = parseString(jsonObject, "couponApplied");
        result.transactionType = parseString(jsonObject, "transactionType");
        result.id = parseString(jsonObject, "id");
        result.canCancel = parseBoolean(jsonObject, "canCancel");
        result.showInsurancePolicy = parseBoolean(jsonObject, "showInsurancePolicy");
        result.cancellationReason = parseString(jsonObject, "cancellationReason");
        result.fromStationDate = parseLong(jsonObject, "fromStationDate");
        result.isVirtualTrip = parseBoolean(jsonObject, "isVirtualTrip");
        result.demandSource = parseString(jsonObject, "demandSource");
        result.showTracking = parseBoolean(jsonObject, "showTracking");
        result.otaPartner = parseString(jsonObject, "otaPartner");

        // When the key is absent, the result is an empty PayAtBoardingText with unset fields
        // rather than null.
        result.payAtBoardingText = parsePABText(jsonObject, "payAtBoardingText");
        result.isCashCollectionAvailable = parseBoolean(jsonObject, "isCashCollectionAvailable");

        result.isPartialCancellationAllowed = parseBoolean(jsonObject, "isPartialCancellationAllowed");
        result.serviceName = parseString(jsonObject, "serviceName");
        result.trackingUrl = parseString(jsonObject, "trackingUrl");
        result.trackingUrlApp = parseString(jsonObject, "trackingUrlApp");
        result.returnJourneyCouponCode = parseString(jsonObject, "returnJourneyCouponCode");
        result.returnCouponDescription = parseString(jsonObject, "returnCouponDescription");
        result.vehicleType = parseString(jsonObject, "vehicleType");
        result.tripDate = parseString(jsonObject, "tripDate");
        result.amountToCollect = parseInt(jsonObject, "amountToCollect");
        result.isMarketPlaceBooking = parseBoolean(jsonObject, "isMarketPlaceBooking");
        result.isGdsBooking = parseBoolean(jsonObject, "isGdsBooking");
        result.isPartialPayment = parseBoolean(jsonObject, "isPartialPayment");
        result.marketPlaceText = parseString(jsonObject, "marketPlaceText");
        result.serviceType = parseString(jsonObject, "serviceType");
        result.fromStationStartDate = parseString(jsonObject, "fromStationStartDate");
        result.fromStationEndDate = parseString(jsonObject, "fromStationEndDate");
        result.fromStationUpdatedOnce = parseBoolean(jsonObject, "fromStationUpdatedOnce");
        result.toStationUpdatedOnce = parseBoolean(jsonObject, "toStationUpdatedOnce");
        result.showChangeBp = parseBoolean(jsonObject, "showChangeBp");
        result.showChangeDp = parseBoolean(jsonObject, "showChangeDp");
        result.zingpoolBooking = parseBoolean(jsonObject, "zingpoolBooking");
        result.departureDate = parseString(jsonObject, "departureDate");
        result.departureTime = parseString(jsonObject, "departureTime");
        result.arrivalDate = parseString(jsonObject, "arrivalDate");
        result.arrivalTime = parseString(jsonObject, "arrivalTime");
        result.cancellationPolicy = parseString(jsonObject, "cancellationPolicy");
        result.refundAmount = parseInt(jsonObject, "refundAmount");
        result.changeStationStartDate = parseLong(jsonObject, "changeStationStartDate");
        result.changeStationEndDate = parseLong(jsonObject, "changeStationEndDate");
        // changePoint is always an object, with empty fields when the key is absent.
        result.changePoint = parseChangePoint(jsonObject, "changePoint");
        result.showOnTimeClaimBanner = parseBoolean(jsonObject, "showOnTimeClaimBanner");
        result.claimOtgId = parseString(jsonObject, "claimOtgId");
        result.isOnTimeRefundClaimRaised = parseBoolean(jsonObject, "isOnTimeRefundClaimRaised");
        result.onTimeCashBackValue = parseString(jsonObject, "onTimeCashBackValue");
        result.onTimeCouponValue = parseString(jsonObject, "onTimeCouponValue");
        result.boardingOtp = parseInt(jsonObject, "boardingOtp");
        result.cancelledOnDate = parseLong(jsonObject, "cancelledOnDate");
        result.marshalPhone = parseLong(jsonObject, "marshalPhone");
        // The whole top-level object is handed over rather than a single sub-key, so the
        // cancellation parser picks its own keys.
        result.cancellationResponseRaw =CancellationParser.INSTANCE.parseCancellationPolicyRaw(jsonObject);

        // Unlike most sections, this one can be null when changeStation is absent or null.
        result.changeStationData = parseChangeStation(jsonObject, "changeStation");
        result.isChangeStationAvailable = parseBoolean(jsonObject, "isChangeStationAvailable");

        result.isLoungeAccessAvailable = parseBoolean(jsonObject, "isLoungeAccessAvailable");
        result.isCabPickupAvailable = parseBoolean(jsonObject, "isCabPickupAvailable");
        result.isCabDropAvailable = parseBoolean(jsonObject, "isCabDropAvailable");

        // Always an object; its station list is empty when the section is missing.
        result.userAlternatePickupIntent = parseUserAlternatePickupIntent(jsonObject, "userAlternatePickupIntent");

        // When seatTypeMapping is absent or null, seatTypeMappinglist is not assigned here and
        // keeps whatever the new BookingObject started with.
        if (jsonObject.has("seatTypeMapping")) {
            if (!jsonObject.isNull("seatTypeMapping")) {
                result.seatTypeMappinglist = parseSeatTypeMapping(jsonObject.getJSONObject("seatTypeMapping"), context);

            }
        }

        // The modification flags are read from a nested object. If it is absent or null, none of
        // these seven fields is assigned by this method.
        if (jsonObject.has("bookingModifications")) {
            if (!jsonObject.isNull("bookingModifications")) {
                JSONObject bookingModification = jsonObject.getJSONObject("bookingModifications");
                result.isModifyAvailable = parseBoolean(bookingModification, "isModifyAvailable");
                result.isModifyContactDetailsAvailable = parseBoolean(bookingModification, "isModifyContactDetailsAvailable");
                result.isBookingReschedulingAllowed = parseBoolean(bookingModification, "isBookingReschedulingAllowed");
                result.showReschedulingOption = parseBoolean(bookingModification, "showReschedulingOption");
                result.showModifyContactOption = parseBoolean(bookingModification, "showModifyContactOption");
                result.isModifyBpDpAllowed = parseBoolean(bookingModification, "isModifyBpDpAllowed");
                result.showModifyBpDp = parseBoolean(bookingModification, "showModifyBpDp");
            }
        }

        // Set to null first, so callers can test for null to tell that the booking has no home
        // pickup section.
        result.homePickupDetails = null;
        if (jsonObject.has("homePickupDetails")) {
            if (!jsonObject.isNull("homePickupDetails")) {
                JSONObject jHomePickupDetails = jsonObject.getJSONObject("homePickupDetails");
                HomePickupDetails homePickupDetails = new HomePickupDetails();
                homePickupDetails.status = parseString(jHomePickupDetails, "status");
                homePickupDetails.marshalNo = parseString(jHomePickupDetails, "marshalNo");
                homePickupDetails.radius = parseInt(jHomePickupDetails, "radius");
                homePickupDetails.pickupTime = parseLong(jHomePickupDetails, "pickupTime");
                homePickupDetails.isAvailable = parseBoolean(jHomePickupDetails, "isAvailable");
                homePickupDetails.stationName = parseString(jHomePickupDetails, "stationName");
                homePickupDetails.rcNo = parseString(jHomePickupDetails, "rcNo");
                result.homePickupDetails = homePickupDetails;
            }
        }
        // busType has two shapes, chosen by isVirtualTrip, which was parsed earlier, so that
        // assignment must stay above this block.
        JSONArray jbusType = null;
        // For non-virtual trips the value is read with getString and re-parsed, so it may arrive
        // as a JSON-encoded string. A missing busType key throws here.
        if (!result.isVirtualTrip) result.busType = parsebusType(new JSONObject(jsonObject.getString("busType")));
        else {
            // Virtual trips carry busType as an array and only element 0 is used. An empty array
            // makes getJSONObject(0) throw JSONException.
            jbusType = jsonObject.getJSONArray("busType");
            result.busType = parsebusType(jbusType.getJSONObject(0));
        }
        return result;
    }

    /**
     * Expands per-type seat counts into a flat list with one localized label per seat, in a fixed
     * order: seater, last row seat, last row sleeper, semi sleeper, side sleeper, sleeper. For
     * example, {"seater":2,"sleeper":1} gives [seater, seater, shared sleeper label]. Counts of
     * zero or below add nothing. Keys are checked only with has, so an explicit JSON null count
     * throws from getInt.
     */
    private static ArrayList<String> parseSeatTypeMapping(JSONObject jsonObject, Context context) throws JSONException {
        ArrayList<String> selectedSeatType = new ArrayList<>();
        SeatTypeMapping seatTypeMapping = new SeatTypeMapping();

        seatTypeMapping.seater = 0;
        if (jsonObject.has("seater")) {
            seatTypeMapping.seater = jsonObject.getInt("seater");
            if (seatTypeMapping.seater > 0) {
                // One label per unit of the count, so a count of 3 appends the same string three
                // times.
                for (int i = 0; i < seatTypeMapping.seater; i++)
                    selectedSeatType.add(context.getString(R.string.seater));
            }
        }

        seatTypeMapping.lastRowSeat = 0;
        if (jsonObject.has("lastRowSeat")) {
            seatTypeMapping.lastRowSeat = jsonObject.getInt("lastRowSeat");
            if (seatTypeMapping.lastRowSeat > 0) {
                for (int i = 0; i < seatTypeMapping.lastRowSeat; i++)
                    selectedSeatType.add(context.getString(R.string.last_row));
            }
        }

        seatTypeMapping.lastRowSleeper = 0;
        if (jsonObject.has("lastRowSleeper")) {
            seatTypeMapping.lastRowSleeper = jsonObject.getInt("lastRowSleeper");
            if (seatTypeMapping.lastRowSleeper > 0) {
                for (int i = 0; i < seatTypeMapping.lastRowSleeper; i++)
                    selectedSeatType.add(context.getString(R.string.last_row_sleeper));
            }
        }

        seatTypeMapping.semiSleeper = 0;
        if (jsonObject.has("semiSleeper")) {
            seatTypeMapping.semiSleeper = jsonObject.getInt("semiSleeper");
            if (seatTypeMapping.semiSleeper > 0) {
                for (int i = 0; i < seatTypeMapping.semiSleeper; i++)
                    selectedSeatType.add(context.getString(R.string.semi_sleeper));
            }
        }

        seatTypeMapping.sideSleeper = 0;
        if (jsonObject.has("sideSleeper")) {
            seatTypeMapping.sideSleeper = jsonObject.getInt("sideSleeper");
            if (seatTypeMapping.sideSleeper > 0) {
                // The sideSleeper count is shown with the single_sleeper string resource.
                for (int i = 0; i < seatTypeMapping.sideSleeper; i++)
                    selectedSeatType.add(context.getString(R.string.single_sleeper));
            }
        }

        seatTypeMapping.sleeper = 0;
        if (jsonObject.has("sleeper")) {
            seatTypeMapping.sleeper = jsonObject.getInt("sleeper");
            if (seatTypeMapping.sleeper > 0) {
                // The sleeper count is shown with the shared_sleeper string resource.
                for (int i = 0; i < seatTypeMapping.sleeper; i++)
                    selectedSeatType.add(context.getString(R.string.shared_sleeper));
            }
        }
        return selectedSeatType;
    }

    /**
     * Reads the pay-at-boarding texts. When the key is absent or null, an empty PayAtBoardingText
     * is returned so callers never receive null.
     */
    private static PayAtBoardingText parsePABText(JSONObject object, String key) throws JSONException {
        PayAtBoardingText payAtBoardingText = new PayAtBoardingText();
        if (object.has(key)) {
            if (!object.isNull(key)) {
                JSONObject payAtBoardingObject = object.getJSONObject(key);
                payAtBoardingText.paymentMode = parseString(payAtBoardingObject, "paymentMode");
                payAtBoardingText.tagName = parseString(payAtBoardingObject, "tagName");
                payAtBoardingText.subtext = parseString(payAtBoardingObject, "subtext");
                payAtBoardingText.payButtonText = parseString(payAtBoardingObject, "payButtonText");

            }
        }
        return payAtBoardingText;
    }

    /**
     * Reads the change point name, time, address and city. When the key is absent or null, an
     * empty ChangePoint is returned.
     */
    private static ChangePoint parseChangePoint(JSONObject object, String key) throws JSONException {

        ChangePoint changePoint = new ChangePoint();

        if (object.has(key)) {
            if (!object.isNull(key)) {
                JSONObject changePointJsonObject = object.getJSONObject(key);
                changePoint.name = parseString(changePointJsonObject, "name");
                changePoint.time = parseLong(changePointJsonObject, "time");
                changePoint.address = parseString(changePointJsonObject, "address");
                changePoint.city = parseString(changePointJsonObject, "city");
            }
        }
        return changePoint;
    }

    /**
     * Maps a single bus type object. Every field falls back to its helper default, so an empty
     * object gives a BusType with "", "" , false and "".
     */
    private static BusType parsebusType(JSONObject object) throws JSONException {
        BusType result = new BusType();
        result.name = parseString(object, "name");
        result._id = parseString(object, "_id");
        result.isAc = parseBoolean(object, "isAc");
        result.seatArrangementTypeId = parseString(object, "seatArrangementTypeId");
        return result;
    }

    /**
     * Produces one BookingTripChart per array element, in array order. A missing or null key gives
     * an empty list, and an element that is not a JSON object makes getJSONObject throw.
     */
    private static ArrayList<BookingTripChart> parseTripChart(JSONObject object, String key) throws JSONException {
        ArrayList<BookingTripChart> result = new ArrayList<>();

        if (object.has(key)) {
            if (!object.isNull(key)) {
                JSONArray array = object.getJSONArray(key);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject tripChart = array.getJSONObject(i);

                        BookingTripChart bookingTripChart = new BookingTripChart();
                        bookingTripChart.id = parseString(tripChart, "id");
                        bookingTripChart.name = parseString(tripChart, "name");
                        bookingTripChart.gender = parseString(tripChart, "gender");
                        bookingTripChart.status = parseString(tripChart, "status");
                        bookingTripChart.tripChartCode = parseString(tripChart, "tripChartCode");
                        bookingTripChart.seatLabel = parseString(tripChart, "seatLabel");
                        // paidAmount, climes and travelInsuranceAmount go through parseInt, so a
                        // missing value reads as 0 and cannot be told apart from a real zero.
                        bookingTripChart.paidAmount = parseInt(tripChart, "paidAmount");
                        bookingTripChart.climes = parseInt(tripChart, "climes");
                        bookingTripChart.travelInsuranceAmount = parseInt(tripChart, "travelInsuranceAmount");
                        result.add(bookingTripChart);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns a BookingStation filled from the nested object, or an empty one when the key is
     * absent or null. Coordinates default to 0.0 and waitingLounges may be null.
     */
    private static BookingStation parseStation(JSONObject object, String key) throws JSONException {
        BookingStation result = new BookingStation();

        if (object.has(key)) {
            if (!object.isNull(key)) {
                JSONObject station = object.getJSONObject(key);
                result.name = parseString(station, "name");
                result.time = parseLong(station, "time");
                result.address = parseString(station, "address");
                result.city = parseString(station, "city");
                result.state = parseString(station, "state");
                result.cityId = parseString(station, "cityId");
                result.lat = parseDouble(station, "lat");
                result.lng = parseDouble(station, "lng");
                result.isLounge = parseBoolean(station, "isLounge");
                // Lounge details are nested inside the station object itself, and parseLoungeData
                // returns null when they are missing.
                result.waitingLounges = parseLoungeData(station, "loungeDetails");
            }
        }
        return result;
    }

    /**
     * Builds a WaitingLounges from the object under key, or returns null when the key is absent or
     * JSON null. Images and amenities are read as plain strings, and FAQs become LoungeFaq
     * entries. Missing arrays give empty lists, and missing scalars give "" or 0.0.
     */
    public static WaitingLounges parseLoungeData(JSONObject loungeJsonObject, String key) throws JSONException {

        if (loungeJsonObject.has(key)) {
            if (!loungeJsonObject.isNull(key)) {
                JSONObject jsonObject = loungeJsonObject.getJSONObject(key);

                ArrayList<String> loungeImages = new ArrayList<>();
                if (jsonObject.has("loungeImages")) {
                    if (!jsonObject.isNull("loungeImages")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("loungeImages");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString also accepts non-string array elements and turns them
                                // into text, so a numeric entry still lands in the list.
                                String result = jsonArray.getString(i);
                                loungeImages.add(result);
                            }
                        }
                    }
                }
                ArrayList<String> amenities = new ArrayList<>();
                if (jsonObject.has("amenities")) {
                    if (!jsonObject.isNull("amenities")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("amenities");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String result = jsonArray.getString(i);
                                amenities.add(result);
                            }
                        }
                    }
                }

                ArrayList<LoungeFaq> faqs = new ArrayList<>();
                if (jsonObject.has("faqs")) {
                    if (!jsonObject.isNull("faqs")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("faqs");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jFaq = jsonArray.getJSONObject(i);
                                // Each FAQ is built from its "q" and "a" strings plus a fixed
                                // false third argument; missing q or a becomes "".
                                LoungeFaq faq = new LoungeFaq(parseString(jFaq, "q"), parseString(jFaq, "a"), false);
                                faqs.add(faq);
                            }
                        }
                    }
                }

                // Argument order must match the WaitingLounges constructor: id, name, address,
                // city, images, timings, lat, lng, days, faqs and then amenities. Amenities are
                // parsed before faqs but are passed last.
                return new WaitingLounges(parseString(jsonObject, "_id"), parseString(jsonObject, "name"), parseString(jsonObject, "address"), parseString(jsonObject, "city"), loungeImages, parseString(jsonObject, "timings"), parseDouble(jsonObject, "lat"), parseDouble(jsonObject, "lng"), parseString(jsonObject, "days"), faqs, amenities);
            }
        }
        return null;
    }

    /**
     * Returns null when changeStation is absent or null. Otherwise each field is read with direct
     * getters guarded only by has, so absent keys take the local defaults below. Unlike
     * parseString and the other helpers, explicit JSON null values are not mapped to those
     * defaults.
     */
    private static ChangeStationModel parseChangeStation(JSONObject object, String key) throws JSONException {
        if (object.has(key)) {
            if (!object.isNull(key)) {
                JSONObject station = object.getJSONObject(key);
                // These defaults are used for any key the station object lacks, for example a
                // station with only a name gets time 0 and lat/lng 0.0.
                String name = "", city = "";
                boolean isLounge = false;
                long time = 0;
                long layoverTime = 0;
                String address = "";
                double lat = 0;
                double lng = 0;
                WaitingLounges loungeDetails = null;

                if (station != null) {
                    name = station.has("name") ? station.getString("name") : "";

                    // The city is a nested object whose name is taken; a city object without a
                    // name leaves city as "". If the city key is present but not an object,
                    // getJSONObject throws.
                    if (station.has("city")) {

                        JSONObject cityObj = station.getJSONObject("city");
                        if (cityObj.has("name")) {
                            city = cityObj.getString("name");
                        } else {
                            city = "";
                        }
                    }
                    isLounge = station.has("isLounge") ? station.getBoolean("isLounge") : false;

                    time = station.has("time") ? station.getLong("time") : 0;

                    // layoverTime exists only on the change station and is not read by
                    // parseStation.
                    layoverTime = station.has("layoverTime") ? station.getLong("layoverTime") : 0;

                    address = station.has("address") ? station.getString("address") : "";

                    lat = station.has("lat") ? station.getDouble("lat") : 0;

                    lng = station.has("lng") ? station.getDouble("lng") : 0;

                    // parseLoungeData still returns null when loungeDetails is present but JSON
                    // null, so loungeDetails can stay null either way.
                    if (station.has("loungeDetails")) {
                        loungeDetails = parseLoungeData(station, "loungeDetails");
                    }

                }

                // Argument order follows the ChangeStationModel constructor: name, time, city,
                // layoverTime, isLounge, address, lat, lng, loungeDetails. Note that time comes
                // before city.
                return new ChangeStationModel(name, time, city, layoverTime, isLounge, address, lat, lng, loungeDetails);
            }
        }
        return null;
    }

    /**
     * Returns an object even when the key is absent or null, leaving both flags false and the
     * station list unset. When present, the stations come from parseStationsArr and are never
     * null.
     */
    private static UserAlternatePickupIntent parseUserAlternatePickupIntent(JSONObject object, String key) throws JSONException {

        UserAlternatePickupIntent userAlternatePickupIntent = new UserAlternatePickupIntent();
        if (object.has(key)) {
            if (!object.isNull(key)) {
                JSONObject userAlternatePickupIntentJson = object.getJSONObject(key);
                userAlternatePickupIntent.isAlternatePickupsAvailable = parseBoolean(userAlternatePickupIntentJson, "isAlternatePickupsAvailable");
                userAlternatePickupIntent.isIntentSet = parseBoolean(userAlternatePickupIntentJson, "isIntentSet");
                userAlternatePickupIntent.stationsArr = parseStationsArr(userAlternatePickupIntentJson, "stationsArr");
                userAlternatePickupIntent.cityIfIntentSet = parseString(userAlternatePickupIntentJson, "cityIfIntentSet");
            }
        }
        return userAlternatePickupIntent;
    }

    /**
     * Turns the stationsArr array into StationsArr models in array order. An absent, null or empty
     * array gives an empty list, and stationTime falls back to 0 when missing.
     */
    private static ArrayList<StationsArr> parseStationsArr(JSONObject changePointJsonObject, String key) throws JSONException {
        ArrayList<StationsArr> stationsArr = new ArrayList<>();

        if (changePointJsonObject.has(key)) {
            if (!changePointJsonObject.isNull(key)) {
                JSONArray jsonArray = changePointJsonObject.getJSONArray(key);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject stationsArrJsonObject = jsonArray.getJSONObject(i);
                        StationsArr stationsArrObject = new StationsArr();
                        stationsArrObject.id = parseString(stationsArrJsonObject, "id");
                        stationsArrObject.stationName = parseString(stationsArrJsonObject, "stationName");
                        stationsArrObject.stationTime = parseLong(stationsArrJsonObject, "stationTime");
                        stationsArrObject.cityName = parseString(stationsArrJsonObject, "cityName");
                        stationsArrObject.cabServiceName = parseString(stationsArrJsonObject, "cabServiceName");

                        stationsArr.add(stationsArrObject);
                    }

                }

            }
        }
        return stationsArr;
    }

    /**
     * Reads every price component as an int through parseInt, and any missing component becomes 0.
     * org.json getInt coerces numeric values to int, so a fractional amount such as 120.75 is read
     * as 120. When the price key is absent or null, a BookingPrice with untouched defaults is
     * returned.
     */
    private static BookingPrice parsePrice(JSONObject object, String key) throws JSONException {
        BookingPrice result = new BookingPrice();

        if (object.has(key)) {
            if (!object.isNull(key)) {
                JSONObject price = object.getJSONObject(key);
                result.totalPrice = parseInt(price, "totalPrice");
                result.basePrice = parseInt(price, "basePrice");
                result.gst = parseInt(price, "gst");
                result.couponValue = parseInt(price, "couponValue");
                result.gdsDiscount = parseInt(price, "gdsDiscount");
                result.paidAmount = parseInt(price, "paidAmount");
                result.zingCashDiscount = parseInt(price, "zingCashDiscount");
                result.valuebusDiscount = parseInt(price, "valuebusDiscount");
                result.climes = parseInt(price, "climes");
                result.travelInsuranceAmount = parseInt(price, "travelInsuranceAmount");
                result.zingpassDiscount = parseInt(price, "zingpassDiscount");
                result.advanceAmount = parseInt(price, "advanceAmount");
                result.discountedTotalPrice = parseInt(price, "discountedTotalPrice");
                result.convenienceCharge = parseInt(price, "convenienceCharge");
                result.earlyAccessCardDiscount = parseInt(price, "earlyAccessCardDiscount");
                result.executedRefundAmount = parseInt(price, "executedRefundAmount");
                result.routePassDiscount = parseInt(price, "routePassDiscount");
            }
        }
        return result;
    }

    /**
     * Returns a CouponDetails in every case. Without the key, couponCategory and couponApplied are
     * never assigned here, while with an empty object they become "" and couponAmount becomes 0.
     */
    private static CouponDetails parseCouponDetails(JSONObject object, String key) throws JSONException {
        CouponDetails result = new CouponDetails();

        if (object.has(key)) {
            if (!object.isNull(key)) {
                JSONObject couponDetails = object.getJSONObject(key);
                result.couponCategory = parseString(couponDetails, "couponCategory");
                result.couponApplied = parseString(couponDetails, "couponApplied");
                result.couponAmount = parseInt(couponDetails, "couponAmount");
            }
        }
        return result;
    }

    /**
     * Returns the value as text, or "" when the key is absent or JSON null, so callers cannot tell
     * a missing string from an empty one. getString also turns numbers and booleans into their
     * text form instead of failing.
     */
    public static String parseString(JSONObject object, String key) throws JSONException {
        if (object.has(key)) {
            if (!object.isNull(key)) {
                return object.getString(key);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns 0 for an absent or JSON null key. A non-numeric value that getInt cannot coerce
     * throws JSONException instead of defaulting.
     */
    public static int parseInt(JSONObject object, String key) throws JSONException {
        if (object.has(key)) {
            if (!object.isNull(key)) {
                return object.getInt(key);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns false for an absent or JSON null key. getBoolean accepts a boolean or a value it can
     * coerce, and anything else throws JSONException.
     */
    public static boolean parseBoolean(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.has(key)) {
            if (!jsonObject.isNull(key)) {
                return jsonObject.getBoolean(key);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for an absent or JSON null key, which is how missing timestamps and phone numbers
     * appear in the parsed model.
     */
    public static long parseLong(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.has(key)) {
            if (!jsonObject.isNull(key)) {
                return jsonObject.getLong(key);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns 0.0 for an absent or JSON null key, so a missing coordinate cannot be distinguished
     * from a real latitude or longitude of zero.
     */
    public static double parseDouble(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.has(key)) {
            if (!jsonObject.isNull(key)) {
                return jsonObject.getDouble(key);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
