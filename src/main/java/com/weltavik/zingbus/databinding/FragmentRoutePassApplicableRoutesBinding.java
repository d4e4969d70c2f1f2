/*
 * Binds the three child views of the fragment_route_pass_applicable_routes layout (a
 * ConstraintLayout, a RecyclerView and an AppCompatImageView) to typed fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks the views up in field order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentRoutePassApplicableRoutesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView rvApplicableRoutes;

  @NonNull
  public final AppCompatImageView tvBackBtn;

  /**
   * Called only from bind once all three lookups returned non-null views, so every field is
   * non-null.
   */
  private FragmentRoutePassApplicableRoutesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull RecyclerView rvApplicableRoutes,
      @NonNull AppCompatImageView tvBackBtn) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvApplicableRoutes = rvApplicableRoutes;
    this.tvBackBtn = tvBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutePassApplicableRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutePassApplicableRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs, even when
    // attachment follows below.
    View root = inflater.inflate(R.layout.fragment_route_pass_applicable_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutePassApplicableRoutesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Example: if clHeader is found but rvApplicableRoutes is not, the block exits with id equal
    // to R.id.rvApplicableRoutes. tvBackBtn is never looked up, and the message names
    // rvApplicableRoutes.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rvApplicableRoutes;
      RecyclerView rvApplicableRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvApplicableRoutes == null) {
        break missingId;
      }

      id = R.id.tvBackBtn;
      AppCompatImageView tvBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBtn == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the root itself must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentRoutePassApplicableRoutesBinding((ConstraintLayout) rootView, clHeader,
          rvApplicableRoutes, tvBackBtn);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
