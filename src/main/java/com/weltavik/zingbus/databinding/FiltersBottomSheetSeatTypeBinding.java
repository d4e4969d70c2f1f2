/*
 * Declares the two Material Chip views of the seat-type filter and the static factories for
 * R.layout.filters_bottom_sheet_seat_type. The inflate overloads build a new tree through
 * ViewDataBinding.inflateInternal, and bind attaches to one that already exists. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated forms
 * that take one.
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
 * Binding for R.layout.filters_bottom_sheet_seat_type: the seater and sleeper chips.
 */
public abstract class FiltersBottomSheetSeatTypeBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 by FiltersBottomSheetSeatTypeBindingImpl; the chip's checked state stays
   * on the view and is not copied into this binding.
   */
  @NonNull
  public final Chip chipSeater;

  @NonNull
  public final Chip chipSleeper;

  /**
   * Chip arguments come in slot order, chipSeater first; the subclass passes 0 for
   * _localFieldCount.
   */
  protected FiltersBottomSheetSeatTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chipSeater, Chip chipSleeper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipSeater = chipSeater;
    this.chipSleeper = chipSleeper;
  }

  @NonNull
  public static FiltersBottomSheetSeatTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component. attachToRoot true adds the tree to root through LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSeatTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the seat-type layout; the cast narrows to this class.
    return (FiltersBottomSheetSeatTypeBinding)ViewDataBinding.<FiltersBottomSheetSeatTypeBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_seat_type, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetSeatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // For a tree with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSeatTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: returned detached, without a parent's layout params.
    return (FiltersBottomSheetSeatTypeBinding)ViewDataBinding.<FiltersBottomSheetSeatTypeBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_seat_type, null, false, component);
  }

  public static FiltersBottomSheetSeatTypeBinding bind(@NonNull View view) {
    // Wraps an already inflated seat-type view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetSeatTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id yields the binding type the cast expects.
    return (FiltersBottomSheetSeatTypeBinding)bind(component, view, R.layout.filters_bottom_sheet_seat_type);
  }
}
