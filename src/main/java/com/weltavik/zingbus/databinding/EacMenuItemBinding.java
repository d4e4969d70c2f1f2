/*
 * Binds the eac_menu_item layout, whose root is a MaterialCardView holding a text view and an
 * image view. The inflate overloads create that tree and pass its root to bind. bind looks up both
 * children in order and either returns the holder or throws naming the first missing one.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.weltavik.zingbus.R;

public final class EacMenuItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView filterItemNameTV1;

  @NonNull
  public final ImageView selectedIcon1;

  private EacMenuItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView filterItemNameTV1, @NonNull ImageView selectedIcon1) {
    this.rootView = rootView;
    this.filterItemNameTV1 = filterItemNameTV1;
    this.selectedIcon1 = selectedIcon1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EacMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EacMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached so the returned view is the card itself. A true attachToParent then
    // adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.eac_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EacMenuItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // filterItemNameTV1 is looked up before selectedIcon1. If both are absent, the error names
      // filterItemNameTV1.
      id = R.id.filterItemNameTV1;
      TextView filterItemNameTV1 = ViewBindings.findChildViewById(rootView, id);
      if (filterItemNameTV1 == null) {
        break missingId;
      }

      id = R.id.selectedIcon1;
      ImageView selectedIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon1 == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type fails here with
      // ClassCastException.
      return new EacMenuItemBinding((MaterialCardView) rootView, filterItemNameTV1, selectedIcon1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
