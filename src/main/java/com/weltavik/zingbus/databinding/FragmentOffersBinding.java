/*
 * Holds typed references to the children of the fragment_offers layout: the no-offer container,
 * the two images, the linear layout and the two RecyclerViews. Callers get an instance from one of
 * the inflate overloads or from bind on an existing view. Every path ends in bind, which requires
 * all six children to be present under the root. The private constructor only stores what bind
 * found, and getRoot() hands back the top ConstraintLayout for the caller to display.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoOfferFound;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgOffer;

  @NonNull
  public final LinearLayout llOffers;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final RecyclerView rvOffersCategory;

  private FragmentOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoOfferFound, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgOffer, @NonNull LinearLayout llOffers,
      @NonNull RecyclerView rvOffers, @NonNull RecyclerView rvOffersCategory) {
    this.rootView = rootView;
    this.clNoOfferFound = clNoOfferFound;
    this.imgBack = imgBack;
    this.imgOffer = imgOffer;
    this.llOffers = llOffers;
    this.rvOffers = rvOffers;
    this.rvOffersCategory = rvOffersCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true, so the call returns the
    // inflated view itself, which bind needs. The view is then added to parent by hand just below.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up under rootView and breaks out on null. Leaving the
    // labelled block skips the constructor and falls through to the throw, with id still naming
    // the first view that was not found.
    missingId: {
      id = R.id.clNoOfferFound;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a root that happened to carry this id would not satisfy the lookup.
      ConstraintLayout clNoOfferFound = ViewBindings.findChildViewById(rootView, id);
      if (clNoOfferFound == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgOffer;
      AppCompatImageView imgOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgOffer == null) {
        break missingId;
      }

      id = R.id.llOffers;
      LinearLayout llOffers = ViewBindings.findChildViewById(rootView, id);
      if (llOffers == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.rvOffersCategory;
      RecyclerView rvOffersCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvOffersCategory == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast requires the bound view to be a
      // ConstraintLayout, matching the type of the private rootView field.
      return new FragmentOffersBinding((ConstraintLayout) rootView, clNoOfferFound, imgBack,
          imgOffer, llOffers, rvOffers, rvOffersCategory);
    }
    // Only an absent view leads here. The resource name, in package:type/entry form, is put into
    // the NullPointerException message so the missing view is named in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
