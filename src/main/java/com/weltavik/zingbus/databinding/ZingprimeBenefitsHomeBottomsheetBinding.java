/*
 * Holds typed references to the thirteen views with ids in the ZingPrime home benefits sheet, plus
 * its ConstraintLayout root. Callers get an instance from either inflate overload, which both pass
 * the inflated view to bind, or they call bind directly on a view already inflated from the same
 * layout. bind resolves the ids in alphabetical field order and fails on the first one that is
 * absent. A layout change that drops or renames any of these ids therefore shows up as a
 * NullPointerException at bind time, not as a null field later.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class ZingprimeBenefitsHomeBottomsheetBinding implements ViewBinding {
  /**
   * Kept private because getRoot exposes it under the ViewBinding contract. It is the same view
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clZingPrimeAdd;

  /**
   * Typed as a plain View, so bind accepts any view class with this id. Every other field must
   * match its declared class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final View cut;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final AppCompatImageView imgZingprimeLogo;

  @NonNull
  public final RecyclerView rvZingPrimeBenefits;

  @NonNull
  public final AppCompatTextView tvDiscountPercentage;

  @NonNull
  public final AppCompatTextView tvKnowMore;

  @NonNull
  public final AppCompatTextView tvLimitedTime;

  @NonNull
  public final AppCompatTextView tvZingPrimeAddActualAmount;

  @NonNull
  public final AppCompatTextView tvZingPrimeAddDiscountedAmount;

  @NonNull
  public final AppCompatTextView tvZingPrimeSaving;

  @NonNull
  public final AppCompatTextView tvZingPrimeTitle;

  private ZingprimeBenefitsHomeBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clZingPrimeAdd,
      @NonNull View cut, @NonNull AppCompatImageView imgCross,
      @NonNull AppCompatImageView imgZingprimeLogo, @NonNull RecyclerView rvZingPrimeBenefits,
      @NonNull AppCompatTextView tvDiscountPercentage, @NonNull AppCompatTextView tvKnowMore,
      @NonNull AppCompatTextView tvLimitedTime,
      @NonNull AppCompatTextView tvZingPrimeAddActualAmount,
      @NonNull AppCompatTextView tvZingPrimeAddDiscountedAmount,
      @NonNull AppCompatTextView tvZingPrimeSaving, @NonNull AppCompatTextView tvZingPrimeTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clZingPrimeAdd = clZingPrimeAdd;
    this.cut = cut;
    this.imgCross = imgCross;
    this.imgZingprimeLogo = imgZingprimeLogo;
    this.rvZingPrimeBenefits = rvZingPrimeBenefits;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvKnowMore = tvKnowMore;
    this.tvLimitedTime = tvLimitedTime;
    this.tvZingPrimeAddActualAmount = tvZingPrimeAddActualAmount;
    this.tvZingPrimeAddDiscountedAmount = tvZingPrimeAddDiscountedAmount;
    this.tvZingPrimeSaving = tvZingPrimeSaving;
    this.tvZingPrimeTitle = tvZingPrimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZingprimeBenefitsHomeBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from. The result is then not attached anywhere, and the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZingprimeBenefitsHomeBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so LayoutParams come from the parent
    // while attaching stays under this method's control. With attachToParent true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.zingprime_benefits_home_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZingprimeBenefitsHomeBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching, so a break leaves id naming the view that was
    // missing. For example, if only tvZingPrimeSaving is absent, the first eleven lookups succeed
    // and the error names tvZingPrimeSaving.
    missingId: {
      id = R.id.clBottom;
      // findChildViewById searches the descendants of rootView, so a view nested inside clBottom
      // or another container is still found.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clZingPrimeAdd;
      ConstraintLayout clZingPrimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (clZingPrimeAdd == null) {
        break missingId;
      }

      id = R.id.cut;
      View cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgZingprimeLogo;
      AppCompatImageView imgZingprimeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgZingprimeLogo == null) {
        break missingId;
      }

      id = R.id.rvZingPrimeBenefits;
      RecyclerView rvZingPrimeBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvZingPrimeBenefits == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercentage;
      AppCompatTextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tvKnowMore;
      AppCompatTextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tvLimitedTime;
      AppCompatTextView tvLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTime == null) {
        break missingId;
      }

      id = R.id.tvZingPrimeAddActualAmount;
      AppCompatTextView tvZingPrimeAddActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvZingPrimeAddActualAmount == null) {
        break missingId;
      }

      id = R.id.tvZingPrimeAddDiscountedAmount;
      AppCompatTextView tvZingPrimeAddDiscountedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvZingPrimeAddDiscountedAmount == null) {
        break missingId;
      }

      id = R.id.tvZingPrimeSaving;
      AppCompatTextView tvZingPrimeSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvZingPrimeSaving == null) {
        break missingId;
      }

      id = R.id.tvZingPrimeTitle;
      AppCompatTextView tvZingPrimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZingPrimeTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups are non-null. The cast requires the inflated root
      // to be a ConstraintLayout, otherwise it throws a ClassCastException.
      return new ZingprimeBenefitsHomeBottomsheetBinding((ConstraintLayout) rootView, clBottom,
          clZingPrimeAdd, cut, imgCross, imgZingprimeLogo, rvZingPrimeBenefits,
          tvDiscountPercentage, tvKnowMore, tvLimitedTime, tvZingPrimeAddActualAmount,
          tvZingPrimeAddDiscountedAmount, tvZingPrimeSaving, tvZingPrimeTitle);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the exception names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
