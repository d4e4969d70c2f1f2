/*
 * Holds the seven views of R.layout.fragment_boarding_point that have ids, plus the LinearLayout
 * root, as final fields. inflate builds the view tree and passes its root to bind. bind looks the
 * ids up one after another and either returns a binding or throws NullPointerException naming the
 * first id it could not find. getRoot returns the same root that bind was given.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Views of R.layout.fragment_boarding_point: the boarding station list with its nearest-stop link, current-location card and banner.
 */
public final class FragmentBoardingPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nearestBoardingTV;

  @NonNull
  public final ConstraintLayout boardingCurrentContainer;

  @NonNull
  public final ImageView imgvBoardingCurrentIconDrop;

  @NonNull
  public final TextView txtBoardingCurrentLocationNameDrop;

  @NonNull
  public final ImageView imgvBoardingCurrentCrossDrop;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final RecyclerView boardingPointStationRecyclerView;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentBoardingPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nearestBoardingTV,
      @NonNull ConstraintLayout boardingCurrentContainer,
      @NonNull ImageView imgvBoardingCurrentIconDrop,
      @NonNull TextView txtBoardingCurrentLocationNameDrop,
      @NonNull ImageView imgvBoardingCurrentCrossDrop,
      @NonNull ConstraintLayout clBanner,
      @NonNull RecyclerView boardingPointStationRecyclerView) {
    this.rootView = rootView;
    this.nearestBoardingTV = nearestBoardingTV;
    this.boardingCurrentContainer = boardingCurrentContainer;
    this.imgvBoardingCurrentIconDrop = imgvBoardingCurrentIconDrop;
    this.txtBoardingCurrentLocationNameDrop = txtBoardingCurrentLocationNameDrop;
    this.imgvBoardingCurrentCrossDrop = imgvBoardingCurrentCrossDrop;
    this.clBanner = clBanner;
    this.boardingPointStationRecyclerView = boardingPointStationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with false so the returned view is the layout root rather than parent; when
    // attachToParent is set, addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_boarding_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingPointBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first miss breaks out with id still set to that view's
    // id. If clBanner were absent, the first five finds would succeed, id would hold
    // R.id.clBanner, and the RecyclerView would never be searched.
    missingId: {
      id = R.id.nearestBoardingTV;
      // Searches the descendants of rootView, so the root's own id is never matched.
      TextView nearestBoardingTV = ViewBindings.findChildViewById(rootView, id);
      if (nearestBoardingTV == null) {
        break missingId;
      }

      id = R.id.boardingCurrentContainer;
      ConstraintLayout boardingCurrentContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardingCurrentContainer == null) {
        break missingId;
      }

      // Ids written with underscores map to camelCase fields; for example,
      // imgv_boarding_current_icon_drop becomes imgvBoardingCurrentIconDrop.
      id = R.id.imgv_boarding_current_icon_drop;
      ImageView imgvBoardingCurrentIconDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgvBoardingCurrentIconDrop == null) {
        break missingId;
      }

      id = R.id.txt_boarding_current_location_name_drop;
      TextView txtBoardingCurrentLocationNameDrop = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingCurrentLocationNameDrop == null) {
        break missingId;
      }

      id = R.id.imgv_boarding_current_cross_drop;
      ImageView imgvBoardingCurrentCrossDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgvBoardingCurrentCrossDrop == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.boardingPointStationRecyclerView;
      RecyclerView boardingPointStationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (boardingPointStationRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBoardingPointBinding((LinearLayout) rootView, nearestBoardingTV, boardingCurrentContainer, imgvBoardingCurrentIconDrop, txtBoardingCurrentLocationNameDrop, imgvBoardingCurrentCrossDrop, clBanner, boardingPointStationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so it names the missing
    // view rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
