/*
 * Converts carpool booking JSON into model objects. parseCarpoolBooking reads the first element of
 * a "data" array into a CarpoolBookingModel, and parseBookingHistoryData maps a single history
 * entry into a BookingHistoryData. Both hand nested objects and arrays to private helpers for
 * stations, trip, route, vehicle, passengers and publisher, and those helpers read scalar values
 * through the typed parse* methods at the bottom. Those methods turn a missing or JSON-null key
 * into "", 0, 0.0 or false. Most nested objects and arrays, however, are fetched with
 * getJSONObject/getJSONArray, which throw JSONException when the key is absent, so one missing
 * section fails the whole parse. Every method is static and no state is kept between calls.
 */
package com.weltavik.zingbus.Parse;

import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.CarPoolCoPassengers;
import com.weltavik.zingbus.Model.CarPoolUser;
import com.weltavik.zingbus.Model.CarpoolBookingModel;
import com.weltavik.zingbus.Model.CarpoolPublisherDetails;
import com.weltavik.zingbus.Model.CarpoolRoute;
import com.weltavik.zingbus.Model.CarpoolStation;
import com.weltavik.zingbus.Model.CarpoolStationCoordinates;
import com.weltavik.zingbus.Model.CarpoolVehicleDetails;
import com.weltavik.zingbus.Model.PoolTrip;
import com.weltavik.zingbus.Model.ProfileImg;
import com.weltavik.zingbus.Model.UserDetails;
import com.weltavik.zingbus.Utils.UsedMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarpoolBookingParser {

    /**
     * Plain scalar fields fall back to defaults when absent. The nested sections userDetails,
     * fromStation, toStation, poolTrip, poolUser, coPassengers and publisherDetails must be
     * present, or JSONException propagates to the caller.
     */
    public static CarpoolBookingModel parseCarpoolBooking (JSONObject jsonObject) throws JSONException {

        CarpoolBookingModel carpoolBookingModel = new CarpoolBookingModel();

        JSONArray jsonArray = jsonObject.getJSONArray("data");
        // Only index 0 is read and any later elements are ignored; an empty "data" array makes
        // getJSONObject(0) throw JSONException.
        JSONObject object = jsonArray.getJSONObject(0);
        carpoolBookingModel._id = parseString(object, "_id");
        carpoolBookingModel.poolTripId = parseString(object, "poolTripId");
        carpoolBookingModel.fromRouteId = parseString(object, "fromRouteId");
        carpoolBookingModel.toRouteId = parseString(object, "toRouteId");
        carpoolBookingModel.userId = parseString(object, "userId");
        carpoolBookingModel.userDetails = parseUserDetails(object, "userDetails");
        carpoolBookingModel.poolUserId = parseString(object, "poolUserId");
        carpoolBookingModel.createdByUserId = parseString(object, "createdByUserId");
        carpoolBookingModel.zingPoolBookingCode = parseString(object, "zingPoolBookingCode");
        carpoolBookingModel.fromCityId = parseString(object, "fromCityId");
        carpoolBookingModel.toCityId = parseString(object, "toCityId");
        carpoolBookingModel.ratingByUserGiven = parseBoolean(object, "ratingByUserGiven");
        carpoolBookingModel.fromStation = parseCarpoolStation(object, "fromStation");
        carpoolBookingModel.toStation = parseCarpoolStation(object, "toStation");
        carpoolBookingModel.fromStationDate = parseLong(object, "fromStationDate");
        carpoolBookingModel.fromStationRouteId = parseString(object, "fromStationRouteId");
        carpoolBookingModel.bookingAmount = parseInt(object, "bookingAmount");
        carpoolBookingModel.poolTrip = parsePoolTrip(object, "poolTrip");
        carpoolBookingModel.poolUser = parsePoolUser(object, "poolUser");
        carpoolBookingModel.coPassengers = parseCoPassengers(object, "coPassengers");
        carpoolBookingModel.publisherDetails = parsePublisherDetails(object, "publisherDetails");
        carpoolBookingModel.demandSource = parseString(object, "demandSource");
        carpoolBookingModel.status = parseString(object, "status");
        carpoolBookingModel.toStationDate = parseLong(object, "toStationDate");
        carpoolBookingModel.mobileNo = parseLong(object, "mobileNo");

        return carpoolBookingModel;

    }

    /**
     * The argument is one history entry itself, not a response wrapped in "data", so keys are read
     * directly from it.
     */
    public static BookingHistoryData parseBookingHistoryData (JSONObject jsonObject) throws JSONException {

        BookingHistoryData bookingHistoryData = new BookingHistoryData();
        // Each field that the carpool payload does not supply is set explicitly to an empty
        // string, zero, false or null, so readers of this object see known values instead of
        // whatever the model initializes them to.
        bookingHistoryData.name = "";
        bookingHistoryData.showChangeBp = false;
        bookingHistoryData.showChangeDp = false;
        bookingHistoryData.email = "";
        bookingHistoryData.bookingCode = "";
        bookingHistoryData.price = null;
        bookingHistoryData.createdOn = 0;
        bookingHistoryData.boardingPoint = null;
        bookingHistoryData.dropPoint = null;
        bookingHistoryData.tripChart = null;
        bookingHistoryData.transactionType = "";
        bookingHistoryData.id = "";
        bookingHistoryData.busType = null;
        bookingHistoryData.isVirtualTrip = false;
        bookingHistoryData.secongTripChart = null;
        bookingHistoryData.changePoint = null;
        bookingHistoryData.secongBookingCode = "";
        bookingHistoryData.otaPartner = "";
        bookingHistoryData.changeStationStartDate = 0;
        bookingHistoryData.changeStationEndDate = 0;
        bookingHistoryData.returnCouponDescription = "";
        bookingHistoryData.returnJourneyCouponCode = "";
        bookingHistoryData.serviceName = "";
        bookingHistoryData.vehicleType = "";
        bookingHistoryData.couponApplied = "";
        bookingHistoryData.canCancel = false;
        bookingHistoryData.cancellationPolicy = "";
        bookingHistoryData.refundAmount = 0;
        bookingHistoryData.cancellationReason = "";
        bookingHistoryData.isCashCollectionAvailable = false;
        bookingHistoryData.isPartialCancellationAllowed = false;
        bookingHistoryData.payAtBoardingText = null;
        bookingHistoryData.amountToCollect = 0;
        bookingHistoryData.isMarketPlaceBooking = false;
        bookingHistoryData.isPartialPayment = false;
        bookingHistoryData.marketPlaceText = "";
        bookingHistoryData.fromStationStartDate = "";
        bookingHistoryData.fromStationEndDate = "";
        bookingHistoryData.seatTypeMapping = null;

        // When the flag is missing or null, parseBoolean makes it false.
        bookingHistoryData.zingpoolBooking = parseBoolean(jsonObject, "zingpoolBooking");
        bookingHistoryData._id = parseString(jsonObject, "_id");
        bookingHistoryData.zingPoolBookingCode = parseString(jsonObject, "zingPoolBookingCode");
        bookingHistoryData.departureTime = parseString(jsonObject, "departureTime");
        // fromStation, toStation and vehicleDetails are required objects here; if any of them is
        // absent, JSONException is thrown.
        bookingHistoryData.fromStation = parseCarpoolStation(jsonObject, "fromStation");
        bookingHistoryData.toStation = parseCarpoolStation(jsonObject, "toStation");
        bookingHistoryData.vehicleDetails = parseVehicleDetails(jsonObject, "vehicleDetails");
        bookingHistoryData.fromStationDate = parseLong(jsonObject, "fromStationDate");
        bookingHistoryData.bookingAmount = parseInt(jsonObject, "bookingAmount");
        bookingHistoryData.demandSource = parseString(jsonObject, "demandSource");
        bookingHistoryData.status = parseString(jsonObject, "status");
        bookingHistoryData.toStationDate = parseLong(jsonObject, "toStationDate");
        bookingHistoryData.mobileNo = parseLong(jsonObject, "mobileNo");

        return bookingHistoryData;

    }

    /**
     * The publisherDetails object is looked up again for each field, and if it is missing the
     * first lookup throws. Its rating is the weighted average computed by parseRatings from
     * "ratingCounts", and profileImg is optional.
     */
    private static CarpoolPublisherDetails parsePublisherDetails (JSONObject object, String key) throws JSONException {

        CarpoolPublisherDetails publisherDetails = new CarpoolPublisherDetails();
        publisherDetails._id = parseString(object.getJSONObject(key), "_id");
        publisherDetails.name = parseString(object.getJSONObject(key), "name");
        publisherDetails.gender = parseString(object.getJSONObject(key), "gender");
        publisherDetails.mobileNo = parseLong(object.getJSONObject(key), "mobileNo");
        publisherDetails.ratings = parseRatings(object.getJSONObject(key), "ratingCounts");
        publisherDetails.profileImg = parseProfileImg(object.getJSONObject(key), "profileImg");
        return publisherDetails;

    }

    /**
     * When the key is absent, an empty ProfileImg is returned instead of null, so callers can read
     * its fields without a null check. A key that is present but holds JSON null still reaches
     * getJSONObject, which throws.
     */
    private static ProfileImg parseProfileImg (JSONObject object, String key) throws JSONException {

        ProfileImg profileImg = new ProfileImg();
        if (object.has(key)){
            profileImg.resourceKey = parseString(object.getJSONObject(key), "resourceKey");
            profileImg.url = parseString(object.getJSONObject(key), "url");
        }
        return profileImg;
    }

    /**
     * Each array element becomes one co-passenger with a name, a gender and an averaged rating, in
     * array order. An empty array yields an empty list, but a missing "coPassengers" key throws.
     */
    private static ArrayList<CarPoolCoPassengers> parseCoPassengers (JSONObject object, String key) throws JSONException {
        ArrayList<CarPoolCoPassengers> coPassengersList = new ArrayList<>();
        JSONArray jsonArray = object.getJSONArray(key);
        if (jsonArray.length() > 0 ){
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CarPoolCoPassengers coPassengers = new CarPoolCoPassengers();
                coPassengers.name = parseString(jsonObject, "name");
                coPassengers.gender = parseString(jsonObject, "gender");
                coPassengers.ratings = parseRatings(jsonObject, "ratingCounts");
                coPassengersList.add(coPassengers);

            }
        }

        return coPassengersList;
    }

    /**
     * Computes a weighted average from star counts keyed "0" to "5": each count is multiplied by
     * its key and summed, and the sum is divided by the total count. For {"4":2,"5":1}, counts
     * become [0,0,0,0,2,1], sum = 4*2+5*1 = 13 and total = 3, so ratings ≈ 4.33 before it goes to
     * UsedMethods.roundingRatings with 1. A missing ratingCounts key leaves ratings at 0.
     */
    private static double parseRatings (JSONObject jsonObject, String key) throws JSONException {

        ArrayList<Integer> counts = new ArrayList<>();
        double ratings = 0;
        if (jsonObject.has(key)){

            JSONObject ratingObject = jsonObject.getJSONObject(key);
            // A missing key adds 0, so position i in counts always holds the count for star value
            // i, which the weighting loop below relies on.
            if (ratingObject.has("0")){
                counts.add(parseInt(ratingObject, "0"));
            }else {
                counts.add(0);
            }
            if (ratingObject.has("1")){
                counts.add(parseInt(ratingObject, "1"));
            }else {
                counts.add(0);
            }
            if (ratingObject.has("2")){
                counts.add(parseInt(ratingObject, "2"));
            }else {
                counts.add(0);
            }
            if (ratingObject.has("3")){
                counts.add(parseInt(ratingObject, "3"));
            }else {
                counts.add(0);
            }
            if (ratingObject.has("4")){
                counts.add(parseInt(ratingObject, "4"));
            }else {
                counts.add(0);
            }
            if (ratingObject.has("5")){
                counts.add(parseInt(ratingObject, "5"));
            }else {
                counts.add(0);
            }
            int total = 0;
            int sum = 0;
            for (int i=0;i<counts.size();i++){
                // Negative counts are skipped, so they change neither total nor sum.
                if (counts.get(i)>=0){
                    total +=counts.get(i);
                    sum += counts.get(i)*i;
                }
            }
            // This check also prevents division by zero, because sum > 0 means at least one count
            // is positive. If every vote sits at key "0", sum stays 0 and so does the rating. The
            // cast applies to sum, so the division runs in float, not integer arithmetic.
            if (sum > 0){
                ratings = (float) sum/total;
            }
        }


        return UsedMethods.roundingRatings(ratings, 1);
    }

    /**
     * The poolUser object is required. Each field is read from a fresh lookup of it, and absent
     * scalar fields get defaults.
     */
    private static CarPoolUser parsePoolUser (JSONObject object, String key) throws JSONException {

        CarPoolUser carPoolUser = new CarPoolUser();
        carPoolUser._id = parseString(object.getJSONObject(key), "_id");
        carPoolUser.userId = parseString(object.getJSONObject(key), "userId");
        carPoolUser.mobileNo = parseLong(object.getJSONObject(key), "mobileNo");
        carPoolUser.status = parseString(object.getJSONObject(key), "status");
        carPoolUser.gender = parseString(object.getJSONObject(key), "gender");
        return carPoolUser;

    }

    /**
     * The trip object is fetched once and reused. Its nested "route" array and "vehicleDetails"
     * object are both required, so a trip missing either one makes the booking parse fail.
     */
    private static PoolTrip parsePoolTrip (JSONObject object, String key) throws JSONException {

        JSONObject jsonObject = object.getJSONObject(key);
        PoolTrip poolTrip = new PoolTrip();
        poolTrip._id = parseString(jsonObject, "_id");
        poolTrip.poolPublisherId = parseString(jsonObject, "poolPublisherId");
        poolTrip.status = parseString(jsonObject, "status");
        poolTrip.noOfSeatsOffered = parseInt(jsonObject, "noOfSeatsOffered");
        poolTrip.startTime = parseLong(jsonObject, "startTime");
        poolTrip.endTime = parseLong(jsonObject, "endTime");
        poolTrip.route = parseRoute(jsonObject, "route");
        poolTrip.acceptRideAutomatically = parseBoolean(jsonObject, "acceptRideAutomatically");
        poolTrip.fromCity = parseString(jsonObject, "fromCity");
        poolTrip.toCity = parseString(jsonObject, "toCity");
        poolTrip.seatFare = parseInt(jsonObject, "seatFare");
        poolTrip.vehicleDetails = parseVehicleDetails(jsonObject, "vehicleDetails");

        return poolTrip;
    }

    /**
     * The vehicleDetails object must exist. yearManufacture and attempt become 0 when missing, and
     * the text fields become "".
     */
    private static CarpoolVehicleDetails parseVehicleDetails (JSONObject object, String key) throws JSONException {

        CarpoolVehicleDetails vehicleDetails = new CarpoolVehicleDetails();
        vehicleDetails.brand = parseString(object.getJSONObject(key), "brand");
        vehicleDetails.model = parseString(object.getJSONObject(key), "model");
        vehicleDetails.fuelType = parseString(object.getJSONObject(key), "fuelType");
        vehicleDetails.color = parseString(object.getJSONObject(key), "color");
        vehicleDetails.yearManufacture = parseInt(object.getJSONObject(key), "yearManufacture");
        vehicleDetails.RC = parseString(object.getJSONObject(key), "RC");
        vehicleDetails.carType = parseString(object.getJSONObject(key), "carType");
        vehicleDetails.status = parseString(object.getJSONObject(key), "status");
        vehicleDetails.attempt = parseInt(object.getJSONObject(key), "attempt");

        return vehicleDetails;

    }

    /**
     * Stops keep the order they have in the JSON array. Each stop must contain a
     * stationCoordinates object, otherwise parseStationCoordinates throws.
     */
    private static ArrayList<CarpoolRoute> parseRoute (JSONObject jsonObject, String key) throws JSONException {

        ArrayList<CarpoolRoute> routeList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray(key);
        if (jsonArray.length() > 0){
            for (int i=0;i<jsonArray.length();i++){
                JSONObject object = jsonArray.getJSONObject(i);
                CarpoolRoute carpoolRoute = new CarpoolRoute();
                carpoolRoute.stationName = parseString(object, "stationName");
                carpoolRoute.stationAddress = parseString(object, "stationAddress");
                carpoolRoute.stationCoordinates = parseStationCoordinates(object, "stationCoordinates");
                carpoolRoute.cityName = parseString(object, "cityName");
                carpoolRoute.stateName = parseString(object, "stateName");
                carpoolRoute.expectedReachingTime = parseLong(object, "expectedReachingTime");
                carpoolRoute.kmsFromStart = parseInt(object, "kmsFromStart");
                carpoolRoute.cityGroupId = parseString(object, "cityGroupId");
                carpoolRoute._id = parseString(object, "_id");
                carpoolRoute.cityId = parseString(object, "cityId");
                routeList.add(carpoolRoute);

            }
        }

        return routeList;
    }

    /**
     * Reads the same station fields that route stops carry. The station object and its
     * stationCoordinates are both required.
     */
    private static CarpoolStation parseCarpoolStation (JSONObject jsonObject, String key) throws JSONException {

        CarpoolStation carpoolStation = new CarpoolStation();
        carpoolStation._id = parseString(jsonObject.getJSONObject(key), "_id");
        carpoolStation.stateName = parseString(jsonObject.getJSONObject(key), "stateName");
        carpoolStation.cityId = parseString(jsonObject.getJSONObject(key), "cityId");
        carpoolStation.stationAddress = parseString(jsonObject.getJSONObject(key), "stationAddress");
        carpoolStation.cityGroupId = parseString(jsonObject.getJSONObject(key), "cityGroupId");
        carpoolStation.cityName = parseString(jsonObject.getJSONObject(key), "cityName");
        carpoolStation.expectedReachingTime = parseLong(jsonObject.getJSONObject(key), "expectedReachingTime");
        carpoolStation.kmsFromStart = parseInt(jsonObject.getJSONObject(key), "kmsFromStart");
        carpoolStation.stationCoordinates = parseStationCoordinates(jsonObject.getJSONObject(key), "stationCoordinates");
        carpoolStation.stationName = parseString(jsonObject.getJSONObject(key), "stationName");

        return carpoolStation;

    }

    /**
     * A missing or null lat or lng becomes 0.0, so a 0.0 coordinate cannot be told apart from a
     * missing one.
     */
    private static CarpoolStationCoordinates parseStationCoordinates (JSONObject object, String key) throws JSONException {

        CarpoolStationCoordinates stationCoordinates = new CarpoolStationCoordinates();
        stationCoordinates.lat = parseDouble(object.getJSONObject(key), "lat");
        stationCoordinates.lng = parseDouble(object.getJSONObject(key), "lng");

        return stationCoordinates;

    }

    /**
     * Each array element becomes one UserDetails in array order; age is kept as a string. A
     * missing "userDetails" key throws.
     */
    private static ArrayList<UserDetails> parseUserDetails (JSONObject jsonObject, String key) throws JSONException {

        ArrayList<UserDetails> userDetailsList = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray(key);
        if (jsonArray.length() > 0){
            for (int i=0;i<jsonArray.length();i++){
                JSONObject object = jsonArray.getJSONObject(i);
                UserDetails userDetails = new UserDetails();
                userDetails._id = parseString(object, "_id");
                userDetails.name = parseString(object, "name");
                userDetails.age = parseString(object, "age");
                userDetails.gender = parseString(object, "gender");
                userDetails.status = parseString(object, "status");
                userDetails.seatAmount = parseInt(object, "seatAmount");
                userDetails.tripChartCode = parseString(object, "tripChartCode");
                userDetailsList.add(userDetails);

            }
        }


        return userDetailsList;

    }
    /*********** Useful methods to parse data ********/

    private static String parseString(JSONObject object, String key) throws JSONException {
        // Requires both has() and !isNull() so that a JSON null value is mapped to "" along with a
        // missing key.
        return object.has(key) && !object.isNull(key)
                ? object.getString(key) : "";
    }

    /**
     * A present value that getLong cannot convert to a number still throws JSONException; only
     * missing or null keys fall back to 0.
     */
    private static long parseLong(JSONObject object, String key) throws JSONException {
        return object.has(key) && !object.isNull(key)
                ? object.getLong(key) : 0;
    }

    private static int parseInt(JSONObject object, String key) throws JSONException {
        return object.has(key) && !object.isNull(key)
                ? object.getInt(key) : 0;
    }

    private static double parseDouble(JSONObject object, String key) throws JSONException {
        return object.has(key) && !object.isNull(key)
                ? object.getDouble(key) : 0.0;
    }

    private static boolean parseBoolean(JSONObject object, String key) throws JSONException {
        // As with the other helpers, a present value that getBoolean cannot interpret throws
        // JSONException instead of becoming false.
        return object.has(key) && !object.isNull(key)
                ? object.getBoolean(key) : false;
    }

}
