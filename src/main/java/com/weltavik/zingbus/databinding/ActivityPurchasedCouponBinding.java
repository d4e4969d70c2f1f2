/*
 * Declares typed handles to the back image and the coupon RecyclerView of
 * activity_purchased_coupon, together with the static inflate and bind helpers that yield a
 * binding for that layout. The helpers route through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with the layout id, so the concrete object comes from the data-binding
 * library.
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
 * Binding for the purchased coupons screen: the back button and the coupon list.
 */
public abstract class ActivityPurchasedCouponBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCoupons;

  /**
   * imgBack and rvCoupons are fixed here for the life of the binding, and a subclass must pass
   * them in this order.
   */
  protected ActivityPurchasedCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, androidx.recyclerview.widget.RecyclerView rvCoupons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvCoupons = rvCoupons;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only lends layout parameters and
   * the caller adds the view itself.
   */
  @NonNull
  public static ActivityPurchasedCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchasedCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchasedCouponBinding>inflateInternal(inflater, R.layout.activity_purchased_coupon, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityPurchasedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchasedCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchasedCouponBinding>inflateInternal(inflater, R.layout.activity_purchased_coupon, null, false, component);
  }

  public static ActivityPurchasedCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result, so view must be the root of activity_purchased_coupon.
   */
  @Deprecated
  public static ActivityPurchasedCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPurchasedCouponBinding)bind(component, view, R.layout.activity_purchased_coupon);
  }
}
