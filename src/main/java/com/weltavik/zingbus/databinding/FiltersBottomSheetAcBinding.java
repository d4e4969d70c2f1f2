/*
 * Wraps the single Chip of filters_bottom_sheet_ac and provides the static factories that inflate
 * that layout or bind an existing view of it. Calls without a component fill in DataBindingUtil's
 * default and delegate to the deprecated overloads, which reach ViewDataBinding.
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
 * Binding for R.layout.filters_bottom_sheet_ac: the AC chip.
 */
public abstract class FiltersBottomSheetAcBinding extends ViewDataBinding {
  /**
   * Whether this Chip is checkable depends on its attributes in the layout, not on this binding,
   * which sets no state on it.
   */
  @NonNull
  public final Chip chipAC;

  /**
   * Stores the Chip that the subclass found under chipAC. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected FiltersBottomSheetAcBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chipAC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipAC = chipAC;
  }

  @NonNull
  public static FiltersBottomSheetAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates filters_bottom_sheet_ac. With attachToRoot false, root only supplies layout params
    // for the top view.
    return (FiltersBottomSheetAcBinding)ViewDataBinding.<FiltersBottomSheetAcBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_ac, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetAcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent, so the layout's root LayoutParams apply only once the caller adds the
    // view to a container.
    return (FiltersBottomSheetAcBinding)ViewDataBinding.<FiltersBottomSheetAcBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_ac, null, false, component);
  }

  public static FiltersBottomSheetAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetAcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from filters_bottom_sheet_ac.
    return (FiltersBottomSheetAcBinding)bind(component, view, R.layout.filters_bottom_sheet_ac);
  }
}
