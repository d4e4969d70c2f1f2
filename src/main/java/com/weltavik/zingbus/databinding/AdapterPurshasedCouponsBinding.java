/*
 * Declares the typed view fields for the adapter_purshased_coupons layout on top of the data
 * binding base class; a concrete subclass such as AdapterPurshasedCouponsBindingImpl supplies the
 * rebinding logic. The static inflate and bind overloads differ only in whether the caller passes
 * a binding component. The short forms fill in DataBindingUtil's default component and delegate to
 * the long forms, which call ViewDataBinding's own helpers.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

public abstract class AdapterPurshasedCouponsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatTextView expiryDate;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final AppCompatTextView purchaseDateTv;

  @NonNull
  public final AppCompatTextView tvCouponCode;

  @NonNull
  public final AppCompatTextView tvCouponOffer;

  @NonNull
  public final View view;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. The view fields are
   * assigned straight from the arguments, so a subclass must pass views that are already resolved.
   */
  protected AdapterPurshasedCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout clTop, AppCompatTextView expiryDate,
      ImageView imgLogo, AppCompatTextView purchaseDateTv, AppCompatTextView tvCouponCode,
      AppCompatTextView tvCouponOffer, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.clTop = clTop;
    this.expiryDate = expiryDate;
    this.imgLogo = imgLogo;
    this.purchaseDateTv = purchaseDateTv;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponOffer = tvCouponOffer;
    this.view = view;
  }

  @NonNull
  public static AdapterPurshasedCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPurshasedCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding the data binding library associates with that layout.
    return ViewDataBinding.<AdapterPurshasedCouponsBinding>inflateInternal(inflater, R.layout.adapter_purshased_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPurshasedCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPurshasedCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above but with no parent and no attaching, so the returned root has no
    // parent-derived layout parameters.
    return ViewDataBinding.<AdapterPurshasedCouponsBinding>inflateInternal(inflater, R.layout.adapter_purshased_coupons, null, false, component);
  }

  public static AdapterPurshasedCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPurshasedCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id; the cast assumes the binding it
    // returns is of this type for this layout.
    return (AdapterPurshasedCouponsBinding)bind(component, view, R.layout.adapter_purshased_coupons);
  }
}
