/*
 * Declares the close and copy icons and the three texts of the coupon sheet, plus the static
 * factories for its binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_coupon_popup_bottomsheet, and each bind overload ends in ViewDataBinding.bind
 * with that same id. Overloads that take no component use DataBindingUtil.getDefaultComponent().
 * Subclasses supply the views through the protected constructor, in the order ivClose, ivCopy,
 * tvCouponCode, tvHeader, tvSubHeader.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.weltavik.zingbus.R;

/**
 * Binding for the fragment_coupon_popup_bottomsheet layout.
 */
public abstract class FragmentCouponPopupBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * A subclass must pass the views in exactly this parameter order. They are stored once in final
   * fields.
   */
  protected FragmentCouponPopupBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivCopy, TextView tvCouponCode, TextView tvHeader, TextView tvSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.tvCouponCode = tvCouponCode;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @NonNull
  public static FragmentCouponPopupBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponPopupBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether inflateInternal adds the new view to root.
    return ViewDataBinding.<FragmentCouponPopupBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_coupon_popup_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponPopupBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the overload below passes null and false, and the caller
    // attaches the root later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponPopupBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters apply while inflating.
    return ViewDataBinding.<FragmentCouponPopupBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_coupon_popup_bottomsheet, null, false, component);
  }

  public static FragmentCouponPopupBottomsheetBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponPopupBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from the coupon sheet layout.
    return (FragmentCouponPopupBottomsheetBinding)bind(component, view, R.layout.fragment_coupon_popup_bottomsheet);
  }
}
