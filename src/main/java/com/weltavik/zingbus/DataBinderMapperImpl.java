/*
 * Resolves Android layout resources to data-binding objects for 104 layouts. A static
 * SparseIntArray turns each R.layout id into a small local number. getDataBinder switches on that
 * number, checks the root view's tag against the exact string layout/<name>_0 and constructs the
 * matching binding class. getLayoutId runs the other way, from that tag string back to the
 * resource id, through a HashMap built on first use. Unknown layouts or tags yield null or 0; a
 * known layout whose view has no tag or the wrong tag throws.
 */
package com.weltavik.zingbus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.databinding.AFragmentHomeBindingImpl;
import com.weltavik.zingbus.databinding.ActivityCarpoolTripDetailsBindingImpl;
import com.weltavik.zingbus.databinding.ActivityCarpoolViewRouteBindingImpl;
import com.weltavik.zingbus.databinding.ActivityChangeBpDpBindingImpl;
import com.weltavik.zingbus.databinding.ActivityEarlyAccessBindingImpl;
import com.weltavik.zingbus.databinding.ActivityExplainCarpoolBindingImpl;
import com.weltavik.zingbus.databinding.ActivityExplainPartnerBusBindingImpl;
import com.weltavik.zingbus.databinding.ActivityExplainZingbusBindingImpl;
import com.weltavik.zingbus.databinding.ActivityHomePickupCheckoutBindingImpl;
import com.weltavik.zingbus.databinding.ActivityHomePickupFaqBindingImpl;
import com.weltavik.zingbus.databinding.ActivityHomePickupLocationBindingImpl;
import com.weltavik.zingbus.databinding.ActivityHomeStoriesViewBindingImpl;
import com.weltavik.zingbus.databinding.ActivityLoyaltyPassBindingImpl;
import com.weltavik.zingbus.databinding.ActivityPurchasedCouponBindingImpl;
import com.weltavik.zingbus.databinding.ActivityReferralTermsConditionBindingImpl;
import com.weltavik.zingbus.databinding.ActivityStoriesViewBindingImpl;
import com.weltavik.zingbus.databinding.ActivityTicketDetailsBindingImpl;
import com.weltavik.zingbus.databinding.ActivityValueBusFaqBindingImpl;
import com.weltavik.zingbus.databinding.ActivityVerifyAadharBindingImpl;
import com.weltavik.zingbus.databinding.ActivityViewItineraryBindingImpl;
import com.weltavik.zingbus.databinding.ActivityViewOffersBindingImpl;
import com.weltavik.zingbus.databinding.ActivityZingFirstTermsCondV2BindingImpl;
import com.weltavik.zingbus.databinding.ActivityZingPrimeRedemptionV2BindingImpl;
import com.weltavik.zingbus.databinding.ActivityZingpoolTermsCondBindingImpl;
import com.weltavik.zingbus.databinding.AdapterEacPurchaseHistoryBindingImpl;
import com.weltavik.zingbus.databinding.AdapterPurshasedCouponsBindingImpl;
import com.weltavik.zingbus.databinding.AdapterRoutePassPurchaseDetailBindingImpl;
import com.weltavik.zingbus.databinding.AdapterSpecialCouponBindingImpl;
import com.weltavik.zingbus.databinding.BookingHistoryItemBindingImpl;
import com.weltavik.zingbus.databinding.BottomSheetBusNotFoundHomeScreenBindingImpl;
import com.weltavik.zingbus.databinding.BottomSheetFareBreakupBindingImpl;
import com.weltavik.zingbus.databinding.BottomSheetRoutePassPurchaseDetailsBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetDonateBlanketBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetEacDetailsBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetLastMinuteOfferBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetLoungeDetailsBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetOfferNotCombinedBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetRoutePassCouponPurchaseBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetRoutePassDetailsBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetSeatInfoBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetServiceTypeBindingImpl;
import com.weltavik.zingbus.databinding.BottomsheetZingprimeCouponCodeBindingImpl;
import com.weltavik.zingbus.databinding.BpDpChangeLayoutBindingImpl;
import com.weltavik.zingbus.databinding.CancellationPolicyBottomSheetUiBindingImpl;
import com.weltavik.zingbus.databinding.ExplorePageActivityBindingImpl;
import com.weltavik.zingbus.databinding.FilterSearchDialogBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetAcBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetArrivalTimeBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetBusTypeBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetDepartureTimeBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetHeaderBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetSeatTypeVbBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetSingleSeatBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetSortTypeBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetSpecialFeaturesBindingImpl;
import com.weltavik.zingbus.databinding.FiltersBottomSheetValuebusBindingImpl;
import com.weltavik.zingbus.databinding.FragmentAmenitiesBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentBasicRatingBindingImpl;
import com.weltavik.zingbus.databinding.FragmentBoardingPointDropPointBindingImpl;
import com.weltavik.zingbus.databinding.FragmentBookingCancelledBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentBookingsHistoryBindingImpl;
import com.weltavik.zingbus.databinding.FragmentCancelReasonBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentCancellationPolicyLayoutBindingImpl;
import com.weltavik.zingbus.databinding.FragmentComfortJourneyBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentCompletedRidesBindingImpl;
import com.weltavik.zingbus.databinding.FragmentCouponPopupBottomsheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentEnterReferalCodeBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentFemaleSeatsInfoBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentFlexiBookingBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentGiveRatingBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentGiveRatingDetailsBindingImpl;
import com.weltavik.zingbus.databinding.FragmentHomeExploreBindingImpl;
import com.weltavik.zingbus.databinding.FragmentImageHomeStoriesBindingImpl;
import com.weltavik.zingbus.databinding.FragmentPartnerBusBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentSafeRideBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentSelectSeatToCancelBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentUpcomingBookingsBindingImpl;
import com.weltavik.zingbus.databinding.FragmentV2ZingPrimeEligibleBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentVerifyAadharOtpBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentVideoHomeStoriesBindingImpl;
import com.weltavik.zingbus.databinding.FragmentWhatWentWrongBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.FragmentZingFirstV2BindingImpl;
import com.weltavik.zingbus.databinding.FragmentZingPrimePurchaseCouponsBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.LoginActivityBindingImpl;
import com.weltavik.zingbus.databinding.ModifyBookingBottomsheetBindingImpl;
import com.weltavik.zingbus.databinding.PayAtBusVideoBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.TripDetailsBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.TripSearchPageBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.TripsSearchPageBottomSheetBindingImpl;
import com.weltavik.zingbus.databinding.UpcomingTripsBottomsheetBindingImpl;
import com.weltavik.zingbus.databinding.V2ZingfirstCouponsLayoutBindingImpl;
import com.weltavik.zingbus.databinding.V2ZingprimeRedemptionDetailItemBindingImpl;
import com.weltavik.zingbus.databinding.V3BusItemDiscountSectionBindingImpl;
import com.weltavik.zingbus.databinding.V3BusOptionLayoverBindingImpl;
import com.weltavik.zingbus.databinding.V3ZingFullfilledRideItemBindingImpl;
import com.weltavik.zingbus.databinding.ValueBusSavingsDialogLayBindingImpl;
import com.weltavik.zingbus.databinding.ValuebusFilterDialogBindingImpl;
import com.weltavik.zingbus.databinding.ViewOfferBankOfferItemBindingImpl;
import com.weltavik.zingbus.databinding.ViewOfferCouponsItemBindingImpl;
import com.weltavik.zingbus.databinding.ViewOfferGoldCoupItemBindingImpl;
import com.weltavik.zingbus.databinding.ZingbusTripCardBindingImpl;
import com.weltavik.zingbus.databinding.ZingprimeBenefitsBottomsheetLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each mapped layout appears in four places that must agree on its name: a positive local number,
 * an entry in INTERNAL_LAYOUT_ID_LOOKUP keyed by its resource id, a switch case holding the tag
 * literal and binding class, and a tag-to-id entry in InnerLayoutIdLookup. Without its table entry
 * or its case, getDataBinder returns null for that layout. Without its map entry, getLayoutId
 * returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as not mapped here, so a layout given 0 could never be bound. The
   * numbers only serve as switch labels inside this class. They must stay distinct compile-time
   * constants, because a repeated value would be a duplicate case label and the class would not
   * compile.
   */
  private static final int LAYOUT_AFRAGMENTHOME = 1;

  /**
   * The constants follow the ascending character order of the layout file names. That is why this
   * one comes right after a_fragment_home, and why names starting with bottom_sheet_ come before
   * names starting with bottomsheet_: an underscore sorts ahead of a lowercase letter.
   */
  private static final int LAYOUT_ACTIVITYCARPOOLTRIPDETAILS = 2;

  /**
   * Traced: R.layout.activity_carpool_view_route is stored against 3 in the lookup table, so
   * getDataBinder reaches the case that expects the tag layout/activity_carpool_view_route_0 and
   * returns an ActivityCarpoolViewRouteBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCARPOOLVIEWROUTE = 3;

  /**
   * activity_change_bp_dp is a different layout from bp_dp_change_layout at 43, with its own
   * resource id, tag and binding class. If the two numbers were swapped in the table but not in
   * the switch, a view of either layout would reach the other's case and its tag check would
   * throw.
   */
  private static final int LAYOUT_ACTIVITYCHANGEBPDP = 4;

  private static final int LAYOUT_ACTIVITYEARLYACCESS = 5;

  private static final int LAYOUT_ACTIVITYEXPLAINCARPOOL = 6;

  private static final int LAYOUT_ACTIVITYEXPLAINPARTNERBUS = 7;

  private static final int LAYOUT_ACTIVITYEXPLAINZINGBUS = 8;

  private static final int LAYOUT_ACTIVITYHOMEPICKUPCHECKOUT = 9;

  private static final int LAYOUT_ACTIVITYHOMEPICKUPFAQ = 10;

  private static final int LAYOUT_ACTIVITYHOMEPICKUPLOCATION = 11;

  private static final int LAYOUT_ACTIVITYHOMESTORIESVIEW = 12;

  /**
   * 13 is only the switch index for activity_loyalty_pass. It has no relation to that layout's
   * resource id, which is assigned in R and appears in this class only as a key of the lookup
   * table.
   */
  private static final int LAYOUT_ACTIVITYLOYALTYPASS = 13;

  private static final int LAYOUT_ACTIVITYPURCHASEDCOUPON = 14;

  private static final int LAYOUT_ACTIVITYREFERRALTERMSCONDITION = 15;

  private static final int LAYOUT_ACTIVITYSTORIESVIEW = 16;

  private static final int LAYOUT_ACTIVITYTICKETDETAILS = 17;

  private static final int LAYOUT_ACTIVITYVALUEBUSFAQ = 18;

  private static final int LAYOUT_ACTIVITYVERIFYAADHAR = 19;

  private static final int LAYOUT_ACTIVITYVIEWITINERARY = 20;

  private static final int LAYOUT_ACTIVITYVIEWOFFERS = 21;

  private static final int LAYOUT_ACTIVITYZINGFIRSTTERMSCONDV2 = 22;

  private static final int LAYOUT_ACTIVITYZINGPRIMEREDEMPTIONV2 = 23;

  private static final int LAYOUT_ACTIVITYZINGPOOLTERMSCOND = 24;

  private static final int LAYOUT_ADAPTEREACPURCHASEHISTORY = 25;

  /**
   * adapter_purshased_coupons must be spelled the same way in the resource name, the tag literal,
   * the map key and the binding class name. The tag comparison is exact and case-sensitive, so any
   * difference in spelling keeps the view from binding.
   */
  private static final int LAYOUT_ADAPTERPURSHASEDCOUPONS = 26;

  private static final int LAYOUT_ADAPTERROUTEPASSPURCHASEDETAIL = 27;

  private static final int LAYOUT_ADAPTERSPECIALCOUPON = 28;

  /**
   * Traced: getDataBinder(component, view, R.layout.booking_history_item) reads 29 from the table
   * and runs case 29. That case accepts only layout/booking_history_item_0. getLayoutId maps that
   * same string back to R.layout.booking_history_item.
   */
  private static final int LAYOUT_BOOKINGHISTORYITEM = 29;

  private static final int LAYOUT_BOTTOMSHEETBUSNOTFOUNDHOMESCREEN = 30;

  private static final int LAYOUT_BOTTOMSHEETFAREBREAKUP = 31;

  /**
   * Constant names drop the underscores of the layout names. So
   * bottom_sheet_route_pass_purchase_details at 32 and bottomsheet_route_pass_details at 39 both
   * begin BOTTOMSHEETROUTEPASS, and their tags still differ by the underscore after bottom.
   */
  private static final int LAYOUT_BOTTOMSHEETROUTEPASSPURCHASEDETAILS = 32;

  /**
   * bottomsheet_donate_blanket takes 33 because every bottom_sheet_ name (30 to 32) sorts first.
   * Numbers 33 to 42 all belong to bottomsheet_ layouts.
   */
  private static final int LAYOUT_BOTTOMSHEETDONATEBLANKET = 33;

  private static final int LAYOUT_BOTTOMSHEETEACDETAILS = 34;

  private static final int LAYOUT_BOTTOMSHEETLASTMINUTEOFFER = 35;

  private static final int LAYOUT_BOTTOMSHEETLOUNGEDETAILS = 36;

  private static final int LAYOUT_BOTTOMSHEETOFFERNOTCOMBINED = 37;

  private static final int LAYOUT_BOTTOMSHEETROUTEPASSCOUPONPURCHASE = 38;

  private static final int LAYOUT_BOTTOMSHEETROUTEPASSDETAILS = 39;

  private static final int LAYOUT_BOTTOMSHEETSEATINFO = 40;

  private static final int LAYOUT_BOTTOMSHEETSERVICETYPE = 41;

  private static final int LAYOUT_BOTTOMSHEETZINGPRIMECOUPONCODE = 42;

  /**
   * bp_dp_change_layout is the counterpart to activity_change_bp_dp at 4; each reaches only its
   * own case, which checks only its own tag.
   */
  private static final int LAYOUT_BPDPCHANGELAYOUT = 43;

  private static final int LAYOUT_CANCELLATIONPOLICYBOTTOMSHEETUI = 44;

  private static final int LAYOUT_EXPLOREPAGEACTIVITY = 45;

  /**
   * filter_search_dialog sorts ahead of filters_bottom_sheet because the underscore after filter
   * comes before the s of filters. It is an unrelated layout with its own tag.
   */
  private static final int LAYOUT_FILTERSEARCHDIALOG = 46;

  /**
   * filters_bottom_sheet is one layout. The eleven filters_bottom_sheet_ layouts numbered 48 to 58
   * are separate resources, each with its own number, tag and binding class.
   */
  private static final int LAYOUT_FILTERSBOTTOMSHEET = 47;

  private static final int LAYOUT_FILTERSBOTTOMSHEETAC = 48;

  private static final int LAYOUT_FILTERSBOTTOMSHEETARRIVALTIME = 49;

  private static final int LAYOUT_FILTERSBOTTOMSHEETBUSTYPE = 50;

  private static final int LAYOUT_FILTERSBOTTOMSHEETDEPARTURETIME = 51;

  private static final int LAYOUT_FILTERSBOTTOMSHEETHEADER = 52;

  private static final int LAYOUT_FILTERSBOTTOMSHEETSEATTYPE = 53;

  /**
   * The tag of filters_bottom_sheet_seat_type_vb contains the text of the seat_type tag at 53
   * without its final _0. equals compares whole strings, not prefixes, so each case accepts only
   * its own layout's view.
   */
  private static final int LAYOUT_FILTERSBOTTOMSHEETSEATTYPEVB = 54;

  private static final int LAYOUT_FILTERSBOTTOMSHEETSINGLESEAT = 55;

  private static final int LAYOUT_FILTERSBOTTOMSHEETSORTTYPE = 56;

  private static final int LAYOUT_FILTERSBOTTOMSHEETSPECIALFEATURES = 57;

  private static final int LAYOUT_FILTERSBOTTOMSHEETVALUEBUS = 58;

  private static final int LAYOUT_FRAGMENTAMENITIESBOTTOMSHEET = 59;

  private static final int LAYOUT_FRAGMENTBASICRATING = 60;

  private static final int LAYOUT_FRAGMENTBOARDINGPOINTDROPPOINT = 61;

  private static final int LAYOUT_FRAGMENTBOOKINGCANCELLEDBOTTOMSHEET = 62;

  private static final int LAYOUT_FRAGMENTBOOKINGSHISTORY = 63;

  /**
   * fragment_cancel_reason_bottom_sheet comes before fragment_cancellation_policy_layout at 65
   * because, at the first difference, an underscore sorts ahead of the letter l.
   */
  private static final int LAYOUT_FRAGMENTCANCELREASONBOTTOMSHEET = 64;

  private static final int LAYOUT_FRAGMENTCANCELLATIONPOLICYLAYOUT = 65;

  private static final int LAYOUT_FRAGMENTCOMFORTJOURNEYBOTTOMSHEET = 66;

  private static final int LAYOUT_FRAGMENTCOMPLETEDRIDES = 67;

  private static final int LAYOUT_FRAGMENTCOUPONPOPUPBOTTOMSHEET = 68;

  private static final int LAYOUT_FRAGMENTENTERREFERALCODEBOTTOMSHEET = 69;

  private static final int LAYOUT_FRAGMENTFEMALESEATSINFOBOTTOMSHEET = 70;

  private static final int LAYOUT_FRAGMENTFLEXIBOOKINGBOTTOMSHEET = 71;

  private static final int LAYOUT_FRAGMENTGIVERATINGBOTTOMSHEET = 72;

  private static final int LAYOUT_FRAGMENTGIVERATINGDETAILS = 73;

  private static final int LAYOUT_FRAGMENTHOMEEXPLORE = 74;

  /**
   * The image and video home-stories layouts (75 and 82) are separate entries. Each getDataBinder
   * call builds only the binding class of the layout whose resource id was passed.
   */
  private static final int LAYOUT_FRAGMENTIMAGEHOMESTORIES = 75;

  private static final int LAYOUT_FRAGMENTPARTNERBUSBOTTOMSHEET = 76;

  private static final int LAYOUT_FRAGMENTSAFERIDEBOTTOMSHEET = 77;

  private static final int LAYOUT_FRAGMENTSELECTSEATTOCANCELBOTTOMSHEET = 78;

  private static final int LAYOUT_FRAGMENTUPCOMINGBOOKINGS = 79;

  /**
   * Number 80 comes before the fragment_verify_ layout at 81 because the digit 2 of fragment_v2_
   * sorts ahead of the letter e.
   */
  private static final int LAYOUT_FRAGMENTV2ZINGPRIMEELIGIBLEBOTTOMSHEET = 80;

  private static final int LAYOUT_FRAGMENTVERIFYAADHAROTPBOTTOMSHEET = 81;

  private static final int LAYOUT_FRAGMENTVIDEOHOMESTORIES = 82;

  private static final int LAYOUT_FRAGMENTWHATWENTWRONGBOTTOMSHEET = 83;

  private static final int LAYOUT_FRAGMENTZINGFIRSTV2 = 84;

  private static final int LAYOUT_FRAGMENTZINGPRIMEPURCHASECOUPONSBOTTOMSHEET = 85;

  /**
   * Traced: getDataBinder(component, view, R.layout.login_activity) reads 86 from the table. Case
   * 86 compares the tag with layout/login_activity_0 and, on a match, returns a new
   * LoginActivityBindingImpl.
   */
  private static final int LAYOUT_LOGINACTIVITY = 86;

  private static final int LAYOUT_MODIFYBOOKINGBOTTOMSHEET = 87;

  private static final int LAYOUT_PAYATBUSVIDEOBOTTOMSHEET = 88;

  private static final int LAYOUT_TRIPDETAILSBOTTOMSHEET = 89;

  /**
   * trip_search_page_bottom_sheet at 90 and trips_search_page_bottom_sheet at 91 differ by one
   * letter but are two resources. A view inflated from one carries a tag that the other's case
   * rejects with IllegalArgumentException.
   */
  private static final int LAYOUT_TRIPSEARCHPAGEBOTTOMSHEET = 90;

  private static final int LAYOUT_TRIPSSEARCHPAGEBOTTOMSHEET = 91;

  private static final int LAYOUT_UPCOMINGTRIPSBOTTOMSHEET = 92;

  private static final int LAYOUT_V2ZINGFIRSTCOUPONSLAYOUT = 93;

  private static final int LAYOUT_V2ZINGPRIMEREDEMPTIONDETAILITEM = 94;

  private static final int LAYOUT_V3BUSITEMDISCOUNTSECTION = 95;

  private static final int LAYOUT_V3BUSOPTIONLAYOVER = 96;

  private static final int LAYOUT_V3ZINGFULLFILLEDRIDEITEM = 97;

  /**
   * value_bus_savings_dialog_lay at 98 comes before valuebus_filter_dialog at 99 because an
   * underscore sorts ahead of b. They share no tag or binding class.
   */
  private static final int LAYOUT_VALUEBUSSAVINGSDIALOGLAY = 98;

  private static final int LAYOUT_VALUEBUSFILTERDIALOG = 99;

  /**
   * 100 to 102 are the three view_offer_ item layouts. Each call that reaches one of their cases
   * constructs a new binding object; this class caches nothing.
   */
  private static final int LAYOUT_VIEWOFFERBANKOFFERITEM = 100;

  private static final int LAYOUT_VIEWOFFERCOUPONSITEM = 101;

  private static final int LAYOUT_VIEWOFFERGOLDCOUPITEM = 102;

  private static final int LAYOUT_ZINGBUSTRIPCARD = 103;

  /**
   * 104 is the highest number and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * the HashMap in InnerLayoutIdLookup. A layout added after this one would take 105.
   */
  private static final int LAYOUT_ZINGPRIMEBENEFITSBOTTOMSHEETLAYOUT = 104;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so the order of the put calls below does not
   * affect lookups. The capacity of 104 matches the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(104);

  static {
    // The static block runs once, during class initialisation, so the table is complete before
    // either getDataBinder overload can read it. Each put pairs a resource id with the number of
    // the same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_fragment_home, LAYOUT_AFRAGMENTHOME);
    // Pairing a resource id with another layout's number would send that view to a case whose tag
    // literal names the other layout, and the call would throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carpool_trip_details, LAYOUT_ACTIVITYCARPOOLTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carpool_view_route, LAYOUT_ACTIVITYCARPOOLVIEWROUTE);
    // Traced: the id of activity_change_bp_dp maps to 4, and only case 4 tests for
    // layout/activity_change_bp_dp_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_bp_dp, LAYOUT_ACTIVITYCHANGEBPDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_early_access, LAYOUT_ACTIVITYEARLYACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explain_carpool, LAYOUT_ACTIVITYEXPLAINCARPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explain_partner_bus, LAYOUT_ACTIVITYEXPLAINPARTNERBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explain_zingbus, LAYOUT_ACTIVITYEXPLAINZINGBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_pickup_checkout, LAYOUT_ACTIVITYHOMEPICKUPCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_pickup_faq, LAYOUT_ACTIVITYHOMEPICKUPFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_pickup_location, LAYOUT_ACTIVITYHOMEPICKUPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_stories_view, LAYOUT_ACTIVITYHOMESTORIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loyalty_pass, LAYOUT_ACTIVITYLOYALTYPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchased_coupon, LAYOUT_ACTIVITYPURCHASEDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral_terms_condition, LAYOUT_ACTIVITYREFERRALTERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stories_view, LAYOUT_ACTIVITYSTORIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_details, LAYOUT_ACTIVITYTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_value_bus_faq, LAYOUT_ACTIVITYVALUEBUSFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_aadhar, LAYOUT_ACTIVITYVERIFYAADHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_itinerary, LAYOUT_ACTIVITYVIEWITINERARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_offers, LAYOUT_ACTIVITYVIEWOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zing_first_terms_cond_v2, LAYOUT_ACTIVITYZINGFIRSTTERMSCONDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zing_prime_redemption_v2, LAYOUT_ACTIVITYZINGPRIMEREDEMPTIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zingpool_terms_cond, LAYOUT_ACTIVITYZINGPOOLTERMSCOND);
    // adapter_ layouts take 25 to 28. Their resource ids are ordinary keys here, with no ordering
    // relation to the numbers stored against them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_eac_purchase_history, LAYOUT_ADAPTEREACPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_purshased_coupons, LAYOUT_ADAPTERPURSHASEDCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_route_pass_purchase_detail, LAYOUT_ADAPTERROUTEPASSPURCHASEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_special_coupon, LAYOUT_ADAPTERSPECIALCOUPON);
    // With this entry, getDataBinder for R.layout.booking_history_item yields 29 instead of the 0
    // that an absent key would give, so the tag check runs instead of an immediate null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_history_item, LAYOUT_BOOKINGHISTORYITEM);
    // The bottom_sheet_ entries (30 to 32) and the bottomsheet_ entries (33 to 42) are listed
    // apart; each resource id still maps to exactly one number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_bus_not_found_home_screen, LAYOUT_BOTTOMSHEETBUSNOTFOUNDHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fare_breakup, LAYOUT_BOTTOMSHEETFAREBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_route_pass_purchase_details, LAYOUT_BOTTOMSHEETROUTEPASSPURCHASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_donate_blanket, LAYOUT_BOTTOMSHEETDONATEBLANKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_eac_details, LAYOUT_BOTTOMSHEETEACDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_last_minute_offer, LAYOUT_BOTTOMSHEETLASTMINUTEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_lounge_details, LAYOUT_BOTTOMSHEETLOUNGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_offer_not_combined, LAYOUT_BOTTOMSHEETOFFERNOTCOMBINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_route_pass_coupon_purchase, LAYOUT_BOTTOMSHEETROUTEPASSCOUPONPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_route_pass_details, LAYOUT_BOTTOMSHEETROUTEPASSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_seat_info, LAYOUT_BOTTOMSHEETSEATINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_service_type, LAYOUT_BOTTOMSHEETSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_zingprime_coupon_code, LAYOUT_BOTTOMSHEETZINGPRIMECOUPONCODE);
    // bp_dp_change_layout maps to 43, not 4, so the two bp_dp layouts reach different cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bp_dp_change_layout, LAYOUT_BPDPCHANGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancellation_policy_bottom_sheet_ui, LAYOUT_CANCELLATIONPOLICYBOTTOMSHEETUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_page_activity, LAYOUT_EXPLOREPAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_search_dialog, LAYOUT_FILTERSEARCHDIALOG);
    // filters_bottom_sheet maps to 47. Each of the eleven filters_bottom_sheet_ entries below maps
    // to its own number from 48 to 58.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet, LAYOUT_FILTERSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_ac, LAYOUT_FILTERSBOTTOMSHEETAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_arrival_time, LAYOUT_FILTERSBOTTOMSHEETARRIVALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_bus_type, LAYOUT_FILTERSBOTTOMSHEETBUSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_departure_time, LAYOUT_FILTERSBOTTOMSHEETDEPARTURETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_header, LAYOUT_FILTERSBOTTOMSHEETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_seat_type, LAYOUT_FILTERSBOTTOMSHEETSEATTYPE);
    // seat_type_vb maps to 54, one above seat_type at 53. Swapping the two values would make each
    // layout's tag fail the other's check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_seat_type_vb, LAYOUT_FILTERSBOTTOMSHEETSEATTYPEVB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_single_seat, LAYOUT_FILTERSBOTTOMSHEETSINGLESEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_sort_type, LAYOUT_FILTERSBOTTOMSHEETSORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_special_features, LAYOUT_FILTERSBOTTOMSHEETSPECIALFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filters_bottom_sheet_valuebus, LAYOUT_FILTERSBOTTOMSHEETVALUEBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amenities_bottom_sheet, LAYOUT_FRAGMENTAMENITIESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_rating, LAYOUT_FRAGMENTBASICRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_point_drop_point, LAYOUT_FRAGMENTBOARDINGPOINTDROPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_cancelled_bottom_sheet, LAYOUT_FRAGMENTBOOKINGCANCELLEDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookings_history, LAYOUT_FRAGMENTBOOKINGSHISTORY);
    // cancel_reason gives 64 and cancellation_policy gives 65, the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_reason_bottom_sheet, LAYOUT_FRAGMENTCANCELREASONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancellation_policy_layout, LAYOUT_FRAGMENTCANCELLATIONPOLICYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comfort_journey_bottom_sheet, LAYOUT_FRAGMENTCOMFORTJOURNEYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_completed_rides, LAYOUT_FRAGMENTCOMPLETEDRIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_popup_bottomsheet, LAYOUT_FRAGMENTCOUPONPOPUPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_referal_code_bottom_sheet, LAYOUT_FRAGMENTENTERREFERALCODEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_female_seats_info_bottom_sheet, LAYOUT_FRAGMENTFEMALESEATSINFOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flexi_booking_bottom_sheet, LAYOUT_FRAGMENTFLEXIBOOKINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_give_rating_bottom_sheet, LAYOUT_FRAGMENTGIVERATINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_give_rating_details, LAYOUT_FRAGMENTGIVERATINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_explore, LAYOUT_FRAGMENTHOMEEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_home_stories, LAYOUT_FRAGMENTIMAGEHOMESTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_bus_bottom_sheet, LAYOUT_FRAGMENTPARTNERBUSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safe_ride_bottom_sheet, LAYOUT_FRAGMENTSAFERIDEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_seat_to_cancel_bottom_sheet, LAYOUT_FRAGMENTSELECTSEATTOCANCELBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming_bookings, LAYOUT_FRAGMENTUPCOMINGBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_v2_zing_prime_eligible_bottom_sheet, LAYOUT_FRAGMENTV2ZINGPRIMEELIGIBLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_aadhar_otp_bottom_sheet, LAYOUT_FRAGMENTVERIFYAADHAROTPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_home_stories, LAYOUT_FRAGMENTVIDEOHOMESTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_went_wrong_bottom_sheet, LAYOUT_FRAGMENTWHATWENTWRONGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zing_first_v2, LAYOUT_FRAGMENTZINGFIRSTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zing_prime_purchase_coupons_bottom_sheet, LAYOUT_FRAGMENTZINGPRIMEPURCHASECOUPONSBOTTOMSHEET);
    // login_activity maps to 86, the number traced through case 86 in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_booking_bottomsheet, LAYOUT_MODIFYBOOKINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_at_bus_video_bottom_sheet, LAYOUT_PAYATBUSVIDEOBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_details_bottom_sheet, LAYOUT_TRIPDETAILSBOTTOMSHEET);
    // trip_search_page maps to 90 and trips_search_page to 91. Each resource id reaches only its
    // own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trip_search_page_bottom_sheet, LAYOUT_TRIPSEARCHPAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trips_search_page_bottom_sheet, LAYOUT_TRIPSSEARCHPAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_trips_bottomsheet, LAYOUT_UPCOMINGTRIPSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_zingfirst_coupons_layout, LAYOUT_V2ZINGFIRSTCOUPONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_zingprime_redemption_detail_item, LAYOUT_V2ZINGPRIMEREDEMPTIONDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v3_bus_item_discount_section, LAYOUT_V3BUSITEMDISCOUNTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v3_bus_option_layover, LAYOUT_V3BUSOPTIONLAYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v3_zing_fullfilled_ride_item, LAYOUT_V3ZINGFULLFILLEDRIDEITEM);
    // value_bus_savings_dialog_lay maps to 98 and valuebus_filter_dialog to 99.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.value_bus_savings_dialog_lay, LAYOUT_VALUEBUSSAVINGSDIALOGLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.valuebus_filter_dialog, LAYOUT_VALUEBUSFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offer_bank_offer_item, LAYOUT_VIEWOFFERBANKOFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offer_coupons_item, LAYOUT_VIEWOFFERCOUPONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_offer_gold_coup_item, LAYOUT_VIEWOFFERGOLDCOUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zingbus_trip_card, LAYOUT_ZINGBUSTRIPCARD);
    // Last of the 104 puts. Any layout with no put here makes getDataBinder return null even when
    // a case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zingprime_benefits_bottomsheet_layout, LAYOUT_ZINGPRIMEBENEFITSBOTTOMSHEETLAYOUT);
  }

  /**
   * Binds a single inflated root view. The resource id is first narrowed to a local number. If the
   * layout is not in the table, the method returns null without reading the view. Otherwise the
   * view must carry a tag equal to that layout's literal, and a new binding object is constructed
   * from the component and view as given. Every case either returns or throws, so a mapped layout
   * never ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id the table does not hold, get yields 0 instead of throwing, which is why every
    // local number is positive.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are mapped, so this test separates known layouts from unknown ones.
    // Unknown ones skip the tag read and end at return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. It is typed Object, and each case calls
      // equals on a string literal, so a tag of another type, or a string that differs, simply
      // does not match.
      final Object tag = view.getTag();
      // A mapped layout whose view has no tag fails here with RuntimeException, before the switch.
      // The per-layout IllegalArgumentException below is therefore raised only for a tag that
      // exists but differs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every number stored in the lookup table has a case, and there is no default. Each case
      // body returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        // Case pattern, traced for 1: tag layout/a_fragment_home_0 returns a new
        // AFragmentHomeBindingImpl(component, view). Any other tag, for example one ending _1 or
        // naming another layout, skips the return and reaches the throw.
        case  LAYOUT_AFRAGMENTHOME: {
          // The literal is the receiver of equals, so the comparison is exact and case-sensitive.
          // Prefix layout/, the layout name and suffix _0 must all match.
          if ("layout/a_fragment_home_0".equals(tag)) {
            return new AFragmentHomeBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag's string form, so a
          // failure shows which tag the view actually carried.
          throw new IllegalArgumentException("The tag for a_fragment_home is invalid. Received: " + tag);
        }
        // Reached only when layoutId was R.layout.activity_carpool_trip_details. The number 2
        // itself never leaves this method.
        case  LAYOUT_ACTIVITYCARPOOLTRIPDETAILS: {
          if ("layout/activity_carpool_trip_details_0".equals(tag)) {
            return new ActivityCarpoolTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carpool_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARPOOLVIEWROUTE: {
          if ("layout/activity_carpool_view_route_0".equals(tag)) {
            return new ActivityCarpoolViewRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carpool_view_route is invalid. Received: " + tag);
        }
        // Reached when layoutId was R.layout.activity_change_bp_dp. A view of bp_dp_change_layout
        // passed with this id would carry layout/bp_dp_change_layout_0 and fail the check below.
        case  LAYOUT_ACTIVITYCHANGEBPDP: {
          if ("layout/activity_change_bp_dp_0".equals(tag)) {
            return new ActivityChangeBpDpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_bp_dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARLYACCESS: {
          if ("layout/activity_early_access_0".equals(tag)) {
            return new ActivityEarlyAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_early_access is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLAINCARPOOL: {
          if ("layout/activity_explain_carpool_0".equals(tag)) {
            return new ActivityExplainCarpoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explain_carpool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLAINPARTNERBUS: {
          if ("layout/activity_explain_partner_bus_0".equals(tag)) {
            return new ActivityExplainPartnerBusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explain_partner_bus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLAINZINGBUS: {
          if ("layout/activity_explain_zingbus_0".equals(tag)) {
            return new ActivityExplainZingbusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explain_zingbus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPICKUPCHECKOUT: {
          if ("layout/activity_home_pickup_checkout_0".equals(tag)) {
            return new ActivityHomePickupCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_pickup_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPICKUPFAQ: {
          if ("layout/activity_home_pickup_faq_0".equals(tag)) {
            return new ActivityHomePickupFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_pickup_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPICKUPLOCATION: {
          if ("layout/activity_home_pickup_location_0".equals(tag)) {
            return new ActivityHomePickupLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_pickup_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESTORIESVIEW: {
          if ("layout/activity_home_stories_view_0".equals(tag)) {
            return new ActivityHomeStoriesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_stories_view is invalid. Received: " + tag);
        }
        // The binding class is chosen by the number alone. The tag check only confirms that the
        // view came from activity_loyalty_pass before an ActivityLoyaltyPassBindingImpl is built
        // over it.
        case  LAYOUT_ACTIVITYLOYALTYPASS: {
          if ("layout/activity_loyalty_pass_0".equals(tag)) {
            return new ActivityLoyaltyPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loyalty_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEDCOUPON: {
          if ("layout/activity_purchased_coupon_0".equals(tag)) {
            return new ActivityPurchasedCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchased_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERRALTERMSCONDITION: {
          if ("layout/activity_referral_terms_condition_0".equals(tag)) {
            return new ActivityReferralTermsConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral_terms_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORIESVIEW: {
          if ("layout/activity_stories_view_0".equals(tag)) {
            return new ActivityStoriesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stories_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTICKETDETAILS: {
          if ("layout/activity_ticket_details_0".equals(tag)) {
            return new ActivityTicketDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ticket_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVALUEBUSFAQ: {
          if ("layout/activity_value_bus_faq_0".equals(tag)) {
            return new ActivityValueBusFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_value_bus_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYAADHAR: {
          if ("layout/activity_verify_aadhar_0".equals(tag)) {
            return new ActivityVerifyAadharBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_aadhar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWITINERARY: {
          if ("layout/activity_view_itinerary_0".equals(tag)) {
            return new ActivityViewItineraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_itinerary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWOFFERS: {
          if ("layout/activity_view_offers_0".equals(tag)) {
            return new ActivityViewOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZINGFIRSTTERMSCONDV2: {
          if ("layout/activity_zing_first_terms_cond_v2_0".equals(tag)) {
            return new ActivityZingFirstTermsCondV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zing_first_terms_cond_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZINGPRIMEREDEMPTIONV2: {
          if ("layout/activity_zing_prime_redemption_v2_0".equals(tag)) {
            return new ActivityZingPrimeRedemptionV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zing_prime_redemption_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZINGPOOLTERMSCOND: {
          if ("layout/activity_zingpool_terms_cond_0".equals(tag)) {
            return new ActivityZingpoolTermsCondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zingpool_terms_cond is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREACPURCHASEHISTORY: {
          if ("layout/adapter_eac_purchase_history_0".equals(tag)) {
            return new AdapterEacPurchaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_eac_purchase_history is invalid. Received: " + tag);
        }
        // The literal keeps the spelling purshased from the layout name. A view tagged with any
        // other spelling is rejected below.
        case  LAYOUT_ADAPTERPURSHASEDCOUPONS: {
          if ("layout/adapter_purshased_coupons_0".equals(tag)) {
            return new AdapterPurshasedCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_purshased_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROUTEPASSPURCHASEDETAIL: {
          if ("layout/adapter_route_pass_purchase_detail_0".equals(tag)) {
            return new AdapterRoutePassPurchaseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_route_pass_purchase_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSPECIALCOUPON: {
          if ("layout/adapter_special_coupon_0".equals(tag)) {
            return new AdapterSpecialCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_special_coupon is invalid. Received: " + tag);
        }
        // A new BookingHistoryItemBindingImpl is built on every call, so binding several views of
        // this item layout yields one separate binding per view.
        case  LAYOUT_BOOKINGHISTORYITEM: {
          if ("layout/booking_history_item_0".equals(tag)) {
            return new BookingHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_history_item is invalid. Received: " + tag);
        }
        // bottom_sheet_ layout: its literal has an underscore after bottom, unlike the
        // bottomsheet_ cases from 33 on.
        case  LAYOUT_BOTTOMSHEETBUSNOTFOUNDHOMESCREEN: {
          if ("layout/bottom_sheet_bus_not_found_home_screen_0".equals(tag)) {
            return new BottomSheetBusNotFoundHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bus_not_found_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFAREBREAKUP: {
          if ("layout/bottom_sheet_fare_breakup_0".equals(tag)) {
            return new BottomSheetFareBreakupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fare_breakup is invalid. Received: " + tag);
        }
        // The tag here is bottom_sheet_route_pass_purchase_details_0. The similar
        // bottomsheet_route_pass_details at 39 is a separate case with a separate literal.
        case  LAYOUT_BOTTOMSHEETROUTEPASSPURCHASEDETAILS: {
          if ("layout/bottom_sheet_route_pass_purchase_details_0".equals(tag)) {
            return new BottomSheetRoutePassPurchaseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_route_pass_purchase_details is invalid. Received: " + tag);
        }
        // First bottomsheet_ case. Its tag has no underscore between bottom and sheet, so a
        // bottom_sheet_ tag cannot match it.
        case  LAYOUT_BOTTOMSHEETDONATEBLANKET: {
          if ("layout/bottomsheet_donate_blanket_0".equals(tag)) {
            return new BottomsheetDonateBlanketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_donate_blanket is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEACDETAILS: {
          if ("layout/bottomsheet_eac_details_0".equals(tag)) {
            return new BottomsheetEacDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_eac_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLASTMINUTEOFFER: {
          if ("layout/bottomsheet_last_minute_offer_0".equals(tag)) {
            return new BottomsheetLastMinuteOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_last_minute_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLOUNGEDETAILS: {
          if ("layout/bottomsheet_lounge_details_0".equals(tag)) {
            return new BottomsheetLoungeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_lounge_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETOFFERNOTCOMBINED: {
          if ("layout/bottomsheet_offer_not_combined_0".equals(tag)) {
            return new BottomsheetOfferNotCombinedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_offer_not_combined is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETROUTEPASSCOUPONPURCHASE: {
          if ("layout/bottomsheet_route_pass_coupon_purchase_0".equals(tag)) {
            return new BottomsheetRoutePassCouponPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_route_pass_coupon_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETROUTEPASSDETAILS: {
          if ("layout/bottomsheet_route_pass_details_0".equals(tag)) {
            return new BottomsheetRoutePassDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_route_pass_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSEATINFO: {
          if ("layout/bottomsheet_seat_info_0".equals(tag)) {
            return new BottomsheetSeatInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_seat_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSERVICETYPE: {
          if ("layout/bottomsheet_service_type_0".equals(tag)) {
            return new BottomsheetServiceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_service_type is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETZINGPRIMECOUPONCODE: {
          if ("layout/bottomsheet_zingprime_coupon_code_0".equals(tag)) {
            return new BottomsheetZingprimeCouponCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_zingprime_coupon_code is invalid. Received: " + tag);
        }
        // Counterpart to case 4: reached only for R.layout.bp_dp_change_layout, and it accepts
        // only layout/bp_dp_change_layout_0.
        case  LAYOUT_BPDPCHANGELAYOUT: {
          if ("layout/bp_dp_change_layout_0".equals(tag)) {
            return new BpDpChangeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bp_dp_change_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELLATIONPOLICYBOTTOMSHEETUI: {
          if ("layout/cancellation_policy_bottom_sheet_ui_0".equals(tag)) {
            return new CancellationPolicyBottomSheetUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancellation_policy_bottom_sheet_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLOREPAGEACTIVITY: {
          if ("layout/explore_page_activity_0".equals(tag)) {
            return new ExplorePageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_page_activity is invalid. Received: " + tag);
        }
        // filter_search_dialog is unrelated to the filters_ cases that follow, despite the shared
        // start of the name.
        case  LAYOUT_FILTERSEARCHDIALOG: {
          if ("layout/filter_search_dialog_0".equals(tag)) {
            return new FilterSearchDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_search_dialog is invalid. Received: " + tag);
        }
        // Accepts only layout/filters_bottom_sheet_0. A tag such as
        // layout/filters_bottom_sheet_ac_0 belongs to case 48 and throws here.
        case  LAYOUT_FILTERSBOTTOMSHEET: {
          if ("layout/filters_bottom_sheet_0".equals(tag)) {
            return new FiltersBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETAC: {
          if ("layout/filters_bottom_sheet_ac_0".equals(tag)) {
            return new FiltersBottomSheetAcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETARRIVALTIME: {
          if ("layout/filters_bottom_sheet_arrival_time_0".equals(tag)) {
            return new FiltersBottomSheetArrivalTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_arrival_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETBUSTYPE: {
          if ("layout/filters_bottom_sheet_bus_type_0".equals(tag)) {
            return new FiltersBottomSheetBusTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_bus_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETDEPARTURETIME: {
          if ("layout/filters_bottom_sheet_departure_time_0".equals(tag)) {
            return new FiltersBottomSheetDepartureTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_departure_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETHEADER: {
          if ("layout/filters_bottom_sheet_header_0".equals(tag)) {
            return new FiltersBottomSheetHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETSEATTYPE: {
          if ("layout/filters_bottom_sheet_seat_type_0".equals(tag)) {
            return new FiltersBottomSheetSeatTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_seat_type is invalid. Received: " + tag);
        }
        // Accepts only the _vb tag. A view tagged layout/filters_bottom_sheet_seat_type_0 reaching
        // this case would throw, even though the two names share their beginning.
        case  LAYOUT_FILTERSBOTTOMSHEETSEATTYPEVB: {
          if ("layout/filters_bottom_sheet_seat_type_vb_0".equals(tag)) {
            return new FiltersBottomSheetSeatTypeVbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_seat_type_vb is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETSINGLESEAT: {
          if ("layout/filters_bottom_sheet_single_seat_0".equals(tag)) {
            return new FiltersBottomSheetSingleSeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_single_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETSORTTYPE: {
          if ("layout/filters_bottom_sheet_sort_type_0".equals(tag)) {
            return new FiltersBottomSheetSortTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_sort_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETSPECIALFEATURES: {
          if ("layout/filters_bottom_sheet_special_features_0".equals(tag)) {
            return new FiltersBottomSheetSpecialFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_special_features is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSBOTTOMSHEETVALUEBUS: {
          if ("layout/filters_bottom_sheet_valuebus_0".equals(tag)) {
            return new FiltersBottomSheetValuebusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filters_bottom_sheet_valuebus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENITIESBOTTOMSHEET: {
          if ("layout/fragment_amenities_bottom_sheet_0".equals(tag)) {
            return new FragmentAmenitiesBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amenities_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICRATING: {
          if ("layout/fragment_basic_rating_0".equals(tag)) {
            return new FragmentBasicRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOARDINGPOINTDROPPOINT: {
          if ("layout/fragment_boarding_point_drop_point_0".equals(tag)) {
            return new FragmentBoardingPointDropPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boarding_point_drop_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINGCANCELLEDBOTTOMSHEET: {
          if ("layout/fragment_booking_cancelled_bottom_sheet_0".equals(tag)) {
            return new FragmentBookingCancelledBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_cancelled_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINGSHISTORY: {
          if ("layout/fragment_bookings_history_0".equals(tag)) {
            return new FragmentBookingsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookings_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELREASONBOTTOMSHEET: {
          if ("layout/fragment_cancel_reason_bottom_sheet_0".equals(tag)) {
            return new FragmentCancelReasonBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_reason_bottom_sheet is invalid. Received: " + tag);
        }
        // Paired by sort order with case 64 above. Each of the two cancellation-related cases
        // checks only its own literal.
        case  LAYOUT_FRAGMENTCANCELLATIONPOLICYLAYOUT: {
          if ("layout/fragment_cancellation_policy_layout_0".equals(tag)) {
            return new FragmentCancellationPolicyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancellation_policy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMFORTJOURNEYBOTTOMSHEET: {
          if ("layout/fragment_comfort_journey_bottom_sheet_0".equals(tag)) {
            return new FragmentComfortJourneyBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comfort_journey_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEDRIDES: {
          if ("layout/fragment_completed_rides_0".equals(tag)) {
            return new FragmentCompletedRidesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_completed_rides is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONPOPUPBOTTOMSHEET: {
          if ("layout/fragment_coupon_popup_bottomsheet_0".equals(tag)) {
            return new FragmentCouponPopupBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_popup_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERREFERALCODEBOTTOMSHEET: {
          if ("layout/fragment_enter_referal_code_bottom_sheet_0".equals(tag)) {
            return new FragmentEnterReferalCodeBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_referal_code_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEMALESEATSINFOBOTTOMSHEET: {
          if ("layout/fragment_female_seats_info_bottom_sheet_0".equals(tag)) {
            return new FragmentFemaleSeatsInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_female_seats_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLEXIBOOKINGBOTTOMSHEET: {
          if ("layout/fragment_flexi_booking_bottom_sheet_0".equals(tag)) {
            return new FragmentFlexiBookingBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flexi_booking_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIVERATINGBOTTOMSHEET: {
          if ("layout/fragment_give_rating_bottom_sheet_0".equals(tag)) {
            return new FragmentGiveRatingBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_give_rating_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIVERATINGDETAILS: {
          if ("layout/fragment_give_rating_details_0".equals(tag)) {
            return new FragmentGiveRatingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_give_rating_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEEXPLORE: {
          if ("layout/fragment_home_explore_0".equals(tag)) {
            return new FragmentHomeExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_explore is invalid. Received: " + tag);
        }
        // Image and video home-stories layouts have separate cases, each building its own binding
        // class.
        case  LAYOUT_FRAGMENTIMAGEHOMESTORIES: {
          if ("layout/fragment_image_home_stories_0".equals(tag)) {
            return new FragmentImageHomeStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_home_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERBUSBOTTOMSHEET: {
          if ("layout/fragment_partner_bus_bottom_sheet_0".equals(tag)) {
            return new FragmentPartnerBusBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner_bus_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFERIDEBOTTOMSHEET: {
          if ("layout/fragment_safe_ride_bottom_sheet_0".equals(tag)) {
            return new FragmentSafeRideBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safe_ride_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSEATTOCANCELBOTTOMSHEET: {
          if ("layout/fragment_select_seat_to_cancel_bottom_sheet_0".equals(tag)) {
            return new FragmentSelectSeatToCancelBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_seat_to_cancel_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMINGBOOKINGS: {
          if ("layout/fragment_upcoming_bookings_0".equals(tag)) {
            return new FragmentUpcomingBookingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV2ZINGPRIMEELIGIBLEBOTTOMSHEET: {
          if ("layout/fragment_v2_zing_prime_eligible_bottom_sheet_0".equals(tag)) {
            return new FragmentV2ZingPrimeEligibleBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v2_zing_prime_eligible_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYAADHAROTPBOTTOMSHEET: {
          if ("layout/fragment_verify_aadhar_otp_bottom_sheet_0".equals(tag)) {
            return new FragmentVerifyAadharOtpBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_aadhar_otp_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOHOMESTORIES: {
          if ("layout/fragment_video_home_stories_0".equals(tag)) {
            return new FragmentVideoHomeStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_home_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATWENTWRONGBOTTOMSHEET: {
          if ("layout/fragment_what_went_wrong_bottom_sheet_0".equals(tag)) {
            return new FragmentWhatWentWrongBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_went_wrong_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZINGFIRSTV2: {
          if ("layout/fragment_zing_first_v2_0".equals(tag)) {
            return new FragmentZingFirstV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zing_first_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZINGPRIMEPURCHASECOUPONSBOTTOMSHEET: {
          if ("layout/fragment_zing_prime_purchase_coupons_bottom_sheet_0".equals(tag)) {
            return new FragmentZingPrimePurchaseCouponsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zing_prime_purchase_coupons_bottom_sheet is invalid. Received: " + tag);
        }
        // Traced end of case 86: with tag layout/login_activity_0 the method returns a new
        // LoginActivityBindingImpl. With a missing tag it would already have thrown
        // RuntimeException before the switch.
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYBOOKINGBOTTOMSHEET: {
          if ("layout/modify_booking_bottomsheet_0".equals(tag)) {
            return new ModifyBookingBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_booking_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYATBUSVIDEOBOTTOMSHEET: {
          if ("layout/pay_at_bus_video_bottom_sheet_0".equals(tag)) {
            return new PayAtBusVideoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_at_bus_video_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_TRIPDETAILSBOTTOMSHEET: {
          if ("layout/trip_details_bottom_sheet_0".equals(tag)) {
            return new TripDetailsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_details_bottom_sheet is invalid. Received: " + tag);
        }
        // Accepts trip_search_page_bottom_sheet only. Its sibling with trips_ is case 91, two
        // blocks down.
        case  LAYOUT_TRIPSEARCHPAGEBOTTOMSHEET: {
          if ("layout/trip_search_page_bottom_sheet_0".equals(tag)) {
            return new TripSearchPageBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_search_page_bottom_sheet is invalid. Received: " + tag);
        }
        // The extra s after trip is part of both the layout name and the tag. A view from case
        // 90's layout throws here.
        case  LAYOUT_TRIPSSEARCHPAGEBOTTOMSHEET: {
          if ("layout/trips_search_page_bottom_sheet_0".equals(tag)) {
            return new TripsSearchPageBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trips_search_page_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_UPCOMINGTRIPSBOTTOMSHEET: {
          if ("layout/upcoming_trips_bottomsheet_0".equals(tag)) {
            return new UpcomingTripsBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upcoming_trips_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ZINGFIRSTCOUPONSLAYOUT: {
          if ("layout/v2_zingfirst_coupons_layout_0".equals(tag)) {
            return new V2ZingfirstCouponsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_zingfirst_coupons_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_V2ZINGPRIMEREDEMPTIONDETAILITEM: {
          if ("layout/v2_zingprime_redemption_detail_item_0".equals(tag)) {
            return new V2ZingprimeRedemptionDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_zingprime_redemption_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_V3BUSITEMDISCOUNTSECTION: {
          if ("layout/v3_bus_item_discount_section_0".equals(tag)) {
            return new V3BusItemDiscountSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v3_bus_item_discount_section is invalid. Received: " + tag);
        }
        case  LAYOUT_V3BUSOPTIONLAYOVER: {
          if ("layout/v3_bus_option_layover_0".equals(tag)) {
            return new V3BusOptionLayoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v3_bus_option_layover is invalid. Received: " + tag);
        }
        case  LAYOUT_V3ZINGFULLFILLEDRIDEITEM: {
          if ("layout/v3_zing_fullfilled_ride_item_0".equals(tag)) {
            return new V3ZingFullfilledRideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v3_zing_fullfilled_ride_item is invalid. Received: " + tag);
        }
        // value_bus_ with an underscore. Case 99 below checks valuebus_ without one.
        case  LAYOUT_VALUEBUSSAVINGSDIALOGLAY: {
          if ("layout/value_bus_savings_dialog_lay_0".equals(tag)) {
            return new ValueBusSavingsDialogLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for value_bus_savings_dialog_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_VALUEBUSFILTERDIALOG: {
          if ("layout/valuebus_filter_dialog_0".equals(tag)) {
            return new ValuebusFilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for valuebus_filter_dialog is invalid. Received: " + tag);
        }
        // The view_offer_ item cases run once per view they bind; nothing here remembers earlier
        // results.
        case  LAYOUT_VIEWOFFERBANKOFFERITEM: {
          if ("layout/view_offer_bank_offer_item_0".equals(tag)) {
            return new ViewOfferBankOfferItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_offer_bank_offer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOFFERCOUPONSITEM: {
          if ("layout/view_offer_coupons_item_0".equals(tag)) {
            return new ViewOfferCouponsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_offer_coupons_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOFFERGOLDCOUPITEM: {
          if ("layout/view_offer_gold_coup_item_0".equals(tag)) {
            return new ViewOfferGoldCoupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_offer_gold_coup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ZINGBUSTRIPCARD: {
          if ("layout/zingbus_trip_card_0".equals(tag)) {
            return new ZingbusTripCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zingbus_trip_card is invalid. Received: " + tag);
        }
        // Last case. After it the switch ends, and since every case returns or throws, control
        // passes it only for a positive number with no case.
        case  LAYOUT_ZINGPRIMEBENEFITSBOTTOMSHEETLAYOUT: {
          if ("layout/zingprime_benefits_bottomsheet_layout_0".equals(tag)) {
            return new ZingprimeBenefitsBottomsheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zingprime_benefits_bottomsheet_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from the table. Null here tells the caller that this mapper
    // has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. A null or empty array returns
   * null at once, and only views[0] supplies the tag. The switch holds no cases, so a mapped
   * layout whose first view is tagged still yields null. A mapped layout whose first view has no
   * tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload. Unmapped ids return null without reading any view's
    // tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Later elements of the array are never examined, and a
      // null element after index 0 goes unnoticed.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The tag requirement applies to every mapped layout here too, even though no case follows
        // that could use the tag.
        throw new RuntimeException("view must have a tag");
      }
      // No case labels: none of the 104 layouts is bound through this overload, so control always
      // leaves the switch and reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: turns a tag such as layout/login_activity_0 into
   * R.layout.login_activity. It returns the resource id, not the local number, so the result can
   * be passed as layoutId to getDataBinder. A null or unknown tag gives 0, the same not-found
   * value the lookup table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not initialised
    // for it.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that holder class and fills the map.
    // The result is boxed, so an absent key shows as null instead of a valid-looking id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxed only after the null test; unboxing a null Integer would throw NullPointerException.
    // Example: an unknown tag such as layout/other_0 gets null from the map and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. The table holds only id 0, so convertBrIdToString(0)
   * gives _all. Any other id, for example 5, gives null, since SparseArray.get returns null for a
   * key it lacks.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call reads InnerBrLookup.sKeys and so initialises that holder. Later calls reuse
    // the same array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: a single mapper from the androidx base adapters
   * library. A new list and a new mapper instance are built on every call, and the list capacity
   * of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name, DataBinderMapperImpl, is the same as this class's
    // name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initialises a nested static class on its first use, so sKeys is filled the
   * first time convertBrIdToString runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key and is named _all. Every other id is absent, which
      // convertBrIdToString reports as null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-id map used only by getLayoutId. Like InnerBrLookup, it is built on
   * first access. Its keys must match the case literals in getDataBinder character for character;
   * otherwise a tag accepted there could be unknown here, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 104 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. Keys are tag strings and
     * values are raw resource ids, not the local numbers.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // Round trip: getLayoutId of layout/a_fragment_home_0 returns R.layout.a_fragment_home.
      // getDataBinder with that id and a view tagged with the same string builds an
      // AFragmentHomeBindingImpl.
      sKeys.put("layout/a_fragment_home_0", R.layout.a_fragment_home);
      sKeys.put("layout/activity_carpool_trip_details_0", R.layout.activity_carpool_trip_details);
      sKeys.put("layout/activity_carpool_view_route_0", R.layout.activity_carpool_view_route);
      // The key for activity_change_bp_dp. The tag of bp_dp_change_layout is a separate key
      // further down, so the two never collide.
      sKeys.put("layout/activity_change_bp_dp_0", R.layout.activity_change_bp_dp);
      sKeys.put("layout/activity_early_access_0", R.layout.activity_early_access);
      sKeys.put("layout/activity_explain_carpool_0", R.layout.activity_explain_carpool);
      sKeys.put("layout/activity_explain_partner_bus_0", R.layout.activity_explain_partner_bus);
      sKeys.put("layout/activity_explain_zingbus_0", R.layout.activity_explain_zingbus);
      sKeys.put("layout/activity_home_pickup_checkout_0", R.layout.activity_home_pickup_checkout);
      sKeys.put("layout/activity_home_pickup_faq_0", R.layout.activity_home_pickup_faq);
      sKeys.put("layout/activity_home_pickup_location_0", R.layout.activity_home_pickup_location);
      sKeys.put("layout/activity_home_stories_view_0", R.layout.activity_home_stories_view);
      sKeys.put("layout/activity_loyalty_pass_0", R.layout.activity_loyalty_pass);
      sKeys.put("layout/activity_purchased_coupon_0", R.layout.activity_purchased_coupon);
      sKeys.put("layout/activity_referral_terms_condition_0", R.layout.activity_referral_terms_condition);
      sKeys.put("layout/activity_stories_view_0", R.layout.activity_stories_view);
      sKeys.put("layout/activity_ticket_details_0", R.layout.activity_ticket_details);
      sKeys.put("layout/activity_value_bus_faq_0", R.layout.activity_value_bus_faq);
      sKeys.put("layout/activity_verify_aadhar_0", R.layout.activity_verify_aadhar);
      sKeys.put("layout/activity_view_itinerary_0", R.layout.activity_view_itinerary);
      sKeys.put("layout/activity_view_offers_0", R.layout.activity_view_offers);
      sKeys.put("layout/activity_zing_first_terms_cond_v2_0", R.layout.activity_zing_first_terms_cond_v2);
      sKeys.put("layout/activity_zing_prime_redemption_v2_0", R.layout.activity_zing_prime_redemption_v2);
      sKeys.put("layout/activity_zingpool_terms_cond_0", R.layout.activity_zingpool_terms_cond);
      sKeys.put("layout/adapter_eac_purchase_history_0", R.layout.adapter_eac_purchase_history);
      // Same spelling as the case literal for adapter_purshased_coupons. Any difference would make
      // getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/adapter_purshased_coupons_0", R.layout.adapter_purshased_coupons);
      sKeys.put("layout/adapter_route_pass_purchase_detail_0", R.layout.adapter_route_pass_purchase_detail);
      sKeys.put("layout/adapter_special_coupon_0", R.layout.adapter_special_coupon);
      // getLayoutId of layout/booking_history_item_0 returns R.layout.booking_history_item, which
      // the lookup table turns into 29.
      sKeys.put("layout/booking_history_item_0", R.layout.booking_history_item);
      // bottom_sheet_ keys and the bottomsheet_ keys from the next few lines are distinct strings,
      // so each maps to its own resource id.
      sKeys.put("layout/bottom_sheet_bus_not_found_home_screen_0", R.layout.bottom_sheet_bus_not_found_home_screen);
      sKeys.put("layout/bottom_sheet_fare_breakup_0", R.layout.bottom_sheet_fare_breakup);
      sKeys.put("layout/bottom_sheet_route_pass_purchase_details_0", R.layout.bottom_sheet_route_pass_purchase_details);
      sKeys.put("layout/bottomsheet_donate_blanket_0", R.layout.bottomsheet_donate_blanket);
      sKeys.put("layout/bottomsheet_eac_details_0", R.layout.bottomsheet_eac_details);
      sKeys.put("layout/bottomsheet_last_minute_offer_0", R.layout.bottomsheet_last_minute_offer);
      sKeys.put("layout/bottomsheet_lounge_details_0", R.layout.bottomsheet_lounge_details);
      sKeys.put("layout/bottomsheet_offer_not_combined_0", R.layout.bottomsheet_offer_not_combined);
      sKeys.put("layout/bottomsheet_route_pass_coupon_purchase_0", R.layout.bottomsheet_route_pass_coupon_purchase);
      sKeys.put("layout/bottomsheet_route_pass_details_0", R.layout.bottomsheet_route_pass_details);
      sKeys.put("layout/bottomsheet_seat_info_0", R.layout.bottomsheet_seat_info);
      sKeys.put("layout/bottomsheet_service_type_0", R.layout.bottomsheet_service_type);
      sKeys.put("layout/bottomsheet_zingprime_coupon_code_0", R.layout.bottomsheet_zingprime_coupon_code);
      sKeys.put("layout/bp_dp_change_layout_0", R.layout.bp_dp_change_layout);
      sKeys.put("layout/cancellation_policy_bottom_sheet_ui_0", R.layout.cancellation_policy_bottom_sheet_ui);
      sKeys.put("layout/explore_page_activity_0", R.layout.explore_page_activity);
      sKeys.put("layout/filter_search_dialog_0", R.layout.filter_search_dialog);
      // layout/filters_bottom_sheet_0 and the longer filters_bottom_sheet_ keys below are distinct
      // keys. HashMap matches whole strings, never prefixes.
      sKeys.put("layout/filters_bottom_sheet_0", R.layout.filters_bottom_sheet);
      sKeys.put("layout/filters_bottom_sheet_ac_0", R.layout.filters_bottom_sheet_ac);
      sKeys.put("layout/filters_bottom_sheet_arrival_time_0", R.layout.filters_bottom_sheet_arrival_time);
      sKeys.put("layout/filters_bottom_sheet_bus_type_0", R.layout.filters_bottom_sheet_bus_type);
      sKeys.put("layout/filters_bottom_sheet_departure_time_0", R.layout.filters_bottom_sheet_departure_time);
      sKeys.put("layout/filters_bottom_sheet_header_0", R.layout.filters_bottom_sheet_header);
      sKeys.put("layout/filters_bottom_sheet_seat_type_0", R.layout.filters_bottom_sheet_seat_type);
      // The _vb key maps to a different resource id from the seat_type key just above it.
      sKeys.put("layout/filters_bottom_sheet_seat_type_vb_0", R.layout.filters_bottom_sheet_seat_type_vb);
      sKeys.put("layout/filters_bottom_sheet_single_seat_0", R.layout.filters_bottom_sheet_single_seat);
      sKeys.put("layout/filters_bottom_sheet_sort_type_0", R.layout.filters_bottom_sheet_sort_type);
      sKeys.put("layout/filters_bottom_sheet_special_features_0", R.layout.filters_bottom_sheet_special_features);
      sKeys.put("layout/filters_bottom_sheet_valuebus_0", R.layout.filters_bottom_sheet_valuebus);
      sKeys.put("layout/fragment_amenities_bottom_sheet_0", R.layout.fragment_amenities_bottom_sheet);
      sKeys.put("layout/fragment_basic_rating_0", R.layout.fragment_basic_rating);
      sKeys.put("layout/fragment_boarding_point_drop_point_0", R.layout.fragment_boarding_point_drop_point);
      sKeys.put("layout/fragment_booking_cancelled_bottom_sheet_0", R.layout.fragment_booking_cancelled_bottom_sheet);
      sKeys.put("layout/fragment_bookings_history_0", R.layout.fragment_bookings_history);
      sKeys.put("layout/fragment_cancel_reason_bottom_sheet_0", R.layout.fragment_cancel_reason_bottom_sheet);
      sKeys.put("layout/fragment_cancellation_policy_layout_0", R.layout.fragment_cancellation_policy_layout);
      sKeys.put("layout/fragment_comfort_journey_bottom_sheet_0", R.layout.fragment_comfort_journey_bottom_sheet);
      sKeys.put("layout/fragment_completed_rides_0", R.layout.fragment_completed_rides);
      sKeys.put("layout/fragment_coupon_popup_bottomsheet_0", R.layout.fragment_coupon_popup_bottomsheet);
      sKeys.put("layout/fragment_enter_referal_code_bottom_sheet_0", R.layout.fragment_enter_referal_code_bottom_sheet);
      sKeys.put("layout/fragment_female_seats_info_bottom_sheet_0", R.layout.fragment_female_seats_info_bottom_sheet);
      sKeys.put("layout/fragment_flexi_booking_bottom_sheet_0", R.layout.fragment_flexi_booking_bottom_sheet);
      sKeys.put("layout/fragment_give_rating_bottom_sheet_0", R.layout.fragment_give_rating_bottom_sheet);
      sKeys.put("layout/fragment_give_rating_details_0", R.layout.fragment_give_rating_details);
      sKeys.put("layout/fragment_home_explore_0", R.layout.fragment_home_explore);
      sKeys.put("layout/fragment_image_home_stories_0", R.layout.fragment_image_home_stories);
      sKeys.put("layout/fragment_partner_bus_bottom_sheet_0", R.layout.fragment_partner_bus_bottom_sheet);
      sKeys.put("layout/fragment_safe_ride_bottom_sheet_0", R.layout.fragment_safe_ride_bottom_sheet);
      sKeys.put("layout/fragment_select_seat_to_cancel_bottom_sheet_0", R.layout.fragment_select_seat_to_cancel_bottom_sheet);
      sKeys.put("layout/fragment_upcoming_bookings_0", R.layout.fragment_upcoming_bookings);
      sKeys.put("layout/fragment_v2_zing_prime_eligible_bottom_sheet_0", R.layout.fragment_v2_zing_prime_eligible_bottom_sheet);
      sKeys.put("layout/fragment_verify_aadhar_otp_bottom_sheet_0", R.layout.fragment_verify_aadhar_otp_bottom_sheet);
      sKeys.put("layout/fragment_video_home_stories_0", R.layout.fragment_video_home_stories);
      sKeys.put("layout/fragment_what_went_wrong_bottom_sheet_0", R.layout.fragment_what_went_wrong_bottom_sheet);
      sKeys.put("layout/fragment_zing_first_v2_0", R.layout.fragment_zing_first_v2);
      sKeys.put("layout/fragment_zing_prime_purchase_coupons_bottom_sheet_0", R.layout.fragment_zing_prime_purchase_coupons_bottom_sheet);
      // getLayoutId of layout/login_activity_0 returns R.layout.login_activity, closing the round
      // trip traced through case 86.
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/modify_booking_bottomsheet_0", R.layout.modify_booking_bottomsheet);
      sKeys.put("layout/pay_at_bus_video_bottom_sheet_0", R.layout.pay_at_bus_video_bottom_sheet);
      sKeys.put("layout/trip_details_bottom_sheet_0", R.layout.trip_details_bottom_sheet);
      // trip_ and trips_ keys map to two different resource ids, matching cases 90 and 91.
      sKeys.put("layout/trip_search_page_bottom_sheet_0", R.layout.trip_search_page_bottom_sheet);
      sKeys.put("layout/trips_search_page_bottom_sheet_0", R.layout.trips_search_page_bottom_sheet);
      sKeys.put("layout/upcoming_trips_bottomsheet_0", R.layout.upcoming_trips_bottomsheet);
      sKeys.put("layout/v2_zingfirst_coupons_layout_0", R.layout.v2_zingfirst_coupons_layout);
      sKeys.put("layout/v2_zingprime_redemption_detail_item_0", R.layout.v2_zingprime_redemption_detail_item);
      sKeys.put("layout/v3_bus_item_discount_section_0", R.layout.v3_bus_item_discount_section);
      sKeys.put("layout/v3_bus_option_layover_0", R.layout.v3_bus_option_layover);
      sKeys.put("layout/v3_zing_fullfilled_ride_item_0", R.layout.v3_zing_fullfilled_ride_item);
      // value_bus_ and valuebus_ keys are distinct, matching cases 98 and 99.
      sKeys.put("layout/value_bus_savings_dialog_lay_0", R.layout.value_bus_savings_dialog_lay);
      sKeys.put("layout/valuebus_filter_dialog_0", R.layout.valuebus_filter_dialog);
      sKeys.put("layout/view_offer_bank_offer_item_0", R.layout.view_offer_bank_offer_item);
      sKeys.put("layout/view_offer_coupons_item_0", R.layout.view_offer_coupons_item);
      sKeys.put("layout/view_offer_gold_coup_item_0", R.layout.view_offer_gold_coup_item);
      sKeys.put("layout/zingbus_trip_card_0", R.layout.zingbus_trip_card);
      // Last of the 104 keys. A tag that is not among them makes getLayoutId return 0.
      sKeys.put("layout/zingprime_benefits_bottomsheet_layout_0", R.layout.zingprime_benefits_bottomsheet_layout);
    }
  }
}
