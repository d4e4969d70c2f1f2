/*
 * Gives typed access to tvOkay, the one view that the bus-not-found bottom sheet exposes.
 * Instances are created either by inflating that sheet's layout or by attaching to a root that is
 * already inflated. Each inflate or bind overload without a component argument forwards
 * DataBindingUtil's default component to the matching deprecated overload, and those overloads do
 * the work through the layout id.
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
 * Abstract binding for bottom_sheet_bus_not_found_home_screen; BottomSheetBusNotFoundHomeScreenBindingImpl is made for it by DataBinderMapperImpl.
 */
public abstract class BottomSheetBusNotFoundHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvOkay;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. tvOkay is taken from
   * the view array the subclass builds and kept as given.
   */
  protected BottomSheetBusNotFoundHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvOkay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOkay = tvOkay;
  }

  @NonNull
  public static BottomSheetBusNotFoundHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBusNotFoundHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout by its id and returns the binding built for it. When attachToParent is
    // false, parent only supplies layout parameters.
    return ViewDataBinding.<BottomSheetBusNotFoundHomeScreenBinding>inflateInternal(inflater, R.layout.bottom_sheet_bus_not_found_home_screen, parent, attachToParent, component);
  }

  @NonNull
  public static BottomSheetBusNotFoundHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBusNotFoundHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is created unattached and receives no layout
    // parameters from a parent.
    return ViewDataBinding.<BottomSheetBusNotFoundHomeScreenBinding>inflateInternal(inflater, R.layout.bottom_sheet_bus_not_found_home_screen, null, false, component);
  }

  public static BottomSheetBusNotFoundHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBusNotFoundHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout; the layout id chooses which
    // binding class is built.
    return (BottomSheetBusNotFoundHomeScreenBinding)bind(component, view, R.layout.bottom_sheet_bus_not_found_home_screen);
  }
}
