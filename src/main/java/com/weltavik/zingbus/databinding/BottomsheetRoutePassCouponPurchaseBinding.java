/*
 * Holds typed references to the ten views of the route pass coupon purchase sheet, covering the
 * coupon field, the coupon-applied and have-a-code panels, the error text, and the pay, skip and
 * redeem texts. Instances come from inflating R.layout.bottomsheet_route_pass_coupon_purchase or
 * from binding an existing root. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal or bind.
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
 * Binding for the sheet that applies a coupon to a route pass and pays for it.
 */
public abstract class BottomsheetRoutePassCouponPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCouponApplied;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHaveACouponCode;

  @NonNull
  public final android.widget.EditText etCoupon;

  @NonNull
  public final android.widget.ImageView ivConfetti;

  @NonNull
  public final android.widget.ImageView ivTick;

  @NonNull
  public final android.widget.TextView tvAppliedDsc;

  @NonNull
  public final android.widget.TextView tvErrorMessage;

  @NonNull
  public final android.widget.TextView tvPay;

  @NonNull
  public final android.widget.TextView tvRedeemCoupon;

  @NonNull
  public final android.widget.TextView tvSkip;

  /**
   * Parameters run in alphabetical order of field name, and each one is stored unchanged in its
   * public final field. Several neighbours share a type, such as the five TextViews from
   * tvAppliedDsc to tvSkip. A caller that swapped tvPay and tvSkip would still compile but would
   * bind the wrong views.
   */
  protected BottomsheetRoutePassCouponPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clCouponApplied, androidx.constraintlayout.widget.ConstraintLayout clHaveACouponCode, android.widget.EditText etCoupon, android.widget.ImageView ivConfetti, android.widget.ImageView ivTick, android.widget.TextView tvAppliedDsc, android.widget.TextView tvErrorMessage, android.widget.TextView tvPay, android.widget.TextView tvRedeemCoupon, android.widget.TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCouponApplied = clCouponApplied;
    this.clHaveACouponCode = clHaveACouponCode;
    this.etCoupon = etCoupon;
    this.ivConfetti = ivConfetti;
    this.ivTick = ivTick;
    this.tvAppliedDsc = tvAppliedDsc;
    this.tvErrorMessage = tvErrorMessage;
    this.tvPay = tvPay;
    this.tvRedeemCoupon = tvRedeemCoupon;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static BottomsheetRoutePassCouponPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves exactly like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetRoutePassCouponPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BottomsheetRoutePassCouponPurchaseBinding>inflateInternal(inflater, R.layout.bottomsheet_route_pass_coupon_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetRoutePassCouponPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetRoutePassCouponPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false gives an unattached view with no parent layout parameters.
    return ViewDataBinding.<BottomsheetRoutePassCouponPurchaseBinding>inflateInternal(inflater, R.layout.bottomsheet_route_pass_coupon_purchase, null, false, component);
  }

  public static BottomsheetRoutePassCouponPurchaseBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetRoutePassCouponPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, because the layout id chooses the
    // binding class that is built.
    return (BottomsheetRoutePassCouponPurchaseBinding)bind(component, view, R.layout.bottomsheet_route_pass_coupon_purchase);
  }
}
