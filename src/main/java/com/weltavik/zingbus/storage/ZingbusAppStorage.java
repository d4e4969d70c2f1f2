/*
 * Wraps a SharedPreferencesManager, obtained through the application context, in typed store/get
 * pairs for one key each: booking and search counts, popup and session flags, timestamps, coupon
 * text, rating data and tracking values. Each getter supplies its own default for a key that was
 * never written, so each pair must agree on both the key string and the value type. The constants
 * below are the names that values are saved under, and the public ones can be used by other code
 * that works with the same preferences. Rating data is the only group saved and loaded as several
 * keys at once.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.weltavik.zingbus.Model.RatingStorageModel;
import com.weltavik.zingbus.Zingbus;

public class ZingbusAppStorage {
    /**
     * The key strings are the names that values persist under. Changing a string's value leaves
     * data saved earlier under the old name, so the getter falls back to its default.
     */
    public static final String BOOKING_COUNT= "bookingCount";
    /**
     * This key holds the rating-banner flag written by storeShowRatingBanner, not a value named
     * after snackbars elsewhere in this class.
     */
    public static final String SHOW_SNACKBAR="SHOW_SNACKBAR";
    public static final String LOGIN_SESSION="LOGIN_SESSION";
    /**
     * The checkout keys are private, so only the checkout methods of this class read or write
     * them.
     */
    private static final String CHECKOUT_SESSION="CHECKOUT_SESSION";
    private static final String CHECKOUT_TIME="CHECKOUT_TIME";
    private static final String CHECKOUT_POPUP_TIME="CHECKOUT_POPUP_TIME";
    public static final String SHOW_PARTNER_BUSES="SHOW_PARTNER_BUSES";
    public static final String SHOW_CARPOOL="SHOW_CARPOOL";
    public static final String PartnerBusPopupCount="PartnerBusPopupCount";
    public static final String CarpoolPopupCount="CarpoolPopupCount";
    public static final String ShowSeatScreenPopup="ShowSeatScreenPopup";
    public static final String RATING_COUNT="RATING_COUNT";
    /**
     * RATINGS is a single boolean session flag, kept apart from the three RATING_* keys that
     * storeRatingsData writes together.
     */
    public static final String RATINGS="RATINGS";
    public static final String RATING_PNR="RATING_PNR";
    public static final String RATING_BOOKING_TYPE="RATING_BOOKING_TYPE";
    public static final String HOME="HOME";
    public static final String HOMERESUME="HOMERESUME";
    public static final String SHARED_PREF_idToken = "idToken";
    public static final String searchDaysAheadLimit="searchDaysAheadLimit";
    public static final String SHARED_PREF_DATE="finalDate";
    public static final String ConfigPopupSession="ConfigPopupSession";
    public static final String ServiceTypePopupSession="ServiceTypePopupSession";
    public static final String OfferSession="OfferSession";
    public static final String SHARED_FIRST_SEARCH_DATE="firstSearchDate";
    public static final String SHARED_LIMITED_TIME_DEALS_RESPONSE="LimitedTimeDealsResponse";
    public static final String SHARED_IS_NEW_USER = "IsNewUser";
    public static final String SHARED_IS_NEW_USER_OFFER_POP_UP_SHOW = "IsNewUserOfferPopupShow";
    public static final String SHARED_IS_COUPON_VISIBLE_LAST_MINUTE = "isCouponVisibleLastMinute";
    public static final String SHARED_TIMER_TIME_LAST_MINUTE = "timerTimeLastMinute";
    public static final String LastMinuteCouponCode = "LastMinuteCouponCode";
    public static final String LastMinuteCouponDescription = "LastMinuteCouponDescription";
    public static final String HomeStoriesFirstTimeViewedTime = "HomeStoriesFirstTimeViewedTime";
    public static final String festiveFromDate = "festiveFromDate";
    public static final String festiveToDate = "festiveToDate";
    public static final String festiveType = "festiveType";
    public static final String IsSplashChange = "IsSplashChange";
    public static final String BookSeatsRefresh = "BookSeatsRefresh";
    public static final String referAndEarn = "referAndEarn";
    Gson gson=null;

    private final SharedPreferencesManager sharedPreferencesManager;

    public ZingbusAppStorage()
    {
        if (gson==null) {
            gson=new Gson();
        }
        // Instances get the manager through the context held by Zingbus instead of one passed in
        // by the caller, so any class can construct this storage without supplying a context.
        sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
    }

    //Store Booking Count (Session)
    public void storeBookingCount(int count) {
        sharedPreferencesManager.saveInt(BOOKING_COUNT,count);
    }

    public int getBookingCount() {
        // Returns 0 until storeBookingCount has written a value.
        return sharedPreferencesManager.getInt(BOOKING_COUNT,0);
    }

    // store searchDaysAheadLimit
    public void storeSearchDaysAheadLimit(int count) {
        sharedPreferencesManager.saveInt(searchDaysAheadLimit,count);
    }

    public int getSearchDaysAheadLimit() {
        // Returns 5 until storeSearchDaysAheadLimit has written a value. This is one of the few
        // numeric defaults here that is not 0.
        return sharedPreferencesManager.getInt(searchDaysAheadLimit,5);
    }

    // store finaldate
    public void storeFinalDate(String date) {
        sharedPreferencesManager.saveStringValue(SHARED_PREF_DATE,date);
    }

    public String getFinalDate() {
        // The default is null, not an empty string, so callers must null-check before they parse
        // or compare the date.
        return sharedPreferencesManager.getStringValue(SHARED_PREF_DATE,null);
    }

    //Store Snackbar Condition (Session)
    public void storeShowRatingBanner(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(SHOW_SNACKBAR,eligibility);
    }

    public boolean getShowRatingBanner() {
        // The flag is read under the SHOW_SNACKBAR key, so it stays false until
        // storeShowRatingBanner(true) is called.
        return sharedPreferencesManager.getBoolean(SHOW_SNACKBAR,false);
    }

    //Store Config Popup (Session)
    public void storeConfigPopupSession(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(ConfigPopupSession,eligibility);
    }

    public boolean getConfigPopupSession() {
        return sharedPreferencesManager.getBoolean(ConfigPopupSession,false);
    }

    //Store Service Type Popup Session (Session)
    public void storeServiceTypePopupSession(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(ServiceTypePopupSession,eligibility);
    }

    public boolean getServiceTypePopupSession() {
        return sharedPreferencesManager.getBoolean(ServiceTypePopupSession,false);
    }

    //Store Offer Popup Session (Session)
    public void storeOfferSession(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(OfferSession,eligibility);
    }

    public boolean getOfferSession() {
        // The default is true, unlike most flags in this class, so the offer session counts as set
        // until storeOfferSession(false) is called.
        return sharedPreferencesManager.getBoolean(OfferSession,true);
    }

    //Store Login Session (Session)
    public void storeLoginSession(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(LOGIN_SESSION,eligibility);
    }

    public boolean getLoginSession() {
        return sharedPreferencesManager.getBoolean(LOGIN_SESSION,false);
    }

    //Store SHOW_PARTNER_BUSES Session (Session)
    public void storeShowPartnerBuses(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(SHOW_PARTNER_BUSES,eligibility);
    }

    public boolean getShowPartnerBuses() {
        return sharedPreferencesManager.getBoolean(SHOW_PARTNER_BUSES,false);
    }

    //Store SHOW_CARPOOL Session (Session)
    public void storeShowCarpool(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(SHOW_CARPOOL,eligibility);
    }

    public boolean getShowCarpool() {
        return sharedPreferencesManager.getBoolean(SHOW_CARPOOL,false);
    }

    public void storePartnerBusPopupCount(int count) {
        sharedPreferencesManager.saveInt(PartnerBusPopupCount,count);
    }

    public int getPartnerBusPopupCount() {
        return sharedPreferencesManager.getInt(PartnerBusPopupCount,0);
    }

    public void storeCarpoolPopupCount(int count) {
        sharedPreferencesManager.saveInt(CarpoolPopupCount,count);
    }

    public int getCarpoolPopupCount() {
        return sharedPreferencesManager.getInt(CarpoolPopupCount,0);
    }

    public void storeShowSeatScreenPopup(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(ShowSeatScreenPopup,eligibility);
    }

    public boolean getShowSeatScreenPopup() {
        // Defaults to false, so the seat-screen popup flag is off until it is stored.
        return sharedPreferencesManager.getBoolean(ShowSeatScreenPopup,false);
    }

    //Store Ratings Session (Session)
    public void storeRatingsSession(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(RATINGS,eligibility);
    }

    public boolean getRatingsSession() {
        return sharedPreferencesManager.getBoolean(RATINGS,false);
    }

    //Store Home Session (Session)
    public void storeHomeSession(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(HOME,eligibility);
    }

    public boolean getHomeSession() {
        return sharedPreferencesManager.getBoolean(HOME,false);
    }

    //Store Home Resume Session (Session)
    public void storeHomeResumeSession(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(HOMERESUME,eligibility);
    }

    public boolean getHomeResumeSession() {
        return sharedPreferencesManager.getBoolean(HOMERESUME,false);
    }

    //Store Onboarding Images (Session)
    public void storeOnboardingImages(String onboardingImages) {
        // The key is an inline literal, not a constant, so storeOnboardingImages and
        // getOnboardingImages must keep the same "Onboard" spelling.
        sharedPreferencesManager.saveStringValue("Onboard",onboardingImages);
    }

    public String getOnboardingImages() {
        return sharedPreferencesManager.getStringValue("Onboard","");
    }

    //Store Checkout Session (Session)
    public void storeCheckoutSession(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(CHECKOUT_SESSION,eligibility);
    }

    public boolean getCheckoutSession() {
        return sharedPreferencesManager.getBoolean(CHECKOUT_SESSION,false);
    }

    //Store Checkout Time (Session)
    public void storeCheckoutTime(long checkoutTime) {
        sharedPreferencesManager.saveLong(CHECKOUT_TIME,checkoutTime);
    }

    public Long getCheckoutTime() {
        // Returns 0 when nothing is stored. Callers cannot tell an unset checkout time from a
        // stored 0.
        return sharedPreferencesManager.getLong(CHECKOUT_TIME,0);
    }

    //Store Checkout Popup Time (Session)
    public void storeCheckoutPopupTime(long checkoutPopupTime) {
        sharedPreferencesManager.saveLong(CHECKOUT_POPUP_TIME,checkoutPopupTime);
    }

    public Long getCheckoutPopupTime() {
        // As with the checkout time, 0 means either nothing was stored or 0 was stored.
        return sharedPreferencesManager.getLong(CHECKOUT_POPUP_TIME,0);
    }

    //Store Show Explore Campaign (Session)
    public void storeShowExploreCampaign(boolean eligibility) {
        // This uses an inline literal key shared only with getShowExploreCampaign, so both must
        // change together.
        sharedPreferencesManager.saveBoolean("ShowExploreCampaign",eligibility);
    }

    public boolean getShowExploreCampaign() {
        // The default is true, so the explore campaign counts as enabled until false is stored.
        return sharedPreferencesManager.getBoolean("ShowExploreCampaign",true);
    }

    //Store Search Count (Session)
    public void storeSearchCount(int searchCount) {
        // This is an inline literal key, read back only by getSearchCount with a default of 0.
        sharedPreferencesManager.saveInt("Search_Count",searchCount);
    }

    public int getSearchCount() {
        // For example, storeSearchCount(3) followed by getSearchCount() gives 3, and a fresh
        // install gives 0.
        return sharedPreferencesManager.getInt("Search_Count",0);
    }

    //Save token
    public void saveToken(String token) {
        sharedPreferencesManager.saveStringValue(SHARED_PREF_idToken,token);
    }

    public String getToken() {
        // With no token saved this returns the literal "data" rather than null or an empty string.
        // Code that checks for a missing token must compare against that literal.
        return sharedPreferencesManager.getStringValue(SHARED_PREF_idToken,"data");
    }

    //Store rating count, PNR and booking type
    public void storeRatingsData(int count,String pnr, String zoflexCategory) {
        sharedPreferencesManager.saveInt(RATING_COUNT,count);
        sharedPreferencesManager.saveStringValue(RATING_PNR,pnr);
        sharedPreferencesManager.saveStringValue(RATING_BOOKING_TYPE,zoflexCategory);
    }

    public RatingStorageModel getRatingsData() {
        // Builds a new model on each call instead of caching it. Fields that were never stored
        // come back as 0 and empty strings.
        RatingStorageModel ratingStorageModel=new RatingStorageModel();
        ratingStorageModel.ratingCount=sharedPreferencesManager.getInt(RATING_COUNT,0);
        ratingStorageModel.ratingPnr=sharedPreferencesManager.getStringValue(RATING_PNR,"");
        ratingStorageModel.bookingType=sharedPreferencesManager.getStringValue(RATING_BOOKING_TYPE,"");
        return ratingStorageModel;
    }

    //Store first search date
    public void storeFirstSearchDate(Long firstSearchDate) {
        // The date is passed through as a Long. getFirstSearchDate returns 0 until a value is
        // stored.
        sharedPreferencesManager.saveLong(SHARED_FIRST_SEARCH_DATE,firstSearchDate);
    }

    public Long getFirstSearchDate() {
        return sharedPreferencesManager.getLong(SHARED_FIRST_SEARCH_DATE,0);
    }

    //Store Limited Time Deals Response (Session)
    public void storeLimitedTimeDealsResponse(String response) {
        sharedPreferencesManager.saveStringValue(SHARED_LIMITED_TIME_DEALS_RESPONSE,response);
    }

    public String getLimitedTimeDealsResponse() {
        // Defaults to an empty string, so a caller that parses this as a response gets empty input
        // when nothing has been cached.
        return sharedPreferencesManager.getStringValue(SHARED_LIMITED_TIME_DEALS_RESPONSE,"");
    }

    //Store New User (Session)
    public void storeIsNewUser(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(SHARED_IS_NEW_USER,eligibility);
    }

    public boolean getIsNewUser() {
        // Defaults to false, so a user is not treated as new until storeIsNewUser(true) runs.
        return sharedPreferencesManager.getBoolean(SHARED_IS_NEW_USER,false);
    }

    //Store isNewUserOfferPopupShow (Session)
    public void storeIsNewUserOfferPopupShow(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(SHARED_IS_NEW_USER_OFFER_POP_UP_SHOW,eligibility);
    }

    public boolean getIsNewUserOfferPopupShow() {
        return sharedPreferencesManager.getBoolean(SHARED_IS_NEW_USER_OFFER_POP_UP_SHOW,false);
    }

    //Store isCouponVisibleLastMinute (Session)
    public void storeIsCouponVisibleLastMinute(boolean eligibility) {
        sharedPreferencesManager.saveBoolean(SHARED_IS_COUPON_VISIBLE_LAST_MINUTE,eligibility);
    }

    public boolean getIsCouponVisibleLastMinute() {
        return sharedPreferencesManager.getBoolean(SHARED_IS_COUPON_VISIBLE_LAST_MINUTE,false);
    }

    //Store timerTimeLastMinute (Session)
    public void storeTimerTimeLastMinute(Long time) {
        sharedPreferencesManager.saveLong(SHARED_TIMER_TIME_LAST_MINUTE,time);
    }

    public Long getTimerTimeLastMinute() {
        // Returns 0 until a timer time is stored.
        return sharedPreferencesManager.getLong(SHARED_TIMER_TIME_LAST_MINUTE,0);
    }

    //Store LastMinuteCouponCode (Session)
    public void storeLastMinuteCouponCode(String couponCode) {
        sharedPreferencesManager.saveStringValue(LastMinuteCouponCode,couponCode);
    }

    public String getLastMinuteCouponCode() {
        // Like the description below, the coupon code defaults to an empty string rather than
        // null.
        return sharedPreferencesManager.getStringValue(LastMinuteCouponCode,"");
    }

    //Store LastMinuteCouponDescription (Session)
    public void storeLastMinuteCouponDescription(String couponDescription) {
        sharedPreferencesManager.saveStringValue(LastMinuteCouponDescription,couponDescription);
    }

    public String getLastMinuteCouponDescription() {
        return sharedPreferencesManager.getStringValue(LastMinuteCouponDescription,"");
    }

    //Store HomeStoriesFirstTimeViewedTime (Session)
    public void storeHomeStoriesFirstTimeViewedTime(Long viewedTime) {
        sharedPreferencesManager.saveLong(HomeStoriesFirstTimeViewedTime,viewedTime);
    }

    public Long getHomeStoriesFirstTimeViewedTime() {
        // Returns 0 until the first viewed time is stored.
        return sharedPreferencesManager.getLong(HomeStoriesFirstTimeViewedTime,0);
    }

    //Store festiveFromDate
    public void storeFestiveFromDate(Long fromDate) {
        sharedPreferencesManager.saveLong(festiveFromDate,fromDate);
    }

    public Long getFestiveFromDate() {
        // The from and to dates are independent keys, each with a default of 0. A range exists
        // only after both storeFestiveFromDate and storeFestiveToDate have run.
        return sharedPreferencesManager.getLong(festiveFromDate,0);
    }

    //Store festiveToDate
    public void storeFestiveToDate(Long toDate) {
        sharedPreferencesManager.saveLong(festiveToDate,toDate);
    }

    public Long getFestiveToDate() {
        return sharedPreferencesManager.getLong(festiveToDate,0);
    }

    //Store festiveType
    public void storeFestiveType(String type) {
        sharedPreferencesManager.saveStringValue(festiveType,type);
    }

    public String getFestiveType() {
        // Defaults to an empty string when no festive type is stored.
        return sharedPreferencesManager.getStringValue(festiveType,"");
    }

    //store IsSplashChange (Session)
    public void storeIsSplashChange(Boolean eligibility) {
        // A null Boolean is replaced with false before saving, so storeIsSplashChange(null) reads
        // back as false.
        if (eligibility==null)
        {
            eligibility=false;
        }
        sharedPreferencesManager.saveBoolean(IsSplashChange,eligibility);
    }

    public Boolean getIsSplashChange() {
        // Returns a boxed Boolean read with a default of false.
        return sharedPreferencesManager.getBoolean(IsSplashChange,false);
    }

    //store BookSeatsRefresh
    public void storeBookSeatsRefresh(Boolean eligibility) {
        // Null is mapped to false here as well, so storeBookSeatsRefresh(null) and
        // storeBookSeatsRefresh(false) store the same value.
        if (eligibility==null)
        {
            eligibility=false;
        }
        sharedPreferencesManager.saveBoolean(BookSeatsRefresh,eligibility);
    }

    public Boolean getBookSeatsRefresh() {
        return sharedPreferencesManager.getBoolean(BookSeatsRefresh,false);
    }

    /**
     * Saved as an int with a default of 0 in getReferAndEarn.
     */
    public void storeReferAndEarn(int count) {
        sharedPreferencesManager.saveInt(referAndEarn,count);
    }

    public int getReferAndEarn() {
        return sharedPreferencesManager.getInt(referAndEarn,0);
    }

    /**
     * This key constant is declared next to its methods, but it follows the same rule as the ones
     * above: changing the string orphans values already saved.
     */
    public static final String DistinctId = "DistinctId";
    public void storeDistinctId(String distinctId) {
        sharedPreferencesManager.saveStringValue(DistinctId,distinctId);
    }

    public String getDistinctId() {
        // Returns an empty string until a distinct id has been stored.
        return sharedPreferencesManager.getStringValue(DistinctId,"");
    }

    public static final String CUSTOMER_TRACKING_LINK = "CUSTOMER_TRACKING_LINK";
    public void storeCustomerTrackingLink(String trackingLink) {
        sharedPreferencesManager.saveStringValue(CUSTOMER_TRACKING_LINK,trackingLink);
    }

    public String getCustomerTrackingLink() {
        // Returns an empty string until a tracking link has been stored.
        return sharedPreferencesManager.getStringValue(CUSTOMER_TRACKING_LINK,"");
    }

    public static final String isShowExploreAnimation = "isShowExploreAnimation";
    /**
     * The value is written under the isShowExploreAnimation key, whose name differs from the
     * method name, so search for the constant when tracing where it is read.
     */
    public void storeIsAlreadyShowExploreAnimation(boolean isAlreadyShowExploreAnimation) {
        sharedPreferencesManager.saveBoolean(isShowExploreAnimation,isAlreadyShowExploreAnimation);
    }

    public Boolean getIsAlreadyShowExploreAnimation() {
        // Defaults to false, meaning the animation has not been recorded as shown.
        return sharedPreferencesManager.getBoolean(isShowExploreAnimation,false);
    }
}
