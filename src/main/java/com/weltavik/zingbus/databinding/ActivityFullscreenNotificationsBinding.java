/*
 * Wraps the activity_fullscreen_notifications layout in an object whose final fields hold its
 * child views, so callers reach each one without doing their own id lookups. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Only when every lookup
 * succeeds is the root cast to ConstraintLayout and passed with the children to the private
 * constructor, so a half-filled binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class ActivityFullscreenNotificationsBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return it without a cast; it is the
   * same view bind searched for the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding keeps pointing at the
   * views of the one tree it was built from.
   */
  @NonNull
  public final TextView busRc;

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
  public final AppCompatImageView icClose;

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

  private ActivityFullscreenNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView busRc, @NonNull ConstraintLayout clDetails, @NonNull ConstraintLayout clFrom,
      @NonNull ConstraintLayout clPlatform, @NonNull ConstraintLayout clRc,
      @NonNull ConstraintLayout clTimeDifference, @NonNull ConstraintLayout clTo,
      @NonNull AppCompatImageView icClose, @NonNull ImageView ivBus, @NonNull TextView tvBusArrived,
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

  /**
   * Returns the exact root view bind received, which is the layout's own top-level view rather
   * than any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree stays detached and no layout params are
    // produced from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater given true
    // returns the parent instead of the inflated view, while the parent still supplies layout
    // params for the root. For example, with parent P and attachToParent true, inflate returns the
    // layout root R, then P.addView(R) attaches it and bind(R) searches R's subtree.
    View root = inflater.inflate(R.layout.activity_fullscreen_notifications, parent, false);
    // attachToParent true needs a non-null parent; with parent null this branch calls addView on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns null for an absent id rather than throwing, and the checks below
   * turn each null into one error that names the id.
   */
  @NonNull
  public static ActivityFullscreenNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The label and the String declared after the block share a name, which Java allows because
    // labels have their own namespace; id is set before each lookup, so it still holds the failing
    // id when control breaks out.
    missingId: {
      id = R.id.busRc;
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
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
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

      // If tvOkay and a later view such as tvRc are both absent, this check fires first, so only
      // tvOkay is named in the exception.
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

      // Reached only after every lookup returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, and because it comes last a missing id is reported
      // before a wrong root type.
      return new ActivityFullscreenNotificationsBinding((ConstraintLayout) rootView, busRc,
          clDetails, clFrom, clPlatform, clRc, clTimeDifference, clTo, icClose, ivBus,
          tvBusArrived, tvFromCity, tvFromDate, tvFromStation, tvFromTime, tvOkay, tvPlatformLabel,
          tvPlatformNumber, tvRc, tvTimeDiff, tvToCity, tvToDate, tvToStation, tvToTime);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvToTime is reported as
    // <package>:id/tvToTime after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
