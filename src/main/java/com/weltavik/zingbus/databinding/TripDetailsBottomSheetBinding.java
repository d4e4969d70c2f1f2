/*
 * Declares the typed view fields of the trip_details_bottom_sheet data-binding layout and the
 * static entry points that create or attach instances of it. The inflate and bind methods hand the
 * layout id to ViewDataBinding, which builds or binds the views. Because this class is abstract,
 * the object returned is always of a concrete subtype. That subtype passes the found views into
 * the protected constructor, which only stores them. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.weltavik.zingbus.R;

/**
 * Abstract, so callers never construct it directly. They receive instances from inflate or bind,
 * typed as this class.
 */
public abstract class TripDetailsBottomSheetBinding extends ViewDataBinding {
  /**
   * Holds another binding object rather than a view. The views it covers are reached through that
   * object's own fields.
   */
  @NonNull
  public final CancellationPolicyBottomSheetUiBinding cancellationPolicy;

  @NonNull
  public final ConstraintLayout clBusAmenities;

  @NonNull
  public final ConstraintLayout clCancellation;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clLounge;

  @NonNull
  public final ImageView clMaxBenefits;

  @NonNull
  public final ConstraintLayout clOtg;

  @NonNull
  public final ConstraintLayout clShowAllBusStops;

  @NonNull
  public final ConstraintLayout clTimeLine;

  @NonNull
  public final ConstraintLayout clTripTypeHeader;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ConstraintLayout claimOnTimeLay;

  @NonNull
  public final ImageView icStopWatch;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final AppCompatImageView ivBusAmenitiesHeader;

  @NonNull
  public final AppCompatImageView ivCancellationPolicyHeader;

  @NonNull
  public final AppCompatImageView ivCouponIcon;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final AppCompatImageView ivKnowMore;

  @NonNull
  public final AppCompatImageView ivLoungeHeader;

  @NonNull
  public final ShapeableImageView ivLoungeImage;

  @NonNull
  public final AppCompatImageView ivOtgHeader;

  @NonNull
  public final AppCompatImageView ivTickIcon;

  @NonNull
  public final AppCompatImageView ivTimeLineHeader;

  @NonNull
  public final AppCompatImageView ivTripType;

  @NonNull
  public final RecyclerView lvListTimeline;

  @NonNull
  public final TextView onTimeDescripTv;

  @NonNull
  public final TextView onTimeTv;

  @NonNull
  public final RecyclerView rvBusAmenities;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvLoungeAmenities;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvCouponLable;

  @NonNull
  public final AppCompatTextView tvInfoLable;

  @NonNull
  public final AppCompatTextView tvLoungeAmenitiesHeader;

  @NonNull
  public final AppCompatTextView tvLoungeDescription;

  @NonNull
  public final AppCompatTextView tvLoungeDescription1;

  @NonNull
  public final AppCompatTextView tvLoungeName;

  @NonNull
  public final AppCompatTextView tvReturnCouponDescription;

  @NonNull
  public final TextView tvShowAllBusStops;

  @NonNull
  public final AppCompatTextView tvTripTypeLable;

  @NonNull
  public final AppCompatTextView tvTripTypeLableDescripTion;

  protected TripDetailsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CancellationPolicyBottomSheetUiBinding cancellationPolicy,
      ConstraintLayout clBusAmenities, ConstraintLayout clCancellation, ConstraintLayout clCoupon,
      ConstraintLayout clInfo, ConstraintLayout clLounge, ImageView clMaxBenefits,
      ConstraintLayout clOtg, ConstraintLayout clShowAllBusStops, ConstraintLayout clTimeLine,
      ConstraintLayout clTripTypeHeader, ConstraintLayout clUser, ConstraintLayout clView,
      ConstraintLayout claimOnTimeLay, ImageView icStopWatch, ImageView imgArrow,
      AppCompatImageView ivBusAmenitiesHeader, AppCompatImageView ivCancellationPolicyHeader,
      AppCompatImageView ivCouponIcon, AppCompatImageView ivInfoIcon, AppCompatImageView ivKnowMore,
      AppCompatImageView ivLoungeHeader, ShapeableImageView ivLoungeImage,
      AppCompatImageView ivOtgHeader, AppCompatImageView ivTickIcon,
      AppCompatImageView ivTimeLineHeader, AppCompatImageView ivTripType,
      RecyclerView lvListTimeline, TextView onTimeDescripTv, TextView onTimeTv,
      RecyclerView rvBusAmenities, RecyclerView rvImages, RecyclerView rvLoungeAmenities,
      RecyclerView rvTabs, NestedScrollView scroll, AppCompatTextView tvCouponLable,
      AppCompatTextView tvInfoLable, AppCompatTextView tvLoungeAmenitiesHeader,
      AppCompatTextView tvLoungeDescription, AppCompatTextView tvLoungeDescription1,
      AppCompatTextView tvLoungeName, AppCompatTextView tvReturnCouponDescription,
      TextView tvShowAllBusStops, AppCompatTextView tvTripTypeLable,
      AppCompatTextView tvTripTypeLableDescripTion) {
    // Java requires the ViewDataBinding constructor to run first. The view fields are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationPolicy = cancellationPolicy;
    this.clBusAmenities = clBusAmenities;
    this.clCancellation = clCancellation;
    this.clCoupon = clCoupon;
    this.clInfo = clInfo;
    this.clLounge = clLounge;
    this.clMaxBenefits = clMaxBenefits;
    this.clOtg = clOtg;
    this.clShowAllBusStops = clShowAllBusStops;
    this.clTimeLine = clTimeLine;
    this.clTripTypeHeader = clTripTypeHeader;
    this.clUser = clUser;
    this.clView = clView;
    this.claimOnTimeLay = claimOnTimeLay;
    this.icStopWatch = icStopWatch;
    this.imgArrow = imgArrow;
    this.ivBusAmenitiesHeader = ivBusAmenitiesHeader;
    this.ivCancellationPolicyHeader = ivCancellationPolicyHeader;
    this.ivCouponIcon = ivCouponIcon;
    this.ivInfoIcon = ivInfoIcon;
    this.ivKnowMore = ivKnowMore;
    this.ivLoungeHeader = ivLoungeHeader;
    this.ivLoungeImage = ivLoungeImage;
    this.ivOtgHeader = ivOtgHeader;
    this.ivTickIcon = ivTickIcon;
    this.ivTimeLineHeader = ivTimeLineHeader;
    this.ivTripType = ivTripType;
    this.lvListTimeline = lvListTimeline;
    this.onTimeDescripTv = onTimeDescripTv;
    this.onTimeTv = onTimeTv;
    this.rvBusAmenities = rvBusAmenities;
    this.rvImages = rvImages;
    this.rvLoungeAmenities = rvLoungeAmenities;
    this.rvTabs = rvTabs;
    this.scroll = scroll;
    this.tvCouponLable = tvCouponLable;
    this.tvInfoLable = tvInfoLable;
    this.tvLoungeAmenitiesHeader = tvLoungeAmenitiesHeader;
    this.tvLoungeDescription = tvLoungeDescription;
    this.tvLoungeDescription1 = tvLoungeDescription1;
    this.tvLoungeName = tvLoungeName;
    this.tvReturnCouponDescription = tvReturnCouponDescription;
    this.tvShowAllBusStops = tvShowAllBusStops;
    this.tvTripTypeLable = tvTripTypeLable;
    this.tvTripTypeLableDescripTion = tvTripTypeLableDescripTion;
  }

  @NonNull
  public static TripDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not choose one, then uses the
    // deprecated overload that takes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates trip_details_bottom_sheet into root, honoring attachToRoot, and
    // returns the binding typed as this class. component is passed along as that binding's
    // component.
    return ViewDataBinding.<TripDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.trip_details_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TripDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root stays detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the other component overload with root null and attachToRoot false.
    return ViewDataBinding.<TripDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.trip_details_bottom_sheet, null, false, component);
  }

  public static TripDetailsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripDetailsBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the cast narrows it to this class.
    // The view is bound against the trip_details_bottom_sheet layout id, not checked against any
    // other layout.
    return (TripDetailsBottomSheetBinding)bind(component, view, R.layout.trip_details_bottom_sheet);
  }
}
