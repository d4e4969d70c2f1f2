/*
 * Holds typed references to the 29 child views of a seat-selection layout and to its
 * ConstraintLayout root, covering a Toolbar header, a RecyclerView of seat types, fare and
 * seat-count texts, a partial-booking block and a bottom next-step area. inflate builds the layout
 * detached, optionally adds it to the given parent, then calls bind. bind resolves the children by
 * id in a fixed order and passes them with the root to the private constructor. clMain is the root
 * itself rather than a looked-up child. A missing view aborts at the first absent id with a
 * NullPointerException carrying its resource name.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

/**
 * Every field is final and set once by the private constructor, so the binding holds whatever
 * views bind found, and nothing re-queries the hierarchy.
 */
public final class ActivityPartnerBusSeatSelectionBinding implements ViewBinding {
  /**
   * Same object as clMain. The cast in bind fixes its class, so a layout root of another type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clChooseType;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNextStep;

  @NonNull
  public final ConstraintLayout clTermsConditions;

  @NonNull
  public final TextView dateTextView;

  /**
   * Typed as plain View, like view and viewTotalFare, so only the presence of the id is checked,
   * not the widget class.
   */
  @NonNull
  public final View idView;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final TextView partialBookBtn;

  @NonNull
  public final ConstraintLayout partialBookLay;

  /**
   * Must be androidx.appcompat.widget.Toolbar or a subclass; for any other class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar rlHeader;

  @NonNull
  public final ConstraintLayout rlPaymentCheckout;

  @NonNull
  public final RecyclerView rvSeatType;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvCancellationPolicy;

  @NonNull
  public final TextView tvChooseType;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvDiscountFare;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvOffersForYou;

  @NonNull
  public final TextView tvSubtitleAvailable;

  @NonNull
  public final TextView tvTitleAvailable;

  @NonNull
  public final TextView tvTotalFare;

  @NonNull
  public final TextView tvTotalSeat;

  @NonNull
  public final View view;

  @NonNull
  public final View viewTotalFare;

  /**
   * Private so that instances come only from bind, which null-checks every argument first. Because
   * many parameters share the TextView or ConstraintLayout type, a misordered edit here or in the
   * call would swap views silently.
   */
  private ActivityPartnerBusSeatSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clChooseType, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clNextStep, @NonNull ConstraintLayout clTermsConditions,
      @NonNull TextView dateTextView, @NonNull View idView, @NonNull ImageView imageView27,
      @NonNull ImageView imageView28, @NonNull ImageView imgBack,
      @NonNull AppCompatImageView imgHeader, @NonNull TextView partialBookBtn,
      @NonNull ConstraintLayout partialBookLay, @NonNull Toolbar rlHeader,
      @NonNull ConstraintLayout rlPaymentCheckout, @NonNull RecyclerView rvSeatType,
      @NonNull TextView titleTextView, @NonNull TextView tvCancellationPolicy,
      @NonNull TextView tvChooseType, @NonNull TextView tvClickHere,
      @NonNull TextView tvDiscountFare, @NonNull TextView tvNextStep,
      @NonNull TextView tvOffersForYou, @NonNull TextView tvSubtitleAvailable,
      @NonNull TextView tvTitleAvailable, @NonNull TextView tvTotalFare,
      @NonNull TextView tvTotalSeat, @NonNull View view, @NonNull View viewTotalFare) {
    // rootView and clMain receive the same object.
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.clBottom = clBottom;
    this.clChooseType = clChooseType;
    this.clMain = clMain;
    this.clNextStep = clNextStep;
    this.clTermsConditions = clTermsConditions;
    this.dateTextView = dateTextView;
    this.idView = idView;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imgBack = imgBack;
    this.imgHeader = imgHeader;
    this.partialBookBtn = partialBookBtn;
    this.partialBookLay = partialBookLay;
    this.rlHeader = rlHeader;
    this.rlPaymentCheckout = rlPaymentCheckout;
    this.rvSeatType = rvSeatType;
    this.titleTextView = titleTextView;
    this.tvCancellationPolicy = tvCancellationPolicy;
    this.tvChooseType = tvChooseType;
    this.tvClickHere = tvClickHere;
    this.tvDiscountFare = tvDiscountFare;
    this.tvNextStep = tvNextStep;
    this.tvOffersForYou = tvOffersForYou;
    this.tvSubtitleAvailable = tvSubtitleAvailable;
    this.tvTitleAvailable = tvTitleAvailable;
    this.tvTotalFare = tvTotalFare;
    this.tvTotalSeat = tvTotalSeat;
    this.view = view;
    this.viewTotalFare = viewTotalFare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, which is narrower than View, so callers can use it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPartnerBusSeatSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerBusSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that this returns the layout's root rather than parent. parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_partner_bus_seat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerBusSeatSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The first null stops the chain, so later ids go unchecked and the exception names only one
      // missing view even if several are absent.
      id = R.id.arrowDown;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view of another class with this id throws ClassCastException rather than breaking out.
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // The id is cl_choose_type while the field is clChooseType; the other snake_case ids below
      // follow the same pattern.
      id = R.id.cl_choose_type;
      ConstraintLayout clChooseType = ViewBindings.findChildViewById(rootView, id);
      if (clChooseType == null) {
        break missingId;
      }

      // Not looked up: clMain is the root cast to ConstraintLayout, so it cannot be missing.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.clNextStep;
      ConstraintLayout clNextStep = ViewBindings.findChildViewById(rootView, id);
      if (clNextStep == null) {
        break missingId;
      }

      id = R.id.clTermsConditions;
      ConstraintLayout clTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (clTermsConditions == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.id_view;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      // Cast to AppCompatImageView, which is narrower than the ImageView type used for imgBack, so
      // a plain ImageView with this id fails the cast.
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.partialBookBtn;
      // Typed TextView, so a Button in the layout also passes, since Button extends TextView.
      TextView partialBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (partialBookBtn == null) {
        break missingId;
      }

      id = R.id.partialBookLay;
      ConstraintLayout partialBookLay = ViewBindings.findChildViewById(rootView, id);
      if (partialBookLay == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      Toolbar rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_payment_checkout;
      // rl_payment_checkout maps to rlPaymentCheckout and must be a ConstraintLayout or a
      // subclass.
      ConstraintLayout rlPaymentCheckout = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentCheckout == null) {
        break missingId;
      }

      id = R.id.rvSeatType;
      // Only found here; nothing in this class sets an adapter or layout manager on it.
      RecyclerView rvSeatType = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatType == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvCancellationPolicy;
      TextView tvCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.tvChooseType;
      TextView tvChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseType == null) {
        break missingId;
      }

      id = R.id.tvClickHere;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      id = R.id.tv_discount_fare;
      TextView tvDiscountFare = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountFare == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvOffersForYou;
      TextView tvOffersForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersForYou == null) {
        break missingId;
      }

      id = R.id.tvSubtitleAvailable;
      TextView tvSubtitleAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAvailable == null) {
        break missingId;
      }

      id = R.id.tvTitleAvailable;
      TextView tvTitleAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAvailable == null) {
        break missingId;
      }

      id = R.id.tv_total_fare;
      TextView tvTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFare == null) {
        break missingId;
      }

      id = R.id.tvTotalSeat;
      TextView tvTotalSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSeat == null) {
        break missingId;
      }

      id = R.id.view;
      // The id here is literally view. As a plain View, it accepts any widget with that id.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewTotalFare;
      // Last of the 29 lookups; after it, every required view is known to exist.
      View viewTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalFare == null) {
        break missingId;
      }

      // The root is passed twice: once cast here as rootView and once as clMain.
      return new ActivityPartnerBusSeatSelectionBinding((ConstraintLayout) rootView, arrowDown,
          clBottom, clChooseType, clMain, clNextStep, clTermsConditions, dateTextView, idView,
          imageView27, imageView28, imgBack, imgHeader, partialBookBtn, partialBookLay, rlHeader,
          rlPaymentCheckout, rvSeatType, titleTextView, tvCancellationPolicy, tvChooseType,
          tvClickHere, tvDiscountFare, tvNextStep, tvOffersForYou, tvSubtitleAvailable,
          tvTitleAvailable, tvTotalFare, tvTotalSeat, view, viewTotalFare);
    }
    // id still holds the value assigned just before the failed lookup. For example, a missing
    // tvNextStep gives a message ending in com.weltavik.zingbus:id/tvNextStep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
