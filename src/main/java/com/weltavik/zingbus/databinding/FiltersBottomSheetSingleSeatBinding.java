/*
 * Declares the single-seat filter row's three views and the static ways to get a binding for
 * R.layout.filters_bottom_sheet_single_seat. The inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated forms. A subclass
 * supplies the checkbox, row and label through the protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.filters_bottom_sheet_single_seat: a row with the single-seats checkbox.
 */
public abstract class FiltersBottomSheetSingleSeatBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor; the checked state is read from the view itself, not
   * held by this binding.
   */
  @NonNull
  public final CheckBox cbSingleSeats;

  /**
   * The row container; like the other fields it is fixed for the binding's lifetime.
   */
  @NonNull
  public final RelativeLayout rlSingleSeats;

  @NonNull
  public final TextView tvSingleSeats;

  /**
   * _localFieldCount is how many observable fields the base class tracks. The view arguments come
   * in the order checkbox, row, label.
   */
  protected FiltersBottomSheetSingleSeatBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSingleSeats, RelativeLayout rlSingleSeats, TextView tvSingleSeats) {
    // Runs first so the base class holds the root and component before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSingleSeats = cbSingleSeats;
    this.rlSingleSeats = rlSingleSeats;
    this.tvSingleSeats = tvSingleSeats;
  }

  @NonNull
  public static FiltersBottomSheetSingleSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the shared default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSingleSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the single-seat layout, and the cast narrows the result to this class.
    return (FiltersBottomSheetSingleSeatBinding)ViewDataBinding.<FiltersBottomSheetSingleSeatBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_single_seat, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetSingleSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetSingleSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the tree comes back detached and takes no layout params from a
    // container.
    return (FiltersBottomSheetSingleSeatBinding)ViewDataBinding.<FiltersBottomSheetSingleSeatBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_single_seat, null, false, component);
  }

  public static FiltersBottomSheetSingleSeatBinding bind(@NonNull View view) {
    // Wraps a single-seat row that is already inflated, for example one inside a larger sheet,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetSingleSeatBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id makes the returned binding the single-seat type that the cast
    // expects.
    return (FiltersBottomSheetSingleSeatBinding)bind(component, view, R.layout.filters_bottom_sheet_single_seat);
  }
}
