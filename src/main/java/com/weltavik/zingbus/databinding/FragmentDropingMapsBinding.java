/*
 * Binds the fragment_droping_maps layout to a typed holder with the same four fields as the
 * boarding screen's binding: a back-button container, two text views and an autocomplete input.
 * Every path to an instance goes through bind. bind requires each child to be present and the root
 * to be a RelativeLayout. Inflation fails fast, so a missing view causes an exception before any
 * caller touches a field.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentDropingMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so click handling applies to the whole container, not just text.
   */
  @NonNull
  public final RelativeLayout tvBackButton;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final AutoCompleteTextView tvFromLocation;

  @NonNull
  public final TextView tvHeader;

  private FragmentDropingMapsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tvBackButton, @NonNull TextView tvDestination,
      @NonNull AutoCompleteTextView tvFromLocation, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvBackButton = tvBackButton;
    this.tvDestination = tvDestination;
    this.tvFromLocation = tvFromLocation;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropingMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropingMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater. With
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_droping_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropingMapsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView for this id.
      id = R.id.tv_back_button;
      RelativeLayout tvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBackButton == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_from_location;
      AutoCompleteTextView tvFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLocation == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Cast of the root is checked only here, after the children are found.
      return new FragmentDropingMapsBinding((RelativeLayout) rootView, tvBackButton, tvDestination,
          tvFromLocation, tvHeader);
    }
    // The id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
