/*
 * Binds the popular_cities_item_layout resource, an icon and a label under a ConstraintLayout
 * root, to typed fields. Each inflate overload builds the tree and delegates to bind. bind finds
 * both children by id and throws, naming the first one missing.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class PopularCitiesItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popularCitiesItemIcon;

  @NonNull
  public final TextView popularCitiesItemTV;

  private PopularCitiesItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView popularCitiesItemIcon, @NonNull TextView popularCitiesItemTV) {
    this.rootView = rootView;
    this.popularCitiesItemIcon = popularCitiesItemIcon;
    this.popularCitiesItemTV = popularCitiesItemTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularCitiesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularCitiesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the item's own root rather than the
    // parent; attaching is done afterward if requested.
    View root = inflater.inflate(R.layout.popular_cities_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularCitiesItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.popularCitiesItemIcon;
      // The search covers only the views under rootView's children, so an id carried by the root
      // itself is not found. A view with this id that is not an ImageView throws
      // ClassCastException.
      ImageView popularCitiesItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesItemIcon == null) {
        break missingId;
      }

      id = R.id.popularCitiesItemTV;
      TextView popularCitiesItemTV = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesItemTV == null) {
        break missingId;
      }

      return new PopularCitiesItemLayoutBinding((ConstraintLayout) rootView, popularCitiesItemIcon,
          popularCitiesItemTV);
    }
    // id holds the failed lookup's value, which getResourceName turns into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
