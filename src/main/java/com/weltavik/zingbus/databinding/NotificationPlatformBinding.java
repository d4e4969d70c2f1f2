/*
 * Gathers typed references to the 23 child views of the notification_platform resource: six
 * ConstraintLayout containers, two image views and fifteen text views, all beneath a
 * ConstraintLayout root. A caller either inflates through one of the inflate overloads or passes
 * an existing tree to bind; both paths end in bind. bind resolves every view by id in a fixed
 * order, then either builds the binding through the private constructor or throws for the first id
 * it cannot find. The binding keeps no state beyond these final references.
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

public final class NotificationPlatformBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set by casting the view handed to bind, so that view must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView busRc;

  /**
   * The container fields are looked up from the root, like every other field. Their children, such
   * as tvFromCity, are also searched for from the root, not from inside these containers.
   */
  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ConstraintLayout clFrom;

  @NonNull
  public final ConstraintLayout clPlatform;

  @NonNull
  public final ConstraintLayout clRc;

  @NonNull
  public final ConstraintLayout clTimeDifference;

  @NonNull
  public final ConstraintLayout clTo;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivBus;

  @NonNull
  public final TextView tvBusArrived;

  @NonNull
  public final TextView tvFromCity;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvFromStation;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvPlatformLabel;

  @NonNull
  public final TextView tvPlatformNumber;

  @NonNull
  public final TextView tvRc;

  @NonNull
  public final TextView tvTimeDiff;

  @NonNull
  public final TextView tvToCity;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final TextView tvToStation;

  @NonNull
  public final TextView tvToTime;

  /**
   * Takes the root plus 23 views in the same order as the fields. bind is the only caller and
   * passes its locals in this order, so adding a view means changing the field list, this
   * signature and the call in bind together.
   */
  private NotificationPlatformBinding(@NonNull ConstraintLayout rootView, @NonNull TextView busRc,
      @NonNull ConstraintLayout clDetails, @NonNull ConstraintLayout clFrom,
      @NonNull ConstraintLayout clPlatform, @NonNull ConstraintLayout clRc,
      @NonNull ConstraintLayout clTimeDifference, @NonNull ConstraintLayout clTo,
      @NonNull ImageView icClose, @NonNull ImageView ivBus, @NonNull TextView tvBusArrived,
      @NonNull TextView tvFromCity, @NonNull TextView tvFromDate, @NonNull TextView tvFromStation,
      @NonNull TextView tvFromTime, @NonNull TextView tvOkay, @NonNull TextView tvPlatformLabel,
      @NonNull TextView tvPlatformNumber, @NonNull TextView tvRc, @NonNull TextView tvTimeDiff,
      @NonNull TextView tvToCity, @NonNull TextView tvToDate, @NonNull TextView tvToStation,
      @NonNull TextView tvToTime) {
    this.rootView = rootView;
    this.busRc = busRc;
    this.clDetails = clDetails;
    this.clFrom = clFrom;
    this.clPlatform = clPlatform;
    this.clRc = clRc;
    this.clTimeDifference = clTimeDifference;
    this.clTo = clTo;
    this.icClose = icClose;
    this.ivBus = ivBus;
    this.tvBusArrived = tvBusArrived;
    this.tvFromCity = tvFromCity;
    this.tvFromDate = tvFromDate;
    this.tvFromStation = tvFromStation;
    this.tvFromTime = tvFromTime;
    this.tvOkay = tvOkay;
    this.tvPlatformLabel = tvPlatformLabel;
    this.tvPlatformNumber = tvPlatformNumber;
    this.tvRc = tvRc;
    this.tvTimeDiff = tvTimeDiff;
    this.tvToCity = tvToCity;
    this.tvToDate = tvToDate;
    this.tvToStation = tvToStation;
    this.tvToTime = tvToTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.notification_platform, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPlatformBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed. The
    // block ends in a return, so the lines after it run only on failure.
    missingId: {
      id = R.id.busRc;
      // findChildViewById searches below each direct child of rootView and never matches rootView
      // itself. The result is cast on assignment, so a view with this id but a different class
      // throws ClassCastException instead of producing the missing-view message. If several views
      // share an id, the one under the earliest child wins.
      TextView busRc = ViewBindings.findChildViewById(rootView, id);
      if (busRc == null) {
        break missingId;
      }

      id = R.id.clDetails;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.clFrom;
      ConstraintLayout clFrom = ViewBindings.findChildViewById(rootView, id);
      if (clFrom == null) {
        break missingId;
      }

      id = R.id.clPlatform;
      ConstraintLayout clPlatform = ViewBindings.findChildViewById(rootView, id);
      if (clPlatform == null) {
        break missingId;
      }

      id = R.id.clRc;
      ConstraintLayout clRc = ViewBindings.findChildViewById(rootView, id);
      if (clRc == null) {
        break missingId;
      }

      id = R.id.clTimeDifference;
      ConstraintLayout clTimeDifference = ViewBindings.findChildViewById(rootView, id);
      if (clTimeDifference == null) {
        break missingId;
      }

      id = R.id.clTo;
      ConstraintLayout clTo = ViewBindings.findChildViewById(rootView, id);
      if (clTo == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivBus;
      ImageView ivBus = ViewBindings.findChildViewById(rootView, id);
      if (ivBus == null) {
        break missingId;
      }

      id = R.id.tvBusArrived;
      TextView tvBusArrived = ViewBindings.findChildViewById(rootView, id);
      if (tvBusArrived == null) {
        break missingId;
      }

      id = R.id.tvFromCity;
      TextView tvFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvFromStation;
      TextView tvFromStation = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStation == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      TextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. For example, if tvOkay and tvToTime are
      // both absent, the message names tvOkay because it is checked first.
      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvPlatformLabel;
      TextView tvPlatformLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformLabel == null) {
        break missingId;
      }

      id = R.id.tvPlatformNumber;
      TextView tvPlatformNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformNumber == null) {
        break missingId;
      }

      id = R.id.tvRc;
      TextView tvRc = ViewBindings.findChildViewById(rootView, id);
      if (tvRc == null) {
        break missingId;
      }

      id = R.id.tvTimeDiff;
      TextView tvTimeDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDiff == null) {
        break missingId;
      }

      id = R.id.tvToCity;
      TextView tvToCity = ViewBindings.findChildViewById(rootView, id);
      if (tvToCity == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvToStation;
      TextView tvToStation = ViewBindings.findChildViewById(rootView, id);
      if (tvToStation == null) {
        break missingId;
      }

      id = R.id.tvToTime;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      // Reached only when all 23 lookups have returned non-null views.
      return new NotificationPlatformBinding((ConstraintLayout) rootView, busRc, clDetails, clFrom,
          clPlatform, clRc, clTimeDifference, clTo, icClose, ivBus, tvBusArrived, tvFromCity,
          tvFromDate, tvFromStation, tvFromTime, tvOkay, tvPlatformLabel, tvPlatformNumber, tvRc,
          tvTimeDiff, tvToCity, tvToDate, tvToStation, tvToTime);
    }
    // getResourceName formats the failed id as a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
