/*
 * Holds typed references to every view in the activity_ticket_details layout, so screen code reads
 * fields instead of looking views up by id. Control enters through the static inflate or bind
 * methods. Both reach the layout-specific helpers on ViewDataBinding, which build an instance and
 * pass every view into the protected constructor. The constructor forwards three binding arguments
 * to ViewDataBinding and stores each view in its matching final field. Overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one, so both routes end in the same helper calls.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

/**
 * Abstract, so it is never constructed directly. Callers get an instance only from inflate or
 * bind, whose ViewDataBinding helpers return an object typed as this class.
 */
public abstract class ActivityTicketDetailsBinding extends ViewDataBinding {
  /**
   * Every view field below is public and final and is set exactly once in the constructor, so a
   * reference read from it stays valid for the binding's lifetime. The NonNull marker tells
   * callers they need no null check before using it.
   */
  @NonNull
  public final ImageView assignedCar;

  /**
   * Two ImageView fields sit side by side here, so assigning a drawable to the wrong one compiles
   * without complaint; the field type gives no protection between same-typed neighbours.
   */
  @NonNull
  public final ImageView assignedClock;

  @NonNull
  public final TextView assignedPickup;

  @NonNull
  public final TextView assignedPickupLabel;

  @NonNull
  public final TextView bDLocationTv;

  @NonNull
  public final ImageView backIc;

  @NonNull
  public final TextView boardingChange;

  @NonNull
  public final TextView boardingCity;

  @NonNull
  public final TextView boardingDate;

  @NonNull
  public final ImageView boardingIc;

  @NonNull
  public final TextView boardingStation;

  @NonNull
  public final TextView boardingTime;

  /**
   * AppCompatButton is a subclass of Button, so code that must handle both bookAgain and
   * btnPayment can take a Button parameter.
   */
  @NonNull
  public final AppCompatButton bookAgain;

  @NonNull
  public final TextView bookStatusTv;

  @NonNull
  public final Button btnPayment;

  /**
   * Despite its btn prefix this is a LinearLayout. Click listeners and visibility work as on any
   * View, but Button or TextView calls such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout btnTrack;

  @NonNull
  public final TextView busName;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView cancelClickToReadTv;

  @NonNull
  public final TextView cancelDescripTv;

  @NonNull
  public final TextView cancelHdr;

  @NonNull
  public final ConstraintLayout cancelLay;

  @NonNull
  public final TextView cbCall;

  @NonNull
  public final TextView cbNumber;

  @NonNull
  public final TextView cbNumberLabel;

  /**
   * First of many ConstraintLayout container fields. Changing a container's visibility hides or
   * shows all of its child views together, so one call can switch a whole section of the screen.
   */
  @NonNull
  public final ConstraintLayout clAmountPaid;

  @NonNull
  public final ConstraintLayout clBoardingDropPoint;

  /**
   * clBooking, clBookingDetail and clBookingDetails are all ConstraintLayout and differ by only a
   * few letters. A mix-up between them compiles and silently targets the wrong section.
   */
  @NonNull
  public final ConstraintLayout clBooking;

  @NonNull
  public final ConstraintLayout clBookingDetail;

  @NonNull
  public final ConstraintLayout clBookingDetails;

  @NonNull
  public final ConstraintLayout clBookingPending;

  @NonNull
  public final ConstraintLayout clBusPickUp;

  @NonNull
  public final ConstraintLayout clCabDrop;

  @NonNull
  public final ConstraintLayout clCabPickUpPoints;

  @NonNull
  public final ConstraintLayout clCancellationBooking;

  @NonNull
  public final ConstraintLayout clCancellationPolicy;

  @NonNull
  public final ConstraintLayout clDropStation;

  @NonNull
  public final ConstraintLayout clHomePickup;

  @NonNull
  public final ConstraintLayout clHomePickupAssigned;

  @NonNull
  public final ConstraintLayout clHomePickupAssignedDetails;

  @NonNull
  public final ConstraintLayout clHomePickupConfirmed;

  @NonNull
  public final ConstraintLayout clHomePickupCreated;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Typed as CardView rather than ConstraintLayout despite the cl prefix, so only CardView and
   * FrameLayout-level APIs apply to it.
   */
  @NonNull
  public final CardView clMaxBanner;

  @NonNull
  public final ConstraintLayout clModifyBooking;

  /**
   * A LinearLayout despite the cl prefix. Code that applies ConstraintLayout-specific changes to
   * it will not compile against this field type.
   */
  @NonNull
  public final LinearLayout clModifyCancellationBooking;

  @NonNull
  public final ConstraintLayout clPickUpDropDetails;

  @NonNull
  public final ConstraintLayout clPickup;

  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final ConstraintLayout claimOnTimeLay;

  /**
   * Begins with a lowercase cab, unlike clCabDrop and clCabPickUpPoints. A search or autocomplete
   * on clCab will not list it.
   */
  @NonNull
  public final ConstraintLayout clcabPickUp;

  @NonNull
  public final ImageView confirmedCar;

  @NonNull
  public final ConstraintLayout connectingLay;

  @NonNull
  public final TextView createdBookNow;

  @NonNull
  public final ImageView createdCar;

  /**
   * div1 and div2 are plain View instances, so only base View calls such as visibility and
   * background apply to them.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final TextView dropChange;

  @NonNull
  public final TextView dropCity;

  @NonNull
  public final TextView dropDate;

  @NonNull
  public final ImageView dropIc;

  @NonNull
  public final TextView dropStation;

  @NonNull
  public final TextView dropTime;

  @NonNull
  public final ImageView hdrImg;

  @NonNull
  public final ConstraintLayout hdrLay;

  @NonNull
  public final ImageView icStopWatch;

  @NonNull
  public final ImageView imageView59;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final ImageView imgArrow;

  /**
   * imgArrow1 and the other AppCompatImageView fields extend ImageView. A helper taking ImageView
   * can therefore serve both these and the plain ImageView fields such as imgArrow.
   */
  @NonNull
  public final AppCompatImageView imgArrow1;

  @NonNull
  public final AppCompatImageView imgArrow2;

  @NonNull
  public final AppCompatImageView imgBus;

  @NonNull
  public final AppCompatImageView imgBusDrop;

  @NonNull
  public final AppCompatImageView imgBusPickup;

  /**
   * imgCab and imgcab are two separate fields of the same type that differ only in letter case.
   * Java names are case-sensitive, so a slip in case compiles and changes a different view.
   */
  @NonNull
  public final AppCompatImageView imgCab;

  @NonNull
  public final AppCompatImageView imgCabDrop;

  @NonNull
  public final ImageView imgCancelBooking;

  @NonNull
  public final AppCompatImageView imgDetailDropDown;

  @NonNull
  public final AppCompatImageView imgDrop;

  @NonNull
  public final AppCompatImageView imgMax;

  @NonNull
  public final ImageView imgModifyBooking;

  @NonNull
  public final AppCompatImageView imgPickUp;

  @NonNull
  public final AppCompatImageView imgTransfer;

  @NonNull
  public final AppCompatImageView imgcab;

  @NonNull
  public final LinearLayout interchangeCountLay;

  @NonNull
  public final TextView interchangeStationTv;

  @NonNull
  public final TextView interchangeTimeTv;

  @NonNull
  public final TextView interchangeTv;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llBtnLay;

  @NonNull
  public final LinearLayout llCabWaiting;

  @NonNull
  public final LinearLayout llCallMarshal;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llLayover;

  @NonNull
  public final ImageView navigateBoarding;

  @NonNull
  public final ImageView navigateDrop;

  @NonNull
  public final TextView onTimeDescripTv;

  @NonNull
  public final TextView onTimeTv;

  @NonNull
  public final LinearLayout pabLay;

  @NonNull
  public final TextView passDet2;

  /**
   * The RecyclerView shows no rows until a layout manager and an adapter are set on it. Nothing in
   * this class sets either.
   */
  @NonNull
  public final RecyclerView passengerDetRv;

  @NonNull
  public final TextView refreshLater;

  @NonNull
  public final TextView refreshNow;

  @NonNull
  public final TextView retOfferDescripTv;

  @NonNull
  public final ConstraintLayout returnLay;

  @NonNull
  public final TextView returnOffHdr;

  @NonNull
  public final ConstraintLayout returnTripLay;

  @NonNull
  public final ConstraintLayout rideType;

  @NonNull
  public final ImageView showHideInterchangeIc;

  @NonNull
  public final TextView stopCountTv;

  @NonNull
  public final ImageView timeIc;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvBookingDetails;

  @NonNull
  public final TextView tvBusDropAddress;

  @NonNull
  public final TextView tvBusDropStation;

  @NonNull
  public final TextView tvBusDropStationLoungeAccess;

  @NonNull
  public final TextView tvBusDropTime;

  @NonNull
  public final TextView tvBusPickupAddress;

  @NonNull
  public final TextView tvBusPickupStation;

  @NonNull
  public final TextView tvBusPickupTime;

  /**
   * Unlike tvBusDropStationLoungeAccess and tvCabDropStationLoungeAccess, this name has no Pickup
   * part. A search for a pickup-station lounge-access field will miss it.
   */
  @NonNull
  public final TextView tvBusStationLoungeAccess;

  @NonNull
  public final TextView tvCabDropAddress;

  @NonNull
  public final TextView tvCabDropStation;

  @NonNull
  public final TextView tvCabDropStationLoungeAccess;

  @NonNull
  public final TextView tvCabDropTime;

  @NonNull
  public final TextView tvCabPickAvailable;

  /**
   * An AppCompatTextView, which extends TextView, so TextView-based helpers accept it alongside
   * the plain TextView fields.
   */
  @NonNull
  public final AppCompatTextView tvCabPickUpPoints;

  @NonNull
  public final TextView tvCabPickupAddress;

  @NonNull
  public final TextView tvCabPickupStation;

  @NonNull
  public final TextView tvCabPickupTime;

  @NonNull
  public final TextView tvCabWaitingTime;

  @NonNull
  public final TextView tvCancelBooking;

  @NonNull
  public final AppCompatTextView tvChargesApplicable;

  @NonNull
  public final TextView tvFromStation;

  @NonNull
  public final TextView tvFromStationDate;

  @NonNull
  public final TextView tvHomePickupStationConfirmed;

  @NonNull
  public final TextView tvLoungeAccess;

  @NonNull
  public final TextView tvModifyBooking;

  @NonNull
  public final TextView tvNavigateBusDropStation;

  @NonNull
  public final TextView tvNavigateBusPickupStation;

  @NonNull
  public final TextView tvNavigateCabDropStation;

  @NonNull
  public final TextView tvNavigateCabPickupStation;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvPayAtBus;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPickUpCab;

  @NonNull
  public final TextView tvPnr;

  @NonNull
  public final TextView tvReturnCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvThisTakeMinute;

  @NonNull
  public final TextView tvToStation;

  @NonNull
  public final TextView tvToStationDate;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvWaitingTime;

  @NonNull
  public final TextView tvWeStill;

  @NonNull
  public final ImageView valueBusIc;

  @NonNull
  public final ConstraintLayout valuebusRide;

  /**
   * This field named view is an ImageView, while view1, view2 and viewModifyCancellation are plain
   * View instances. Image calls work only on this one.
   */
  @NonNull
  public final ImageView view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewModifyCancellation;

  /**
   * Last field. Its position matches the last constructor parameter, which keeps the field list
   * and the parameter list in the same order.
   */
  @NonNull
  public final ConstraintLayout zingbusRide;

  /**
   * Receives every view as a separate positional argument in the same order as the field list.
   * Many neighbouring parameters share a type, such as consecutive TextView or ConstraintLayout
   * arguments. Swapping two of them at a call site compiles but stores each view in the other's
   * field, so arguments must follow this exact order.
   */
  protected ActivityTicketDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView assignedCar, ImageView assignedClock, TextView assignedPickup,
      TextView assignedPickupLabel, TextView bDLocationTv, ImageView backIc,
      TextView boardingChange, TextView boardingCity, TextView boardingDate, ImageView boardingIc,
      TextView boardingStation, TextView boardingTime, AppCompatButton bookAgain,
      TextView bookStatusTv, Button btnPayment, LinearLayout btnTrack, TextView busName,
      AppCompatButton cancelBtn, TextView cancelClickToReadTv, TextView cancelDescripTv,
      TextView cancelHdr, ConstraintLayout cancelLay, TextView cbCall, TextView cbNumber,
      TextView cbNumberLabel, ConstraintLayout clAmountPaid, ConstraintLayout clBoardingDropPoint,
      ConstraintLayout clBooking, ConstraintLayout clBookingDetail, ConstraintLayout clBookingDetails,
      ConstraintLayout clBookingPending, ConstraintLayout clBusPickUp, ConstraintLayout clCabDrop,
      ConstraintLayout clCabPickUpPoints, ConstraintLayout clCancellationBooking,
      ConstraintLayout clCancellationPolicy, ConstraintLayout clDropStation,
      ConstraintLayout clHomePickup, ConstraintLayout clHomePickupAssigned,
      ConstraintLayout clHomePickupAssignedDetails, ConstraintLayout clHomePickupConfirmed,
      ConstraintLayout clHomePickupCreated, ConstraintLayout clMain, CardView clMaxBanner,
      ConstraintLayout clModifyBooking, LinearLayout clModifyCancellationBooking,
      ConstraintLayout clPickUpDropDetails, ConstraintLayout clPickup, ConstraintLayout clRefresh,
      ConstraintLayout claimOnTimeLay, ConstraintLayout clcabPickUp, ImageView confirmedCar,
      ConstraintLayout connectingLay, TextView createdBookNow, ImageView createdCar, View div1,
      View div2, TextView dropChange, TextView dropCity, TextView dropDate, ImageView dropIc,
      TextView dropStation, TextView dropTime, ImageView hdrImg, ConstraintLayout hdrLay,
      ImageView icStopWatch, ImageView imageView59, ImageView imageView61, ImageView imgArrow,
      AppCompatImageView imgArrow1, AppCompatImageView imgArrow2, AppCompatImageView imgBus,
      AppCompatImageView imgBusDrop, AppCompatImageView imgBusPickup, AppCompatImageView imgCab,
      AppCompatImageView imgCabDrop, ImageView imgCancelBooking,
      AppCompatImageView imgDetailDropDown, AppCompatImageView imgDrop, AppCompatImageView imgMax,
      ImageView imgModifyBooking, AppCompatImageView imgPickUp, AppCompatImageView imgTransfer,
      AppCompatImageView imgcab, LinearLayout interchangeCountLay, TextView interchangeStationTv,
      TextView interchangeTimeTv, TextView interchangeTv, ImageView ivCall, LinearLayout llBtnLay,
      LinearLayout llCabWaiting, LinearLayout llCallMarshal, LinearLayout llCopy,
      LinearLayout llLayover, ImageView navigateBoarding, ImageView navigateDrop,
      TextView onTimeDescripTv, TextView onTimeTv, LinearLayout pabLay, TextView passDet2,
      RecyclerView passengerDetRv, TextView refreshLater, TextView refreshNow,
      TextView retOfferDescripTv, ConstraintLayout returnLay, TextView returnOffHdr,
      ConstraintLayout returnTripLay, ConstraintLayout rideType, ImageView showHideInterchangeIc,
      TextView stopCountTv, ImageView timeIc, TextView tvAmount, TextView tvAmountPaid,
      TextView tvBookingDetails, TextView tvBusDropAddress, TextView tvBusDropStation,
      TextView tvBusDropStationLoungeAccess, TextView tvBusDropTime,
      TextView tvBusPickupAddress, TextView tvBusPickupStation, TextView tvBusPickupTime,
      TextView tvBusStationLoungeAccess, TextView tvCabDropAddress, TextView tvCabDropStation,
      TextView tvCabDropStationLoungeAccess, TextView tvCabDropTime, TextView tvCabPickAvailable,
      AppCompatTextView tvCabPickUpPoints, TextView tvCabPickupAddress, TextView tvCabPickupStation,
      TextView tvCabPickupTime, TextView tvCabWaitingTime, TextView tvCancelBooking,
      AppCompatTextView tvChargesApplicable, TextView tvFromStation, TextView tvFromStationDate,
      TextView tvHomePickupStationConfirmed, TextView tvLoungeAccess, TextView tvModifyBooking,
      TextView tvNavigateBusDropStation, TextView tvNavigateBusPickupStation,
      TextView tvNavigateCabDropStation, TextView tvNavigateCabPickupStation, TextView tvOtp,
      TextView tvPayAtBus, TextView tvPaymentMode, TextView tvPickUpCab, TextView tvPnr,
      TextView tvReturnCode, TextView tvSubTitle, TextView tvThisTakeMinute, TextView tvToStation,
      TextView tvToStationDate, TextView tvTransfer, TextView tvType, TextView tvVehicleNumber,
      TextView tvWaitingTime, TextView tvWeStill, ImageView valueBusIc,
      ConstraintLayout valuebusRide, ImageView view, View view1, View view2,
      View viewModifyCancellation, ConstraintLayout zingbusRide) {
    // Java requires the super call first. It passes the binding component, the root view and the
    // local field count unchanged to ViewDataBinding, which keeps them for its own binding work.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the same-named final field. Because the fields are
    // final, each is written here exactly once and never changes afterwards.
    this.assignedCar = assignedCar;
    this.assignedClock = assignedClock;
    this.assignedPickup = assignedPickup;
    this.assignedPickupLabel = assignedPickupLabel;
    this.bDLocationTv = bDLocationTv;
    this.backIc = backIc;
    this.boardingChange = boardingChange;
    this.boardingCity = boardingCity;
    this.boardingDate = boardingDate;
    this.boardingIc = boardingIc;
    this.boardingStation = boardingStation;
    this.boardingTime = boardingTime;
    this.bookAgain = bookAgain;
    this.bookStatusTv = bookStatusTv;
    this.btnPayment = btnPayment;
    this.btnTrack = btnTrack;
    this.busName = busName;
    this.cancelBtn = cancelBtn;
    this.cancelClickToReadTv = cancelClickToReadTv;
    this.cancelDescripTv = cancelDescripTv;
    this.cancelHdr = cancelHdr;
    this.cancelLay = cancelLay;
    this.cbCall = cbCall;
    this.cbNumber = cbNumber;
    this.cbNumberLabel = cbNumberLabel;
    this.clAmountPaid = clAmountPaid;
    this.clBoardingDropPoint = clBoardingDropPoint;
    this.clBooking = clBooking;
    this.clBookingDetail = clBookingDetail;
    this.clBookingDetails = clBookingDetails;
    this.clBookingPending = clBookingPending;
    this.clBusPickUp = clBusPickUp;
    this.clCabDrop = clCabDrop;
    this.clCabPickUpPoints = clCabPickUpPoints;
    this.clCancellationBooking = clCancellationBooking;
    this.clCancellationPolicy = clCancellationPolicy;
    this.clDropStation = clDropStation;
    this.clHomePickup = clHomePickup;
    this.clHomePickupAssigned = clHomePickupAssigned;
    this.clHomePickupAssignedDetails = clHomePickupAssignedDetails;
    this.clHomePickupConfirmed = clHomePickupConfirmed;
    this.clHomePickupCreated = clHomePickupCreated;
    this.clMain = clMain;
    this.clMaxBanner = clMaxBanner;
    this.clModifyBooking = clModifyBooking;
    this.clModifyCancellationBooking = clModifyCancellationBooking;
    this.clPickUpDropDetails = clPickUpDropDetails;
    this.clPickup = clPickup;
    this.clRefresh = clRefresh;
    this.claimOnTimeLay = claimOnTimeLay;
    this.clcabPickUp = clcabPickUp;
    this.confirmedCar = confirmedCar;
    this.connectingLay = connectingLay;
    this.createdBookNow = createdBookNow;
    this.createdCar = createdCar;
    this.div1 = div1;
    this.div2 = div2;
    this.dropChange = dropChange;
    this.dropCity = dropCity;
    this.dropDate = dropDate;
    this.dropIc = dropIc;
    this.dropStation = dropStation;
    this.dropTime = dropTime;
    this.hdrImg = hdrImg;
    this.hdrLay = hdrLay;
    this.icStopWatch = icStopWatch;
    this.imageView59 = imageView59;
    this.imageView61 = imageView61;
    this.imgArrow = imgArrow;
    this.imgArrow1 = imgArrow1;
    this.imgArrow2 = imgArrow2;
    this.imgBus = imgBus;
    this.imgBusDrop = imgBusDrop;
    this.imgBusPickup = imgBusPickup;
    this.imgCab = imgCab;
    this.imgCabDrop = imgCabDrop;
    this.imgCancelBooking = imgCancelBooking;
    this.imgDetailDropDown = imgDetailDropDown;
    this.imgDrop = imgDrop;
    this.imgMax = imgMax;
    this.imgModifyBooking = imgModifyBooking;
    this.imgPickUp = imgPickUp;
    this.imgTransfer = imgTransfer;
    this.imgcab = imgcab;
    this.interchangeCountLay = interchangeCountLay;
    this.interchangeStationTv = interchangeStationTv;
    this.interchangeTimeTv = interchangeTimeTv;
    this.interchangeTv = interchangeTv;
    this.ivCall = ivCall;
    this.llBtnLay = llBtnLay;
    this.llCabWaiting = llCabWaiting;
    this.llCallMarshal = llCallMarshal;
    this.llCopy = llCopy;
    this.llLayover = llLayover;
    this.navigateBoarding = navigateBoarding;
    this.navigateDrop = navigateDrop;
    this.onTimeDescripTv = onTimeDescripTv;
    this.onTimeTv = onTimeTv;
    this.pabLay = pabLay;
    this.passDet2 = passDet2;
    this.passengerDetRv = passengerDetRv;
    this.refreshLater = refreshLater;
    this.refreshNow = refreshNow;
    this.retOfferDescripTv = retOfferDescripTv;
    this.returnLay = returnLay;
    this.returnOffHdr = returnOffHdr;
    this.returnTripLay = returnTripLay;
    this.rideType = rideType;
    this.showHideInterchangeIc = showHideInterchangeIc;
    this.stopCountTv = stopCountTv;
    this.timeIc = timeIc;
    this.tvAmount = tvAmount;
    this.tvAmountPaid = tvAmountPaid;
    this.tvBookingDetails = tvBookingDetails;
    this.tvBusDropAddress = tvBusDropAddress;
    this.tvBusDropStation = tvBusDropStation;
    this.tvBusDropStationLoungeAccess = tvBusDropStationLoungeAccess;
    this.tvBusDropTime = tvBusDropTime;
    this.tvBusPickupAddress = tvBusPickupAddress;
    this.tvBusPickupStation = tvBusPickupStation;
    this.tvBusPickupTime = tvBusPickupTime;
    this.tvBusStationLoungeAccess = tvBusStationLoungeAccess;
    this.tvCabDropAddress = tvCabDropAddress;
    this.tvCabDropStation = tvCabDropStation;
    this.tvCabDropStationLoungeAccess = tvCabDropStationLoungeAccess;
    this.tvCabDropTime = tvCabDropTime;
    this.tvCabPickAvailable = tvCabPickAvailable;
    this.tvCabPickUpPoints = tvCabPickUpPoints;
    this.tvCabPickupAddress = tvCabPickupAddress;
    this.tvCabPickupStation = tvCabPickupStation;
    this.tvCabPickupTime = tvCabPickupTime;
    this.tvCabWaitingTime = tvCabWaitingTime;
    this.tvCancelBooking = tvCancelBooking;
    this.tvChargesApplicable = tvChargesApplicable;
    this.tvFromStation = tvFromStation;
    this.tvFromStationDate = tvFromStationDate;
    this.tvHomePickupStationConfirmed = tvHomePickupStationConfirmed;
    this.tvLoungeAccess = tvLoungeAccess;
    this.tvModifyBooking = tvModifyBooking;
    this.tvNavigateBusDropStation = tvNavigateBusDropStation;
    this.tvNavigateBusPickupStation = tvNavigateBusPickupStation;
    this.tvNavigateCabDropStation = tvNavigateCabDropStation;
    this.tvNavigateCabPickupStation = tvNavigateCabPickupStation;
    this.tvOtp = tvOtp;
    this.tvPayAtBus = tvPayAtBus;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPickUpCab = tvPickUpCab;
    this.tvPnr = tvPnr;
    this.tvReturnCode = tvReturnCode;
    this.tvSubTitle = tvSubTitle;
    this.tvThisTakeMinute = tvThisTakeMinute;
    this.tvToStation = tvToStation;
    this.tvToStationDate = tvToStationDate;
    this.tvTransfer = tvTransfer;
    this.tvType = tvType;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvWaitingTime = tvWaitingTime;
    this.tvWeStill = tvWeStill;
    this.valueBusIc = valueBusIc;
    this.valuebusRide = valuebusRide;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.viewModifyCancellation = viewModifyCancellation;
    // Every declared field has been assigned by this point. Leaving one out would fail compilation
    // because a final field must be set in the constructor.
    this.zingbusRide = zingbusRide;
  }

  /**
   * Inflates the layout under an optional parent. When attachToRoot is true and root is non-null,
   * the new view is added to root, following LayoutInflater semantics. When root is null, no
   * parent supplies layout parameters to the top-level view.
   */
  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up DataBindingUtil's default component at each call and passes it on. Callers of this
    // overload therefore never handle the component argument themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because it takes an explicit component. The non-deprecated overload above
   * routes through it with the default component, so both end in the same inflation path.
   */
  @NonNull
  @Deprecated
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ticket_details with the given parent, attach flag
    // and component, and returns the result typed as this binding. The layout id is fixed here, so
    // every inflate overload builds the same screen.
    return ViewDataBinding.<ActivityTicketDetailsBinding>inflateInternal(inflater, R.layout.activity_ticket_details, root, attachToRoot, component);
  }

  /**
   * Simplest entry point, suited to an activity. The returned binding's root is unattached, so the
   * caller must install it itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload below, which in turn fixes
    // a null parent and a false attach flag.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated counterpart that accepts an explicit component. Like the three-argument path, it
   * ends in inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false makes the inflater create the view tree
    // without adding it anywhere or taking layout parameters from a parent.
    return ViewDataBinding.<ActivityTicketDetailsBinding>inflateInternal(inflater, R.layout.activity_ticket_details, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one. The view passed in
   * must be the root of this layout for the result to fit.
   */
  public static ActivityTicketDetailsBinding bind(@NonNull View view) {
    // Fills in DataBindingUtil's default component so callers need only supply the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component. The single-argument bind delegates here,
   * so both bind entry points share this code.
   */
  @Deprecated
  public static ActivityTicketDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is called with this layout id and returns a general ViewDataBinding.
    // The cast narrows it to this class so callers get the typed view fields.
    return (ActivityTicketDetailsBinding)bind(component, view, R.layout.activity_ticket_details);
  }
}
