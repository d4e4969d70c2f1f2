/*
 * Declares the two header views of the filter sheet and the static ways to get a binding for
 * R.layout.filters_bottom_sheet_header. The inflate overloads create a new view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 * FiltersBottomSheetHeaderBindingImpl passes both TextViews through the protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.filters_bottom_sheet_header: the applied-count label and the close button.
 */
public abstract class FiltersBottomSheetHeaderBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor; FiltersBottomSheetHeaderBindingImpl fills it from slot
   * 1.
   */
  @NonNull
  public final TextView tvFiltersApplied;

  @NonNull
  public final TextView tvFiltersClose;

  /**
   * The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields.
   */
  protected FiltersBottomSheetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFiltersApplied, TextView tvFiltersClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFiltersApplied = tvFiltersApplied;
    this.tvFiltersClose = tvFiltersClose;
  }

  @NonNull
  public static FiltersBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the layout and the cast narrows the result to the header type.
    return (FiltersBottomSheetHeaderBinding)ViewDataBinding.<FiltersBottomSheetHeaderBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_header, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the new tree stays detached and takes no layout params from a
    // container.
    return (FiltersBottomSheetHeaderBinding)ViewDataBinding.<FiltersBottomSheetHeaderBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_header, null, false, component);
  }

  public static FiltersBottomSheetHeaderBinding bind(@NonNull View view) {
    // For a header view that is already inflated; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the header layout id makes the returned binding the type this cast expects.
    return (FiltersBottomSheetHeaderBinding)bind(component, view, R.layout.filters_bottom_sheet_header);
  }
}
