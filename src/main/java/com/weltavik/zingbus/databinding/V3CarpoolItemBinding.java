/*
 * Binds the v3_carpool_item layout to typed references: inflate builds the view tree from that
 * layout and hands it to bind. bind looks up nineteen required child views by ID and passes them,
 * with the root, to the private constructor. Callers reach the widgets through the public final
 * fields and the root through getRoot. If the layout lacks any listed ID, bind throws an exception
 * naming that ID instead of returning a binding with null fields.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Each instance wraps one inflated tree and its fields are fixed at construction, so binding
 * another view means calling bind again for a new instance.
 */
public final class V3CarpoolItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the narrower ConstraintLayout type, which bind
   * enforces by casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carpoolProfileImg;

  @NonNull
  public final TextView carpoolUserName;

  @NonNull
  public final TextView carpoolUserRating;

  @NonNull
  public final ImageView carpoolVerfIc;

  @NonNull
  public final ImageView carpoolVerifiedBg;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBwEndTime;

  @NonNull
  public final View dividerBwStartTime;

  @NonNull
  public final TextView fuelType;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView instantIv;

  @NonNull
  public final AppCompatButton selectSeatBtn;

  @NonNull
  public final ImageView starIc;

  @NonNull
  public final TextView tvSeatsAvailability;

  @NonNull
  public final TextView tvTimeDifference;

  @NonNull
  public final TextView tvTripEndTimeDest;

  @NonNull
  public final TextView tvTripFare;

  @NonNull
  public final TextView tvTripTimeDest;

  @NonNull
  public final TextView vehicleName;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private V3CarpoolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carpoolProfileImg, @NonNull TextView carpoolUserName,
      @NonNull TextView carpoolUserRating, @NonNull ImageView carpoolVerfIc,
      @NonNull ImageView carpoolVerifiedBg, @NonNull View divider,
      @NonNull View dividerBwEndTime, @NonNull View dividerBwStartTime, @NonNull TextView fuelType,
      @NonNull ConstraintLayout header, @NonNull ImageView instantIv,
      @NonNull AppCompatButton selectSeatBtn, @NonNull ImageView starIc,
      @NonNull TextView tvSeatsAvailability, @NonNull TextView tvTimeDifference,
      @NonNull TextView tvTripEndTimeDest, @NonNull TextView tvTripFare,
      @NonNull TextView tvTripTimeDest, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.carpoolProfileImg = carpoolProfileImg;
    this.carpoolUserName = carpoolUserName;
    this.carpoolUserRating = carpoolUserRating;
    this.carpoolVerfIc = carpoolVerfIc;
    this.carpoolVerifiedBg = carpoolVerifiedBg;
    this.divider = divider;
    this.dividerBwEndTime = dividerBwEndTime;
    this.dividerBwStartTime = dividerBwStartTime;
    this.fuelType = fuelType;
    this.header = header;
    this.instantIv = instantIv;
    this.selectSeatBtn = selectSeatBtn;
    this.starIc = starIc;
    this.tvSeatsAvailability = tvSeatsAvailability;
    this.tvTimeDifference = tvTimeDifference;
    this.tvTripEndTimeDest = tvTripEndTimeDest;
    this.tvTripFare = tvTripFare;
    this.tvTripTimeDest = tvTripTimeDest;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static V3CarpoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3CarpoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this item's own root rather than the
    // parent, so bind can cast it, while the parent still supplies layout params. A true
    // attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.v3_carpool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout inflated from this layout; otherwise the cast at
   * construction throws ClassCastException, but only after all nineteen lookups succeed.
   */
  @NonNull
  public static V3CarpoolItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of the labelled block
    // leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.carpoolProfileImg;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the ID.
      ImageView carpoolProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (carpoolProfileImg == null) {
        break missingId;
      }

      id = R.id.carpoolUserName;
      TextView carpoolUserName = ViewBindings.findChildViewById(rootView, id);
      if (carpoolUserName == null) {
        break missingId;
      }

      id = R.id.carpoolUserRating;
      TextView carpoolUserRating = ViewBindings.findChildViewById(rootView, id);
      if (carpoolUserRating == null) {
        break missingId;
      }

      id = R.id.carpoolVerfIc;
      ImageView carpoolVerfIc = ViewBindings.findChildViewById(rootView, id);
      if (carpoolVerfIc == null) {
        break missingId;
      }

      id = R.id.carpoolVerifiedBg;
      ImageView carpoolVerifiedBg = ViewBindings.findChildViewById(rootView, id);
      if (carpoolVerifiedBg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerBwEndTime;
      View dividerBwEndTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerBwEndTime == null) {
        break missingId;
      }

      id = R.id.dividerBwStartTime;
      View dividerBwStartTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerBwStartTime == null) {
        break missingId;
      }

      id = R.id.fuelType;
      TextView fuelType = ViewBindings.findChildViewById(rootView, id);
      if (fuelType == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.instantIv;
      ImageView instantIv = ViewBindings.findChildViewById(rootView, id);
      if (instantIv == null) {
        break missingId;
      }

      id = R.id.selectSeatBtn;
      AppCompatButton selectSeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectSeatBtn == null) {
        break missingId;
      }

      id = R.id.starIc;
      ImageView starIc = ViewBindings.findChildViewById(rootView, id);
      if (starIc == null) {
        break missingId;
      }

      id = R.id.tv_seats_availability;
      TextView tvSeatsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsAvailability == null) {
        break missingId;
      }

      id = R.id.tv_time_difference;
      TextView tvTimeDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDifference == null) {
        break missingId;
      }

      id = R.id.tv_trip_end_time_dest;
      TextView tvTripEndTimeDest = ViewBindings.findChildViewById(rootView, id);
      if (tvTripEndTimeDest == null) {
        break missingId;
      }

      id = R.id.tv_trip_fare;
      TextView tvTripFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTripFare == null) {
        break missingId;
      }

      id = R.id.tv_trip_time_dest;
      TextView tvTripTimeDest = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTimeDest == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameters, because adjacent ones share types (for example the three Views divider,
      // dividerBwEndTime and dividerBwStartTime), and a swap would still compile.
      return new V3CarpoolItemBinding((ConstraintLayout) rootView, carpoolProfileImg,
          carpoolUserName, carpoolUserRating, carpoolVerfIc, carpoolVerifiedBg, divider,
          dividerBwEndTime, dividerBwStartTime, fuelType, header, instantIv, selectSeatBtn, starIc,
          tvSeatsAvailability, tvTimeDifference, tvTripEndTimeDest, tvTripFare, tvTripTimeDest,
          vehicleName);
    }
    // Example: if both tvTripFare and vehicleName are absent, the break at tvTripFare leaves id at
    // R.id.tv_trip_fare, so the message names that entry in package:id/name form and vehicleName
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
