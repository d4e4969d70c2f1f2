/*
 * Persists zing-first state on the device. Model objects and lists are turned into JSON with Gson
 * and saved as strings under fixed keys through SharedPreferencesManager, while plain flags and
 * counters are saved directly as booleans and ints under other keys. Each store method overwrites
 * its key whole, and the matching get method reads the string back and parses it with a TypeToken
 * so the generic list type survives erasure. Object getters return null when nothing was stored,
 * boolean getters fall back to false and int getters to 0. updateZingPass is a read-modify-write
 * over the ZING_FIRST list, and clearStorage resets a subset of the keys.
 */
package com.weltavik.zingbus.zingFirst.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltavik.zingbus.Model.ZingstoreProfile;
import com.weltavik.zingbus.Zingbus;
import com.weltavik.zingbus.storage.SharedPreferencesManager;
import com.weltavik.zingbus.zingFirst.response.ZingPrimeBenefits;
import com.weltavik.zingbus.zingFirst.response.goldCoupon.GoldCoupon;
import com.weltavik.zingbus.zingFirst.response.storeResponse.ZingFirstItemModel;

import java.lang.reflect.Type;
import java.util.List;

public class ZingFirstStorage {

    /**
     * Key names under which values are saved. Each getter must use the same key as its setter, and
     * renaming a key leaves data already saved under the old name unread.
     */
    private static final String ZING_FIRST = "ZING_FIRST";
    private static final String ZING_PASS = "ZING_PASS";
    private static final String PURCHASED_ZING_PASS = "PURCHASED_ZING_PASS";
    private static final String ZING_COUPON = "ZING_COUPON";
    private static final String ZING_PASS_LIST = "ZING_PASS_LIST";
    private static final String REWARD_COUPON = "REWARD_COUPON";
    private static final String SHOW_ZING_PASS = "SHOW_ZING_PASS";
    private static final String SHOW_GOLD_COUPON = "SHOW_GOLD_COUPON";
    private static final String IS_HOME_REFRESH_REQ = "IS_HOME_REFRESH_REQ";
    private static final String IS_HOME_ZINGPASS_ACTIVE = "IS_HOME_ZINGPASS_ACTIVE";
    private static final String ZING_PRIME_REDEEMABLE = "ZING_PRIME_REDEEMABLE";
    private static final String ZING_PRIME_BENEFITS = "ZING_PRIME_BENEFITS";
    private static final String ZING_STORE_PROFILE = "ZING_STORE_PROFILE";
    private static final String ZING_FIRST_REFRESH = "ZING_FIRST_REFRESH";
    private static final String GOLD_COUPON = "GOLD_COUPON";
    private static final String ShowFreeReturnBanner = "ShowFreeReturnBanner";
   /**
    * These keys use their own constant names as values. Several methods below take parameters
    * whose names differ from these constants only by letter case, such as
    * iszingstoreCouponpurchased, so the two must not be swapped.
    */
   private static final String isZingstoreCouponPurchased="isZingstoreCouponPurchased";
   private static final String isZingpassActive="isZingpassActive";
   private static final String totalZingstoreSavings="totalZingstoreSavings";
   private static final String zingpassHistory="zingpassHistory";
   private static final String  goldCouponDiscountUpto="goldCouponDiscountUpto";
   private static final String isZingpassCheckBoxAvailable="isZingpassCheckBoxAvailable";

    /**
     * Assigned in the constructor, so each ZingFirstStorage instance builds its own Gson. Every
     * JSON method below relies on it being non-null.
     */
    Gson gson=null;

    /**
     * Resolved from the application context during field initialization, before the constructor
     * body runs, each time an instance is created.
     */
    private final SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
    /**
     * The field has no initializer other than null, so the check always passes here and a new Gson
     * is made.
     */
    public ZingFirstStorage(){
        if(gson==null){
            gson = new Gson();
        }
    }

    /**
     * Saves the whole list as one JSON array string, replacing any previous list. Passing null
     * makes Gson produce the text null, which getListData later parses back to null.
     */
    public void storeListData(List<ZingFirstItemModel> list){
        String json = gson.toJson(list);
        sharedPreferencesManager.saveStringValue(ZING_FIRST, json);
    }

    /**
     * Returns null when nothing was saved, because the default read is null and Gson returns null
     * for null input. The anonymous TypeToken subclass keeps List<ZingFirstItemModel>, so elements
     * come back as ZingFirstItemModel rather than generic maps.
     */
    public List<ZingFirstItemModel> getListData(){
        String json = sharedPreferencesManager.getStringValue(ZING_FIRST, null);
        Type listType = new TypeToken<List<ZingFirstItemModel>>() {}.getType();
        return gson.fromJson(json,listType);
    }

    /**
     * Saves a single item under ZING_PASS. This key is separate from PURCHASED_ZING_PASS and from
     * the list keys, so writing it leaves those unchanged.
     */
    public void storeZingPass(ZingFirstItemModel pass){
        String json = gson.toJson(pass);
        sharedPreferencesManager.saveStringValue(ZING_PASS, json);
    }

    /**
     * Parses the single saved item and returns null if none was stored.
     */
    public ZingFirstItemModel getZingPass(){
        String json = sharedPreferencesManager.getStringValue(ZING_PASS, null);
        Type listType = new TypeToken<ZingFirstItemModel>() {}.getType();
        return gson.fromJson(json,listType);
    }

    /**
     * Same pattern as storeZingPass, but under its own key, PURCHASED_ZING_PASS.
     */
    public void storePurchasedZingPass(ZingFirstItemModel pass){
        String json = gson.toJson(pass);
        sharedPreferencesManager.saveStringValue(PURCHASED_ZING_PASS, json);
    }

    public ZingFirstItemModel getPurchasedZingPass(){
        String json = sharedPreferencesManager.getStringValue(PURCHASED_ZING_PASS, null);
        Type listType = new TypeToken<ZingFirstItemModel>() {}.getType();
        return gson.fromJson(json,listType);
    }

    /**
     * Stores a whole list under ZING_PASS_LIST, with the same overwrite and null rules as
     * storeListData.
     */
    public void storeZingPassList(List<ZingFirstItemModel> list){
        String json = gson.toJson(list);
        sharedPreferencesManager.saveStringValue(ZING_PASS_LIST, json);
    }

    public List<ZingFirstItemModel> getZingPassList(){
        String json = sharedPreferencesManager.getStringValue(ZING_PASS_LIST, null);
        Type listType = new TypeToken<List<ZingFirstItemModel>>() {}.getType();
        return gson.fromJson(json,listType);
    }

    /**
     * Stores a whole list under ZING_COUPON, with the same overwrite and null rules as
     * storeListData.
     */
    public void storeZingCoupon(List<ZingFirstItemModel> list){
        String json = gson.toJson(list);
        sharedPreferencesManager.saveStringValue(ZING_COUPON, json);
    }

    public List<ZingFirstItemModel> getZingCoupon(){
        String json = sharedPreferencesManager.getStringValue(ZING_COUPON, null);
        Type listType = new TypeToken<List<ZingFirstItemModel>>() {}.getType();
        return gson.fromJson(json,listType);
    }

    /**
     * Gson serializes the nested protection, cancellation, insurance and pass objects too, so the
     * whole tree is written and later read back from one string.
     */
    public void storeZingPrimeBenefits(ZingPrimeBenefits obj){
        String json = gson.toJson(obj);
        sharedPreferencesManager.saveStringValue(ZING_PRIME_BENEFITS, json);
    }

    public ZingPrimeBenefits getZingPrimeBenefits(){
        String json = sharedPreferencesManager.getStringValue(ZING_PRIME_BENEFITS, null);
        Type listType = new TypeToken<ZingPrimeBenefits>() {}.getType();
        return gson.fromJson(json,listType);
    }

    /**
     * Gson writes the fields of ZingstoreProfile by reflection under ZING_STORE_PROFILE, and
     * getZingPrimeProfile reads them back from that same key.
     */
    public void storeZingPrimeProfile(ZingstoreProfile obj){
        String json = gson.toJson(obj);
        sharedPreferencesManager.saveStringValue(ZING_STORE_PROFILE, json);
    }

    public ZingstoreProfile getZingPrimeProfile(){
        String json = sharedPreferencesManager.getStringValue(ZING_STORE_PROFILE, null);
        Type listType = new TypeToken<ZingstoreProfile>() {}.getType();
        return gson.fromJson(json,listType);
    }


    /**
     * Saves GoldCoupon together with its nested Coupon and PastBookingCount. Under Gson's default
     * settings, null Long and Boolean fields are left out of the JSON and come back as null when
     * parsed.
     */
    public void storeGoldCoupon(GoldCoupon coupon){
        String json = gson.toJson(coupon);
        sharedPreferencesManager.saveStringValue(GOLD_COUPON, json);
    }

    public GoldCoupon getGoldCoupon(){
        String json = sharedPreferencesManager.getStringValue(GOLD_COUPON, null);
        Type listType = new TypeToken<GoldCoupon>() {}.getType();
        return gson.fromJson(json,listType);
    }

    /**
     * Flags are stored directly, not as JSON. Each flag getter defaults to false, so an unset flag
     * and a false flag look the same to callers.
     */
    public void setZingPrimeRedeemable(boolean isZingPrimeRedeemable){
        sharedPreferencesManager.saveBoolean(ZING_PRIME_REDEEMABLE, isZingPrimeRedeemable);
    }

    public boolean isZingPrimeRedeemable(){
        return sharedPreferencesManager.getBoolean(ZING_PRIME_REDEEMABLE,false);
    }

    /**
     * Written under IS_HOME_ZINGPASS_ACTIVE, which is a different key from isZingpassActive used
     * by storeIsZingpassActive.
     */
    public void setIsHomeZingpassActive(boolean isZingPassActive){
        sharedPreferencesManager.saveBoolean(IS_HOME_ZINGPASS_ACTIVE, isZingPassActive);
    }

    public boolean getHomeZingpassActive(){

        return sharedPreferencesManager.getBoolean(IS_HOME_ZINGPASS_ACTIVE,false);
    }

    public void setIsHomeRefreshRequired(boolean isHomeRefreshRequired){
        sharedPreferencesManager.saveBoolean(IS_HOME_REFRESH_REQ, isHomeRefreshRequired);
    }

    public boolean isHomeRefreshRequired(){
        return sharedPreferencesManager.getBoolean(IS_HOME_REFRESH_REQ,false);
    }

    /**
     * Stores a whole list under REWARD_COUPON; getRewardCoupon parses it back with the same list
     * TypeToken.
     */
    public void storeRewardCouponsData(List<ZingFirstItemModel> list){
        String json = gson.toJson(list);
        sharedPreferencesManager.saveStringValue(REWARD_COUPON, json);
    }

    public List<ZingFirstItemModel> getRewardCoupon(){
        String json = sharedPreferencesManager.getStringValue(REWARD_COUPON, null);
        Type listType = new TypeToken<List<ZingFirstItemModel>>() {}.getType();
        return gson.fromJson(json,listType);
    }

    /**
     * The parameter is named showZingPassExpired, but its value is saved as SHOW_ZING_PASS and
     * returned unchanged by getShowZingPass.
     */
    public void storeShowZingPass(boolean showZingPassExpired){
        sharedPreferencesManager.saveBoolean(SHOW_ZING_PASS, showZingPassExpired);
    }

    public boolean getShowZingPass(){
        return sharedPreferencesManager.getBoolean(SHOW_ZING_PASS,false);
    }

    public  void storeShowFreeReturnBanner(boolean value){
        sharedPreferencesManager.saveBoolean(ShowFreeReturnBanner, value);

    }
    public boolean getShowFreeReturnBanner(){
        return sharedPreferencesManager.getBoolean(ShowFreeReturnBanner,false);

    }

    public void storeShowGoldCoupon(boolean isApply){
        sharedPreferencesManager.saveBoolean(SHOW_GOLD_COUPON, isApply);
    }

    public boolean getShowGoldCoupon(){

        return sharedPreferencesManager.getBoolean(SHOW_GOLD_COUPON,false);
    }

    /**
     * Replaces every entry in the ZING_FIRST list whose _id equals zingPass._id, ignoring case,
     * then saves the whole list back. No entry is added, so an item not already in the list is not
     * stored by this call. It requires a saved list and a non-null zingPass._id, while list
     * entries with a null _id simply do not match. Example: for saved ids a, B, c and a pass with
     * id b, the result is still three entries, with the second one replaced.
     */
    public void updateZingPass(ZingFirstItemModel zingPass){
        List<ZingFirstItemModel> list = getListData();
        // The loop does not stop at the first match, so every duplicate id is replaced.
        for (int i=0;i<list.size();i++) {
            if (zingPass._id.equalsIgnoreCase(list.get(i)._id)) {
                list.set(i, zingPass);
            }
        }
        // Writes the list back even when nothing matched, which rewrites the same content.
        storeListData(list);
    }

    public void storeIsZingFirstRefreshRequired(boolean isZingFirstRefreshRequired) {
        sharedPreferencesManager.saveBoolean(ZING_FIRST_REFRESH, isZingFirstRefreshRequired);
    }

    public  boolean getIsZingFirstRefreshRequired() {
        return sharedPreferencesManager.getBoolean(ZING_FIRST_REFRESH,false);
    }

    public void storeIsZingstoreCouponPurchased(boolean iszingstoreCouponpurchased){
        sharedPreferencesManager.saveBoolean(isZingstoreCouponPurchased,iszingstoreCouponpurchased);

    }

    public boolean getIsZingstoreCouponPurchased(){
        return sharedPreferencesManager.getBoolean(isZingstoreCouponPurchased,false);
    }
     public  void storeIsZingpassActive(boolean isActive){
        sharedPreferencesManager.saveBoolean(isZingpassActive,isActive);
     }

     public boolean getIsZingpassActive(){
        return sharedPreferencesManager.getBoolean(isZingpassActive,false);
     }
     /**
      * Stored as a plain int; getTotalZingstoreSavings returns 0 when the value was never set.
      */
     public void storeTotalZingstoreSavings(int value){
        sharedPreferencesManager.saveInt(totalZingstoreSavings,value);
     }

    public int getTotalZingstoreSavings() {
        return sharedPreferencesManager.getInt(totalZingstoreSavings,0);
    }
    public void storezingpassHistory(boolean zingpassHistValue){
        sharedPreferencesManager.saveBoolean(zingpassHistory,zingpassHistValue);

    }
    public boolean getzingpassHistory(){
        return sharedPreferencesManager.getBoolean(zingpassHistory,false);
    }

    /**
     * Stored as a plain int; getGoldCouponDiscountUpto returns 0 when the value was never set.
     */
    public void storeGoldCouponDiscountUpto(int val){
        sharedPreferencesManager.saveInt(goldCouponDiscountUpto,val);
    }

    public int getGoldCouponDiscountUpto(){
        return sharedPreferencesManager.getInt(goldCouponDiscountUpto,0);
    }

    public  void storeIsZingpassCheckBoxAvailable(boolean isCheckBoxAvailable){
        sharedPreferencesManager.saveBoolean(isZingpassCheckBoxAvailable,isCheckBoxAvailable);
    }
    public boolean getIsZingpassCheckBoxAvailable(){
        return sharedPreferencesManager.getBoolean(isZingpassCheckBoxAvailable,false);
    }


    /**
     * Saves null under the list and item keys, false under four flags and 0 under the savings
     * total. Keys not written here keep their values, among them ZING_PRIME_BENEFITS,
     * ZING_STORE_PROFILE, GOLD_COUPON, ZING_PRIME_REDEEMABLE, IS_HOME_REFRESH_REQ,
     * IS_HOME_ZINGPASS_ACTIVE, SHOW_GOLD_COUPON, ShowFreeReturnBanner, goldCouponDiscountUpto and
     * isZingpassCheckBoxAvailable.
     */
    public void clearStorage(){
        sharedPreferencesManager.saveStringValue(ZING_FIRST, null);
        sharedPreferencesManager.saveStringValue(ZING_PASS, null);
        sharedPreferencesManager.saveStringValue(PURCHASED_ZING_PASS, null);
        sharedPreferencesManager.saveStringValue(ZING_COUPON, null);
        sharedPreferencesManager.saveStringValue(ZING_PASS_LIST, null);
        sharedPreferencesManager.saveStringValue(REWARD_COUPON, null);
        sharedPreferencesManager.saveStringValue(SHOW_ZING_PASS, null);
        sharedPreferencesManager.saveBoolean(ZING_FIRST_REFRESH,false);
       sharedPreferencesManager.saveBoolean(isZingstoreCouponPurchased,false);
       sharedPreferencesManager.saveBoolean(isZingpassActive,false);
       sharedPreferencesManager.saveInt(totalZingstoreSavings,0);
       sharedPreferencesManager.saveBoolean(zingpassHistory,false);

    }

}
