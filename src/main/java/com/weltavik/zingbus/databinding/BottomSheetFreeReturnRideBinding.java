/*
 * Gives typed access to the views of the bottom_sheet_free_return_ride layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks up each of
 * eleven required children by id and builds the binding only if all of them are present; otherwise
 * it throws an exception naming the first one it could not find.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * The class is final and its constructor private, so the static inflate and bind methods are the
 * only way to obtain an instance.
 */
public final class BottomSheetFreeReturnRideBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBookAgain;

  @NonNull
  public final ConstraintLayout clCouponCode;

  @NonNull
  public final AppCompatImageView icWonReturnTicket;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatTextView tvAvail;

  @NonNull
  public final AppCompatTextView tvBookAgain;

  @NonNull
  public final AppCompatTextView tvCongratulations;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomSheetFreeReturnRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBookAgain, @NonNull ConstraintLayout clCouponCode,
      @NonNull AppCompatImageView icWonReturnTicket, @NonNull AppCompatImageView imgCopy,
      @NonNull AppCompatImageView imgCross, @NonNull AppCompatTextView tvAvail,
      @NonNull AppCompatTextView tvBookAgain, @NonNull AppCompatTextView tvCongratulations,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponCode, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBookAgain = clBookAgain;
    this.clCouponCode = clCouponCode;
    this.icWonReturnTicket = icWonReturnTicket;
    this.imgCopy = imgCopy;
    this.imgCross = imgCross;
    this.tvAvail = tvAvail;
    this.tvBookAgain = tvBookAgain;
    this.tvCongratulations = tvCongratulations;
    this.tvCoupon = tvCoupon;
    this.tvCouponCode = tvCouponCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFreeReturnRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and the caller must add it to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFreeReturnRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent, and parent only supplies layout parameters. Attaching then
    // happens through addView; if attachToParent is true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_free_return_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFreeReturnRideBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and leaves the block it still holds the
    // id of the missing view.
    int id;
    // Each break skips the return, so the first absent view ends the search and the later ones are
    // not checked.
    missingId: {
      id = R.id.clBookAgain;
      ConstraintLayout clBookAgain = ViewBindings.findChildViewById(rootView, id);
      if (clBookAgain == null) {
        break missingId;
      }

      id = R.id.clCouponCode;
      ConstraintLayout clCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (clCouponCode == null) {
        break missingId;
      }

      id = R.id.icWonReturnTicket;
      AppCompatImageView icWonReturnTicket = ViewBindings.findChildViewById(rootView, id);
      if (icWonReturnTicket == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.tvAvail;
      AppCompatTextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tvBookAgain;
      AppCompatTextView tvBookAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAgain == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      AppCompatTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires rootView to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new BottomSheetFreeReturnRideBinding((ConstraintLayout) rootView, clBookAgain,
          clCouponCode, icWonReturnTicket, imgCopy, imgCross, tvAvail, tvBookAgain,
          tvCongratulations, tvCoupon, tvCouponCode, tvTitle);
    }
    // getResourceName turns the failed numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
