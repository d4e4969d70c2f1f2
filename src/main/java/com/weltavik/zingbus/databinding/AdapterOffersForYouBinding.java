/*
 * Binds an item whose RelativeLayout root contains five ConstraintLayout containers, three image
 * views and five text views. inflate creates the views and hands the root to bind, which looks up
 * all thirteen children by ID in a fixed order. bind stops at the first one missing and throws a
 * NullPointerException with its resource name. Here clOffer is a child found by lookup, not the
 * root, so it is a separate view from rootView. Callers get the binding only after every field is
 * set.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavik.zingbus.R;

public final class AdapterOffersForYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clOffer;

  @NonNull
  public final ConstraintLayout clOfferBg;

  @NonNull
  public final ConstraintLayout clOfferType;

  /**
   * Its name differs from clOfferType by one letter, and each is wired to its own ID in bind, so
   * mixing the two up there would bind the wrong view without any error.
   */
  @NonNull
  public final ConstraintLayout clOffersType;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgOfferType;

  /**
   * Paired with imgOfferType in the same way clOffersType pairs with clOfferType; bind looks each
   * one up under its own ID.
   */
  @NonNull
  public final AppCompatImageView imgOffersType;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvOfferDescription;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvOfferType;

  /**
   * tvOffersType and tvOfferType are distinct views found under distinct IDs; both must exist or
   * bind throws.
   */
  @NonNull
  public final TextView tvOffersType;

  /**
   * Many parameters share a type, so arguments passed in another order would still compile but
   * bind the wrong views; the call in bind must keep the order declared here.
   */
  private AdapterOffersForYouBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCoupon, @NonNull ConstraintLayout clOffer,
      @NonNull ConstraintLayout clOfferBg, @NonNull ConstraintLayout clOfferType,
      @NonNull ConstraintLayout clOffersType, @NonNull AppCompatImageView imgCopy,
      @NonNull AppCompatImageView imgOfferType, @NonNull AppCompatImageView imgOffersType,
      @NonNull TextView tvCouponCode, @NonNull TextView tvOfferDescription,
      @NonNull TextView tvOfferTitle, @NonNull TextView tvOfferType, @NonNull TextView tvOffersType) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.clOffer = clOffer;
    this.clOfferBg = clOfferBg;
    this.clOfferType = clOfferType;
    this.clOffersType = clOffersType;
    this.imgCopy = imgCopy;
    this.imgOfferType = imgOfferType;
    this.imgOffersType = imgOffersType;
    this.tvCouponCode = tvCouponCode;
    this.tvOfferDescription = tvOfferDescription;
    this.tvOfferTitle = tvOfferTitle;
    this.tvOfferType = tvOfferType;
    this.tvOffersType = tvOffersType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOffersForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOffersForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that parent only supplies layout params; the view is added
    // below only when attachToParent is true, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_offers_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOffersForYouBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Example: if clCoupon through imgOfferType are found but imgOffersType is not, id holds
    // R.id.imgOffersType at the break. None of the five text views are looked up, and the message
    // names imgOffersType.
    missingId: {
      id = R.id.clCoupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = R.id.clOffer;
      ConstraintLayout clOffer = ViewBindings.findChildViewById(rootView, id);
      if (clOffer == null) {
        break missingId;
      }

      id = R.id.clOfferBg;
      ConstraintLayout clOfferBg = ViewBindings.findChildViewById(rootView, id);
      if (clOfferBg == null) {
        break missingId;
      }

      id = R.id.clOfferType;
      ConstraintLayout clOfferType = ViewBindings.findChildViewById(rootView, id);
      if (clOfferType == null) {
        break missingId;
      }

      id = R.id.clOffersType;
      ConstraintLayout clOffersType = ViewBindings.findChildViewById(rootView, id);
      if (clOffersType == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgOfferType;
      AppCompatImageView imgOfferType = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferType == null) {
        break missingId;
      }

      id = R.id.imgOffersType;
      AppCompatImageView imgOffersType = ViewBindings.findChildViewById(rootView, id);
      if (imgOffersType == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvOfferDescription;
      TextView tvOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDescription == null) {
        break missingId;
      }

      id = R.id.tvOfferTitle;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvOfferType;
      TextView tvOfferType = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferType == null) {
        break missingId;
      }

      id = R.id.tvOffersType;
      TextView tvOffersType = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersType == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a layout with a
      // non-RelativeLayout root and a missing child reports the missing ID rather than a
      // ClassCastException.
      return new AdapterOffersForYouBinding((RelativeLayout) rootView, clCoupon, clOffer, clOfferBg,
          clOfferType, clOffersType, imgCopy, imgOfferType, imgOffersType, tvCouponCode,
          tvOfferDescription, tvOfferTitle, tvOfferType, tvOffersType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
