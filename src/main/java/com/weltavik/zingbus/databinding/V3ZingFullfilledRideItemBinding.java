/*
 * Holds typed references to every view with an id in the fulfilled-ride list item layout, plus two
 * nested bindings for the layouts that item includes, all set once by the constructor. Callers get
 * an instance only through the static inflate and bind factories, because the class is abstract.
 * Those factories route into the data binding library with the layout resource
 * R.layout.v3_zing_fullfilled_ride_item, and the library builds the concrete subclass and returns
 * it typed as this class. The overloads without a component pass DataBindingUtil's default
 * component; the deprecated ones accept one explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

public abstract class V3ZingFullfilledRideItemBinding extends ViewDataBinding {

  /**
   * Name starts with a capital letter, unlike the other fields; it is used exactly as spelled, so
   * any rename must follow the view id in the layout.
   */
  public final TextView BusTypeTv;

  /**
   * The three amenity icons are stored as separate fields, and the subclass fills amenIc1 and
   * amenIc2 from slots that are not in numeric order.
   */
  public final ImageView amenIc1;

  public final ImageView amenIc2;

  public final ImageView amenIc3;

  public final TextView amenitiesCount;

  public final LinearLayout amenitiesLay;

  public final ConstraintLayout clAssuredTrips;

  public final ConstraintLayout clBanner;

  public final ConstraintLayout clCheaperFare;

  public final ConstraintLayout clClimes;

  public final ConstraintLayout clMain;

  public final ConstraintLayout clPickLocations;

  public final ConstraintLayout clPrime;

  public final ConstraintLayout clViewDetails;

  public final ConstraintLayout constraintLayout;

  public final TextView discountPercentage;

  public final View dividerBwStartTime;

  public final ImageView dot;

  public final ImageView electricContainer;

  public final AppCompatButton explorePartnerBus;

  public final ConstraintLayout footer;

  public final ImageView freeCancellationTagIcon;

  public final ImageView freeSnackContainer;

  public final ConstraintLayout header;

  public final AppCompatImageView imgArrows;

  public final AppCompatImageView imgEco;

  public final AppCompatImageView imgFlower;

  public final AppCompatImageView imgRefund;

  public final AppCompatImageView imgZingprime;

  public final ImageView luxeContainer;

  /**
   * Root view of the item, taken from binding slot 0 by the subclass, so it is the same view
   * returned by getRoot.
   */
  public final ConstraintLayout parent;

  public final TextView pickUpLocations;

  public final RecyclerView rvAmenities;

  public final TextView savingsTxt;

  public final TextView singleSeatCountTv;

  public final ImageView singleSeatIc;

  public final LinearLayout singleSeatLay;

  public final ImageView smallPassIc;

  public final TextView statusTextView;

  /**
   * Nested binding for an included layout, not a plain view; it carries its own fields and
   * pending-binding state.
   */
  public final V3BusOptionLayoverBinding stoppageContainerBusItem;

  public final ConstraintLayout tagsLay;

  public final TextView tryPartnerBusTxt;

  public final TextView tvActualPrice;

  public final TextView tvAssured;

  public final TextView tvAssuredTrips;

  public final TextView tvAt;

  public final TextView tvExplore;

  public final TextView tvExploreValueBus;

  public final TextView tvLookingFor;

  public final TextView tvMembership;

  public final TextView tvOriginalPrimePrice;

  public final TextView tvPickUpLocations;

  public final TextView tvSeatsAvailability;

  public final TextView tvTimeDifference;

  public final TextView tvTimeDifference1;

  public final TextView tvTripEndTime;

  public final TextView tvTripStartTime;

  /**
   * Nested binding for the included discount section; its field name is the literal word include.
   */
  public final V3BusItemDiscountSectionBinding include;

  public final View valueDisableDiv;

  public final ImageView verifiedContainer;

  public final View view1;

  public final LinearLayout viewDetails;

  public final ImageView waitingLoungeContainer;

  public final LinearLayout zingValueCardActive;

  /**
   * The parameter order differs from the field order (include comes right after imgZingprime, not
   * between tvTripStartTime and valueDisableDiv), so any positional caller must follow this list,
   * not the fields. _localFieldCount sizes the table of observed local fields; the subclass passes
   * 2, one for each nested binding.
   */
  protected V3ZingFullfilledRideItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView BusTypeTv, ImageView amenIc1, ImageView amenIc2,
      ImageView amenIc3, TextView amenitiesCount, LinearLayout amenitiesLay,
      ConstraintLayout clAssuredTrips, ConstraintLayout clBanner, ConstraintLayout clCheaperFare,
      ConstraintLayout clClimes, ConstraintLayout clMain, ConstraintLayout clPickLocations,
      ConstraintLayout clPrime, ConstraintLayout clViewDetails, ConstraintLayout constraintLayout,
      TextView discountPercentage, View dividerBwStartTime, ImageView dot,
      ImageView electricContainer, AppCompatButton explorePartnerBus, ConstraintLayout footer,
      ImageView freeCancellationTagIcon, ImageView freeSnackContainer, ConstraintLayout header,
      AppCompatImageView imgArrows, AppCompatImageView imgEco, AppCompatImageView imgFlower,
      AppCompatImageView imgRefund, AppCompatImageView imgZingprime,
      V3BusItemDiscountSectionBinding include, ImageView luxeContainer, ConstraintLayout parent,
      TextView pickUpLocations, RecyclerView rvAmenities, TextView savingsTxt,
      TextView singleSeatCountTv, ImageView singleSeatIc, LinearLayout singleSeatLay,
      ImageView smallPassIc, TextView statusTextView, V3BusOptionLayoverBinding stoppageContainerBusItem,
      ConstraintLayout tagsLay, TextView tryPartnerBusTxt, TextView tvActualPrice,
      TextView tvAssured, TextView tvAssuredTrips, TextView tvAt, TextView tvExplore,
      TextView tvExploreValueBus, TextView tvLookingFor, TextView tvMembership,
      TextView tvOriginalPrimePrice, TextView tvPickUpLocations, TextView tvSeatsAvailability,
      TextView tvTimeDifference, TextView tvTimeDifference1, TextView tvTripEndTime,
      TextView tvTripStartTime, View valueDisableDiv, ImageView verifiedContainer, View view1,
      LinearLayout viewDetails, ImageView waitingLoungeContainer,
      LinearLayout zingValueCardActive) {
    // Must run before the assignments; it records the component and root and allocates the
    // listener table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment below stores exactly the reference passed in; being final, none of these
    // fields can be re-pointed after construction.
    this.BusTypeTv = BusTypeTv;
    this.amenIc1 = amenIc1;
    this.amenIc2 = amenIc2;
    this.amenIc3 = amenIc3;
    this.amenitiesCount = amenitiesCount;
    this.amenitiesLay = amenitiesLay;
    this.clAssuredTrips = clAssuredTrips;
    this.clBanner = clBanner;
    this.clCheaperFare = clCheaperFare;
    this.clClimes = clClimes;
    this.clMain = clMain;
    this.clPickLocations = clPickLocations;
    this.clPrime = clPrime;
    this.clViewDetails = clViewDetails;
    this.constraintLayout = constraintLayout;
    this.discountPercentage = discountPercentage;
    this.dividerBwStartTime = dividerBwStartTime;
    this.dot = dot;
    this.electricContainer = electricContainer;
    this.explorePartnerBus = explorePartnerBus;
    this.footer = footer;
    this.freeCancellationTagIcon = freeCancellationTagIcon;
    this.freeSnackContainer = freeSnackContainer;
    this.header = header;
    this.imgArrows = imgArrows;
    this.imgEco = imgEco;
    this.imgFlower = imgFlower;
    this.imgRefund = imgRefund;
    this.imgZingprime = imgZingprime;
    this.include = include;
    this.luxeContainer = luxeContainer;
    this.parent = parent;
    this.pickUpLocations = pickUpLocations;
    this.rvAmenities = rvAmenities;
    this.savingsTxt = savingsTxt;
    this.singleSeatCountTv = singleSeatCountTv;
    this.singleSeatIc = singleSeatIc;
    this.singleSeatLay = singleSeatLay;
    this.smallPassIc = smallPassIc;
    this.statusTextView = statusTextView;
    this.stoppageContainerBusItem = stoppageContainerBusItem;
    this.tagsLay = tagsLay;
    this.tryPartnerBusTxt = tryPartnerBusTxt;
    this.tvActualPrice = tvActualPrice;
    this.tvAssured = tvAssured;
    this.tvAssuredTrips = tvAssuredTrips;
    this.tvAt = tvAt;
    this.tvExplore = tvExplore;
    this.tvExploreValueBus = tvExploreValueBus;
    this.tvLookingFor = tvLookingFor;
    this.tvMembership = tvMembership;
    this.tvOriginalPrimePrice = tvOriginalPrimePrice;
    this.tvPickUpLocations = tvPickUpLocations;
    this.tvSeatsAvailability = tvSeatsAvailability;
    this.tvTimeDifference = tvTimeDifference;
    this.tvTimeDifference1 = tvTimeDifference1;
    this.tvTripEndTime = tvTripEndTime;
    this.tvTripStartTime = tvTripStartTime;
    this.valueDisableDiv = valueDisableDiv;
    this.verifiedContainer = verifiedContainer;
    this.view1 = view1;
    this.viewDetails = viewDetails;
    this.waitingLoungeContainer = waitingLoungeContainer;
    this.zingValueCardActive = zingValueCardActive;
  }

  /**
   * Delegates with the default component; when attachToRoot is true the inflated row is added to
   * root straight away.
   */
  @NonNull
  public static V3ZingFullfilledRideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V3ZingFullfilledRideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step; the layout id tells the library which binding
    // type to build.
    return ViewDataBinding.<V3ZingFullfilledRideItemBinding>inflateInternal(inflater, R.layout.v3_zing_fullfilled_ride_item, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams from
   * until the view is added somewhere.
   */
  @NonNull
  public static V3ZingFullfilledRideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V3ZingFullfilledRideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation path as the four-argument overload, fixed to a null parent and attachToRoot
    // false.
    return ViewDataBinding.<V3ZingFullfilledRideItemBinding>inflateInternal(inflater, R.layout.v3_zing_fullfilled_ride_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static V3ZingFullfilledRideItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V3ZingFullfilledRideItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (V3ZingFullfilledRideItemBinding)bind(component, view, R.layout.v3_zing_fullfilled_ride_item);
  }
}
