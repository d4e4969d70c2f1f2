/*
 * Binds the home_pickup_passenger_details_item layout: four TextViews for age and seat, each value
 * paired with a header view. inflate builds the layout and bind finds the four by id, so a
 * completed binding has no null field.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class HomePickupPassengerDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView ageHeader;

  @NonNull
  public final TextView seat;

  @NonNull
  public final TextView seatHeader;

  /**
   * Private; reached only from bind once age, ageHeader, seat and seatHeader have all been found.
   */
  private HomePickupPassengerDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView age, @NonNull TextView ageHeader, @NonNull TextView seat,
      @NonNull TextView seatHeader) {
    this.rootView = rootView;
    this.age = age;
    this.ageHeader = ageHeader;
    this.seat = seat;
    this.seatHeader = seatHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePickupPassengerDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePickupPassengerDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_pickup_passenger_details_item, parent, false);
    // Adding after inflation keeps the returned root the item itself; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePickupPassengerDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in the order below and stop at the first null; if ageHeader is absent, only age
    // was found and id holds R.id.ageHeader.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.ageHeader;
      TextView ageHeader = ViewBindings.findChildViewById(rootView, id);
      if (ageHeader == null) {
        break missingId;
      }

      id = R.id.seat;
      TextView seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.seatHeader;
      TextView seatHeader = ViewBindings.findChildViewById(rootView, id);
      if (seatHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if it is not a ConstraintLayout, even with all
      // four children present.
      return new HomePickupPassengerDetailsItemBinding((ConstraintLayout) rootView, age, ageHeader,
          seat, seatHeader);
    }
    // Names only the first missing view, for example "com.weltavik.zingbus:id/seat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
