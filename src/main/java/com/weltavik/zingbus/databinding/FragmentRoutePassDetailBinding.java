/*
 * Holds typed references to the views of the route pass detail layout, so callers do not have to
 * look views up by id again and again. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind. A caller can also call bind directly on a root that is
 * already inflated. bind finds thirty-three child views by id in a fixed order and builds the
 * object only when it has found them all; otherwise it throws, naming the first missing id. The
 * references never change after construction, and getRoot returns the ConstraintLayout the layout
 * was bound from.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Implements ViewBinding only through getRoot. Every view field is public and final, so callers
 * read it directly, and each one is non-null because the single constructor runs only after bind
 * has found all of them.
 */
public final class FragmentRoutePassDetailBinding implements ViewBinding {
  /**
   * The layout root is the same view passed to bind, cast to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPurchase;

  @NonNull
  public final ConstraintLayout clApplicableRoute;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clSavingBanner;

  @NonNull
  public final ConstraintLayout clSeats;

  @NonNull
  public final ConstraintLayout clSeatsUsed;

  @NonNull
  public final ConstraintLayout clTermsCondition;

  @NonNull
  public final ConstraintLayout clTotalSaving;

  /**
   * imgApplicableRoute and imgApplicableRoutes are bound from two separate ids and bind requires
   * both, so removing either one from the layout makes binding fail.
   */
  @NonNull
  public final AppCompatImageView imgApplicableRoute;

  @NonNull
  public final AppCompatImageView imgApplicableRoutes;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCelebrationLeft;

  @NonNull
  public final AppCompatImageView imgRoutePassLogo;

  /**
   * imgTermsCondition and imgTermsConditions are likewise two distinct required ids, each looked
   * up on its own.
   */
  @NonNull
  public final AppCompatImageView imgTermsCondition;

  @NonNull
  public final AppCompatImageView imgTermsConditions;

  @NonNull
  public final LinearLayout llSeater;

  @NonNull
  public final LinearLayout llSeaterSleeper;

  @NonNull
  public final LinearLayout llSharedSleeper;

  @NonNull
  public final LinearLayout llSingleSleeper;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvBookTicket;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvSeaterPrice;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final TextView tvSeatsUsed;

  @NonNull
  public final TextView tvSeatsValid;

  @NonNull
  public final TextView tvSharedSleeperPrice;

  @NonNull
  public final TextView tvSingleSleeper;

  @NonNull
  public final TextView tvSingleSleeperPrice;

  @NonNull
  public final TextView tvTotalSaving;

  @NonNull
  public final TextView tvValidity;

  /**
   * view2 and view3 are typed as plain View, so bind accepts any view class under those ids, and
   * callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Keep the parameter order in step with the call in bind: many arguments share a type, so a swap
   * would still compile.
   */
  private FragmentRoutePassDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPurchase, @NonNull ConstraintLayout clApplicableRoute,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clSavingBanner,
      @NonNull ConstraintLayout clSeats, @NonNull ConstraintLayout clSeatsUsed,
      @NonNull ConstraintLayout clTermsCondition, @NonNull ConstraintLayout clTotalSaving,
      @NonNull AppCompatImageView imgApplicableRoute, @NonNull AppCompatImageView imgApplicableRoutes,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgCelebrationLeft,
      @NonNull AppCompatImageView imgRoutePassLogo, @NonNull AppCompatImageView imgTermsCondition,
      @NonNull AppCompatImageView imgTermsConditions, @NonNull LinearLayout llSeater,
      @NonNull LinearLayout llSeaterSleeper, @NonNull LinearLayout llSharedSleeper,
      @NonNull LinearLayout llSingleSleeper, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvBookTicket, @NonNull TextView tvPassName, @NonNull TextView tvSeaterPrice,
      @NonNull TextView tvSeats, @NonNull TextView tvSeatsUsed, @NonNull TextView tvSeatsValid,
      @NonNull TextView tvSharedSleeperPrice, @NonNull TextView tvSingleSleeper,
      @NonNull TextView tvSingleSleeperPrice, @NonNull TextView tvTotalSaving,
      @NonNull TextView tvValidity, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.clApplicableRoute = clApplicableRoute;
    this.clMain = clMain;
    this.clSavingBanner = clSavingBanner;
    this.clSeats = clSeats;
    this.clSeatsUsed = clSeatsUsed;
    this.clTermsCondition = clTermsCondition;
    this.clTotalSaving = clTotalSaving;
    this.imgApplicableRoute = imgApplicableRoute;
    this.imgApplicableRoutes = imgApplicableRoutes;
    this.imgBack = imgBack;
    this.imgCelebrationLeft = imgCelebrationLeft;
    this.imgRoutePassLogo = imgRoutePassLogo;
    this.imgTermsCondition = imgTermsCondition;
    this.imgTermsConditions = imgTermsConditions;
    this.llSeater = llSeater;
    this.llSeaterSleeper = llSeaterSleeper;
    this.llSharedSleeper = llSharedSleeper;
    this.llSingleSleeper = llSingleSleeper;
    this.pbProgress = pbProgress;
    this.tvBookTicket = tvBookTicket;
    this.tvPassName = tvPassName;
    this.tvSeaterPrice = tvSeaterPrice;
    this.tvSeats = tvSeats;
    this.tvSeatsUsed = tvSeatsUsed;
    this.tvSeatsValid = tvSeatsValid;
    this.tvSharedSleeperPrice = tvSharedSleeperPrice;
    this.tvSingleSleeper = tvSingleSleeper;
    this.tvSingleSleeperPrice = tvSingleSleeperPrice;
    this.tvTotalSaving = tvTotalSaving;
    this.tvValidity = tvValidity;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build LayoutParams for
   * the root's layout attributes, and the root is left unattached.
   */
  @NonNull
  public static FragmentRoutePassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it if asked, then binds. When parent is given but attachToParent
   * is false, parent only supplies LayoutParams for the root; when attachToParent is true, a
   * non-null parent is required.
   */
  @NonNull
  public static FragmentRoutePassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root itself; with true it would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_route_pass_detail, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the root as the last child of parent, using the
      // LayoutParams built from parent above.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Works on any inflated instance of this layout, including one inflated elsewhere. The view
   * passed in must be the layout's ConstraintLayout root, because children are searched below it
   * and the root itself is cast.
   */
  @NonNull
  public static FragmentRoutePassDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips the constructor
    // call and drops to the exception code after the block.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.btnPurchase;
      AppCompatButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.clApplicableRoute;
      ConstraintLayout clApplicableRoute = ViewBindings.findChildViewById(rootView, id);
      if (clApplicableRoute == null) {
        break missingId;
      }

      // Lookups run top to bottom and stop at the first null. If both clMain and tvValidity were
      // absent, only clMain would be reported, and tvValidity would show up on the next run.
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clSavingBanner;
      ConstraintLayout clSavingBanner = ViewBindings.findChildViewById(rootView, id);
      if (clSavingBanner == null) {
        break missingId;
      }

      id = R.id.clSeats;
      ConstraintLayout clSeats = ViewBindings.findChildViewById(rootView, id);
      if (clSeats == null) {
        break missingId;
      }

      id = R.id.clSeatsUsed;
      ConstraintLayout clSeatsUsed = ViewBindings.findChildViewById(rootView, id);
      if (clSeatsUsed == null) {
        break missingId;
      }

      id = R.id.clTermsCondition;
      ConstraintLayout clTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (clTermsCondition == null) {
        break missingId;
      }

      id = R.id.clTotalSaving;
      ConstraintLayout clTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (clTotalSaving == null) {
        break missingId;
      }

      id = R.id.imgApplicableRoute;
      AppCompatImageView imgApplicableRoute = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicableRoute == null) {
        break missingId;
      }

      id = R.id.imgApplicableRoutes;
      AppCompatImageView imgApplicableRoutes = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicableRoutes == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCelebrationLeft;
      AppCompatImageView imgCelebrationLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCelebrationLeft == null) {
        break missingId;
      }

      id = R.id.imgRoutePassLogo;
      AppCompatImageView imgRoutePassLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgRoutePassLogo == null) {
        break missingId;
      }

      id = R.id.imgTermsCondition;
      AppCompatImageView imgTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsCondition == null) {
        break missingId;
      }

      id = R.id.imgTermsConditions;
      AppCompatImageView imgTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsConditions == null) {
        break missingId;
      }

      id = R.id.llSeater;
      LinearLayout llSeater = ViewBindings.findChildViewById(rootView, id);
      if (llSeater == null) {
        break missingId;
      }

      id = R.id.llSeaterSleeper;
      LinearLayout llSeaterSleeper = ViewBindings.findChildViewById(rootView, id);
      if (llSeaterSleeper == null) {
        break missingId;
      }

      id = R.id.llSharedSleeper;
      LinearLayout llSharedSleeper = ViewBindings.findChildViewById(rootView, id);
      if (llSharedSleeper == null) {
        break missingId;
      }

      id = R.id.llSingleSleeper;
      LinearLayout llSingleSleeper = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSleeper == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvBookTicket;
      TextView tvBookTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTicket == null) {
        break missingId;
      }

      id = R.id.tvPassName;
      TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
        break missingId;
      }

      id = R.id.tvSeaterPrice;
      TextView tvSeaterPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSeaterPrice == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      TextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tvSeatsUsed;
      TextView tvSeatsUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsUsed == null) {
        break missingId;
      }

      id = R.id.tvSeatsValid;
      TextView tvSeatsValid = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsValid == null) {
        break missingId;
      }

      id = R.id.tvSharedSleeperPrice;
      TextView tvSharedSleeperPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedSleeperPrice == null) {
        break missingId;
      }

      id = R.id.tvSingleSleeper;
      TextView tvSingleSleeper = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSleeper == null) {
        break missingId;
      }

      id = R.id.tvSingleSleeperPrice;
      TextView tvSingleSleeperPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSleeperPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalSaving;
      TextView tvTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaving == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null; the cast of rootView is
      // checked only at run time.
      return new FragmentRoutePassDetailBinding((ConstraintLayout) rootView, btnPurchase,
          clApplicableRoute, clMain, clSavingBanner, clSeats, clSeatsUsed, clTermsCondition,
          clTotalSaving, imgApplicableRoute, imgApplicableRoutes, imgBack, imgCelebrationLeft,
          imgRoutePassLogo, imgTermsCondition, imgTermsConditions, llSeater, llSeaterSleeper,
          llSharedSleeper, llSingleSleeper, pbProgress, tvBookTicket, tvPassName, tvSeaterPrice,
          tvSeats, tvSeatsUsed, tvSeatsValid, tvSharedSleeperPrice, tvSingleSleeper,
          tvSingleSleeperPrice, tvTotalSaving, tvValidity, view2, view3);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in id/ followed
    // by the entry name, e.g. id/tvPassName when that lookup failed. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
