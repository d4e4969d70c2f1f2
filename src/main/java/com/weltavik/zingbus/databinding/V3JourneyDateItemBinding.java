/*
 * Binds the v3_journey_date_item layout, whose root is a LinearLayout, to typed references:
 * inflate builds the tree and passes it to bind, which checks the two text views and constructs
 * the binding. llDate and getRoot both return the same root object.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class V3JourneyDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tripDate;

  @NonNull
  public final TextView tripDay;

  private V3JourneyDateItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDate,
      @NonNull TextView tripDate, @NonNull TextView tripDay) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.tripDate = tripDate;
    this.tripDay = tripDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3JourneyDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3JourneyDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.v3_journey_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3JourneyDateItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // llDate is the root itself, because the child lookup below searches only the root's
      // descendants. The cast runs first, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked.
      LinearLayout llDate = (LinearLayout) rootView;

      id = R.id.tripDate;
      TextView tripDate = ViewBindings.findChildViewById(rootView, id);
      if (tripDate == null) {
        break missingId;
      }

      id = R.id.tripDay;
      TextView tripDay = ViewBindings.findChildViewById(rootView, id);
      if (tripDay == null) {
        break missingId;
      }

      return new V3JourneyDateItemBinding((LinearLayout) rootView, llDate, tripDate, tripDay);
    }
    // Only tripDate or tripDay can be named here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
