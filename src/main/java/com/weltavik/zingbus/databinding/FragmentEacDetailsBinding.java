/*
 * Connects the views of the fragment_eac_details layout to typed, final fields so calling code can
 * reach them without its own lookups. Control runs from either inflate overload, which inflates
 * the layout and optionally attaches it, into bind, which looks up all 24 child views by id in a
 * fixed order and hands them to the private constructor. A binding is built only when every lookup
 * succeeds; otherwise bind throws and no object exists. The class keeps no state beyond the
 * references it was built with, and each bind call builds a fresh one.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Holds the card details screen of R.layout.fragment_eac_details: the not-active (buy) and active views, routes and terms.
 */
public final class FragmentEacDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot; bind casts the
   * passed view to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is final, assigned once in the constructor, and
   * non-null by construction, because bind returns only after every lookup has found its view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clActive;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clApplicableRoute;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMain;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNotActive;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTermsCondition;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clViewApplicable;

  @NonNull
  public final android.widget.ImageView imgApplicableRoutes;

  @NonNull
  public final android.widget.ImageView imgTermsCondition;

  @NonNull
  public final android.widget.ProgressBar pbProgress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConnections;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTermsCondition;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tvActiveBack;

  @NonNull
  public final android.widget.TextView tvApplicable;

  @NonNull
  public final android.widget.TextView tvApplicableRoute;

  @NonNull
  public final android.widget.TextView tvBookingUsed;

  @NonNull
  public final android.widget.TextView tvBuy;

  @NonNull
  public final android.widget.TextView tvCardName;

  @NonNull
  public final android.widget.TextView tvDiscount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tvNotActiveBack;

  @NonNull
  public final android.widget.TextView tvNotActiveCardName;

  @NonNull
  public final android.widget.TextView tvNotActiveDescription;

  @NonNull
  public final android.widget.TextView tvTotalSavings;

  @NonNull
  public final android.widget.TextView tvValidity;

  @NonNull
  public final android.widget.TextView tvValidityActive;

  /**
   * Only bind calls this constructor, and it passes arguments by position; six parameters share
   * the ConstraintLayout type and many share TextView, so swapping two of them in the call still
   * compiles but wires a field to the wrong view. The call in bind must keep this parameter order.
   */
  private FragmentEacDetailsBinding(@NonNull ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout clActive, androidx.constraintlayout.widget.ConstraintLayout clApplicableRoute, androidx.constraintlayout.widget.ConstraintLayout clMain, androidx.constraintlayout.widget.ConstraintLayout clNotActive, androidx.constraintlayout.widget.ConstraintLayout clTermsCondition, androidx.constraintlayout.widget.ConstraintLayout clViewApplicable, android.widget.ImageView imgApplicableRoutes, android.widget.ImageView imgTermsCondition, android.widget.ProgressBar pbProgress, androidx.recyclerview.widget.RecyclerView rvConnections, androidx.recyclerview.widget.RecyclerView rvTermsCondition, androidx.appcompat.widget.AppCompatImageView tvActiveBack, android.widget.TextView tvApplicable, android.widget.TextView tvApplicableRoute, android.widget.TextView tvBookingUsed, android.widget.TextView tvBuy, android.widget.TextView tvCardName, android.widget.TextView tvDiscount, androidx.appcompat.widget.AppCompatImageView tvNotActiveBack, android.widget.TextView tvNotActiveCardName, android.widget.TextView tvNotActiveDescription, android.widget.TextView tvTotalSavings, android.widget.TextView tvValidity, android.widget.TextView tvValidityActive) {
    this.rootView = rootView;
    this.clActive = clActive;
    this.clApplicableRoute = clApplicableRoute;
    this.clMain = clMain;
    this.clNotActive = clNotActive;
    this.clTermsCondition = clTermsCondition;
    this.clViewApplicable = clViewApplicable;
    this.imgApplicableRoutes = imgApplicableRoutes;
    this.imgTermsCondition = imgTermsCondition;
    this.pbProgress = pbProgress;
    this.rvConnections = rvConnections;
    this.rvTermsCondition = rvTermsCondition;
    this.tvActiveBack = tvActiveBack;
    this.tvApplicable = tvApplicable;
    this.tvApplicableRoute = tvApplicableRoute;
    this.tvBookingUsed = tvBookingUsed;
    this.tvBuy = tvBuy;
    this.tvCardName = tvCardName;
    this.tvDiscount = tvDiscount;
    this.tvNotActiveBack = tvNotActiveBack;
    this.tvNotActiveCardName = tvNotActiveCardName;
    this.tvNotActiveDescription = tvNotActiveDescription;
    this.tvTotalSavings = tvTotalSavings;
    this.tvValidity = tvValidity;
    this.tvValidityActive = tvValidityActive;
  }

  /**
   * Returns the same root instance on every call, the view that was handed to bind, which is what
   * the ViewBinding interface exposes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no layout params from
   * a container and the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentEacDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEacDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build layout params
    // suited to that parent without adding the view; with attach true the inflater would return
    // the parent instead, so attaching is done separately below and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_eac_details, parent, false);
    // When attachToParent is true the parent must be non-null, or the addView call throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on views from inflate; it caches
   * nothing, so two calls on the same view return two bindings that share the same view objects.
   */
  @NonNull
  public static FragmentEacDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the code below the block can name it.
    int id;
    // The block ends either in the return at its bottom or through a break, which jumps straight
    // to the exception after the block; there is no other way out.
    missingId: {
      // Each step stores the id before its lookup, which makes the reported id the first missing
      // one in this order: if clActive and clApplicableRoute are found but clMain is not, the
      // break leaves id equal to R.id.clMain and the message names clMain even when later views
      // are missing too.
      id = R.id.clActive;
      androidx.constraintlayout.widget.ConstraintLayout clActive = ViewBindings.findChildViewById(rootView, id);
      if (clActive == null) {
        break missingId;
      }

      id = R.id.clApplicableRoute;
      androidx.constraintlayout.widget.ConstraintLayout clApplicableRoute = ViewBindings.findChildViewById(rootView, id);
      if (clApplicableRoute == null) {
        break missingId;
      }

      id = R.id.clMain;
      androidx.constraintlayout.widget.ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clNotActive;
      androidx.constraintlayout.widget.ConstraintLayout clNotActive = ViewBindings.findChildViewById(rootView, id);
      if (clNotActive == null) {
        break missingId;
      }

      id = R.id.clTermsCondition;
      androidx.constraintlayout.widget.ConstraintLayout clTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (clTermsCondition == null) {
        break missingId;
      }

      id = R.id.clViewApplicable;
      androidx.constraintlayout.widget.ConstraintLayout clViewApplicable = ViewBindings.findChildViewById(rootView, id);
      if (clViewApplicable == null) {
        break missingId;
      }

      id = R.id.imgApplicableRoutes;
      android.widget.ImageView imgApplicableRoutes = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicableRoutes == null) {
        break missingId;
      }

      id = R.id.imgTermsCondition;
      android.widget.ImageView imgTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsCondition == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      android.widget.ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvConnections;
      androidx.recyclerview.widget.RecyclerView rvConnections = ViewBindings.findChildViewById(rootView, id);
      if (rvConnections == null) {
        break missingId;
      }

      id = R.id.rvTermsCondition;
      androidx.recyclerview.widget.RecyclerView rvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvActiveBack;
      // The local's declared type drives an implicit cast of the lookup result, so if the view
      // under this id is not an AppCompatImageView the assignment throws ClassCastException
      // instead of reaching the null check.
      androidx.appcompat.widget.AppCompatImageView tvActiveBack = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveBack == null) {
        break missingId;
      }

      id = R.id.tvApplicable;
      android.widget.TextView tvApplicable = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicable == null) {
        break missingId;
      }

      id = R.id.tvApplicableRoute;
      android.widget.TextView tvApplicableRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicableRoute == null) {
        break missingId;
      }

      id = R.id.tvBookingUsed;
      android.widget.TextView tvBookingUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingUsed == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      android.widget.TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      android.widget.TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      android.widget.TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvNotActiveBack;
      androidx.appcompat.widget.AppCompatImageView tvNotActiveBack = ViewBindings.findChildViewById(rootView, id);
      if (tvNotActiveBack == null) {
        break missingId;
      }

      id = R.id.tvNotActiveCardName;
      android.widget.TextView tvNotActiveCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotActiveCardName == null) {
        break missingId;
      }

      id = R.id.tvNotActiveDescription;
      android.widget.TextView tvNotActiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotActiveDescription == null) {
        break missingId;
      }

      id = R.id.tvTotalSavings;
      android.widget.TextView tvTotalSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSavings == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      android.widget.TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvValidityActive;
      android.widget.TextView tvValidityActive = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityActive == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentEacDetailsBinding((ConstraintLayout) rootView, clActive, clApplicableRoute, clMain, clNotActive, clTermsCondition, clViewApplicable, imgApplicableRoutes, imgTermsCondition, pbProgress, rvConnections, rvTermsCondition, tvActiveBack, tvApplicable, tvApplicableRoute, tvBookingUsed, tvBuy, tvCardName, tvDiscount, tvNotActiveBack, tvNotActiveCardName, tvNotActiveDescription, tvTotalSavings, tvValidity, tvValidityActive);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the exception text names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
