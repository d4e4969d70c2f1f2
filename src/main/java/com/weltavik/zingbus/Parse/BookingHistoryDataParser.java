/*
 * Turns a booking JSON object into a BookingHistoryData, and hands zingpool bookings to
 * CarpoolBookingParser instead. parseBookingConfirmation is the only public entry. It reads the
 * top-level fields itself and calls private helpers for price, boarding and drop points,
 * pay-at-boarding text, seat type counts, bus type, change point and passenger trip-chart lists.
 * Outside the trip-chart loop, a missing required key makes a getX call throw JSONException to the
 * caller. Optional keys are guarded with has, and often isNull, and get a fallback. Virtual trips
 * take a second branch that also reads a change point and a second-leg booking.
 */
package com.weltavik.zingbus.Parse;

import com.weltavik.zingbus.Model.BookingConfirmed.BoardingPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.BusType;
import com.weltavik.zingbus.Model.BookingConfirmed.DropPoint;
import com.weltavik.zingbus.Model.BookingConfirmed.Price;
import com.weltavik.zingbus.Model.BookingConfirmed.SeatTypeMapping;
import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.ChangePoint;
import com.weltavik.zingbus.Model.PayAtBoardingText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingHistoryDataParser {

    /**
     * Builds the result field by field. The first failing required read aborts the whole parse, so
     * no partly filled object is returned.
     */
    public static BookingHistoryData parseBookingConfirmation(JSONObject jsonObject) throws JSONException {
        BookingHistoryData bookingHistoryData = new BookingHistoryData();

        bookingHistoryData.zingpoolBooking = false;
        // A true zingpoolBooking returns the carpool parser's object directly, and none of the
        // fields below are read. When the flag is absent or false, parsing continues here.
        if (jsonObject.has("zingpoolBooking")) {
            if (jsonObject.getBoolean("zingpoolBooking")) {
                return CarpoolBookingParser.parseBookingHistoryData(jsonObject);
            }
        }

        // These trip fields get null or 0 here, and this parser fills none of them from the JSON.
        bookingHistoryData._id = null;
        bookingHistoryData.zingPoolBookingCode = null;
        bookingHistoryData.fromStation = null;
        bookingHistoryData.toStation = null;
        bookingHistoryData.vehicleDetails = null;
        bookingHistoryData.fromStationDate = 0;
        bookingHistoryData.bookingAmount = 0;

        bookingHistoryData.name = jsonObject.getString("name");
        bookingHistoryData.showChangeBp = false;
        bookingHistoryData.showChangeDp = false;
        bookingHistoryData.toStationDate = 0;
        // Each optional flag or date starts at false or 0. It is overwritten only when the key
        // exists and is not JSON null, so an explicit null behaves like an absent key.
        if (jsonObject.has("showChangeBp") && !jsonObject.isNull("showChangeBp"))
            bookingHistoryData.showChangeBp = jsonObject.getBoolean("showChangeBp");
        if (jsonObject.has("showChangeDp") && !jsonObject.isNull("showChangeDp"))
            bookingHistoryData.showChangeDp = jsonObject.getBoolean("showChangeDp");
        if (jsonObject.has("toStationDate") && !jsonObject.isNull("toStationDate"))
            bookingHistoryData.toStationDate = jsonObject.getLong("toStationDate");
        bookingHistoryData.mobileNo = jsonObject.getLong("mobileNo");
        bookingHistoryData.email = jsonObject.getString("email");
        bookingHistoryData.bookingCode = jsonObject.getString("bookingCode");
        // price is read as a string and parsed again as its own JSONObject. boardingPoint,
        // dropPoint, payAtBoardingText, changePoint and secondLegBooking follow the same pattern.
        bookingHistoryData.price = parsePrice(new JSONObject(jsonObject.getString("price")));
        bookingHistoryData.status = jsonObject.getString("status");
        bookingHistoryData.createdOn = jsonObject.getLong("createdOn");
        bookingHistoryData.boardingPoint = parseBoardingPoint(new JSONObject(jsonObject.getString("boardingPoint")));
        bookingHistoryData.dropPoint = parseDropPoint(new JSONObject(jsonObject.getString("dropPoint")));
        bookingHistoryData.departureDate = jsonObject.getLong("departureDate");
        // The trip chart is also re-parsed from its string form into a JSONArray, giving one
        // TripChart per element.
        bookingHistoryData.tripChart = bookingHistoryData(new JSONArray(jsonObject.getString("tripChart")));
        bookingHistoryData.transactionType = jsonObject.getString("transactionType");
        bookingHistoryData.serviceName = jsonObject.getString("serviceName");
        bookingHistoryData.couponApplied = jsonObject.getString("couponApplied");

        // amountToCollect is assigned only when the key is present. Otherwise the field keeps
        // whatever value BookingHistoryData gives it on construction.
        if (jsonObject.has("amountToCollect"))
            bookingHistoryData.amountToCollect = (float) jsonObject.getDouble("amountToCollect");
        bookingHistoryData.isCashCollectionAvailable = jsonObject.getBoolean("isCashCollectionAvailable");
        bookingHistoryData.isPartialCancellationAllowed = jsonObject.getBoolean("isPartialCancellationAllowed");

        if (jsonObject.has("payAtBoardingText"))
            bookingHistoryData.payAtBoardingText = payAtBoardingText(new JSONObject(jsonObject.getString("payAtBoardingText")));

        // An absent text key falls back to an empty string rather than null. cancellationReason,
        // demandSource and otaPartner follow the same rule.
        if (jsonObject.has("cancellationPolicy"))
            bookingHistoryData.cancellationPolicy = jsonObject.getString("cancellationPolicy");
        else
            bookingHistoryData.cancellationPolicy = "";

        // refundAmount stays 0 unless the key is present. When it is, getInt reads the value and
        // truncates a fractional number, so 12.9 becomes 12.
        bookingHistoryData.refundAmount = 0;
        if (jsonObject.has("refundAmount"))
            bookingHistoryData.refundAmount = jsonObject.getInt("refundAmount");
        else
            bookingHistoryData.refundAmount = 0;

        if (jsonObject.has("cancellationReason"))
            bookingHistoryData.cancellationReason = jsonObject.getString("cancellationReason");
        else
            bookingHistoryData.cancellationReason = "";

        // Unlike the other flags, canCancel defaults to true when its key is absent.
        if (jsonObject.has("canCancel"))
            bookingHistoryData.canCancel = jsonObject.getBoolean("canCancel");
        else
            bookingHistoryData.canCancel = true;
        bookingHistoryData.isMarketPlaceBooking = false;
        if (jsonObject.has("isMarketPlaceBooking") && !jsonObject.isNull("isMarketPlaceBooking"))
            bookingHistoryData.isMarketPlaceBooking = jsonObject.getBoolean("isMarketPlaceBooking");

        bookingHistoryData.isPartialPayment = false;
        if (jsonObject.has("isPartialPayment") && !jsonObject.isNull("isPartialPayment"))
            bookingHistoryData.isPartialPayment = jsonObject.getBoolean("isPartialPayment");

        bookingHistoryData.marketPlaceText = "";
        if (jsonObject.has("marketPlaceText") && !jsonObject.isNull("marketPlaceText"))
            bookingHistoryData.marketPlaceText = jsonObject.getString("marketPlaceText");

        bookingHistoryData.fromStationStartDate = "";
        if (jsonObject.has("fromStationStartDate") && !jsonObject.isNull("fromStationStartDate"))
            bookingHistoryData.fromStationStartDate = jsonObject.getString("fromStationStartDate");

        bookingHistoryData.fromStationEndDate = "";
        if (jsonObject.has("fromStationEndDate") && !jsonObject.isNull("fromStationEndDate"))
            bookingHistoryData.fromStationEndDate = jsonObject.getString("fromStationEndDate");

        // seatTypeMapping stays null unless a non-null object is present, so code that reads it
        // must handle null.
        bookingHistoryData.seatTypeMapping = null;
        if (jsonObject.has("seatTypeMapping") && !jsonObject.isNull("seatTypeMapping"))
            bookingHistoryData.seatTypeMapping = parseSeatTypeMapping(jsonObject.getJSONObject("seatTypeMapping"));
        // These three keys are required. returnJourneyCouponCode, just below, is optional and left
        // unassigned when absent.
        bookingHistoryData.vehicleType = jsonObject.getString("vehicleType");
        bookingHistoryData.id = jsonObject.getString("id");
        bookingHistoryData.returnCouponDescription = jsonObject.getString("returnCouponDescription");
        if (jsonObject.has("returnJourneyCouponCode"))
            bookingHistoryData.returnJourneyCouponCode = jsonObject.getString("returnJourneyCouponCode");
        if (jsonObject.has("demandSource"))
            bookingHistoryData.demandSource = jsonObject.getString("demandSource");
        else
            bookingHistoryData.demandSource = "";

        if (jsonObject.has("otaPartner"))
            bookingHistoryData.otaPartner = jsonObject.getString("otaPartner");
        else
            bookingHistoryData.otaPartner = "";

        // isVirtualTrip is required, and it decides the shape of busType: a single object for a
        // normal trip, an array for a virtual one.
        bookingHistoryData.isVirtualTrip = jsonObject.getBoolean("isVirtualTrip");

        // A normal trip has one leg, so the second-leg fields and the change point are cleared to
        // null.
        if (!bookingHistoryData.isVirtualTrip) {
            bookingHistoryData.busType = parsebusType(new JSONObject(jsonObject.getString("busType")));
            bookingHistoryData.secongBookingCode = null;
            bookingHistoryData.changePoint = null;
            bookingHistoryData.secongTripChart = null;
        } else {

            // A virtual trip must carry both change-station dates as longs; if either is missing,
            // the parse throws.
            bookingHistoryData.changeStationStartDate = jsonObject.getLong("changeStationStartDate");
            bookingHistoryData.changeStationEndDate = jsonObject.getLong("changeStationEndDate");

            // Only the first entry of the busType array is used, and an empty array throws
            // JSONException.
            bookingHistoryData.busType = parsebusType(jsonObject.getJSONArray("busType").getJSONObject(0));

            //### CHANGE POINT #####
            bookingHistoryData.changePoint = parseChangePoint(new JSONObject(jsonObject.getString("changePoint")));

            //### SECOND BOOKING #####
            JSONObject secondLegBooking = new JSONObject(jsonObject.getString("secondLegBooking"));
            // The second leg's trip chart is read directly as a JSONArray, not re-parsed from a
            // string as the first leg's is.
            bookingHistoryData.secongTripChart = bookingHistoryData(secondLegBooking.getJSONArray("tripChart"));
            bookingHistoryData.secongBookingCode = secondLegBooking.getString("bookingCode");
        }
        return bookingHistoryData;
    }

    /**
     * Reads the four change-point fields, all required, with time read as a long.
     */
    private static ChangePoint parseChangePoint(JSONObject jsonObject) throws JSONException {
        ChangePoint changePoint = new ChangePoint();
        changePoint.name = jsonObject.getString("name");
        changePoint.address = jsonObject.getString("address");
        changePoint.city = jsonObject.getString("city");
        changePoint.time = jsonObject.getLong("time");
        return changePoint;
    }

    /**
     * All four bus type fields are required. The same reader serves both the single-object shape
     * and the first array element.
     */
    private static BusType parsebusType(JSONObject jsonObject) throws JSONException {
        BusType busType = new BusType();
        busType.name = jsonObject.getString("name");
        busType._id = jsonObject.getString("_id");
        busType.isAc = jsonObject.getBoolean("isAc");
        busType.seatArrangementTypeId = jsonObject.getString("seatArrangementTypeId");
        return busType;
    }

    /**
     * Drop and boarding points share the same six required keys and are read the same way, with
     * time as a long.
     */
    private static DropPoint parseDropPoint(JSONObject jsonObject) throws JSONException {

        DropPoint dropPoint = new DropPoint();

        dropPoint.name = jsonObject.getString("name");
        dropPoint.address = jsonObject.getString("address");
        dropPoint.city = jsonObject.getString("city");
        dropPoint.state = jsonObject.getString("state");
        dropPoint.cityId = jsonObject.getString("cityId");
        dropPoint.time = jsonObject.getLong("time");

        return dropPoint;
    }

    /**
     * Uses the same six required keys as parseDropPoint.
     */
    private static BoardingPoint parseBoardingPoint(JSONObject jsonObject) throws JSONException {

        BoardingPoint boardingPoint = new BoardingPoint();

        boardingPoint.name = jsonObject.getString("name");
        boardingPoint.address = jsonObject.getString("address");
        boardingPoint.city = jsonObject.getString("city");
        boardingPoint.state = jsonObject.getString("state");
        boardingPoint.cityId = jsonObject.getString("cityId");
        boardingPoint.time = jsonObject.getLong("time");

        return boardingPoint;
    }

    /**
     * Reads six required amounts as doubles narrowed to float, and climes as a required int. A
     * missing key among these seven throws.
     */
    private static Price parsePrice(JSONObject jsonObject) throws JSONException {

        Price price = new Price();
        price.totalPrice = (float) jsonObject.getDouble("totalPrice");
        price.basePrice = (float) jsonObject.getDouble("basePrice");
        price.gst = (float) jsonObject.getDouble("gst");
        price.couponValue = (float) jsonObject.getDouble("couponValue");
        price.paidAmount = (float) jsonObject.getDouble("paidAmount");
        price.zingCashDiscount = (float) jsonObject.getDouble("zingCashDiscount");
        price.climes = jsonObject.getInt("climes");

        // The four later amounts are optional. Each starts at 0 and is replaced only when its key
        // is present and not null.
        price.advanceAmount = 0;
        if (jsonObject.has("advanceAmount") && !jsonObject.isNull("advanceAmount")) {
            price.advanceAmount = (float) jsonObject.getDouble("advanceAmount");
        }
        price.zingpassDiscount = 0;
        if (jsonObject.has("zingpassDiscount") && !jsonObject.isNull("zingpassDiscount")) {
            price.zingpassDiscount = (float) jsonObject.getDouble("zingpassDiscount");
        }

        price.discountedTotalPrice = 0;
        if (jsonObject.has("discountedTotalPrice") && !jsonObject.isNull("discountedTotalPrice")) {
            price.discountedTotalPrice = (float) jsonObject.getDouble("discountedTotalPrice");
        }

        price.travelInsuranceAmount = 0;
        if (jsonObject.has("travelInsuranceAmount") && !jsonObject.isNull("travelInsuranceAmount")) {
            price.travelInsuranceAmount = (float) jsonObject.getDouble("travelInsuranceAmount");
        }
        return price;
    }

    /**
     * All four pay-at-boarding strings are required once the object exists.
     */
    private static PayAtBoardingText payAtBoardingText(JSONObject jsonObject) throws JSONException {

        PayAtBoardingText payAtBoardingText = new PayAtBoardingText();

        payAtBoardingText.paymentMode = jsonObject.getString("paymentMode");
        payAtBoardingText.tagName = jsonObject.getString("tagName");
        payAtBoardingText.subtext = jsonObject.getString("subtext");
        payAtBoardingText.payButtonText = jsonObject.getString("payButtonText");

        return payAtBoardingText;
    }

    /**
     * Maps each array element to a TripChart, and an empty array yields an empty list, never null.
     */
    private static List<TripChart> bookingHistoryData(JSONArray array) throws JSONException {

        List<TripChart> tripChartList = new ArrayList<>();

        if (array.length() > 0) {
            for (int index = 0; index < array.length(); index++) {

                // getJSONObject sits outside the try, so an element that is not an object still
                // aborts the whole parse.
                JSONObject jsonObject = array.getJSONObject(index);

                TripChart chart = new TripChart();

                // Any exception stops filling this chart. Fields read before the failing key keep
                // their values, and later ones stay unset; for example, an element without gender
                // has only id set.
                try {
                    chart.id = jsonObject.getString("id");
                    chart.gender = jsonObject.getString("gender");
                    chart.name = jsonObject.getString("name");
                    chart.seatLabel = jsonObject.getString("seatLabel");
                    chart.paidAmount = jsonObject.getInt("paidAmount");
                    chart.travelInsuranceAmount = 0;
                    if (jsonObject.has("travelInsuranceAmount") && !jsonObject.isNull("travelInsuranceAmount"))
                        chart.travelInsuranceAmount = jsonObject.getInt("travelInsuranceAmount");
                    chart.climes = 0;
                    if (jsonObject.has("climes") && !jsonObject.isNull("climes"))
                        chart.climes = jsonObject.getInt("climes");
                    chart.status = jsonObject.getString("status");
                    chart.tripChartCode = jsonObject.getString("tripChartCode");
                } catch (Exception ignore) {
                }
                // The chart is added even after a caught failure, so the returned list has one
                // entry per array element.
                tripChartList.add(chart);
            }
        }
        return tripChartList;
    }

    /**
     * Each count defaults to 0 when its key is absent. Only presence is checked here, so a key
     * holding JSON null reaches getInt and throws JSONException.
     */
    private static SeatTypeMapping parseSeatTypeMapping(JSONObject jsonObject) throws JSONException {
        SeatTypeMapping seatTypeMapping = new SeatTypeMapping();
        seatTypeMapping.seater = 0;
        if (jsonObject.has("seater"))
            seatTypeMapping.seater = jsonObject.getInt("seater");

        seatTypeMapping.lastRowSeat = 0;
        if (jsonObject.has("lastRowSeat"))
            seatTypeMapping.lastRowSeat = jsonObject.getInt("lastRowSeat");

        seatTypeMapping.semiSleeper = 0;
        if (jsonObject.has("semiSleeper"))
            seatTypeMapping.semiSleeper = jsonObject.getInt("semiSleeper");

        seatTypeMapping.sideSleeper = 0;
        if (jsonObject.has("sideSleeper"))
            seatTypeMapping.sideSleeper = jsonObject.getInt("sideSleeper");

        seatTypeMapping.sleeper = 0;
        if (jsonObject.has("sleeper"))
            seatTypeMapping.sleeper = jsonObject.getInt("sleeper");

        return seatTypeMapping;
    }
}
