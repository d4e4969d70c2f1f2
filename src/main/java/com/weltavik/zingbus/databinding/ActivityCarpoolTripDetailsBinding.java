/*
 * Declares the typed view holder for the activity_carpool_trip_details layout, with one final
 * public field for each view that has an id, each filled once by the constructor. It also offers
 * static factories that either inflate the layout or wrap a view that is already inflated. Each
 * factory ends in a ViewDataBinding helper keyed by R.layout.activity_carpool_trip_details, which
 * returns a binding holding the views in the constructor's parameter order. The plain overloads
 * pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones, so both
 * paths share one route. The class is abstract: callers hold this type, while the concrete
 * subclass maps the views and tracks rebinding.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.weltavik.zingbus.R;

public abstract class ActivityCarpoolTripDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so a binding keeps the same view
   * references for its whole life. Callers read these fields instead of looking views up by id.
   */
  @NonNull
  public final TextView Tv6;

  @NonNull
  public final AppCompatImageButton btnBookingShare;

  @NonNull
  public final AppCompatButton btnBookingWhatsapp;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final TextView carColor;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView carYear;

  @NonNull
  public final ImageView carpoolVerfIc;

  /**
   * This is one of two RecyclerView fields, with rvPassenger; the binding only exposes them and
   * attaches no adapter or layout manager itself.
   */
  @NonNull
  public final RecyclerView coPassDetailsRv;

  @NonNull
  public final TextView copassTv;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llAmountDue;

  @NonNull
  public final LinearLayout llAmountPaid;

  @NonNull
  public final LinearLayout llCancellationPolicy;

  @NonNull
  public final LinearLayout llInterchange1;

  @NonNull
  public final LinearLayout llInterchange2;

  @NonNull
  public final LinearLayout llInterchange3;

  @NonNull
  public final TextView rateThePublisher;

  @NonNull
  public final TextView ratings;

  @NonNull
  public final LinearLayout ratingsLay;

  @NonNull
  public final TextView rcNumber;

  @NonNull
  public final TextView reqPending;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final LinearLayout submittedRatingLay;

  @NonNull
  public final TextView submittedRatingText;

  @NonNull
  public final TextView tvAmountDueLabel;

  @NonNull
  public final TextView tvAmountPaidLabel;

  @NonNull
  public final RelativeLayout tvBackButton;

  @NonNull
  public final TextView tvBoardingPont;

  @NonNull
  public final TextView tvBusType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDropPoint;

  @NonNull
  public final TextView tvFromTo;

  @NonNull
  public final TextView tvInterchangePoint;

  @NonNull
  public final TextView tvMarketPlaceText;

  @NonNull
  public final TextView tvPartnerBus;

  @NonNull
  public final TextView tvPnr;

  @NonNull
  public final TextView tvSeatType;

  @NonNull
  public final TextView tvTicketDuePrice;

  @NonNull
  public final TextView tvTicketPrice1;

  @NonNull
  public final TextView tvTicketStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout tvTrackNow;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewItinerary;

  @NonNull
  public final TextView tvViewRoute;

  @NonNull
  public final TextView txtInterchangeTime;

  @NonNull
  public final ImageView userProfileImage;

  @NonNull
  public final ImageView userProfileVerifiedBg;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final LinearLayout whatsAppButton;

  /**
   * Protected, so only a subclass builds it, passing the binding component, the root view, the
   * count of observed local fields, then every view in exactly this parameter order. Swapping two
   * parameters of the same type, such as two TextViews, still compiles but wires a field to the
   * wrong view, so this order and the subclass's argument order must change together.
   */
  protected ActivityCarpoolTripDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView Tv6, AppCompatImageButton btnBookingShare,
      AppCompatButton btnBookingWhatsapp, MaterialButton btnCancel, TextView carColor,
      TextView carName, TextView carType, TextView carYear, ImageView carpoolVerfIc,
      RecyclerView coPassDetailsRv, TextView copassTv, LinearLayout linearLayout6,
      LinearLayout llAmountDue, LinearLayout llAmountPaid, LinearLayout llCancellationPolicy,
      LinearLayout llInterchange1, LinearLayout llInterchange2, LinearLayout llInterchange3,
      TextView rateThePublisher, TextView ratings, LinearLayout ratingsLay, TextView rcNumber,
      TextView reqPending, RecyclerView rvPassenger, LinearLayout submittedRatingLay,
      TextView submittedRatingText, TextView tvAmountDueLabel, TextView tvAmountPaidLabel,
      RelativeLayout tvBackButton, TextView tvBoardingPont, TextView tvBusType, TextView tvDate,
      TextView tvDropPoint, TextView tvFromTo, TextView tvInterchangePoint, TextView tvMarketPlaceText,
      TextView tvPartnerBus, TextView tvPnr, TextView tvSeatType, TextView tvTicketDuePrice,
      TextView tvTicketPrice1, TextView tvTicketStatus, TextView tvTime, LinearLayout tvTrackNow,
      TextView tvUserName, TextView tvViewItinerary, TextView tvViewRoute,
      TextView txtInterchangeTime, ImageView userProfileImage, ImageView userProfileVerifiedBg,
      View view10, View view11, LinearLayout whatsAppButton) {
    // Java requires this call first; it hands the component, the root and the observed field count
    // (zero in this layout's subclass) to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.Tv6 = Tv6;
    this.btnBookingShare = btnBookingShare;
    this.btnBookingWhatsapp = btnBookingWhatsapp;
    this.btnCancel = btnCancel;
    this.carColor = carColor;
    this.carName = carName;
    this.carType = carType;
    this.carYear = carYear;
    this.carpoolVerfIc = carpoolVerfIc;
    this.coPassDetailsRv = coPassDetailsRv;
    this.copassTv = copassTv;
    this.linearLayout6 = linearLayout6;
    this.llAmountDue = llAmountDue;
    this.llAmountPaid = llAmountPaid;
    this.llCancellationPolicy = llCancellationPolicy;
    this.llInterchange1 = llInterchange1;
    this.llInterchange2 = llInterchange2;
    this.llInterchange3 = llInterchange3;
    this.rateThePublisher = rateThePublisher;
    this.ratings = ratings;
    this.ratingsLay = ratingsLay;
    this.rcNumber = rcNumber;
    this.reqPending = reqPending;
    this.rvPassenger = rvPassenger;
    this.submittedRatingLay = submittedRatingLay;
    this.submittedRatingText = submittedRatingText;
    this.tvAmountDueLabel = tvAmountDueLabel;
    this.tvAmountPaidLabel = tvAmountPaidLabel;
    this.tvBackButton = tvBackButton;
    this.tvBoardingPont = tvBoardingPont;
    this.tvBusType = tvBusType;
    this.tvDate = tvDate;
    this.tvDropPoint = tvDropPoint;
    this.tvFromTo = tvFromTo;
    this.tvInterchangePoint = tvInterchangePoint;
    this.tvMarketPlaceText = tvMarketPlaceText;
    this.tvPartnerBus = tvPartnerBus;
    this.tvPnr = tvPnr;
    this.tvSeatType = tvSeatType;
    this.tvTicketDuePrice = tvTicketDuePrice;
    this.tvTicketPrice1 = tvTicketPrice1;
    this.tvTicketStatus = tvTicketStatus;
    this.tvTime = tvTime;
    this.tvTrackNow = tvTrackNow;
    this.tvUserName = tvUserName;
    this.tvViewItinerary = tvViewItinerary;
    this.tvViewRoute = tvViewRoute;
    this.txtInterchangeTime = txtInterchangeTime;
    this.userProfileImage = userProfileImage;
    this.userProfileVerifiedBg = userProfileVerifiedBg;
    this.view10 = view10;
    this.view11 = view11;
    this.whatsAppButton = whatsAppButton;
  }

  /**
   * Inflates under root, which supplies layout parameters and becomes the parent only when
   * attachToRoot is true, using the default component set through DataBindingUtil, which may be
   * null.
   */
  @NonNull
  public static ActivityCarpoolTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path taking an explicit component; inflateInternal inflates
   * R.layout.activity_carpool_trip_details and returns the binding for it, typed through the
   * explicit type argument.
   */
  @Deprecated
  @NonNull
  public static ActivityCarpoolTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarpoolTripDetailsBinding>inflateInternal(inflater, R.layout.activity_carpool_trip_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and is attached
   * nowhere until the caller places it.
   */
  @NonNull
  public static ActivityCarpoolTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarpoolTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the inflated tree stays detached until the caller
    // adds binding.getRoot() somewhere.
    return ViewDataBinding.<ActivityCarpoolTripDetailsBinding>inflateInternal(inflater, R.layout.activity_carpool_trip_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityCarpoolTripDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarpoolTripDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the returned ViewDataBinding
    // to this type.
    return (ActivityCarpoolTripDetailsBinding)bind(component, view, R.layout.activity_carpool_trip_details);
  }
}
