/*
 * Wraps an inflated error-screen layout whose root is a RelativeLayout and exposes its image, two
 * text views and Material button as fields, so callers need no findViewById. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and throws
 * NullPointerException naming the first id not found.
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

import com.google.android.material.button.MaterialButton;
import com.weltavik.zingbus.R;

public final class ActivityInternetErrorBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given view to RelativeLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView NoInternetImage;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final MaterialButton tvNetworkTryagain;

  private ActivityInternetErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView NoInternetImage, @NonNull TextView Tv1, @NonNull TextView Tv2,
      @NonNull MaterialButton tvNetworkTryagain) {
    this.rootView = rootView;
    this.NoInternetImage = NoInternetImage;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.tvNetworkTryagain = tvNetworkTryagain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; the root is
    // added to parent afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_internet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternetErrorBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.NoInternetImage;
      ImageView NoInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (NoInternetImage == null) {
        break missingId;
      }

      id = R.id.Tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.Tv2;
      TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (Tv2 == null) {
        break missingId;
      }

      id = R.id.tv_network_tryagain;
      MaterialButton tvNetworkTryagain = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTryagain == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ActivityInternetErrorBinding((RelativeLayout) rootView, NoInternetImage, Tv1, Tv2,
          tvNetworkTryagain);
    }
    // For example, a missing Tv2 yields a message ending in com.weltavik.zingbus:id/Tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
