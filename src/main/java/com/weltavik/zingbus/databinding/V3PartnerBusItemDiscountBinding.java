/*
 * Binds the v3_partner_bus_item_discount layout, a ConstraintLayout root holding coupon, discount
 * and fare views, to typed references. inflate creates the tree and hands it to bind, which
 * resolves the children by ID, reuses the root as discountSectionContainer and passes everything
 * to the private constructor. getRoot and discountSectionContainer return the same object. A
 * missing required ID makes bind throw with that ID's resource name instead of returning a partial
 * binding.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class V3PartnerBusItemDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appliedCouponIcon;

  @NonNull
  public final ConstraintLayout discountLay;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout discountSectionContainer;

  @NonNull
  public final TextView tvAppliedCouponName;

  @NonNull
  public final TextView tvDiscountPercent;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTripMinFare;

  private V3PartnerBusItemDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appliedCouponIcon, @NonNull ConstraintLayout discountLay,
      @NonNull ConstraintLayout discountSectionContainer, @NonNull TextView tvAppliedCouponName,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvTripMinFare) {
    this.rootView = rootView;
    this.appliedCouponIcon = appliedCouponIcon;
    this.discountLay = discountLay;
    this.discountSectionContainer = discountSectionContainer;
    this.tvAppliedCouponName = tvAppliedCouponName;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTripMinFare = tvTripMinFare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3PartnerBusItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3PartnerBusItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, so bind can cast it.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.v3_partner_bus_item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3PartnerBusItemDiscountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.appliedCouponIcon;
      ImageView appliedCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponIcon == null) {
        break missingId;
      }

      id = R.id.discount_lay;
      ConstraintLayout discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }

      // The root serves as this container because the child search does not match the root itself.
      // The cast sits mid-sequence, so a root of another type throws ClassCastException only after
      // appliedCouponIcon and discount_lay were found, and before the text views are checked.
      ConstraintLayout discountSectionContainer = (ConstraintLayout) rootView;

      id = R.id.tvAppliedCouponName;
      TextView tvAppliedCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedCouponName == null) {
        break missingId;
      }

      id = R.id.tvDiscountPercent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_trip_min_fare;
      TextView tvTripMinFare = ViewBindings.findChildViewById(rootView, id);
      if (tvTripMinFare == null) {
        break missingId;
      }

      // discountLay and discountSectionContainer are adjacent ConstraintLayouts, and the five
      // TextViews are adjacent too. The argument order must therefore follow the constructor's
      // parameters, because a swap would compile and bind the wrong views.
      return new V3PartnerBusItemDiscountBinding((ConstraintLayout) rootView, appliedCouponIcon,
          discountLay, discountSectionContainer, tvAppliedCouponName, tvDiscountPercent,
          tvDiscountPrice, tvOriginalPrice, tvTripMinFare);
    }
    // Example: a layout lacking only tv_discount_price passes the first four checks and breaks
    // with id set to R.id.tv_discount_price, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
