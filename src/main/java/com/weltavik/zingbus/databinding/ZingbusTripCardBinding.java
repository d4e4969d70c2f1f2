/*
 * Gives typed access to every identified view of the zingbus_trip_card layout, so callers can set
 * text, images and visibility on the trip card without looking views up by id. The static inflate
 * and bind factories pass the layout resource to ViewDataBinding, which builds a concrete binding
 * and hands each view to the protected constructor. The constructor stores each view in a final
 * field, so the references are fixed for the binding's lifetime. Use inflate to create a new view
 * tree, or bind to wrap one that is already inflated. The include field exposes a nested binding
 * for an included section.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

/**
 * The class is abstract, so callers never construct it directly. Instances come only from the
 * inflate and bind methods below, where ViewDataBinding supplies a concrete implementation keyed
 * by R.layout.zingbus_trip_card. If the layout gains or loses an identified view, the field list
 * and constructor must change together with it.
 */
public abstract class ZingbusTripCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView BusTypeTv;

  /**
   * The card has exactly three amenity icon slots, amenIc1 to amenIc3, as separate fields rather
   * than a collection. Code that fills them must set each field by name and hide any slot it
   * leaves empty.
   */
  @NonNull
  public final ImageView amenIc1;

  @NonNull
  public final ImageView amenIc2;

  @NonNull
  public final ImageView amenIc3;

  @NonNull
  public final TextView amenities;

  @NonNull
  public final TextView amenitiesCount;

  @NonNull
  public final LinearLayout amenitiesLay;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout clAssuredTrips;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clBanners;

  @NonNull
  public final ConstraintLayout clCheaperFare;

  @NonNull
  public final ConstraintLayout clClimes;

  @NonNull
  public final ConstraintLayout clCouponCode;

  /**
   * This container pairs with clEacNotActive, and each has its own text fields (tvEacTextActive
   * and tvEacText, tvEacYellowTextActive and tvEacYellowText, tvEacDiscountValueActive and
   * tvEacDiscountValue). Writing to one set leaves the other set's text unchanged.
   */
  @NonNull
  public final ConstraintLayout clEacActive;

  @NonNull
  public final ConstraintLayout clEacNotActive;

  @NonNull
  public final ConstraintLayout clFiftyPerRefund;

  /**
   * This group is mirrored by clFreeReturnTicketDown, which has its own image, title, coupon and
   * applicable-text views. Content set on this group does not carry over to the mirrored group;
   * each must be filled separately.
   */
  @NonNull
  public final ConstraintLayout clFreeReturnTicket;

  @NonNull
  public final ConstraintLayout clFreeReturnTicketDown;

  @NonNull
  public final ConstraintLayout clJust;

  @NonNull
  public final ConstraintLayout clLastMinuteOffer;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMaxBanner;

  @NonNull
  public final ConstraintLayout clPickup;

  @NonNull
  public final ConstraintLayout clPrime;

  @NonNull
  public final ConstraintLayout clReturnBanner;

  @NonNull
  public final ConstraintLayout clRoutePass;

  @NonNull
  public final ConstraintLayout clSecondFiftyPerRefund;

  @NonNull
  public final ConstraintLayout clTripType;

  @NonNull
  public final ConstraintLayout clViewDetails;

  @NonNull
  public final ConstraintLayout clZingbusMaxxlogo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView discountPercentage;

  /**
   * This field is typed as a plain View rather than a widget subclass, so only View-level
   * operations such as visibility and background are available without a cast.
   */
  @NonNull
  public final View dividerBwStartTime;

  @NonNull
  public final ImageView dot;

  /**
   * This is an AppCompatButton, not a TextView like tryPartnerBusTxt. Click handling for this row
   * therefore attaches to this button.
   */
  @NonNull
  public final AppCompatButton explorePartnerBus;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView imgArrows;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgEco;

  @NonNull
  public final AppCompatImageView imgFlower;

  @NonNull
  public final AppCompatImageView imgFreeTicket;

  @NonNull
  public final AppCompatImageView imgFreeTicketDown;

  @NonNull
  public final AppCompatImageView imgManShirt;

  @NonNull
  public final AppCompatImageView imgManShirtDown;

  @NonNull
  public final AppCompatImageView imgMax;

  @NonNull
  public final AppCompatImageView imgOffer;

  @NonNull
  public final AppCompatImageView imgOffers;

  @NonNull
  public final AppCompatImageView imgRefund;

  @NonNull
  public final AppCompatImageView imgRoutePassFemale;

  @NonNull
  public final AppCompatImageView imgRoutePassLogo;

  @NonNull
  public final AppCompatImageView imgZingprime;

  /**
   * This is a binding for an included layout, not a view. Views inside it are reached as
   * include.<field>, and its root is the included layout's own root view.
   */
  @NonNull
  public final V3BusItemDiscountSectionBinding include;

  @NonNull
  public final ImageView ivEacIcon;

  @NonNull
  public final ImageView ivOTG;

  @NonNull
  public final ImageView ivPreviouslyBooked;

  @NonNull
  public final ImageView ivPrimeIcon;

  @NonNull
  public final ImageView ivTripTypeLabel;

  @NonNull
  public final LinearLayout llEac;

  @NonNull
  public final LinearLayout llEacPrime;

  @NonNull
  public final LinearLayout llOfferTiming;

  @NonNull
  public final LinearLayout llPrime;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView singleSeatCountTv;

  @NonNull
  public final TextView statusTextView;

  /**
   * The tag fields mix widget types: tag4, tagOne, tagTwo and tagThree are ImageViews, while tag5
   * is a TextView. A loop over the tags cannot treat them all as one type.
   */
  @NonNull
  public final ImageView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final ImageView tagOne;

  @NonNull
  public final ImageView tagThree;

  @NonNull
  public final ImageView tagTwo;

  @NonNull
  public final ConstraintLayout tagsLay;

  @NonNull
  public final TextView tryPartnerBusTxt;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvAppyOnCheckout;

  @NonNull
  public final TextView tvAssured;

  @NonNull
  public final TextView tvAssuredTrips;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvAtJust;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvEacDiscount;

  @NonNull
  public final TextView tvEacDiscountValue;

  @NonNull
  public final TextView tvEacDiscountValueActive;

  @NonNull
  public final TextView tvEacPurchasePrice;

  @NonNull
  public final TextView tvEacText;

  @NonNull
  public final TextView tvEacTextActive;

  @NonNull
  public final TextView tvEacYellowText;

  @NonNull
  public final TextView tvEacYellowTextActive;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvExploreValueBus;

  @NonNull
  public final TextView tvFreeTicketApplicable;

  @NonNull
  public final TextView tvFreeTicketApplicableDown;

  @NonNull
  public final TextView tvFreeTicketCoupon;

  @NonNull
  public final TextView tvFreeTicketCouponDown;

  @NonNull
  public final TextView tvFreeTicketTitle;

  @NonNull
  public final TextView tvFreeTicketTitleDown;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvJust;

  @NonNull
  public final TextView tvLookingFor;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvOfferDescription;

  @NonNull
  public final TextView tvOriginalPrimePrice;

  @NonNull
  public final TextView tvPassStationsWithPrice;

  @NonNull
  public final TextView tvPickUpLocations;

  @NonNull
  public final TextView tvPrimeDiscount;

  @NonNull
  public final TextView tvSeatsAvailability;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvTimeDifference;

  @NonNull
  public final TextView tvTripEndTime;

  @NonNull
  public final TextView tvTripStartTime;

  /**
   * This is another plain View, like dividerBwStartTime and yellowDivider. It carries no text or
   * image API of its own.
   */
  @NonNull
  public final View valueDisableDiv;

  @NonNull
  public final LinearLayout viewDetails;

  @NonNull
  public final View yellowDivider;

  /**
   * The constructor takes every view as a parameter in the same order as the fields, so each view
   * is supplied rather than found. _bindingComponent, _root and _localFieldCount are passed
   * straight to ViewDataBinding. _localFieldCount sizes the binding's tracking of observable
   * variables.
   */
  protected ZingbusTripCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BusTypeTv, ImageView amenIc1, ImageView amenIc2, ImageView amenIc3, TextView amenities,
      TextView amenitiesCount, LinearLayout amenitiesLay, LottieAnimationView animation,
      ConstraintLayout clAssuredTrips, ConstraintLayout clBanner, ConstraintLayout clBanners,
      ConstraintLayout clCheaperFare, ConstraintLayout clClimes, ConstraintLayout clCouponCode,
      ConstraintLayout clEacActive, ConstraintLayout clEacNotActive,
      ConstraintLayout clFiftyPerRefund, ConstraintLayout clFreeReturnTicket,
      ConstraintLayout clFreeReturnTicketDown, ConstraintLayout clJust,
      ConstraintLayout clLastMinuteOffer, ConstraintLayout clMain, ConstraintLayout clMaxBanner,
      ConstraintLayout clPickup, ConstraintLayout clPrime, ConstraintLayout clReturnBanner,
      ConstraintLayout clRoutePass, ConstraintLayout clSecondFiftyPerRefund,
      ConstraintLayout clTripType, ConstraintLayout clViewDetails, ConstraintLayout clZingbusMaxxlogo,
      ConstraintLayout constraintLayout, TextView discountPercentage, View dividerBwStartTime,
      ImageView dot, AppCompatButton explorePartnerBus, ConstraintLayout footer,
      ConstraintLayout header, AppCompatImageView imgArrows, AppCompatImageView imgBanner,
      AppCompatImageView imgCopy, AppCompatImageView imgEco, AppCompatImageView imgFlower,
      AppCompatImageView imgFreeTicket, AppCompatImageView imgFreeTicketDown,
      AppCompatImageView imgManShirt, AppCompatImageView imgManShirtDown, AppCompatImageView imgMax,
      AppCompatImageView imgOffer, AppCompatImageView imgOffers, AppCompatImageView imgRefund,
      AppCompatImageView imgRoutePassFemale, AppCompatImageView imgRoutePassLogo,
      AppCompatImageView imgZingprime, V3BusItemDiscountSectionBinding include, ImageView ivEacIcon,
      ImageView ivOTG, ImageView ivPreviouslyBooked, ImageView ivPrimeIcon, ImageView ivTripTypeLabel,
      LinearLayout llEac, LinearLayout llEacPrime, LinearLayout llOfferTiming, LinearLayout llPrime,
      ConstraintLayout parent, TextView singleSeatCountTv, TextView statusTextView, ImageView tag4,
      TextView tag5, ImageView tagOne, ImageView tagThree, ImageView tagTwo,
      ConstraintLayout tagsLay, TextView tryPartnerBusTxt, TextView tvActualPrice,
      TextView tvAppyOnCheckout, TextView tvAssured, TextView tvAssuredTrips, TextView tvAt,
      TextView tvAtJust, TextView tvCoupon, TextView tvCouponCode, TextView tvEacDiscount,
      TextView tvEacDiscountValue, TextView tvEacDiscountValueActive, TextView tvEacPurchasePrice,
      TextView tvEacText, TextView tvEacTextActive, TextView tvEacYellowText,
      TextView tvEacYellowTextActive, TextView tvExplore, TextView tvExploreValueBus,
      TextView tvFreeTicketApplicable, TextView tvFreeTicketApplicableDown,
      TextView tvFreeTicketCoupon, TextView tvFreeTicketCouponDown, TextView tvFreeTicketTitle,
      TextView tvFreeTicketTitleDown, TextView tvHours, TextView tvJust, TextView tvLookingFor,
      TextView tvMembership, TextView tvMins, TextView tvOfferDescription,
      TextView tvOriginalPrimePrice, TextView tvPassStationsWithPrice, TextView tvPickUpLocations,
      TextView tvPrimeDiscount, TextView tvSeatsAvailability, TextView tvSec, TextView tvTimeDifference,
      TextView tvTripEndTime, TextView tvTripStartTime, View valueDisableDiv, LinearLayout viewDetails,
      View yellowDivider) {
    // Java requires the super call to come first. ViewDataBinding records the root view and
    // component here, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment below writes a final field exactly once. Adding a view means adding a field,
    // a parameter and an assignment together, or the class will not compile.
    this.BusTypeTv = BusTypeTv;
    this.amenIc1 = amenIc1;
    this.amenIc2 = amenIc2;
    this.amenIc3 = amenIc3;
    this.amenities = amenities;
    this.amenitiesCount = amenitiesCount;
    this.amenitiesLay = amenitiesLay;
    this.animation = animation;
    this.clAssuredTrips = clAssuredTrips;
    this.clBanner = clBanner;
    this.clBanners = clBanners;
    this.clCheaperFare = clCheaperFare;
    this.clClimes = clClimes;
    this.clCouponCode = clCouponCode;
    this.clEacActive = clEacActive;
    this.clEacNotActive = clEacNotActive;
    this.clFiftyPerRefund = clFiftyPerRefund;
    this.clFreeReturnTicket = clFreeReturnTicket;
    this.clFreeReturnTicketDown = clFreeReturnTicketDown;
    this.clJust = clJust;
    this.clLastMinuteOffer = clLastMinuteOffer;
    this.clMain = clMain;
    this.clMaxBanner = clMaxBanner;
    this.clPickup = clPickup;
    this.clPrime = clPrime;
    this.clReturnBanner = clReturnBanner;
    this.clRoutePass = clRoutePass;
    this.clSecondFiftyPerRefund = clSecondFiftyPerRefund;
    this.clTripType = clTripType;
    this.clViewDetails = clViewDetails;
    this.clZingbusMaxxlogo = clZingbusMaxxlogo;
    this.constraintLayout = constraintLayout;
    this.discountPercentage = discountPercentage;
    this.dividerBwStartTime = dividerBwStartTime;
    this.dot = dot;
    this.explorePartnerBus = explorePartnerBus;
    this.footer = footer;
    this.header = header;
    this.imgArrows = imgArrows;
    this.imgBanner = imgBanner;
    this.imgCopy = imgCopy;
    this.imgEco = imgEco;
    this.imgFlower = imgFlower;
    this.imgFreeTicket = imgFreeTicket;
    this.imgFreeTicketDown = imgFreeTicketDown;
    this.imgManShirt = imgManShirt;
    this.imgManShirtDown = imgManShirtDown;
    this.imgMax = imgMax;
    this.imgOffer = imgOffer;
    this.imgOffers = imgOffers;
    this.imgRefund = imgRefund;
    this.imgRoutePassFemale = imgRoutePassFemale;
    this.imgRoutePassLogo = imgRoutePassLogo;
    this.imgZingprime = imgZingprime;
    this.include = include;
    this.ivEacIcon = ivEacIcon;
    this.ivOTG = ivOTG;
    this.ivPreviouslyBooked = ivPreviouslyBooked;
    this.ivPrimeIcon = ivPrimeIcon;
    this.ivTripTypeLabel = ivTripTypeLabel;
    this.llEac = llEac;
    this.llEacPrime = llEacPrime;
    this.llOfferTiming = llOfferTiming;
    this.llPrime = llPrime;
    this.parent = parent;
    this.singleSeatCountTv = singleSeatCountTv;
    this.statusTextView = statusTextView;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tagOne = tagOne;
    this.tagThree = tagThree;
    this.tagTwo = tagTwo;
    this.tagsLay = tagsLay;
    this.tryPartnerBusTxt = tryPartnerBusTxt;
    this.tvActualPrice = tvActualPrice;
    this.tvAppyOnCheckout = tvAppyOnCheckout;
    this.tvAssured = tvAssured;
    this.tvAssuredTrips = tvAssuredTrips;
    this.tvAt = tvAt;
    this.tvAtJust = tvAtJust;
    this.tvCoupon = tvCoupon;
    this.tvCouponCode = tvCouponCode;
    this.tvEacDiscount = tvEacDiscount;
    this.tvEacDiscountValue = tvEacDiscountValue;
    this.tvEacDiscountValueActive = tvEacDiscountValueActive;
    this.tvEacPurchasePrice = tvEacPurchasePrice;
    this.tvEacText = tvEacText;
    this.tvEacTextActive = tvEacTextActive;
    this.tvEacYellowText = tvEacYellowText;
    this.tvEacYellowTextActive = tvEacYellowTextActive;
    this.tvExplore = tvExplore;
    this.tvExploreValueBus = tvExploreValueBus;
    this.tvFreeTicketApplicable = tvFreeTicketApplicable;
    this.tvFreeTicketApplicableDown = tvFreeTicketApplicableDown;
    this.tvFreeTicketCoupon = tvFreeTicketCoupon;
    this.tvFreeTicketCouponDown = tvFreeTicketCouponDown;
    this.tvFreeTicketTitle = tvFreeTicketTitle;
    this.tvFreeTicketTitleDown = tvFreeTicketTitleDown;
    this.tvHours = tvHours;
    this.tvJust = tvJust;
    this.tvLookingFor = tvLookingFor;
    this.tvMembership = tvMembership;
    this.tvMins = tvMins;
    this.tvOfferDescription = tvOfferDescription;
    this.tvOriginalPrimePrice = tvOriginalPrimePrice;
    this.tvPassStationsWithPrice = tvPassStationsWithPrice;
    this.tvPickUpLocations = tvPickUpLocations;
    this.tvPrimeDiscount = tvPrimeDiscount;
    this.tvSeatsAvailability = tvSeatsAvailability;
    this.tvSec = tvSec;
    this.tvTimeDifference = tvTimeDifference;
    this.tvTripEndTime = tvTripEndTime;
    this.tvTripStartTime = tvTripStartTime;
    this.valueDisableDiv = valueDisableDiv;
    this.viewDetails = viewDetails;
    this.yellowDivider = yellowDivider;
  }

  /**
   * This is the usual entry point. It delegates to the four-argument overload, passing
   * DataBindingUtil.getDefaultComponent(), which is null unless the app has installed a default
   * component.
   */
  @NonNull
  public static ZingbusTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a RecyclerView adapter, the typical call is inflate(inflater, parent, false). The parent
    // supplies layout params so match_parent and fixed sizes resolve, while RecyclerView attaches
    // the view itself; passing true there would add the card to the parent twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide DataBindingComponent instance to UI widgets.
   */
  @NonNull
  @Deprecated
  public static ZingbusTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource under the given root and builds the binding for
    // it. The generic return type lets the result come back as ZingbusTripCardBinding without an
    // explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.zingbus_trip_card, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_width and layout_height are not resolved against any
   * container. This suits cards that are measured or attached by hand.
   */
  @NonNull
  public static ZingbusTripCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards to the two-argument overload with the default component, in the same way the
    // three-argument inflate does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide DataBindingComponent instance to UI widgets.
   */
  @NonNull
  @Deprecated
  public static ZingbusTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the root is null and attachToRoot is false, the inflated tree stands alone. If it is
    // later added to a container, LayoutInflater has not applied the layout's root layout params,
    // so the container's defaults apply unless params are set explicitly.
    return ViewDataBinding.inflateInternal(inflater, R.layout.zingbus_trip_card, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example a view found inside another layout,
   * and only typed field access is needed.
   */
  @NonNull
  public static ZingbusTripCardBinding bind(@NonNull View view) {
    // This uses the same default-component lookup as the inflate overloads, so a binding created
    // by bind and one created by inflate get the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide DataBindingComponent instance to UI widgets.
   */
  @Deprecated
  public static ZingbusTripCardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view to a binding using the layout id. The cast assumes the
    // result belongs to zingbus_trip_card, so the view passed in should be the root of an
    // inflation of that layout.
    return (ZingbusTripCardBinding)bind(component, view, R.layout.zingbus_trip_card);
  }
}
