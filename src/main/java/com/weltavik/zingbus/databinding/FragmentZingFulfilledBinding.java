/*
 * Wraps an inflated fragment layout and exposes eleven of its child views as final fields next to
 * the root. The static inflate methods build the view tree and pass it to bind. Bind looks up
 * every required child by id and either returns a fully populated binding through the private
 * constructor or throws. The constructor only copies references, and nothing is looked up again
 * afterwards.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentZingFulfilledBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot, which bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClearModify;

  @NonNull
  public final AppCompatButton exploreBusBtn;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final AppCompatImageView imgBus;

  @NonNull
  public final RecyclerView llResultTrips;

  @NonNull
  public final ConstraintLayout noFilterTripAvailable;

  @NonNull
  public final ConstraintLayout noTripsAvailable;

  @NonNull
  public final TextView notFoundExploreTxt;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvNotFound;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentZingFulfilledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClearModify, @NonNull AppCompatButton exploreBusBtn,
      @NonNull ImageView imageView15, @NonNull AppCompatImageView imgBus,
      @NonNull RecyclerView llResultTrips, @NonNull ConstraintLayout noFilterTripAvailable,
      @NonNull ConstraintLayout noTripsAvailable, @NonNull TextView notFoundExploreTxt,
      @NonNull TextView tvClear, @NonNull TextView tvModify, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.clClearModify = clClearModify;
    this.exploreBusBtn = exploreBusBtn;
    this.imageView15 = imageView15;
    this.imgBus = imgBus;
    this.llResultTrips = llResultTrips;
    this.noFilterTripAvailable = noFilterTripAvailable;
    this.noTripsAvailable = noTripsAvailable;
    this.notFoundExploreTxt = notFoundExploreTxt;
    this.tvClear = tvClear;
    this.tvModify = tvModify;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentZingFulfilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZingFulfilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only for layout params, then attaches by hand so
    // the returned root is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_zing_fulfilled, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing child throws with the view already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentZingFulfilledBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // id is updated before each lookup so that, on break, it names the view that was not found.
      // For example, if tvClear is absent the block exits with id equal to R.id.tvClear, and later
      // children such as tvModify are never checked.
      id = R.id.clClearModify;
      ConstraintLayout clClearModify = ViewBindings.findChildViewById(rootView, id);
      if (clClearModify == null) {
        break missingId;
      }

      id = R.id.explore_bus_btn;
      AppCompatButton exploreBusBtn = ViewBindings.findChildViewById(rootView, id);
      if (exploreBusBtn == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imgBus;
      AppCompatImageView imgBus = ViewBindings.findChildViewById(rootView, id);
      if (imgBus == null) {
        break missingId;
      }

      id = R.id.ll_result_trips;
      RecyclerView llResultTrips = ViewBindings.findChildViewById(rootView, id);
      if (llResultTrips == null) {
        break missingId;
      }

      id = R.id.no_filter_trip_available;
      ConstraintLayout noFilterTripAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noFilterTripAvailable == null) {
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

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws a ClassCastException if
      // the passed view is not a ConstraintLayout.
      return new FragmentZingFulfilledBinding((ConstraintLayout) rootView, clClearModify,
          exploreBusBtn, imageView15, imgBus, llResultTrips, noFilterTripAvailable, noTripsAvailable,
          notFoundExploreTxt, tvClear, tvModify, tvNotFound);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that resource name, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
