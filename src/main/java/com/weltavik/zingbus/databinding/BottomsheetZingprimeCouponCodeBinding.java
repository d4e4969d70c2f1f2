/*
 * Holds typed references to the four id-bearing views of the coupon-code sheet. Its static
 * factories either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument fills in DataBindingUtil's default component and delegates to the
 * deprecated overload, which does the work through ViewDataBinding. The concrete subclass supplies
 * the views through the protected constructor.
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
 * Binding for the sheet that takes a prime purchase code.
 */
public abstract class BottomsheetZingprimeCouponCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnApply;

  @NonNull
  public final android.widget.TextView etCouponCode;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.TextView tvCouponExpired;

  /**
   * Each view arrives already found, and the constructor only stores it. _localFieldCount is how
   * many observable fields the subclass tracks.
   */
  protected BottomsheetZingprimeCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnApply, android.widget.TextView etCouponCode, android.widget.ImageView imgClose, android.widget.TextView tvCouponExpired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.etCouponCode = etCouponCode;
    this.imgClose = imgClose;
    this.tvCouponExpired = tvCouponExpired;
  }

  @NonNull
  public static BottomsheetZingprimeCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the overload to call unless a custom
    // DataBindingComponent is in play.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetZingprimeCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottomsheet_zingprime_coupon_code through the binding-aware path.
    // With attachToRoot false, root only supplies layout params for the sheet's top view.
    return ViewDataBinding.<BottomsheetZingprimeCouponCodeBinding>inflateInternal(inflater, R.layout.bottomsheet_zingprime_coupon_code, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetZingprimeCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetZingprimeCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the layout's root LayoutParams are not resolved against
    // any container; the caller attaches the view.
    return ViewDataBinding.<BottomsheetZingprimeCouponCodeBinding>inflateInternal(inflater, R.layout.bottomsheet_zingprime_coupon_code, null, false, component);
  }

  public static BottomsheetZingprimeCouponCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetZingprimeCouponCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id. The cast holds only if view was inflated
    // from bottomsheet_zingprime_coupon_code.
    return (BottomsheetZingprimeCouponCodeBinding)bind(component, view, R.layout.bottomsheet_zingprime_coupon_code);
  }
}
