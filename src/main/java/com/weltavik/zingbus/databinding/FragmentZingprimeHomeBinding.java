/*
 * Inflates the fragment_zingprime_home layout, or wraps an existing inflation of it, and exposes
 * its ConstraintLayout root plus twenty-three child views as final public fields. Both inflate
 * overloads pass the new root to bind. bind resolves each child by id, one after another, and
 * calls the private constructor only once every lookup has succeeded. The first id that cannot be
 * resolved ends the search and is thrown as a NullPointerException carrying that id's resource
 * name, so no partly filled binding can escape.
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

public final class FragmentZingprimeHomeBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind, cast to ConstraintLayout; getRoot returns it, and every
   * public field points at one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields can be null: the constructor is reached only after bind has
   * checked each of them. The fields are never reassigned, so they stay tied to the tree bind was
   * given.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clPurchaseDetails;

  @NonNull
  public final ConstraintLayout clRedeemCoupon;

  @NonNull
  public final ConstraintLayout clTotalSaving;

  @NonNull
  public final ConstraintLayout clZingPrimeAdd;

  @NonNull
  public final View cut;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgLogos;

  @NonNull
  public final AppCompatImageView imgZingprimeLogo;

  @NonNull
  public final RecyclerView rvZingPrimeBenefits;

  @NonNull
  public final AppCompatTextView totalsaving;

  @NonNull
  public final AppCompatTextView tvAvailable;

  @NonNull
  public final AppCompatTextView tvDiscountPercentage;

  @NonNull
  public final AppCompatTextView tvExpirydate;

  @NonNull
  public final AppCompatTextView tvLimitedTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalSaving;

  @NonNull
  public final AppCompatTextView tvZingPrimeAddActualAmount;

  @NonNull
  public final AppCompatTextView tvZingPrimeAddDiscountedAmount;

  @NonNull
  public final AppCompatTextView tvZingPrimeStatus;

  @NonNull
  public final AppCompatTextView tvZingPrimeTermsAndConditions;

  @NonNull
  public final AppCompatTextView tvZingPrimeTitle;

  /**
   * Only bind calls this constructor, and only with arguments it has already checked for null.
   * Adding or removing a view means changing these parameters, the assignments below and the call
   * in bind together, since all three lists follow the same order.
   */
  private FragmentZingprimeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clPurchaseDetails,
      @NonNull ConstraintLayout clRedeemCoupon, @NonNull ConstraintLayout clTotalSaving,
      @NonNull ConstraintLayout clZingPrimeAdd, @NonNull View cut,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgLogo,
      @NonNull AppCompatImageView imgLogos, @NonNull AppCompatImageView imgZingprimeLogo,
      @NonNull RecyclerView rvZingPrimeBenefits, @NonNull AppCompatTextView totalsaving,
      @NonNull AppCompatTextView tvAvailable, @NonNull AppCompatTextView tvDiscountPercentage,
      @NonNull AppCompatTextView tvExpirydate, @NonNull AppCompatTextView tvLimitedTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalSaving,
      @NonNull AppCompatTextView tvZingPrimeAddActualAmount,
      @NonNull AppCompatTextView tvZingPrimeAddDiscountedAmount,
      @NonNull AppCompatTextView tvZingPrimeStatus,
      @NonNull AppCompatTextView tvZingPrimeTermsAndConditions,
      @NonNull AppCompatTextView tvZingPrimeTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clPurchaseDetails = clPurchaseDetails;
    this.clRedeemCoupon = clRedeemCoupon;
    this.clTotalSaving = clTotalSaving;
    this.clZingPrimeAdd = clZingPrimeAdd;
    this.cut = cut;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgLogos = imgLogos;
    this.imgZingprimeLogo = imgZingprimeLogo;
    this.rvZingPrimeBenefits = rvZingPrimeBenefits;
    this.totalsaving = totalsaving;
    this.tvAvailable = tvAvailable;
    this.tvDiscountPercentage = tvDiscountPercentage;
    this.tvExpirydate = tvExpirydate;
    this.tvLimitedTime = tvLimitedTime;
    this.tvTitle = tvTitle;
    this.tvTotalSaving = tvTotalSaving;
    this.tvZingPrimeAddActualAmount = tvZingPrimeAddActualAmount;
    this.tvZingPrimeAddDiscountedAmount = tvZingPrimeAddDiscountedAmount;
    this.tvZingPrimeStatus = tvZingPrimeStatus;
    this.tvZingPrimeTermsAndConditions = tvZingPrimeTermsAndConditions;
    this.tvZingPrimeTitle = tvZingPrimeTitle;
  }

  /**
   * Implements ViewBinding by returning the root stored at bind time; repeated calls return the
   * same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root has no container layout params until a
   * caller places it in a hierarchy.
   */
  @NonNull
  public static FragmentZingprimeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZingprimeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root, not
    // the parent. Passing the parent anyway lets the inflater derive the root's layout params from
    // it before any attaching happens.
    View root = inflater.inflate(R.layout.fragment_zingprime_home, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so bind can also wrap a view tree that was inflated
    // elsewhere, such as one already attached by a caller.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants include all twenty-three ids
   * below; it throws on the first id that is absent.
   */
  @NonNull
  public static FragmentZingprimeHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A normal pass returns from inside this block. The code after the block runs only when some
    // lookup fails and breaks out.
    missingId: {
      // Each id is stored before its lookup, which is what lets the code after the block name the
      // failing view. Example: if clBottom through clRedeemCoupon are found but clTotalSaving is
      // not, id holds R.id.clTotalSaving when the block exits. Later ids such as tvTitle are never
      // tried in that case.
      id = R.id.clBottom;
      // findChildViewById looks below rootView, and its generic result is cast to ConstraintLayout
      // on assignment. A view that has this id but a different class throws a ClassCastException
      // rather than taking the missing-view path.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clPurchaseDetails;
      ConstraintLayout clPurchaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPurchaseDetails == null) {
        break missingId;
      }

      id = R.id.clRedeemCoupon;
      ConstraintLayout clRedeemCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clRedeemCoupon == null) {
        break missingId;
      }

      id = R.id.clTotalSaving;
      ConstraintLayout clTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (clTotalSaving == null) {
        break missingId;
      }

      id = R.id.clZingPrimeAdd;
      ConstraintLayout clZingPrimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (clZingPrimeAdd == null) {
        break missingId;
      }

      id = R.id.cut;
      // Typed only as View, so any class of view with this id is accepted and this lookup can fail
      // only by being absent.
      View cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgLogos;
      AppCompatImageView imgLogos = ViewBindings.findChildViewById(rootView, id);
      if (imgLogos == null) {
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

      id = R.id.totalsaving;
      AppCompatTextView totalsaving = ViewBindings.findChildViewById(rootView, id);
      if (totalsaving == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      AppCompatTextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercentage;
      AppCompatTextView tvDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.tvExpirydate;
      AppCompatTextView tvExpirydate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirydate == null) {
        break missingId;
      }

      id = R.id.tvLimitedTime;
      AppCompatTextView tvLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSaving;
      AppCompatTextView tvTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaving == null) {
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

      id = R.id.tvZingPrimeStatus;
      AppCompatTextView tvZingPrimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvZingPrimeStatus == null) {
        break missingId;
      }

      id = R.id.tvZingPrimeTermsAndConditions;
      AppCompatTextView tvZingPrimeTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvZingPrimeTermsAndConditions == null) {
        break missingId;
      }

      // The last check; once it passes, all twenty-three references are known to be non-null.
      id = R.id.tvZingPrimeTitle;
      AppCompatTextView tvZingPrimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZingPrimeTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded. A root of another
      // class therefore fails with a ClassCastException only when all children are present.
      return new FragmentZingprimeHomeBinding((ConstraintLayout) rootView, clBottom,
          clPurchaseDetails, clRedeemCoupon, clTotalSaving, clZingPrimeAdd, cut, imgBack, imgLogo,
          imgLogos, imgZingprimeLogo, rvZingPrimeBenefits, totalsaving, tvAvailable,
          tvDiscountPercentage, tvExpirydate, tvLimitedTime, tvTitle, tvTotalSaving,
          tvZingPrimeAddActualAmount, tvZingPrimeAddDiscountedAmount, tvZingPrimeStatus,
          tvZingPrimeTermsAndConditions, tvZingPrimeTitle);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a checked exception, so
    // callers of bind and both inflate overloads need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
