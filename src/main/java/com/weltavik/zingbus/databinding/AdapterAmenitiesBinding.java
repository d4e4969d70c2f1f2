/*
 * Binds the adapter_amenities layout, a LinearLayout root holding one image view and one text
 * view. inflate creates the tree, and bind finds both children by id. bind returns a binding only
 * when both exist and otherwise throws a NullPointerException that names the first missing id.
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

public final class AdapterAmenitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgAmenities;

  @NonNull
  public final TextView tvAmenities;

  private AdapterAmenitiesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgAmenities, @NonNull TextView tvAmenities) {
    this.rootView = rootView;
    this.imgAmenities = imgAmenities;
    this.tvAmenities = tvAmenities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received.
    return rootView;
  }

  @NonNull
  public static AdapterAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but left unattached, so the root keeps layout params suited to the
    // parent; attachToParent then adds it explicitly and needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAmenitiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.imgAmenities;
      AppCompatImageView imgAmenities = ViewBindings.findChildViewById(rootView, id);
      if (imgAmenities == null) {
        break missingId;
      }

      // Reached only when imgAmenities was found, so a layout lacking both views reports
      // imgAmenities.
      id = R.id.tvAmenities;
      TextView tvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (tvAmenities == null) {
        break missingId;
      }

      // Casting rootView fails if the layout root is not a LinearLayout.
      return new AdapterAmenitiesBinding((LinearLayout) rootView, imgAmenities, tvAmenities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
