/*
 * Exposes the four sort chips and their group as final fields that the subclass constructor fills
 * once. The inflate and bind factories all end in the library's inflateInternal or bind with
 * R.layout.filters_bottom_sheet_sort_type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, and each result is cast to this
 * type.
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
import com.google.android.material.chip.ChipGroup;
import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.filters_bottom_sheet_sort_type: one single-selection group of four sort chips.
 */
public abstract class FiltersBottomSheetSortTypeBinding extends ViewDataBinding {
  @NonNull
  public final Chip chipCheapestFirst;

  @NonNull
  public final Chip chipEarlyDeparture;

  @NonNull
  public final Chip chipFastestFirst;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipLateDeparture;

  /**
   * Called by the generated subclass with views it has already located. _localFieldCount is the
   * number of observable fields the subclass tracks, which FiltersBottomSheetSortTypeBindingImpl
   * passes as 0.
   */
  protected FiltersBottomSheetSortTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chipCheapestFirst, Chip chipEarlyDeparture, Chip chipFastestFirst, ChipGroup chipGroup, Chip chipLateDeparture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipCheapestFirst = chipCheapestFirst;
    this.chipEarlyDeparture = chipEarlyDeparture;
    this.chipFastestFirst = chipFastestFirst;
    this.chipGroup = chipGroup;
    this.chipLateDeparture = chipLateDeparture;
  }

  @NonNull
  public static FiltersBottomSheetSortTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so both inflate paths use the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSortTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater ignores attachToRoot and applies no layout params from a
    // parent.
    return (FiltersBottomSheetSortTypeBinding)ViewDataBinding.<FiltersBottomSheetSortTypeBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_sort_type, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSortTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with no parent for the view to size against.
    return (FiltersBottomSheetSortTypeBinding)ViewDataBinding.<FiltersBottomSheetSortTypeBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_sort_type, null, false, component);
  }

  public static FiltersBottomSheetSortTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetSortTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from this layout; the cast expects the binding the library
    // produces for that layout.
    return (FiltersBottomSheetSortTypeBinding)bind(component, view, R.layout.filters_bottom_sheet_sort_type);
  }
}
