/*
 * Gives typed access to seven views of the drop-station layout without data binding. Both inflate
 * overloads end in bind. bind looks the views up under the root one at a time, in a fixed order,
 * and builds the holder only when every lookup succeeds. If a lookup fails, bind throws a
 * NullPointerException naming the first id that was not found.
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
 * Views of R.layout.fragment_drop_point_station: the dropping station list with its nearest-stop link, current-location card and banner.
 */
public final class FragmentDropPointStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nearestDropPointTV;

  @NonNull
  public final ConstraintLayout droppingCurrentContainer;

  @NonNull
  public final ImageView imgvDroppingCurrentIconDrop;

  @NonNull
  public final TextView txtDroppingCurrentLocationNameDrop;

  @NonNull
  public final ImageView imgvDroppingCurrentCrossDrop;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final RecyclerView droppingStnRecyclerView;

  /**
   * Private, so bind is the only route to an instance, and it passes only non-null views. Each
   * field is set once.
   */
  private FragmentDropPointStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nearestDropPointTV,
      @NonNull ConstraintLayout droppingCurrentContainer,
      @NonNull ImageView imgvDroppingCurrentIconDrop,
      @NonNull TextView txtDroppingCurrentLocationNameDrop,
      @NonNull ImageView imgvDroppingCurrentCrossDrop,
      @NonNull ConstraintLayout clBanner,
      @NonNull RecyclerView droppingStnRecyclerView) {
    this.rootView = rootView;
    this.nearestDropPointTV = nearestDropPointTV;
    this.droppingCurrentContainer = droppingCurrentContainer;
    this.imgvDroppingCurrentIconDrop = imgvDroppingCurrentIconDrop;
    this.txtDroppingCurrentLocationNameDrop = txtDroppingCurrentLocationNameDrop;
    this.imgvDroppingCurrentCrossDrop = imgvDroppingCurrentCrossDrop;
    this.clBanner = clBanner;
    this.droppingStnRecyclerView = droppingStnRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropPointStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and false, so the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropPointStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind always receives the layout's own root view.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_drop_point_station, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropPointStationBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup. Whenever a break jumps to the throw, id still
    // names the view that was not found.
    int id;
    // Any break leaves this labeled block early, skips the constructor call and reaches the throw.
    missingId: {
      // The lookups run in this order, and the first one that fails decides the error. For
      // example, if clBanner is absent, id stays R.id.clBanner, the message names it, and
      // droppingStnRecyclerView is never searched for.
      id = R.id.nearestDropPointTV;
      TextView nearestDropPointTV = ViewBindings.findChildViewById(rootView, id);
      if (nearestDropPointTV == null) {
        break missingId;
      }

      id = R.id.droppingCurrentContainer;
      ConstraintLayout droppingCurrentContainer = ViewBindings.findChildViewById(rootView, id);
      if (droppingCurrentContainer == null) {
        break missingId;
      }

      // The id names use underscores, but the fields are camelCase, so this lookup fills
      // imgvDroppingCurrentIconDrop.
      id = R.id.imgv_dropping_current_icon_drop;
      ImageView imgvDroppingCurrentIconDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgvDroppingCurrentIconDrop == null) {
        break missingId;
      }

      id = R.id.txt_dropping_current_location_name_drop;
      TextView txtDroppingCurrentLocationNameDrop = ViewBindings.findChildViewById(rootView, id);
      if (txtDroppingCurrentLocationNameDrop == null) {
        break missingId;
      }

      id = R.id.imgv_dropping_current_cross_drop;
      ImageView imgvDroppingCurrentCrossDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgvDroppingCurrentCrossDrop == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.droppingStnRecyclerView;
      RecyclerView droppingStnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (droppingStnRecyclerView == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups have succeeded. The root of the layout
      // is expected to be a LinearLayout, or the cast throws.
      return new FragmentDropPointStationBinding((LinearLayout) rootView, nearestDropPointTV, droppingCurrentContainer, imgvDroppingCurrentIconDrop, txtDroppingCurrentLocationNameDrop, imgvDroppingCurrentCrossDrop, clBanner, droppingStnRecyclerView);
    }
    // Converts the numeric id to its resource name so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
