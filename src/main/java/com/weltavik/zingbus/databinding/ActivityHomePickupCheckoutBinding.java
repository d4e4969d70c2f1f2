/*
 * Declares the data-binding class for activity_home_pickup_checkout: public final view fields plus
 * static factories that all route through ViewDataBinding. The inflate overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one explicitly, and those call inflateInternal with this layout id. The bind pair
 * follows the same path through the inherited bind. The class is abstract with a protected
 * constructor, so instances come from those library calls rather than from new.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavik.zingbus.R;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so the superclass keeps the root
 * view and binding component; no getRoot or missing-id check is declared here.
 */
public abstract class ActivityHomePickupCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIc;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView etNumber;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ConstraintLayout hdrLay;

  @NonNull
  public final ImageView ivCarBottom;

  @NonNull
  public final ImageView ivCarTop;

  @NonNull
  public final RecyclerView rvPassengerList;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactDetails;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDesc;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvPassengerDetails;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDesc;

  /**
   * Hands the component, root and local field count to the superclass first, then stores each view
   * argument exactly as passed, without checking any of them here.
   */
  protected ActivityHomePickupCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIc, ConstraintLayout clMain, TextView etEmail,
      TextView etNumber, ConstraintLayout footer, ConstraintLayout hdrLay, ImageView ivCarBottom,
      ImageView ivCarTop, RecyclerView rvPassengerList, TextView tvAmount, TextView tvCharges,
      TextView tvContact, TextView tvContactDetails, TextView tvEmail, TextView tvFrom,
      TextView tvFromDesc, TextView tvHeader, TextView tvNetAmount, TextView tvPassengerDetails,
      TextView tvPayNow, TextView tvSeat, TextView tvTo, TextView tvToDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIc = backIc;
    this.clMain = clMain;
    this.etEmail = etEmail;
    this.etNumber = etNumber;
    this.footer = footer;
    this.hdrLay = hdrLay;
    this.ivCarBottom = ivCarBottom;
    this.ivCarTop = ivCarTop;
    this.rvPassengerList = rvPassengerList;
    this.tvAmount = tvAmount;
    this.tvCharges = tvCharges;
    this.tvContact = tvContact;
    this.tvContactDetails = tvContactDetails;
    this.tvEmail = tvEmail;
    this.tvFrom = tvFrom;
    this.tvFromDesc = tvFromDesc;
    this.tvHeader = tvHeader;
    this.tvNetAmount = tvNetAmount;
    this.tvPassengerDetails = tvPassengerDetails;
    this.tvPayNow = tvPayNow;
    this.tvSeat = tvSeat;
    this.tvTo = tvTo;
    this.tvToDesc = tvToDesc;
  }

  @NonNull
  public static ActivityHomePickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one; root and
    // attachToRoot go through unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the attach flag directly, unlike the ViewBinding classes, which
    // inflate detached and call addView themselves.
    return ViewDataBinding.<ActivityHomePickupCheckoutBinding>inflateInternal(inflater, R.layout.activity_home_pickup_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePickupCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attach to false, so the result is a detached tree.
    return ViewDataBinding.<ActivityHomePickupCheckoutBinding>inflateInternal(inflater, R.layout.activity_home_pickup_checkout, null, false, component);
  }

  public static ActivityHomePickupCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomePickupCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the cast to this type is needed; the layout
    // id tells the library which layout the view belongs to.
    return (ActivityHomePickupCheckoutBinding)bind(component, view, R.layout.activity_home_pickup_checkout);
  }
}
