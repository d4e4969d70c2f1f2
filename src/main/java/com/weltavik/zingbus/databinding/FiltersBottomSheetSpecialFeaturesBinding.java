/*
 * Exposes the live-tracking and OTG chips as final fields that the subclass constructor sets once.
 * The inflate and bind factories route to the library's inflateInternal or bind with
 * R.layout.filters_bottom_sheet_special_features. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.filters_bottom_sheet_special_features: the OTG and live-tracking chips.
 */
public abstract class FiltersBottomSheetSpecialFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final Chip chipLiveTracking;

  @NonNull
  public final Chip chipOTG;

  /**
   * Argument order matters: both chips have the type Chip, so swapped arguments still compile but
   * fill the wrong fields.
   */
  protected FiltersBottomSheetSpecialFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chipLiveTracking, Chip chipOTG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipLiveTracking = chipLiveTracking;
    this.chipOTG = chipOTG;
  }

  @NonNull
  public static FiltersBottomSheetSpecialFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so every inflate path reaches the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSpecialFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot and applies no layout params from a
    // parent.
    return (FiltersBottomSheetSpecialFeaturesBinding)ViewDataBinding.<FiltersBottomSheetSpecialFeaturesBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_special_features, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetSpecialFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSpecialFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always returns a detached view, because no parent is passed.
    return (FiltersBottomSheetSpecialFeaturesBinding)ViewDataBinding.<FiltersBottomSheetSpecialFeaturesBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_special_features, null, false, component);
  }

  public static FiltersBottomSheetSpecialFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetSpecialFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding the library produces for a view inflated from this layout.
    return (FiltersBottomSheetSpecialFeaturesBinding)bind(component, view, R.layout.filters_bottom_sheet_special_features);
  }
}
