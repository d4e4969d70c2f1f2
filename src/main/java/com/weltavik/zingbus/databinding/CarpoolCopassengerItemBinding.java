/*
 * Wraps the carpool_copassenger_item layout in a holder exposing its root ConstraintLayout, two
 * image views, a nested ConstraintLayout and two text views. inflate creates the view tree and
 * delegates to bind. bind resolves the five children in a fixed order and either returns a fully
 * populated holder or throws, so a holder never carries a null field.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class CarpoolCopassengerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pasengerImg;

  @NonNull
  public final ConstraintLayout passDetails;

  @NonNull
  public final TextView passRatings;

  @NonNull
  public final ImageView passStarIc;

  @NonNull
  public final TextView passengerName;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private CarpoolCopassengerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pasengerImg, @NonNull ConstraintLayout passDetails,
      @NonNull TextView passRatings, @NonNull ImageView passStarIc,
      @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.pasengerImg = pasengerImg;
    this.passDetails = passDetails;
    this.passRatings = passRatings;
    this.passStarIc = passStarIc;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarpoolCopassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent and
    // ignores its layout's root layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarpoolCopassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of the argument, so inflate returns the layout root and not
    // parent; attaching, if requested, happens through addView afterwards.
    View root = inflater.inflate(R.layout.carpool_copassenger_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarpoolCopassengerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order pasengerImg, passDetails, pass_ratings, passStarIc, passengerName.
    // If both pass_ratings and passengerName are absent, id still holds R.id.pass_ratings at the
    // break, and only that one is reported.
    missingId: {
      id = R.id.pasengerImg;
      ImageView pasengerImg = ViewBindings.findChildViewById(rootView, id);
      if (pasengerImg == null) {
        break missingId;
      }

      id = R.id.passDetails;
      ConstraintLayout passDetails = ViewBindings.findChildViewById(rootView, id);
      if (passDetails == null) {
        break missingId;
      }

      id = R.id.pass_ratings;
      TextView passRatings = ViewBindings.findChildViewById(rootView, id);
      if (passRatings == null) {
        break missingId;
      }

      id = R.id.passStarIc;
      ImageView passStarIc = ViewBindings.findChildViewById(rootView, id);
      if (passStarIc == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new CarpoolCopassengerItemBinding((ConstraintLayout) rootView, pasengerImg,
          passDetails, passRatings, passStarIc, passengerName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
