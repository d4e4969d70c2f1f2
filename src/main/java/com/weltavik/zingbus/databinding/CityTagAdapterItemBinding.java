/*
 * Binds the city_tag_adapter_item layout, whose root RelativeLayout contains a RecyclerView and an
 * AppCompatTextView. inflate builds the tree and delegates to bind, which checks both children and
 * wraps them, together with the root, in a holder. Nothing here sets the RecyclerView's adapter or
 * layout manager; that is left to whoever holds the binding.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class CityTagAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvCityImages;

  @NonNull
  public final AppCompatTextView tvLabel;

  private CityTagAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvCityImages, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.rvCityImages = rvCityImages;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityTagAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root whose root layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityTagAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.city_tag_adapter_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityTagAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rvCityImages is checked before tvLabel. If both are missing, id is R.id.rvCityImages at the
    // break, and only that one is reported.
    missingId: {
      id = R.id.rvCityImages;
      RecyclerView rvCityImages = ViewBindings.findChildViewById(rootView, id);
      if (rvCityImages == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new CityTagAdapterItemBinding((RelativeLayout) rootView, rvCityImages, tvLabel);
    }
    // Converts the failing id to its resource name, so the exception names the missing view rather
    // than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
