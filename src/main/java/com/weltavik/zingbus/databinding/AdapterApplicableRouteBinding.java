/*
 * Binds the adapter_applicable_route layout, a ConstraintLayout root with imgArrow, tvFromStation
 * and tvToStation as children. Either inflate overload builds the tree and calls bind. bind
 * resolves the three children by id in order and throws a NullPointerException naming the first
 * missing one. The private constructor only stores what bind found.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterApplicableRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final TextView tvFromStation;

  @NonNull
  public final TextView tvToStation;

  private AdapterApplicableRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull TextView tvFromStation,
      @NonNull TextView tvToStation) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvFromStation = tvFromStation;
    this.tvToStation = tvToStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApplicableRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplicableRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same pattern as AdapterApplicableRoutesBinding but inflates
    // adapter_applicable_route; the two classes hold the same fields and ids.
    View root = inflater.inflate(R.layout.adapter_applicable_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplicableRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // The order here sets which id is reported: with imgArrow and tvToStation both missing, the
      // message names imgArrow.
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tvFromStation;
      TextView tvFromStation = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStation == null) {
        break missingId;
      }

      id = R.id.tvToStation;
      TextView tvToStation = ViewBindings.findChildViewById(rootView, id);
      if (tvToStation == null) {
        break missingId;
      }

      return new AdapterApplicableRouteBinding((ConstraintLayout) rootView, imgArrow, tvFromStation,
          tvToStation);
    }
    // getResourceName converts the id left by the failed lookup into a readable package:id/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
