/*
 * Gives typed access to the four child views of the route pass purchase details layout. inflate
 * builds the layout and passes its root to bind, which looks up each view by id. It builds the
 * object only if all four exist; otherwise it throws with the name of the first missing id.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentRoutePassPurchaseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvRoutePass;

  @NonNull
  public final TextView tvNoPassPurchased;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments
   * follow the order of the fields.
   */
  private FragmentRoutePassPurchaseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView rvRoutePass, @NonNull TextView tvNoPassPurchased) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.imgBack = imgBack;
    this.rvRoutePass = rvRoutePass;
    this.tvNoPassPurchased = tvNoPassPurchased;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutePassPurchaseDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutePassPurchaseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than parent;
    // attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_route_pass_purchase_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutePassPurchaseDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception
    int id;
    // Each failed lookup breaks out of this block to the exception code, and id still holds the id
    // of the view that was not found.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvRoutePass;
      RecyclerView rvRoutePass = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutePass == null) {
        break missingId;
      }

      id = R.id.tvNoPassPurchased;
      TextView tvNoPassPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPassPurchased == null) {
        break missingId;
      }

      // Reached only if all four views exist; rootView must be a ConstraintLayout or the cast
      // throws.
      return new FragmentRoutePassPurchaseDetailsBinding((ConstraintLayout) rootView, clHeader,
          imgBack, rvRoutePass, tvNoPassPurchased);
    }
    // The resource name, ending in id/ and the entry such as id/rvRoutePass, points the error at
    // the layout view that needs to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
