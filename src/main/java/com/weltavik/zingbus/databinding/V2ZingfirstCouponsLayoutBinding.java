/*
 * Declares the binding for the coupon card layout and gives callers direct access to nine child
 * views: three LinearLayouts, one ImageView and five TextViews. A concrete subclass locates the
 * views and passes them to the protected constructor. The static overloads either inflate the
 * layout or wrap an existing view, using DataBindingUtil's default component when none is given.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for one store coupon card, active or not yet unlocked.
 */
public abstract class V2ZingfirstCouponsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout activeCoupLay;

  @NonNull
  public final android.widget.LinearLayout couponLayout;

  @NonNull
  public final android.widget.ImageView couponsBg;

  @NonNull
  public final android.widget.LinearLayout inActiveCoupLay;

  @NonNull
  public final android.widget.TextView tvCouponCode;

  @NonNull
  public final android.widget.TextView tvCouponOffer;

  @NonNull
  public final android.widget.TextView tvCouponOfferAmount;

  @NonNull
  public final android.widget.TextView tvInActiveCouponCode;

  @NonNull
  public final android.widget.TextView tvInActiveCouponOffer;

  /**
   * Parameters must arrive in this exact order: the subclass fills them from slots 1 to 9 of its
   * bindings array, activeCoupLay from slot 1 through tvInActiveCouponOffer from slot 9.
   */
  protected V2ZingfirstCouponsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout activeCoupLay, android.widget.LinearLayout couponLayout, android.widget.ImageView couponsBg, android.widget.LinearLayout inActiveCoupLay, android.widget.TextView tvCouponCode, android.widget.TextView tvCouponOffer, android.widget.TextView tvCouponOfferAmount, android.widget.TextView tvInActiveCouponCode, android.widget.TextView tvInActiveCouponOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCoupLay = activeCoupLay;
    this.couponLayout = couponLayout;
    this.couponsBg = couponsBg;
    this.inActiveCoupLay = inActiveCoupLay;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponOffer = tvCouponOffer;
    this.tvCouponOfferAmount = tvCouponOfferAmount;
    this.tvInActiveCouponCode = tvInActiveCouponCode;
    this.tvInActiveCouponOffer = tvInActiveCouponOffer;
  }

  @NonNull
  public static V2ZingfirstCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the layout joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ZingfirstCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.v2_zingfirst_coupons_layout and casts the binding created for its root to
    // this type.
    return ViewDataBinding.<V2ZingfirstCouponsLayoutBinding>inflateInternal(inflater, R.layout.v2_zingfirst_coupons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static V2ZingfirstCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ZingfirstCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached and no container applies its layout
    // parameters.
    return ViewDataBinding.<V2ZingfirstCouponsLayoutBinding>inflateInternal(inflater, R.layout.v2_zingfirst_coupons_layout, null, false, component);
  }

  public static V2ZingfirstCouponsLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ZingfirstCouponsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was made for R.layout.v2_zingfirst_coupons_layout.
    return (V2ZingfirstCouponsLayoutBinding)bind(component, view, R.layout.v2_zingfirst_coupons_layout);
  }
}
