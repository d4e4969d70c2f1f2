/*
 * Gives typed access to the four child views of the recent_searches_item_layout resource. Both
 * inflate overloads build the view tree and pass its root to bind, which looks up each child by id
 * and feeds them to the private constructor; bind also accepts a tree inflated elsewhere. Every
 * field is final, so an instance stays tied to the one tree it was bound from.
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

public final class RecentSearchesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView recentSearchFromTV;

  @NonNull
  public final ImageView recentSearchItemIcon;

  @NonNull
  public final TextView recentSearchToTV;

  private RecentSearchesItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView recentSearchFromTV,
      @NonNull ImageView recentSearchItemIcon, @NonNull TextView recentSearchToTV) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.recentSearchFromTV = recentSearchFromTV;
    this.recentSearchItemIcon = recentSearchItemIcon;
    this.recentSearchToTV = recentSearchToTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // parent still supplies layout params; attaching is done by hand below, and that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recent_searches_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a break leaves the block it holds the id of the first
    // view not found, checked in the order imageView3, recentSearchFromTV, recentSearchItemIcon,
    // recentSearchToTV.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.recentSearchFromTV;
      TextView recentSearchFromTV = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchFromTV == null) {
        break missingId;
      }

      id = R.id.recentSearchItemIcon;
      ImageView recentSearchItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchItemIcon == null) {
        break missingId;
      }

      id = R.id.recentSearchToTV;
      TextView recentSearchToTV = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchToTV == null) {
        break missingId;
      }

      return new RecentSearchesItemLayoutBinding((ConstraintLayout) rootView, imageView3,
          recentSearchFromTV, recentSearchItemIcon, recentSearchToTV);
    }
    // getResourceName turns the integer id into its package:type/entry name, for example one
    // ending in id/recentSearchToTV, so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
