/*
 * Holds typed references to every view in the carpool ride details layout, so callers reach each
 * child without repeated ID lookups. Both inflate overloads end in bind, which looks up each
 * required child under the root and passes them all to the private constructor. If any lookup
 * finds nothing, bind throws instead of returning a partly filled object, so every public field is
 * non-null once an instance exists. The fields are final and the class keeps no other state.
 * getRoot hands back the top view so the caller can install the whole tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Instances come only from bind, because the constructor is private; each instance belongs to the
 * one view tree it was bound to and cannot be re-pointed at another.
 */
public final class ActivityCarpoolRideDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to ConstraintLayout, so
   * the layout's top element must be that type or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below names one child of the root. The names are the resource IDs in camel
   * case, so aadhar_des_tv becomes aadharDesTv and boarding_ic becomes boardingIc; IDs already in
   * camel case, such as backBtn, keep their spelling.
   */
  @NonNull
  public final TextView aadharDesTv;

  @NonNull
  public final TextView aadharHdrTv;

  @NonNull
  public final ImageView aadharIv;

  @NonNull
  public final ConstraintLayout aadharVerifiedLay;

  @NonNull
  public final TextView availableSeat;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView boardingIc;

  @NonNull
  public final TextView boardingTime;

  /**
   * Both buttons are typed AppCompatButton. The layout must declare them as that class or a
   * subclass, because the generic lookup in bind casts on assignment and a plain Button there
   * would throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final LinearLayout cantBookRideLay;

  @NonNull
  public final TextView carDetails;

  @NonNull
  public final ImageView carpoolVerfIc;

  @NonNull
  public final ConstraintLayout coPassLay;

  @NonNull
  public final TextView coPassTv;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * div1 to div3 are typed as plain View, so any element type in the layout satisfies them;
   * nothing beyond View methods is available through these fields without a cast.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final ImageView dropIc;

  @NonNull
  public final TextView dropTime;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final TextView fromLocation;

  @NonNull
  public final TextView fuelType;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final TextView manufactureYear;

  @NonNull
  public final LinearLayout navigate;

  @NonNull
  public final TextView noBookingsMade;

  /**
   * Nothing in this class sets an adapter or layout manager on either RecyclerView. The binding
   * only locates them, so they show nothing until a caller configures them.
   */
  @NonNull
  public final RecyclerView passDetailsRv;

  @NonNull
  public final TextView ratings;

  @NonNull
  public final LinearLayout ratingsLay;

  @NonNull
  public final RecyclerView seatAvailabilityRv;

  @NonNull
  public final TextView seatPrice;

  /**
   * Found by ID like every other child, not by position. Moving it inside another container in the
   * layout does not change this field, as long as the ID stays and the view still sits below the
   * root.
   */
  @NonNull
  public final NestedScrollView svRideDetails;

  /**
   * These fields are named after their layout IDs as they stand, and the code gives them no role
   * beyond being TextViews to bind.
   */
  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView toCity;

  @NonNull
  public final TextView toLocation;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userProfileImage;

  @NonNull
  public final ImageView userProfileVerifiedBg;

  @NonNull
  public final TextView vehicleColor;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final ConstraintLayout verifyAadharLay;

  @NonNull
  public final TextView viewItinerary;

  private ActivityCarpoolRideDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aadharDesTv, @NonNull TextView aadharHdrTv, @NonNull ImageView aadharIv,
      @NonNull ConstraintLayout aadharVerifiedLay, @NonNull TextView availableSeat,
      @NonNull ImageView backBtn, @NonNull ImageView boardingIc, @NonNull TextView boardingTime,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatButton btnVerify,
      @NonNull LinearLayout cantBookRideLay, @NonNull TextView carDetails,
      @NonNull ImageView carpoolVerfIc, @NonNull ConstraintLayout coPassLay,
      @NonNull TextView coPassTv, @NonNull ConstraintLayout constraintLayout11, @NonNull View div1,
      @NonNull View div2, @NonNull View div3, @NonNull ImageView dropIc,
      @NonNull TextView dropTime, @NonNull TextView fromCity, @NonNull TextView fromLocation,
      @NonNull TextView fuelType, @NonNull ImageView imageView39,
      @NonNull TextView manufactureYear, @NonNull LinearLayout navigate,
      @NonNull TextView noBookingsMade, @NonNull RecyclerView passDetailsRv,
      @NonNull TextView ratings, @NonNull LinearLayout ratingsLay,
      @NonNull RecyclerView seatAvailabilityRv, @NonNull TextView seatPrice,
      @NonNull NestedScrollView svRideDetails, @NonNull TextView textView30,
      @NonNull TextView textView33, @NonNull TextView textView8, @NonNull TextView toCity,
      @NonNull TextView toLocation, @NonNull TextView tvUserName,
      @NonNull ImageView userProfileImage, @NonNull ImageView userProfileVerifiedBg,
      @NonNull TextView vehicleColor, @NonNull TextView vehicleName,
      @NonNull ConstraintLayout verifyAadharLay, @NonNull TextView viewItinerary) {
    // Each field is assigned exactly once here and never changes. The binding holds strong
    // references to these views, so keeping a binding alive also keeps the whole inflated tree in
    // memory.
    this.rootView = rootView;
    this.aadharDesTv = aadharDesTv;
    this.aadharHdrTv = aadharHdrTv;
    this.aadharIv = aadharIv;
    this.aadharVerifiedLay = aadharVerifiedLay;
    this.availableSeat = availableSeat;
    this.backBtn = backBtn;
    this.boardingIc = boardingIc;
    this.boardingTime = boardingTime;
    this.btnDone = btnDone;
    this.btnVerify = btnVerify;
    this.cantBookRideLay = cantBookRideLay;
    this.carDetails = carDetails;
    this.carpoolVerfIc = carpoolVerfIc;
    this.coPassLay = coPassLay;
    this.coPassTv = coPassTv;
    this.constraintLayout11 = constraintLayout11;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.dropIc = dropIc;
    this.dropTime = dropTime;
    this.fromCity = fromCity;
    this.fromLocation = fromLocation;
    this.fuelType = fuelType;
    this.imageView39 = imageView39;
    this.manufactureYear = manufactureYear;
    this.navigate = navigate;
    this.noBookingsMade = noBookingsMade;
    this.passDetailsRv = passDetailsRv;
    this.ratings = ratings;
    this.ratingsLay = ratingsLay;
    this.seatAvailabilityRv = seatAvailabilityRv;
    this.seatPrice = seatPrice;
    this.svRideDetails = svRideDetails;
    this.textView30 = textView30;
    this.textView33 = textView33;
    this.textView8 = textView8;
    this.toCity = toCity;
    this.toLocation = toLocation;
    this.tvUserName = tvUserName;
    this.userProfileImage = userProfileImage;
    this.userProfileVerifiedBg = userProfileVerifiedBg;
    this.vehicleColor = vehicleColor;
    this.vehicleName = vehicleName;
    this.verifyAadharLay = verifyAadharLay;
    this.viewItinerary = viewItinerary;
  }

  /**
   * Returns the same object that bind received, already cast to ConstraintLayout, so callers get
   * the layout's top element without casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The root's own layout_ attributes then have no parent to be resolved
   * against, which suits a tree that becomes a window's content rather than a child of an existing
   * group.
   */
  @NonNull
  public static ActivityCarpoolRideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build LayoutParams that match its type. Attaching is a separate,
   * explicit step done after inflation.
   */
  @NonNull
  public static ActivityCarpoolRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. It therefore
    // returns the layout's own root rather than the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_carpool_ride_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly. With
    // a null parent only false is meaningful.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is checked only after any attach, so a failed lookup throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs, including a view inflated elsewhere,
   * but the final cast also requires the view itself to be a ConstraintLayout. Lookups run in a
   * fixed order. For example, if both backBtn and btnDone were absent, the exception would name
   * backBtn, because it is checked first.
   */
  @NonNull
  public static ActivityCarpoolRideDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The labeled block gives one exit for every failure. A break skips the constructor call and
    // lands on the error code below with id still holding the ID that failed. Only reaching the
    // end of the block returns normally.
    missingId: {
      // id is overwritten just before each lookup, not after, so that at any break it names the
      // view that was just searched for rather than the previous one.
      id = R.id.aadhar_des_tv;
      TextView aadharDesTv = ViewBindings.findChildViewById(rootView, id);
      if (aadharDesTv == null) {
        break missingId;
      }

      id = R.id.aadhar_hdr_tv;
      TextView aadharHdrTv = ViewBindings.findChildViewById(rootView, id);
      if (aadharHdrTv == null) {
        break missingId;
      }

      id = R.id.aadharIv;
      ImageView aadharIv = ViewBindings.findChildViewById(rootView, id);
      if (aadharIv == null) {
        break missingId;
      }

      id = R.id.aadharVerifiedLay;
      ConstraintLayout aadharVerifiedLay = ViewBindings.findChildViewById(rootView, id);
      if (aadharVerifiedLay == null) {
        break missingId;
      }

      id = R.id.availableSeat;
      TextView availableSeat = ViewBindings.findChildViewById(rootView, id);
      if (availableSeat == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.boarding_ic;
      ImageView boardingIc = ViewBindings.findChildViewById(rootView, id);
      if (boardingIc == null) {
        break missingId;
      }

      id = R.id.boardingTime;
      TextView boardingTime = ViewBindings.findChildViewById(rootView, id);
      if (boardingTime == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cantBookRideLay;
      LinearLayout cantBookRideLay = ViewBindings.findChildViewById(rootView, id);
      if (cantBookRideLay == null) {
        break missingId;
      }

      id = R.id.carDetails;
      TextView carDetails = ViewBindings.findChildViewById(rootView, id);
      if (carDetails == null) {
        break missingId;
      }

      id = R.id.carpoolVerfIc;
      ImageView carpoolVerfIc = ViewBindings.findChildViewById(rootView, id);
      if (carpoolVerfIc == null) {
        break missingId;
      }

      id = R.id.coPassLay;
      ConstraintLayout coPassLay = ViewBindings.findChildViewById(rootView, id);
      if (coPassLay == null) {
        break missingId;
      }

      id = R.id.coPassTv;
      TextView coPassTv = ViewBindings.findChildViewById(rootView, id);
      if (coPassTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.drop_ic;
      ImageView dropIc = ViewBindings.findChildViewById(rootView, id);
      if (dropIc == null) {
        break missingId;
      }

      id = R.id.dropTime;
      TextView dropTime = ViewBindings.findChildViewById(rootView, id);
      if (dropTime == null) {
        break missingId;
      }

      id = R.id.fromCity;
      TextView fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.fromLocation;
      TextView fromLocation = ViewBindings.findChildViewById(rootView, id);
      if (fromLocation == null) {
        break missingId;
      }

      id = R.id.fuelType;
      TextView fuelType = ViewBindings.findChildViewById(rootView, id);
      if (fuelType == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.manufactureYear;
      TextView manufactureYear = ViewBindings.findChildViewById(rootView, id);
      if (manufactureYear == null) {
        break missingId;
      }

      id = R.id.navigate;
      LinearLayout navigate = ViewBindings.findChildViewById(rootView, id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.noBookingsMade;
      TextView noBookingsMade = ViewBindings.findChildViewById(rootView, id);
      if (noBookingsMade == null) {
        break missingId;
      }

      id = R.id.passDetailsRv;
      RecyclerView passDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (passDetailsRv == null) {
        break missingId;
      }

      id = R.id.ratings;
      TextView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.ratingsLay;
      LinearLayout ratingsLay = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLay == null) {
        break missingId;
      }

      id = R.id.seatAvailabilityRv;
      RecyclerView seatAvailabilityRv = ViewBindings.findChildViewById(rootView, id);
      if (seatAvailabilityRv == null) {
        break missingId;
      }

      id = R.id.seatPrice;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      id = R.id.svRideDetails;
      NestedScrollView svRideDetails = ViewBindings.findChildViewById(rootView, id);
      if (svRideDetails == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toCity;
      TextView toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      id = R.id.toLocation;
      TextView toLocation = ViewBindings.findChildViewById(rootView, id);
      if (toLocation == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.userProfileVerifiedBg;
      ImageView userProfileVerifiedBg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileVerifiedBg == null) {
        break missingId;
      }

      id = R.id.vehicleColor;
      TextView vehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColor == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.verifyAadharLay;
      ConstraintLayout verifyAadharLay = ViewBindings.findChildViewById(rootView, id);
      if (verifyAadharLay == null) {
        break missingId;
      }

      id = R.id.viewItinerary;
      TextView viewItinerary = ViewBindings.findChildViewById(rootView, id);
      if (viewItinerary == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message. The parameter order here must
      // mirror the constructor's.
      return new ActivityCarpoolRideDetailsBinding((ConstraintLayout) rootView, aadharDesTv,
          aadharHdrTv, aadharIv, aadharVerifiedLay, availableSeat, backBtn, boardingIc,
          boardingTime, btnDone, btnVerify, cantBookRideLay, carDetails, carpoolVerfIc, coPassLay,
          coPassTv, constraintLayout11, div1, div2, div3, dropIc, dropTime, fromCity, fromLocation,
          fuelType, imageView39, manufactureYear, navigate, noBookingsMade, passDetailsRv, ratings,
          ratingsLay, seatAvailabilityRv, seatPrice, svRideDetails, textView30, textView33,
          textView8, toCity, toLocation, tvUserName, userProfileImage, userProfileVerifiedBg,
          vehicleColor, vehicleName, verifyAadharLay, viewItinerary);
    }
    // getResourceName gives the full name in "package:type/entry" form. A missing back button
    // would read "com.weltavik.zingbus:id/backBtn", which is easier to trace than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the block above. The label and the local String share the name
    // missingId without conflict, because Java keeps labels and variables in separate namespaces.
    // An unchecked NullPointerException propagates straight out of either inflate overload, so
    // callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
