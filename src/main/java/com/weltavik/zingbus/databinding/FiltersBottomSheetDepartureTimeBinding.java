/*
 * Declares the twelve views of the departure-time filter sheet as final fields, plus the static
 * entry points that produce a binding. The inflate overloads build a new tree from
 * R.layout.filters_bottom_sheet_departure_time, while bind wraps a tree that already exists. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. FiltersBottomSheetDepartureTimeBindingImpl supplies the views through the
 * protected constructor.
 */
package com.weltavik.zingbus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavik.zingbus.R;

/**
 * Binding for R.layout.filters_bottom_sheet_departure_time: four departure slots, each a row with a label and a description.
 */
public abstract class FiltersBottomSheetDepartureTimeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes, so callers may keep a
   * reference for the binding's lifetime.
   */
  @NonNull
  public final RelativeLayout rlAfterNoon;

  @NonNull
  public final RelativeLayout rlEarly;

  @NonNull
  public final RelativeLayout rlEvening;

  @NonNull
  public final RelativeLayout rlMorning;

  @NonNull
  public final TextView tvAfterNoonDsc;

  @NonNull
  public final TextView tvAfterNoonLabel;

  @NonNull
  public final TextView tvEarlyDsc;

  @NonNull
  public final TextView tvEarlyLabel;

  @NonNull
  public final TextView tvEveningDsc;

  @NonNull
  public final TextView tvEveningLabel;

  @NonNull
  public final TextView tvMorningDsc;

  @NonNull
  public final TextView tvMorningLabel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * FiltersBottomSheetDepartureTimeBindingImpl passes 0. The view arguments follow that subclass's
   * slot order, from rlAfterNoon at slot 1 to tvMorningLabel at slot 12.
   */
  protected FiltersBottomSheetDepartureTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlAfterNoon, RelativeLayout rlEarly, RelativeLayout rlEvening, RelativeLayout rlMorning, TextView tvAfterNoonDsc, TextView tvAfterNoonLabel, TextView tvEarlyDsc, TextView tvEarlyLabel, TextView tvEveningDsc, TextView tvEveningLabel, TextView tvMorningDsc, TextView tvMorningLabel) {
    // Must come first so the base class has the root and component before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAfterNoon = rlAfterNoon;
    this.rlEarly = rlEarly;
    this.rlEvening = rlEvening;
    this.rlMorning = rlMorning;
    this.tvAfterNoonDsc = tvAfterNoonDsc;
    this.tvAfterNoonLabel = tvAfterNoonLabel;
    this.tvEarlyDsc = tvEarlyDsc;
    this.tvEarlyLabel = tvEarlyLabel;
    this.tvEveningDsc = tvEveningDsc;
    this.tvEveningLabel = tvEveningLabel;
    this.tvMorningDsc = tvMorningDsc;
    this.tvMorningLabel = tvMorningLabel;
  }

  @NonNull
  public static FiltersBottomSheetDepartureTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the shared default component. With attachToRoot true, LayoutInflater adds the new tree
    // to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetDepartureTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout to inflate. The cast narrows the result to this type.
    return (FiltersBottomSheetDepartureTimeBinding)ViewDataBinding.<FiltersBottomSheetDepartureTimeBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_departure_time, root, attachToRoot, component);
  }

  @NonNull
  public static FiltersBottomSheetDepartureTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // For a stand-alone tree that has no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiltersBottomSheetDepartureTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned detached and takes no layout params
    // from a parent.
    return (FiltersBottomSheetDepartureTimeBinding)ViewDataBinding.<FiltersBottomSheetDepartureTimeBinding>inflateInternal(inflater, R.layout.filters_bottom_sheet_departure_time, null, false, component);
  }

  public static FiltersBottomSheetDepartureTimeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout using the default component, for example a
    // sheet section found inside a larger view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiltersBottomSheetDepartureTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the binding built for the view is the departure-time type the cast
    // expects.
    return (FiltersBottomSheetDepartureTimeBinding)bind(component, view, R.layout.filters_bottom_sheet_departure_time);
  }
}
