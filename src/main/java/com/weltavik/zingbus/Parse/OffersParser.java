/*
 * Turns an offers API response string into an OffersModel holding bank offers, gold coupons, trip
 * coupons, free-cancellation coupons and optional banner text. parseData reads the data object and
 * hands each section to a per-type parser. Those parsers fill fields through the helpers
 * parseString, parseInt and parseBoolean, which turn absent or JSON-null keys into "", 0 and
 * false. Trip and free-cancellation coupons go through the same parser, which drops
 * first-time-user coupons unless a time window read from ZingbusAppStorage is still open and the
 * coupon code matches the stored one.
 */
package com.weltavik.zingbus.Parse;

import com.weltavik.zingbus.NetworkConnect.ArgumentData;
import com.weltavik.zingbus.checkoutPackage.model.offersModel.BankOffers;
import com.weltavik.zingbus.checkoutPackage.model.offersModel.BannerData;
import com.weltavik.zingbus.checkoutPackage.model.offersModel.GoldCoupons;
import com.weltavik.zingbus.checkoutPackage.model.offersModel.OffersModel;
import com.weltavik.zingbus.checkoutPackage.model.offersModel.TripCoupons;
import com.weltavik.zingbus.storage.ZingbusAppStorage;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersParser
{

    public static OffersModel parseData(ArgumentData argumentData, ZingbusAppStorage appStorage) throws JSONException
    {

        OffersModel offersModel = new OffersModel();

        // The three main arrays are read with getJSONArray, so a response lacking data,
        // bankOffers, goldCoupons or tripCoupons throws JSONException and nothing is returned;
        // freeCancellationCoupons and bannerData use the opt calls and may be absent.
        JSONArray jsonArrayBankOffers = new JSONObject(argumentData.response).getJSONObject("data").getJSONArray("bankOffers");
        JSONArray jsonArrayGoldCoupons = new JSONObject(argumentData.response).getJSONObject("data").getJSONArray("goldCoupons");
        JSONArray jsonArrayTripCoupons = new JSONObject(argumentData.response).getJSONObject("data").getJSONArray("tripCoupons");
        JSONArray freeCancellationCoupons = new JSONObject(argumentData.response).getJSONObject("data").optJSONArray("freeCancellationCoupons");
        JSONObject bannerData = new JSONObject(argumentData.response).getJSONObject("data").optJSONObject("bannerData");
        JSONObject apiData = new JSONObject(argumentData.response);

        offersModel.bankOffers = parseBankOffers(jsonArrayBankOffers);
        offersModel.goldCoupons = parseGoldCoupons(jsonArrayGoldCoupons);
        offersModel.tripCoupons = parseTripCoupons(jsonArrayTripCoupons, appStorage);

        // When bannerData is absent, offersModel.bannerData is not assigned here and keeps
        // whatever the OffersModel constructor gave it.
        if(bannerData!=null)
        offersModel.bannerData = parseBannerData(bannerData);

        // An empty free-cancellation array is treated like a missing one, so the field is only set
        // when at least one entry exists; those entries pass through the same first-time-user
        // filter as trip coupons.
        if(freeCancellationCoupons!=null&&freeCancellationCoupons.length()>0)
            offersModel.freeCancellationCoupons = parseTripCoupons(freeCancellationCoupons,appStorage);

        return offersModel;
    }

    private static BannerData parseBannerData(JSONObject bannerData)throws JSONException {
        BannerData bannerDataClass = new BannerData();

        bannerDataClass.show = parseBoolean(bannerData,"show");

        bannerDataClass.header = parseString(bannerData,"header");
        bannerDataClass.description = parseString(bannerData,"description");
        bannerDataClass.subtitle = parseString(bannerData,"subtitle");

        return bannerDataClass;
    }

    /**
     * Builds TripCoupons in array order and returns an empty list for a null or empty array; each
     * element must be an object with a sentences array, otherwise getJSONObject or getJSONArray
     * throws and the whole parse fails.
     */
    private static ArrayList<TripCoupons> parseTripCoupons(JSONArray jsonArrayTripCoupons, ZingbusAppStorage appStorage) throws JSONException {

        ArrayList<TripCoupons> tripCoupons = new ArrayList<>();


        if (jsonArrayTripCoupons != null && jsonArrayTripCoupons.length() > 0) {
            for (int i = 0; i < jsonArrayTripCoupons.length(); i++) {

                JSONObject jsonObject = jsonArrayTripCoupons.getJSONObject(i);

                TripCoupons tripCoupons1 = new TripCoupons();

                tripCoupons1._id = parseString(jsonObject, "_id");

                tripCoupons1.description = parseString(jsonObject, "description");

                JSONArray jsonArraySentences = jsonObject.getJSONArray("sentences");

                tripCoupons1.sentences = parseStringList(jsonArraySentences);

                tripCoupons1.couponCode = parseString(jsonObject, "couponCode");

                tripCoupons1.couponType = parseString(jsonObject, "couponType");

                tripCoupons1.couponValue = parseInt(jsonObject, "couponValue");

                tripCoupons1.maxDiscount = parseInt(jsonObject, "maxDiscount");

                tripCoupons1.isValid = parseBoolean(jsonObject, "isValid");

                tripCoupons1.msg = parseString(jsonObject, "msg");

                tripCoupons1.isFemale = parseBoolean(jsonObject, "isFemale");

                tripCoupons1.isPurchased = parseBoolean(jsonObject, "isPurchased");

                tripCoupons1.isApplicableWithZingCash = parseBoolean(jsonObject, "isApplicableWithZingCash");

                tripCoupons1.isApplicableWithOtherOffer = parseBoolean(jsonObject, "isApplicableWithOtherOffer");

                tripCoupons1.isCoupon = parseBoolean(jsonObject, "isCoupon");

                tripCoupons1.isFreeCancellationCoupon = parseBoolean(jsonObject, "isFreeCancellationCoupon");

                tripCoupons1.couponTitle = parseString(jsonObject, "couponTitle");

                tripCoupons1.isFestiveCoupon = parseBoolean(jsonObject, "isFestiveCoupon");

                tripCoupons1.isFreeReturnCoupon = parseBoolean(jsonObject, "isFreeReturnCoupon");

                tripCoupons1.isSpecialCouponForFirstTimeUsers = parseBoolean(jsonObject, "isSpecialCouponForFirstTimeUsers");


                // Ordinary coupons are always kept; coupons flagged for first-time users are kept
                // only when every check below passes.
                if(tripCoupons1.isSpecialCouponForFirstTimeUsers)
                {

                    // First-time-user coupons are only shown within the timer window after the first search
                    try {
                        // Math.toIntExact throws ArithmeticException if the stored timer exceeds
                        // int range, and that, like any other exception in this block, is
                        // swallowed by the empty catch, so the coupon is silently dropped.
                        int lastMinuteTimer  = Math.toIntExact(new ZingbusAppStorage().getTimerTimeLastMinute());
                        long first_search_date = new ZingbusAppStorage().getFirstSearchDate();
                        Date lastMinutePageOpenDate = new Date(first_search_date);
                        // The window ends timer hours after the first search date, and
                        // Date.setHours is lenient, so an hour past 23 rolls into later days: a
                        // first search at 10:00 with a 30-hour timer gives an end of 16:00 the
                        // next day.
                        lastMinutePageOpenDate.setHours(lastMinutePageOpenDate.getHours()+lastMinuteTimer );

                        // All three conditions must hold: the current time is before that end, the
                        // last-minute coupon visibility flag is set and the user is marked new;
                        // these are read from new ZingbusAppStorage instances, not from
                        // appStorage.
                        if(new Date().before(lastMinutePageOpenDate) && new ZingbusAppStorage().getIsCouponVisibleLastMinute() && new ZingbusAppStorage().getIsNewUser())
                        {

                            // couponCode is never null because parseString returns "" for a
                            // missing key, and equalsIgnoreCase returns false for a null stored
                            // code; a case difference such as WELCOME versus welcome still
                            // matches.
                            if (tripCoupons1.couponCode.equalsIgnoreCase(appStorage.getLastMinuteCouponCode()) ) {
                                tripCoupons.add(tripCoupons1);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
                else
                {
                    tripCoupons.add(tripCoupons1);
                }

            }
        }
        return tripCoupons;
    }

    /**
     * Copies each element as a string in order; a null or empty array yields an empty list rather
     * than null.
     */
    private static ArrayList<String> parseStringList(JSONArray jsonArrayOfStrings) throws JSONException {

        ArrayList<String> list = new ArrayList<>();

        if (jsonArrayOfStrings != null && jsonArrayOfStrings.length() > 0)
            for (int i = 0;i < jsonArrayOfStrings.length();i++)
                list.add(jsonArrayOfStrings.getString(i));
        return list;
    }

    /**
     * Same element layout as trip coupons plus zingStoreId, title and zingCashAmountForPurchase,
     * but every element is kept with no filtering; a missing sentences array throws.
     */
    private static ArrayList<GoldCoupons> parseGoldCoupons(JSONArray jsonArrayGoldCoupons) throws JSONException {


        ArrayList<GoldCoupons> goldCoupons = new ArrayList<>();


        if (jsonArrayGoldCoupons != null && jsonArrayGoldCoupons.length() > 0) {
            for (int i = 0; i < jsonArrayGoldCoupons.length(); i++) {

                JSONObject jsonObject = jsonArrayGoldCoupons.getJSONObject(i);

                GoldCoupons goldCoupons1 = new GoldCoupons();

                goldCoupons1._id = parseString(jsonObject, "_id");

                goldCoupons1.zingStoreId = parseString(jsonObject, "zingStoreId");

                goldCoupons1.title = parseString(jsonObject, "title");

                goldCoupons1.description = parseString(jsonObject, "description");

                JSONArray jsonArraySentences = jsonObject.getJSONArray("sentences");
                goldCoupons1.sentences = parseStringList(jsonArraySentences);

                goldCoupons1.couponCode = parseString(jsonObject, "couponCode");

                goldCoupons1.couponType = parseString(jsonObject, "couponType");

                goldCoupons1.couponValue = parseInt(jsonObject, "couponValue");

                goldCoupons1.maxDiscount = parseInt(jsonObject, "maxDiscount");

                goldCoupons1.isValid = parseBoolean(jsonObject, "isValid");

                goldCoupons1.msg = parseString(jsonObject, "msg");

                goldCoupons1.isFemale = parseBoolean(jsonObject, "isFemale");

                goldCoupons1.isPurchased = parseBoolean(jsonObject, "isPurchased");

                goldCoupons1.isApplicableWithZingCash = parseBoolean(jsonObject, "isApplicableWithZingCash");

                goldCoupons1.isApplicableWithOtherOffer = parseBoolean(jsonObject, "isApplicableWithOtherOffer");

                goldCoupons1.isCoupon = parseBoolean(jsonObject, "isCoupon");

                goldCoupons1.zingCashAmountForPurchase = parseInt(jsonObject, "zingCashAmountForPurchase");

                goldCoupons.add(goldCoupons1);
            }
        }

        return goldCoupons;
    }


    /**
     * Bank offers add an applied flag to the shared coupon fields and, like gold coupons, are all
     * kept in array order.
     */
    private static ArrayList<BankOffers> parseBankOffers(JSONArray jsonArrayBankOffers) throws JSONException {

        ArrayList<BankOffers> bankOffers = new ArrayList<>();

        if (jsonArrayBankOffers != null && jsonArrayBankOffers.length() > 0) {
            for (int i = 0; i < jsonArrayBankOffers.length(); i++) {

                JSONObject jsonObject = jsonArrayBankOffers.getJSONObject(i);

                BankOffers bankOffers1 = new BankOffers();

                bankOffers1._id = parseString(jsonObject, "_id");

                bankOffers1.title = parseString(jsonObject, "title");

                bankOffers1.description = parseString(jsonObject, "description");

                JSONArray jsonArraySentences = jsonObject.getJSONArray("sentences");
                bankOffers1.sentences = parseStringList(jsonArraySentences);

                bankOffers1.couponCode = parseString(jsonObject, "couponCode");

                bankOffers1.couponType = parseString(jsonObject, "couponType");

                bankOffers1.couponValue = parseInt(jsonObject, "couponValue");

                bankOffers1.applied = parseBoolean(jsonObject, "applied");

                bankOffers1.maxDiscount = parseInt(jsonObject, "maxDiscount");

                bankOffers1.isValid = parseBoolean(jsonObject, "isValid");

                bankOffers1.msg = parseString(jsonObject, "msg");

                bankOffers1.isFemale = parseBoolean(jsonObject, "isFemale");

                bankOffers1.isPurchased = parseBoolean(jsonObject, "isPurchased");

                bankOffers1.isApplicableWithZingCash = parseBoolean(jsonObject, "isApplicableWithZingCash");

                bankOffers1.isApplicableWithOtherOffer = parseBoolean(jsonObject, "isApplicableWithOtherOffer");

                bankOffers1.isCoupon = parseBoolean(jsonObject, "isCoupon");

                bankOffers.add(bankOffers1);
            }
        }

        return bankOffers;
    }


    /**
     * Absent keys and JSON null both give false, so callers cannot tell a missing flag from an
     * explicit false; a value that cannot be read as a boolean still throws JSONException.
     */
    private static boolean parseBoolean(JSONObject jsonObject, String value) throws JSONException {
        if (jsonObject.has(value) && !jsonObject.isNull(value))
            return jsonObject.getBoolean(value);

        return false;
    }

    /**
     * Absent or null gives 0; getInt narrows a number to int, so 5.9 becomes 5, and a non-numeric
     * value throws.
     */
    private static int parseInt(JSONObject jsonObject, String value) throws JSONException {
        if (jsonObject.has(value) && !jsonObject.isNull(value))
            return jsonObject.getInt(value);

        return 0;
    }

    /**
     * Returns "" rather than null for an absent or null key, which the coupon-code comparison in
     * parseTripCoupons relies on.
     */
    private static String parseString(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject.has(key) && !jsonObject.isNull(key))
            return jsonObject.getString(key);
        return "";
    }
}
