/*
 * Holds typed references to the children of the fragment_partner_bus layout: a RecyclerView of
 * trips, two "no trips" ConstraintLayouts, the clear/modify row and its text views, a button and
 * two images. Each inflate overload inflates the layout and passes the root to bind. bind requires
 * all eleven children to be present and otherwise throws, naming the first one it could not find.
 * The constructor only stores what bind found, and getRoot() returns the top ConstraintLayout.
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

public final class FragmentPartnerBusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClearModify;

  @NonNull
  public final AppCompatButton exploreBusBtn;

  /**
   * A plain ImageView, unlike imgBus, which is an AppCompatImageView. bind looks this one up with
   * the plain type, so the field and the lookup stay in step.
   */
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final AppCompatImageView imgBus;

  /**
   * The name has an ll prefix, but the field is a RecyclerView, matching the type bind requests
   * for R.id.ll_partner_trips.
   */
  @NonNull
  public final RecyclerView llPartnerTrips;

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
   * Parameter order must match the call at the end of bind. Four TextViews and three
   * ConstraintLayouts sit side by side, so a swap of same-typed arguments would compile and bind
   * the wrong view to a field.
   */
  private FragmentPartnerBusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClearModify, @NonNull AppCompatButton exploreBusBtn,
      @NonNull ImageView imageView15, @NonNull AppCompatImageView imgBus,
      @NonNull RecyclerView llPartnerTrips, @NonNull ConstraintLayout noFilterTripAvailable,
      @NonNull ConstraintLayout noTripsAvailable, @NonNull TextView notFoundExploreTxt,
      @NonNull TextView tvClear, @NonNull TextView tvModify, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.clClearModify = clClearModify;
    this.exploreBusBtn = exploreBusBtn;
    this.imageView15 = imageView15;
    this.imgBus = imgBus;
    this.llPartnerTrips = llPartnerTrips;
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

  @NonNull
  public static FragmentPartnerBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself. With true it would return
    // parent, and bind would then be searching the parent's children instead.
    View root = inflater.inflate(R.layout.fragment_partner_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerBusBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id, looks up the child and breaks on null. After a break, id still holds the
    // first missing child's id, which the code below turns into the exception message.
    missingId: {
      id = R.id.clClearModify;
      ConstraintLayout clClearModify = ViewBindings.findChildViewById(rootView, id);
      if (clClearModify == null) {
        break missingId;
      }

      // Snake-case ids such as explore_bus_btn map to camel-case fields (exploreBusBtn). The
      // lookup uses the id as written in R, and the field name only follows it.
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

      id = R.id.ll_partner_trips;
      RecyclerView llPartnerTrips = ViewBindings.findChildViewById(rootView, id);
      if (llPartnerTrips == null) {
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

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new FragmentPartnerBusBinding((ConstraintLayout) rootView, clClearModify, exploreBusBtn,
          imageView15, imgBus, llPartnerTrips, noFilterTripAvailable, noTripsAvailable,
          notFoundExploreTxt, tvClear, tvModify, tvNotFound);
    }
    // getResourceName gives the package:type/entry name of the missing id, so the
    // NullPointerException names the view. A lookup returning null is the only way to get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
