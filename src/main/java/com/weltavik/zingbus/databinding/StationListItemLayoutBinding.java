/*
 * Holds typed references to the views of the station_list_item_layout resource, so callers can
 * reach its children without looking them up themselves. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds each required child by id in a fixed order and
 * passes them, with the root, to the private constructor. The first child that cannot be found
 * stops bind with a NullPointerException naming that id, so a returned binding always holds every
 * one of its views. The root must be a ConstraintLayout, and it is stored twice: as the value of
 * getRoot and as the llStationDrop field.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final, so a binding keeps the same view references for its whole life and holds
 * no other state.
 */
public final class StationListItemLayoutBinding implements ViewBinding {
  /**
   * The inflated or bound root, returned by getRoot. It is private, so callers reach it through
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBanners;

  @NonNull
  public final ConstraintLayout clCabBoardingPoint;

  @NonNull
  public final ConstraintLayout clLoungeDetails;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView dropAddress;

  @NonNull
  public final ImageView imgAir;

  @NonNull
  public final ImageView imgCafe;

  @NonNull
  public final ImageView imgCharger;

  @NonNull
  public final AppCompatImageView imgDropDown;

  @NonNull
  public final ImageView imgLugage;

  @NonNull
  public final AppCompatImageView imgShuffle;

  @NonNull
  public final ImageView imgWashroom;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final TextView layoverBoarding;

  @NonNull
  public final LinearLayout llAmenities;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llDrop;

  @NonNull
  public final LinearLayout llLoungeAccess;

  @NonNull
  public final LinearLayout llShuffle;

  /**
   * Not looked up by id: bind fills this field with the root itself. It is therefore the same
   * ConstraintLayout that getRoot returns, and a change made through either reference affects that
   * one view.
   */
  @NonNull
  public final ConstraintLayout llStationDrop;

  @NonNull
  public final TextView loungeAccess;

  @NonNull
  public final ConstraintLayout loungeDetail;

  @NonNull
  public final ImageView navigateStationImageView;

  @NonNull
  public final TextView navigateStationTV;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView pickupByCab;

  @NonNull
  public final TextView pickupLoungeAccess;

  @NonNull
  public final RadioButton rbRadioButtonDrop;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final RecyclerView rvLoungeImages;

  @NonNull
  public final TextView tvCabTravelTime;

  @NonNull
  public final TextView tvGetLoungeAccess;

  @NonNull
  public final TextView tvLoungeAccess;

  @NonNull
  public final TextView tvLoungeAddress;

  @NonNull
  public final TextView tvLoungeCabDropTime;

  @NonNull
  public final TextView tvLoungeCabPickupTime;

  @NonNull
  public final TextView tvLoungeDetails;

  @NonNull
  public final TextView tvPickUpCab;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvSeatsLeft;

  @NonNull
  public final TextView tvStationKmDrop;

  @NonNull
  public final TextView tvStationLoungeDetails;

  @NonNull
  public final TextView tvStationNameDrop;

  @NonNull
  public final TextView tvStationTimeDrop;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewGetLoungeAccess;

  @NonNull
  public final View viewKmDrop;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so the non-null
   * guarantee rests on bind having rejected every missing child first. The parameter order must
   * match the argument order of the call in bind: many parameters share a type, so a swap would
   * still compile but bind the wrong view.
   */
  private StationListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBanners, @NonNull ConstraintLayout clCabBoardingPoint,
      @NonNull ConstraintLayout clLoungeDetails, @NonNull ConstraintLayout clMain,
      @NonNull TextView dropAddress, @NonNull ImageView imgAir, @NonNull ImageView imgCafe,
      @NonNull ImageView imgCharger, @NonNull AppCompatImageView imgDropDown,
      @NonNull ImageView imgLugage, @NonNull AppCompatImageView imgShuffle,
      @NonNull ImageView imgWashroom, @NonNull ImageView imgWifi, @NonNull TextView layoverBoarding,
      @NonNull LinearLayout llAmenities, @NonNull LinearLayout llDateTime,
      @NonNull LinearLayout llDrop, @NonNull LinearLayout llLoungeAccess,
      @NonNull LinearLayout llShuffle, @NonNull ConstraintLayout llStationDrop,
      @NonNull TextView loungeAccess, @NonNull ConstraintLayout loungeDetail,
      @NonNull ImageView navigateStationImageView, @NonNull TextView navigateStationTV,
      @NonNull TextView pickupAddress, @NonNull TextView pickupByCab,
      @NonNull TextView pickupLoungeAccess, @NonNull RadioButton rbRadioButtonDrop,
      @NonNull RecyclerView rvAmenities, @NonNull RecyclerView rvLoungeImages,
      @NonNull TextView tvCabTravelTime, @NonNull TextView tvGetLoungeAccess,
      @NonNull TextView tvLoungeAccess, @NonNull TextView tvLoungeAddress,
      @NonNull TextView tvLoungeCabDropTime, @NonNull TextView tvLoungeCabPickupTime,
      @NonNull TextView tvLoungeDetails, @NonNull TextView tvPickUpCab,
      @NonNull TextView tvRecommended, @NonNull TextView tvSeatsLeft,
      @NonNull TextView tvStationKmDrop, @NonNull TextView tvStationLoungeDetails,
      @NonNull TextView tvStationNameDrop, @NonNull TextView tvStationTimeDrop, @NonNull View view,
      @NonNull View viewDot, @NonNull View viewGetLoungeAccess, @NonNull View viewKmDrop) {
    this.rootView = rootView;
    this.clBanners = clBanners;
    this.clCabBoardingPoint = clCabBoardingPoint;
    this.clLoungeDetails = clLoungeDetails;
    this.clMain = clMain;
    this.dropAddress = dropAddress;
    this.imgAir = imgAir;
    this.imgCafe = imgCafe;
    this.imgCharger = imgCharger;
    this.imgDropDown = imgDropDown;
    this.imgLugage = imgLugage;
    this.imgShuffle = imgShuffle;
    this.imgWashroom = imgWashroom;
    this.imgWifi = imgWifi;
    this.layoverBoarding = layoverBoarding;
    this.llAmenities = llAmenities;
    this.llDateTime = llDateTime;
    this.llDrop = llDrop;
    this.llLoungeAccess = llLoungeAccess;
    this.llShuffle = llShuffle;
    this.llStationDrop = llStationDrop;
    this.loungeAccess = loungeAccess;
    this.loungeDetail = loungeDetail;
    this.navigateStationImageView = navigateStationImageView;
    this.navigateStationTV = navigateStationTV;
    this.pickupAddress = pickupAddress;
    this.pickupByCab = pickupByCab;
    this.pickupLoungeAccess = pickupLoungeAccess;
    this.rbRadioButtonDrop = rbRadioButtonDrop;
    this.rvAmenities = rvAmenities;
    this.rvLoungeImages = rvLoungeImages;
    this.tvCabTravelTime = tvCabTravelTime;
    this.tvGetLoungeAccess = tvGetLoungeAccess;
    this.tvLoungeAccess = tvLoungeAccess;
    this.tvLoungeAddress = tvLoungeAddress;
    this.tvLoungeCabDropTime = tvLoungeCabDropTime;
    this.tvLoungeCabPickupTime = tvLoungeCabPickupTime;
    this.tvLoungeDetails = tvLoungeDetails;
    this.tvPickUpCab = tvPickUpCab;
    this.tvRecommended = tvRecommended;
    this.tvSeatsLeft = tvSeatsLeft;
    this.tvStationKmDrop = tvStationKmDrop;
    this.tvStationLoungeDetails = tvStationLoungeDetails;
    this.tvStationNameDrop = tvStationNameDrop;
    this.tvStationTimeDrop = tvStationTimeDrop;
    this.view = view;
    this.viewDot = viewDot;
    this.viewGetLoungeAccess = viewGetLoungeAccess;
    this.viewKmDrop = viewKmDrop;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View return type of the ViewBinding
   * interface, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater ignores the root's layout_ attributes. Use the
   * three-argument form when the view will live in a known ViewGroup.
   */
  @NonNull
  public static StationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent is dereferenced to add the
   * view. With false, the parent may be null and only supplies layout params.
   */
  @NonNull
  public static StationListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent in place of the inflated view,
    // while the parent still shapes the layout params. The view is attached explicitly below, so
    // root is always the item itself.
    View root = inflater.inflate(R.layout.station_list_item_layout, parent, false);
    // Adding happens before bind, so if bind then throws for a missing child, the view is already
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated by other code. rootView must contain every id listed below, and
   * it must be a ConstraintLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static StationListItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    // Each null check jumps past the whole block, and only the final return leaves the method
    // normally. Falling out of the block therefore always means a lookup failed.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id of the view just
      // found missing. Moving an assignment after its lookup would report the previous view's id
      // instead.
      id = R.id.clBanners;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // The return type is inferred from the local variable, so a view of another class under this
      // id fails with ClassCastException rather than returning null.
      LinearLayout clBanners = ViewBindings.findChildViewById(rootView, id);
      if (clBanners == null) {
        break missingId;
      }

      id = R.id.clCabBoardingPoint;
      ConstraintLayout clCabBoardingPoint = ViewBindings.findChildViewById(rootView, id);
      if (clCabBoardingPoint == null) {
        break missingId;
      }

      id = R.id.clLoungeDetails;
      ConstraintLayout clLoungeDetails = ViewBindings.findChildViewById(rootView, id);
      if (clLoungeDetails == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.dropAddress;
      TextView dropAddress = ViewBindings.findChildViewById(rootView, id);
      if (dropAddress == null) {
        break missingId;
      }

      id = R.id.imgAir;
      ImageView imgAir = ViewBindings.findChildViewById(rootView, id);
      if (imgAir == null) {
        break missingId;
      }

      id = R.id.imgCafe;
      ImageView imgCafe = ViewBindings.findChildViewById(rootView, id);
      if (imgCafe == null) {
        break missingId;
      }

      id = R.id.imgCharger;
      ImageView imgCharger = ViewBindings.findChildViewById(rootView, id);
      if (imgCharger == null) {
        break missingId;
      }

      id = R.id.imgDropDown;
      AppCompatImageView imgDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDown == null) {
        break missingId;
      }

      id = R.id.imgLugage;
      ImageView imgLugage = ViewBindings.findChildViewById(rootView, id);
      if (imgLugage == null) {
        break missingId;
      }

      id = R.id.imgShuffle;
      AppCompatImageView imgShuffle = ViewBindings.findChildViewById(rootView, id);
      if (imgShuffle == null) {
        break missingId;
      }

      id = R.id.imgWashroom;
      ImageView imgWashroom = ViewBindings.findChildViewById(rootView, id);
      if (imgWashroom == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camelCase. The same split holds for
      // ll_amenities, pickup_by_cab, rb_radio_button_drop and the other underscore ids below.
      id = R.id.layover_boarding;
      TextView layoverBoarding = ViewBindings.findChildViewById(rootView, id);
      if (layoverBoarding == null) {
        break missingId;
      }

      id = R.id.ll_amenities;
      LinearLayout llAmenities = ViewBindings.findChildViewById(rootView, id);
      if (llAmenities == null) {
        break missingId;
      }

      id = R.id.llDateTime;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.llDrop;
      LinearLayout llDrop = ViewBindings.findChildViewById(rootView, id);
      if (llDrop == null) {
        break missingId;
      }

      id = R.id.llLoungeAccess;
      LinearLayout llLoungeAccess = ViewBindings.findChildViewById(rootView, id);
      if (llLoungeAccess == null) {
        break missingId;
      }

      id = R.id.llShuffle;
      LinearLayout llShuffle = ViewBindings.findChildViewById(rootView, id);
      if (llShuffle == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps its previous value. This cast runs partway through
      // the sequence: if the root is not a ConstraintLayout, it throws ClassCastException here
      // once the lookups above have succeeded, before the remaining ones are tried.
      ConstraintLayout llStationDrop = (ConstraintLayout) rootView;

      id = R.id.loungeAccess;
      TextView loungeAccess = ViewBindings.findChildViewById(rootView, id);
      if (loungeAccess == null) {
        break missingId;
      }

      id = R.id.loungeDetail;
      ConstraintLayout loungeDetail = ViewBindings.findChildViewById(rootView, id);
      if (loungeDetail == null) {
        break missingId;
      }

      id = R.id.navigateStationImageView;
      ImageView navigateStationImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigateStationImageView == null) {
        break missingId;
      }

      id = R.id.navigateStationTV;
      TextView navigateStationTV = ViewBindings.findChildViewById(rootView, id);
      if (navigateStationTV == null) {
        break missingId;
      }

      id = R.id.pickupAddress;
      TextView pickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.pickup_by_cab;
      TextView pickupByCab = ViewBindings.findChildViewById(rootView, id);
      if (pickupByCab == null) {
        break missingId;
      }

      id = R.id.pickupLoungeAccess;
      TextView pickupLoungeAccess = ViewBindings.findChildViewById(rootView, id);
      if (pickupLoungeAccess == null) {
        break missingId;
      }

      id = R.id.rb_radio_button_drop;
      RadioButton rbRadioButtonDrop = ViewBindings.findChildViewById(rootView, id);
      if (rbRadioButtonDrop == null) {
        break missingId;
      }

      // Nothing here sets an adapter or layout manager on either RecyclerView; any such setup
      // belongs to the code that uses the binding.
      id = R.id.rvAmenities;
      RecyclerView rvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (rvAmenities == null) {
        break missingId;
      }

      id = R.id.rvLoungeImages;
      RecyclerView rvLoungeImages = ViewBindings.findChildViewById(rootView, id);
      if (rvLoungeImages == null) {
        break missingId;
      }

      id = R.id.tvCabTravelTime;
      TextView tvCabTravelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCabTravelTime == null) {
        break missingId;
      }

      id = R.id.tvGetLoungeAccess;
      TextView tvGetLoungeAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLoungeAccess == null) {
        break missingId;
      }

      id = R.id.tvLoungeAccess;
      TextView tvLoungeAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeAccess == null) {
        break missingId;
      }

      id = R.id.tvLoungeAddress;
      TextView tvLoungeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeAddress == null) {
        break missingId;
      }

      id = R.id.tvLoungeCabDropTime;
      TextView tvLoungeCabDropTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeCabDropTime == null) {
        break missingId;
      }

      id = R.id.tvLoungeCabPickupTime;
      TextView tvLoungeCabPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeCabPickupTime == null) {
        break missingId;
      }

      id = R.id.tvLoungeDetails;
      TextView tvLoungeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLoungeDetails == null) {
        break missingId;
      }

      id = R.id.tvPickUpCab;
      TextView tvPickUpCab = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpCab == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvSeatsLeft;
      TextView tvSeatsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsLeft == null) {
        break missingId;
      }

      id = R.id.tv_station_km_drop;
      TextView tvStationKmDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvStationKmDrop == null) {
        break missingId;
      }

      id = R.id.tvStationLoungeDetails;
      TextView tvStationLoungeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStationLoungeDetails == null) {
        break missingId;
      }

      id = R.id.tv_station_name_drop;
      TextView tvStationNameDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvStationNameDrop == null) {
        break missingId;
      }

      id = R.id.tv_station_time_drop;
      TextView tvStationTimeDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvStationTimeDrop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewGetLoungeAccess;
      View viewGetLoungeAccess = ViewBindings.findChildViewById(rootView, id);
      if (viewGetLoungeAccess == null) {
        break missingId;
      }

      id = R.id.view_km_drop;
      View viewKmDrop = ViewBindings.findChildViewById(rootView, id);
      if (viewKmDrop == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object passed as
      // llStationDrop, so the binding holds one root under two names.
      return new StationListItemLayoutBinding((ConstraintLayout) rootView, clBanners,
          clCabBoardingPoint, clLoungeDetails, clMain, dropAddress, imgAir, imgCafe, imgCharger,
          imgDropDown, imgLugage, imgShuffle, imgWashroom, imgWifi, layoverBoarding, llAmenities,
          llDateTime, llDrop, llLoungeAccess, llShuffle, llStationDrop, loungeAccess, loungeDetail,
          navigateStationImageView, navigateStationTV, pickupAddress, pickupByCab, pickupLoungeAccess,
          rbRadioButtonDrop, rvAmenities, rvLoungeImages, tvCabTravelTime, tvGetLoungeAccess,
          tvLoungeAccess, tvLoungeAddress, tvLoungeCabDropTime, tvLoungeCabPickupTime,
          tvLoungeDetails, tvPickUpCab, tvRecommended, tvSeatsLeft, tvStationKmDrop,
          tvStationLoungeDetails, tvStationNameDrop, tvStationTimeDrop, view, viewDot,
          viewGetLoungeAccess, viewKmDrop);
    }
    // For example, if clBanners is found but clCabBoardingPoint is not, id holds
    // R.id.clCabBoardingPoint at the break. getResourceName then gives a name of the form
    // package:id/clCabBoardingPoint, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
