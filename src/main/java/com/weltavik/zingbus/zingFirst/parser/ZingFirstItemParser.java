/*
 * Maps Zing store JSON onto response models: store items with an optional nested coupon,
 * redemption history entries, and gold coupons with their coupon and past-booking blocks. Every
 * scalar field goes through the four shared getters at the bottom. Each getter returns a default
 * ("", 0, false or 0L) when the key is missing or JSON null, and otherwise defers to org.json,
 * which throws JSONException if the value cannot be converted. Nested objects are handled
 * differently: parseData tolerates a missing coupon, while parseGoldCoupon requires both "coupon"
 * and "pastBookingCount". Other parsers in this package reuse parseData and the getters.
 */
package com.weltavik.zingbus.zingFirst.parser;

import com.weltavik.zingbus.zingFirst.response.goldCoupon.Coupon;
import com.weltavik.zingbus.zingFirst.response.goldCoupon.GoldCoupon;
import com.weltavik.zingbus.zingFirst.response.goldCoupon.PastBookingCount;
import com.weltavik.zingbus.zingFirst.response.primeRedemptionModel.ZingPrimeRedemptionModel;
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstCouponModel;
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZingFirstItemParser {

    /**
     * Builds one item model field by field, so a sparse object still yields a model. For example,
     * {"amount":99} gives amount 99, empty strings, zero counts, false flags and a null coupon.
     * Only a value of the wrong type, such as a non-numeric string under "discountValue", throws.
     */
    public static ZingFirstItemModel parseData(JSONObject rides) throws JSONException {

        ZingFirstItemModel model = new ZingFirstItemModel();
        model._id = ZingFirstItemParser.getString("_id", rides);
        model.userId = ZingFirstItemParser.getString("userId", rides);
        model.transactionId = ZingFirstItemParser.getString("transactionId", rides);
        model.dateOfPurchase = ZingFirstItemParser.getString("dateOfPurchase", rides);
        model.zingStoreId = ZingFirstItemParser.getString("zingStoreId", rides);
        model.status = ZingFirstItemParser.getString("status", rides);
        model.isZingpassUsed = ZingFirstItemParser.getBoolean("isZingpassUsed", rides);
        model.noOfBookingValidFor = ZingFirstItemParser.getInt("noOfBookingValidFor", rides);
        model.noOfTimesApplied = ZingFirstItemParser.getInt("noOfTimesApplied", rides);
        model.type = ZingFirstItemParser.getString("type", rides);
        model.discountType = ZingFirstItemParser.getString("discountType", rides);
        model.discountValue = ZingFirstItemParser.getInt("discountValue", rides);
        model.gdsDiscountValue = ZingFirstItemParser.getInt("gdsDiscountValue", rides);
        model.gdsMaxDiscount = ZingFirstItemParser.getInt("gdsMaxDiscount", rides);
        model.maxDiscount = ZingFirstItemParser.getInt("maxDiscount", rides);
        model.couponId = ZingFirstItemParser.getString("couponId", rides);
        model.noOfDaysValidFor = ZingFirstItemParser.getInt("noOfDaysValidFor", rides);
        model.zingCash = ZingFirstItemParser.getInt("zingCash", rides);
        model.activeForPurchase = ZingFirstItemParser.getBoolean("activeForPurchase", rides);
        model.noOfBookingsDoneByUser = ZingFirstItemParser.getInt("noOfBookingsDoneByUser", rides);
        model.totalBookingsToActivate = ZingFirstItemParser.getInt("totalBookingsToActivate", rides);
        model.dateOfLastUsed = ZingFirstItemParser.getString("dateOfLastUsed", rides);
        model.isPurchased = ZingFirstItemParser.getBoolean("isPurchased", rides);
        model.expiryDate = ZingFirstItemParser.getString("expiryDate", rides);
        model.expiresOn = ZingFirstItemParser.getLong("expiresOn", rides);
        model.createdOn = ZingFirstItemParser.getLong("createdOn", rides);
        model.isCouponUsed = ZingFirstItemParser.getBoolean("isCouponUsed", rides);
        model.expireInNoOfDays = ZingFirstItemParser.getInt("expireInNoOfDays", rides);
        model.minBookingsToActivate = ZingFirstItemParser.getInt("minBookingsToActivate", rides);
        model.noOfCancellationsValidFor = ZingFirstItemParser.getInt("noOfCancellationsValidFor", rides);
        model.totalCancellations = ZingFirstItemParser.getInt("totalCancellations", rides);
        model.amount = ZingFirstItemParser.getInt("amount", rides);
        // Callers must expect model.coupon to be null when "coupon" is absent or null.
        if (rides.has("coupon") && !rides.isNull("coupon")) {
            // getJSONObject throws JSONException if "coupon" holds something other than an object,
            // such as a plain string.
            ZingFirstCouponModel coupon = parseCoupon(rides.getJSONObject("coupon"));
            model.coupon = coupon;
        }else {
            model.coupon = null;
        }

        return model;
    }

    /**
     * Fills a store item's nested coupon with the same missing-key defaults. It is private and
     * reached only from parseData, after the coupon has been checked to be present and non-null.
     */
    private static ZingFirstCouponModel parseCoupon(JSONObject coupon) throws JSONException {
        ZingFirstCouponModel model = new ZingFirstCouponModel();
        model._id = ZingFirstItemParser.getString("_id", coupon);
        model.couponCode = ZingFirstItemParser.getString("couponCode", coupon);
        model.couponCount = ZingFirstItemParser.getInt("couponCount", coupon);
        model.couponValue = ZingFirstItemParser.getInt("couponValue", coupon);
        model.couponType = ZingFirstItemParser.getString("couponType", coupon);
        model.isDefault = ZingFirstItemParser.getBoolean("isDefault", coupon);
        model.maxDiscount = ZingFirstItemParser.getInt("maxDiscount", coupon);
        model.status = ZingFirstItemParser.getString("status", coupon);
        model.totalCuponCount = ZingFirstItemParser.getInt("totalCuponCount", coupon);
        model.isSeatLevel = ZingFirstItemParser.getBoolean("isSeatLevel", coupon);
        model.isZingStoreCoupon = ZingFirstItemParser.getBoolean("isZingStoreCoupon", coupon);
        model.couponChannel = ZingFirstItemParser.getString("couponChannel", coupon);
        model.perUserUsageLimit = ZingFirstItemParser.getInt("perUserUsageLimit", coupon);

        return model;
    }

    /**
     * Converts each element of the redemption array, in order, into a model, and an empty array
     * returns an empty list rather than null. Every element must be a JSON object, otherwise
     * getJSONObject(index) throws and no partial list is returned.
     */
    public static List<ZingPrimeRedemptionModel> parseRedeemData(JSONArray rides) throws JSONException {

        List<ZingPrimeRedemptionModel> responseData= new ArrayList<>();
        if(rides.length() > 0) {

            for (int index = 0; index < rides.length(); index++) {
                ZingPrimeRedemptionModel model = new ZingPrimeRedemptionModel();
                JSONObject item = rides.getJSONObject(index);
                model._id = ZingFirstItemParser.getString("_id", item);
                model.transactionMode = ZingFirstItemParser.getString("transactionMode", item);
                model.paidAmount = ZingFirstItemParser.getInt("paidAmount", item);
                model.expiryDate = ZingFirstItemParser.getString("expiryDate", item);
                model.dateOfPurchase = ZingFirstItemParser.getString("dateOfPurchase", item);
                model.status = ZingFirstItemParser.getString("status", item);
                model.codeApplied = ZingFirstItemParser.getString("codeApplied", item);

                responseData.add(model);
            }
        }

        return responseData;
    }

    /**
     * Builds a gold coupon from three levels: top-level fields, the "coupon" object and its
     * "pastBookingCount" object. Unlike parseData, the two nested objects are read with
     * getJSONObject and must exist. A response without them throws JSONException instead of
     * returning a model with defaults.
     */
    public static GoldCoupon parseGoldCoupon(JSONObject rides) throws JSONException {

        GoldCoupon model = new GoldCoupon();
        // The coupon and count models are created up front but attached only after all their
        // fields parse, so on a throw the caller receives no model at all.
        Coupon couponModel = new Coupon();
        PastBookingCount count = new PastBookingCount();
        model._id = ZingFirstItemParser.getString("_id", rides);
        model.type = ZingFirstItemParser.getString("type", rides);
        model.couponId = ZingFirstItemParser.getString("couponId", rides);
        model.noOfDaysValidFor = ZingFirstItemParser.getInt("noOfDaysValidFor", rides);
        model.zingCash = ZingFirstItemParser.getInt("zingCash", rides);
        model.status = ZingFirstItemParser.getString("status", rides);
        model.createdOn = ZingFirstItemParser.getLong("createdOn", rides);
        model.lastModifiedOn = ZingFirstItemParser.getLong("lastModifiedOn", rides);
        model.activeForPurchase = ZingFirstItemParser.getBoolean("activeForPurchase", rides);

        JSONObject coupon = rides.getJSONObject("coupon");
        couponModel._id = ZingFirstItemParser.getString("_id", coupon);
        couponModel.couponCode = ZingFirstItemParser.getString("couponCode", coupon);
        couponModel.couponCount = ZingFirstItemParser.getInt("couponCount", coupon);
        couponModel.couponValue = ZingFirstItemParser.getInt("couponValue", coupon);
        couponModel.couponType = ZingFirstItemParser.getString("couponType", coupon);
        couponModel.validFromDate = ZingFirstItemParser.getLong("validFromDate", coupon);
        couponModel.validToDate = ZingFirstItemParser.getLong("validToDate", coupon);
        couponModel.couponChannel = ZingFirstItemParser.getString("couponChannel", coupon);
        couponModel.isDefault = ZingFirstItemParser.getBoolean("isDefault", coupon);
        couponModel.status = ZingFirstItemParser.getString("status", coupon);
        couponModel.totalCuponCount = ZingFirstItemParser.getInt("totalCuponCount", coupon);
        couponModel.createdOn = ZingFirstItemParser.getLong("createdOn", coupon);
        couponModel.lastModifiedOn = ZingFirstItemParser.getLong("lastModifiedOn", coupon);
        couponModel.isZingStoreCoupon = ZingFirstItemParser.getBoolean("isZingStoreCoupon", coupon);
        couponModel.maxDiscount = ZingFirstItemParser.getInt("maxDiscount", coupon);
        couponModel.perUserUsageLimit = ZingFirstItemParser.getInt("perUserUsageLimit", coupon);
        couponModel.isApplicableWithZingCash = ZingFirstItemParser.getBoolean("isApplicableWithZingCash", coupon);
        couponModel.totalCouponZingcashCap = ZingFirstItemParser.getInt("totalCouponZingcashCap", coupon);
        JSONObject pastBookingCount = coupon.getJSONObject("pastBookingCount");

        // gte is the only field read from pastBookingCount, and a missing gte gives 0.
        count.gte = ZingFirstItemParser.getInt("gte", pastBookingCount);
        couponModel.pastBookingCount = count;

        model.coupon = couponModel;
        return model;
    }

    /**
     * Returns the long for key, or 0 when the key is missing or JSON null. The result is a boxed
     * Long but is never null, since both paths assign a value.
     */
    public static Long getLong (String key, JSONObject data) throws JSONException {
        Long defaultValue = (long) 0;
        if(data.has(key) && !data.isNull(key) ){
            defaultValue = data.getLong(key);
        }
        return defaultValue;
    }

    /**
     * Returns the string for key, or "" when the key is missing or null, so callers cannot tell an
     * absent field from an empty one.
     */
    public static String getString(String key, JSONObject data) throws JSONException {
        String defaultString = "";
        if(data.has(key) && !data.isNull(key) ){
            defaultString = data.getString(key);
        }
        return defaultString;
    }

    /**
     * Returns 0 for a missing or null key, which cannot be told apart from a real 0. Otherwise
     * org.json's getInt converts the value and throws JSONException when it cannot produce an int.
     */
    public static int getInt(String key, JSONObject data) throws JSONException {
        int defaultInt = 0;
        if(data.has(key) && !data.isNull(key) ){
            defaultInt = data.getInt(key);
        }
        return defaultInt;
    }

    /**
     * Returns false for a missing or null key; otherwise getBoolean throws JSONException if the
     * value cannot be read as a boolean.
     */
    public static boolean getBoolean(String key, JSONObject data) throws JSONException {
        boolean defaultBool = false;
        if(data.has(key) && !data.isNull(key) ){
            defaultBool = data.getBoolean(key);
        }
        return defaultBool;
    }
}
