/*
 * Exposes six typed views of the v3_bus_item_discount_section layout, plus static factories that
 * inflate the layout or wrap a view already inflated from it. Each overload without a component
 * reads DataBindingUtil's default component and calls the overload that takes one. The component
 * overloads either inflate R.layout.v3_bus_item_discount_section through inflateInternal or bind
 * an existing view. The protected constructor fills the final view fields once, from arguments
 * that a subclass supplies.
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
 * Binding for the v3_bus_item_discount_section layout.
 */
public abstract class V3BusItemDiscountSectionBinding extends ViewDataBinding {
  /**
   * The six views are final and assigned only in the constructor; they never change afterwards.
   */
  @NonNull
  public final ImageView appliedCouponIcon;

  @NonNull
  public final TextView tvAppliedCouponName;

  @NonNull
  public final TextView tvAppliedCouponNameBorder;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTripMinFare;

  /**
   * The arguments are stored as given, so a subclass must pass each view in the same order as the
   * parameter list.
   */
  protected V3BusItemDiscountSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appliedCouponIcon, TextView tvAppliedCouponName, TextView tvAppliedCouponNameBorder, TextView tvDiscountPrice, TextView tvOriginalPrice, TextView tvTripMinFare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedCouponIcon = appliedCouponIcon;
    this.tvAppliedCouponName = tvAppliedCouponName;
    this.tvAppliedCouponNameBorder = tvAppliedCouponNameBorder;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTripMinFare = tvTripMinFare;
  }

  /**
   * attachToRoot true adds the inflated section to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static V3BusItemDiscountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to inflateInternal; null is allowed by the annotation.
   */
  @NonNull
  @Deprecated
  public static V3BusItemDiscountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V3BusItemDiscountSectionBinding>inflateInternal(inflater, R.layout.v3_bus_item_discount_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the section is left detached.
   */
  @NonNull
  public static V3BusItemDiscountSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V3BusItemDiscountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false: the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<V3BusItemDiscountSectionBinding>inflateInternal(inflater, R.layout.v3_bus_item_discount_section, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is used.
   */
  public static V3BusItemDiscountSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V3BusItemDiscountSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view was inflated from v3_bus_item_discount_section.
    return (V3BusItemDiscountSectionBinding)bind(component, view, R.layout.v3_bus_item_discount_section);
  }
}
