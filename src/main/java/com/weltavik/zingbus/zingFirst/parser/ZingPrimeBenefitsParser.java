/*
 * Parses three response shapes into ZingFirstStorage: a benefits response into ZingPrimeBenefits,
 * and a paid or free profile response into ZingstoreProfile. Each method reads a wrapper object,
 * extracts values, builds the model and hands it to a single storage call, returning nothing.
 * parseBenefitsData mostly uses strict org.json getters, while the profile methods read fields
 * through Utility helpers. parseProfileData and parseFreeProfileData differ only in the wrapper
 * key, and both write through storeZingPrimeProfile.
 */
package com.weltavik.zingbus.zingFirst.parser;

import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.Utils.Utility;
import com.weltavik.zingbus.zingFirst.response.FreeCancellation;
import com.weltavik.zingbus.zingFirst.response.FreeTravelInsurance;
import com.weltavik.zingbus.zingFirst.response.ZingPrimeBenefits;
import com.weltavik.zingbus.zingFirst.response.ZingbusProtection;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;

import org.json.JSONException;
import org.json.JSONObject;

public class ZingPrimeBenefitsParser {

    /**
     * Every method is static, so no instance is needed to call them.
     */
    public ZingPrimeBenefitsParser() {

    }

    /**
     * Requires zingpass, zingprimeBenefits and its zingBusProtection and freeTravelInsurance
     * objects. A missing object, or a missing scalar read with getInt or getString, throws
     * JSONException before anything is stored.
     */
    public static void parseBenefitsData(JSONObject benefitsJsonObject, ZingFirstStorage storage) throws JSONException {

        ZingPrimeBenefits benefits = new ZingPrimeBenefits();
        JSONObject zingpass = benefitsJsonObject.getJSONObject("zingpass");
        JSONObject zingprimeBenefits = benefitsJsonObject.getJSONObject("zingprimeBenefits");
        JSONObject zingBusProtection = zingprimeBenefits.getJSONObject("zingBusProtection");
        JSONObject  freeTravelInsurance = zingprimeBenefits.getJSONObject("freeTravelInsurance");

        String _id = zingpass.getString("_id");
        int zingCash = zingpass.getInt("zingCash");
        int noOfBookingValidFor = zingpass.getInt("noOfBookingValidFor");
        int discountValue = zingpass.getInt("discountValue");
        int maxDiscount = zingpass.getInt("maxDiscount");
        int freeCancellation = zingprimeBenefits.getInt("freeCancellation");
        int value = zingBusProtection.getInt("value");
        String type = zingBusProtection.getString("type");
        // maxDiscount1 is the protection block's own cap, kept separate from the pass maxDiscount
        // read above.
        int maxDiscount1 = zingBusProtection.getInt("maxDiscount");
        String coverage = freeTravelInsurance.getString("coverage");

        FreeCancellation freeCancellationModel = new FreeCancellation();
        freeCancellationModel.freeCancellation = freeCancellation;

        ZingbusProtection zingbusProtectionModel = new ZingbusProtection();
        zingbusProtectionModel.maxDiscount = maxDiscount1;
        zingbusProtectionModel.type = type;
        zingbusProtectionModel.value = value;

        FreeTravelInsurance freeTravelInsuranceModel = new FreeTravelInsurance();
        freeTravelInsuranceModel.freeTravelInsurance = coverage;

        benefits._id = _id;
        benefits.zingCash = zingCash;
        benefits.noOfBookingValidFor = noOfBookingValidFor;
        benefits.discountValue = discountValue;
        benefits.maxDiscount = maxDiscount;
        benefits.freeCancellation = freeCancellationModel;
        benefits.zingBusProtection = zingbusProtectionModel;
        benefits.freeTravelInsurance = freeTravelInsuranceModel;
        // Only the two gds values go through Utility.parseInt. The price range fields that
        // ZingFirstStoreDataParser fills are not set here.
        benefits.gdsDiscountValue = Utility.parseInt(zingpass, "gdsDiscountValue");
        benefits.gdsMaxDiscount = Utility.parseInt(zingpass, "gdsMaxDiscount");

        storage.storeZingPrimeBenefits(benefits);
    }

    /**
     * Reads the "zingstore" object, which must exist, and builds a profile from its fields.
     */
    public static void parseProfileData(JSONObject profileJsonObject, ZingFirstStorage storage) throws JSONException {

        ZingstoreProfile profile ;
        JSONObject zingstore = profileJsonObject.getJSONObject("zingstore");

        int discountValue = Utility.parseInt(zingstore,"discountValue");
        int discountedPrice = Utility.parseInt(zingstore,"discountedPrice");
        int displayPrice = Utility.parseInt(zingstore,"displayPrice");
        long expiresOn = Utility.parseLong(zingstore,"expiresOn");
        long pastPrimeExpiredDate = Utility.parseLong(zingstore,"pastPrimeExpiredDate");
        int maxDiscount = Utility.parseInt(zingstore,"maxDiscount");
        int noOfMonthsValidFor = Utility.parseInt(zingstore,"noOfMonthsValidFor");
        String status = Utility.parseString(zingstore,"status");
        int totalRides = Utility.parseInt(zingstore,"totalRides");
        int totalSavings = Utility.parseInt(zingstore,"totalSavings");
        int usedRides = Utility.parseInt(zingstore,"usedRides");

        // The constructor order differs from the read order: pastPrimeExpiredDate and
        // noOfMonthsValidFor come last, after usedRides. Several arguments share a type, so a
        // swapped pair would compile and mix fields.
        profile = new ZingstoreProfile(discountValue,discountedPrice,displayPrice,expiresOn,maxDiscount,
                status,totalRides,totalSavings,usedRides,pastPrimeExpiredDate,noOfMonthsValidFor);

        storage.storeZingPrimeProfile(profile);

    }

    /**
     * Same as parseProfileData except that the wrapper key is "zingstoreProfile". The result goes
     * through the same storeZingPrimeProfile call.
     */
    public static void parseFreeProfileData(JSONObject profileJsonObject, ZingFirstStorage storage) throws JSONException {

        ZingstoreProfile freeProfile ;
        JSONObject zingstoreProfile = profileJsonObject.getJSONObject("zingstoreProfile");

        int discountValue = Utility.parseInt(zingstoreProfile,"discountValue");
        int discountedPrice = Utility.parseInt(zingstoreProfile,"discountedPrice");
        int displayPrice = Utility.parseInt(zingstoreProfile,"displayPrice");
        long expiresOn = Utility.parseLong(zingstoreProfile,"expiresOn");
        long pastPrimeExpiredDate = Utility.parseLong(zingstoreProfile,"pastPrimeExpiredDate");
        int maxDiscount = Utility.parseInt(zingstoreProfile,"maxDiscount");
        int noOfMonthsValidFor = Utility.parseInt(zingstoreProfile,"noOfMonthsValidFor");
        String status = Utility.parseString(zingstoreProfile,"status");
        int totalRides = Utility.parseInt(zingstoreProfile,"totalRides");
        int totalSavings = Utility.parseInt(zingstoreProfile,"totalSavings");
        int usedRides = Utility.parseInt(zingstoreProfile,"usedRides");

        // Argument order matches parseProfileData, so both must change together if the constructor
        // changes.
        freeProfile = new ZingstoreProfile(discountValue,discountedPrice,displayPrice,expiresOn,maxDiscount,
                status,totalRides,totalSavings,usedRides,pastPrimeExpiredDate,noOfMonthsValidFor);

        storage.storeZingPrimeProfile(freeProfile);

    }
}
