/*
 * Wraps the adapter_active_eoc_card layout, whose root is a CardView, and exposes the route,
 * station and validity views as final fields. bind looks up the eight child views by id in
 * declaration order. It stops at the first one not found and throws with that id's resource name.
 * inflate only builds the tree and delegates to bind.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterActiveEocCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clRoutePass;

  @NonNull
  public final ConstraintLayout clStation;

  /**
   * Declared as LinearLayout, unlike the two ConstraintLayout fields above. bind assigns the found
   * view to this type, so a different class there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clStationsName;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgRoutePassLogo;

  @NonNull
  public final TextView tvFromCity;

  @NonNull
  public final TextView tvToStation;

  @NonNull
  public final TextView tvValidity;

  private AdapterActiveEocCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clRoutePass, @NonNull ConstraintLayout clStation,
      @NonNull LinearLayout clStationsName, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgRoutePassLogo, @NonNull TextView tvFromCity,
      @NonNull TextView tvToStation, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.clRoutePass = clRoutePass;
    this.clStation = clStation;
    this.clStationsName = clStationsName;
    this.imgArrow = imgArrow;
    this.imgRoutePassLogo = imgRoutePassLogo;
    this.tvFromCity = tvFromCity;
    this.tvToStation = tvToStation;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView object bind was given, typed so CardView methods can be called
    // without a cast.
    return rootView;
  }

  @NonNull
  public static AdapterActiveEocCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActiveEocCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so addView below is the
    // single point where it joins the parent.
    View root = inflater.inflate(R.layout.adapter_active_eoc_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActiveEocCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.clRoutePass;
      // Lookups search descendants of rootView only, never rootView itself.
      ConstraintLayout clRoutePass = ViewBindings.findChildViewById(rootView, id);
      if (clRoutePass == null) {
        break missingId;
      }

      id = R.id.clStation;
      ConstraintLayout clStation = ViewBindings.findChildViewById(rootView, id);
      if (clStation == null) {
        break missingId;
      }

      id = R.id.clStationsName;
      LinearLayout clStationsName = ViewBindings.findChildViewById(rootView, id);
      if (clStationsName == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgRoutePassLogo;
      AppCompatImageView imgRoutePassLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgRoutePassLogo == null) {
        break missingId;
      }

      id = R.id.tvFromCity;
      TextView tvFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tvToStation;
      TextView tvToStation = ViewBindings.findChildViewById(rootView, id);
      if (tvToStation == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Runs only after all eight lookups return non-null; casting rootView fails with
      // ClassCastException if the layout root is not a CardView.
      return new AdapterActiveEocCardBinding((CardView) rootView, clRoutePass, clStation,
          clStationsName, imgArrow, imgRoutePassLogo, tvFromCity, tvToStation, tvValidity);
    }
    // The id left by the failed step is turned into its resource name, for example
    // package:id/tvToStation if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
