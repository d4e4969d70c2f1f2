/*
 * Wraps one inflated row layout and keeps direct references to its image and text views, so
 * callers need not look them up again. Either inflate overload builds the view tree from the
 * layout resource and hands the root to bind. bind resolves each required child by ID and fails
 * fast if one is absent. The binding holds no state beyond these final references, which the
 * private constructor sets once.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterLoungeAmenitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgAmenities;

  @NonNull
  public final TextView tvAmenities;

  private AdapterLoungeAmenitiesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgAmenities, @NonNull TextView tvAmenities) {
    this.rootView = rootView;
    this.imgAmenities = imgAmenities;
    this.tvAmenities = tvAmenities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLoungeAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root carries
    // none until a later addView by the caller supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLoungeAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_lounge_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLoungeAmenitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      // imgAmenities is checked before tvAmenities, so if both are missing the exception names
      // imgAmenities.
      id = R.id.imgAmenities;
      AppCompatImageView imgAmenities = ViewBindings.findChildViewById(rootView, id);
      if (imgAmenities == null) {
        break missingId;
      }

      id = R.id.tvAmenities;
      TextView tvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (tvAmenities == null) {
        break missingId;
      }

      return new AdapterLoungeAmenitiesBinding((LinearLayout) rootView, imgAmenities, tvAmenities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
