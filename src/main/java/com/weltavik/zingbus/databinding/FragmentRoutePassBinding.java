/*
 * Binds the six child views of the fragment_route_pass layout to typed fields under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up a ConstraintLayout, a RecyclerView, three AppCompatImageView views and a TextView
 * in field order. It builds the binding only when all six are found and otherwise throws, naming
 * the first id it could not find.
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

public final class FragmentRoutePassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView rvRoutePass;

  @NonNull
  public final AppCompatImageView tvBackBtn;

  @NonNull
  public final AppCompatImageView tvLogo;

  @NonNull
  public final TextView tvNoRoutePass;

  @NonNull
  public final AppCompatImageView tvViewMore;

  /**
   * Called only from bind after all six lookups succeeded. Three parameters share the
   * AppCompatImageView type, so their order must match the arguments in bind exactly; a swap would
   * still compile.
   */
  private FragmentRoutePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull RecyclerView rvRoutePass,
      @NonNull AppCompatImageView tvBackBtn, @NonNull AppCompatImageView tvLogo,
      @NonNull TextView tvNoRoutePass, @NonNull AppCompatImageView tvViewMore) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvRoutePass = rvRoutePass;
    this.tvBackBtn = tvBackBtn;
    this.tvLogo = tvLogo;
    this.tvNoRoutePass = tvNoRoutePass;
    this.tvViewMore = tvViewMore;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use it as a
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentRoutePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs, even when the
    // caller asks for attachment.
    View root = inflater.inflate(R.layout.fragment_route_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRoutePassBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Example: if the first four views are found but tvNoRoutePass is not, the block exits with id
    // equal to R.id.tvNoRoutePass. tvViewMore is never looked up, and the message names
    // tvNoRoutePass.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rvRoutePass;
      RecyclerView rvRoutePass = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutePass == null) {
        break missingId;
      }

      id = R.id.tvBackBtn;
      AppCompatImageView tvBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBtn == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      // The assignment casts the generic result implicitly, so a view with this id but of another
      // class raises ClassCastException instead of reaching the null check.
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvNoRoutePass;
      TextView tvNoRoutePass = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRoutePass == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      AppCompatImageView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; no earlier step tests its class, so another class
      // fails this cast.
      return new FragmentRoutePassBinding((ConstraintLayout) rootView, clHeader, rvRoutePass,
          tvBackBtn, tvLogo, tvNoRoutePass, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets every field be declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
