/*
 * Parses the full store response, writing most of it into the supplied ZingFirstStorage and
 * returning the list of store coupon items. It clears storage first, then stores flags and totals,
 * the store pass and, when zingpassHistory is true, the purchased pass, then the coupon items.
 * Last, it builds ZingPrimeBenefits from whichever pass the stored active flag selects, plus the
 * top-level benefit blocks. Storage is both written and read during the call, so the order of
 * stores and reads matters.
 */
package com.weltavik.zingbus.zingFirst.parser;

import com.weltavik.zingbus.zingFirst.response.FreeCancellation;
import com.weltavik.zingbus.zingFirst.response.FreeTravelInsurance;
import com.weltavik.zingbus.zingFirst.response.ZingPrimeBenefits;
import com.weltavik.zingbus.zingFirst.response.ZingbusProtection;
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel;
import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZingFirstStoreDataParser {

    public static List<ZingFirstItemModel> parseData(JSONObject storedata, ZingFirstStorage storage) throws JSONException {

        // Clearing comes first, so a JSONException from any required key further down leaves
        // storage cleared and only partly refilled.
        storage.clearStorage();

        JSONArray zingstoreCoupons = storedata.getJSONArray("zingstoreCoupons");
        JSONObject zingprime = storedata.getJSONObject("zingprime");
        JSONObject zingstorea = zingprime.getJSONObject("storeZingpass");
        // purchasedZingpass must exist even when it will not be stored, because it is fetched
        // before zingpassHistory is checked and may still serve as the benefits source.
        JSONObject zingpasss = zingprime.getJSONObject("purchasedZingpass");

        List<ZingFirstItemModel> responseData = new ArrayList<>();
        List<ZingFirstItemModel> coupenItem = new ArrayList<>();

        // These use strict getters, so a missing or null flag or total throws rather than
        // defaulting.
        storage.storeIsZingstoreCouponPurchased(storedata.getBoolean("isZingstoreCouponPurchased"));
        storage.storeIsZingpassActive(storedata.getBoolean("isZingpassActive"));
        storage.storeTotalZingstoreSavings(storedata.getInt("totalZingstoreSavings"));
        storage.storezingpassHistory(storedata.getBoolean("zingpassHistory"));
        storage.storeGoldCouponDiscountUpto(storedata.getInt("goldCouponDiscountUpto"));
        storage.storeZingPass(ZingFirstItemParser.parseData(zingstorea));

        // Reads back the flag stored just above; when it is false, the purchased pass is not
        // stored.
        if(storage.getzingpassHistory()) {
            storage.storePurchasedZingPass(ZingFirstItemParser.parseData(zingpasss));
        }

        if (zingstoreCoupons.length() > 0) {
            for (int index = 0; index < zingstoreCoupons.length(); index++) {
                JSONObject coupen = zingstoreCoupons.getJSONObject(index);
                ZingFirstItemModel item = ZingFirstItemParser.parseData(coupen);
                coupenItem.add(item);
            }
        }

        responseData.addAll(coupenItem);
        // With an empty coupon array nothing is written here and the returned list is empty.
        if (coupenItem.size() > 0) {
            storage.storeZingCoupon(coupenItem);
        }

        ZingPrimeBenefits benefits = new ZingPrimeBenefits();
        JSONObject zingprimeBenefits = storedata.getJSONObject("zingprimeBenefits");
        JSONObject zingBusProtection = zingprimeBenefits.getJSONObject("zingBusProtection");
        JSONObject freeTravelInsurance = zingprimeBenefits.getJSONObject("freeTravelInsurance");

        // While the pass is active, benefits come from the purchased pass instead of the store pass
        JSONObject passSource = storage.getIsZingpassActive() ? zingpasss : zingstorea;

        // Apart from zingCash, which optInt turns into 0 when missing, these pass fields are
        // required and throw if absent. For example, isZingpassActive true selects
        // purchasedZingpass even if zingpassHistory was false and that pass was never stored.
        String _id = passSource.getString("_id");
        int zingCash = passSource.optInt("zingCash");
        int noOfBookingValidFor = passSource.getInt("noOfBookingValidFor");
        int discountValue = passSource.getInt("discountValue");
        int maxDiscount = passSource.getInt("maxDiscount");
        int gdsMaxDiscount = passSource.getInt("gdsMaxDiscount");
        int gdsDiscountValue = passSource.getInt("gdsDiscountValue");
        int lowPrice=0;
        int highPrice=0;

        // has() checks presence only, so an absent price stays 0, but a JSON null value still
        // makes getInt throw.
        if(passSource.has("zingpassLowPrice"))
            lowPrice = passSource.getInt("zingpassLowPrice");

        if(passSource.has("zingpassHighPrice"))
            highPrice = passSource.getInt("zingpassHighPrice");

        // These values come from the top-level zingprimeBenefits block, whichever pass was chosen.
        int freeCancellation = zingprimeBenefits.getInt("freeCancellation");
        int value = zingBusProtection.getInt("value");
        String type = zingBusProtection.getString("type");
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
        benefits.zingpassHighPrice = highPrice;
        benefits.zingpassLowPrice = lowPrice;
        benefits.gdsMaxDiscount = gdsMaxDiscount;
        benefits.gdsDiscountValue = gdsDiscountValue;
        // Benefits are stored last, so they are written only after every required key in the
        // response has parsed.
        storage.storeZingPrimeBenefits(benefits);

        return responseData;

    }
}
