/*
 * Gives callers typed references to the views of the a_seating_section_layout layout so they are
 * looked up only once. Both inflate methods build the view tree and pass its root to bind. bind
 * finds each required child by id in a fixed order and gives them all to the private constructor.
 * The resulting object only keeps these references and has no other state. A missing child stops
 * binding with a NullPointerException naming its id, and a root that is not a RelativeLayout fails
 * a cast instead.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weltavik.zingbus.R;

public final class ASeatingSectionLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the same object as clMain, because bind passes the root itself
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar PassengerInfoToolbar;

  @NonNull
  public final RelativeLayout SeatCheckoutCv;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final RelativeLayout btBookingDetails;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RelativeLayout clMain;

  @NonNull
  public final ConstraintLayout clMaxBenefitsAnimation;

  @NonNull
  public final ConstraintLayout clSeatInfo;

  /**
   * A separate view from clSeatInfo: the two ids differ only in the case of one letter, and bind
   * requires both to be present.
   */
  @NonNull
  public final ConstraintLayout clSeatinfo;

  @NonNull
  public final CardView cvNext;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imgMax;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivTripType;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceFooter;

  @NonNull
  public final LinearLayout llSeats;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvSeat;

  @NonNull
  public final TextView seatOriginalPrice;

  @NonNull
  public final TextView seatPrice;

  /**
   * Declared as an ImageView, so any ImageView subclass under this id is accepted; a view of an
   * unrelated type fails the cast in bind.
   */
  @NonNull
  public final ImageView tvBackButton;

  @NonNull
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvNoOfSeat;

  @NonNull
  public final TextView tvSeatInfo;

  @NonNull
  public final TextView tvTripFromTo;

  /**
   * Typed as the base View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBdDp;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is ever
   * null.
   */
  private ASeatingSectionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar PassengerInfoToolbar,
      @NonNull RelativeLayout SeatCheckoutCv, @NonNull LottieAnimationView animation,
      @NonNull RelativeLayout btBookingDetails, @NonNull ConstraintLayout clHeader,
      @NonNull RelativeLayout clMain, @NonNull ConstraintLayout clMaxBenefitsAnimation,
      @NonNull ConstraintLayout clSeatInfo, @NonNull ConstraintLayout clSeatinfo,
      @NonNull CardView cvNext, @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imgMax,
      @NonNull AppCompatImageView ivHeader, @NonNull AppCompatImageView ivTripType,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceFooter, @NonNull LinearLayout llSeats,
      @NonNull RecyclerView rvPrice, @NonNull RecyclerView rvSeat, @NonNull TextView seatOriginalPrice,
      @NonNull TextView seatPrice, @NonNull ImageView tvBackButton, @NonNull TextView tvBookingDate,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvNoOfSeat, @NonNull TextView tvSeatInfo,
      @NonNull TextView tvTripFromTo, @NonNull View view, @NonNull View viewBdDp) {
    this.rootView = rootView;
    this.PassengerInfoToolbar = PassengerInfoToolbar;
    this.SeatCheckoutCv = SeatCheckoutCv;
    this.animation = animation;
    this.btBookingDetails = btBookingDetails;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.clMaxBenefitsAnimation = clMaxBenefitsAnimation;
    this.clSeatInfo = clSeatInfo;
    this.clSeatinfo = clSeatinfo;
    this.cvNext = cvNext;
    this.frameLayout = frameLayout;
    this.imgMax = imgMax;
    this.ivHeader = ivHeader;
    this.ivTripType = ivTripType;
    this.llPrice = llPrice;
    this.llPriceFooter = llPriceFooter;
    this.llSeats = llSeats;
    this.rvPrice = rvPrice;
    this.rvSeat = rvSeat;
    this.seatOriginalPrice = seatOriginalPrice;
    this.seatPrice = seatPrice;
    this.tvBackButton = tvBackButton;
    this.tvBookingDate = tvBookingDate;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvNoOfSeat = tvNoOfSeat;
    this.tvSeatInfo = tvSeatInfo;
    this.tvTripFromTo = tvTripFromTo;
    this.view = view;
    this.viewBdDp = viewBdDp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ASeatingSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASeatingSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and a non-null parent only shapes the root's layout
    // parameters. With attachToRoot true, inflate would return parent instead of the layout root,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.a_seating_section_layout, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is added, so if a lookup fails, the inflated view stays attached
    // to parent even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ASeatingSectionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Checks run in a fixed order and only the first failure is reported. For example, if both
    // clHeader and rvSeat are absent, the break happens with id equal to R.id.clHeader, and rvSeat
    // is never looked up.
    missingId: {
      id = R.id.PassengerInfoToolbar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if nothing matches. If the view found under an id has a different type than the
      // variable, the assignment throws ClassCastException rather than taking the missing-view
      // path.
      Toolbar PassengerInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (PassengerInfoToolbar == null) {
        break missingId;
      }

      id = R.id.SeatCheckoutCv;
      RelativeLayout SeatCheckoutCv = ViewBindings.findChildViewById(rootView, id);
      if (SeatCheckoutCv == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.bt_booking_details;
      RelativeLayout btBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (btBookingDetails == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // The root doubles as clMain, so it is cast rather than searched for, since a child search
      // would never match the root. Any other root type throws ClassCastException here, before the
      // remaining lookups run.
      RelativeLayout clMain = (RelativeLayout) rootView;

      id = R.id.clMaxBenefitsAnimation;
      ConstraintLayout clMaxBenefitsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (clMaxBenefitsAnimation == null) {
        break missingId;
      }

      id = R.id.clSeatInfo;
      ConstraintLayout clSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSeatInfo == null) {
        break missingId;
      }

      id = R.id.clSeatinfo;
      ConstraintLayout clSeatinfo = ViewBindings.findChildViewById(rootView, id);
      if (clSeatinfo == null) {
        break missingId;
      }

      id = R.id.cv_next;
      CardView cvNext = ViewBindings.findChildViewById(rootView, id);
      if (cvNext == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgMax;
      AppCompatImageView imgMax = ViewBindings.findChildViewById(rootView, id);
      if (imgMax == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivTripType;
      AppCompatImageView ivTripType = ViewBindings.findChildViewById(rootView, id);
      if (ivTripType == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_footer;
      LinearLayout llPriceFooter = ViewBindings.findChildViewById(rootView, id);
      if (llPriceFooter == null) {
        break missingId;
      }

      id = R.id.llSeats;
      LinearLayout llSeats = ViewBindings.findChildViewById(rootView, id);
      if (llSeats == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rvSeat;
      RecyclerView rvSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSeat == null) {
        break missingId;
      }

      id = R.id.seat_original_price;
      TextView seatOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatOriginalPrice == null) {
        break missingId;
      }

      id = R.id.seat_price;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      id = R.id.tv_back_button;
      ImageView tvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBackButton == null) {
        break missingId;
      }

      id = R.id.tv_booking_date;
      TextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_no_of_seat;
      TextView tvNoOfSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      id = R.id.tv_trip_from_to;
      TextView tvTripFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTripFromTo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBdDp;
      View viewBdDp = ViewBindings.findChildViewById(rootView, id);
      if (viewBdDp == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root goes in twice, once as the private
      // root and once as clMain.
      return new ASeatingSectionLayoutBinding((RelativeLayout) rootView, PassengerInfoToolbar,
          SeatCheckoutCv, animation, btBookingDetails, clHeader, clMain, clMaxBenefitsAnimation,
          clSeatInfo, clSeatinfo, cvNext, frameLayout, imgMax, ivHeader, ivTripType, llPrice,
          llPriceFooter, llSeats, rvPrice, rvSeat, seatOriginalPrice, seatPrice, tvBackButton,
          tvBookingDate, tvDiscountPercent, tvNoOfSeat, tvSeatInfo, tvTripFromTo, view, viewBdDp);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message. Callers that want to handle a broken layout must catch NullPointerException, since
    // no more specific exception type is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
