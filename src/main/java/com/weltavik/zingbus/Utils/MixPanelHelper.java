/*
 * Records app analytics through the Mixpanel library. Most methods look up the library instance
 * for the token in MyUrls, copy their arguments into a JSONObject under fixed snake_case keys, and
 * track one named event with it. The public String constants are further event names;
 * cancellation_policy uses one of them, and any of them can be passed to refer_home as its
 * eventName. signup_clicked and login track nothing themselves but register super properties and
 * call identify, which changes what every later event carries. The only instance state is the
 * Context from the constructor, and a JSONException while building properties is logged through
 * the static logger and that event is dropped.
 */
package com.weltavik.zingbus.Utils;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state apart from the stored Context, so helpers can be created freely. Every helper
 * resolves the same analytics object, because the token is a shared constant and the library
 * caches its instance per token.
 */
public class MixPanelHelper {

    /**
     * Static, so one logger serves every helper. It is reached only from the catch blocks, which
     * turn a failure while building properties into a log line instead of an exception.
     */
    private static com.weltavik.zingbus.Utils.ZingbusLogger logger = new com.weltavik.zingbus.Utils.ZingbusLogger();
    /**
     * Set once in the constructor and passed to every getInstance call, including the one inside
     * distinct_id; nothing in this class reassigns it.
     */
    private Context context;
    /**
     * Event-name constants: the library records the string value, not the field name. Editing a
     * value changes the name under which future events are recorded, while renaming a field
     * changes nothing that is recorded.
     */
    public static final String Incorrect_OTP_entered = "Incorrect OTP entered";
    public static final String Seat_Blocked = "Seat Blocked";
    /**
     * Does no lookup itself; each tracking method fetches the analytics instance when it runs, so
     * building a helper costs nothing beyond keeping the reference.
     */
    public MixPanelHelper(Context context) {
        this.context = context;
    }
    /**
     * Returns the id the analytics instance currently holds. signup_clicked and login pass it
     * straight back to identify, so those calls keep the current id rather than switching to
     * another one.
     */
    public String distinct_id() {
        return MixpanelAPI.getInstance(context, MyUrls.mixPanelToken).getDistinctId();
    }

    /**
     * Names for the what-went-wrong popup, listed as open, option selected, not interested and
     * submit; nothing in this class enforces that order of calls.
     */
    public static final String WhatWentWrongPopUpOpen = "What Went Wrong PopUp Open";
    public static final String WhatWentWrongOptionSelected = "What Went Wrong Option Selected";
    public static final String WhatWentWrongNotInterestedClicked = "What Went Wrong Not Interested Clicked";
    public static final String WhatWentWrongSubmitClicked = "What Went Wrong Submit Clicked";

    /**
     * CancellationPolicyClicked is the constant that cancellation_policy tracks, so changing its
     * value also renames that method's event.
     */
    public static final String OffersBannerClicked = "Offers Banner Clicked";
    public static final String OffersViewMoreClicked = "Offers View More Clicked";
    /**
     * The value's wording differs from the field name, and only the value is recorded, so search
     * reports by the value text.
     */
    public static final String WhyZingbusViewMoreClicked = "Why Zingbus Card Clicked";
    public static final String CancellationPolicyClicked = "Cancellation Policy Clicked";
    public static final String StorySlideViewed = "Story Slide Viewed";
    public static final String StorySlideClosed = "Story Slide Closed";

    /**
     * The Skip and Do It Later pairs give closing the sheet and updating details separate names,
     * so each outcome is recorded as its own event rather than as a property of one event.
     */
    public static final String Carpool_Trips_Available = "Carpool Trips Available";
    public static final String Carpool_know_more_clicked = "Carpool know more clicked";
    public static final String CarpoolFullItineraryClicked = "Carpool Full Itinerary Clicked";
    public static final String CarpoolNavigateButtonClicked = "Carpool Navigate Button Clicked";
    public static final String BottomSheetShownToUser = "Bottom Sheet Shown To User";
    public static final String BottomsheetClosedSkipClicked = "Bottom sheet Closed - Skip Clicked";
    public static final String UserDetailsUpdatedBottomSheetSkip = "User Details Updated - Bottom Sheet(Skip)";
    public static final String BottomsheetClosedDoItLater = "Bottom sheet Closed - Do It Later Clicked";
    public static final String UserDetailsUpdatedBottomSheetDoItLater = "User Details Updated - Bottom Sheet(Do It Later)";
    public static final String ProfileClicked = "Profile Clicked";
    public static final String EditProfileClickedIcon = "Edit Profile Clicked - Icon";
    public static final String EditProfileClickedBanner = "Edit Profile Clicked - Banner";

    /**
     * Each filter kind has its own event name instead of sharing one event with a filter property.
     */
    public static final String QuickFilterClicked = "Quick Filter Clicked";
    public static final String StateFilterClicked = "State Filter Clicked";
    public static final String OffersFilterClicked = "Offers Filter Clicked";
    public static final String OffersCopyCodeClicked = "Offers Copy Code Clicked";
    /**
     * These two values use underscores instead of spaces, unlike the constants around them, so the
     * group has no single naming style; match them by their exact text.
     */
    public static final String COPY_COUPON_CODE = "Exclusive_Coupon_Code_Copy";
    public static final String OPEN_POPUP_REMOTE_CONFIG = "Exclusive_Coupon_Open";

    /**
     * Every value here begins with Offer Page, which keeps this group together when event names
     * are sorted or filtered by prefix.
     */
    public static final String OfferPageApplyCouponClicked = "Offer Page Apply Coupon Clicked";
    public static final String OfferPageBuyGoldCouponClicked = "Offer Page Buy Gold Coupon Clicked";
    public static final String OfferPageCouponApplied = "Offer Page Coupon Applied";
    public static final String OfferPageRedeemGoldCouponYesClicked = "Offer Page Redeem Gold Coupon Yes Clicked";
    public static final String OfferPageSearchBarApplyButtonClicked = "Offer Page Search Bar Apply Button Clicked";
    public static final String OfferPageViewCouponDetailsClicked = "Offer Page View Coupon Details Clicked";
    public static final String OfferPageViewMoreCouponsClicked = "Offer Page View More Coupons Clicked";
    public static final String OfferPageViewOfferDetailsClicked = "Offer Page View Offer Details Clicked";

    /**
     * The My_Bookings_ values all begin with My Bookings, the same prefix as the literal that
     * my_booking_clicked tracks, so they group with it in name-based reports.
     */
    public static final String Know_More_Click_Partner_Buses = "Know More Click Partner Buses";
    public static final String Pay_Now_Click_Partner_Buses = "Pay Now Click Partner Buses";
    public static final String Seat_Selection_Next_Step_Click_Partner_Buses = "Seat Selection Next Step Click Partner Buses";
    public static final String Seat_Selection_Partial_Payment_Click_Partner_Buses = "Seat Selection Partial Payment Click Partner Buses";
    public static final String My_Bookings_Track_Bus_Clicked = "My Bookings Track Bus Clicked";
    public static final String My_Bookings_View_Details_Clicked = "My Bookings View Details Clicked";
    public static final String My_Bookings_Call_Marshal_Clicked = "My Bookings Call Marshal Clicked";
    public static final String My_Bookings_Change_Clicked = "My Bookings Change Clicked";
    public static final String My_Bookings_Navigate_Icon_Clicked = "My Bookings Navigate Icon Clicked";
    public static final String My_Bookings_Return_Trip_Book_Now_Clicked = "My Bookings Return Trip Book Now Clicked";
    public static final String My_Bookings_Raise_Claim_Request_Clicked = "My Bookings Raise Claim Request Clicked";
    public static final String My_Bookings_Claim_Request_Done_Clicked = "My Bookings Claim Request Done Clicked";
    public static final String My_Bookings_Claim_OnTime_Guarantee_Clicked = "My Bookings Claim OnTime Guarantee Clicked";
    public static final String Partner_Buses_Click = "Partner Buses Click";
    public static final String ZG_Card_Clicked = "ZG Card Clicked";
    /**
     * Unlike the values beside it, this value does not begin with ZG, so a prefix search on the ZG
     * group misses this event.
     */
    public static final String ZG_Card_Arrow_Clicked = "Zingbus Guarantee Card Clicked";
    public static final String ZG_Checkout_Card_Clicked = "ZG Checkout Card Clicked";
    public static final String ZG_Terms_and_Conditions_Clicked = "ZG Terms and Conditions Clicked";


    //Zingstore Mixpanel events
    public static final String ZSZingstoreNavbarClicked = "ZS Zingstore Navbar Clicked";

    /**
     * ZS values begin with ZS and mostly echo their field names. The RedeemNow fields of the store
     * and seat chart record buying or adding wording rather than redeeming, so read the value when
     * mapping a field to a report.
     */
    public static final String ZSZingprimeNudgebarClicked = "ZS Zingprime Nudgebar Clicked";
    public static final String ZSZingstoreRedeemNowClicked = "ZS Zingstore Buy Zingprime Clicked";
    public static final String ZSZingstoreRenewNowClicked = "ZS Zingstore Renew Now Clicked";
    public static final String ZSZingstoreRedeemCouponClicked = "ZS Zingstore Redeem Coupon Clicked";
    public static final String ZS_Zingprime_Active_Nudgebar_Clicked = "ZS Zingprime Active Nudgebar Clicked";
    public static final String ZSGoldCouponClicked = "ZS Gold Coupon Clicked";
    public static final String ZSCopyCodeClicked = "ZS Copy Code Clicked";
    public static final String ZSTripspageRedeemCouponClicked = "ZS Tripspage Redeem Coupon Clicked";
    public static final String ZSTripspageGCRedeemNowClicked = "ZS Tripspage GC Redeem Now Clicked";
    public static final String ZSSeatchartRedeemNowClicked = "ZS Seatchart Add Zingprime Clicked";
    public static final String ZSSeatchartSkipClicked = "ZS Seatchart Skip Clicked";
    public static final String ZSSeatchartNudgeClosed = "ZS Seatchart Nudge Closed";
    public static final String ZS_Checkout_Popup_Renew_Zingprime_Clicked = "ZS Checkout Popup Renew Zingprime Clicked";
    public static final String ZS_Checkout_Popup_Add_Zingprime_Clicked = "ZS Checkout Popup Add Zingprime Clicked";
    public static final String ZSCheckoutPOPUPRemoveZingprimeClicked = "ZS Checkout Popup Remove Zingprime Clicked";
    public static final String ZSCheckoutKeepZingprimeClicked = "ZS Checkout Keep Zingprime Clicked";
    public static final String ZSTravelInsuranceCheckboxClicked = "ZS Travel Insurance Checkbox Clicked";
    public static final String ZSViewRedeemedCouponsClicked = "ZS View Redeemed Coupons Clicked";
    /**
     * This value lacks the ZS prefix that its neighbours carry, so filtering the ZS group by
     * prefix leaves it out.
     */
    public static final String ZSViewTermsAndConditionsClicked = "View terms and conditions clicked";

    /**
     * Home pickup values appear with two different capitalisations, and the library treats those
     * as distinct strings, so match each one by its exact case.
     */
    public static final String ClimesBannerClick = "Climes Banner Click";
    public static final String FirstMileBoardingPointSelected = "First Mile Boarding Point Selected";
    public static final String HomePickupPayNowClick = "Home Pickup Pay Now Click";
    public static final String HomepickupFAQPageProceed = "Home pickup FAQ Page Proceed";
    public static final String FirstMileLeadSubmitted = "First Mile Lead Submitted";
    public static final String Change_BPDP_Page_Yes_Clicked = "Change BPDP Page Yes Clicked";
    public static final String Change_BPDP_Page_Done_Clicked = "Change BPDP Page Done Clicked";
    public static final String HomepickupBookNowClick = "Home pickup Book Now Click";
    public static final String HomePickupPointSelected = "Home Pickup Point Selected";
    public static final String LastMileBookNowClicked = "Last Mile Book Now Clicked";
    public static final String FirstMileCrossSellBannerClicked = "First Mile Cross Sell Banner Clicked";
    public static final String LastMileExplorerClicked = "Last Mile Explorer Clicked";

    /**
     * Login and verification names; login_clicked below tracks its own literal, Login Clicked,
     * rather than any of these.
     */
    public static final String Login_OTP_Entered = "Login OTP Entered";
    public static final String Login_Successful = "Login Successful";
    public static final String Email_Verified_Successfully = "Email Verified Successfully";
    public static final String Resend_Email_ID_Clicked = "Resend Email ID Clicked";
    public static final String Resend_OTP_button_Clicked = "Resend OTP button Clicked";
    public static final String Verify_Email_ID_Clicked = "Verify Email ID Clicked";
    public static final String Verify_OTP_Done_button_Clicked = "Verify OTP Done button Clicked";
    public static final String RateNowClicked = "Rate Now Clicked";
    public static final String RatingStarClicked = "Rating Star Clicked";
    public static final String RatingSubmitClicked = "Rating Submit Clicked";
    public static final String RatingSkipClicked = "Rating Skip Clicked";
    public static final String ContinueEditingClicked = "Continue Editing Clicked";
    public static final String VerifyAadharClicked = "Verify Aadhar Clicked";
    public static final String ModifyChangeBPDPClicked = "Modify-Change BP/DP Clicked";
    public static final String modifyBookingClicked = "Modify Booking Clicked";
    public static final String modifyRescheduleBookingClicked = "Modify-Reschedule Booking Clicked";
    public static final String modifyUpdateContactDetailsClicked = "Modify-Update Contact Details Clicked";
    public static final String OTGBannerClicked = "OTG Banner clicked";
    public static final String CouponErrorAcknowledged = "Coupon Error Acknowledged";
    public static final String zingcashErrorAcknowledged = "zingcash Error Acknowledged";

    /**
     * The trip bottom-sheet values share the prefix Trip Bottom Sheet, while TimelineClicked
     * stands outside it even though it sits in the same block.
     */
    public static final String TimelineClicked = "Timeline Clicked";
    public static final String TripBottomSheetTimelineOpened = "Trip Bottom Sheet Timeline Opened";
    public static final String TripBottomSheetLOBKnowMoreClicked = "Trip Bottom Sheet LOB Know More Clicked";
    public static final String TripBottomSheetOTGcardClicked = "Trip Bottom Sheet OTG card Clicked";
    public static final String TripBottomSheetCancellationExpanded = "Trip Bottom Sheet Cancellation Expanded";
    public static final String TripBottomSheetNavbarItemClicked = "Trip Bottom Sheet Navbar Item Clicked";
    public static final String ReferralApplyClicked = "Referral Apply Clicked";
    public static final String ReferralCopyCodeClicked = "Referral Copy Code Clicked";
    public static final String WhatsNewTitleClicked = "Whats New Card Clicked";
    public static final String WhatsNewVideoPlayClicked = "Whats New Video Play Clicked";

    /**
     * Each refer-and-earn entry point has its own event name, so counts per entry point come
     * straight from event totals.
     */
    public static final String ReferAndEarnClicked = "Refer And Earn Clicked";
    public static final String ReferAndEarnNudgeClicked = "Refer And Earn Nudge Clicked";
    public static final String ReferViaWhatsAppClicked = "Refer Via WhatsApp Clicked";
    public static final String ReferralCodeNudgeClicked = "Referral Code Nudge Clicked";
    public static final String Purchasedetailsclicked = "Purchase details clicked";
    public static final String FreeZingprimeRedemptionClick = "Free Zingprime Redemption Click";
    /**
     * Spelled like FreeZingprimeRedemptionClick's value but in lower snake case. Because it is a
     * different string, it is recorded as a separate event.
     */
    public static final String free_zingprime_redemption_click = "free_zingprime_redemption_click";

    public static final String UserViewStory = "User View Story";
    public static final String UserCTAclick = "User CTA click";
    /**
     * The field name is snake_case while its value is title case, and only the value reaches the
     * library.
     */
    public static final String free_zingprime_redemption_success = "Free Zingprime Redemption Success";

    public static final String zingprimepurchasesuccessful="zingprime purchase successful";

    public static final String AssuredTripBannerClicked = "Assured Trip Banner Clicked";
    public static final String LocationTileClicked = "Location Tile Clicked";
    public static final String OfferingTileClicked = "Offering Tile Clicked";
    public static final String followUsSectionClicked = "Follow Us Section clicked";
    public static final String Getzingprimeclicked = "Get zingprime clicked";
    public static final String Renewzingprimeclicked = "Renew zingprime clicked";
    public static final String Viewzingprimebenefitsclickedcheckout = "View zingprime benefits clicked checkout";
    public static final String Addzingprimeclickedcheckout = "Add zingprime clicked checkout";
    public static final String Renewzingprimeclickedcheckout = "Renew zingprime clicked checkout";
    public static final String Removezingprimeclickedcheckout = "Remove zingprime clicked checkout";

    /**
     * The trailing space before the semicolon is outside the quotes, so the recorded value ends at
     * the word shown.
     */
    public static final String SelectServiceTypeScreenShown = "Select Service type Screen shown" ;
    public static final String ServiceTypeSelected = "Service Type Selected";
    public static final String instagramBannerClicked = "Instagram Banner clicked";

    /**
     * The VB and ZB constants come in mirrored pairs whose values differ only in their leading
     * letters.
     */
    public static final String VB_Know_More_Clicked = "VB Know More Clicked";
    public static final String ZB_Know_More_Clicked = "ZB Know More Clicked";
    public static final String VB_Explainer_screen_View = "VB Explainer screen View T&C";
    public static final String ZB_Explainer_screen_View = "ZB Explainer screen View T&C";
    public static final String VB_Explainer_screen_FAQ_action = "VB Explainer screen FAQ action";
    public static final String ZB_Explainer_screen_FAQ_action = "ZB Explainer screen FAQ action";
    public static final String VB_Explainer_screen_Back_Clicked = "VB Explainer screen Back Clicked";
    public static final String ZB_Explainer_screen_Back_Clicked = "ZB Explainer screen Back Clicked";
    public static final String VBAmenitiesClicked="VB Amenities Clicked";
    public static final String VBPhotoClicked="VB Photo Clicked";
    public static final String ValuebusBannersClicked = "Valuebus Banners Clicked";
    public static final String ValuebusCrossSellBannerClicked = "Valuebus Cross Sell Banner Clicked";
    public static final String ValuebusIconClickedNavbar = "Valuebus Icon Clicked Navbar";
    public static final String OffersIconClickedNavbar = "Offers Icon Clicked Navbar";
    public static final String PlusClickedonNavbar = "Plus Clicked on Navbar";

    /**
     * The filter page logs open-more, selections, apply, remove-all and close under separate
     * names, so a session's filter use is rebuilt from several events.
     */
    public static final String FilterPageViewMoreBoardingPointsclicked = "Filter Page View More Boarding Points clicked";
    public static final String FilterandSortbuttonclicked = "Filter and Sort button clicked";
    public static final String FilterPageFilterselected = "Filter Page Filter selected";
    public static final String FilterPageSortselected = "Filter Page Sort selected";
    public static final String FilterPageViewMoreDropPointsclicked = "Filter Page View More Drop Points clicked";
    public static final String FilterPageRemoveAllbuttonclicked = "Filter Page Remove All button clicked";
    public static final String FilterPageApplybuttonclicked = "Filter Page Apply button clicked";
    public static final String FilterPageClosed = "Filter Page Closed";
    public static final String SeatBerthtogglebuttonclicked = "Seat Berth toggle button clicked";
    public static final String StationSearchPagestationselected = "Station Search Page station selected";
    public static final String StationSearchPageDoneclicked = "Station Search Page Done clicked";
    /**
     * The Pass group, like the EAC group below, gives added, removed, applied and unapplied their
     * own names, so comparing applied with unapplied counts takes two events per group.
     */
    public static final String PassAdded = "Pass Added";
    public static final String PassRemoved = "Pass Removed";
    public static final String PassApplied = "Pass Applied";
    public static final String PassUnapplied = "Pass Unapplied";
    public static final String RPTnC = "RP TnC";
    public static final String RPKnowMore = "RP Know More";
    public static final String RPApplicableRoutes = "RP Applicable Routes";
    public static final String RPBuy = "RP Buy";
    public static final String RPRenew = "RP Renew";
    public static final String RPPassTileClicked = "RP Pass Tile Clicked";
    public static final String RPMenuItemClicked = "RP Menu Item Clicked";
    public static final String RPCouponAcknowledgment = "RP Coupon Acknowledgment";

    //EAC METRICS
    public static final String EACAdded = "EAC Added";
    public static final String EACRemoved = "EAC Removed";
    public static final String EACApplied = "EAC Applied";
    public static final String EACUnapplied = "EAC Unapplied";
    public static final String EACTnC = "EAC TnC";
    public static final String EACKnowMore = "EAC Know More";
    public static final String EACApplicableRoute = "EAC Applicable Route";
    public static final String EACBuyNow = "EAC Buy Now";
    public static final String EACExplore = "EAC Explore";
    public static final String EACViewDetails = "EAC View Details";
    public static final String EACPurchaseHistory = "EAC Purchase History";
    public static final String EACErrorToast = "EAC Error Toast";
    public static final String EACMenuItem = "EAC Menu Item";

    /**
     * Zingcash discovery events; zingcash_clicked below tracks its own literal and not one of
     * these values.
     */
    public static final String ZingcashTagClicked = "Zingcash Tag Clicked";
    public static final String SeeMoreClicked = "See More Clicked";
    public static final String LearnHowToEarnZingcashClicked = "Learn How To Earn Zingcash Clicked";

    /**
     * This value uses lower-case clicked, unlike My_Bookings_View_Details_Clicked, so the two
     * detail clicks stay distinct events.
     */
    public static final String TripViewDetailsclicked = "Trip View Details clicked";


    /**
     * Takes no arguments, so each call sends the same single property, the checkout screen as
     * view_from; no caller input can vary this payload.
     */
    public void PABAvailableCheckout() {
        try {
            // Looked up on each call rather than stored. The library returns its cached instance
            // for this token, so every method shares one identity, one set of super properties and
            // one event queue.
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("view_from", "Booking Checkout Screen");
            // track merges in any registered super properties, so after login this event also
            // carries mobile_number even though it is not put here.
            mixpanelAPI.track("PAB Available Checkout", properties);
        } catch (JSONException e) {
            // Only JSONException is caught. It is thrown before track runs, so the event is
            // dropped and only a log line remains; any other runtime exception still reaches the
            // caller.
            logger.errorLog(e.toString());
        }
    }

    /**
     * view_from records where the login tap came from. The event name is a literal, not one of the
     * constants above, so renaming it means editing this line.
     */
    public void login_clicked(String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("view_from", view_from);
            mixpanelAPI.track("Login Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Registers mobile_number and registration_date as super properties and tracks no event of its
     * own. The Once variant leaves keys that are already registered untouched: if a first call set
     * mobile_number 111 and a later call passes 222, later events still carry 111.
     */
    public void signup_clicked(long mobile_number, String registration_date) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            // A long goes into the JSON as a number, while refer_home puts mobile_number in as a
            // String, so the same key arrives with two JSON types depending on which method sent
            // it.
            properties.put("mobile_number", mobile_number);
            properties.put("registration_date", registration_date);
            mixpanelAPI.registerSuperPropertiesOnce(properties);
            // identify receives the instance's current distinct id, so the user id stays the same;
            // the super properties registered above do not depend on this step.
            mixpanelAPI.identify(distinct_id());
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Only tracks Logout with the number. It does not unregister super properties or change the
     * identity, so events after it still carry whatever login or signup_clicked registered.
     */
    public void logout_clicked(long mobile_number) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("mobile_number", mobile_number);
            mixpanelAPI.track("Logout", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Unlike signup_clicked, registerSuperProperties overwrites. The latest mobile_number replaces
     * any earlier one on all later events, while other registered keys, such as registration_date,
     * stay as they were.
     */
    public void login(long mobile_number) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("mobile_number", mobile_number);
            mixpanelAPI.registerSuperProperties(properties);
            // Identifies before the People update below, so the profile change is tied to the
            // current distinct id.
            mixpanelAPI.identify(distinct_id());
            // Reuses the same JSONObject, so the profile property and the super property both hold
            // exactly this mobile_number.
            mixpanelAPI.getPeople().set(properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * booking_count goes in as a JSON number. trip_date is sent as whatever string the caller
     * formatted, because nothing here parses or checks it.
     */
    public void search_bus_clicked(String from_city, String to_city, String trip_date, String view_from, int booking_count) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("trip_date", trip_date);
            properties.put("view_from", view_from);
            properties.put("booking_count", booking_count);

            mixpanelAPI.track("Bus Search Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * All seven arguments are copied unchanged, and the coupon fields are sent with whatever
     * values the caller passes, even for a carousel item unrelated to coupons.
     */
    public void carousel_clicked(String carousel_type, String carousel_description, String coupon_code, String coupon_description, String from_city, String to_city, String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("carousel_type", carousel_type);
            properties.put("carousel_description", carousel_description);
            properties.put("coupon_code", coupon_code);
            properties.put("coupon_description", coupon_description);
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("view_from", view_from);

            mixpanelAPI.track("Carousel Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The only method whose event name comes from the caller, so a constant above such as
     * ReferAndEarnClicked can be passed as eventName. The three properties stay the same whichever
     * name is used.
     */
    public void refer_home(String mobile_number, int zingcash_balance, String view_from, String eventName) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("mobile_number", mobile_number);
            properties.put("zingcash_balance", zingcash_balance);
            properties.put("view_from", view_from);
            // An empty or unregistered name is passed through unchanged; this method does not
            // check eventName against the constants.
            mixpanelAPI.track(eventName, properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * A single-property event whose name is a literal here rather than a public constant.
     */
    public void whatsapp_chat_invoked(String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("view_from", view_from);
            mixpanelAPI.track("WhatsApp Chat Invoked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Builds the Trip Selected payload from twelve arguments. service_type is derived, not passed:
     * is_zingbus true selects one fixed label and false selects partner. The pass flag is always
     * present, while the card flag appears only when isCardEligible is true.
     */
    public void trip_selected(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, boolean is_zingbus, boolean is_pass_member,String Inventory,String from_city_id,String to_city_id,boolean isCardEligible,boolean is_card_member) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("from_city_id",from_city_id);
            properties.put("to_city", to_city);
            properties.put("to_city_id",to_city_id);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("service_type", is_zingbus ? "zingbus" : "partner");
            properties.put("Inventory", Inventory);
            // Concatenating with an empty string sends the text true or false. seat_selected puts
            // the same key in as a JSON boolean, so the value's type differs between the two
            // events.
            properties.put("is_pass_user", ""+is_pass_member);
            // The if has no braces, so it guards only the next put. With isCardEligible false, the
            // is_card_user key is absent, which reads differently from a false value.
            if(isCardEligible)
            properties.put("is_card_user", ""+is_card_member);
            mixpanelAPI.track("Trip Selected", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Tracks under the CancellationPolicyClicked constant, so the event name here and that public
     * constant always match.
     */
    public void cancellation_policy(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("view_from", view_from);
            // Uses the constant rather than a literal, so renaming the event means changing the
            // constant's value, which also changes it for anything else that passes that constant.
            mixpanelAPI.track(CancellationPolicyClicked, properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * coupon_value is an int here but a String in the coupon_* methods below, so the property
     * arrives as a number in this event and as text in those.
     */
    public void trip_coupon_clicked(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String coupon_code, int coupon_amount, String coupon_type, int coupon_value) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("coupon_code", coupon_code);
            properties.put("coupon_amount", coupon_amount);
            properties.put("coupon_type", coupon_type);
            properties.put("coupon_value", coupon_value);
            mixpanelAPI.track("Trip Coupon Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Records the selection only; the lower-case inventory parameter is stored under the
     * capitalised key Inventory, matching the other trip events.
     */
    public void boarding_point_selected(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String view_from,String inventory) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            properties.put("view_from", view_from);
            properties.put("Inventory", inventory);
            mixpanelAPI.track("Boarding Point Selected", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Same keys as boarding_point_selected plus service_type, which is derived from is_zingbus
     * with the same rule as in trip_selected.
     */
    public void boardingPointNextClicked(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String view_from, boolean is_zingbus,String Inventory) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            // Example: is_zingbus false gives service_type partner; true gives the other fixed
            // label. No third value is possible.
            properties.put("service_type", is_zingbus ? "zingbus" : "partner");
            properties.put("view_from", view_from);
            properties.put("Inventory", Inventory);
            mixpanelAPI.track("Boarding Point Next Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The drop-side twin of boardingPointNextClicked: drop_point replaces boarding_point, and
     * every other key and the service_type rule are the same.
     */
    public void dropPointNextClicked(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String drop_point, String view_from, boolean is_zingbus,String Inventory) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("drop_point", drop_point);
            properties.put("service_type", is_zingbus ? "zingbus" : "partner");
            properties.put("view_from", view_from);
            properties.put("Inventory", Inventory);
            mixpanelAPI.track("Drop Point Next Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The drop-side twin of boarding_point_selected, also without service_type.
     */
    public void drop_point_selected(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String drop_point, String view_from,String Inventory) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("drop_point", drop_point);
            properties.put("view_from", view_from);
            properties.put("Inventory", Inventory);
            mixpanelAPI.track("Drop Point Selected", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Carries only trip context and view_from; no point or location is sent with this event.
     */
    public void nearest_boarding_point_clicked(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("view_from", view_from);
            mixpanelAPI.track("Nearest Boarding Point Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The widest payload in the class. Unlike trip_selected, the pass and card flags go in as JSON
     * booleans, and is_card_applicable is sent whatever the eligibility. Example: isCardEligible
     * false with card_applicable false sends is_card_applicable false and no is_card_user key;
     * isCardEligible true with is_card_member true sends both keys.
     */
    public void seat_selected(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String drop_point, String seat_label, int seat_fare, String view_from,String Inventory,int booking_count,boolean is_pass_member,boolean pass_applicable,String from_city_id,String to_city_id,boolean isCardEligible,boolean is_card_member,boolean card_applicable) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city",to_city);
            properties.put("from_city_id",from_city_id);
            properties.put("to_city_id",to_city_id);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            properties.put("drop_point", drop_point);
            properties.put("seat_label", seat_label);
            properties.put("seat_fare", seat_fare);
            properties.put("booking_count", booking_count);
            properties.put("view_from", view_from);
            properties.put("Inventory", Inventory);
            properties.put("is_pass_user", is_pass_member);
            properties.put("is_pass_applicable", pass_applicable);
            properties.put("is_card_applicable", card_applicable);
            // Guards only the next statement, so for ineligible users the key is left out rather
            // than set to false.
            if(isCardEligible)
            properties.put("is_card_user", is_card_member);
            mixpanelAPI.track("Seat Selected", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The Remove and Cancel popup events for partner buses each take only view_from; the two
     * differ only in event name.
     */
    public void Remove_Popup_Click_Partner_Buses(String viewFrom) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("view_from", viewFrom);
            mixpanelAPI.track("Remove Popup Click Partner Buses", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The cancel-button counterpart of Remove_Popup_Click_Partner_Buses, with the same single
     * view_from property.
     */
    public void Cancel_Popup_Click_Partner_Buses(String viewFrom) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("view_from", viewFrom);
            mixpanelAPI.track("Cancel Popup Click Partner Buses", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * A snapshot of the fare breakdown at the moment coupons are opened. All amounts are ints
     * copied unchanged, and paid_amount is whatever the caller computed; this method neither
     * recomputes it nor compares it with the other amounts.
     */
    public void view_coupons_clicked(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String drop_point, int booking_amount, int zingcash_amount, int zingpassDiscount, int coupon_amount, String coupon_code, int climes_amount, int paid_amount) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            properties.put("drop_point", drop_point);
            properties.put("booking_amount", booking_amount);
            properties.put("zingcash_amount", zingcash_amount);
            properties.put("zingpassDiscount", zingpassDiscount);
            properties.put("coupon_amount", coupon_amount);
            properties.put("coupon_code", coupon_code);
            properties.put("climes_amount", climes_amount);
            properties.put("paid_amount", paid_amount);
            mixpanelAPI.track("View Coupons Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Shares its payload with coupon_removed, so the tap and the completed removal can be told
     * apart only by event name.
     */
    public void coupon_remove_clicked(String coupon_code, String coupon_type, String coupon_value, int coupon_amount, String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("coupon_code", coupon_code);
            properties.put("coupon_type", coupon_type);
            // coupon_value is a String here while coupon_amount is an int, so in this event the
            // value is text and the amount is a number.
            properties.put("coupon_value", coupon_value);
            properties.put("coupon_amount", coupon_amount);
            properties.put("view_from", view_from);
            mixpanelAPI.track("Coupon Remove Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The payload is the same as coupon_remove_clicked's; only the event name differs.
     */
    public void coupon_removed(String coupon_code, String coupon_type, String coupon_value, int coupon_amount, String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("coupon_code", coupon_code);
            properties.put("coupon_type", coupon_type);
            properties.put("coupon_value", coupon_value);
            properties.put("coupon_amount", coupon_amount);
            properties.put("view_from", view_from);
            mixpanelAPI.track("Coupon Removed", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Sends the coupon code, type and value as strings, but no amount and no view_from, unlike the
     * remove events.
     */
    public void coupon_apply_clicked(String coupon_code, String coupon_type, String coupon_value) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("coupon_code", coupon_code);
            properties.put("coupon_type", coupon_type);
            properties.put("coupon_value", coupon_value);
            mixpanelAPI.track("Coupon Apply Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * A single numeric property; an amount of 0 is still tracked as an event, because nothing
     * filters it out.
     */
    public void zingcash_applied(int zingcash_amount) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("zingcash_amount", zingcash_amount);
            mixpanelAPI.track("Zingcash Applied", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The same three string properties as coupon_apply_clicked under a different event name.
     */
    public void coupon_details_clicked(String coupon_code, String coupon_type, String coupon_value) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("coupon_code", coupon_code);
            properties.put("coupon_type", coupon_type);
            properties.put("coupon_value", coupon_value);
            mixpanelAPI.track("Coupon Details Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The same fare fields as view_coupons_clicked, zingpassDiscount included, under the Insurance
     * Details Clicked name.
     */
    public void insurance_details_clicked(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String drop_point, int booking_amount, int zingcash_amount, int zingpassDiscount, int coupon_amount, String coupon_code, int climes_amount, int paid_amount) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            properties.put("drop_point", drop_point);
            properties.put("booking_amount", booking_amount);
            properties.put("zingcash_amount", zingcash_amount);
            properties.put("zingpassDiscount", zingpassDiscount);
            properties.put("coupon_amount", coupon_amount);
            properties.put("coupon_code", coupon_code);
            properties.put("climes_amount", climes_amount);
            properties.put("paid_amount", paid_amount);
            mixpanelAPI.track("Insurance Details Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Mirrors insurance_details_clicked but takes no zingpassDiscount parameter, so this event
     * never carries that key.
     */
    public void insurance_terms_clicked(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String drop_point, int booking_amount, int zingcash_amount, int coupon_amount, String coupon_code, int climes_amount, int paid_amount) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            properties.put("drop_point", drop_point);
            properties.put("booking_amount", booking_amount);
            properties.put("zingcash_amount", zingcash_amount);
            properties.put("coupon_amount", coupon_amount);
            properties.put("coupon_code", coupon_code);
            properties.put("climes_amount", climes_amount);
            properties.put("paid_amount", paid_amount);
            mixpanelAPI.track("Insurance Terms Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The recorded name uses the plural Bookings while the method name is singular; the literal is
     * what the library records.
     */
    public void my_booking_clicked(String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("view_from", view_from);
            mixpanelAPI.track("My Bookings Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Per-seat cancellation data keyed by pnr. cancel_amount and cancel_percentage are sent as
     * given, with no check that they agree with seat_fare.
     */
    public void checkbox_selected(String pnr, String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String drop_point, String seat_label, int seat_fare, int cancel_amount, int cancel_percentage) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("pnr", pnr);
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            properties.put("drop_point", drop_point);
            properties.put("seat_label", seat_label);
            properties.put("seat_fare", seat_fare);
            properties.put("cancel_amount", cancel_amount);
            properties.put("cancel_percentage", cancel_percentage);
            mixpanelAPI.track("Checkbox selected", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Takes the same parameters and builds the same payload as checkbox_selected; only the event
     * name differs.
     */
    public void checkbox_unselected(String pnr, String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String drop_point, String seat_label, int seat_fare, int cancel_amount, int cancel_percentage) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("pnr", pnr);
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            properties.put("drop_point", drop_point);
            properties.put("seat_label", seat_label);
            properties.put("seat_fare", seat_fare);
            properties.put("cancel_amount", cancel_amount);
            properties.put("cancel_percentage", cancel_percentage);
            // This event name starts in lower case, unlike Checkbox selected, so the library
            // treats the two as different strings and each must be matched with its exact case.
            mixpanelAPI.track("checkbox unselected", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The checkout event with twenty-two arguments. Trip, fare, count and pass keys are always
     * set, and the five card keys are added only when card_eligible is true. Pass and card flags
     * go in as strings rather than JSON booleans.
     */
    public void booking_checkout(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String drop_point, int booking_amount, int zingcash_amount, int coupon_amount, String coupon_code, int climes_amount, int paid_amount,String Inventory,int booking_count,String pass_id,boolean is_pass_applied,boolean card_eligible,boolean is_card_applicable,int card_discount,boolean is_card_user,String cardId) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            properties.put("drop_point", drop_point);
            properties.put("booking_amount", booking_amount);
            properties.put("zingcash_amount", zingcash_amount);
            properties.put("booking_count", booking_count);
            properties.put("coupon_amount", coupon_amount);
            properties.put("coupon_code", coupon_code);
            properties.put("climes_amount", climes_amount);
            properties.put("paid_amount", paid_amount);
            properties.put("Inventory", Inventory);
            // Concatenation turns a null pass_id into the text null, so the key is always present
            // even when there is no pass id.
            properties.put("pass_id", ""+pass_id);
            properties.put("is_pass_applied", ""+is_pass_applied);
            // Example: card_eligible true with card_discount 40 gives is_card_applied true and
            // card_discount 40 as text; card_discount 0 gives false and 0; card_eligible false
            // sends no card keys at all.
            if(card_eligible) {
                properties.put("card_id", cardId);
                properties.put("is_card_applicable", ""+ is_card_applicable);
                // The applied status is derived from the discount rather than passed in: any
                // positive discount counts as applied, and zero or a negative value counts as not
                // applied.
                properties.put("is_card_applied", ""+(card_discount>0));
                // Sent as text rather than a number, unlike the int amounts above, because of the
                // empty-string concatenation.
                properties.put("card_discount", ""+ card_discount);
                properties.put("is_card_user", ""+is_card_user);
            }
            mixpanelAPI.track("Booking Checkout", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The same fare fields as booking_checkout without the inventory, booking count, pass and card
     * data, plus a fixed checkout-screen view_from set inside the method.
     */
    public void ClickedBookNowPAB(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String boarding_point, String drop_point, int booking_amount, int zingcash_amount, int coupon_amount, String coupon_code, int climes_amount, int paid_amount) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("boarding_point", boarding_point);
            properties.put("drop_point", drop_point);
            properties.put("booking_amount", booking_amount);
            properties.put("zingcash_amount", zingcash_amount);
            properties.put("coupon_amount", coupon_amount);
            // The if has no braces, so only coupon_code is conditional. coupon_amount 0 leaves the
            // key out and 75 includes the code, while coupon_amount itself is always sent.
            if(coupon_amount>0)
            properties.put("coupon_code", coupon_code);
            properties.put("climes_amount", climes_amount);
            properties.put("paid_amount", paid_amount);
            // A fixed value, so callers cannot report this click from any screen other than
            // checkout.
            properties.put("view_from", "Booking Checkout Screen");
            mixpanelAPI.track("Clicked Book Now PAB", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Single-property event; the name is a literal here and not one of the Zingcash constants
     * above.
     */
    public void zingcash_clicked(String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("view_from", view_from);
            mixpanelAPI.track("Zingcash Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }


    /**
     * A typeahead pick records both route context and the chosen passenger's name, age and gender.
     * bus_type and vehicle_type are separate keys, each copied as passed.
     */
    public void passenger_typehead_selected(String from_city, String to_city, String boarding_point, String drop_point, String trip_date, String bus_type, String service_name,
                                            String connection_name, String vehicle_type, String passenger_name, int passenger_age, String passenger_gender) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("boarding_point", boarding_point);
            properties.put("drop_point", drop_point);
            properties.put("trip_date", trip_date);
            properties.put("bus_type", bus_type);
            properties.put("service_name", service_name);
            properties.put("connection_name", connection_name);
            properties.put("vehicle_type", vehicle_type);
            properties.put("passenger_name", passenger_name);
            properties.put("passenger_age", passenger_age);
            properties.put("passenger_gender", passenger_gender);
            mixpanelAPI.track("Passenger Typeahead Selected", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Only view_from is sent; the size of the list is not part of the event.
     */
    public void passenger_list_viewed(String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("view_from", view_from);
            mixpanelAPI.track("Passenger List Viewed", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Needs no try block because it builds no JSONObject. track without properties still receives
     * any registered super properties.
     */
    public void passenger_add_clicked() {
        MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
        mixpanelAPI.track("Passenger Add Clicked");
    }

    /**
     * Each passenger action has three stages, Clicked, Confirmed and the past-tense event, and all
     * of these methods send the same three keys; they differ only in event name.
     */
    public void passenger_add_confirmed(String passenger_name, String passenger_gender, int passenger_age) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("passenger_name", passenger_name);
            properties.put("passenger_gender", passenger_gender);
            properties.put("passenger_age", passenger_age);
            mixpanelAPI.track("Passenger Add Confirmed", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The final stage of the add flow; its payload is the same as passenger_add_confirmed's.
     */
    public void passenger_added(String passenger_name, String passenger_gender, int passenger_age) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("passenger_name", passenger_name);
            properties.put("passenger_gender", passenger_gender);
            properties.put("passenger_age", passenger_age);
            mixpanelAPI.track("Passenger Added", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The first stage of the remove flow, with the same name, gender and age keys as the add
     * events.
     */
    public void passenger_remove_clicked(String passenger_name, String passenger_gender, int passenger_age) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("passenger_name", passenger_name);
            properties.put("passenger_gender", passenger_gender);
            properties.put("passenger_age", passenger_age);
            mixpanelAPI.track("Passenger Remove Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The middle stage of the remove flow; only the event name separates it from the click before
     * it.
     */
    public void passenger_remove_confirmed(String passenger_name, String passenger_gender, int passenger_age) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("passenger_name", passenger_name);
            properties.put("passenger_gender", passenger_gender);
            properties.put("passenger_age", passenger_age);
            mixpanelAPI.track("Passenger Remove Confirmed", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The final stage of the remove flow. passenger_age goes in as a JSON number, as in every
     * passenger event.
     */
    public void passenger_removed(String passenger_name, String passenger_gender, int passenger_age) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("passenger_name", passenger_name);
            properties.put("passenger_gender", passenger_gender);
            properties.put("passenger_age", passenger_age);
            mixpanelAPI.track("Passenger Removed", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The first stage of the edit flow. Whether the passed values are the ones before or after the
     * edit depends on the caller, because this method copies them unchanged.
     */
    public void passenger_edit_clicked(String passenger_name, String passenger_gender, int passenger_age) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("passenger_name", passenger_name);
            properties.put("passenger_gender", passenger_gender);
            properties.put("passenger_age", passenger_age);
            mixpanelAPI.track("Passenger Edit Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The middle stage of the edit flow, with the same three keys.
     */
    public void passenger_edit_confirmed(String passenger_name, String passenger_gender, int passenger_age) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("passenger_name", passenger_name);
            properties.put("passenger_gender", passenger_gender);
            properties.put("passenger_age", passenger_age);
            mixpanelAPI.track("Passenger Edit Confirmed", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The final stage of the edit flow, with the same payload as the confirm event.
     */
    public void passenger_edited(String passenger_name, String passenger_gender, int passenger_age) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("passenger_name", passenger_name);
            properties.put("passenger_gender", passenger_gender);
            properties.put("passenger_age", passenger_age);
            mixpanelAPI.track("Passenger Edited", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The location string is copied as given; nothing here parses it into coordinates.
     */
    public void current_location_access_provided(String location) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("location", location);
            mixpanelAPI.track("Current Location Access Provided", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The same single location key as current_location_access_provided, recorded under a
     * boarding-specific name.
     */
    public void custom_boarding_location_access_provided(String location) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("location", location);
            mixpanelAPI.track("Custom Boarding Location Access Provided", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The drop-side counterpart of custom_boarding_location_access_provided.
     */
    public void custom_drop_location_access_provided(String location) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("location", location);
            mixpanelAPI.track("Custom Drop Location Access Provided", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Sends the user's location and the chosen boarding point along with trip context; no distance
     * figure is among its properties.
     */
    public void nearest_drop_point_distance_estimation(String from_city, String to_city, String service_name, String trip_date, String vehicle_type, String location, String boarding_point, String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            properties.put("location", location);
            properties.put("boarding_point", boarding_point);
            properties.put("view_from", view_from);
            mixpanelAPI.track("Nearest Drop Point Distance Estimated", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Trip context only: no view_from and no boarding or drop point.
     */
    public void waiting_lounge_clicked(String from_city, String to_city, String service_name, String trip_date, String vehicle_type) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("service_name", service_name);
            properties.put("trip_date", trip_date);
            properties.put("vehicle_type", vehicle_type);
            mixpanelAPI.track("Waiting Lounge Clicked", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * status is stored under clicked_explore as a JSON boolean, so reports see the key name, not
     * the parameter name.
     */
    public void zingbus_fullfilled_click(String view_from, boolean status) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("view_from", view_from);
            properties.put("clicked_explore", status);
            mixpanelAPI.track("Zingbus Fullfilled Click", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Modify Search Click and Search Edit Click share one four-key payload; only the event name
     * separates them.
     */
    public void modify_search_click(String from_city, String to_city, String trip_date, String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("trip_date", trip_date);
            properties.put("view_from", view_from);
            mixpanelAPI.track("Modify Search Click", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * The same four keys as modify_search_click, recorded under the Search Edit Click name.
     */
    public void search_edit_click(String from_city, String to_city, String trip_date, String view_from) {
        try {
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(context, MyUrls.mixPanelToken);
            JSONObject properties = new JSONObject();
            properties.put("from_city", from_city);
            properties.put("to_city", to_city);
            properties.put("trip_date", trip_date);
            properties.put("view_from", view_from);
            mixpanelAPI.track("Search Edit Click", properties);
        } catch (JSONException e) {
            logger.errorLog(e.toString());
        }
    }
}
