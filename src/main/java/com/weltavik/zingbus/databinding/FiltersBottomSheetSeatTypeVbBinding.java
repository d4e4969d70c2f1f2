/*
 * Declares the six seat-type chips of the value-bus filter and the static entry points for
 * R.layout.filters_bottom_sheet_seat_type_vb. The inflate overloads create a tree through
 * ViewDataBinding.inflateInternal, and bind wraps an existing one. Overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take one.
 * FiltersBottomSheetSeatTypeVbBindingImpl supplies the chips in slot order through the protected
 * constructor.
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
 * Binding for R.layout.filters_bottom_sheet_seat_type_vb: the six value-bus seat-type chips.
 */
public abstract class FiltersBottomSheetSeatTypeVbBinding extends ViewDataBinding {
  /**
   * Each chip field is final and set once. Slots run alphabetically by id, from chipLastRowSeater
   * at 1 to chipSingleSleeper at 6.
   */
  @NonNull
  public final Chip chipLastRowSeater;

  @NonNull
  public final Chip chipLastRowSleeper;

  @NonNull
  public final Chip chipSeater;

  @NonNull
  public final Chip chipSemiSleeper;

  @NonNull
  public final Chip chipSharingSleeper;

  @NonNull
  public final Chip chipSingleSleeper;

  /**
   * Parameter order must match the subclass's slots 1 to 6; swapping two would bind the wrong
   * chips. _localFieldCount is 0 here.
   */
  protected FiltersBottomSheetSeatTypeVbBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chipLastRowSeater, Chip chipLastRowSleeper, Chip chipSeater, Chip chipSemiSleeper, Chip chipSharingSleeper, Chip chipSingleSleeper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipLastRowSeater = chipLastRowSeater;
    this.chipLastRowSleeper = chipLastRowSleeper;
    this.chipSeater = chipSeater;
    this.chipSemiSleeper = chipSemiSleeper;
    this.chipSharingSleeper = chipSharingSleeper;
    this.chipSingleSleeper = chipSingleSleeper;
  }

  @NonNull
  public static FiltersBottomSheetSeatTypeVbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSeatTypeVbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the value-bus seat layout, and the cast narrows to this type.
    return (FiltersBottomSheetSeatTypeVbBinding)ViewDataBinding.<FiltersBottomSheetSeatTypeVbBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_seat_type_vb, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetSeatTypeVbBinding inflate(@NonNull LayoutInflater inflater) {
    // For a tree that has no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSeatTypeVbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false leave the tree detached, with no layout params from a parent.
    return (FiltersBottomSheetSeatTypeVbBinding)ViewDataBinding.<FiltersBottomSheetSeatTypeVbBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_seat_type_vb, null, false, component);
  }

  public static FiltersBottomSheetSeatTypeVbBinding bind(@NonNull View view) {
    // Wraps a value-bus seat view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetSeatTypeVbBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id makes the returned binding match the cast.
    return (FiltersBottomSheetSeatTypeVbBinding)bind(component, view, R.layout.filters_bottom_sheet_seat_type_vb);
  }
}
