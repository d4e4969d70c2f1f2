/*
 * Binds the fragment_carpool layout's seven required views to public fields. Both inflate
 * overloads end in bind. bind checks the views in a fixed order: two text views, an image, the
 * trip list, an empty-state container, a message text and a button. The first one not found under
 * the root aborts the build with an exception naming its id. Callers keep the returned instance
 * and use getRoot as the fragment's content view.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentCarpoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desTxt1;

  @NonNull
  public final TextView desTxt2;

  @NonNull
  public final ImageView imageView15;

  /**
   * A RecyclerView despite the ll prefix; the caller must attach its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView llCarpoolTrips;

  /**
   * The empty-state group is a ConstraintLayout holding its own children.
   */
  @NonNull
  public final ConstraintLayout noTripsAvailable;

  @NonNull
  public final TextView notFoundExploreTxt;

  @NonNull
  public final AppCompatButton register;

  private FragmentCarpoolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desTxt1,
      @NonNull TextView desTxt2, @NonNull ImageView imageView15,
      @NonNull RecyclerView llCarpoolTrips, @NonNull ConstraintLayout noTripsAvailable,
      @NonNull TextView notFoundExploreTxt, @NonNull AppCompatButton register) {
    this.rootView = rootView;
    this.desTxt1 = desTxt1;
    this.desTxt2 = desTxt2;
    this.imageView15 = imageView15;
    this.llCarpoolTrips = llCarpoolTrips;
    this.noTripsAvailable = noTripsAvailable;
    this.notFoundExploreTxt = notFoundExploreTxt;
    this.register = register;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarpoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarpoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given; the explicit addView below does the
    // attaching. This keeps the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_carpool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarpoolBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both des_txt_2 and register are
      // absent, the error names des_txt_2, since the block exits there first.
      id = R.id.des_txt_1;
      TextView desTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (desTxt1 == null) {
        break missingId;
      }

      id = R.id.des_txt_2;
      TextView desTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (desTxt2 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.ll_carpool_trips;
      RecyclerView llCarpoolTrips = ViewBindings.findChildViewById(rootView, id);
      if (llCarpoolTrips == null) {
        break missingId;
      }

      id = R.id.no_trips_available;
      ConstraintLayout noTripsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noTripsAvailable == null) {
        break missingId;
      }

      id = R.id.not_found_explore_txt;
      TextView notFoundExploreTxt = ViewBindings.findChildViewById(rootView, id);
      if (notFoundExploreTxt == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must be a ConstraintLayout
      // for this cast.
      return new FragmentCarpoolBinding((ConstraintLayout) rootView, desTxt1, desTxt2, imageView15,
          llCarpoolTrips, noTripsAvailable, notFoundExploreTxt, register);
    }
    // Resolves the id saved at the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
