/*
 * Binds the activity_boarding_location layout: an inflate overload builds the tree and hands its
 * root to bind, or bind takes a tree built elsewhere. bind looks up each required child ID in
 * order beneath the root, throws on the first one it cannot find, and otherwise passes all the
 * views to the private constructor. The resulting final fields give typed access to the search
 * field, its clear icon, the result list and the surrounding views.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class ActivityBoardingLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout containerUseCurrentLoc;

  /**
   * Bound from the ID et_boarding_place; like img_boarding_clear and list_boarding_place, the
   * underscored ID is turned into a camel-case field name.
   */
  @NonNull
  public final EditText etBoardingPlace;

  @NonNull
  public final ImageView imgBoardingClear;

  @NonNull
  public final ListView listBoardingPlace;

  @NonNull
  public final LinearLayout stnSearchContainer;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private ActivityBoardingLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ConstraintLayout containerUseCurrentLoc,
      @NonNull EditText etBoardingPlace, @NonNull ImageView imgBoardingClear,
      @NonNull ListView listBoardingPlace, @NonNull LinearLayout stnSearchContainer,
      @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.containerUseCurrentLoc = containerUseCurrentLoc;
    this.etBoardingPlace = etBoardingPlace;
    this.imgBoardingClear = imgBoardingClear;
    this.listBoardingPlace = listBoardingPlace;
    this.stnSearchContainer = stnSearchContainer;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ConstraintLayout root, not parent; attaching
    // happens by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_boarding_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required ID makes bind throw, and with attachToParent true the root is
    // already inside parent at that point.
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup leaves its ID in id before testing the result, so a break carries exactly the
    // first missing ID to the message built after the block.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.containerUseCurrentLoc;
      ConstraintLayout containerUseCurrentLoc = ViewBindings.findChildViewById(rootView, id);
      if (containerUseCurrentLoc == null) {
        break missingId;
      }

      id = R.id.et_boarding_place;
      EditText etBoardingPlace = ViewBindings.findChildViewById(rootView, id);
      if (etBoardingPlace == null) {
        break missingId;
      }

      id = R.id.img_boarding_clear;
      ImageView imgBoardingClear = ViewBindings.findChildViewById(rootView, id);
      if (imgBoardingClear == null) {
        break missingId;
      }

      id = R.id.list_boarding_place;
      ListView listBoardingPlace = ViewBindings.findChildViewById(rootView, id);
      if (listBoardingPlace == null) {
        break missingId;
      }

      id = R.id.stnSearchContainer;
      LinearLayout stnSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (stnSearchContainer == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Runs only once all lookups are non-null; the cast requires the view given to bind to be a
      // ConstraintLayout, otherwise ClassCastException.
      return new ActivityBoardingLocationBinding((ConstraintLayout) rootView, backArrow,
          containerUseCurrentLoc, etBoardingPlace, imgBoardingClear, listBoardingPlace,
          stnSearchContainer, textView6, textView7);
    }
    // getResourceName turns the integer ID into its readable resource name, e.g. a missing
    // textView7 after textView6 was found reports that name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
