/*
 * Holds direct references to the views of the adapter_active_eac layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds every child by id in a fixed order and hands them all to the private constructor. A
 * view that cannot be found stops the search and becomes a NullPointerException naming its id.
 * Instances exist only through bind, and every field is assigned once, so none of them holds null.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterActiveEacBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBookingUsed;

  @NonNull
  public final ConstraintLayout clEac;

  @NonNull
  public final ConstraintLayout clEacLogo;

  @NonNull
  public final ConstraintLayout clSavingAndValidity;

  @NonNull
  public final ConstraintLayout clValidity;

  @NonNull
  public final ImageView imgValidity;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEacCardLogo;

  @NonNull
  public final ImageView ivEacTextLogo;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvBooking;

  @NonNull
  public final TextView tvBookingUsed;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTotalSavings;

  @NonNull
  public final TextView tvTotalSavingsLabel;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Private, so bind's checks run before any instance exists; the arguments arrive already
   * non-null and are stored unchanged.
   */
  private AdapterActiveEacBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBookingUsed, @NonNull ConstraintLayout clEac,
      @NonNull ConstraintLayout clEacLogo, @NonNull ConstraintLayout clSavingAndValidity,
      @NonNull ConstraintLayout clValidity, @NonNull ImageView imgValidity,
      @NonNull ImageView ivArrow, @NonNull ImageView ivEacCardLogo,
      @NonNull ImageView ivEacTextLogo, @NonNull ImageView ivTick, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvBooking, @NonNull TextView tvBookingUsed, @NonNull TextView tvCardName,
      @NonNull TextView tvDiscount, @NonNull TextView tvTotalSavings,
      @NonNull TextView tvTotalSavingsLabel, @NonNull TextView tvValidity,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.clBookingUsed = clBookingUsed;
    this.clEac = clEac;
    this.clEacLogo = clEacLogo;
    this.clSavingAndValidity = clSavingAndValidity;
    this.clValidity = clValidity;
    this.imgValidity = imgValidity;
    this.ivArrow = ivArrow;
    this.ivEacCardLogo = ivEacCardLogo;
    this.ivEacTextLogo = ivEacTextLogo;
    this.ivTick = ivTick;
    this.pbProgress = pbProgress;
    this.tvBooking = tvBooking;
    this.tvBookingUsed = tvBookingUsed;
    this.tvCardName = tvCardName;
    this.tvDiscount = tvDiscount;
    this.tvTotalSavings = tvTotalSavings;
    this.tvTotalSavingsLabel = tvTotalSavingsLabel;
    this.tvValidity = tvValidity;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActiveEacBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must set
    // layout params if it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActiveEacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent type while leaving the view unattached; attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_active_eac, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    // Lookups run on the inflated tree whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static AdapterActiveEacBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // findChildViewById searches only the descendants of rootView, not rootView itself, and each
    // step reuses id so the code after the block knows which lookup failed.
    missingId: {
      id = R.id.clBookingUsed;
      // The target type is inferred from the variable, so a view found with this id but of another
      // class fails the implicit cast with ClassCastException rather than the null check.
      ConstraintLayout clBookingUsed = ViewBindings.findChildViewById(rootView, id);
      if (clBookingUsed == null) {
        break missingId;
      }

      id = R.id.clEac;
      ConstraintLayout clEac = ViewBindings.findChildViewById(rootView, id);
      if (clEac == null) {
        break missingId;
      }

      id = R.id.clEacLogo;
      ConstraintLayout clEacLogo = ViewBindings.findChildViewById(rootView, id);
      if (clEacLogo == null) {
        break missingId;
      }

      id = R.id.clSavingAndValidity;
      ConstraintLayout clSavingAndValidity = ViewBindings.findChildViewById(rootView, id);
      if (clSavingAndValidity == null) {
        break missingId;
      }

      id = R.id.clValidity;
      ConstraintLayout clValidity = ViewBindings.findChildViewById(rootView, id);
      if (clValidity == null) {
        break missingId;
      }

      id = R.id.imgValidity;
      ImageView imgValidity = ViewBindings.findChildViewById(rootView, id);
      if (imgValidity == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivEacCardLogo;
      ImageView ivEacCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEacCardLogo == null) {
        break missingId;
      }

      id = R.id.ivEacTextLogo;
      ImageView ivEacTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEacTextLogo == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // Lookups stop at the first null, so with both pbProgress and tvValidity absent only
      // pbProgress is reported.
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvBooking;
      TextView tvBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvBooking == null) {
        break missingId;
      }

      id = R.id.tvBookingUsed;
      TextView tvBookingUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingUsed == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalSavings;
      TextView tvTotalSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSavings == null) {
        break missingId;
      }

      id = R.id.tvTotalSavingsLabel;
      TextView tvTotalSavingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSavingsLabel == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvViewDetails;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast fails if the layout root is not
      // a ConstraintLayout.
      return new AdapterActiveEacBinding((ConstraintLayout) rootView, clBookingUsed, clEac,
          clEacLogo, clSavingAndValidity, clValidity, imgValidity, ivArrow, ivEacCardLogo,
          ivEacTextLogo, ivTick, pbProgress, tvBooking, tvBookingUsed, tvCardName, tvDiscount,
          tvTotalSavings, tvTotalSavingsLabel, tvValidity, tvViewDetails);
    }
    // getResourceName turns the failing id into its full form, for example package:id/ivTick when
    // ivTick was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception leaves bind and inflate directly, so a layout lacking any listed id
    // fails at creation rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
