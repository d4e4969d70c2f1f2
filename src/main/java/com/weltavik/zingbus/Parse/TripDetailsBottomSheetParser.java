/*
 * Builds a TripDetailsBottomSheetResponse from a trip details JSON object: timeline stops with
 * their stations, amenities, carousel images, lounge details, a title, a free return coupon and a
 * cancellation policy delegated to CancellationParser. Most missing or null sections become empty
 * lists, empty objects or "" instead of null. The cancellation policy is set to null when absent,
 * and the free return coupon is left unassigned. Each timeline entry must carry a station object,
 * so one entry without it makes the whole parse throw JSONException.
 */
package com.weltavik.zingbus.Parse;

import com.weltavik.zingbus.Fragments.tripsPageBottomSheet.model.CancellationParser;
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.FreeReturnCoupon;
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.LoungeDetails;
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsAmenities;
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsBottomSheetResponse;
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsStation;
import com.weltavik.zingbus.Model.tripDetailsBottomSheet.TripDetailsTimeline;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripDetailsBottomSheetParser {


    public static TripDetailsBottomSheetResponse parseData(JSONObject response) throws JSONException {

        TripDetailsBottomSheetResponse tripDetailsBottomSheetResponse = new TripDetailsBottomSheetResponse();

        tripDetailsBottomSheetResponse.timelineArr = parseTimeline(response, "timelineArr");

        tripDetailsBottomSheetResponse.amenitiesArr = parseAmenities(response, "amenitiesArr");


        // Only presence is checked here, not JSON null, so a cancellationPolicyObj key holding
        // null makes getJSONObject throw and aborts the parse.
        if (response.has("cancellationPolicyObj")) {
            tripDetailsBottomSheetResponse.cancellationPolicyObj = CancellationParser.INSTANCE.parseCancellationPolicyBottomSheet(response.getJSONObject("cancellationPolicyObj"));
        }
        else
            tripDetailsBottomSheetResponse.cancellationPolicyObj = null;

        tripDetailsBottomSheetResponse.carouselImageArr = parseCarouselImageArr(response, "carouselImageArr");

        tripDetailsBottomSheetResponse.loungeDetails = parseLounge(response, "loungeDetails");

        tripDetailsBottomSheetResponse.titleText = parseString(response, "titleText");

        // The flag starts false and is set true only together with freeReturnCoupon, so callers
        // can use it to know whether freeReturnCoupon was filled.
        tripDetailsBottomSheetResponse.isFreeReturnCoupon = false;

        if (response.has("freeReturnCoupon") && !response.isNull("freeReturnCoupon")) {

            tripDetailsBottomSheetResponse.isFreeReturnCoupon = true;
            tripDetailsBottomSheetResponse.freeReturnCoupon = parseFreeReturnCoupon(response, "freeReturnCoupon");

        }

        return tripDetailsBottomSheetResponse;
    }

    /**
     * Repeats the presence check, so it returns an empty FreeReturnCoupon rather than null if
     * called for an absent key.
     */
    private static FreeReturnCoupon parseFreeReturnCoupon(JSONObject response, String freeReturnCoupon) throws JSONException {
        FreeReturnCoupon freeReturnCoupon1 = new FreeReturnCoupon();

        if (response.has(freeReturnCoupon) && !response.isNull(freeReturnCoupon)) {

            JSONObject object = response.getJSONObject(freeReturnCoupon);
        freeReturnCoupon1.couponCode = parseString(object,"couponCode");
        freeReturnCoupon1.subText = parseString(object,"subText");
        }
        return freeReturnCoupon1;
    }

    /**
     * Always returns a LoungeDetails; when the key is absent or null its fields are left as
     * constructed, otherwise amenities reuse the trip amenity parser and the image string becomes
     * a list.
     */
    private static LoungeDetails parseLounge(JSONObject response, String loungeDetails) throws JSONException {

        LoungeDetails loungeDetails2 = new LoungeDetails();
        if(response.has(loungeDetails) && !response.isNull(loungeDetails))
        {
            JSONObject object = response.getJSONObject(loungeDetails);

            loungeDetails2.amenities = parseAmenities(object, "amenities");
            loungeDetails2.loungeImages = parseLoungeImageArr(object, "loungeImages");
            loungeDetails2.name = parseString(object, "name");
            loungeDetails2.timings = parseString(object, "timings");
            loungeDetails2.days = parseString(object, "days");

        }

        return loungeDetails2;
    }

    /**
     * Copies image strings in order; a missing, null or empty array gives an empty list.
     */
    private static List<String> parseCarouselImageArr(JSONObject response, String carouselImageArr) throws JSONException {
        List<String> carouselImage = new ArrayList<>();

        if(response.has(carouselImageArr) && !response.isNull(carouselImageArr))
        {
            JSONArray jsonArray = response.getJSONArray(carouselImageArr);

            if(jsonArray.length()>0)
            {
                for(int i = 0; i<jsonArray.length(); i++)
                {

                    carouselImage.add(jsonArray.getString(i));
                }
            }
        }

        return carouselImage;
    }

    // The lounge image arrives as a single string value
    private static List<String> parseLoungeImageArr(JSONObject response, String loungeImages) throws JSONException {
        List<String> carouselImage = new ArrayList<>();

        if(response.has(loungeImages) && !response.isNull(loungeImages))
        {
            // getString is used rather than getJSONArray, so the returned list holds at most one
            // entry, the raw value of the key.
            String jsonArray = response.getString(loungeImages);

            carouselImage.add(jsonArray);


        }

        return carouselImage;
    }

    /**
     * Each element must be a JSON object, otherwise getJSONObject throws; the objects are
     * converted in order by parseAmenitiesObject.
     */
    private static List<TripDetailsAmenities> parseAmenities(JSONObject response, String amenitiesArr) throws JSONException {


        List<TripDetailsAmenities> tripDetailsAmenities =new ArrayList<>();

        if(response.has(amenitiesArr)&& !response.isNull(amenitiesArr))
        {

            JSONArray jsonArray = response.getJSONArray(amenitiesArr);

            if(jsonArray.length()>0)

                for(int i =0; i<jsonArray.length(); i++)
                {

                    JSONObject object = jsonArray.getJSONObject(i);
                    TripDetailsAmenities amenities1 = new TripDetailsAmenities();

                    tripDetailsAmenities.add(parseAmenitiesObject(object));
                }

        }

        return tripDetailsAmenities;
    }

    /**
     * Reads name, image URL and maxxAmenityName, each defaulting to "" when absent.
     */
    private static TripDetailsAmenities parseAmenitiesObject(JSONObject object) throws JSONException {

        TripDetailsAmenities tripDetailsAmenities = new TripDetailsAmenities();

        if(object!=null)
        {

            tripDetailsAmenities.amenityName =parseString(object, "amenityName");
            tripDetailsAmenities.imageUrl =parseString(object, "imageUrl");
            tripDetailsAmenities.maxxAmenityName =parseString(object, "maxxAmenityName");
        }


        return tripDetailsAmenities;
    }

    /**
     * Builds the timeline in array order; an absent, null or empty array gives an empty list.
     */
    private static List<TripDetailsTimeline> parseTimeline(JSONObject response, String timelineArr) throws JSONException {

        List<TripDetailsTimeline> tripDetailsTimelineList = new ArrayList<>();

        if(response.has(timelineArr)&& !response.isNull(timelineArr))
        {

            JSONArray jsonArray = response.getJSONArray(timelineArr);

            if(jsonArray.length()>0)

                for(int i =0; i<jsonArray.length(); i++)
                {

                    JSONObject object = jsonArray.getJSONObject(i);
                    TripDetailsTimeline tripDetailsTimeline = new TripDetailsTimeline();

                    tripDetailsTimelineList.add(parseTimeLineObject(object));
                }

        }

        return tripDetailsTimelineList;
    }

    private static TripDetailsTimeline parseTimeLineObject(JSONObject object) throws JSONException {

        TripDetailsTimeline tripDetailsTimeline = new TripDetailsTimeline();

        if(object!=null)
        {
            // Time fields default to 0 when absent, so an entry lacking millisFromStart looks the
            // same as one whose value is 0.
            tripDetailsTimeline.millisFromStart = parseLong(object, "millisFromStart");
            tripDetailsTimeline.status = parseString(object, "status");
            tripDetailsTimeline.isChangePoint = parseBoolean(object, "isChangePoint");
            tripDetailsTimeline.layoverTime = parseLong(object, "layoverTime");
            tripDetailsTimeline.stationId = parseString(object, "stationId");
            tripDetailsTimeline.stationTime = parseLong(object, "stationTime");

            // Unlike the other fields, station is required: getJSONObject throws JSONException
            // when it is missing or null, failing the whole bottom sheet parse.
            JSONObject station = object.getJSONObject("station");

            tripDetailsTimeline.station = parseStation(station);
        }


        return tripDetailsTimeline;
    }

    /**
     * Every station field defaults to ""; station is never null here because getJSONObject does
     * not return null.
     */
    private static TripDetailsStation parseStation(JSONObject station) throws JSONException {

        TripDetailsStation tripDetailsStation = new TripDetailsStation();

        tripDetailsStation._id = parseString(station, "_id");
        tripDetailsStation.cityId = parseString(station, "cityId");
        tripDetailsStation.type = parseString(station, "type");
        tripDetailsStation.name = parseString(station, "name");
        tripDetailsStation.address = parseString(station, "address");
        tripDetailsStation.stationImagemain = parseString(station, "stationImagemain");
        tripDetailsStation.stationImageopposite = parseString(station, "stationImageopposite");

        return tripDetailsStation;
    }

    /**
     * Like the boolean and long helpers below, a missing key and a JSON null both fall back to the
     * default, here the empty string.
     */
    private static String parseString(JSONObject response, String message) throws JSONException {
        if (response.has(message) && !response.isNull(message))
            return response.getString(message);
        else
            return "";
    }

    private static boolean parseBoolean(JSONObject response, String message) throws JSONException {
        if (response.has(message) && !response.isNull(message))
            return response.getBoolean(message);
        else
            return false;
    }


    /**
     * getLong accepts any JSON number and narrows fractional values, so 1500.7 gives 1500.
     */
    private static long parseLong(JSONObject jsonObject, String string) throws JSONException {
        if (jsonObject.has(string) && !jsonObject.isNull(string))
            return jsonObject.getLong(string);

        return 0;
    }

}
