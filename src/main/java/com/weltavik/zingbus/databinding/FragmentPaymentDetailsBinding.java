/*
 * Binds the views of the fragment_payment_details layout to typed final fields, so callers reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * finds each required child by ID and only then calls the private constructor. If any child is
 * absent, no binding is built and a NullPointerException names the first missing ID. An instance
 * holds no other state, so its fields are fixed once it is constructed.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class FragmentPaymentDetailsBinding implements ViewBinding {
  /**
   * The layout's top view. It is typed ConstraintLayout because bind casts the given root to that
   * type, and it is reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and marked NonNull. The marking holds because the only constructor
   * is private, and bind reaches it only after each of its lookups has returned a view.
   */
  @NonNull
  public final TextView amountPaid;

  @NonNull
  public final TextView amountRefunded;

  @NonNull
  public final TextView baseFare;

  @NonNull
  public final TextView busOperatorGst;

  /**
   * clAmountPaid, clAmountRefunded and clCoupon are ConstraintLayouts nested below the root,
   * separate from rootView itself; bind finds them by ID like any leaf view.
   */
  @NonNull
  public final ConstraintLayout clAmountPaid;

  @NonNull
  public final ConstraintLayout clAmountRefunded;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final TextView climes;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView eacDiscount;

  @NonNull
  public final TextView gdsDiscount;

  /**
   * imgAssured and imgBack are typed AppCompatImageView, so the layout must put these IDs on views
   * of that type or a subclass. A view of another type throws ClassCastException at its assignment
   * in bind rather than producing the missing-view message.
   */
  @NonNull
  public final AppCompatImageView imgAssured;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout llCoupon;

  /**
   * rlHeader is typed as the AndroidX Toolbar, and the same type rule applies: a view of another
   * kind under this ID fails at its assignment in bind.
   */
  @NonNull
  public final Toolbar rlHeader;

  @NonNull
  public final TextView routepassDiscount;

  @NonNull
  public final TextView totalFare;

  @NonNull
  public final TextView travelInsurance;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvAmountRefunded;

  @NonNull
  public final TextView tvBaseFare;

  @NonNull
  public final TextView tvBusOperatorGst;

  @NonNull
  public final TextView tvCancellationPolicy;

  @NonNull
  public final TextView tvClimes;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEacDiscount;

  @NonNull
  public final TextView tvGdsDiscount;

  @NonNull
  public final TextView tvInsurancePolicy;

  @NonNull
  public final TextView tvOtherInformation;

  @NonNull
  public final TextView tvRoutepassDiscount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTravelInsurance;

  @NonNull
  public final TextView tvZingcash;

  @NonNull
  public final TextView tvZingprime;

  @NonNull
  public final TextView valueBusDiscount;

  @NonNull
  public final TextView valueBusDiscountAmount;

  /**
   * view and view2 are typed plain View, so any kind of view under these IDs is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView zingcash;

  @NonNull
  public final TextView zingprime;

  /**
   * Only stores references. The call at the end of bind passes all 43 arguments by position, and
   * most share the TextView type, so two swapped arguments would still compile but would bind the
   * wrong views.
   */
  private FragmentPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountPaid, @NonNull TextView amountRefunded, @NonNull TextView baseFare,
      @NonNull TextView busOperatorGst, @NonNull ConstraintLayout clAmountPaid,
      @NonNull ConstraintLayout clAmountRefunded, @NonNull ConstraintLayout clCoupon,
      @NonNull TextView climes, @NonNull TextView couponDiscount, @NonNull TextView eacDiscount,
      @NonNull TextView gdsDiscount, @NonNull AppCompatImageView imgAssured,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayout llCoupon,
      @NonNull Toolbar rlHeader, @NonNull TextView routepassDiscount, @NonNull TextView totalFare,
      @NonNull TextView travelInsurance, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvAmountRefunded, @NonNull TextView tvBaseFare,
      @NonNull TextView tvBusOperatorGst, @NonNull TextView tvCancellationPolicy,
      @NonNull TextView tvClimes, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvDescription, @NonNull TextView tvEacDiscount,
      @NonNull TextView tvGdsDiscount, @NonNull TextView tvInsurancePolicy,
      @NonNull TextView tvOtherInformation, @NonNull TextView tvRoutepassDiscount,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalFare,
      @NonNull TextView tvTravelInsurance, @NonNull TextView tvZingcash,
      @NonNull TextView tvZingprime, @NonNull TextView valueBusDiscount,
      @NonNull TextView valueBusDiscountAmount, @NonNull View view, @NonNull View view2,
      @NonNull TextView zingcash, @NonNull TextView zingprime) {
    this.rootView = rootView;
    this.amountPaid = amountPaid;
    this.amountRefunded = amountRefunded;
    this.baseFare = baseFare;
    this.busOperatorGst = busOperatorGst;
    this.clAmountPaid = clAmountPaid;
    this.clAmountRefunded = clAmountRefunded;
    this.clCoupon = clCoupon;
    this.climes = climes;
    this.couponDiscount = couponDiscount;
    this.eacDiscount = eacDiscount;
    this.gdsDiscount = gdsDiscount;
    this.imgAssured = imgAssured;
    this.imgBack = imgBack;
    this.llCoupon = llCoupon;
    this.rlHeader = rlHeader;
    this.routepassDiscount = routepassDiscount;
    this.totalFare = totalFare;
    this.travelInsurance = travelInsurance;
    this.tvAmountPaid = tvAmountPaid;
    this.tvAmountRefunded = tvAmountRefunded;
    this.tvBaseFare = tvBaseFare;
    this.tvBusOperatorGst = tvBusOperatorGst;
    this.tvCancellationPolicy = tvCancellationPolicy;
    this.tvClimes = tvClimes;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvDescription = tvDescription;
    this.tvEacDiscount = tvEacDiscount;
    this.tvGdsDiscount = tvGdsDiscount;
    this.tvInsurancePolicy = tvInsurancePolicy;
    this.tvOtherInformation = tvOtherInformation;
    this.tvRoutepassDiscount = tvRoutepassDiscount;
    this.tvTitle = tvTitle;
    this.tvTotalFare = tvTotalFare;
    this.tvTravelInsurance = tvTravelInsurance;
    this.tvZingcash = tvZingcash;
    this.tvZingprime = tvZingprime;
    this.valueBusDiscount = valueBusDiscount;
    this.valueBusDiscountAmount = valueBusDiscountAmount;
    this.view = view;
    this.view2 = view2;
    this.zingcash = zingcash;
    this.zingprime = zingprime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, whether it was inflated here or supplied by the
    // caller.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's own layout attributes are not turned into parameters until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflater returns the layout root itself
    // rather than the parent, and attaching is done separately below. The value handed to bind is
    // therefore always the layout root.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its Nullable mark, or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    // If bind throws for a missing ID, the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, searching the descendants of rootView.
   * rootView must be a ConstraintLayout, but that is checked only by the cast at construction,
   * after every lookup has passed.
   */
  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that the first missing view can be reported.
    int id;
    // Any failed lookup jumps past the return to the error path below, with id still holding the
    // ID that failed. Code after the block runs only on failure, because success returns from
    // inside it.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are missing the error names the
      // earliest one here. For example, with both tvTitle and zingprime absent, the message names
      // tvTitle.
      id = R.id.amountPaid;
      TextView amountPaid = ViewBindings.findChildViewById(rootView, id);
      if (amountPaid == null) {
        break missingId;
      }

      id = R.id.amountRefunded;
      TextView amountRefunded = ViewBindings.findChildViewById(rootView, id);
      if (amountRefunded == null) {
        break missingId;
      }

      id = R.id.baseFare;
      TextView baseFare = ViewBindings.findChildViewById(rootView, id);
      if (baseFare == null) {
        break missingId;
      }

      id = R.id.busOperatorGst;
      TextView busOperatorGst = ViewBindings.findChildViewById(rootView, id);
      if (busOperatorGst == null) {
        break missingId;
      }

      id = R.id.clAmountPaid;
      ConstraintLayout clAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (clAmountPaid == null) {
        break missingId;
      }

      id = R.id.clAmountRefunded;
      ConstraintLayout clAmountRefunded = ViewBindings.findChildViewById(rootView, id);
      if (clAmountRefunded == null) {
        break missingId;
      }

      id = R.id.clCoupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.climes;
      TextView climes = ViewBindings.findChildViewById(rootView, id);
      if (climes == null) {
        break missingId;
      }

      id = R.id.couponDiscount;
      TextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.eacDiscount;
      TextView eacDiscount = ViewBindings.findChildViewById(rootView, id);
      if (eacDiscount == null) {
        break missingId;
      }

      id = R.id.gdsDiscount;
      TextView gdsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gdsDiscount == null) {
        break missingId;
      }

      id = R.id.imgAssured;
      AppCompatImageView imgAssured = ViewBindings.findChildViewById(rootView, id);
      if (imgAssured == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // llCoupon is looked up as a LinearLayout; the same type rule applies, with a mismatch
      // throwing ClassCastException at this assignment.
      id = R.id.llCoupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      Toolbar rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.routepassDiscount;
      TextView routepassDiscount = ViewBindings.findChildViewById(rootView, id);
      if (routepassDiscount == null) {
        break missingId;
      }

      id = R.id.totalFare;
      TextView totalFare = ViewBindings.findChildViewById(rootView, id);
      if (totalFare == null) {
        break missingId;
      }

      id = R.id.travelInsurance;
      TextView travelInsurance = ViewBindings.findChildViewById(rootView, id);
      if (travelInsurance == null) {
        break missingId;
      }

      id = R.id.tvAmountPaid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvAmountRefunded;
      TextView tvAmountRefunded = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRefunded == null) {
        break missingId;
      }

      id = R.id.tvBaseFare;
      TextView tvBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFare == null) {
        break missingId;
      }

      id = R.id.tvBusOperatorGst;
      TextView tvBusOperatorGst = ViewBindings.findChildViewById(rootView, id);
      if (tvBusOperatorGst == null) {
        break missingId;
      }

      id = R.id.tvCancellationPolicy;
      TextView tvCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.tvClimes;
      TextView tvClimes = ViewBindings.findChildViewById(rootView, id);
      if (tvClimes == null) {
        break missingId;
      }

      id = R.id.tvCouponDiscount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEacDiscount;
      TextView tvEacDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvEacDiscount == null) {
        break missingId;
      }

      id = R.id.tvGdsDiscount;
      TextView tvGdsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvGdsDiscount == null) {
        break missingId;
      }

      id = R.id.tvInsurancePolicy;
      TextView tvInsurancePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurancePolicy == null) {
        break missingId;
      }

      id = R.id.tvOtherInformation;
      TextView tvOtherInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInformation == null) {
        break missingId;
      }

      id = R.id.tvRoutepassDiscount;
      TextView tvRoutepassDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutepassDiscount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalFare;
      TextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tvTravelInsurance;
      TextView tvTravelInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelInsurance == null) {
        break missingId;
      }

      id = R.id.tvZingcash;
      TextView tvZingcash = ViewBindings.findChildViewById(rootView, id);
      if (tvZingcash == null) {
        break missingId;
      }

      id = R.id.tvZingprime;
      TextView tvZingprime = ViewBindings.findChildViewById(rootView, id);
      if (tvZingprime == null) {
        break missingId;
      }

      id = R.id.valueBusDiscount;
      TextView valueBusDiscount = ViewBindings.findChildViewById(rootView, id);
      if (valueBusDiscount == null) {
        break missingId;
      }

      id = R.id.valueBusDiscountAmount;
      TextView valueBusDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (valueBusDiscountAmount == null) {
        break missingId;
      }

      // A view under this ID is accepted whatever its kind, since the local is typed plain View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.zingcash;
      TextView zingcash = ViewBindings.findChildViewById(rootView, id);
      if (zingcash == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every local is non-null, which is what lets the
      // constructor's NonNull parameters hold.
      id = R.id.zingprime;
      TextView zingprime = ViewBindings.findChildViewById(rootView, id);
      if (zingprime == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Because it comes after all lookups, a
      // tree that has every ID but a different root type fails here with ClassCastException rather
      // than with the missing-view message.
      return new FragmentPaymentDetailsBinding((ConstraintLayout) rootView, amountPaid,
          amountRefunded, baseFare, busOperatorGst, clAmountPaid, clAmountRefunded, clCoupon,
          climes, couponDiscount, eacDiscount, gdsDiscount, imgAssured, imgBack, llCoupon, rlHeader,
          routepassDiscount, totalFare, travelInsurance, tvAmountPaid, tvAmountRefunded, tvBaseFare,
          tvBusOperatorGst, tvCancellationPolicy, tvClimes, tvCouponDiscount, tvDescription,
          tvEacDiscount, tvGdsDiscount, tvInsurancePolicy, tvOtherInformation, tvRoutepassDiscount,
          tvTitle, tvTotalFare, tvTravelInsurance, tvZingcash, tvZingprime, valueBusDiscount,
          valueBusDiscountAmount, view, view2, zingcash, zingprime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/tvTitle. It throws Resources.NotFoundException if rootView's resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no throws clause, and
    // nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
