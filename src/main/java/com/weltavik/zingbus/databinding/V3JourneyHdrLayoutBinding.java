/*
 * Binds the v3_journey_hdr_layout layout to typed references for its back arrow, edit container
 * and three text views. inflate builds the tree from that layout and delegates to bind, which
 * resolves each child by ID in a fixed order and passes them, with the root, to the private
 * constructor; getRoot returns that root. Any absent ID stops binding with an exception naming it.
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

public final class V3JourneyHdrLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final TextView ivModify;

  @NonNull
  public final TextView tripDate;

  @NonNull
  public final TextView tripName;

  private V3JourneyHdrLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ConstraintLayout clEdit, @NonNull TextView ivModify,
      @NonNull TextView tripDate, @NonNull TextView tripName) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.clEdit = clEdit;
    this.ivModify = ivModify;
    this.tripDate = tripDate;
    this.tripName = tripName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3JourneyHdrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3JourneyHdrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the header root. attachToParent then adds
    // the root to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.v3_journey_hdr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3JourneyHdrLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in the order backArrow, clEdit, iv_modify, trip_date, trip_name, and only the
      // first absent one in that order is named in the exception.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.clEdit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      TextView ivModify = ViewBindings.findChildViewById(rootView, id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.trip_date;
      TextView tripDate = ViewBindings.findChildViewById(rootView, id);
      if (tripDate == null) {
        break missingId;
      }

      id = R.id.trip_name;
      TextView tripName = ViewBindings.findChildViewById(rootView, id);
      if (tripName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and it runs only after all
      // five lookups succeed.
      return new V3JourneyHdrLayoutBinding((ConstraintLayout) rootView, backArrow, clEdit, ivModify,
          tripDate, tripName);
    }
    // getResourceName turns the stored ID into package:id/entry text; for instance, an absent
    // trip_name yields a message ending in id/trip_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
