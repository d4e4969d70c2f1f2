/*
 * Binds the carpool_itinerary_item layout: a root ConstraintLayout with two image views and four
 * text views. The inflate overloads create the tree and pass it to bind, which looks up the six
 * children one by one and builds the holder only when all are present. The public final fields
 * then give callers fixed references that stay valid for the life of this holder.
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

public final class CarpoolItineraryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dashedLine;

  @NonNull
  public final ImageView pickDropIv;

  @NonNull
  public final TextView pickUpCity;

  @NonNull
  public final TextView pickUpDropBtn;

  @NonNull
  public final TextView pickUpPoint;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances only come from bind, after every reference has been checked for null.
   */
  private CarpoolItineraryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dashedLine, @NonNull ImageView pickDropIv, @NonNull TextView pickUpCity,
      @NonNull TextView pickUpDropBtn, @NonNull TextView pickUpPoint, @NonNull TextView time) {
    this.rootView = rootView;
    this.dashedLine = dashedLine;
    this.pickDropIv = pickDropIv;
    this.pickUpCity = pickUpCity;
    this.pickUpDropBtn = pickUpDropBtn;
    this.pickUpPoint = pickUpPoint;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarpoolItineraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarpoolItineraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. With false, inflate returns the layout's own root rather
    // than parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.carpool_itinerary_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarpoolItineraryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so after a break id identifies exactly the child
    // that failed. For example, if the first five lookups succeed and time is missing, id is
    // R.id.time when the block is left.
    missingId: {
      id = R.id.dashedLine;
      ImageView dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.pickDropIv;
      ImageView pickDropIv = ViewBindings.findChildViewById(rootView, id);
      if (pickDropIv == null) {
        break missingId;
      }

      id = R.id.pickUpCity;
      TextView pickUpCity = ViewBindings.findChildViewById(rootView, id);
      if (pickUpCity == null) {
        break missingId;
      }

      id = R.id.pickUpDropBtn;
      TextView pickUpDropBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickUpDropBtn == null) {
        break missingId;
      }

      id = R.id.pickUpPoint;
      TextView pickUpPoint = ViewBindings.findChildViewById(rootView, id);
      if (pickUpPoint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new CarpoolItineraryItemBinding((ConstraintLayout) rootView, dashedLine, pickDropIv,
          pickUpCity, pickUpDropBtn, pickUpPoint, time);
    }
    // Uses the root's Resources, so the message carries a name such as
    // com.weltavik.zingbus:id/pickUpCity rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
