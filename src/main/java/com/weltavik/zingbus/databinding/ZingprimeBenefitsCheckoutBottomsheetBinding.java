/*
 * Holds typed references to the four views with ids in the ZingPrime checkout benefits sheet, plus
 * its ConstraintLayout root. Both inflate overloads end in bind, which looks up each id under the
 * root in a fixed order. It either builds the holder or throws an exception naming the first id it
 * could not find.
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

public final class ZingprimeBenefitsCheckoutBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final RecyclerView rvZingPrimeBenefits;

  @NonNull
  public final AppCompatTextView tvKnowMore;

  @NonNull
  public final AppCompatTextView tvZingPrimeTitle;

  private ZingprimeBenefitsCheckoutBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCross, @NonNull RecyclerView rvZingPrimeBenefits,
      @NonNull AppCompatTextView tvKnowMore, @NonNull AppCompatTextView tvZingPrimeTitle) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.rvZingPrimeBenefits = rvZingPrimeBenefits;
    this.tvKnowMore = tvKnowMore;
    this.tvZingPrimeTitle = tvZingPrimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZingprimeBenefitsCheckoutBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZingprimeBenefitsCheckoutBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false, so the parent still supplies layout params, then
    // attaches the view by hand. The parent must be non-null when attachToParent is true,
    // otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.zingprime_benefits_checkout_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZingprimeBenefitsCheckoutBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed, so the error below names that one view. For example, if imgCross is found but
    // rvZingPrimeBenefits is not, the message names rvZingPrimeBenefits.
    missingId: {
      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.rvZingPrimeBenefits;
      RecyclerView rvZingPrimeBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvZingPrimeBenefits == null) {
        break missingId;
      }

      id = R.id.tvKnowMore;
      AppCompatTextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tvZingPrimeTitle;
      AppCompatTextView tvZingPrimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZingPrimeTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; a root of any other type fails this cast with
      // a ClassCastException.
      return new ZingprimeBenefitsCheckoutBottomsheetBinding((ConstraintLayout) rootView, imgCross,
          rvZingPrimeBenefits, tvKnowMore, tvZingPrimeTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message shows a readable
    // view name rather than a raw id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
