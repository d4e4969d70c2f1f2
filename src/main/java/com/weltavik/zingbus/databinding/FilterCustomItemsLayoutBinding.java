/*
 * Holds typed references to the filter_custom_items_layout views: a divider, two text views and
 * two image views under a RelativeLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind resolves the five children in a fixed order and builds the holder only when
 * every one exists; otherwise it throws naming the first absent id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FilterCustomItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView filterItemNameTV1;

  @NonNull
  public final TextView filterItemNameTV2;

  @NonNull
  public final ImageView selectedIcon1;

  @NonNull
  public final ImageView selectedIcon2;

  private FilterCustomItemsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView filterItemNameTV1, @NonNull TextView filterItemNameTV2,
      @NonNull ImageView selectedIcon1, @NonNull ImageView selectedIcon2) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterItemNameTV1 = filterItemNameTV1;
    this.filterItemNameTV2 = filterItemNameTV2;
    this.selectedIcon1 = selectedIcon1;
    this.selectedIcon2 = selectedIcon2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCustomItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCustomItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the returned view is its own RelativeLayout
    // root. When attachToParent is true, it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_custom_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCustomItemsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order of checks: divider, filterItemNameTV1, filterItemNameTV2, selectedIcon1,
      // selectedIcon2. For example, with selectedIcon1 and selectedIcon2 both missing, id is
      // R.id.selectedIcon1 at the break.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filterItemNameTV1;
      TextView filterItemNameTV1 = ViewBindings.findChildViewById(rootView, id);
      if (filterItemNameTV1 == null) {
        break missingId;
      }

      id = R.id.filterItemNameTV2;
      TextView filterItemNameTV2 = ViewBindings.findChildViewById(rootView, id);
      if (filterItemNameTV2 == null) {
        break missingId;
      }

      id = R.id.selectedIcon1;
      ImageView selectedIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon1 == null) {
        break missingId;
      }

      id = R.id.selectedIcon2;
      ImageView selectedIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException here.
      return new FilterCustomItemsLayoutBinding((RelativeLayout) rootView, divider,
          filterItemNameTV1, filterItemNameTV2, selectedIcon1, selectedIcon2);
    }
    // Turns the id left in id at the break into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
